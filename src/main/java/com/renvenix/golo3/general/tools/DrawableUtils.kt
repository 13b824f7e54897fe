/*
 * Builds GradientDrawable backgrounds (filled rectangles, ovals, lines and multi-color gradients)
 * and either returns them or installs them as a view's background. Most overloads narrow down to
 * two workers: a private setGradient that takes ColorStateList fill and stroke, and a public
 * setGradient that takes a color array with an orientation. Int-color overloads first wrap each
 * color through createColorState, which uses the same color for the pressed and normal states.
 * Half-height rounding waits for view.post and reads the height through getHalfRadius, whose
 * fallbacks may measure the view through getViewWH.
 */
package com.renvenix.golo3.general.tools

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.jvm.JvmStatic

object DrawableUtils {
    /**
     * Measuring with UNSPECIFIED in both directions lets the view report the size it wants with no
     * parent limit; the call also overwrites the view's current measured width and height.
     */
    private fun getViewWH(view: View): IntArray {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    @JvmStatic
    fun getRectangleGradient(color: Int, radius: Float): GradientDrawable {
        return getRectangleGradient(color, radius, null)
    }

    @JvmStatic
    fun getRectangleGradient(color: Int, radius: Float, size: IntArray?): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadius = radius
        // Arrays with fewer than two entries are ignored, leaving the drawable with no intrinsic
        // size; entries after the first two are unused.
        if (size != null && size.size >= 2) {
            gradientDrawable.setSize(size[0], size[1])
        }
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        return gradientDrawable
    }

    @JvmStatic
    fun getOvalDrawable(
        color: Int
    ): GradientDrawable {
        return getOvalDrawable(color, null)
    }

    @JvmStatic
    fun getOvalDrawable(
        color: Int
        , wh: IntArray?
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(color)
        if (wh != null && wh.size >= 2) {
            gradientDrawable.setSize(wh[0], wh[1])
        }
        // With no size set, the oval stretches to whatever bounds it is given, so a non-square
        // view shows an ellipse.
        gradientDrawable.shape = GradientDrawable.OVAL
        return gradientDrawable
    }

    /**
     * The LINE shape draws only its stroke, as a horizontal line across the middle of the bounds,
     * so the color goes to setStroke and no fill is set. A dash pattern is used only when both
     * dashWidth and dashGap are given; otherwise the line is solid.
     */
    fun getLineGradient(
        color: Int
        , width: Int
        , dashWidth: Float?
        , dashGap: Float?
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        if (dashWidth != null && dashGap != null) {
            gradientDrawable.setStroke(width, color, dashWidth, dashGap)
        } else {
            gradientDrawable.setStroke(width, color)
        }
        gradientDrawable.setShape(GradientDrawable.LINE)
        return gradientDrawable
    }

