/*
 * Builds a centered prompt dialog like TipDialog, but with an optional title where TipDialog has
 * the image. onCreate inflates tip_diag_layout1 and reveals the title, text, spannable text or
 * custom view only when the builder supplied it. It then adds a button row built from the parallel
 * text and color lists. Clicks go to btnCallBack with the button index, or dismiss the dialog when
 * no callback is set. Cancel flags are applied and the layout is set as content last.
 */
package com.renvenix.golo3.general.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.databinding.TipDiagLayout1Binding;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;

/**
 * 提示按钮弹出框
 *
 */
public class TipDialog1 extends BaseDialog {

    private final TipDialog1.Builder builder; //创建dialog样式的类
    private TipDiagLayout1Binding binding;

    private TipDialog1(TipDialog1.Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);

        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.tip_diag_layout1, null, false);

        //是否设置标题
        if ( !StringUtils.isEmpty(builder.title) ) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(builder.title);
        }

        //是否要设置内容
        if ( !StringUtils.isEmpty(builder.content) ) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(builder.content);
        }

        // Spannable content gets LinkMovementMethod so clickable spans react. The builder clears
        // the String content when this is set, so at most one of these two branches fills the
        // text.
        if (builder.spannableStringBuilder != null) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(builder.spannableStringBuilder);
            binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }


        // The custom view keeps a wrap-content size and can have only one parent, so it can be
        // placed in only one dialog.
        if (builder.contentView != null) {
            binding.contentView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.contentView.addView(builder.contentView, params);
        }

        //如果有按钮内容，则设置按钮内容
        if (builder.buttonTexts != null && builder.buttonTexts.size() > 0) {
            binding.buttonsLayout.setVisibility(View.VISIBLE);
            int buttonSize = builder.buttonTexts.size();

            // The size is set in pixels through COMPLEX_UNIT_PX, so it is not scaled again.
            float buttonTextSizePx = WindowUtils.getSp(R.dimen.sp_16);

            //如果按钮数量为1,则创建一个文本
            if(buttonSize == 1){
                TextView buttonText = new TextView(builder.context);
                buttonText.setTextColor(builder.buttonTextColors.get(0));
                buttonText.setText(builder.buttonTexts.get(0));
                buttonText.setGravity(Gravity.CENTER);
                buttonText.setBackgroundResource(R.drawable.six_green_corners_selector);
                buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizePx);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                binding.buttonsLayout.addView(buttonText, params);

                // The index is always 0 here. Without a callback, super.dismiss() goes through
                // BaseDialog.dismiss() and hides the keyboard first.
                buttonText.setOnClickListener(v -> {
                    // 按钮点击事件接口回调
                    if (builder.btnCallBack != null) builder.btnCallBack.btnClick(TipDialog1.this, 0, v);
                    else super.dismiss();
                });

            }else {
                // Several buttons split the row by weight 1 at width 0. From the second button on,
                // each gets a 12 dp left margin, and only the first gets the gray background.
                for (int i = 0; i < buttonSize; i++) {
                    TextView textView = new TextView(builder.context);
                    textView.setTextColor(builder.buttonTextColors.get(i));
                    textView.setText(builder.buttonTexts.get(i));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizePx);
                    textView.setGravity(Gravity.CENTER);
                    if (i == 0) {
                        textView.setBackgroundResource(R.drawable.six_gray_corners_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.six_green_corners_selector);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    if (i != 0) params.leftMargin = (int) WindowUtils.getDip(R.dimen.dp_12);
                    binding.buttonsLayout.addView(textView, params);

                    // The listener reads the index back from the tag of the clicked view.
                    textView.setTag(i);

                    textView.setOnClickListener(v -> {
                        // 按钮点击事件接口回调
                        int index = (int) v.getTag();
                        if (builder.btnCallBack != null)
                            builder.btnCallBack.btnClick(TipDialog1.this, index, v);
                        else super.dismiss();
                    });
                }
            }
        }

        // Read once in onCreate, so later changes to the builder do not reach a dialog that
        // already exists.
        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        setContentView(binding.getRoot());
    }
    @Override
    public void onShow(DialogInterface dialog) {

    }


    public static class Builder extends BaseDialog.Builder<TipDialog1> {

        /**
         * 标题
         */
        private String title;

        public Builder(Context context) {
            super(context);
        }

        /**
         * 标题
         */
        public TipDialog1.Builder title(@StringRes int id) {
            return title(context.getString(id));
        }

        /**
         * 标题
         */
        public TipDialog1.Builder title(String title) {
            // A later call replaces the earlier title.
            this.title = title;
            return this;
        }

        @Override
        public TipDialog1 build() {
            return new TipDialog1(this);
        }

    }
}
