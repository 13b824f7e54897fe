/*
 * Runs a one-key remote diagnosis on a vehicle device. start, or tryStart which sends
 * tryDetection, requests detection through DeviceLogic while a cancellable loading dialog is
 * shown. The DETECTION reply in onMessageReceive either shows the server's error or opens the
 * detection process screen for the serial number. diag then registers DiagInit callbacks that pass
 * progress and text to the view handler, show timeout or exception dialogs, and switch to the
 * diagnosis result view. cancel asks for confirmation, cancelRequest sends cancelDetection, and
 * cancelSuc reports the outcome.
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
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.velneria.activity.car.diag.BasicDetectionProcess1Activity;
import com.velneria.activity.main.GoloMainActivity;

/**
 * 一键诊断
 */
public class NewDiag extends BaseDiag implements PropertyListener{


    public NewDiag(Context context) {
        super(context, MsgItemId.DIAG);
        // Subscribes to DETECTION responses, the only response id handled in onMessageReceive.
        deviceLogic.addListener1(this,DeviceLogic.DETECTION);
    }

    @Override
    public void start(String serialNo) {
        super.start(serialNo);
        // The loading dialog is attached to the top activity, and cancelling it aborts the pending
        // detection request.
        GoloProgressDialog.showProgressDialog(ActivityStackUtils.topActivity(), R.string.loading,()->{
            deviceLogic.cancelRequest();
        });
        deviceLogic.detection(serialNo);
    }

    public void tryStart(String serialNo) {
        // Stores the serial number directly instead of through super.start, so the later reply
        // handler and cancelRequest see the same device.
        this.serialNo = serialNo;
        GoloProgressDialog.showProgressDialog(ActivityStackUtils.topActivity(), R.string.loading,()->{
            deviceLogic.cancelRequest();
        });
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
        GoloProgressDialog.showProgressDialog(context, R.string.loading, ()->{
            deviceLogic.cancelRequest();
        });
        // Sends the cancellation for the stored serialNo behind its own loading dialog, which is
        // attached to the inherited context.
        deviceLogic.cancelDetection(serialNo);
    }

    @Override
    public void cancelSuc() {
        super.cancelSuc();
        showCancelSucDialog(context.getString(com.renvenix.golo3.R.string.cannel_detection_successful));
    }

    @Override
    public void onMessageReceive(Object observerble, int responseId, Object... args) {
        super.onMessageReceive(observerble, responseId, args);
        if(observerble instanceof DeviceLogic){
            if(responseId == DeviceLogic.DETECTION){
                // Only a DETECTION reply closes the loading dialog.
                GoloProgressDialog.dismissProgressDialog();
                ServerBean bean = (ServerBean) args[0];
                // A failed reply shows its message in an alert and returns, unless its code is 6.
                // Code 6 is handled like success and opens the process screen.
                if(!bean.isSuc()&&bean.getCode()!=6){
                    TipDialog build = (TipDialog) new TipDialog.Builder(context)
                            .drawable(com.renvenix.golo3.R.drawable.pre_alert)
                            .content(bean.showMsg())
                            .buttonText(com.renvenix.golo3.R.string.know)
                            .build();
                    build.show();
                    return;
                }
                Intent intent = new Intent(context, BasicDetectionProcess1Activity.class);
                intent.putExtra("serial_no",serialNo);
                context.startActivity(intent);
                // Finishes the calling activity after launching the process screen, unless that
                // caller is GoloMainActivity.
                if (!context.getClass().equals(GoloMainActivity.class)) {
                    ActivityStackUtils.finishActivity(context.getClass());
                }
            }
        }
    }

    @Override
    public void diag(String serialNo,IDagViewHandler handler) {
        super.diag(serialNo, handler);
        diagInit.start(new DiagInit.Builder()
                .serialNo(serialNo)
                .action(msgItemId)
                .timeOut(carDiagMsgEntity-> {
                    // On timeout the one-key detection timeout message is shown; this overload of
                    // timeOut takes only the callback.
                    showTimeOutDialog(context.getString(com.renvenix.golo3.R.string.one_detection_timeout_tishi));
                })
                .progress((entity -> {
                    CarDiagMsgEntity.CarDiagMsgChild carDiagMsgChild = entity.getCarDiagMsgChild();
                    // A progress message with no child entity leaves the view unchanged. Otherwise
                    // its progress and content update the handler together.
                    if(carDiagMsgChild!=null) {
                        handler.setDiagProgress(carDiagMsgChild.getProgress());
                        handler.setContent(carDiagMsgChild.getContent());
                    }
                }))
                .exception(carDiagMsgEntity -> {
                    showExceptionDialog(carDiagMsgEntity,context.getString(com.renvenix.golo3.R.string.pre_diag_exception));
                })
                .result((carDiagMsgEntity)->{
                    // Stops the animation before switching the view to the diagnosis result built
                    // from the final message.
                    stopAnim();
                    diagView.showDiagResultView(carDiagMsgEntity);
                }));
    }
}
