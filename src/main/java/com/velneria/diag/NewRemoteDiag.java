/*
 * Runs the newer remote-diagnosis flow for one device serial number. It follows the same request,
 * reply and cancel pattern as the DPF detection flow, but listens for DeviceLogic REMOTE_DIAG and
 * opens RemoteDiagProgressActivity on success. diag forwards only content text to the view
 * handler, passes an explicit timeout, and on a result switches the current view to the remote
 * result layout instead of launching an activity.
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
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.velneria.activity.car.diag.RemoteDiagProgressActivity;
import com.velneria.activity.main.GoloMainActivity;

/**
 * 功能 远程诊断逻辑 新版本
 *
 */
public class NewRemoteDiag extends BaseDiag {

    public NewRemoteDiag(Context context) {
        super(context, MsgItemId.REMOTEDIAG);
        // Subscribes to REMOTE_DIAG replies, which is the constant onMessageReceive filters on.
        deviceLogic.addListener(this, DeviceLogic.REMOTE_DIAG);
    }

    @Override
    public void start(String serialNo) {
        super.start(serialNo);
        // Dismissing the loading dialog cancels the pending remoteDiag request. The reply handler
        // closes the dialog.
        GoloProgressDialog.showProgressDialog(ActivityStackUtils.topActivity(),R.string.loading,()-> deviceLogic.cancelRequest());
        deviceLogic.remoteDiag(serialNo);
    }

    @Override
    public void cancel() {
        super.cancel();
        showCancelDialog(context.getString(com.renvenix.golo3.R.string.cannel_remote_tishi));
    }

    @Override
    protected void cancelRequest() {
        super.cancelRequest();
        GoloProgressDialog.showProgressDialog(context,R.string.loading,()-> deviceLogic.cancelRequest());
        // Cancelling uses the same cancelDetection request as the DPF flow, with the serialNo
        // stored by start.
        deviceLogic.cancelDetection(serialNo);
    }

    @Override
    public void cancelSuc() {
        super.cancelSuc();
        showCancelSucDialog(context.getString(com.renvenix.golo3.R.string.cannel_remote_successful));
    }

    @Override
    public void onMessageReceive(Object self, int msgType, Object... params) {
        super.onMessageReceive(self, msgType, params);
        if(self instanceof DeviceLogic && msgType == DeviceLogic.REMOTE_DIAG){
            GoloProgressDialog.dismissProgressDialog();
            ServerBean serverBean = (ServerBean) params[0];
            // A failed reply shows a tip and stops the flow, except for code 6, which proceeds to
            // the progress screen just as a success does.
            if (!serverBean.isSuc() && serverBean.getCode() != 6) {
                TipDialog tipDialog = (TipDialog) new TipDialog.Builder(context).drawable(com.renvenix.golo3.R.drawable.pre_alert)
                        .content(serverBean.showMsg())
                        .buttonText(com.renvenix.golo3.R.string.know).build();
                tipDialog.show();
                return;
            }
            Intent intent = new Intent(context, RemoteDiagProgressActivity.class);
            intent.putExtra("serial_no", serialNo);
            context.startActivity(intent);
            // GoloMainActivity stays open; any other launching activity is finished so that Back
            // skips it.
            if (!context.getClass().equals(GoloMainActivity.class)) {
                ActivityStackUtils.finishActivity(context.getClass());
            }
        }
    }

    @Override
    public void diag(String serialNo, IDagViewHandler viewHandler) {
        super.diag(serialNo, viewHandler);
        diagInit.start(new DiagInit.Builder()
                .serialNo(serialNo)
                .action(msgItemId)
                .progress(carDiagMsgEntity -> {
                    CarDiagMsgEntity.CarDiagMsgChild carDiagMsgChild = carDiagMsgEntity.getCarDiagMsgChild();
                    // Only the content text is forwarded; unlike the DPF flow, no progress value
                    // is set.
                    if (carDiagMsgChild != null) {
                        viewHandler.setContent(
                                carDiagMsgChild.getContent());
                    }
                })
                .timeOut(3600, carDiagMsgEntity -> {
                    showTimeOutDialog(context.getString(com.renvenix.golo3.R.string.remote_diag_timeout));
                })
                .exception(carDiagMsgEntity -> {
                    showExceptionDialog(carDiagMsgEntity,context.getString(com.renvenix.golo3.R.string.pre_remote_diag_exception));
                })
                .result(carDiagMsgEntity -> {
                    stopAnim();
                    // The flow stays on the current screen and swaps in the remote result view.
                    diagView.showRemoteResultView();
                }));
    }
}
