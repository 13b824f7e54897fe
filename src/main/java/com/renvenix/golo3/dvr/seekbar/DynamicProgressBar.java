/*
 * Draws a horizontal bar: a gray rectangle fills the whole view, then a blue rectangle grows from
 * the left edge to cover progress percent of the width. The starting progress comes from the
 * progress XML attribute (0 when absent) at inflation, and setProgress replaces it and requests a
 * redraw.
 */
package com.renvenix.golo3.dvr.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvenix.golo3.dvr.R;

public class DynamicProgressBar extends View {
    private Paint paint;
    private int progress;

    public DynamicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DynamicProgressBar, 0, 0);
        try {
            progress = a.getInteger(R.styleable.DynamicProgressBar_progress, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, w, h, paint);

        paint.setColor(Color.parseColor("#3478f5"));

        // Multiplication happens before the integer division, so a 300 px wide view at progress 40
        // gives 12000 / 100 = 120 px of blue.
        canvas.drawRect(0, 0, w * progress / 100, h, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;

        invalidate();
    }
}
