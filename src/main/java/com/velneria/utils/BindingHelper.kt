/*
 * Data binding adapters that style views from layout attributes. One sets text in which a second
 * part gets its own color and size. The other two apply rounded gradient backgrounds through
 * DrawableUtils.
 */
package com.velneria.utils

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.SpannableText
import kotlin.jvm.JvmStatic

object BindingHelper {
    @BindingAdapter("main", "otherText", "otherColor", "otherSize")
    @JvmStatic
    fun setSpan(textView: TextView, mainText: String?, otherText: String?, otherColor: Int, otherSize: Float) {
        // The color and size spans are applied to otherText within mainText; a null otherText
        // throws here.
        textView.text = SpannableText(mainText).getColorSpannable(otherColor, otherText!!)
                .getSizeSpannable(otherSize, otherText).builder()
    }

    /**
     * requireAll = false lets a layout set any subset of these attributes; the ones left unset
     * arrive as default values.
     */
    @BindingAdapter(value = ["raidus", "bgColor", "strokeColor", "strokeWidth"], requireAll = false)
    @JvmStatic
    fun setRectangleGradient(view: View, radius: Float, bgColor: Int, strokeColor: Int?, strokeWidth: Int?) {
        DrawableUtils.setRectangleGradient(view, radius, bgColor, strokeColor, strokeWidth)
    }

    @BindingAdapter(value = ["halfbgColor", "strokeColor", "strokeWidth"], requireAll = false)
    @JvmStatic
    fun setRectangleGradient4HalfRadius(view: View, bgColor: Int, strokeColor: Int?, strokeWidth: Int?) {
        DrawableUtils.setRectangleGradient4HalfRadius(view, bgColor, strokeColor, strokeWidth)
    }
}
