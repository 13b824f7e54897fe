/*
 * RelativeLayout that is always as tall as it is wide. onMeasure takes the width the parent
 * grants, then measures itself and its children with an exact square spec of that width, so the
 * parent's height limit is ignored.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 一个相对布局，总是保持宽度高度相等
 */
public class ShareRelativeLayout extends RelativeLayout {
    public ShareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = getDefaultSize(0, widthMeasureSpec);
        int heightSpec = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSpec, heightSpec);
        // 确定孩子缩放
        int m = getMeasuredWidth();
        widthSpec = MeasureSpec.makeMeasureSpec(m, MeasureSpec.EXACTLY);
        // 确定孩子缩放
        heightSpec = MeasureSpec.makeMeasureSpec(m, MeasureSpec.EXACTLY);

        super.onMeasure(widthSpec, heightSpec);
    }
}
