/*
 * Shows a centered loading box, half the screen wide, whose only content is the builder's
 * loadText, inflated from loading_diag_layout through data binding. Of the shared builder fields
 * it reads only the two cancel flags; button, content and callback settings have no effect here.
 * onShow is overridden with an empty body, so the base keyboard and listener handling does not run
 * for this dialog.
 */
package com.renvenix.golo3.general.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.databinding.LoadingDiagLayoutBinding;
import com.renvenix.golo3.general.tools.WindowUtils;

/**
 * 数据加载时的展示框
 *
 */
public class LoadingDialog extends BaseDialog {

    private final LoadingDialog.Builder builder; //创建dialog样式的类
    private LoadingDiagLayoutBinding binding;

    private LoadingDialog(LoadingDialog.Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); //获取当前窗口属性

        // Replaces the 4/5 width that super.onStart() set; a 1080 px screen gives 540 px.
        layoutParams.width = (int) (WindowUtils.getScreenWidthAndHeight()[0] / 2.0f);  // 宽度为屏幕宽度1/2

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容

        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);

        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // Uses the base class's context; the root is inflated without a parent and becomes the
        // whole content view below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_diag_layout, null, false);

        // A null loadText leaves the text view empty.
        binding.contentText.setText(builder.loadText);

        setContentView(binding.getRoot());
    }

    /**
     * Works only after onCreate has run, since binding is null until then.
     */
    public View getCustomView() {
        return binding.getRoot();
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    public static class Builder extends BaseDialog.Builder<LoadingDialog> {

        /**
         * 加载时候的内容
         */
        private String loadText;

        public Builder(Context context) {
            super(context);
        }

        /**
         * 加载时候的内容
         */
        public LoadingDialog.Builder loadText(String loadText) {
            this.loadText = loadText;
            return this;
        }

        @Override
        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }
}
