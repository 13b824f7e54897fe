/*
 * ScrollView that can be asked to jump to the bottom until the user scrolls it. After a touch that
 * produces a scroll change, scrollToBottomIfNeeded does nothing until resetAutoScroll is called.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class AutoScrollView extends ScrollView {
    private boolean isUserScrolling = false;
    private boolean autoScrollEnabled = true;

    public AutoScrollView(Context context) {
        super(context);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 捕获用户触摸或滚动事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN ||
                ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The flag stays true until resetAutoScroll, so any later scroll change, whether
            // touch-driven or not, disables auto scrolling.
            isUserScrolling = true; // 用户正在滚动
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isUserScrolling) {
            // 如果用户触摸屏幕，禁用自动滚动
            autoScrollEnabled = false;
        }
    }

    // 自动滚动到底部（仅当启用自动滚动时）
    public void scrollToBottomIfNeeded() {
        if (autoScrollEnabled) {
            // Posted so the scroll runs after pending layout, letting content that was just added
            // be measured first.
            post(() -> fullScroll(View.FOCUS_DOWN));
        }
    }

    // 重置滚动状态
    public void resetAutoScroll() {
        isUserScrolling = false;
        autoScrollEnabled = true;
    }
}
