// Stand-in for ZXingLite 1.x's ViewfinderView (com.king.zxing), not served by any registry.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Darkens the preview outside a centred square frame and outlines the frame. */
public class ViewfinderView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws no laser line, corner marks or result points and reads no XML attributes, unlike
     * ZXingLite's ViewfinderView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int size = Math.min(w, h) * 5 / 8;
        int left = (w - size) / 2, top = (h - size) / 2, right = left + size, bottom = top + size;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, top, mPaint);
        canvas.drawRect(0, top, left, bottom, mPaint);
        canvas.drawRect(right, top, w, bottom, mPaint);
        canvas.drawRect(0, bottom, w, h, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, right, bottom, mPaint);
    }
}