    fun setLine(
        view: View
        , color: Int
        , width: Int
        , dashWidth: Float?
        , dashGap: Float?
    ) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.background = getLineGradient(color, width, dashWidth, dashGap)

    }

    /**
     * The same color for the pressed and normal states means touching the view gives no visual
     * change.
     */
    fun setOvalDrawable(view: View, bgColor: Int) {
        setGradient(
            view, null, createColorState(bgColor, bgColor), null, null,
            GradientDrawable.OVAL
        )
    }

    @JvmStatic
    fun setRectangleGradient4HalfRadius(view: View, bgColor: Int) {
        val colorState = createColorState(bgColor, bgColor)
        // createColorState returns non-null whenever both arguments are non-null, which holds here
        // because bgColor is an Int, so the !! cannot fail.
        setRectangleGradient4HalfRadius(view, colorState!!)
    }

    @JvmStatic
    fun setRectangleGradient4HalfRadius(view: View, bgColor: ColorStateList) {
        setRectangleGradient4HalfRadius(view, bgColor, null, null)
    }

    /**
     * A null bgColor or strokeColor becomes a null ColorStateList, so that part is skipped; the
     * border also needs a non-null strokeWidth.
     */
    @JvmStatic
    fun setRectangleGradient4HalfRadius(
        view: View,
        bgColor: Int?,
        strokeColor: Int?,
        strokeWidth: Int?
    ) {
        setRectangleGradient4HalfRadius(
            view,
            createColorState(bgColor, bgColor)
            , createColorState(strokeColor, strokeColor)
            , strokeWidth
        )

    }

    fun setRectangleGradient4HalfRadius(
        view: View,
        bgColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int?
    ) {
        // The view's height is only known after layout, so the radius is applied later
        view.post {
            // If getHalfRadius finds no positive height, it returns null and the background is
            // applied with square corners. Example: a view 41 px tall gets radius 20 (integer
            // halving), so its short ends look nearly semicircular.
            setRectangleGradient(
                view, getHalfRadius(view)
                , bgColor,
                strokeColor,
                strokeWidth
            )
        }
    }

    @JvmStatic
    fun setRectangleGradient(view: View, radius: Float, bgColor: Int) {
        // setGradient reads a one-element array as one radius for all four corners.
        setRectangleGradient(view, floatArrayOf(radius), bgColor)
    }

    @JvmStatic
    fun setRectangleGradient(view: View, radius: FloatArray?, bgColor: Int) {
        setRectangleGradient(view, radius, bgColor, null, null)
    }

    @JvmStatic
    fun setRectangleGradient(
        view: View,
        radius: Float,
        bgColor: Int,
        strokeColor: Int
    ) {
        setRectangleGradient(view, floatArrayOf(radius), bgColor, strokeColor, null)
    }

    fun setRectangleGradient(
        view: View,
        radius: Float,
        bgColor: Int?,
        strokeColor: Int?,
        strokeWidth: Int?
    ) {
        setRectangleGradient(view, floatArrayOf(radius), bgColor, strokeColor, strokeWidth)
    }

    fun setRectangleGradient(
        view: View,
        radius: FloatArray?,
        bgColor: Int?,
        strokeColor: Int?,
        strokeWidth: Int?
    ) {
        setRectangleGradient(
            view, radius, createColorState(bgColor, bgColor),
            createColorState(strokeColor, strokeColor), strokeWidth
        )
    }

    /**
     * 设置按下时显示的状态, 可以为空
     *
     * @param view        背景
     * @param radius      圆角
     * @param bgColor     背景颜色, 如果都为0则会显示透明
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     */
    fun setRectangleGradient(
        view: View
        , radius: FloatArray?
        , bgColor: ColorStateList?
        , strokeColor: ColorStateList?
        , strokeWidth: Int?
    ) {

        setGradient(view, radius, bgColor, strokeColor, strokeWidth, GradientDrawable.RECTANGLE)
    }

    /**
     * 设置按下时显示的状态<br></br>
     * 可以为空<br></br>
     *
     * @param view        背景
     * @param radius      圆角
     * @param bgColor     背景颜色, 如果都为0则会显示透明
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param shape       形状
     */
    private fun setGradient(
        view: View,
        radius: FloatArray?,
        bgColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int?,
        shape: Int
    ) {
        val gradientDrawable = GradientDrawable()
        // A single value sets a uniform cornerRadius, and more than four values go to cornerRadii
        // as per-corner radii. Empty arrays and arrays of two to four entries leave the corners
        // square.
        if (radius != null) {
            if (radius.size == 1) {
                gradientDrawable.cornerRadius = radius[0]
            } else if (radius.size > 4) {
                gradientDrawable.cornerRadii = radius
            }
        }
        // Without bgColor the drawable has no fill, so the view's area shows whatever is drawn
        // behind it.
        if (bgColor != null) {
            gradientDrawable.setColor(bgColor)
        }
        // A border needs both a color and a width; if either is null, no border is drawn.
        if (strokeColor != null && strokeWidth != null) {
            gradientDrawable.setStroke(strokeWidth, strokeColor)
        }
        gradientDrawable.shape = shape
        view.background = gradientDrawable
    }

    /**
     * 设置渐变色
     *
     * @param view        背景
     * @param colorArr    颜色数组
     * @param orientation 渐变的方向
     */
    @JvmStatic
    fun setRectangleGradient(
        view: View, colorArr: IntArray?
        , orientation: GradientDrawable.Orientation?
    ) {
        // Zeros for strokeColor and strokeWidth mean no border, and shape 0 is
        // GradientDrawable.RECTANGLE.
        setGradient(view, null, colorArr, orientation, 0, 0, 0)
    }

    /**
     * 设置渐变色圆角
     *
     * @param view
     * @param radius
     * @param colorArr
     * @param orientation
     */
    @JvmStatic
    fun setRectangleGradient(
        view: View
        , radius: Float, colorArr: IntArray?
        , orientation: GradientDrawable.Orientation?
    ) {
        setGradient(view, floatArrayOf(radius), colorArr, orientation, 0, 0, 0)
    }

    /**
     * 设置渐变色
     *
     * @param view        背景
     * @param radius      圆角
     * @param colorArr    颜色数组
     * @param orientation 渐变的方向
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param shape       形状
     */
    fun setGradient(
        view: View
        , radius: FloatArray?
        , colorArr: IntArray?
        , orientation: GradientDrawable.Orientation?
        , strokeColor: Int //边框颜色
        , strokeWidth: Int //边框宽度
        , shape: Int       //形状
    ) {
        // The color array and orientation are used only when both are non-null. Otherwise the
        // drawable starts with no fill, so a missing orientation drops the gradient entirely.
        val gradientDrawable = if (colorArr != null && orientation != null) GradientDrawable(
            orientation
            , colorArr
        ) else GradientDrawable()

        if (radius != null) {
            if (radius.size == 1) {
                gradientDrawable.cornerRadius = radius[0]
            } else if (radius.size > 4) {
                gradientDrawable.cornerRadii = radius
            }
        }
        // Zero in either strokeColor or strokeWidth means no border, and the overloads above pass
        // 0 for both.
        if (strokeColor != 0 && strokeWidth != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor)
        }
        gradientDrawable.shape = shape
        view.background = gradientDrawable
    }

    /**
     * Builds a two-entry ColorStateList. The pressed spec comes first because a ColorStateList
     * returns the first spec that matches, and the empty spec matches every state, so placed first
     * it would hide the pressed color. Returns null unless both colors are given.
     */
    fun createColorState(pressColor: Int?, unPressColor: Int?): ColorStateList? {
        var color: ColorStateList? = null
        if (pressColor != null && unPressColor != null) {
            color = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()
                ), intArrayOf(pressColor, unPressColor)
            )
        }
        return color
    }

    /**
     * Tries three heights in order: the laid-out height, then a positive layoutParams height
     * (MATCH_PARENT and WRAP_CONTENT are negative, so they fall through), then the view's own
     * measured height. A view with no height and no layoutParams returns null without measuring.
     * Example: height 0 with layoutParams.height 48 gives radius 24f.
     */
    private fun getHalfRadius(view: View): FloatArray? {
        var height = view.height
        if (height <= 0) {
            val layoutParams = view.layoutParams ?: return null
            height = layoutParams.height
            if (height <= 0) {
                height = getViewWH(view)[1]
                if (height <= 0) {
                    return null
                }
            }
        }
        // Integer division drops the half pixel of an odd height before the value becomes a Float.
        return floatArrayOf((height / 2).toFloat())
    }
}
