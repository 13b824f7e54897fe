/*
 * Draws a square selection box over the view, dims everything outside it, and lets the user drag
 * or resize the box by touch. onLayout places a centered square three fifths the length of the
 * shorter side and records that length as the minimum edge. On ACTION_DOWN, onTouchEvent chooses
 * move for a touch inside the box or grow for one in the band around its border. ACTION_MOVE then
 * applies the deltas through moveBy or growBy, each of which accepts a change only if the box
 * stays inside the view. getCaptureRect needs captureRect to exist, so it may only be called after
 * the first layout.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 矩形选择框：框内可拖动平移，拖动边框附近可缩放，框外为半透明遮罩
 */
public class CaptureView extends View {
    /**
     * Half-width in pixels of the border band: a touch up to 20 px outside or inside an edge
     * counts as a resize.
     */
    private static final int EDGE = 20; // 边框触摸范围(像素)

    private final Paint outsideCapturePaint = new Paint();
    private final Paint lineCapturePaint = new Paint();
    // 选择框
    private Rect captureRect;
    private int minEdge;
    private int layoutWidth;
    private int layoutHeight;

    private enum ActionMode {
        None, Move, Grow
    }

    private ActionMode mMode = ActionMode.None;
    private float mLastX;
    private float mLastY;

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineCapturePaint.setStrokeWidth(3f);
        lineCapturePaint.setStyle(Paint.Style.STROKE);// 设置空心
        lineCapturePaint.setAntiAlias(true);// 使用抗锯齿
        lineCapturePaint.setColor(Color.BLACK);
        outsideCapturePaint.setARGB(100, 50, 50, 50);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 默认情况下,选择框的边长是view最短一边的五分之三
        final int width = right - left;
        final int height = bottom - top;
        // Keeps the user's box across relayouts at the same size; any change of size resets it to
        // the default.
        if (captureRect != null && width == layoutWidth && height == layoutHeight) return;
        layoutWidth = width;
        layoutHeight = height;
        // E.g. a 1080x1920 view gives minEdge 648, with left 216 and top 636.
        minEdge = Math.min(width, height) * 3 / 5;
        final int wLeft = (width - minEdge) / 2;
        final int hTop = (height - minEdge) / 2;
        captureRect = new Rect(wLeft, hTop, wLeft + minEdge, hTop + minEdge);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (captureRect == null) return;
        // 框外四块遮罩
        canvas.drawRect(0, 0, getWidth(), captureRect.top, outsideCapturePaint);
        canvas.drawRect(0, captureRect.bottom, getWidth(), getHeight(), outsideCapturePaint);
        canvas.drawRect(0, captureRect.top, captureRect.left, captureRect.bottom, outsideCapturePaint);
        canvas.drawRect(captureRect.right, captureRect.top, getWidth(), captureRect.bottom, outsideCapturePaint);
        canvas.drawRect(captureRect, lineCapturePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (captureRect == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Rect outer = new Rect(captureRect);
                // outer grows the box by EDGE on each side and inner shrinks it, so a touch in
                // outer but not in inner lies on the border band.
                outer.inset(-EDGE, -EDGE);
                Rect inner = new Rect(captureRect);
                inner.inset(EDGE, EDGE);
                int x = (int) event.getX(), y = (int) event.getY();
                if (!outer.contains(x, y)) {
                    // Returning false for a touch outside lets parents handle it, and this view
                    // then receives no further events from that gesture.
                    return false;
                }
                mMode = inner.contains(x, y) ? ActionMode.Move : ActionMode.Grow;
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, because mLastX and mLastY are
                // updated after each move.
                int dx = (int) (event.getX() - mLastX);
                int dy = (int) (event.getY() - mLastY);
                if (mMode == ActionMode.Move) {
                    moveBy(dx, dy);
                } else if (mMode == ActionMode.Grow) {
                    growBy(dx, dy);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                mMode = ActionMode.None;
                break;
        }
        return true;
    }

    // 平移处理：选择框不能移出view
    private void moveBy(int dx, int dy) {
        Rect r = new Rect(captureRect);
        r.offset(dx, dy);
        // The whole move is rejected if any side would leave the view, so the box stops at the
        // edge instead of sliding along it.
        if (r.left >= 0 && r.top >= 0 && r.right <= getWidth() && r.bottom <= getHeight()) {
            captureRect = r;
            invalidate();
        }
    }

    // 缩放处理：以中心为准等比缩放，边长不小于默认边长
    private void growBy(int dx, int dy) {
        // The smaller of dx and dy decides, e.g. dx 10 and dy 4 move each side out by 4 px, making
        // the edge 8 px longer. The direction is the same whichever edge was grabbed: right and
        // down grow the box, left and up shrink it.
        int delta = Math.min(dx, dy);
        Rect r = new Rect(captureRect);
        r.inset(-delta, -delta);
        // Rejecting anything narrower than minEdge means the box can never become smaller than its
        // initial size.
        if (r.width() < minEdge || r.left < 0 || r.top < 0 || r.right > getWidth() || r.bottom > getHeight()) {
            return;
        }
        captureRect = r;
        invalidate();
    }

    /**
     * 获取选择框(view坐标)
     */
    public Rect getCaptureRect() {
        // Returns a copy so callers cannot change the box.
        return new Rect(captureRect);
    }
}
