/*
 * A centered dialog that back presses and outside taps cannot cancel, showing two score counts,
 * each colored orange and resized within its sentence. The counts and the button callback must be
 * set through the setters before the dialog is first created, since onCreate reads them once while
 * building the view.
 */
package com.velneria.activity.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.DialogSignInGetScoreLayoutBinding;
import com.renvenix.golo3.general.tools.DrawableUtils;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.dialog.BaseDialog;

public class SignInScoreDialog extends BaseDialog {
    private DialogSignInGetScoreLayoutBinding binding;
    private Runnable mRunnable;
    private float dayGetCount;
    private float netGetCount;

    public SignInScoreDialog(Context context) {
        super(context, R.style.MyDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dialog_sign_in_get_score_layout,null,false);
        float radius = WindowUtils.getDip(R.dimen.dp_12);
        DrawableUtils.setRectangleGradient(binding.bgLayout,new float[]{radius},-1);
        DrawableUtils.setRectangleGradient4HalfRadius(binding.knowText, Color.parseColor("#FEC91D"));
        // The button only runs the supplied callback and does not dismiss the dialog itself, so
        // closing it is up to the callback.
        binding.knowText.setOnClickListener(v->{
            if(mRunnable!=null){
                mRunnable.run();
            }
        });
        // Each count is formatted into its string resource, and String.valueOf of the count is the
        // text passed for styling, for example "12.0" for a count of 12.
        String string = WindowUtils.getStr(R.string.pre_day_get_score, dayGetCount);
        setSpan(binding.getHowMatchScoreText,string,dayGetCount,WindowUtils.getSp(R.dimen.sp_30));
        String string2 = WindowUtils.getStr(R.string.pre_next_get_score, netGetCount);
        setSpan(binding.nextGetHowMatchScoreText,string2,netGetCount,WindowUtils.getSp(com.chad.library.R.dimen.sp_14));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
    }

    /**
     * Applies the color span and then the size span to the same substring and sets the built text
     * on textView.
     */
    private void setSpan(TextView textView, String text, float dayGetCount,float sp) {
        SpannableText spannableText = new SpannableText(text)
                .getColorSpannable(Color.parseColor("#FB7409"),String.valueOf(dayGetCount))
                .getSizeSpannable(sp,String.valueOf(dayGetCount));
        textView.setText(spannableText.builder());
    }

    public void setDayCount(float dayGetCount){
        this.dayGetCount = dayGetCount;
    }

    public void setNextCount(float netGetCount){
        this.netGetCount = netGetCount;
    }

    public void setIKnowCall(Runnable runnable){
        this.mRunnable = runnable;
    }

    /**
     * binding is assigned only in onCreate, so this returns a view only after the dialog has been
     * created.
     */
    public View getView(){
        return binding.getRoot();
    }
}
