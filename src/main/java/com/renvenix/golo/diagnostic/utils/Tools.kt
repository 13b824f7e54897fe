/*
 * A Kotlin object whose @JvmStatic functions give Java callers and the data binding compiler
 * static entry points. It offers a lookup of an installed package and two binding adapters that
 * forward view attributes to DrawableUtils.
 */
package com.renvenix.golo.diagnostic.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import androidx.databinding.BindingAdapter
import com.renvenix.golo3.general.tools.DrawableUtils

object Tools {

    /**
     * 获取已安装应用的信息，未安装时返回 null
     */
    @JvmStatic
    fun getAppInfo(context: Context, packageName: String): PackageInfo? {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; only
        // that exception is turned into null, and any other propagates.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * With requireAll = false the adapter runs when any listed attribute is set. An unset radius
     * or bgColor arrives as 0, and unset strokeColor or strokeWidth as null. Layouts must spell
     * the radius attribute raidus for it to bind.
     */
    @JvmStatic
    @BindingAdapter(value = ["raidus", "bgColor", "strokeColor", "strokeWidth"], requireAll = false)
    fun setRectangleGradient(view: View, radius: Float, bgColor: Int, strokeColor: Int?, strokeWidth: Int?) {
        DrawableUtils.setRectangleGradient(view, radius, bgColor, strokeColor, strokeWidth)
    }

    /**
     * Selected through halfbgColor; when a layout sets only the stroke attributes, bgColor arrives
     * as 0.
     */
    @JvmStatic
    @BindingAdapter(value = ["halfbgColor", "strokeColor", "strokeWidth"], requireAll = false)
    fun setRectangleGradient4HalfRadius(view: View, bgColor: Int, strokeColor: Int?, strokeWidth: Int?) {
        DrawableUtils.setRectangleGradient4HalfRadius(view, bgColor, strokeColor, strokeWidth)
    }
}
