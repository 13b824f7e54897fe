/*
 * Places visible children in rows, left to right, and caps the rows at maxLines. onMeasure sums
 * row heights up to the cap, and onLayout repeats the same wrap rule, giving children beyond the
 * cap empty bounds. Both methods must keep the same wrap rule, or measured height and laid-out
 * rows disagree.
 */
package com.velneria.activity.setting.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right and wraps them onto new lines; children that would need a
 * fourth line are not shown.
 */
class ThreeLineFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val maxLines = 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var height = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The lineWidth > 0 check keeps a child wider than the row on its own row instead of
            // wrapping forever. Example with maxWidth 300: widths 120 and 120 fill row one (240),
            // and a third 120 gives 360 > 300, so it starts row two.
            if (lineWidth > 0 && lineWidth + child.measuredWidth > maxWidth) {
                // On needing a fourth row, measuring stops, so the height covers only three rows.
                if (lines == maxLines) break
                lines++
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        height += lineHeight + paddingTop + paddingBottom
        // Width is always the full spec size, even for wrap_content; height is clamped by the spec
        // through resolveSize.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // The row test subtracts paddingLeft because x includes it, while maxWidth does not.
            if (x > paddingLeft && x - paddingLeft + child.measuredWidth > maxWidth) {
                lines++
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            if (lines > maxLines) {
                // After the first hidden child x stays at paddingLeft, so every later child also
                // fails the row test and stays hidden.
                child.layout(0, 0, 0, 0)
                continue
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
