/*
 * Builds a centered dialog like TipDialog, but with an optional title and per-button text colors
 * instead of an image. TipDialog1.Builder adds the title to the shared settings; onCreate reads
 * the builder, inflates tip_diag_layout1 through data binding, shows the title and either text or
 * custom content, then creates the button row. A click passes the dialog, the button's index and
 * the clicked view to the builder's BtnCallBack, or dismisses the dialog when none is set.
 */
package com.renvenix.golo3.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.TipDiagLayout1Binding;
import com.renvenix.golo3.tools.StringUtils;

public class TipDialog1 extends BaseDialog{
    private TipDiagLayout1Binding binding;
    private Builder builder;
    private TipDialog1(Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder=builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context),R.layout.tip_diag_layout1,null,false);
        // The title row is shown only for a non-empty title.
        if(!StringUtils.isEmpty(builder.title)){
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(builder.title);
        }
        // Text content wins: the custom view is added only when content is empty.
        if(!StringUtils.isEmpty(builder.content)){
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(builder.content);
        } else if(builder.contentView!=null){
            binding.contentView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Debug log of the new params' left margin under the tag "left".
            Log.d("left","left:"+params.leftMargin);
            binding.contentView.addView(builder.contentView,params);
        }
        if(builder.buttonTexts!=null&&builder.buttonTexts.size()>0){
            binding.buttonsLayout.setVisibility(View.VISIBLE);
            int size = builder.buttonTexts.size();
            int text_size = builder.context.getResources().getDimensionPixelSize(R.dimen.sp_16);
            if(size==1){
                TextView textView = new TextView(builder.context);
                // Colors are read at the same index as the texts, which the base builder keeps in
                // step.
                textView.setTextColor(builder.buttonTextColors.get(0));
                textView.setText(builder.buttonTexts.get(0));
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.tip_diag_bottom_btn_bg);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                binding.buttonsLayout.addView(textView, params);
                // With a callback the dialog stays open unless the callback dismisses it.
                textView.setOnClickListener((view)->{
                    if(builder.btnCallBack!=null){
                        builder.btnCallBack.btnClick(TipDialog1.this,0,view);
                    }else {
                        dismiss();
                    }
                });
            }else{
                int textColor = Color.parseColor("#F2F2F2");
                for(int i=0;i<size;i++){
                    TextView textView = new TextView(builder.context);
                    textView.setTextColor(builder.buttonTextColors.get(i));
                    textView.setText(builder.buttonTexts.get(i));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                    textView.setGravity(Gravity.CENTER);
                    // Outer buttons get corner backgrounds and inner ones a flat fill; for three
                    // buttons index 0 is left, 1 flat and 2 right.
                    if(i==0){
                        textView.setBackgroundResource(R.drawable.tip_diag_left_bottom_btn_bg);
                    }else if(i==size-1){
                        textView.setBackgroundResource(R.drawable.tip_diag_right_bottom_btn_bg);
                    }else{
                        textView.setBackgroundColor(textColor);
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Zero width with weight 1 splits the row evenly.
                    params.weight=1;
                    binding.buttonsLayout.addView(textView, params);
                    // The tag carries the index to the click handler as btnPos.
                    textView.setTag(i);
                    textView.setOnClickListener((view)->{
                        if(builder.btnCallBack!=null){
                            builder.btnCallBack.btnClick(TipDialog1.this,(int)view.getTag(),view);
                        }else {
                            dismiss();
                        }
                    });
                }
            }

        }
        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setContentView(binding.getRoot());
    }
    /**
     * Valid only after onCreate, since binding is set there.
     */
    @Override
    public View getView() {
        return binding.getRoot();
    }

    /**
     * Replaces the base forwarding to the show listener with no action.
     */
    @Override
    public void onShow(DialogInterface dialog) {

    }

    public static class Builder extends BaseDialog.Builder<TipDialog1>{
        private String title;
        public Builder(Context context) {
            super(context);
        }
        /**
         * Resolves the resource with the builder's context and stores it as title(String) does.
         */
        public Builder title(@StringRes int resId) {
            return title(context.getString(resId));
        }
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public TipDialog1 build() {
            return new TipDialog1(this);
        }
    }
}
