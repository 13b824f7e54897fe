/*
 * Extension functions that show a toast whose view is inflated from R.layout.toast, with the
 * message written into its tvToast text view. Context.toast(String) does the work, and the
 * resource-id, long and Any-receiver overloads all forward to it; the Any versions take the
 * Context as a parameter instead of as the receiver. toastBottom builds its own copy of the same
 * toast.
 */
package com.renvenix.golo3.general.tools

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.renvenix.golo3.general.R

/**
 * Toast扩展
 */

fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast(this.applicationContext)
    val inflate = View.inflate(this.applicationContext, R.layout.toast, null)
    inflate.findViewById<TextView>(R.id.tvToast)!!.text = content
    toast.view = inflate
    // Centers the toast with zero offsets; toastBottom skips this call, so its toast keeps the
    // platform's default position.
    toast.setGravity(Gravity.CENTER,0,0)
    toast.duration = duration
    toast.show()
}

fun Context.toastBottom(content: String, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast(this.applicationContext)
    val inflate = View.inflate(this.applicationContext, R.layout.toast, null)
    inflate.findViewById<TextView>(R.id.tvToast)!!.text = content
    toast.view = inflate
    toast.duration = duration
    toast.show()
}

fun Context.toast(id: Int, duration: Int = Toast.LENGTH_SHORT) =
    toast(getString(id), duration)

fun Context.longToast(content: String) = toast(content, Toast.LENGTH_LONG)

fun Context.longToast(id: Int) = toast(id, Toast.LENGTH_LONG)

fun Any.toast(context: Context,content: String, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(content, duration)
}

fun Any.toast(context: Context, id: Int, duration: Int = Toast.LENGTH_SHORT) =
        context.toast(id, duration)

fun Any.longToast(context: Context, content: String) = context.longToast(content)

fun Any.longToast(context: Context, id: Int) = context.longToast(id)
