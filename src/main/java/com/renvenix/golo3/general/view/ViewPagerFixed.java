/*
 * ViewPager whose swipe paging can be switched off and whose page changes from code never animate.
 * While noScroll is true, touch and intercept calls go to ViewPager; an IllegalArgumentException
 * or IllegalStateException from it is caught and the event is reported as unhandled. While
 * noScroll is false, both methods return false, so the pager ignores touches. mChildrenViews keeps
 * page views by position, in insertion order, for callers that register and remove them.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViewPagerFixed extends ViewPager {

    /**
     * Defaults to true, which leaves swiping enabled.
     */
    private boolean noScroll = true;
    private Map<Integer, View> mChildrenViews = new LinkedHashMap<Integer, View>();

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        else
            return false;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        else
            return false;
        return false;
    }

    public void setObjectForPosition(View object, int position) {
        mChildrenViews.put(position, object);
    }

    public void rmObjectForPosition(int position) {
        mChildrenViews.remove(position);
    }

    /**
     * Always jumps straight to the page without the smooth-scroll animation.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }


}
