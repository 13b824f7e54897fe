package com.velneria.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvenix.golo3.general.six.utils.ImageLoader;

/**
 * 按下时蒙上一层灰色的图片, 用作可点击的头像和配图
 */
public class GrayImageView extends AppCompatImageView {

    public GrayImageView(Context context) {
        super(context);
    }

    public GrayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载网络图片, 加载中和失败时显示 defaultRes
     */
    public void setUrl(String url, int defaultRes) {
        ImageLoader.loadImg(this, url, defaultRes, defaultRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isClickable()) {
                    setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
        }
        return super.onTouchEvent(event);
    }
}
