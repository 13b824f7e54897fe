/*
 * Builds a centered prompt dialog from its Builder: an optional image, text or spannable content
 * or a custom view, and a row of buttons created at runtime from the builder's parallel text and
 * color lists. onCreate fills tip_diag_layout, shows only the sections that were configured, and
 * sets the layout as content last. A button click goes to btnCallBack with the button's index, or
 * dismisses the dialog when no callback is set. setBtnText relabels an existing button after
 * creation.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.databinding.TipDiagLayoutBinding;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;

/**
 * 提示按钮弹出框
 *
 */
public class TipDialog extends BaseDialog {

    private final TipDialog.Builder builder; //创建dialog样式的类
    private TipDiagLayoutBinding binding;

    private TipDialog(TipDialog.Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);

        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context), R.layout.tip_diag_layout, null, false);


        //是否设置图片
        binding.image.setVisibility(builder.drawable == 0 ? View.GONE : View.VISIBLE);
        // 0 is the builder's default and is never a valid resource id, so it means no image.
        if (builder.drawable != 0) {
            binding.image.setImageResource(builder.drawable);
        }


        //是否要设置内容
        if (!StringUtils.isEmpty(builder.content)) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(builder.content);
        }

        // LinkMovementMethod makes ClickableSpans in the text respond to taps; plain String
        // content does not get it.
        if (builder.spannableStringBuilder != null) {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(builder.spannableStringBuilder);
            binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }


        if (builder.contentView != null) {
            binding.contentView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The view keeps a wrap-content size. A view can have only one parent, so a builder
            // holding a view should build only one dialog.
            binding.contentView.addView(builder.contentView, params);
        }


        //如果有按钮内容，则设置按钮内容
        if (builder.buttonTexts != null && builder.buttonTexts.size() > 0) {
            binding.buttonsLayout.setVisibility(View.VISIBLE);
            int buttonSize = builder.buttonTexts.size();

            // Applied as raw pixels through COMPLEX_UNIT_PX, so the value from WindowUtils.getSp
            // is not scaled a second time.
            float buttonTextSizePx = WindowUtils.getSp(R.dimen.sp_16);

            //如果按钮数量为1,则创建一个文本
            if (buttonSize == 1) {
                TextView buttonText = new TextView(builder.context);
                buttonText.setText(builder.buttonTexts.get(0));
                buttonText.setTextColor(builder.buttonTextColors.get(0));
                buttonText.setGravity(Gravity.CENTER);
                buttonText.setBackgroundResource(R.drawable.six_green_corners_selector);
                buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizePx);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                binding.buttonsLayout.addView(buttonText, params);

                // super.dismiss() inside the lambda calls BaseDialog.dismiss(), so the keyboard is
                // still hidden. With a callback set, the dialog stays open unless the callback
                // dismisses it.
                buttonText.setOnClickListener(v -> {
                    //按钮点击事件接口回调
                    if (builder.btnCallBack != null) builder.btnCallBack.btnClick(TipDialog.this, 0, v);
                    else super.dismiss();
                });

            } else {
                // Each button gets width 0 and weight 1, so the buttons split the row equally
                // after the 12 dp gaps placed before every button but the first.
                for (int i = 0; i < buttonSize; i++) {
                    TextView textView = new TextView(builder.context);
                    textView.setText(builder.buttonTexts.get(i));
                    textView.setTextColor(builder.buttonTextColors.get(i));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizePx);
                    textView.setGravity(Gravity.CENTER);
                    // The first button gets the gray background and the rest get green, matching
                    // the gray/white text colors that buttonText() assigns.
                    if (i == 0) {
                        textView.setBackgroundResource(R.drawable.six_gray_corners_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.six_green_corners_selector);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    if (i != 0) {
                        params.leftMargin = (int) WindowUtils.getDip(R.dimen.dp_12);
                    }
                    binding.buttonsLayout.addView(textView, params);

                    // The shared listener reads the index back from the clicked view's tag.
                    textView.setTag(i);

                    textView.setOnClickListener(v -> {
                        //按钮点击事件接口回调
                        int index = (int)v.getTag();
                        if (builder.btnCallBack != null) builder.btnCallBack.btnClick(TipDialog.this, index, v);
                        else super.dismiss();
                    });
                }

            }
        }

        // These are read only in onCreate, so changing the builder later does not reach a dialog
        // that is already created.
        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        setContentView(binding.getRoot());
    }

    /**
     * Returns the builder's content view, or null when the content was text.
     */
    public View getCustomView() {
        return builder.contentView;
    }

    //设置按钮文本
    public void setBtnText(int index,@StringRes int btnTextId){
        setBtnText(index,builder.context.getString(btnTextId));
    }
    /**
     * binding exists only after onCreate. index is a child position in buttonsLayout, which
     * matches the button's list index when the layout holds only these buttons.
     */
    public void setBtnText(int index,String btnText){
        ((TextView)binding.buttonsLayout.getChildAt(index)).setText(btnText);
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    public static class Builder extends BaseDialog.Builder<TipDialog> {

        /**
         * 提示图片
         */
        private int drawable;

        public Builder(Context context) {
            super(context);
        }

        /**
         * 提示图片
         */
        public TipDialog.Builder drawable(@DrawableRes int drawable) {
            // Leaving this at 0 keeps the image hidden.
            this.drawable = drawable;
            return this;
        }

        @Override
        public TipDialog build() {
            return new TipDialog(this);
        }


    }
}
