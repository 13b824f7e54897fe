/*
 * Compound view that inflates a layout with two TextViews and shows a name and a value, taking the
 * initial texts from XML attributes and exposing a setter and getter for each.
 */
package com.renvenix.golo3.view;

import android.annotation.SuppressLint;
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

    @SuppressLint("Recycle")
    public NameValuePairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_widget_name_value_pair, this);
        tvPairName = findViewById(R.id.tv_pair_name);
        tvPairValue = findViewById(R.id.tv_pair_value);
        // Entries 0 and 1 of the NameValuePairView styleable array feed the name and the value; an
        // attribute left out of the XML yields null, which the TextView shows as empty text.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NameValuePairView);
        tvPairName.setText(typedArray.getString(0));
        tvPairValue.setText(typedArray.getString(1));
    }

    public void setPairName(CharSequence name) {
        tvPairName.setText(name);
    }

    public String getPairName() {
        return tvPairName.getText().toString();
    }

    public void setPairValue(CharSequence value) {
        tvPairValue.setText(value);
    }

    /**
     * Returns the shown text as a String, including text that came from XML.
     */
    public String getPairValue() {
        return tvPairValue.getText().toString();
    }
}
