/*
 * Shows the end-of-task dialogs for diagnosis, code clearing, DPF, remote runs and errors, and
 * routes their buttons to a report web page, a remote-diagnosis screen, a new clear-code or
 * diagnosis run, or closing the current screen. showResultDialog and showErrorDialog each keep one
 * dialog field and ignore a new request while that dialog is showing, so at most one result and
 * one error dialog are up at a time. Most button paths end in finishActivity, which leaves the
 * main activity open. onDestroy dismisses both dialogs.
 */
package com.velneria.diag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.msg.CarDiagMsgEntity;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.IntentUtils;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.uri.UriConstants;
import com.renvenix.golo3.general.view.dialog.BaseDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.google.gson.JsonObject;
import com.velneria.activity.car.diag.RemoteDiagActivity;
import com.velneria.activity.main.GoloMainActivity;
import com.velneria.activity.report.ReportWebViewActivity;

import java.util.Objects;

public class DiagView {

    private final Context context;
    protected TipDialog resultDialog;
    protected TipDialog errorDiag;

    public DiagView(Context context) {
        this.context = context;
    }


    /**
     * Asks ActivityStackUtils to finish the context's activity class, skipping it when that class
     * is the main activity.
     */
    private void finishActivity(Context context) {
        if (!context.getClass().equals(GoloMainActivity.class)) {
            ActivityStackUtils.finishActivity(context.getClass());
        }
    }

    /**
     * The extra JSON always carries report_id and adds car_brand, the series name, only when a
     * vehicle is found for the serial number.
     */
    private void skipReportWebView(CarDiagMsgEntity msgEntity) {
        WebViewEntity viewEntity = WebViewEntity.create(context.getString(R.string.diag_report_basic), msgEntity.getReport_url());
        JsonObject jsonObject = new JsonObject();
        Vehicle vehicle = VehicleLogic.getInstance().getCarCord4SerialNo(msgEntity.getSerial_no());
        jsonObject.addProperty("report_id", msgEntity.getReport_id());
        if (vehicle != null) {
            jsonObject.addProperty("car_brand", vehicle.getCar_series_name());
        }
        viewEntity.setExpansion(jsonObject.toString());
        UrlWebViewActivity.start(context, viewEntity, ReportWebViewActivity.class);
    }

