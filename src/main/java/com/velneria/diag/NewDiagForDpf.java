/*
 * Runs the DPF fault-detection flow for one device serial number. The constructor subscribes to
 * DeviceLogic DETECTION replies. start and tryStart show a loading dialog that can cancel the
 * request, then ask the device to detect. onMessageReceive closes that dialog and either shows an
 * error tip or opens Diag4DpfProcessActivity. diag hands DiagInit callbacks to the view handler,
 * and its result callback opens BasicDpfDetectionProcessActivity.
 */
package com.velneria.diag;

import android.content.Context;
import android.content.Intent;

import com.chad.library.R;
import com.renvenix.golo3.business.logic.diag.DiagInit;
import com.renvenix.golo3.business.logic.msg.CarDiagMsgEntity;
import com.renvenix.golo3.business.logic.msg.MsgItemId;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.tools.GoloLog;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.velneria.activity.car.dpf.BasicDpfDetectionProcessActivity;
import com.velneria.activity.car.dpf.Diag4DpfProcessActivity;
import com.velneria.activity.main.GoloMainActivity;

/**
 * 功能 Dpf故障 新版本
 *
 */
public class NewDiagForDpf extends BaseDiag implements PropertyListener {

    public NewDiagForDpf(Context context) {
        super(context, MsgItemId.DIAG);
        // Subscribes to DETECTION replies, which is the same constant onMessageReceive filters on.
        deviceLogic.addListener1(this, DeviceLogic.DETECTION);
    }

    @Override
    public void start(final String serialNo) {
        super.start(serialNo);
        // The dialog attaches to the topmost activity rather than the stored context. Dismissing
        // it cancels the pending device request, and onMessageReceive closes it when the reply
        // arrives.
        GoloProgressDialog.showProgressDialog(ActivityStackUtils.topActivity(),R.string.loading,()-> deviceLogic.cancelRequest());
        deviceLogic.detection(serialNo);
    }

    public void tryStart(String serialNo) {
        // serialNo is set directly instead of through super.start, because onMessageReceive later
        // puts it into the Intent.
        this.serialNo = serialNo;
        GoloProgressDialog.showProgressDialog(ActivityStackUtils.topActivity(), R.string.loading,()-> deviceLogic.cancelRequest());
        deviceLogic.tryDetection(serialNo);
    }

    @Override
    public void cancel() {
        super.cancel();
        showCancelDialog(context.getString(com.renvenix.golo3.R.string.cannel_detection_tishi));
    }

    @Override
    protected void cancelRequest() {
        super.cancelRequest();
        // Unlike start, this uses the stored context. Dismissing the dialog aborts the
        // cancelDetection request itself.
        GoloProgressDialog.showProgressDialog(context,R.string.loading,()-> deviceLogic.cancelRequest());
        deviceLogic.cancelDetection(serialNo);
    }

    @Override
    public void cancelSuc() {
        super.cancelSuc();
        showCancelSucDialog(context.getString(com.renvenix.golo3.R.string.cannel_detection_successful));
    }

    @Override
    public void onMessageReceive(Object self, int msgType, Object... params) {
        super.onMessageReceive(self, msgType, params);
        // Only DeviceLogic DETECTION replies are handled here; every other message is left to the
        // superclass.
        if(self instanceof DeviceLogic && msgType == DeviceLogic.DETECTION){
            GoloProgressDialog.dismissProgressDialog();
            ServerBean serverBean = (ServerBean) params[0];
            // A failed reply shows a tip and stops the flow, unless its code is 6, which continues
            // as if it had succeeded. Example: isSuc false with code 3 shows the tip; isSuc false
            // with code 6 opens Diag4DpfProcessActivity.
            if (!serverBean.isSuc() && serverBean.getCode() != 6) {
                TipDialog tipDialog = (TipDialog) new TipDialog.Builder(context).drawable(com.renvenix.golo3.R.drawable.pre_alert)
                        .content(serverBean.showMsg())
                        .buttonText(com.renvenix.golo3.R.string.know).build();
                tipDialog.show();
                return;
            }
            Intent intent = new Intent(context, Diag4DpfProcessActivity.class);
            intent.putExtra("serial_no", serialNo);
            context.startActivity(intent);
            // The launching activity is finished so that Back skips it, but GoloMainActivity is
            // kept on the stack.
            if (!context.getClass().equals(GoloMainActivity.class)) {
                ActivityStackUtils.finishActivity(context.getClass());
            }
        }
    }

    @Override
    public void diag(String serialNo, IDagViewHandler viewHandler) {
        super.diag(serialNo, viewHandler);
        // timeOut is given no duration here, so the builder's own default applies, whereas the
        // remote flow passes 3600.
        diagInit.start(new DiagInit.Builder()
                .serialNo(serialNo)
                .action(msgItemId)
                .timeOut(carDiagMsgEntity -> {
                    showTimeOutDialog(context.getString(com.renvenix.golo3.R.string.one_detection_timeout_tishi));
                })
                .progress(carDiagMsgEntity -> {
                            CarDiagMsgEntity.CarDiagMsgChild carDiagMsgChild =
                                    carDiagMsgEntity.getCarDiagMsgChild();
                            // Progress messages without a child payload are ignored, so the view
                            // changes only when both progress and content are present.
                            if (carDiagMsgChild != null) {
                                viewHandler.setDiagProgress(
                                        carDiagMsgChild.getProgress());
                                viewHandler.setContent(carDiagMsgChild.getContent());
                            }
                        }
                )
                .exception(carDiagMsgEntity -> {
                    showExceptionDialog(carDiagMsgEntity,context.getString(com.renvenix.golo3.R.string.pre_diag_exception));
                })
                .result(carDiagMsgEntity -> {
                    GoloLog.d("体检完成");
                    stopAnim();
                    Intent intent = new Intent(context, BasicDpfDetectionProcessActivity.class);
                    intent.putExtra("serial_no", serialNo);
                    context.startActivity(intent);
                    // Unlike onMessageReceive, this finishes the current activity without checking
                    // for GoloMainActivity.
                    ActivityStackUtils.finishActivity(context.getClass());
                }));
    }
}
