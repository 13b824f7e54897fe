package com.renvenix.golo3.business.logic.im.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Face (emoji) pager. A content description like "{base:width,height:0.55}" sizes its height
 * as that fraction of its measured width; without one it measures like a plain ViewPager.
 */
public class ChatViewPager extends ViewPager {

    private static final Pattern HEIGHT = Pattern.compile("base:width,height:([0-9.]+)");

    public ChatViewPager(Context context) {
        super(context);
    }

    public ChatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence description = getContentDescription();
        if (description != null) {
            Matcher matcher = HEIGHT.matcher(description);
            if (matcher.find()) {
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) (width * Float.parseFloat(matcher.group(1)));
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
