/*
 * GridView that measures at the full height of all its rows.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyShareGridView extends GridView {

    public MyShareGridView(Context context) {
        super(context);
    }

    public MyShareGridView(Context context , AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode; AT_MOST with that size lets the grid take its whole content height
        // instead of a bounded one.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
