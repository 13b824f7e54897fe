/*
 * Draws a dimmed overlay across the whole view with a circular hole outlined in black, and lets
 * the user drag the circle or resize it by touch. onLayout places a default circle centred in the
 * view and records its radius as the smallest allowed. A touch-down is classified by getGrow as
 * outside, inside (move) or on the rim (grow). Each later move event passes the delta since the
 * previous event to handleMotion, which calls moveBy or growBy. Those methods update centerPoint
 * or radius and redraw, with the arrows shown only while mMode is Grow. Callers read the result
 * through getCenterPoint and getArcArbitrarilyPoint, and centerPoint stays null until the first
 * layout.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.utils.L;

public class CaptureView1 extends View {
    /**
     * Its colour is set only by setFullScreen, which the constructor calls with true.
     */
    private Paint outsideCapturePaint = new Paint();// 画笔1:画圆内的清晰区域之外的区域
    /**
     * Outline of the circle, configured in the constructor as a 3px anti-aliased black stroke.
     */
    private Paint lineCapturePaint = new Paint();
    // 选择框框圆的半径
    private int radius;
    // 绘制区域大小
    private Rect viewRect;
    /**
     * Both arrow drawables are drawn at the four extreme points of the circle, but only while a
     * resize is in progress.
     */
    private Drawable horStretchArrows;
    private Drawable verStretchArrows;
    /**
     * Half sizes are precomputed so each arrow can be centred on a point by subtracting and adding
     * them, using integer division.
     */
    private int horStretchArrowsHalfWidth;
    private int horStretchArrowsHalfHeigth;
    private int verStretchArrowsHalfWidth;
    private int verStretchArrowsHalfHeigth;
    // 中心点
    private Point centerPoint;

    public CaptureView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer keeps the path clipping in onDraw working, because hardware-accelerated
        // canvases on older platforms do not support clipPath.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        lineCapturePaint.setStrokeWidth(3f);
        lineCapturePaint.setStyle(Paint.Style.STROKE);// 设置空心
        lineCapturePaint
                .setAntiAlias(true);// 使用抗锯齿
        lineCapturePaint
                .setColor(Color.BLACK);// 黑色
        Resources r = context.getResources();
        horStretchArrows = r.getDrawable(R.drawable.hor_stretch_arrows);
        verStretchArrows = r.getDrawable(R.drawable.ver_stretch_arrows);
        horStretchArrowsHalfWidth = horStretchArrows.getIntrinsicWidth() / 2;
        horStretchArrowsHalfHeigth = horStretchArrows.getIntrinsicHeight() / 2;
        verStretchArrowsHalfWidth = verStretchArrows.getIntrinsicWidth() / 2;
        verStretchArrowsHalfHeigth = verStretchArrows.getIntrinsicHeight() / 2;
        setFullScreen(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resets the circle to its default centre and size only when the view size changes, so a
        // move or resize survives later layout passes.
        if (viewRect != null && viewRect.width() == right - left && viewRect.height() == bottom - top) return;
        viewRect = new Rect(0, 0, right - left, bottom - top);
        final int width = right - left;
        final int height = bottom - top;
        // 默认情况下,截图框的直径是view最短一边的五分之三
        final int minEdge = Math.min(width, height) * 3 / 5;
        final int wLeft = (width - minEdge) / 2;
        final int hTop = (height - minEdge) / 2;
        // The default radius doubles as the lower limit checked in growBy.
        radius = min_radius = minEdge / 2;
        centerPoint = new Point(wLeft + radius, hTop + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save/restore scope the clip, so the arrows drawn after restore are not cut off where
        // they overlap the inside of the circle.
        canvas.save();
        Path path = new Path();
        path.addCircle(centerPoint.x, centerPoint.y, radius, Path.Direction.CW);
        // From API 28 the circle is cut out of the clip with clipOutPath; older APIs cut it out
        // using Region.Op.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipOutPath(path);
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
        // Under the clip, filling the whole view rect paints everything except the circle.
        canvas.drawRect(viewRect, outsideCapturePaint);
        // The stroke is drawn under the same clip, so only the part of it lying outside the circle
        // shows.
        canvas.drawPath(path, lineCapturePaint);
        canvas.restore();
        if (mMode == ActionMode.Grow) {
            // These bounds centre an arrow on the circle's leftmost point (cx - radius, cy).
            // Offsetting them by 2r reaches the rightmost point, and offsetting by r across plus r
            // up or down reaches the top and bottom points.
            int left = centerPoint.x - radius - horStretchArrowsHalfWidth;
            int top = centerPoint.y - horStretchArrowsHalfHeigth;
            int right = centerPoint.x - radius + horStretchArrowsHalfWidth;
            int bottom = centerPoint.y + horStretchArrowsHalfHeigth;
            horStretchArrows.setBounds(left, top, right, bottom);
            horStretchArrows.draw(canvas);
            horStretchArrows.setBounds(left + radius * 2, top, right + radius * 2, bottom);
            horStretchArrows.draw(canvas);
            verStretchArrows.setBounds(left + radius, top - radius, right + radius, bottom - radius);
            verStretchArrows.draw(canvas);
            verStretchArrows.setBounds(left + radius, top + radius, right + radius, bottom + radius);
            verStretchArrows.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down outside the grab zone means this view receives no
                // further events for that gesture.
                int motionEdge = getGrow(event.getX(), event.getY());
                if (motionEdge == GROW_NONE) {
                    return false;
                }
                // A non-null mCaptureView marks a gesture as active, and MOVE and UP only act
                // while it is set.
                mCaptureView = this;
                mMotionEdge = motionEdge;
                // The position is stored so that each move applies only the delta since the
                // previous event, not since the down.
                mLastX = event.getX();
                mLastY = event.getY();
                mCaptureView.setMode((motionEdge == GROW_MOVE)
                        ? ActionMode.Move : ActionMode.Grow);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCaptureView != null) {
                    handleMotion(mMotionEdge,
                            event.getX() - mLastX,
                            event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCaptureView != null) {
                    setMode(ActionMode.None);
                    mCaptureView = null;
                }
                break;
        }
        // Returning true keeps the rest of an accepted gesture coming to this view.
        return true;
    }

    private enum ActionMode {
        None, Move, Grow
    }

    private CaptureView1 mCaptureView;
    // 移动标志位
    public static final int GROW_NONE = 1; // 未标志

    public static final int GROW_MOVE = 8; // 移动标志

    public static final int GROW_ONSIDE = 4;// 缩放标志

    private float mLastX;

    private float mLastY;
    /**
     * Grow is the only mode that makes onDraw show the arrows.
     */
    private ActionMode mMode = ActionMode.None;

    // 是否全屏
    public void setFullScreen(boolean isFullScreen) {
        // true gives a translucent grey (alpha 100) that leaves the content visible; false gives
        // opaque black, hiding everything outside the circle.
        if (isFullScreen) {
            // 将32个位分成四个部分，从高向低位，每八位（一个字节）分为一组，
            // 这四部分从高到低分别为A、R、G、B
            outsideCapturePaint.setARGB(
                    100,//透明度
                    50, // 红色值
                    50, // 绿色值
                    50);// 蓝色值
        } else {
            outsideCapturePaint.setARGB(
                    255,// 透明度
                    0, // 红色值
                    0, // 绿色值
                    0);// 蓝色值
        }
    }

    /**
     * Set in onLayout to the default radius, and growBy refuses to shrink below it.
     */
    private int min_radius;


    private void setMode(ActionMode mode) {
        // The view redraws only on a real change, which is what shows or hides the arrows.
        if (mode != mMode) {
            mMode = mode;
            invalidate();
        }
    }

    /**
     * The classification from the down event, kept for the whole gesture.
     */
    private int mMotionEdge;

    // 判断移动，缩放标志
    private int getGrow(float x, float y) {
        int motionEdge = GROW_NONE;
        L.i("CaptureView1", "radiu" + radius);
        L.i("CaptureView1", "x" + x);
        L.i("CaptureView1", "y" + y);
        // With centre (540, 960) and radius 324, a touch 330px away falls in the 304..344 band and
        // gives GROW_ONSIDE. A touch 200px away gives GROW_MOVE, and one 400px away gives
        // GROW_NONE.
        int distanceX = Math.abs(centerPoint.x - (int) x);
        int distanceY = Math.abs(centerPoint.y - (int) y);
        L.i("CaptureView1", "distanceX" + distanceX);
        L.i("CaptureView1", "distanceY" + distanceY);
        double distanceZ = Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));
        L.i("CaptureView1", "distanceZ" + distanceZ);
        if (distanceZ > radius + 20) {
            motionEdge = GROW_NONE;
        } else if (distanceZ < (radius - 20)) {
            motionEdge = GROW_MOVE;
        } else {
            motionEdge = GROW_ONSIDE;
        }
        return motionEdge;
    }

    private void handleMotion(int motionEdge, float dx, float dy) {
        if (motionEdge == GROW_NONE) {
            return;
        } else if (motionEdge == GROW_MOVE) {
            moveBy(dx, dy);
        } else {
            growBy(dx, dy);
        }
    }

    // 平移处理
    private void moveBy(float dx, float dy) {
        L.i("CaptureView1", "dx=" + dx + " dy=" + dy);
        // Deltas are truncated toward zero, so a step of under one pixel between events leaves the
        // centre unchanged.
        int deltaX = (int) dx, deltaY = (int) dy;
        int x = centerPoint.x + deltaX;
        int y = centerPoint.y + deltaY;
        Point point = new Point(x, y);
        // The step is applied only if the whole circle stays inside the view. Otherwise the entire
        // step is dropped rather than clamped to the edge.
        if (point.x >= radius && point.y >= radius //
                && viewRect.right - point.x >= radius
                && viewRect.bottom - point.y >= radius) {
            if (!point.equals(centerPoint)) {
                centerPoint = point;
            }
            invalidate();
        }
    }

    // 缩放处理
    private void growBy(float dx, float dy) {
        // The circle takes the smaller of the two deltas: (+10, +4) grows it by 4, while (-10, +4)
        // shrinks it by 10.
        int delta = Math.min((int) dx, (int) dy);
        int r = radius + delta;
        if (r < min_radius) {
            return;
        }
        // The upper limit is half the view width, whatever the height.
        if (r > viewRect.width() / 2) {
            return;
        }
        // This containment test uses the centre and the radius from before this step.
        if ((centerPoint.x >= radius && centerPoint.y >= radius) //
                && (viewRect.right - centerPoint.x >= radius
                && viewRect.bottom - centerPoint.y >= radius)) {
            radius = r;
            invalidate();
        }
    }

    /**
     * 获取中心点
     */
    public Point getCenterPoint() {
        // Returns the field itself, which onLayout and moveBy replace with new Point objects
        // rather than modifying.
        return centerPoint;
    }

    /**
     * 获取弧上任意一点
     */
    public Point getArcArbitrarilyPoint() {
        // The rightmost point of the circle, so its x minus the centre's x gives the radius.
        return new Point(centerPoint.x + radius, centerPoint.y);
    }

}
