/*
 * Shows progress on a horizontal ProgressBar, set from a float percentage rounded to the nearest
 * whole step.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条（仪表数据：车速、水温、油量等）
 */
public class MyProgressView extends ProgressBar {

    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * 按百分比显示，取整到最接近的整数
     */
    public void setJewelryPercent(float percent) {
        // E.g. 42.5 becomes 43. The value maps to a full bar at 100 only while max stays at its
        // default of 100.
        setProgress(Math.round(percent));
    }
}
