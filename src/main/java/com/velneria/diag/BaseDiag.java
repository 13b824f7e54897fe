/*
 * Base diagnostic controller that runs a pre-start safety check and shows the shared cancel,
 * exception and timeout dialogs. start4CheckStatus opens a tip dialog, then getVehicleStatus runs
 * a five-second countdown on a named timer while asking DeviceLogic for the device state.
 * onMessageReceive stores that reply, and refreshVehicleStatus turns it into an error text and a
 * button mode once the countdown has reached zero. continuaHandler acts on that mode, and
 * dismissing the tip dialog resets the countdown, reply flag, mode and load flag so the next check
 * starts fresh. The start and diag hooks only store their arguments, and cancel, cancelRequest and
 * cancelSuc are empty in this class.
 */
package com.velneria.diag;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.diag.DiagInit;
import com.renvenix.golo3.business.logic.msg.CarDiagMsgEntity;
import com.renvenix.golo3.business.logic.msg.MsgItemId;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.TimerTaskUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog1;
import com.google.gson.JsonObject;

public class BaseDiag implements IDiag, PropertyListener {

    protected Context context;
    protected final String TAG = getClass().getSimpleName();

    protected String serialNo;
    protected IDagViewHandler viewHandler;
    protected MsgItemId msgItemId;
    protected DiagView diagView;
    protected DeviceLogic deviceLogic;
    protected DiagInit diagInit;
    /**
     * True while a device-state request is in flight; getVehicleStatus returns early while it is
     * set, so repeated taps send no second request.
     */
    protected boolean isLoad;

    protected TipDialog startPreDiag;
    protected TipDialog1 cancelDiag;
    protected TipDialog cancelSuccessDiag;

    /**
     * Seconds left in the countdown; it drops from 5 to 0 once per second, and only
     * closeStartPreDialog puts it back to 5, so retries within one dialog skip the countdown.
     */
    private int count = 5;
    // 是否可用继续
    private int btnStatus;
    /**
     * Status read from the last successful reply; refreshVehicleStatus reads it only while
     * isResponseGetOK is true.
     */
    private int vehicleStatus;
    /**
     * Cleared before each retry request and on dismissal, so a reply that has not arrived yet
     * reads as a failure.
     */
    private boolean isResponseGetOK;

    public BaseDiag(Context context) {
        this.context = context;
        diagInit = DiagInit.getInstance();
        deviceLogic = new DeviceLogic(context);
        // 7: cancel result, 18: vehicle status
        deviceLogic.addListener1(this, DeviceLogic.CANCEL, DeviceLogic.BEFORE_DEVICE_STATE);
        diagView = new DiagView(context);
    }

    public BaseDiag(Context context, MsgItemId msgItemId) {
        this(context);
        this.msgItemId = msgItemId;
    }

    /**
     * Only DeviceLogic messages are handled, and arg1[0] must be a ServerBean; a successful state
     * reply must carry a JsonObject with an integer status field, or the cast or getAsInt throws.
     */
    @Override
    public void onMessageReceive(Object obj, int what, Object... arg1) {
        if (obj instanceof DeviceLogic) {
            if (what == DeviceLogic.CANCEL) {
                GoloProgressDialog.dismissProgressDialog();
                ServerBean serverBean = (ServerBean) arg1[0];
                if (serverBean.isSuc()) {
                    cancelSuc();
                } else {
                    Utils.showToast(context, serverBean.showMsg());
                }
            } else if (what == DeviceLogic.BEFORE_DEVICE_STATE) {
                ServerBean serverBean = (ServerBean) arg1[0];
                if (serverBean.isSuc()) {
                    isResponseGetOK = true;
                    vehicleStatus = ((JsonObject) serverBean.getData()).get("status").getAsInt();
                } else {
                    isResponseGetOK = false;
                }
                GoloProgressDialog.dismissProgressDialog();
                // refreshVehicleStatus does nothing until count is 0, so a reply that beats the
                // countdown is only stored and the timer's last tick shows it.
                refreshVehicleStatus();
                isLoad = false;
            }
        }
    }

