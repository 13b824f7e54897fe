/*
 * An image view that clips its picture to a rounded rectangle or a circle and can stroke an inner
 * and an outer border ring around it. init reads the shape, radius, colors, thickness and a 0–100
 * opacity from XML attributes, or scales the default radius by screen density, then sets up the
 * fill and mask paints. onLayout turns the view size into two rects: an outer one covering the
 * view and an inner one inset by the border thickness. draw strokes the borders first, then opens
 * a layer holding the clip shape and a second layer with an SRC_IN paint, so the image drawn by
 * super.draw shows only where that shape was painted.
 */
package com.renvenix.golo3.general.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvenix.golo3.general.R;

public class RoundImageView extends AppCompatImageView {
    private final RectF roundoutsideRect = new RectF();
    private final RectF roundinsideRect = new RectF();
    /**
     * Pixels after init: with no attributes the 5 is treated as dp and multiplied by density; with
     * attributes it is the XML value or 5 px unchanged.
     */
    private int roundRadius = 5; // 圆角半径
    private boolean isCircle = false;
    /**
     * Fully transparent; a border color equal to this value means no border is drawn.
     */
    private int defaultColor = 0x00FFFFFF; // 默认边框颜色
    private int borderOutSideColor = 0x00FFFFFF;
    private int borderInSideColor = 0x00FFFFFF;
    private int borderThickness = 0;
    /**
     * Holds a 0–100 percentage until init converts it to the 0–255 alpha used by every paint here.
     */
    private int transvalue = 100; // 透明度

    private int layoutWidth;
    private int layoutHeight;

