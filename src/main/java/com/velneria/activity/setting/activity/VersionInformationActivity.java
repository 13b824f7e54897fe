/*
 * Shows the release notes passed in by the launching intent, then downloads, checks and installs a
 * new APK. Clicking update starts a background thread that streams the file from the "url" extra
 * into the APK directory and posts progress, completion or error codes to the main-thread handler,
 * which drives the progress views. On completion the handler calls installApk, which opens the
 * installer only when the archive's package name and signatures match this app. The fields
 * progress and interceptFlag carry state between the UI thread and the download thread, and init
 * must run before any click because it sets path and binds the views.
 */
package com.velneria.activity.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.control.BaseActivity;
import com.renvenix.golo3.general.tools.FileTool;
import com.renvenix.golo3.general.tools.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class VersionInformationActivity extends BaseActivity {
	/* 下载包安装路径 */
	private static String mPath = FileTool.getApkPath();
	/**
	 * Message codes sent from the download thread to mHandler.
	 */
	private static final int DOWN_UPDATE = 1;

	private static final int DOWN_OVER = 2;

	private static final int ERROR = 3;

	private String path;

	private Context mContext;

	// 新版本信息
	private EditText versionImfo;// 公告内容

	private TextView version;// 最新版本号

	private TextView version2;// 当前版本号

	private Button update;// 更新

	private Button btnCancel;

	private ProgressBar mProgress;

	/**
	 * Percentage written by the download thread and read by the handler when it gets DOWN_UPDATE.
	 */
	private int progress;

	private Thread downLoadThread;

	private String remark;

	/**
	 * Set by cancel and polled by the download loop after each chunk; reset to false before each
	 * new download.
	 */
	private boolean interceptFlag = false;

	private RelativeLayout rlProgress;

	private TextView tvPercentage;

	private String mFileName;

	/**
	 * Built with the no-argument Handler constructor during activity construction, so messages are
	 * handled on that thread's looper, where views may be touched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWN_UPDATE:
				mProgress.setProgress(progress); // 更新进度
				tvPercentage.setText(progress + "%");
				break;
			case DOWN_OVER: //下载完成
				rlProgress.setVisibility(View.GONE);
				tvPercentage.setVisibility(View.GONE);
				mProgress.setVisibility(View.GONE);
				update.setVisibility(View.VISIBLE);
				btnCancel.setVisibility(View.GONE);
				installApk();// 下载完成就安装新的app
				break;
			case ERROR: //下载出错
				// On failure the partial or rejected APK is removed, so the size check in the next
				// download cannot mistake it for a finished file.
				File file1 = new File(mPath + mFileName);
				if (file1.exists()) {
					file1.delete();
				}
				rlProgress.setVisibility(View.GONE);
				tvPercentage.setVisibility(View.GONE);
				mProgress.setVisibility(View.GONE);
				update.setVisibility(View.VISIBLE);
				btnCancel.setVisibility(View.GONE);
				Utils.showToast(VersionInformationActivity.this, R.string.update_error);
				break;
			default:
				break;
			}
		};
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			// The progress is reset and interceptFlag is cleared before starting, so an earlier
			// cancel does not stop the new download at once.
			if (id == R.id.update) {//更新
				if (Utils.isNetworkAssessable(VersionInformationActivity.this)) {
					rlProgress.setVisibility(View.VISIBLE);
					tvPercentage.setVisibility(View.VISIBLE);
					mProgress.setVisibility(View.VISIBLE);
					progress = 0;
					mProgress.setProgress(progress);
					tvPercentage.setText(progress + "%");
					update.setVisibility(View.GONE);
					btnCancel.setVisibility(View.VISIBLE);
					interceptFlag = false;
					downloadApk();
				} else {
					Utils.showToast(VersionInformationActivity.this, R.string.network_error);
				}
			} else if (id == R.id.btn_cancel_update_dialog) {//取消更新
				// The thread stops only after its current read and write finish, then deletes the
				// partial file itself.
				interceptFlag = true;
				//退出进度条
				rlProgress.setVisibility(View.GONE);
				update.setVisibility(View.VISIBLE);
				btnCancel.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.drawable.six_back, R.string.version_update,
				R.layout.im_selfinfo_update_edition);
		mContext = this;
		init();
	}

	// 初始数据
	private void init() {
		remark = getIntent().getStringExtra("content"); // 更新版本内容
		path = getIntent().getStringExtra("url"); //新版本下载地址
		// Keeps the last "/" and everything after it, so "a/b/app.apk" gives "/app.apk"; the "url"
		// extra must be present and must contain a "/".
		mFileName = path.substring(path.lastIndexOf("/"));
		mProgress = findViewById(R.id.pb_update_dialog); //进度
		rlProgress = findViewById(R.id.rl_progress);
		tvPercentage = findViewById(R.id.tv_percentage_update_dialog); //百分比
		btnCancel = findViewById(R.id.btn_cancel_update_dialog);
		btnCancel.setOnClickListener(clickListener); //取消更新监听
		update = findViewById(R.id.update);
		update.setOnClickListener(clickListener);
		version = findViewById(R.id.new_version);
		version2 = findViewById(R.id.new_version2);
		// 更新内容
		versionImfo = findViewById(R.id.version_imfo);
		versionImfo.setText(mContext.getString(R.string.update_one)
				+ getIntent().getStringExtra("version") + "\n"
				+ mContext.getString(R.string.update_two) + remark);
	}

	/*
	 * 下载apk
	 */
	private void downloadApk() {
		// The directory must exist before the thread opens its FileOutputStream.
		File file = new File(mPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		downLoadThread = new Thread(mdownApkRunnable);
		downLoadThread.start();
	}

	/*
	 * 安装apk
	 */
	private void installApk() {
		File apkfile = new File(mPath + mFileName);
		if (!apkfile.exists()) {
			return;
		}
		// A mismatch sends ERROR, whose handler deletes the downloaded file and shows a toast.
		if (!isSameSignedPackage(apkfile)) {
			mHandler.sendEmptyMessage(ERROR);
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The authority must match a FileProvider declared for this package, or getUriForFile
		// throws.
		Uri data = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkfile);
		i.setDataAndType(data, "application/vnd.android.package-archive");
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		mContext.startActivity(i);
	}

	/*
	 * 校验安装包的包名与签名是否与当前应用一致
	 */
	private boolean isSameSignedPackage(File apkFile) {
		try {
			PackageManager pm = mContext.getPackageManager();
			// Returns null when the file cannot be parsed as a package, which is rejected below.
			PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || !mContext.getPackageName().equals(archive.packageName)
					|| archive.signatures == null || archive.signatures.length == 0) {
				return false;
			}
			PackageInfo own = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signatures element by element, so order and count must
			// also match.
			return own.signatures != null && Arrays.equals(archive.signatures, own.signatures);
		} catch (Exception e) {
			return false;
		}
	}

	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				File file = new File(mPath + mFileName);
				// A file whose size equals the server's length counts as already downloaded; if
				// the length is unknown (-1), this never matches.
				if (file.exists() && file.length() == length) { //判断是否已下载
					conn.disconnect();
					mHandler.obtainMessage(DOWN_OVER).sendToTarget(); //下载已完成, 发送下载完成
					return;
				}
				// 删除保存目录原有的文件
				deleteAllFiles(new File(mPath));

				File apkFile = new File(mPath + mFileName);
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(apkFile);
				int count = 0;
				byte[] buffer = new byte[1024];
				while (true) {
					int numread = is.read(buffer);
					// The total is updated before the end-of-stream check. Example: length 2048
					// and one 1024-byte read give count 1024 and progress (1024/2048)*100 = 50.
					count += numread;
					progress = (int) (((float) count / length) * 100.0f);
					// 更新进度
					mHandler.sendEmptyMessage(DOWN_UPDATE);
					// read returns -1 at end of stream, so count drops by one at the final update.
					if (numread <= 0) { //到达文件末尾 , 即下载结束, 返回-1
						mHandler.sendEmptyMessage(DOWN_OVER); //发送下载完成
						break;
					}
					fos.write(buffer, 0, numread);
					if (interceptFlag) { //用户取消了下载
						break;
					}
				}

				// After a cancel, the partial file is deleted and neither DOWN_OVER nor ERROR is
				// sent; the cancel listener has already restored the buttons.
				if (interceptFlag) {
					File file1 = new File(mPath + mFileName);
					if (file1.exists()) {
						file1.delete();
					}
				}
				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(ERROR);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(ERROR);
			} catch (Exception e) {
				mHandler.sendEmptyMessage(ERROR);
			}
		}
	};

	/*
	 * 删除所有文件
	 */
	private void deleteAllFiles(File root) {
		// listFiles returns null when root is not a directory or cannot be read. Directories are
		// emptied recursively but not removed.
		File files[] = root.listFiles();
		if (files != null)
			for (File f : files) {
				if (f.isDirectory()) { // 判断是否为文件夹
					deleteAllFiles(f);
				} else {
					if (f.exists()) { // 判断是否存在
						try {
							f.delete();
						} catch (Exception e) {

						}
					}
				}
			}
	}
}
