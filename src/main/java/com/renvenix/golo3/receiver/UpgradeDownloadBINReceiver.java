/*
 * Shows a progress dialog while a BIN upgrade file downloads and updates it from three broadcast
 * actions: progress, error and completion. The first broadcast builds the dialog lazily from the
 * receiving Context, which is cast to Activity. Progress moves the bar and the percentage text.
 * Error reveals the failure text and the cancel button, then unregisters. Completion fills the
 * bar, closes the dialog, unregisters, reports the serial and version numbers through
 * ConnectorTool and finishes the activity of the Context's class. The static isRegister flag,
 * which is never changed here, gates both unregister calls.
 */
package com.renvenix.golo3.receiver;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.connector.interfaces.ConnectorManagerInterface;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.utils.ConnectorTool;

/**
 * 下载升级结果接收器
 */
public class UpgradeDownloadBINReceiver extends BroadcastReceiver implements View.OnClickListener {

	/**
	 * 软件升级完成广播
	 */
	public static final String DOWNLOADBIN_UPGRADE_COMPLETE  = "com.golo3.action.DownloadBin_Upgrade_Complete";
	/**
	 * 软件升级失败广播
	 */
	public static final String DOWNLOADBIN_UPGRADE_ERROR  = "com.golo3.action.DownloadBin_Upgrade_Error";
	/**
	 * 软件升级进度广播
	 */
	public static final String DOWNLOADBIN_UPGRADE_PROGRESS  = "com.golo3.action.DownloadBin_Upgrade_Progress";
	/**
	 * 是否已经注册广播
	 */
	public static boolean isRegister = false;
	/**
	 * 升级进度提示框
	 */
	private Dialog dialog;
	/**
	 * 进度条
	 */
	private ProgressBar mProgressBar;
	/**
	 * 升级提示语
	 */
	private TextView tvDialogTitle;
	/**
	 * 升级失败提示语
	 */
	private TextView tvError;
	/**
	 * 升级进度百分比
	 */
	private TextView progressText;
	/**
	 * 取消按钮
	 */
	private Button btnDialogCancel;

	/**
	 * 升级设备的序列号与版本号
	 */
	private String serialNo;
	private String versionNo;

	/**
	 * Keeps the device serial and version numbers only so they can be reported on completion.
	 * Neither value is checked for null.
	 */
	public UpgradeDownloadBINReceiver(String serialNo, String versionNo) {
		this.serialNo = serialNo;
		this.versionNo = versionNo;
	}

	/**初始下载软件的提示框*/
	private void initDownDialog(Context context) {
		// Builds the dialog at most once. Later broadcasts reuse the same views.
		if(null == dialog) {
			dialog = new Dialog(context);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							// Consumes the first Back press so it cannot close the dialog.
							// Repeated key events from a held key return false and are passed on.
							if (event.getRepeatCount() == 0) {
								return true;
							} else {
								return false;
							}
						default:
							break;
					}
					return false;
				}
			});
			dialog.setCanceledOnTouchOutside(false);// 设置点击窗体外不消失
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View view = LayoutInflater.from(context).inflate(R.layout.daig_download_car_config_dialog_layout, null);
			tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
			mProgressBar = (ProgressBar) view.findViewById(R.id.pb_dialog_download_progress);
			tvError = (TextView) view.findViewById(R.id.tv_dialog_error);
			progressText = (TextView) view.findViewById(R.id.tv_dialog_download_progress);
			btnDialogCancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
			btnDialogCancel.setOnClickListener(this);
			tvDialogTitle.setText(R.string.upgrade_downloadbin_file);
			tvError.setText(R.string.upgrade_downloadbin_failed);
			// Cancel stays hidden until an error broadcast reveals it, so the user cannot close
			// the dialog during a normal download.
			btnDialogCancel.setVisibility(View.GONE);
			dialog.setContentView(view);
			dialog.getWindow().setBackgroundDrawableResource(R.color.color_transparent);
			// Integer division runs before the multiply, so a 1085 px screen gives 1085 / 10 * 9 =
			// 108 * 9 = 972 px, about nine tenths of the width.
			int width = (WindowUtils.getScreenWidthAndHeight()[0]) / 10 * 9;
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
			p.width = width;
			p.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p);
			progressText.setText("0%");
			mProgressBar.setProgress(0);
			// The cast means the Context must be an Activity, or this line throws
			// ClassCastException. A finishing Activity gets no dialog, but the views are still
			// built.
			if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
				dialog.show();
			}
		}
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// The dialog is created by whichever broadcast arrives first, so the views exist before
		// any branch below touches them.
		if (null == dialog) {
			initDownDialog(context);
		}
		String action = intent.getAction();
		if (action.equals(DOWNLOADBIN_UPGRADE_ERROR)) {
			GoloProgressDialog.dismissProgressDialog();
			tvError.setVisibility(View.VISIBLE);
			btnDialogCancel.setVisibility(View.VISIBLE);
			// 注销本页面的广播接受者
			if (isRegister) {
				context.unregisterReceiver(this);
			}
		} else if (action.equals(DOWNLOADBIN_UPGRADE_PROGRESS)) {
			GoloProgressDialog.dismissProgressDialog();
			// 设置进度条显示进度
			int progress = intent.getIntExtra("downloadbin_upgrade_progress", 0);
			mProgressBar.setProgress(progress);
			progressText.setText(progress + "%");
		} else if (action.equals(DOWNLOADBIN_UPGRADE_COMPLETE)) {
			mProgressBar.setProgress(100);
			progressText.setText("100%");
			// 关闭下载提示框
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			// 注销本页面的广播接受者
			if (isRegister) {
				context.unregisterReceiver(this);
			}
			// The version is reported only after the dialog is closed and the receiver is
			// unregistered, and only on success.
			ConnectorTool.uploadDownloadBINVersion(new ConnectorManagerInterface(context), serialNo, versionNo);
			// Finishes the activity whose class matches the receiving Context, which normally
			// closes the screen that showed the dialog.
			ActivityStackUtils.finishActivity(context.getClass());
		}
	}

	@Override
	public void onClick(View v) {
		// The button only closes the dialog. Unregistering has already happened in the error
		// branch that made the button visible.
		if (v.getId() == R.id.btn_dialog_cancel) { // 点击取消按钮
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
}
