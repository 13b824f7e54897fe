/*
 * Shows a short toast centred on screen, using the layout_toast view with the given text in place
 * of the default toast look.
 */
package com.renvenix.golo3.dvr.tools

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.LayoutToastBinding
import kotlin.jvm.JvmStatic

object ToastUtils {


    @JvmStatic
    fun showToast(activity: Activity, strRes: Int?) {
        // strRes must be non-null; the resolved string goes to the String overload.
        showToast(activity, activity.getString(strRes!!))
    }

    @JvmStatic
    fun showToast(activity: Activity, message: String?) {
        // Inflated with no parent, since the view becomes the toast's own root.
        val binding: LayoutToastBinding = DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.layout_toast,
            null, false
        )
        binding.toastText.setText(message)
        val toast = Toast(activity.applicationContext)
        toast.view = binding.root
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

}
