/*
 * A ProgressDialog that the user cannot cancel. setMessage(int) resolves the string resource
 * through the dialog's own context, and isShow just reports isShowing.
 */
package com.renvenix.golo3.car.bluetooth.activity;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待提示框：显示一条消息和转圈进度
 */
public class DiagAlertDialog extends ProgressDialog {

	public DiagAlertDialog(Context context) {
		super(context);
		setCancelable(false);
	}

	public void setMessage(int resId) {
		setMessage(getContext().getString(resId));
	}

	public boolean isShow() {
		return isShowing();
	}
}
