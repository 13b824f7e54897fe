/*
 * Shows a permission explanation banner as a panel window at the top of an activity, and removes
 * it again. The view lives in one top-level variable that pairs the show and hide calls. hide must
 * be passed the activity whose window manager added the view.
 */
package com.renvenix.golo3.general.six.utils

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renvenix.golo3.general.R
import com.orhanobut.logger.Logger

/**
 * Holds only the latest banner; a second show overwrites it, so hide removes only the view from
 * that latest show.
 */
private var explanationView: View? = null

/**
 * 显示权限使用提示
 */
fun showPermissionUsageExplanation(activity: Activity, tip: String) {
    Logger.d("showPermissionUsageExplanation")
    val inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    explanationView =
        inflater.inflate(R.layout.permission_explanation_layout, null)
    val messageTxt = explanationView?.findViewById<TextView>(R.id.permission_explanation_message)
    messageTxt?.text = tip
    // Full width and content height. The panel is attached to the activity's window, does not take
    // key focus and allows transparency.
    val lp = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
    lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    activity.windowManager!!.addView(explanationView, lp)

}

/**
 * 将权限使用提示移除
 */
fun hidePermissionExplanationView(activity:Activity) {
    // Does nothing if no banner is held, and clears the reference so a second hide is a no-op.
    if (explanationView != null) {
        activity.getWindowManager()!!.removeView(explanationView)
        explanationView = null
    }
}
