/*
 * SeekBar whose onTouchEvent returns false, so touches are not consumed and the user cannot drag
 * the thumb. Its progress changes only through code, and the touch goes on to the parent.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 不响应触摸事件的 SeekBar
 */
public class MySeekBar extends SeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
