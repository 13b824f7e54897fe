/*
 * Shows short on-screen messages using the app's own toast layout instead of the platform default.
 * Every variant ends in one of two builders: the centered Context.toast(String) or toastBottom,
 * which skips the gravity call. The resource-id overloads resolve text with getString, and
 * longToast only fixes the duration to LENGTH_LONG. The Any overloads let code with no Context
 * receiver pass one in explicitly.
 */
package com.velneria.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.renvenix.golo3.R

fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    // Both the Toast and its inflated view use applicationContext, so an Activity or any other
    // Context receiver builds the same toast.
    val toast = Toast(applicationContext)
    val rootView: View = View.inflate(applicationContext, R.layout.toast, null)
    // The !! throws NullPointerException if R.layout.toast has no TextView with id tvToast.
    val tvToast = rootView.findViewById<TextView>(R.id.tvToast)!!
    tvToast.text = content
    toast.view = rootView
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = duration
    toast.show()
}

/**
 * Same steps as toast except setGravity, so the platform's default toast position applies.
 */
fun Context.toastBottom(content: String, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast(applicationContext)
    val rootView: View = View.inflate(applicationContext, R.layout.toast, null)
    val tvToast = rootView.findViewById<TextView>(R.id.tvToast)!!
    tvToast.text = content
    toast.view = rootView
    toast.duration = duration
    toast.show()
}

fun Context.toast(id: Int, duration: Int = Toast.LENGTH_SHORT) {
    return this.toast(getString(id), duration)
}

fun Context.longToast(content: String) {
    return this.toast(content, Toast.LENGTH_LONG)
}

fun Context.longToast(id: Int) {
    return this.toast(id, Toast.LENGTH_LONG)
}

fun Any.toast(context: Context, content: String, duration: Int = Toast.LENGTH_SHORT) {
    return context.toast(content, duration)
}

fun Any.toast(context: Context, id: Int, duration: Int = Toast.LENGTH_SHORT) {
    return context.toast(id, duration)
}

fun Any.longToast(context: Context, content: String) {
    return context.longToast(content)
}

fun Any.longToast(context: Context, id: Int) {
    return context.longToast(id)
}
