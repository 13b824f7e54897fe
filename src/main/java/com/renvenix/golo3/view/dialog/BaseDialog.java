/*
 * Provides the base for the app's custom dialogs and an abstract fluent builder that collects
 * their settings. A subclass is created by its Builder's build(), reads the builder's fields when
 * the dialog is created, and must supply getView(). On start the window width is set to four
 * fifths of the first element returned by WindowUtils.getScreenWidthAndHeight(), with wrap-content
 * height. show() does nothing while the host Activity is finishing, and dismiss() hides the soft
 * keyboard through DiagUtils before closing.
 */
package com.renvenix.golo3.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.tools.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义dialog的基类
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener {
    /**
     * show() casts this to Activity, so dialogs must be built with an Activity context or showing
     * throws ClassCastException.
     */
    protected Context context;
    private DialogInterface.OnShowListener showListener;
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Reapplied on every start; for example a first element of 1080 gives 1080 / 5f * 4 =
        // 864.0, truncated to 864 pixels.
        layoutParams.width = (int) (WindowUtils.getScreenWidthAndHeight()[0] / 5f * 4);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void show() {
        if(!((Activity)context).isFinishing()){
            super.show();
        }

    }

    /**
     * Opens the keyboard only when the focused descendant of the given view is an EditText; a null
     * view or any other focus owner is ignored.
     */
    protected void showInput(View view) {
        if (view == null) {
            return;
        }

        // 判断当前Window的子控件是否有获取焦点的EditText
        View focusView = view.findFocus();
        if (focusView instanceof EditText) {
            DiagUtils.showKeyboard((EditText) focusView, context);
        }
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss() so the dialog's window token is still attached when the
        // input method is asked to close.
        DiagUtils.hideKeyboard(this, context);
        super.dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if(showListener!=null){
            showListener.onShow(dialog);
        }
    }

    /**
     * DiagUtils.hideKeyboard uses this view's window token when nothing in the dialog has focus.
     */
    public abstract View getView();

    /**
     * The shown subclasses call this instead of dismissing, so an implementation must dismiss the
     * dialog itself if it should close.
     */
    public interface BtnCallBack {

        /**
         * Dialog按钮点击后回掉的方法
         * @param dialog 要显示Dialog
         * @param btnPos 点击的按钮的位置
         * @param btn 点击的按钮
         */
        void btnClick(final BaseDialog dialog, final int btnPos, final View btn);
    }
    /**
     * The shown subclasses keep the builder by reference and read these fields in onCreate, not at
     * build() time.
     */
    public abstract static class Builder<T extends BaseDialog> {

        protected boolean cancel = false;
        protected boolean canceledOnTouchOutside = false;
        /**
         * buttonTexts and buttonTextColors are parallel lists: every add puts one entry in each,
         * so index i of one matches index i of the other.
         */
        protected List<Integer> buttonTextColors;
        protected Context context;
        /**
         * 内容
         */
        protected String content;
        protected View contentView;
        protected int btnDefaultColor;
        protected List<String> buttonTexts;
        protected BtnCallBack btnCallBack;
        public Builder(Context context) {
            this.context = context;
            buttonTexts = new ArrayList<>();
            buttonTextColors = new ArrayList<>();
            btnDefaultColor = ContextCompat.getColor(context, R.color.color_333333);
        }

        public Builder<T> content(int resId) {
            return content(context.getString(resId));
        }


        public Builder<T> content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Appends each resolved string in argument order with the default color; further calls add
         * more buttons rather than replacing them.
         */
        public Builder<T> buttonText(@StringRes int... resId) {
            for (int i : resId) {
                buttonTexts.add(context.getString(i));
                buttonTextColors.add(btnDefaultColor);
            }
            return this;
        }
        /**
         * Adds one button with its own color, keeping both lists the same length.
         */
        public Builder<T> buttonTextColor(@StringRes int resId, int color) {
            buttonTexts.add(context.getString(resId));
            buttonTextColors.add(color);
            return this;
        }
        public Builder<T> contentView(@LayoutRes int res) {
            // Inflated without a parent, so the layout root's own layout params are dropped; the
            // dialog attaches it with its own params.
            return contentView(LayoutInflater.from(context).inflate(res, null));
        }
        public Builder<T> contentView(View view) {
            contentView = view;
            return this;
        }

        public Builder<T> buttonClick(BtnCallBack btnCallBack) {
            this.btnCallBack = btnCallBack;
            return this;
        }

        public Builder<T> cancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }
        public Builder<T> canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public abstract  T build();
    }

}
