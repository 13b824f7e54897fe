/*
 * Only the two id getters change. The inherited initSeekBar calls them through virtual dispatch,
 * so label placement and listener forwarding stay the same.
 */
package com.renvenix.golo3.dvr.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import com.renvenix.golo3.dvr.R;

/**
 * Second slider of a screen: the same row with its own child ids, so two can share one layout.
 */
public class SeekBarRelativeLayoutx extends SeekBarRelativeLayout {

    public SeekBarRelativeLayoutx(Context context) {
        super(context);
    }

    public SeekBarRelativeLayoutx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarRelativeLayoutx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These ids must name a TextView and a SeekBar inside this row, or initSeekBar fails when it
     * uses them.
     */
    @Override
    protected int getTextViewId() {
        return R.id.seek_bar_relative_layout_text_viewx;
    }

    @Override
    protected int getSeekBarId() {
        return R.id.seek_bar_relative_layout_seek_barx;
    }
}
