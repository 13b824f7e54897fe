/*
 * Compound view that inflates a two-TextView layout into this FrameLayout to show a name and a
 * value. Both are read at creation from the NameValuePairView styleable and can be changed through
 * the setters.
 */
package com.renvenix.golo3.general.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;

public class NameValuePairView extends FrameLayout {

    private TextView tvPairName;

    private TextView tvPairValue;

    /**
     * The only constructor takes an AttributeSet, which is the one layout inflation uses.
     */
    public NameValuePairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_widget_name_value_pair, this);
        tvPairName = findViewById(R.id.tv_pair_name);
        tvPairValue = findViewById(R.id.tv_pair_value);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NameValuePairView);
        // Entries 0 and 1 of the styleable give the name and the value; an unset attribute yields
        // null, which TextView shows as empty text.
        tvPairName.setText(array.getString(0));
        tvPairValue.setText(array.getString(1));
    }

    public void setPairName(CharSequence pairName) {
        this.tvPairName.setText(pairName);
    }

    public String getPairName() {
        return this.tvPairName.getText().toString();
    }

    public void setPairValue(CharSequence pairValue) {
        this.tvPairValue.setText(pairValue);
    }

    public String getPairValue() {
        return this.tvPairValue.getText().toString();
    }
}
