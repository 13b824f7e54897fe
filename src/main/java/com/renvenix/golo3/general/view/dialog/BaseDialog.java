/*
 * Provides the shared base for the app's dialogs. It sizes the window to four fifths of the screen
 * width, with height wrapping content, and skips showing once the owning Activity is finishing. It
 * also hides the soft keyboard before every dismissal. Its abstract Builder collects content,
 * button labels with parallel colors, cancel flags and a click callback, and each subclass reads
 * these in its own onCreate after build() creates it. When onShow runs, it focuses an EditText
 * that has focus, moves the cursor to the end, opens the keyboard through DiagUtils and then
 * forwards to showListener if one is set.
 */
package com.renvenix.golo3.general.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.renvenix.golo3.general.R;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 对话框基础类
 *
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener {

    /**
     * onShow calls this after showInput() and skips it while it is null.
     */
    private DialogInterface.OnShowListener showListener;
    /**
     * show() casts this to Activity, so dialogs must be built with an Activity context.
     */
    protected Context context;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }
    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); //获取当前窗口属性

        // Example: a 1080 px wide screen gives 1080 / 5.0 * 4 = 864 px.
        layoutParams.width = (int) (WindowUtils.getScreenWidthAndHeight()[0] / 5.0f * 4);  // 宽度为屏幕宽度4/5

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容

        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // Adding a window for a finishing Activity can fail, so in that case the call does
        // nothing.
        if(!((Activity)context).isFinishing()){
            super.show();
        }
    }

    protected void showInput(){
        // Nothing happens when no view has focus or when the focused view is not an EditText.
        View view = getWindow().getDecorView().findFocus();
        if(view == null) return;

        if(view instanceof EditText){

            EditText editText = (EditText) view;

            // Puts the cursor after the last character, so typing appends to the existing text.
            editText.setSelection(editText.getText().toString().length());
            DiagUtils.showKeyboard(view,context);
        }
    }

    @Override
    public void dismiss() {

        //隐藏软键盘
        View view;
        // Falls back to the decor view when nothing is focused, since hiding the keyboard only
        // needs a view attached to this window.
        if(getCurrentFocus() != null){
            view = getCurrentFocus();
        }else {
            view = Objects.requireNonNull(getWindow()).getDecorView();
        }

        // Runs before super.dismiss() while the window token still exists, because
        // DiagUtils.hideKeyboard does nothing when the token is null.
        DiagUtils.hideKeyboard(view,context);

        super.dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        showInput();
        DialogInterface.OnShowListener showListener = this.showListener;
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    /**
     * index is the button's position in the builder's button list, starting at 0. When a callback
     * is set, TipDialog and TipDialog1 do not dismiss on their own, so the callback must close the
     * dialog if that is wanted.
     */
    public interface BtnCallBack{
        void btnClick(BaseDialog baseDialog, int index,View v);
    }

    public abstract static class Builder<T extends BaseDialog>{
        protected Context context;
        protected SpannableStringBuilder spannableStringBuilder;
        protected String content;
        protected View contentView;
        /**
         * buttonTexts and buttonTextColors are parallel lists: each builder method that adds a
         * text adds its color at the same index, and the dialogs read both by the same index.
         */
        protected List<String> buttonTexts;
        protected List<Integer> buttonTextColors;
        protected boolean cancel;//是否可取消
        protected boolean canceledOnTouchOutside;//外部点击是否可取消
        protected BtnCallBack btnCallBack;
        protected int btnTextWhite;
        protected int btnTextGray;

        public Builder(Context context) {
            this.context = context;
            buttonTexts = new ArrayList<>();
            buttonTextColors = new ArrayList<>();
            // These are the default colors used by buttonText(); btnTextGray goes to the first of
            // several buttons.
            btnTextWhite = WindowUtils.getColor(R.color.color_white);
            btnTextGray = WindowUtils.getColor(R.color.color_008D7B);
        }

        //设置dialog显示的内容
        public Builder<T> content(@StringRes int id){
            return content(context.getString(id));
        }

        /**
         * The three content setters exclude one another, because each clears the other two, so the
         * last one called wins.
         */
        public Builder<T> content(String content){
            this.content = content;
            spannableStringBuilder = null;
            contentView = null;
            return this;
        }

        public Builder<T> content(SpannableStringBuilder spannableStringBuilder){
            this.spannableStringBuilder = spannableStringBuilder;
            content = null;
            contentView = null;
            return this;
        }

        //设置按钮文本
        public Builder<T> buttonText(@StringRes int... id){
            int i=0;
            // Each call picks colors from its own argument count. buttonText(a, b) adds
            // [btnTextGray, btnTextWhite], and buttonText(a) adds [btnTextWhite]. A second call
            // appends and does not replace.
            for (int s : id) {
                buttonTexts.add(context.getString(s));
                if(i==0){
                    //如果按钮有两个，则第一个按钮变灰，第二个按钮高亮
                    if(id.length>1){
                        buttonTextColors.add(btnTextGray);
                    }else{
                        //一个按钮高亮
                        buttonTextColors.add(btnTextWhite);
                    }
                }else{
                    buttonTextColors.add(btnTextWhite);
                }
                i++;
            }

            return this;
        }

        /**
         * Adds one button with an explicit color, so the two lists stay aligned.
         */
        public Builder<T> buttonTextColor(@StringRes int id,@ColorInt int color){
            buttonTexts.add(context.getString(id));
            buttonTextColors.add(color);
            return this;
        }

        public Builder<T> contentView(@LayoutRes int layoutID){
            // The layout is inflated with a null parent, so layout_ attributes on its root are not
            // applied; TipDialog adds it with its own wrap-content params.
            return contentView(LayoutInflater.from(context).inflate(layoutID,null));
        }

        public Builder<T> contentView(View view){
            this.contentView = view;
            content = null;
            spannableStringBuilder = null;
            return this;
        }

        public Builder<T> buttonClick(BtnCallBack btnCallBack){
            this.btnCallBack = btnCallBack;
            return this;
        }

        /**
         * Both cancel flags default to false, so a built dialog ignores back presses and outside
         * touches unless they are set.
         */
        public Builder<T> cancelable(boolean cancel){
            this.cancel = cancel;
            return this;
        }

        public Builder<T> canceledOnTouchOutside(boolean canceled){
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public abstract T build();
    }

}
