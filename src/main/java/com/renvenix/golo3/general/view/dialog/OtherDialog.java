/*
 * Uses a view supplied by the caller as the entire content of a centered dialog, sized by
 * BaseDialog.onStart, and applies only the builder's cancel flags. getCustomView() returns that
 * same view instance, so callers can reach its children.
 */
package com.renvenix.golo3.general.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.renvenix.golo3.general.R;

/**
 * 其他样式Dialog
 *
 */
public class OtherDialog extends BaseDialog {

    private final OtherDialog.Builder builder; //创建dialog样式的类

    private OtherDialog(OtherDialog.Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);

        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // customerView must be set before the dialog is created, and a view that already has a
        // parent cannot be set as content again.
        setContentView(builder.customerView);
    }

    public View getCustomView(){
        return builder.customerView;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    public static class Builder extends BaseDialog.Builder<OtherDialog> {

        /**
         * 自定义视图
         */
        private View customerView;

        public Builder(Context context) {
            super(context);
        }

        /**
         * 自定义视图
         */
        public OtherDialog.Builder customerView(View customerView) {
            this.customerView = customerView;
            return this;
        }

        @Override
        public OtherDialog build() {
            return new OtherDialog(this);
        }

    }

}
