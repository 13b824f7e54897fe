/*
 * Supplies a ScrollView that can report whether its content is scrolled to the very top, for use
 * by pull-down gestures.
 */
package com.renvenix.golo3.general.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可判断是否已滚动到顶部/底部的 ScrollView
 */
public class KJScrollView extends ScrollView {

    public KJScrollView(Context context) {
        super(context);
    }

    public KJScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 内容已在顶部，可以继续下拉
     */
    public boolean isCanPullDown() {
        // True only when the vertical scroll position is exactly zero.
        return getScrollY() == 0;
    }
}
