/*
 * Expandable list view that measures itself tall enough to show all its rows rather than a fixed
 * visible height.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * @ClassName: CusExpandableListView
 * @Description: 自适应高的可点击的ListView
 */
public class CusExpandableListView extends ExpandableListView {

    public CusExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, so the size is shifted to fit the
        // remaining 30; AT_MOST lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
