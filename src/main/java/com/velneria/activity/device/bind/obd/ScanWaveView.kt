/*
 * Draws three concentric rings that grow from the centre and fade as they spread. A 2-second
 * linear ValueAnimator repeats forever, updates fraction and redraws. start runs only while the
 * animator is not started, while stop and detaching from the window cancel it.
 */
package com.velneria.activity.device.bind.obd

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 蓝牙扫描时的扩散波纹
 */
class ScanWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fraction = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    fun setWaveColor(a: Int, r: Int, g: Int, b: Int) {
        paint.color = Color.argb(a, r, g, b)
        invalidate()
    }

    fun start() {
        // The guard keeps repeated start calls from restarting the cycle from zero.
        if (!animator.isStarted) animator.start()
    }

    fun stop() {
        animator.cancel()
        // fraction is reset so the last frame drawn after stop shows only the ring offsets.
        fraction = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val max = minOf(width, height) / 2f
        val alpha = paint.alpha
        // 三圈波纹依次错开三分之一周期
        for (i in 0 until 3) {
            // Example: when fraction is 0.5, the rings sit at f = 0.5, 0.833 and 0.167. With alpha
            // 255, the first has radius max*0.5 and alpha 127.
            val f = (fraction + i / 3f) % 1f
            paint.alpha = (alpha * (1 - f)).toInt()
            canvas.drawCircle(width / 2f, height / 2f, max * f, paint)
        }
        // The colour's alpha is restored so the next frame scales from the value set by
        // setWaveColor, not from the last ring's.
        paint.alpha = alpha
    }
}
