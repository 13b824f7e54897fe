/*
 * Shows a dialog announcing a new version from an UpdateInfo and, when the download button is
 * pressed, asks for storage write permission, downloads the package through GoloInterface into a
 * file and installs it on success. The progress field links the steps: -1 means idle, and any
 * other value means a download is running. It stops a second download from starting and decides
 * whether cancelling closes the dialog at once or asks first. Download callbacks are posted to
 * ApplicationConfig.handler, so onResponse and downLoading update the dialog's button on that
 * handler's thread. When is_force is not 0 there is no cancel button, and touching outside the
 * dialog or pressing back cannot close it.
 */
package com.renvenix.golo3.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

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
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateManager {
    // 版本更新信息
    UpdateInfo updateInfo;
    Context context;
    /**
     * 下载的安装包文件
     */
    File apkFile;
    // 取消下载确认框
    private MaterialDialog.Builder cancelBuilder = null;
    //当前进度
    int progress = -1;

    /**
     * One instance per manager, so cancelRequest stops the same request that showUpdateDialog
     * started.
     */
    GoloInterface goloInterface;

    /**
     * The context must be an Activity, because the permission request casts it to one.
     */
    public UpdateManager(final Context context, UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        this.context = context;
        goloInterface = new GoloInterface(context);
    }

    /**
     * With a null updateInfo nothing is shown and nothing happens.
     */
    public void startDownload() {
        if (updateInfo != null) {
            showUpdateDialog();
        }

    }

    private void showUpdateDialog() {
        //更新弹出框
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.find_new_version)
                //更新内容
                .content("版本:" + updateInfo.vision_no + "\n更新内容:\n" + updateInfo.remark)
                .positiveText(R.string.download)
                .onPositive((dialog, action) -> {
                    // Throws a ClassCastException here if the manager was built with a
                    // non-Activity context.
                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {

                                        if (FileTool.sdCardIsUsed()) {
                                            // Only starts when idle, so tapping the button again
                                            // while downloading does nothing.
                                            if (progress == -1) {
                                                progress = 0;
                                                // The button becomes the progress display; at the
                                                // start progress is 0, so "0%" fills the downloading
                                                // format string.
                                                String str = String.format(context.getString(R.string.downloading), progress + "%");
                                                dialog.getActionButton(action).setText(str);

                                                try {
                                                    // The target file is named from the last part of the
                                                    // download URL as returned by Utils.getFileName.
                                                    apkFile = FileTool.createApkFile(Utils.getFileName(updateInfo.url));

                                                    goloInterface.request(updateInfo.url, apkFile, new BaseInterface.OnDownloadListener() {
                                                        @Override
                                                        public void onResponse(int retCode, String retMsg, File saveFilePath) {
                                                            // Posting moves the result onto the handler's thread
                                                            // before the dialog is touched.
                                                            ApplicationConfig.handler.post(() -> UpdateManager.this.onResponse(retCode, retMsg, dialog, action));
                                                        }

                                                        @Override
                                                        public void onDownloading(int changeProgress) {
                                                            ApplicationConfig.handler.post(() -> UpdateManager.this.downLoading(changeProgress, dialog, action));
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    // Resetting progress to -1 lets a later tap try the
                                                    // download again.
                                                    Utils.showToast(context, e.toString());
                                                    progress = -1;
                                                }
                                            }
                                        } else {
                                            Utils.showToast(context, R.string.no_sd);
                                        }
                                    } else {
                                        // If permission is denied, only this toast is shown and
                                        // the dialog stays open.
                                        Utils.showToast(context, "请先设置存储权限");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .autoDismiss(false);

        // 是否强制更新  0 不是强制
        if (updateInfo.is_force == 0) {
            // Only non-forced updates get a cancel button, and it goes through cancelDownloading
            // rather than closing directly.
            builder.negativeText(R.string.Cancel).onNegative((dialog, action) -> cancelDownloading(dialog));
        }
        // Because autoDismiss is false, the dialog stays open after Download is pressed, so its
        // button can show progress.
        builder.show();
    }

    /**
     * A retCode of 0 closes the dialog and installs apkFile. A code of -9993 closes the dialog.
     * Any other code puts the Download label back so the user can retry. On every failure a toast
     * shows retMsg, or a default message when it is empty, and the partial file is deleted. In all
     * cases progress returns to -1.
     */
    void onResponse(int retCode, String retMsg, MaterialDialog materialDialog, DialogAction dialogAction) {
        L.d(UpdateManager.class.getSimpleName(), "onResponse", "code=" + retCode);
        if (cancelBuilder != null) {
            cancelBuilder.build().dismiss();
        }
        if (retCode == 0) {
            materialDialog.dismiss();
            ApkUtils.installApk(context, apkFile);
        } else { // 下载失败
            if (retCode == -9993) {
                materialDialog.dismiss();
            } else {
                materialDialog.getActionButton(dialogAction).setText(R.string.download);
            }
            if (StringUtils.isEmpty(retMsg)) {
                Utils.showToast(context, R.string.download_exception);
            } else {
                Utils.showToast(context, retMsg);
            }
            FileTool.deleFile(apkFile);
        }
        progress = -1;
    }

    /**
     * Stores the latest percentage so cancelDownloading knows a download is running; for example,
     * 42 shows "42%" on the button.
     */
    void downLoading(int changeProgress, MaterialDialog materialDialog, DialogAction dialogAction) {
        L.d(UpdateManager.class.getSimpleName(), "onDownloading", "progress=" + changeProgress);
        progress = changeProgress;
        String str = String.format(context.getString(R.string.downloading), changeProgress + "%");
        materialDialog.getActionButton(dialogAction).setText(str);
    }

    /**
     * 取消下载
     */
    void cancelDownloading(MaterialDialog materialDialog) {
        // With no download running there is nothing to stop, so the dialog closes at once.
        if (progress == -1) {
            materialDialog.dismiss();
        } else {
            // The confirmation builder is created on first use and reused on later cancels.
            if (cancelBuilder == null) {
                cancelBuilder = new MaterialDialog.Builder(context)
                        .content("确定要取消下载吗?")
                        .negativeText(R.string.Cancel)
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // Confirming closes the update dialog and cancels the running request.
                            materialDialog.dismiss();
                            cancelRequest();
                        })
                        .canceledOnTouchOutside(false)
                        .cancelable(false);
            }
            if (!cancelBuilder.build().isShowing()) {
                cancelBuilder.show();
            }
        }
    }

    public void cancelRequest() {
        if (goloInterface != null) {
            goloInterface.cancelRequest();
        }
    }
}
