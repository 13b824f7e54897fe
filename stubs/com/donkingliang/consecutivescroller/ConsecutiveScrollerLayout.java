// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout (com.donkingliang), not served by any registry.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/** Stacks its children vertically and scrolls them as one column. */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    private final LinearLayout mColumn;

    /**
     * Children only sit in a LinearLayout inside a NestedScrollView, so attributes such as
     * layout_isSticky have no effect, unlike the library's layout.
     */
    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        super.addView(mColumn, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child) {
        addView(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mColumn == null || child == mColumn) {
            super.addView(child, index, params);
        } else if (params instanceof MarginLayoutParams) {
            mColumn.addView(child, index, new LinearLayout.LayoutParams((MarginLayoutParams) params));
        } else {
            mColumn.addView(child, index, new LinearLayout.LayoutParams(params));
        }
    }
}