    private final Paint maskPaint = new Paint();
    private final Paint zonePaint = new Paint();
    private final Paint boardPaint = new Paint();

    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            isCircle = typedArray.getBoolean(R.styleable.RoundAngleImageView_isCircle, false);
            roundRadius = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_round_radius, roundRadius);
            borderOutSideColor = typedArray.getColor(R.styleable.RoundAngleImageView_round_border_outside_color, borderOutSideColor);
            borderInSideColor = typedArray.getColor(R.styleable.RoundAngleImageView_round_border_inside_color, borderInSideColor);
            borderThickness = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_round_border_thickness, borderThickness);
            transvalue = typedArray.getInteger(R.styleable.RoundAngleImageView_round_transValue, transvalue);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            roundRadius = (int) (roundRadius * density);
            borderOutSideColor = defaultColor;
            borderInSideColor = defaultColor;
            transvalue = 100;
        }
        Log.v("RoundedImageView", "RoundedImageView:" + transvalue);
        // Clamp to 0–100 and then scale, e.g. 50 gives 50 * 255 / 100 = 127 with integer division,
        // and 100 gives 255.
        if (transvalue > 100)
            transvalue = 100;
        else if (transvalue < 0)
            transvalue = 0;
        transvalue = transvalue * 255 / 100;
        maskPaint.setAntiAlias(true);
        // A layer saved with this paint keeps its pixels only where the layer beneath already has
        // alpha, which is what clips the image to the shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setColor(borderInSideColor);
        maskPaint.setAlpha(transvalue);
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(borderInSideColor);
        zonePaint.setAlpha(transvalue);
        if (typedArray != null)
            typedArray.recycle();
    }

    /**
     * The field is what takes effect: at draw time the border methods set the paint color again
     * from the field they are passed.
     */
    public void setBorderOutSideColor(int borderOutSideColor) {
        this.borderOutSideColor = borderOutSideColor;
        this.boardPaint.setColor(borderOutSideColor);
        invalidate();
    }

    public void setBorderInSideColor(int borderInSideColor) {
        this.borderInSideColor = borderInSideColor;
        this.boardPaint.setColor(borderInSideColor);
        invalidate();
    }

    /**
     * Both rects from onLayout are the same in either mode, so this only changes which branch draw
     * takes.
     */
    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 100x80 view with thickness 4 gives an outer rect (0,0,100,80) and an inner
        // rect (4,4,96,76).
        layoutWidth = getWidth();
        layoutHeight = getHeight();
        if (isCircle) {
            roundoutsideRect.set(0, 0, layoutWidth, layoutHeight);
            roundinsideRect.set(borderThickness, borderThickness, layoutWidth - borderThickness, layoutHeight
                    - borderThickness); // 放到裁剪区域
        } else {
            roundoutsideRect.set(0, 0, layoutWidth, layoutHeight);
            roundinsideRect.set(borderThickness, borderThickness, layoutWidth - borderThickness, layoutHeight
                    - borderThickness); // 放到裁剪区域
        }
    }

    /**
     * 画圆角边框
     *
     * @param bordcolor 边框颜色
     */
    private void drawRoundBorder(RectF rect, Canvas canvas, int bordcolor) {

        // The shared border paint is fully reconfigured on every call; the stroke is centered on
        // the rect edge, so half the thickness falls outside it.
        Paint p = boardPaint;
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
        p.setColor(bordcolor);
        p.setAlpha(transvalue);
        p.setStyle(Paint.Style.STROKE); // 描边
        p.setStrokeWidth(borderThickness);// 线条宽度
        int saveFlags = Canvas.ALL_SAVE_FLAG;
        // The layer is bounded by the rect and restored right after the stroke, so the ring is
        // composited onto the canvas at once.
        canvas.saveLayer(rect, null, saveFlags);
        if (isCircle) {
            // A radius of half the width turns a square rect into a circle.
            canvas.drawRoundRect(rect, rect.width() / 2, rect.width() / 2, p);
        } else {
            canvas.drawRoundRect(rect, roundRadius, roundRadius, p);
        }
        canvas.restore();
    }

    /**
     * 画圆线
     */
    private void drawCircleBorder(Canvas canvas, int innerMarginNew, int width, int height, int color) {
        // A new paint is built on each call, so no state carries over between rings.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setAlpha(transvalue);
        paint.setStyle(Paint.Style.STROKE); // 描边
        paint.setStrokeWidth(borderThickness);
        canvas.drawCircle(width / 2, height / 2, innerMarginNew, paint);
    }

    private boolean hasBorder(int color) {
        // Treats both transparent black and defaultColor as meaning no ring.
        return color != 0 && color != defaultColor;
    }

    /**
     * 对图片有效
     */
    @Override
    public void draw(Canvas canvas) {
        int innerMarginNew = 0, width = 0, height = 0;
        measure(0, 0);

        width = getWidth();
        height = getHeight();

        if (isCircle) {
            // In circle mode a color of 0 or defaultColor means no ring, while the rect branch
            // compares against defaultColor only.
            if (hasBorder(borderInSideColor) && hasBorder(borderOutSideColor)) {
                // 定义的是内外圆的
                innerMarginNew = (Math.min(width, height) / 2) - borderThickness * 2;
                // Example: a 100x100 view with thickness 10 gives innerMarginNew 50 - 20 = 30; the
                // inner ring at radius 35 spans 30–40 and the outer at 45 spans 40–50, so the
                // rings abut and the outer one reaches the view edge.
                drawCircleBorder(canvas, innerMarginNew + borderThickness / 2, width, height, borderInSideColor);
                drawCircleBorder(canvas, innerMarginNew + borderThickness + borderThickness / 2, width, height,
                        borderOutSideColor);
            } else if (hasBorder(borderInSideColor)) {
                // Example: 100x100, thickness 10 gives 40, and the ring at radius 45 spans 40–50,
                // touching the edge.
                innerMarginNew = (Math.min(width, height) / 2) - borderThickness;
                drawCircleBorder(canvas, innerMarginNew + borderThickness / 2, width, height, borderInSideColor);
            } else if (hasBorder(borderOutSideColor)) {
                innerMarginNew = (Math.min(width, height) / 2) - borderThickness;
                drawCircleBorder(canvas, innerMarginNew + borderThickness / 2, width, height, borderOutSideColor);
            } else {
                innerMarginNew = (Math.min(width, height) / 2);
            }
            // The first layer holds the circular shape in zonePaint; the second layer, saved with
            // the SRC_IN mask paint, receives the image, which is then kept only over that shape.
            canvas.saveLayer(roundinsideRect, zonePaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRoundRect(roundinsideRect, width / 2, width / 2, zonePaint);
            canvas.saveLayer(roundinsideRect, maskPaint, Canvas.ALL_SAVE_FLAG);

        } else {
            // The inner border is stroked on the inset rect and the outer one on the full rect,
            // each with its own layer.
            if (borderInSideColor != defaultColor && borderOutSideColor != defaultColor) {// 定义画内外
                // 圆角
                drawRoundBorder(roundinsideRect, canvas, borderInSideColor); // 画内圆
                drawRoundBorder(roundoutsideRect, canvas, borderOutSideColor);// 画外圆
            } else if (borderInSideColor != defaultColor && borderOutSideColor == defaultColor) {// 定义画内
                // 圆角
                drawRoundBorder(roundinsideRect, canvas, borderInSideColor); // 画内圆
            } else if (borderInSideColor == defaultColor && borderOutSideColor != defaultColor) {// 定义画外
                // 圆角
                drawRoundBorder(roundoutsideRect, canvas, borderOutSideColor);// 画外圆
            }
            canvas.saveLayer(roundinsideRect, zonePaint, Canvas.ALL_SAVE_FLAG);
            if (isCircle) {
                canvas.drawRoundRect(roundinsideRect, width / 2, width / 2, zonePaint);
            } else {
                canvas.drawRoundRect(roundinsideRect, roundRadius, roundRadius, zonePaint);
            }
            canvas.saveLayer(roundinsideRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        }
        // The image is drawn into the topmost mask layer, and the restore below composites it with
        // that layer's paint.
        super.draw(canvas);
        canvas.restore();
    }
}
