/*
 * Binding adapters that let layout XML set styled text on a TextView and rounded-rectangle
 * backgrounds on any View, passing the attribute values on to SpannableText and DrawableUtils.
 */
package com.renvenix.golo3.dvr.tools

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.SpannableText
import kotlin.jvm.JvmStatic

object DataBindingHeler {
    @JvmStatic
    @BindingAdapter("main", "otherText", "otherColor", "otherSize")
    fun setSpan(
        textView: TextView,
        mainText: String?,
        otherText: String?,
        otherColor: Int,
        otherSize: Float
    ) {
        // This adapter runs only when all four attributes are set; a null otherText still throws
        // here.
        textView.text =
            SpannableText(mainText).getColorSpannable(otherColor, otherText!!).getSizeSpannable(otherSize, otherText)
                .builder()
    }

    /**
     * With requireAll false, unset attributes arrive as 0 for radius and bgColor and as null for
     * the stroke values.
     */
    @JvmStatic
    @BindingAdapter(value = ["raidus", "bgColor", "strokeColor", "strokeWidth"], requireAll = false)
    fun setRectangleGradient(
        view: View,
        radius: Float,
        bgColor: Int,
        strokeColor: Int?,
        strokeWidth: Int?
    ) {
        DrawableUtils.setRectangleGradient(view, radius, bgColor, strokeColor, strokeWidth)
    }

    @JvmStatic
    @BindingAdapter(value = ["halfbgColor", "strokeColor", "strokeWidth"], requireAll = false)
    fun setRectangleGradient4HalfRadius(view: View, bgColor: Int, strokeColor: Int?, strokeWidth: Int?) {
        DrawableUtils.setRectangleGradient4HalfRadius(view, bgColor, strokeColor, strokeWidth)
    }
}
