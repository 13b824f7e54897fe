/*
 * Offers an app update in a dialog, downloads the APK and installs it when the download succeeds.
 * startDownload opens the dialog, and its download button asks for storage permission, creates the
 * target file and starts a request through GoloInterface. The request's progress and result
 * callbacks are posted to ApplicationConfig.handler and land in downLoading and onResponse. The
 * fields progress, apkFile and isHanderCancel carry the state shared by these steps, and progress
 * is -1 whenever no download runs, which both the download button and cancelDownloading check.
 */
package com.renvenix.golo.diagnostic.logic;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo.diagnostic.R;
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

/**
 *  自动更新版本
 */
public class UpdateManager1 {
    private UpdateInfo1 updateInfo;
    /**
     * -1 means idle. It is set to 0 when a download starts, updated by downLoading, and reset to
     * -1 after every result or after a failed start.
     */
    private int progress = -1;
    private Context context;
    private GoloInterface goloInterface;
    private MaterialDialog.Builder cancelBuilder;
    /**
     * Set only when the user confirms cancellation, so the next failed onResponse shows a
     * cancellation toast instead of an error message; it is then cleared.
     */
    private boolean isHanderCancel;

    public UpdateManager1(Context context, UpdateInfo1 update) {
        this.updateInfo = update;
        this.context = context;
        this.goloInterface = new GoloInterface(context);
    }

    public void startDownload() {
        if (updateInfo != null) {
            showUpdateDialog();
        }
    }

    private void showUpdateDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
            .title(R.string.find_new_version)
            .content( "版本:" + updateInfo.getVision_no() + "\n" + "更新内容:\n" + updateInfo.getRemark())
            .positiveText(R.string.download)
            .onPositive((dialog, which) -> PermissionUtils.reqStoragePermission((Activity) context, new PermissionUtils.RequestPermissionCallBack() {
        @Override
        public void agree() {
            if (FileTool.sdCardIsUsed()) {
                // Guards against starting a second request when download is tapped again while one
                // runs, since autoDismiss is off and the button stays tappable.
                if (progress == -1) {
                    progress = 0;
                    String text = String.format(context.getString(R.string.downloading),
                            progress + "%");
                    dialog.getActionButton(which).setText(text);

                    try {
                        apkFile = FileTool.createApkFile(Utils.getFileName(updateInfo.getUrl()));
                        goloInterface.request(updateInfo.getUrl(),apkFile, new BaseInterface.OnDownloadListener() {
                            @Override
                            public void onResponse(int erroType,
                                                   String message, File file) {
                                // Both callbacks are posted to ApplicationConfig.handler, so the
                                // dialog and toasts are only touched from that handler's thread.
                                ApplicationConfig.handler.post(() -> UpdateManager1.this.onResponse(erroType,message,dialog,which));
                            }
                            @Override
                            public void onDownloading(int progres) {
                                ApplicationConfig.handler.post(() -> downLoading(progres,dialog,which));
                            }
                        });
                    } catch (Exception e) {
                        Utils.showToast(context, e.toString());
                        // Restores the idle state so the user can tap download again.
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
    }));

        builder.canceledOnTouchOutside(false);
        builder.cancelable(false);
        // Keeping the dialog open after a button press lets the download button show progress
        // text. The dialog closes only through the dismiss calls in onResponse and
        // cancelDownloading.
        builder.autoDismiss(false);
    // Forced updates get no Cancel button, and with cancelable false the user has no way to close
    // the dialog.
    if (updateInfo.is_force() == 0) {
        builder.negativeText(R.string.Cancel);
        builder.onNegative((dialog, which) -> cancelDownloading(dialog));
    }
		builder.show();
        }

    /* 下载Apk */
    private File apkFile;
    /**
     * errorType 0 means success and installs the file stored in apkFile by the download button;
     * any other code is a failure and gets a toast. Both paths close the cancel confirmation first
     * and end in the idle state.
     */
    void onResponse(int errorType, String massage, MaterialDialog dialog, DialogAction which) {
        L.d("UpdateManager1", "onResponse", "code=" + errorType);
        if(cancelBuilder!=null)cancelBuilder.build().dismiss();
        if (errorType == 0) {
            dialog.dismiss();
            ApkUtils.installApk(context, apkFile);
        } else {
            // 下载失败
            if (errorType == -9997) {
                // For -9997 the update dialog closes. For other errors it stays open with the
                // label set back to download, so the user can retry.
                dialog.dismiss();
            }else {
                dialog.getActionButton(which).setText(R.string.download);
            }
            if (isHanderCancel) {
                isHanderCancel = false;
                Utils.showToast(context, R.string.pre_download_canceled);
            } else {
                if (StringUtils.isEmpty(massage)) {
                    Utils.showToast(context, R.string.download_exception);
                } else {
                    Utils.showToast(context, massage);
                }
            }

            // The partial file is removed on every failure, and a retry creates it again.
            FileTool.deleFile(apkFile);
        }
        // Runs after both success and failure, returning to idle.
        progress = -1;

    }

    void downLoading(int progress, MaterialDialog dialog, DialogAction which) {
        L.d("UpdateManager1", "onDownloading", "progress=" + progress);
        this.progress = progress;
        // For example, progress 45 formats the downloading string with "45%" and puts it on the
        // download button.
        String text = String.format(context.getString(R.string.downloading), progress + "%");
        dialog.getActionButton(which).setText(text);

    }

    /**
     * 取消下载，没有下载就关闭弹框，下载中弹框询问是否真的取消，然后取消
     */
    void cancelDownloading(MaterialDialog dialog){
        // Idle means there is nothing to cancel, so the dialog just closes.
        if (progress == -1){
            dialog.dismiss();
        }else {
            // The confirmation builder is created once and reused on later cancel taps.
            if (cancelBuilder==null){
                cancelBuilder = new MaterialDialog.Builder(context)
                        .content("确定要取消下载吗?")
                        .negativeText(R.string.Cancel)
                        .positiveText("确定")
                        .onPositive((dialog1, which) -> {
                            dialog.dismiss();
                            isHanderCancel = true;
                            // The flag is set before cancelling, so if the request then reports
                            // through onResponse, the toast reads as a user cancellation.
                            cancelRequest();
                        })
                        .canceledOnTouchOutside(false)
                        .cancelable(false);
            }
            if (!cancelBuilder.build().isShowing()){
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
