/*
 * Bottom-anchored dialog that shows an inflated brand selection layout, created only through its
 * Builder. show is skipped when the owning activity is finishing.
 */
package com.velneria.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.BrandSelectLayoutBinding;

public class BrandSelectDiag extends Dialog implements View.OnClickListener {
    private Builder builder;
    /**
     * Private so that instances come only from Builder.build, which supplies the context and keeps
     * it for onCreate and show.
     */
    private BrandSelectDiag(Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is set to sit at the bottom of the screen before the content is set.
        getWindow().setGravity(Gravity.BOTTOM);
        View view = ((BrandSelectLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.brand_select_layout, null, false)).getRoot();
        setContentView(view);
    }
    @Override
    public void show() {
        // The context must be an Activity, or this cast throws; a finishing activity makes show
        // return without adding the dialog window.
        if (!((Activity) builder.context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void onClick(View v) {
    }
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BrandSelectDiag build() {
            return new BrandSelectDiag(this);
        }
    }

}
