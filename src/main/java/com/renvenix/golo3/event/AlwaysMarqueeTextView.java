/*
 * A text view that always reports itself as focused, so marquee scrolling set up on it keeps
 * running while another view holds focus.
 */
package com.renvenix.golo3.event;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <p>
 * 描述：文字跑马灯效果
 * <p>
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        // TextView only scrolls a marquee for a focused or selected view.
        return true;
    }
}
