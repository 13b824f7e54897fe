/*
 * Provides an EditText that shows a clear icon at its end only while it has focus and contains
 * text, and empties the field when that icon is tapped. Focus changes and text changes both call
 * updateClearIcon, which swaps the end compound drawable in or out and keeps the other three.
 * onTouchEvent checks the tap position against the icon area and always passes the event on to the
 * base class.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Slot 2 of the relative compound drawables is the end slot. An end drawable set in XML
        // becomes the clear icon; otherwise a platform icon is used.
        Drawable right = getCompoundDrawablesRelative()[2];
        clearDrawable = right != null ? right : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized to 1.2 times the text size, e.g. 40 px text gives a 48 px square.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            updateClearIcon();
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs once at construction, while hasFocus is still false, so an end drawable from XML
        // stays hidden until the field is focused and not empty.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit area is the strip between the content's right edge and the plain right
            // padding, which is where the compound drawable is drawn.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // setText triggers onTextChanged, which hides the icon again.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
