/*
 * List view that ignores the height its parent offers and measures itself tall enough for every
 * row, so the whole list shows inside a scrolling parent.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @ClassName: CusListView
 * @Description: Listview嵌套在ScrollView中不滑动问题
 */
public class CusListView extends ListView {
    public CusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Integer.MAX_VALUE >> 2;
        // The size is shifted right by two because the spec's top two bits hold the mode; AT_MOST
        // with this bound lets the list measure all its rows.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
