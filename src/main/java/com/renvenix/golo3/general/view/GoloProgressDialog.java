/*
 * Keeps at most one shared loading dialog in a static field and dismisses any showing one before a
 * new one is shown. Without a runnable the dialog cannot be cancelled. With a runnable the user
 * can cancel it, which dismisses it and then runs the runnable.
 */
package com.renvenix.golo3.general.view;

import android.app.Activity;
import android.content.Context;

import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.view.dialog.LoadingDialog;

/**
 * @ClassName: GoloProgressDialog
 * @Description: 通用等待框
 */
public class GoloProgressDialog {
    /**
     * Shared by all callers; dismissProgressDialog clears it.
     */
    public static LoadingDialog dialog;

    private GoloProgressDialog() {
    }

    /**
     * 取消通用等待框
     * @return 返回是否退出
     */
    public static boolean dismissProgressDialog() {
        // Returns true only when a showing dialog is dismissed without an exception; the field is
        // cleared in every case.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog = null;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = null;
        return false;
    }

    public static void showProgressDialog(Context context, int resId, Runnable runnable) {
        showProgressDialog(context, context.getString(resId), runnable);
    }

    /**
     * 显示通用等待框
     */
    public static void showProgressDialog(Context context, String message, Runnable runnable) {
        // The context is cast to Activity, so callers must pass an Activity, and a finishing one
        // gets no new dialog.
        if (context != null && !((Activity) context).isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                // 则先取消显示
                dialog.dismiss();
                dialog = null;
            }
            dialog = (LoadingDialog) new LoadingDialog.Builder(context)
                    .loadText(message)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .build()
            ;
            dialog.show();
        }
        if (runnable != null) {
            if (dialog != null) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // On cancel, dismissProgressDialog runs first, so the field is already cleared
                // when the runnable runs.
                dialog.setOnCancelListener(dialogInterface -> {
                    L.d("GoloProgressDialog", "onCancel");
                    dismissProgressDialog();
                    runnable.run();
                });
            }
        }
    }
}
