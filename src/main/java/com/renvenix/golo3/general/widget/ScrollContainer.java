/*
 * A ScrollView whose touch interception can be switched off: while intercept is false it never
 * claims touch events, so children receive every gesture and this view does not start a scroll
 * drag.
 */
package com.renvenix.golo3.general.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/*** 可以加一个自定义的基于屏蔽 滑动事件的容器，嵌套在ScrollView 中，如果需要滑动事件 则返回TRUE 不 则 FALSE ***/
public class ScrollContainer extends ScrollView {
    /**
     * True by default, keeping normal ScrollView behavior.
     */
    private boolean intercept = true;

    public ScrollContainer(Context context) {
        super(context);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIntercept(boolean value) {
        intercept = value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }
}
