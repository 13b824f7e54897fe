/*
 * Draws a keyboard on the platform KeyboardView and then repaints placeholder keys over it. After
 * super.onDraw has run, every key whose first code is 0 gets a dedicated background drawable and a
 * greyed label centered on top. Keys with any other first code keep the look the superclass gave
 * them. The paint, the text color and the drawable are created lazily and shared by all keys and
 * frames, so the paint setup done in init applies to every label.
 */
package com.velneria.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

import com.renvenix.golo3.R
import com.renvenix.golo3.general.tools.WindowUtils

class MyKeybroadView : KeyboardView {
    /**
     * One Paint is reused for every label. Its color, typeface and size are reset for each key
     * before drawing.
     */
    private val paint by lazy {
        Paint()
    }
    private val noneTextColor by lazy {
        // ARGB grey with alpha 0x7f, about half transparent.
        Color.parseColor("#7f999999")
    }

    private val noneDrawableBg by lazy {
        // Resolved on the first use. drawKey skips the background step when this is null.
        WindowUtils.getDra(
            R.drawable.keyboard_none_key_bg
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    /**
     * Center alignment makes the x passed to drawText the middle of the label, not its left edge.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
    }

    /**
     * Painting after super.onDraw puts the placeholder styling on top of the default key
     * rendering.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val keyboard = keyboard
        keyboard?.keys?.let {
            drawKeyboard(canvas, it)
        }
    }

    /**
     * 绘制虚拟键盘
     */
    private fun drawKeyboard(canvas: Canvas, keysList: List<Keyboard.Key>) {
        keysList.forEach {
            drawKey(canvas, it)
        }
    }

    /**
     * 绘制虚拟键盘每一个按钮
     * keys.codes[0]为0的按钮按占位样式绘制
     * label为上面显示的文字
     */
    private fun drawKey(canvas: Canvas, key: Keyboard.Key) {
        // Only code 0 has a branch. Other keys fall through and are not repainted.
        when (key.codes[0]) {
            0 -> drawKey(canvas, key, noneDrawableBg, noneTextColor)
        }
    }

    /**
     * 绘制文本与图片
     */
    private fun drawKey(
        canvas: Canvas, key: Keyboard.Key, keyBackground: Drawable?,
        textColor: Int
    ) {
        //绘制图片
        if (keyBackground != null) {
            // This path is only reached for code-0 keys, so placeholders keep the drawable's
            // current state instead of the key's pressed state.
            if (key.codes[0] != 0)
                keyBackground.state = key.currentDrawableState
            // Key coordinates are relative to the keyboard, so the view padding is added. For
            // example, key.x 10, paddingLeft 4 and width 60 give left 14 and right 74.
            keyBackground.setBounds(
                key.x + paddingLeft, key.y + paddingTop, key.x + paddingLeft
                        + key.width, key.y + paddingTop + key.height
            )
            keyBackground.draw(canvas)
        }
        //绘制字符
        val label = key.label
        if (label != null) {
            paint.color = textColor
            paint.typeface = Typeface.DEFAULT
            // The baseline is the key's vertical center plus (textSize - descent) / 2. For
            // example, key.y 0, paddingTop 0, height 100, textSize 40 and descent 10 give 50 + 15
            // = 65.
            paint.textSize = WindowUtils.getSp(R.dimen.sp_20)
            //文字在按钮中居中
            canvas.drawText(
                label.toString(), key.x + paddingLeft + key.width / 2f,
                key.y + paddingTop + key.height / 2f + (paint.textSize - paint.descent()) / 2, paint
            )
        }
    }
}
