/*
 * A text view that flips between checked and unchecked on each click, swapping its background
 * drawable and text colour to match. It reports the new state to an optional listener. The initial
 * state and an arbitrary value string can come from XML attributes, and setChecked changes the
 * state and look from code without notifying the listener.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvenix.golo3.general.R;

public class CheckTextView extends AppCompatTextView {
    /**
     * 答案值
     */
    private String value;
    /**
     * 是否选中
     */
    private boolean checked;
    /**
     * 自定义监听内容
     */
    private OnCheckedListener clicklistener;

    public CheckTextView(Context context) {
        this(context, null);
    }

    public CheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.checkedTextView);
            // When the attribute is absent, the field's own default of false is used.
            checked = array.getBoolean(R.styleable.checkedTextView_ischecked, checked);  // 缺省选中值
            // value stays null if the attribute is not set.
            value = array.getString(R.styleable.checkedTextView_value);
            array.recycle();
        }
        // The initial look is applied here, because setChecked is not called during construction.
        if (checked) {
            setBackgroundResource(R.drawable.six_check_text_pres);
            setTextColor(0xff029387);
        } else {
            setBackgroundResource(R.drawable.six_check_text_def);
            setTextColor(0xff959595);
        }
        // The toggling depends on this listener, and any later setOnClickListener call on the view
        // replaces it.
        setOnClickListener(listener);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Unlike a click, this does not call the OnCheckedListener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setBackgroundResource(R.drawable.six_check_text_pres);
            setTextColor(0xff029387);
        } else {
            setBackgroundResource(R.drawable.six_check_text_def);
            setTextColor(0xff959595);
        }
    }

    /**
     * 添加状态改变监听器*
     */
    public void setOnCheckedListener(OnCheckedListener clicklistener) {
        this.clicklistener = clicklistener;
    }

    /**
     * 点击事件监听*
     */
    private final OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // v is this view, so the cast is safe. The look is updated before the flag flips.
            if (checked) {
                setBackgroundResource(R.drawable.six_check_text_def);
                ((TextView) v).setTextColor(0xff959595);
                checked = false;
            } else {
                setBackgroundResource(R.drawable.six_check_text_pres);
                ((TextView) v).setTextColor(0xff029387);
                checked = true;
            }
            // The listener receives the state after the flip.
            if (clicklistener != null)
                clicklistener.onChecked((CheckTextView) v, checked);
        }
    };

    /**
     * 状态监听的内部类*
     */
    public interface OnCheckedListener {
        /**
         * ischecked is the new state following the click.
         */
        void onChecked(CheckTextView checktextview, boolean ischecked);
    }
}
