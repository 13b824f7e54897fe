/*
 * Builds a dialog that cannot be dismissed by the back key or an outside touch, from one of two
 * layouts chosen by screen orientation. The dialog's width is half the screen in landscape and the
 * full screen in portrait. Its buttons, title, message, checkbox and checkbox label are handed out
 * through getters, so callers set texts and click handlers themselves and close the dialog from
 * code.
 */
package com.renvenix.golo3.general.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.golo3.general.R;

/**
 * 带有一个多选框的Dialog
 */
public class CheckBoxNotifyDialog extends Dialog {
    /**
     * 确定Button
     */
    private Button ok;
    /**
     * 取消Button
     */
    private Button mBtnCancel;
    /**
     * 显示标题*
     */
    private TextView title;
    /**
     * 显示正文
     */
    private TextView message;
    /**
     * 多选框部件
     */
    private CheckBox childBox;
    /**
     * 提示文本显示
     */
    private TextView noShow;

    /**
     * 构造函数
     */
    public CheckBoxNotifyDialog(Context context) {
        super(context, R.style.dialog_normal_Dim);
        Log.v("CheckBoxNotifyDialog", "CheckBoxNotifyDialog:" + context);
        View inflate = null;
        // Landscape and portrait each inflate their own layout, without a parent.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            inflate = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox_notify_layout_land, null);
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            inflate = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox_notify_layout, null);
        }
        // Both layouts must contain every one of these ids, because the lookups run on whichever
        // tree was inflated.
        ok = inflate.findViewById(R.id.confirm_ok);
        mBtnCancel = inflate.findViewById(R.id.btn_cancel);
        title = inflate.findViewById(R.id.title);
        message = inflate.findViewById(R.id.content);
        childBox = inflate.findViewById(R.id.childBox);
        noShow = inflate.findViewById(R.id.no_show);
        setContentView(inflate);
        // Together these calls leave dismissal to the caller, for example inside handlers attached
        // to the buttons returned by the getters.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display's pixel size is the basis for the window width set below.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // On a 1920px-wide landscape display the dialog becomes 960px wide, while in portrait
            // it takes the full width.
            params.width = displayMetrics.widthPixels / 2;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = displayMetrics.widthPixels;
        }
        // The width change takes effect only once the modified attributes are written back to the
        // window.
        getWindow().setAttributes(params);
    }

    /**
     * 获取确定Button*
     */
    public Button getOkButton() {
        // No click listeners are attached here, so the buttons do nothing until the caller adds
        // some.
        return ok;
    }

    /**
     * 获取取消Button*
     */
    public Button getCancelButton() {
        return mBtnCancel;
    }

    /**
     * 获取标题*
     */
    public TextView getTitle() {
        return title;
    }

    /**
     * 获取内容*
     */
    public TextView getMessage() {
        return message;
    }

    /**
     * 获取多选按钮文字*
     */
    public TextView getNoShow() {
        return noShow;
    }

    /**
     * 获取多选按钮*
     */
    public CheckBox getCheckBox() {
        return childBox;
    }
}