    /**
     * Example: failed or missing reply shows the cannot-detect error and mode 2 (continue); status
     * 10 shows the still-driving error and mode 1 (retry); any other status hides the error and
     * gives mode 2. It can run twice, once at the last tick and again when a late reply lands, and
     * the second run overwrites the first.
     */
    protected void refreshVehicleStatus() {
        if (count == 0) {
            TextView errorTv = startPreDiag.getCustomView().findViewById(R.id.error_text);

            if (!isResponseGetOK) {
                errorTv.setVisibility(View.VISIBLE);
                errorTv.setText("* 系统无法检测到您的车辆状态，请满足以上条件再继续。");
                btnStatus = 2;
                startPreDiag.setBtnText(1, "继续");
            } else {
                if (vehicleStatus == 10) {
                    errorTv.setVisibility(View.VISIBLE);
                    errorTv.setText("* 系统检测到您的车辆还在行驶状态，请满足以上条件再继续。");
                    btnStatus = 1;
                    startPreDiag.setBtnText(1, "重试");
                } else {
                    errorTv.setVisibility(View.GONE);
                    btnStatus = 2;
                    startPreDiag.setBtnText(1, "继续");
                }
            }
        }
    }

    /**
     * @param serialNo 序列号
     */
    @Override
    public void start(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Shows the safety tip dialog and checks the vehicle status before starting.
     *
     * @param serialNo 序列号
     */
    public void start4CheckStatus(String serialNo) {
        this.serialNo = serialNo;

        // A call while the tip dialog is showing only updates serialNo, so no second dialog or
        // request starts.
        if (startPreDiag != null && startPreDiag.isShowing()) {
            return;
        }

        startPreDiag = (TipDialog) new TipDialog.Builder(context)
                .drawable(R.drawable.pre_alert)
                .content("安全提示")
                .contentView(R.layout.new_diag_process_dialog)
                .buttonText(R.string.Cancel, R.string.continuting)
                .buttonClick((alertDialog, btn, view) -> {
                    if (btn == 0) {
                        alertDialog.dismiss();
                    } else {
                        continuaHandler();
                    }
                }).build();
        // Every dismissal, including the continue path in continuaHandler, goes through
        // closeStartPreDialog, which cancels a pending request and stops the countdown.
        startPreDiag.setOnDismissListener(arg -> closeStartPreDialog());
        startPreDiag.show();

        // The request goes out alongside the countdown, so its reply may arrive before count
        // reaches zero.
        getVehicleStatus();
    }

    private void closeStartPreDialog() {
        deviceLogic.cancelRequest();
        stopTimer();
        count = 5;
        isResponseGetOK = false;
        btnStatus = 0;
        isLoad = false;
    }

    /**
     * With count above 0 the button shows a seconds countdown; once count is 0 (a retry) a
     * progress dialog shows instead, and cancelling it cancels the request.
     */
    protected void getVehicleStatus() {
        if (isLoad) {
            return;
        }
        isLoad = true;

        if (count > 0) {
            // Mode 0 makes continuaHandler answer with a wait toast until refreshVehicleStatus
            // picks 1 or 2.
            btnStatus = 0;
            startPreDiag.setBtnText(1, count + "S");
            // The timer is keyed by the fixed name BaseDiag, shared by all instances, and ticks on
            // ApplicationConfig.handler. Trace: the button shows 5S, ticks show 4S, 3S, 2S, 1S,
            // and the fifth tick reaches 0, stops the timer and refreshes.
            TimerTaskUtils.startTimer("BaseDiag", 1000, 1000, () -> {
                count--;
                if (count >= 0) {
                    if (count == 0) {
                        stopTimer();
                        refreshVehicleStatus();
                    } else {
                        startPreDiag.setBtnText(1, count + "S");
                    }
                }
            }, ApplicationConfig.handler);
        } else {
            GoloProgressDialog.showProgressDialog(context, com.chad.library.R.string.loading, () -> deviceLogic.cancelRequest());
            isResponseGetOK = false;
        }

        deviceLogic.getDeviceState(serialNo);
    }

    /**
     * Mode 0 shows a wait toast, 1 re-requests the state, 2 dismisses the dialog and calls start
     * 500 ms later; that virtual call reads serialNo only when it runs.
     */
    private void continuaHandler() {
        switch (btnStatus) {
            case 0:
                Utils.showToast(context, "请等待，正在获取车辆状态");
                break;
            case 1:
                getVehicleStatus();
                break;
            case 2:
                startPreDiag.dismiss();
                ApplicationConfig.handler.postDelayed(() -> BaseDiag.this.start(BaseDiag.this.serialNo), 500);
                break;
        }
    }

    private void stopTimer() {
        TimerTaskUtils.stopTimer("BaseDiag");
    }

    @Override
    public void diag(String serialNo, IDagViewHandler viewHandler) {
        this.viewHandler = viewHandler;
        this.serialNo = serialNo;
    }

    /**
     * Every button dismisses the dialog; only button 1 calls cancelRequest.
     */
    public void showCancelDialog(String content) {
        if (!checkDiagShow()) return;
        if (cancelDiag != null && cancelDiag.isShowing()) {
            return;
        }
        cancelDiag = (TipDialog1) new TipDialog1.Builder(context)
                .title(R.string.diag_alert_title_info).content(content)
                .buttonText(R.string.pre_cancel, R.string.Ok).buttonClick((alertDialog, btn, view) -> {
                    alertDialog.dismiss();
                    if (btn == 1) {
                        cancelRequest();
                    }
                }).build();
        cancelDiag.show();
    }

    protected void cancelRequest() {

    }

    public void showCancelSucDialog(String content) {
        // The animation stops even when the activity check below fails; the single button removes
        // this serial number's action from DiagInit and finishes the current activity.
        stopAnim();
        if (!checkDiagShow()) return;
        if (cancelSuccessDiag != null && cancelSuccessDiag.isShowing()) {
            return;
        }
        cancelSuccessDiag = (TipDialog) new TipDialog.Builder(context).drawable(R.drawable.pre_completion)
                .content(content).buttonText(R.string.know).buttonClick((alertDialog, btn, view) -> {
                    alertDialog.dismiss();
                    diagInit.removeAction(serialNo);
                    ActivityStackUtils.finishActivity();
                }).build();
        cancelSuccessDiag.show();
    }

    public void cancelSuc() {

    }

    public void stopAnim() {
        if (viewHandler != null) {
            viewHandler.stopAnimation();
        }
    }

    public void showExceptionDialog(CarDiagMsgEntity msgEntity, String content) {
        stopAnim();
        diagView.showExceptionView(msgEntity, content);
    }

    public void showTimeOutDialog(String content) {
        stopAnim();
        diagView.showErrorDialog(content);
    }

    @Override
    public void cancel() {
    }

    /**
     * context must be an Activity, or the cast throws; false means no dialog should be shown.
     */
    protected boolean checkDiagShow() {
        if (context == null) {
            return false;
        }
        if (((Activity) context).isDestroyed()) {
            return false;
        }
        return true;
    }

    public void switchBackground() {
        diagInit.switchBackGround();
    }

    /**
     * A delayed start posted by continuaHandler that runs after this receives a null serial
     * number.
     */
    @Override
    public void onDestroy() {
        if (startPreDiag != null) {
            startPreDiag.dismiss();
        }
        if (cancelSuccessDiag != null) {
            cancelSuccessDiag.dismiss();
        }
        if (cancelDiag != null) {
            cancelDiag.dismiss();
        }
        if (diagView != null) {
            diagView.onDestroy();
        }
        stopAnim();
        viewHandler = null;
        serialNo = null;
    }
}
