/*
 * Relative layout that decides when a downward vertical drag should be taken from its child at the
 * selected index. switchView picks that child. onInterceptTouchEvent sums horizontal and vertical
 * travel and the signed vertical movement since the down event. It intercepts once the child is
 * scrolled to its top and the finger has moved down by at least 50px. dispatchTouchEvent reads the
 * same shared flag and direction, reporting false for such gestures while still passing the event
 * on.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * @ClassName: GoodsInfoLayout
 * @Description: 协调父RelativeLayout与子View的上下滑动
 */
public class GoodsInfoLayout extends RelativeLayout {

    /**
     * Absolute travel per axis summed since the last down event, and the last seen point used to
     * measure each step.
     */
    private float xDistance, yDistance, xLast, yLast;
    private static final String TAG = "GoodsInfoLayout";

    private View view = null;
    private int position = 0;    //当前子视图的位置
    /**
     * 手指滑动的方向
     */
    private float direction = 0;

    // isIntercept判断是否拦截子view的事件
    private volatile boolean isIntercept = false;

    public GoodsInfoLayout(Context context) {
        this(context, null);
    }

    public GoodsInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置当前位置对应的子视图
        this.view = this.getChildAt(position);
    }

    /**
     * Indices past the last child are ignored, and the previous target child is kept.
     */
    public void switchView(int position) {
        Log.d(TAG, "position=" + position);
        if (position > this.getChildCount() - 1)
            return;

        this.position = position;
        this.view = this.getChildAt(position);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        Log.d(TAG, "====onInterceptTouchEvent" + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                // The axis totals only grow, while direction keeps its sign. For example, moving
                // down 30 and then up 10 gives yDistance 40 and direction 20.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                direction += curY - yLast;
                xLast = curX;
                yLast = curY;
                // On move events only the child at index 2 is checked; other indices fall through
                // to the superclass.
                if (position == 2 && yDistance > xDistance && direction > 0) {    //纵向滑动距离大于横向，且手指向下滑动
                    // 判断是否已经滑动到页面顶部,如果已经到达顶部即拦截
                    if (view.getScrollY() == 0 && Math.abs(direction) >= 50) {
                        isIntercept = true;
                        intercepted = true;
                        break;
                    } else {
                        isIntercept = false;
                        // Returns false directly, skipping the superclass, when a drag is downward
                        // but the child is not at its top or the movement is still under 50px.
                        return false;
                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with fresh totals, so a previous gesture's values do not
                // carry over.
                xDistance = yDistance = direction = 0;
                xLast = ev.getX();
                yLast = ev.getY();
                intercepted = isIntercept = false;
                break;

            case MotionEvent.ACTION_UP:
                // Unlike the move case, the up case applies to any index as long as a target child
                // exists.
                if (view == null) {
                    break;
                }
                Log.d(TAG, "当前TAB ScrollY=" + view.getScrollY());
                // Only mainly vertical gestures are judged, and a direction of zero counts as
                // downward.
                if (yDistance > xDistance) {
                    if (!(direction < 0)) { //手指向下滑动
                        // 判断是否已经滑动到页面顶部,如果已经到达顶部即拦截
                        if (view.getScrollY() == 0 && Math.abs(direction) >= 50) {
                            isIntercept = true;
                            intercepted = true;
                            break;
                        } else {
                            isIntercept = false;
                            return false;
                        }
                    } else {
                        Log.d(TAG, "viepager向UP滑动=" + Math.abs(direction));
                        intercepted = isIntercept = false;
                        break;
                    }
                }
                break;
            default:

        }

        // The superclass is consulted only when this method has not decided to intercept.
        return intercepted || super.onInterceptTouchEvent(ev);
    }

    /**
     * @param ev
     * @return 拦截时返回false，否则返回true
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For non-down events at index 2, with the child at its top and direction at 100px or
        // more, the event is still dispatched but false is returned to the parent.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && position == 2 && view.getScrollY() == 0 && Math.abs(direction) >= 100) {
            Log.d(TAG, "dispatchTouchEvent=====" + isIntercept);
            isIntercept = false;
            super.dispatchTouchEvent(ev);
            return false;
        }
        // The flag set by interception applies to one event only: it is cleared here, and that
        // event reports false after being dispatched.
        if (isIntercept) {
            isIntercept = false;
            super.dispatchTouchEvent(ev);
            return false;
        }
        // Every other event is dispatched normally and reported as handled, whatever the children
        // returned.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
