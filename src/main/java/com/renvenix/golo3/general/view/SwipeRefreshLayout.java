/*
 * Extends the AndroidX pull-to-refresh layout with a pull-up-to-load gesture at the bottom. The
 * direction decides which gestures count: the inherited pull-down works unless the direction is
 * BOTTOM, and the bottom gesture is detected in dispatchTouchEvent by comparing the down and up
 * positions. Both paths report to one listener with the direction that fired. setEnabled and
 * setDirection keep the caller's enabled flag apart from the state given to the base class, so
 * changing direction never loses it.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 支持上拉加载的下拉刷新布局：TOP 下拉刷新，BOTTOM 到底后上拉加载，BOTH 两者都支持
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipeRefreshLayoutDirection direction);
    }

    private SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private final int touchSlop;
    private float downY;
    /**
     * The caller's enabled setting; the base class can be disabled while this is true, when the
     * direction is BOTTOM.
     */
    private boolean pullEnabled = true;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The base listener fires only for a pull-down, so it is reported as TOP.
        super.setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh(SwipeRefreshLayoutDirection.TOP);
        });
    }

    /**
     * Overloads rather than overrides the base setter because the parameter type differs; the base
     * listener installed in the constructor stays in place.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
        super.setEnabled(pullEnabled && direction != SwipeRefreshLayoutDirection.BOTTOM);
    }

    public SwipeRefreshLayoutDirection getDirection() {
        return direction;
    }

    @Override
    public void setEnabled(boolean enabled) {
        pullEnabled = enabled;
        super.setEnabled(enabled && direction != SwipeRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 到底后上拉超过阈值时触发加载更多
                if (pullEnabled && direction != SwipeRefreshLayoutDirection.TOP && !isRefreshing()
                        && downY - ev.getY() > touchSlop * 3 && !canTargetScrollDown()) {
                    // Shows the spinner. Until setRefreshing(false) is called, the isRefreshing
                    // check blocks further loads.
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh(SwipeRefreshLayoutDirection.BOTTOM);
                }
                break;
        }
        // Every event still goes to the base class, so normal scrolling and pull-down handling are
        // unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Checks only direct visible children; canScrollVertically(1) is true while content remains
     * below.
     */
    private boolean canTargetScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.canScrollVertically(1)) return true;
        }
        return false;
    }
}