    /**
     * Re-diagnosis (is_rediag "1") takes priority over fault codes (is_fault_code "1"), which take
     * priority over the no-fault case. Listed device types get a third remote-diagnosis button,
     * and callbacks read btn as the label's position: 0 first, 1 second, 2 third.
     */
    public void showDiagResultView(CarDiagMsgEntity diagMsgEntity, Device device) {
        // A substring test on the comma-joined literal rather than a list lookup; a null device
        // type throws NullPointerException here.
        boolean isOream = "goloX4_BSK,golo_AIT4".contains(Objects.requireNonNull(device.getDevice_type()));
        if ("1".equals(diagMsgEntity.is_rediag())) {
            if (isOream) {
                showResultDialog(R.drawable.pre_completion, context.getString(R.string.try_diag_tip), (alertDialog, btn, view) -> {
                    alertDialog.dismiss();
                    if (btn == 1) {
                        skipReportWebView(diagMsgEntity);
                    } else if (btn == 2) {
                        // Remote diagnosis receives status 9 and the serial number as extras, and
                        // finishActivity still runs afterwards.
                        Intent intent1 = new Intent(context, RemoteDiagActivity.class);
                        intent1.putExtra("status", 9);
                        intent1.putExtra("serial_no", diagMsgEntity.getSerial_no());
                        context.startActivity(intent1);
                    }
                    finishActivity(context);
                }, R.string.pre_i_know, R.string.look_diag_report, R.string.pre_remote_diagnosis);
            } else {
                showResultDialog(R.drawable.pre_completion, context.getString(R.string.try_diag_tip), (alertDialog, btn, view) -> {
                    alertDialog.dismiss();
                    if (btn == 1) {
                        skipReportWebView(diagMsgEntity);
                    }
                    finishActivity(context);
                }, R.string.pre_i_know, R.string.look_diag_report);
            }
        } else {
            // Here button 1 starts a clear-code run through a new CarClearCodeMain and leaves this
            // screen open; button 0, and 2 in the three-button form, close it.
            if ("1".equals(diagMsgEntity.is_fault_code())) {
                if (isOream) {
                    showResultDialog(R.drawable.pre_pain, diagMsgEntity.getText(), (alertDialog, btn, view) -> {
                        alertDialog.dismiss();
                        if (btn == 1) {
                            new CarClearCodeMain(context).tryStart(diagMsgEntity.getSerial_no());
                        } else if (btn == 2) {
                            Intent intent = new Intent(context, RemoteDiagActivity.class);
                            intent.putExtra("status", 9);
                            intent.putExtra("serial_no", diagMsgEntity.getSerial_no());
                            context.startActivity(intent);
                        }
                        if (btn == 0 || btn == 2) {
                            finishActivity(context);
                        }
                    }, R.string.pre_cancel, R.string.pre_one_key_clear_code, R.string.pre_remote_diagnosis);
                } else {
                    showResultDialog(R.drawable.pre_pain, diagMsgEntity.getText(), (alertDialog, btn, view) -> {
                        alertDialog.dismiss();
                        if (btn == 1) {
                            new CarClearCodeMain(context).tryStart(diagMsgEntity.getSerial_no());
                        }
                        if (btn == 0) {
                            finishActivity(context);
                        }
                    }, R.string.pre_cancel, R.string.pre_one_key_clear_code);
                }
            } else {
                if (isOream) {
                    showResultDialog(R.drawable.pre_smile, context.getString(R.string.diag_no_fault_tip), (alertDialog, btn, view) -> {
                        alertDialog.dismiss();
                        if (btn == 1) {
                            skipReportWebView(diagMsgEntity);
                        } else if (btn == 2) {
                            Intent intent1 = new Intent(context, RemoteDiagActivity.class);
                            intent1.putExtra("status", 9);
                            intent1.putExtra("serial_no", diagMsgEntity.getSerial_no());
                            context.startActivity(intent1);
                        }
                        finishActivity(context);
                    }, R.string.pre_i_know, R.string.look_diag_report, R.string.pre_remote_diagnosis);
                } else {
                    showResultDialog(R.drawable.pre_smile, context.getString(R.string.diag_no_fault_tip), (alertDialog, btn, view) -> {
                        alertDialog.dismiss();
                        if (btn == 1) {
                            skipReportWebView(diagMsgEntity);
                        }
                        finishActivity(context);
                    }, R.string.pre_i_know, R.string.look_diag_report);
                }
            }
        }
    }

    /**
     * The parameter is appended with an ampersand, so the URL stays well-formed only when it
     * already has a query string.
     */
    private void showDiagResultView1(CarDiagMsgEntity diagMsgEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("url", diagMsgEntity.getCicp_report_url() + "&hide_navbar=1");
        IntentUtils.startIntent(context, UriConstants.INSTANCE.getAppCicpWeb(), bundle);
        finishActivity(context);
    }

    /**
     * With isDiagNow a prompt comes first and its button 1 opens the report; without it the report
     * opens at once. After button 1, finishActivity runs twice: inside showDiagResultView1 and
     * again here.
     */
    public void showDiagResultView(CarDiagMsgEntity diagMsgEntity, boolean isDiagNow) {

        if (isDiagNow) {
            showResultDialog(R.drawable.pre_completion,
                    context.getString(R.string.try_diag_tip), (alertDialog, btn, view) -> {
                alertDialog.dismiss();
                if (btn == 1) {
                    showDiagResultView1(diagMsgEntity);
                }
                finishActivity(context);
            }, R.string.pre_i_know, R.string.look_diag_report);
        } else {
            showDiagResultView1(diagMsgEntity);
        }
    }

    public void showDiagResultView(CarDiagMsgEntity diagMsgEntity) {
        showDiagResultView1(diagMsgEntity);
    }

    /**
     * When re-diagnosis is offered, button 1 starts it through a new CarDiagMain without
     * dismissing this dialog, and while it shows, showResultDialog ignores any further result.
     */
    public void showClearCodeResultView(CarDiagMsgEntity diagMsgEntity) {
        if ("1".equals(diagMsgEntity.is_rediag())) {
            showResultDialog(R.drawable.pre_completion, diagMsgEntity.getText(), (alertDialog, btn, view) -> {
                if (btn == 0) {
                    alertDialog.dismiss();
                    finishActivity(context);
                } else {
                    if ("1".equals(diagMsgEntity.is_rediag())) {
                        new CarDiagMain(context).tryStart(diagMsgEntity.getSerial_no());
                    }
                }
            }, R.string.know, R.string.pre_again_diag);
        } else {
            showResultDialog(R.drawable.pre_completion, diagMsgEntity.getText(), (alertDialog, btn, view) -> {
                alertDialog.dismiss();
                finishActivity(context);
            }, R.string.know);
        }
    }

