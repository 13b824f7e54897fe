/*
 * Draws a scan animation: a filled disc at the center and one stroked ring around it whose width
 * changes from frame to frame. startScan resets the counter and starts a named timer. Each tick of
 * that timer invalidates the view and advances incrementRadius, wrapping it back to 1 past a
 * limit. stopScan and onDestroy stop the timer by the same name. onDraw recomputes all geometry
 * from the current width, and the colors are five shades of one base color with falling alpha.
 */
package com.velneria.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils

import com.renvenix.golo3.R
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.TimerTaskUtils

import kotlin.properties.Delegates

/**
 * 搜索中布局。实心圆一直在，镂空的圆环随计时器不断重绘
 */
class ScanView : AppCompatImageView {
    /**
     * A null context fails with a NullPointerException before the superclass is built. The same
     * holds for the other constructors.
     */
    constructor(context: Context?) : this(context!!, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context!!, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private lateinit var mFillPaint: Paint
    private val scanDefaultColor = Color.parseColor("#ffbce3de")

    //环的颜色
    private var scanColor by Delegates.notNull<Int>()
    private lateinit var mStrokePaint: Paint
    /**
     * Half the width, used as both the x and the y of the center, so the circles assume a view at
     * least as tall as it is wide.
     */
    private var centerX = 0f
    /**
     * Width divided by the number of shades. Half of it is the radius of the filled disc and the
     * modulus for the ring.
     */
    private var scanDefaultColorCircleWidth = 0f

    //颜色的层级，由scanColor按不同透明度衍生出5层
    private val scanColors = mutableListOf<Int>()

    /**
     * Read from styled attribute index 2, falling back to SCAN_ONE_TIME_DEFAULT.
     */
    private var scanTime = 0
    private var sleepTime = 0L

    //半径累计量，每次开始扫描时重置
    private var incrementRadius = 1f

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Attribute index 0 holds the color and index 2 the scan time.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanView)
            scanTime = typedArray.getInt(2, SCAN_ONE_TIME_DEFAULT)
            // When attribute 0 carries a resource id, scanColor is resolved from that resource.
            if (typedArray.getResourceId(0, -1) == -1) {
                // With no resource id, the attribute is read as a literal integer color, falling
                // back to scanDefaultColor.
                scanColor =
                    typedArray.getInt(0, scanDefaultColor)
                setScanColors()
            } else {
                scanColor = typedArray.getColor(0, scanDefaultColor)
                setScanColors()
            }
            // Recycled only after both attributes have been read.
            typedArray.recycle()

        } else {
            scanTime = SCAN_ONE_TIME_DEFAULT
            scanColor =scanDefaultColor
            setScanColors()
        }

        //空心的
        mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        //实心的
        mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // Needs scanColors filled first. Every branch above calls setScanColors, so index 0
            // holds the full base color.
            color = scanColors[0]
            strokeWidth = 10f
        }
    }

    /**
     * Appends and never clears, so it must run exactly once. The list ends up with the base color,
     * then its alpha set to 200, 150, 100 and 50.
     */
    private fun setScanColors() {
        scanColors.add(scanColor)
        scanColors.add(ColorUtils.setAlphaComponent(scanColor, 200))
        scanColors.add(ColorUtils.setAlphaComponent(scanColor, 150))
        scanColors.add(ColorUtils.setAlphaComponent(scanColor, 100))
        scanColors.add(ColorUtils.setAlphaComponent(scanColor, 50))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun startScan() {
        loop()
    }

    fun stopScan() {
        TimerTaskUtils.stopTimer("scanEmptyCircle")
    }

    private fun test(canvas: Canvas) {
        mStrokePaint.strokeWidth = 5f
        mStrokePaint.color = scanColors[1]
        val radius =
            4 * (scanDefaultColorCircleWidth / 2) + mStrokePaint.strokeWidth / 2
        canvas.drawCircle(centerX, centerX, radius, mStrokePaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Recomputed on every frame, so all sizes follow the current layout width.
        centerX = (width / 2).toFloat()
        // For example, a width of 500 with five shades gives 100, so the disc radius is 50.
        scanDefaultColorCircleWidth = (width / scanColors.size).toFloat()
        // With scanTime 1000 and a width of 500, this is 1000 / (4 * 50) = 5.
        sleepTime = (scanTime / ((scanColors.size - 1) * (scanDefaultColorCircleWidth / 2))).toLong()
        (0 until 2).forEach {
            if (it == 0) {
                canvas.drawCircle(centerX, centerX, scanDefaultColorCircleWidth / 2, mFillPaint)
            } else {
                mStrokePaint.color = scanColors[it]
                val calculateStrokeWidth =
                    incrementRadius % (scanDefaultColorCircleWidth / 2 * it)
                mStrokePaint.strokeWidth =
                    (if (calculateStrokeWidth == 0f) scanDefaultColorCircleWidth else calculateStrokeWidth) / 2
                L.i("ScanView", "onDraw", "mStrokePaint.strokeWidth=${mStrokePaint.strokeWidth}")
                // The radius is offset by half the stroke so the ring's inner edge sits on the
                // disc's edge. For example, 50 + 15 / 2 = 57.5, so the ring thickens outward.
                canvas.drawCircle(
                    centerX,
                    centerX,
                    it * scanDefaultColorCircleWidth / 2 + mStrokePaint.strokeWidth / 2,
                    mStrokePaint
                )
            }
        }

    }

    private fun loop() {
        // Resetting to 1 makes each new scan start with a thin ring.
        incrementRadius = 1f
        drawEmptyCircle()
    }

    companion object {
        private const val SCAN_ONE_TIME_DEFAULT = 1000
    }

    private fun drawEmptyCircle() {
        // Runs on interval 200 under the same key that stopScan uses. invalidate only schedules a
        // redraw, so the next onDraw already sees the incremented value.
        TimerTaskUtils.startTimer("scanEmptyCircle", 200, {
            L.i("ScanView","drawEmptyCircle")
            invalidate()
            // Wraps once past half-width * 4. A half-width of 50 gives 200, so the counter runs
            // 1..200 and the modulus in onDraw cycles the stroke four times per run.
            incrementRadius++
            if (incrementRadius > scanDefaultColorCircleWidth / 2 * (scanColors.size - 1))
                incrementRadius = 1f
        }, null)

    }

    /**
     * The owner has to call this, because nothing in the view stops the timer on its own.
     */
    fun onDestroy() {
        stopScan()
    }
}
