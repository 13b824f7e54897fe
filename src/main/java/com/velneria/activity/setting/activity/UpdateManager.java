/*
 * Drives an in-app APK update. startDownload shows a dialog with the new version, and pressing
 * download asks for storage permission, creates the target file and starts a GoloInterface
 * download. Progress and completion callbacks are posted to ApplicationConfig.handler, and dialog
 * updates run from there. Completion installs the APK on success, or deletes the file and reports
 * the error otherwise. The progress field doubles as state: -1 means idle and any other value
 * means a download is running, which blocks a second start and decides whether cancel asks for
 * confirmation.
 */
package com.velneria.activity.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.ApkUtils;
import com.renvenix.golo3.general.tools.FileTool;
import com.renvenix.golo3.general.tools.PermissionUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;

import java.io.File;

public class UpdateManager {
    /**
     * -1 means no download. It is set to 0 when a download starts and back to -1 after any
     * response or a failed start.
     */
    private int progress = -1;
    private UpdateInfo updateInfo;
    private Context context;
    private GoloInterface goloInterface;
    private File apkFile;
    private MaterialDialog.Builder cancelBuilder;
    /**
     * Set when the user confirms cancellation, so the next failure response shows the cancelled
     * toast instead of an error. It is cleared once used.
     */
    private boolean isHanderCancel;


    public UpdateManager(Context context, UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        this.context = context;
        goloInterface = new GoloInterface(context);
    }

    /**
     * Does nothing when no update info was supplied.
     */
    public void startDownload() {
        if (updateInfo != null) {
            showUpdateDialog();
        }
    }

    private void showUpdateDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(R.string.find_new_version)
                .content("版本:" + updateInfo.vision_no + "\n更新内容:\n" + updateInfo.remark).positiveText(R.string.download)
                .onPositive((dialog, which) -> PermissionUtils.reqStoragePermission((Activity) context, new PermissionUtils.RequestPermissionCallBack() {
                    @Override
                    public void agree() {
                        if (FileTool.sdCardIsUsed()) {
                            // Repeated presses are ignored while a download is running, because
                            // progress is no longer -1.
                            if (progress == -1) {
                                progress = 0;
                                String s = context.getString(R.string.downloading);
                                // The downloading string is a format pattern filled with the
                                // percentage. For example, progress 0 puts "0%" into the button
                                // label.
                                s = String.format(s, "" + progress + "%");
                                dialog.getActionButton(which).setText(s);
                                try {
                                    apkFile = FileTool.createApkFile(Utils.getFileName(updateInfo.url));
                                    goloInterface.request(updateInfo.url, apkFile, new BaseInterface.OnDownloadListener() {
                                        @Override
                                        public void onResponse(int code, String msg, File file) {
                                            Handler handler = ApplicationConfig.handler;
                                            handler.post(() -> UpdateManager.this.onResponse(code, msg, dialog, which));
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            Handler handler = ApplicationConfig.handler;
                                            handler.post(() -> downLoading(progress, dialog, which));
                                        }
                                    });

                                } catch (Exception e) {
                                    // A failure creating the file or starting the request shows
                                    // the exception text and resets progress, so another press can
                                    // start again.
                                    Utils.showToast(context, e.toString());
                                    progress = -1;
                                }
                            }
                        } else {
                            Utils.showToast(context, R.string.no_sd);
                        }
                    }

                    @Override
                    public void rejection() {
                        Utils.showToast(context, "请先设置存储权限");
                    }
                })).canceledOnTouchOutside(false).cancelable(false).autoDismiss(false);

        // Only updates with is_force 0 get a cancel button. Any other value leaves download as the
        // only action.
        if (updateInfo.is_force == 0) {
            builder.negativeText(R.string.Cancel).onNegative((dialog, which) -> cancelDownloading(dialog));
        }
        builder.show();
    }

    void onResponse(int code, String msg, MaterialDialog dialog, DialogAction which) {
        L.d("UpdateManager", "onResponse", "code=" + code);
        if (cancelBuilder != null) {
            cancelBuilder.build().dismiss();
        }
        // Code 0 is success: the update dialog closes and the downloaded file is handed to
        // ApkUtils.installApk.
        if (code == 0) {
            dialog.dismiss();
            ApkUtils.installApk(context, apkFile);
        } else {
            // For code -9997 the dialog closes. Any other failure restores the download label so
            // the user can retry.
            if (code == -9997) {
                dialog.dismiss();
            } else {
                String s = context.getString(R.string.download);
                dialog.getActionButton(which).setText(s);
            }
            if (isHanderCancel) {
                isHanderCancel = false;
                Utils.showToast(context, R.string.pre_download_canceled);
            } else {
                if (StringUtils.isEmpty(msg)) {
                    Utils.showToast(context, R.string.download_exception);
                } else {
                    Utils.showToast(context, msg);
                }
            }
            // The downloaded file is deleted on every non-zero code.
            FileTool.deleFile(apkFile);
        }
        // Reset after both success and failure, so a later press can start a new download.
        progress = -1;
    }

    /**
     * Stores the reported percentage. This also marks the download as running for
     * cancelDownloading.
     */
    void downLoading(int pro, MaterialDialog dialog, DialogAction which) {
        L.d("UpdateManager", "onDownloading", "progress=" + pro);
        progress = pro;
        String s = context.getString(R.string.downloading);
        s = String.format(s, "" + progress + "%");
        dialog.getActionButton(which).setText(s);
    }

    /**
     * Before a download starts, the dialog simply closes. During one, a confirmation appears, and
     * confirming closes the update dialog, sets isHanderCancel and cancels the request.
     */
    void cancelDownloading(MaterialDialog dialog1) {
        if (progress == -1) {
            dialog1.dismiss();
        } else {
            // The builder is created once and reused on later cancel presses.
            if (cancelBuilder == null) {
                cancelBuilder = new MaterialDialog.Builder(context).content("确定要取消下载吗?").negativeText(R.string.Cancel)
                        .positiveText("确定").onPositive((dialog, which) -> {
                            dialog1.dismiss();
                            isHanderCancel = true;
                            cancelRequest();
                        }).canceledOnTouchOutside(false).cancelable(false);
            }
            if (!cancelBuilder.build().isShowing()) {
                cancelBuilder.show();
            }
        }
    }

    /**
     * Cancels whatever request this instance's GoloInterface is running. Does nothing if
     * goloInterface is null.
     */
    public void cancelRequest() {
        if (goloInterface != null) {
            goloInterface.cancelRequest();
        }
    }
}