    public void showDpfResultView() {
        showResultDialog(R.drawable.pre_completion, context.getString(R.string.dpf_complete), (alertDialog, btn, view) -> {
            alertDialog.dismiss();
            finishActivity(context);
        }, R.string.know);
    }

    public void showRemoteResultView() {
        showResultDialog(R.drawable.pre_completion, context.getString(R.string.diag_complete), (alertDialog, btn, view) -> {
            alertDialog.dismiss();
            finishActivity(context);
        }, R.string.know);
    }

    /**
     * Prefers the content of the entity's parsed text object, falling back to exceptionMessage
     * when the entity, that object or its content is null or empty.
     */
    public void showExceptionView(CarDiagMsgEntity msgEntity, String exceptionMessage) {
        if (msgEntity != null) {
            CarDiagMsgEntity.CarDiagMsgChild msgChild = msgEntity.getTextObj(CarDiagMsgEntity.CarDiagMsgChild.class);
            if (msgChild != null) {
                String content = msgChild.getContent();
                if (!StringUtils.isEmpty(content)) {
                    showErrorDialog(content);
                    return;
                }
            }
        }
        showErrorDialog(exceptionMessage);
    }

    /**
     * context must be an Activity for the cast. The dialog cannot be cancelled by back or an
     * outside touch, so only a button closes it, and btns supplies the labels in button order.
     */
    private void showResultDialog(int resID, String msg, BaseDialog.BtnCallBack btnCallBack, int... btns) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isDestroyed()) {
            return;
        }
        if (resultDialog != null && resultDialog.isShowing()) {
            return;
        }

        resultDialog = (TipDialog) new TipDialog.Builder(context).drawable(resID)
                .content(msg).buttonText(btns).buttonClick(btnCallBack)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
        resultDialog.show();

    }

    /**
     * Routes a button index by the startStatus prefix: diag, clear_code, dpf or remote. For diag,
     * 0 closes, 1 starts clear-code on diag_have_code or else opens the report, and 2 opens remote
     * diagnosis with status 9 but no serial number; clear_code reads is_rediag without a null
     * check, so the entity must not be null there.
     */
    private void resultHandler(String startStatus, CarDiagMsgEntity diagMsgEntity, Dialog dialog, int which) {

        if (startStatus.startsWith("diag")) {
            // 诊断结果页面
            if (which == 0) {
                dialog.dismiss();
                finishActivity(context);
            } else if (which == 1) {
                // This path leaves the dialog open while the clear-code run starts.
                if (startStatus.equals("diag_have_code")) {
                    new CarClearCodeMain(context).tryStart(diagMsgEntity.getSerial_no());
                } else {
                    // 弹出报告
                    dialog.dismiss();
                    if (diagMsgEntity != null) {
                        skipReportWebView(diagMsgEntity);
                    }
                    finishActivity(context);
                }
            } else if (which == 2) {
                dialog.dismiss();
                Intent intent = new Intent(context, RemoteDiagActivity.class);
                intent.putExtra("status", 9);
                context.startActivity(intent);
                finishActivity(context);
            }
        } else if (startStatus.startsWith("clear_code")) {
            if (which == 0) {
                dialog.dismiss();
                finishActivity(context);
            } else {
                // 重新诊断
                if ("1".equals(diagMsgEntity.is_rediag())) {
                    new CarDiagMain(context).tryStart(diagMsgEntity.getSerial_no());
                }
            }
        } else if (startStatus.startsWith("dpf") || startStatus.startsWith("remote")) {
            dialog.dismiss();
            finishActivity(context);

        }
    }

    /**
     * Same guards as showResultDialog; the single button closes the dialog and finishes the
     * screen.
     */
    public void showErrorDialog(String msg) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isDestroyed()) {
            return;
        }
        if (errorDiag != null && errorDiag.isShowing()) {
            return;
        }

        errorDiag = (TipDialog) new TipDialog.Builder(context).drawable(R.drawable.pre_alert)
                .content(msg).buttonText(R.string.know)
                .buttonClick((alertDialog, btn, view) -> {
                    alertDialog.dismiss();
                    finishActivity(context);
                }).build();
        errorDiag.show();
    }

    public void onDestroy() {
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
        if (errorDiag != null) {
            errorDiag.dismiss();
        }
    }
}
