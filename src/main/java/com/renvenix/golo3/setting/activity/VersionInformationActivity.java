/*
 * Screen that shows the version and change text passed in the intent extras "version" and
 * "content", and downloads the package from the "url" extra on a background thread using
 * HttpURLConnection. The worker thread writes progress and sends DOWN_UPDATE, DOWN_OVER or ERROR
 * messages to mHandler. On the main thread, mHandler updates the progress bar and buttons and,
 * once the download is complete, opens the package installer. The cancel button only sets
 * interceptFlag, which the download loop checks after each chunk it writes. Downloads go into the
 * shared directory from FileTool.getApkPath(), and the file is named from the last part of the
 * URL.
 */
package com.renvenix.golo3.setting.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

public class VersionInformationActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because init looks up the views it inflates.
        initView(R.drawable.six_back, R.string.version_update, R.layout.im_selfinfo_update_edition, new int[0]);
        // mContext must be set before init, which uses it to read string resources.
        mContext = this;
        init();
    }

    /** 下载中 */
    private static final int DOWN_UPDATE = 1;

    /** 下载完成 */
    private static final int DOWN_OVER = 2;

    /** 下载失败 */
    private static final int ERROR = 3;

    /** 进度条 */
    private ProgressBar mProgress;

    /** 已下载的百分比 */
    private TextView tvPercentage;

    /** 下载路径 */
    private String path;
    /**
     * Holds the progress bar and the percentage text; it is shown while downloading and hidden on
     * cancel, finish or error.
     */
    private RelativeLayout rlProgress;

    private Button update;
    private Button btnCancel;
    private TextView version;
    private TextView version2;
    /** 版本信息 */
    private EditText versionImfo;

    /** 更新内容 */
    private String remark;

    /** 下载进度 */
    private int progress;

    /**
     * A new thread is created for each press of the download button.
     */
    private Thread downLoadThread;

    /**
     * Written on the UI thread by the cancel button and read by the worker loop; it is cleared
     * before each new download.
     */
    private boolean interceptFlag = false;

    private Context mContext;

    /** 存放下载的APK */
    private static String mPath = FileTool.getApkPath();

    /** apk名称 */
    private String mFileName;

    /**
     * Created on the thread that builds the activity, which is the main thread, so handleMessage
     * can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 正在下载
                case DOWN_UPDATE:
                    // progress is written by the worker thread, so several queued messages may
                    // show the same latest value.
                    mProgress.setProgress(progress);
                    tvPercentage.setText(progress + "%");
                    break;
                // 下载完成
                case DOWN_OVER:
                    rlProgress.setVisibility(View.GONE);
                    tvPercentage.setVisibility(View.GONE);
                    mProgress.setVisibility(View.GONE);
                    update.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    // Runs after the buttons are reset, so the screen is ready for another try if
                    // the installer is left.
                    installApk();
                    break;
                // 出错
                case ERROR:
                    // On error, the partly written file is removed so a later attempt does not
                    // reuse it.
                    File f = new File(mPath + mFileName);
                    if (f.exists()) {
                        f.delete();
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
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 下载
                case R.id.update:
                    // Without a network connection the download does not start and only a toast is
                    // shown.
                    if (Utils.isNetworkAssessable(VersionInformationActivity.this)) {
                        rlProgress.setVisibility(View.VISIBLE);
                        tvPercentage.setVisibility(View.VISIBLE);
                        mProgress.setVisibility(View.VISIBLE);
                        progress = 0;
                        mProgress.setProgress(progress);
                        tvPercentage.setText(progress + "%");
                        update.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.VISIBLE);
                        // Clears any earlier cancel so the new download loop does not stop after
                        // its first chunk.
                        interceptFlag = false;
                        downloadApk();
                    } else {
                        Utils.showToast(VersionInformationActivity.this, R.string.network_error);
                    }
                    break;
                case R.id.btn_cancel_update_dialog:
                    // Only signals the worker; the worker deletes the partial file after its loop
                    // ends.
                    interceptFlag = true;
                    rlProgress.setVisibility(View.GONE);
                    update.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    private void init() {
        remark = getIntent().getStringExtra("content");
        path = getIntent().getStringExtra("url");
        mFileName = path.substring(path.lastIndexOf("/"));
        mProgress = (ProgressBar) findViewById(R.id.pb_update_dialog);
        rlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        tvPercentage = (TextView) findViewById(R.id.tv_percentage_update_dialog);
        btnCancel = (Button) findViewById(R.id.btn_cancel_update_dialog);
        btnCancel.setOnClickListener(clickListener);
        update = (Button) findViewById(R.id.update);
        update.setOnClickListener(clickListener);
        version = (TextView) findViewById(R.id.new_version);
        version2 = (TextView) findViewById(R.id.new_version2);
        versionImfo = (EditText) findViewById(R.id.version_imfo);
        versionImfo.setText(mContext.getString(R.string.update_one) + getIntent().getStringExtra("version") + "\n" + mContext.getString(R.string.update_two) + remark);
    }

    /**
     * Makes sure the download directory exists before the worker writes into it.
     */
    private void downloadApk() {
        File file = new File(mPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * 下载用线程
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(path);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // This is -1 when the server sends no length, so the size check below can only
                // match when a length is known.
                int length = conn.getContentLength();
                File file = new File(mPath + mFileName);
                if (file.exists()) {
                    // A file already on disk with exactly the server's length is treated as
                    // complete, so it is installed without downloading again.
                    if (file.length() == length) {
                        conn.disconnect();
                        mHandler.obtainMessage(DOWN_OVER).sendToTarget();
                        return;
                    }
                }
                // Clears every file in the download directory, including older packages, before
                // the new file is written.
                deleteAllFiles(new File(mPath));
                File apkFile = new File(mPath + mFileName);
                InputStream ins = conn.getInputStream();
                FileOutputStream outStream = new FileOutputStream(apkFile);
                byte[] buf = new byte[1024];
                int count = 0;
                int numread;
                do {
                    numread = ins.read(buf);
                    count += numread;
                    // For example, 512000 of 1024000 bytes read gives 0.5 × 100 = 50.
                    progress = (int) (((float) count / length) * 100);
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at end of stream, which ends the loop and reports
                    // completion.
                    if (numread <= 0) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    outStream.write(buf, 0, numread);
                } while (!interceptFlag);  // 点击取消就停止下载了。
                // After a cancel, the partial file is deleted so the size check cannot mistake it
                // for a finished package.
                if (interceptFlag) {
                    File f2 = new File(mPath + mFileName);
                    if (f2.exists()) {
                        f2.delete();
                    }
                }
                outStream.close();
                ins.close();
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

    /**
     * If the file is missing, the method returns without any message.
     */
    private void installApk() {
        File file = new File(mPath + mFileName);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Recursively deletes files under root while keeping the directories themselves; a missing
     * root makes listFiles return null, so nothing happens.
     */
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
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
}
