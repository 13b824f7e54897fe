/*
 * Builds a centered tip dialog from a TipDialog.Builder: an optional image, either a text message
 * or a custom content view, and a row of buttons made from the builder's button texts. The builder
 * is kept by reference and read only in onCreate, which inflates the layout through data binding
 * and sets it as content last. A button click goes to the builder's BtnCallBack with the button's
 * index, or dismisses the dialog when no callback was given.
 */
package com.renvenix.golo3.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.TipDiagLayoutBinding;
import com.renvenix.golo3.tools.StringUtils;

/**
 * 指引提示Dialog
 */
public class TipDialog extends BaseDialog {
    private TipDiagLayoutBinding binding;
    private Builder builder;
    private TipDialog(Builder builder) {
        super(builder.context, R.style.MyDialog2);
        this.builder=builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // Inflated without a parent and attached by setContentView at the end; binding stays null
        // until the dialog is first created.
        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.context),R.layout.tip_diag_layout,null,false);
        // A drawable of 0 means no image: the view is hidden and no resource is set.
        binding.image.setVisibility(builder.drawable==0?View.GONE:View.VISIBLE);
        if(builder.drawable!=0){
            binding.image.setImageResource(builder.drawable);
        }
        // Text content wins: the custom view is added only when content is empty by
        // StringUtils.isEmpty.
        if(!StringUtils.isEmpty(builder.content)){
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(builder.content);
        } else if(builder.contentView!=null){
            binding.contentView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            binding.contentView.addView(builder.contentView,params);
        }
        if(builder.buttonTexts!=null&&builder.buttonTexts.size()>0){
            binding.buttonsLayout.setVisibility(View.VISIBLE);
            int size = builder.buttonTexts.size();
            // Every button here uses this fixed color; the builder's buttonTextColors are not read
            // by this dialog.
            int color = ContextCompat.getColor(builder.context, R.color.color_333333);
            int text_size = builder.context.getResources().getDimensionPixelSize(R.dimen.sp_16);
            // A single button fills the row and gets the full-width bottom background.
            if(size==1){
                TextView textView = new TextView(builder.context);
                textView.setText(builder.buttonTexts.get(0));
                textView.setTextColor(color);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.tip_diag_bottom_btn_bg);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                binding.buttonsLayout.addView(textView, params);
                 // With a callback the dialog stays open unless the callback dismisses it; without
                 // one a click only dismisses.
                 textView.setOnClickListener((view)->{
                         if(builder.btnCallBack!=null){
                             builder.btnCallBack.btnClick(TipDialog.this,0,view);
                         }else {
                             dismiss();
                         }
                 });
            }else{
                int textColor = Color.parseColor("#F2F2F2");
                for(int i=0;i<size;i++){
                    TextView textView = new TextView(builder.context);
                    textView.setText(builder.buttonTexts.get(i));
                    textView.setTextColor(color);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
                    textView.setGravity(Gravity.CENTER);
                    // Outer buttons get the left and right corner backgrounds and inner ones a
                    // flat fill; for three buttons index 0 is left, 1 flat and 2 right, while two
                    // buttons have no inner one.
                    if(i==0){
                        textView.setBackgroundResource(R.drawable.tip_diag_left_bottom_btn_bg);
                    }else if(i==size-1){
                        textView.setBackgroundResource(R.drawable.tip_diag_right_bottom_btn_bg);
                    }else{
                        textView.setBackgroundColor(textColor);
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Zero width with weight 1 splits the row evenly among the buttons.
                    params.weight=1;
                    binding.buttonsLayout.addView(textView, params);
                    // The index is stored as the tag and read back in the click handler as btnPos.
                    textView.setTag(i);
                    textView.setOnClickListener((view)->{
                        if(builder.btnCallBack!=null){
                            builder.btnCallBack.btnClick(TipDialog.this,(int)view.getTag(),view);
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
     * Returns the view given to the builder, or null when none was set.
     */
    public View getCustomView(){
        return builder.contentView;
    }
    public void setBtnText(int pos,@StringRes int stringRes){
        setBtnText(pos,builder.context.getString(stringRes));
    }
    /**
     * pos is a child index of the button row, which holds only buttons, so it equals btnPos;
     * binding must exist, so onCreate must have run, and pos must be below the button count.
     */
    public void setBtnText(int pos,String content){
        ((TextView)binding.buttonsLayout.getChildAt(pos)).setText(content);
    }
    @Override
    public View getView() {
        return binding.getRoot();
    }

    /**
     * Adds an optional drawable resource; each build() call makes a new dialog sharing this
     * builder.
     */
    public static class Builder extends BaseDialog.Builder<TipDialog>{
        private int drawable;

        public Builder(Context context) {
            super(context);
        }

        public Builder drawable(@DrawableRes int drawable){
            this.drawable=drawable;
            return this;
        }

        @Override
        public TipDialog build() {
            return new TipDialog(this);
        }
    }
    /**
     * Replaces the base forwarding to the show listener with no action.
     */
    @Override
    public void onShow(DialogInterface dialog) {

    }
}
