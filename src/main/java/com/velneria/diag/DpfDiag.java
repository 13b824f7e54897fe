/*
 * Runs a remote DPF procedure on a vehicle device and turns the device's progress messages into
 * screen updates and prompt dialogs. start asks DeviceLogic to begin DPF detection, and the
 * DPF_CAR reply arrives in onMessageReceive, which reports success or failure to the
 * IDpfViewHandler that diag stored. diag registers DiagInit callbacks for timeout, exception,
 * result and progress. Each progress text is parsed as a DpfText and dispatched by its ui_type.
 * The prompt dialogs send the user's answer back to the device through type120Action, which
 * DpfDiagMain also calls directly.
 */
package com.velneria.diag;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.R;
import com.renvenix.golo3.business.logic.diag.DiagInit;
import com.renvenix.golo3.business.logic.msg.MsgItemId;
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.renvenix.golo3.general.view.dialog.TipDialog;
import com.velneria.MainApplication;
import com.velneria.activity.car.dpf.DpfText;
import com.velneria.activity.main.GoloMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  dpf
 */
public class DpfDiag extends BaseDiag{

    /**
     * The same object as the handler passed to diag, kept with the DPF-specific type so progress
     * callbacks and dialog buttons can reach the DPF view methods. It is null until diag runs,
     * which the confirm buttons and onMessageReceive check for.
     */
    private IDpfViewHandler iDpfViewhandler;

    public DpfDiag(Context context) {
        super(context, MsgItemId.DPF);
        this.context = context;
        // Subscribes this instance to DeviceLogic's DPF_CAR responses, which onMessageReceive
        // handles.
        deviceLogic.addListener1(this,DeviceLogic.DPF_CAR);
    }

    @Override
    public void start(String serial_no) {
        super.start(serial_no);
        // The loading dialog's cancel callback aborts the pending DeviceLogic request. The dialog
        // is dismissed in onMessageReceive when a DeviceLogic response arrives.
        GoloProgressDialog.showProgressDialog(context, R.string.loading, ()->{
            deviceLogic.cancelRequest();
        });
        deviceLogic.dpfDetection(serial_no);
    }

    @Override
    public void cancelSuc() {
        super.cancelSuc();
        showCancelSucDialog(context.getString(com.renvenix.golo3.R.string.cannel_dpf_successful));
    }

    @Override
    public void showCancelSucDialog(String content) {
        stopAnim();
        // Shows nothing when checkDiagShow fails. Returns early if a success dialog is already
        // showing, so repeated confirmations don't stack dialogs.
        if (checkDiagShow()) {
            if(cancelSuccessDiag!=null && cancelSuccessDiag.isShowing()){
                return;
            }
            cancelSuccessDiag = (TipDialog) new TipDialog.Builder(context)
                    .drawable(com.renvenix.golo3.R.drawable.pre_completion)
                    .content(content)
                    .buttonText(com.renvenix.golo3.R.string.know)
                    .buttonClick((dialog, which, isCheck) -> {
                        dialog.dismiss();
                        // Acknowledging removes this serial number's action from DiagInit before
                        // the current activity is finished.
                        diagInit.removeAction(serialNo);
                        ActivityStackUtils.finishActivity();
                    })
                    .build();
            cancelSuccessDiag.show();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        showCancelDialog(context.getString(com.renvenix.golo3.R.string.cannel_dpf_tishi));
    }

    @Override
    protected void cancelRequest(){
        super.cancelRequest();
        GoloProgressDialog.showProgressDialog(context, R.string.loading, ()->{
            deviceLogic.cancelRequest();
        });
        // Asks the device to cancel the DPF run for the inherited serialNo. The loading dialog
        // lets the user abort this request as well.
        deviceLogic.cancelDef(serialNo);
    }

    @Override
    public void diag(String serial_no,IDagViewHandler handler) {
        super.diag(serial_no, handler);
        // The handler must implement IDpfViewHandler; any other IDagViewHandler makes this cast
        // throw.
        this.iDpfViewhandler = (IDpfViewHandler)handler;
        diagInit.start(new DiagInit.Builder()
                .serialNo(serial_no)
                .action(msgItemId)
                .timeOut(180,carDiagMsgEntity->{
                    showTimeOutDialog(context.getString(com.renvenix.golo3.R.string.pre_dpf_timeout));
                })
                .exception(carDiagMsgEntity -> {
                    showExceptionDialog(carDiagMsgEntity,context.getString(com.renvenix.golo3.R.string.pre_dpf_exception));
                })
                .result((entity)->{
                    stopAnim();
                    // A final result stops the animation and switches the view to the DPF result
                    // screen.
                    diagView.showDpfResultView();
                })
                .progress((entity)->{
                    // 去掉内嵌json外层的引号及多余的逗号
                    String textStr = entity.getText().replace("\"{","{").replace("}\"","}").replace(",}","}");
                    // The replacements turn an embedded JSON string into a nested object, for
                    // example {"c":"{"x":1,}"} becomes {"c":{"x":1,}} after the quote removals and
                    // {"c":{"x":1}} after the comma removal.
                    L.d(TAG,"progress","textStr= "+textStr);
                    // Any failure while parsing or dispatching, including a missing content or
                    // data object, is caught and printed. A malformed progress message is
                    // therefore dropped and later messages are still handled.
                    try {
                        DpfText text = JsonTools.parseObject(textStr,DpfText.class);
                        DpfText.Data data = text.content.data;
                        String dpf_s_time = text.content.dpf_s_time;

                        // ui_type picks the reaction. 100 shows plain text, and 110, 120, 121, 130
                        // and 140 open prompt dialogs. 2000 handles the forced end, 300 pauses the
                        // DiagInit timer while a menu is shown, and 600 and 1100 resume the timer
                        // and refresh the state and elapsed time. Other types are ignored.
                        switch (data.ui_type) {
                            case 100:
                                handler.setContent(data.content);
                                break;
                            case 110:
                                showDPFActionDialog110(context,text);
                                break;
                            case 120:  //询问用户的选择
                                showDPFActionDialog120(context,text);
                                break;
                            case 121:  //询问用户的选择
                                showDPFActionDialog121(context,text);
                                break;
                            case 130:
                                showDPFActionDialog130(context,text);
                                break;
                            case 140:
                                showDPFActionDialog140(context,text);
                                break;
                            case 2000:
                                // Only the "AIT_DPF end" function id counts as a forced end, and
                                // it also clears the global dpf_button_data flag. Other 2000
                                // messages do nothing.
                                if(data.funnameid.equals("AIT_DPF end")) {
                                    iDpfViewhandler.DPFForcedEnd();
                                    MainApplication.dpf_button_data = false;
                                }
                                break;
                            case 300:
                                // Suspending keeps the timeout from firing while the menu waits
                                // for the user; a later 600 or 1100 message resumes it.
                                diagInit.suspendTime(serial_no);
                                iDpfViewhandler.updateMenu(text);
                                break;
                            case 600:
                            case 1100:
                                diagInit.resumeTime(serial_no);
                                iDpfViewhandler.updateViewAndData(text);
                                // Passes the message time together with the content's dpf_s_time
                                // so the view can update its running timer.
                                iDpfViewhandler.updataDpfCountTime(entity.getTime(),dpf_s_time);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void onMessageReceive(Object observerble, int responseId, Object... args) {
        super.onMessageReceive(observerble, responseId, args);
        if (observerble instanceof DeviceLogic) {
            // The loading dialog is dismissed for every DeviceLogic response, before responseId is
            // checked.
            GoloProgressDialog.dismissProgressDialog();
            if (responseId == DeviceLogic.DPF_CAR) {
                ServerBean bean = (ServerBean) args[0];
                // A failure with code 6 is not treated as an error and falls through to the
                // success report. Other failures show the server message as a toast, except when
                // GoloMainActivity is on top, and then report false.
                if (!bean.isSuc() && bean.getCode() != 6) {
                    if (!(ActivityStackUtils.topActivity() instanceof GoloMainActivity)) {
                        Utils.showToast(context, bean.showMsg());
                    }
                    if (iDpfViewhandler != null) {
                        iDpfViewhandler.commandDpfResult(false);
                    }
                    return;
                }
                if (iDpfViewhandler != null) {
                    iDpfViewhandler.commandDpfResult(true);
                }
            }
        }
    }

    /*
    * dpf各种在线提示操作
    * */

    //110
    public void showDPFActionDialog110(Context mContext,DpfText doucument){
        // A single-button notice. Confirming sends the same cmd 01 feedback that the cancel
        // buttons of the 120 and 140 dialogs send.
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(doucument.content.data.content)
                .positiveText("确认")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    type120Action("{\"type\":\"6\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"01\",\"ver\":\"3\"}");
                })
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }
    //120询问用户确认
    public void showDPFActionDialog120(Context mContext,DpfText doucument){
        // Both buttons answer the device: cancel sends cmd 01, and confirm sends cmd 00 and opens
        // the stream list view. Outside touches don't close the dialog, so the user has to pick a
        // button.
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(doucument.content.data.content)
                .negativeText("取消")
                .onNegative((dialog, which) -> {
                    type120Action("{\"type\":\"6\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"01\",\"ver\":\"3\"}");
                })
                .positiveText("确认")
                .onPositive((dialog, which) -> {
                    //确认
                    type120Action("{\"type\":\"6\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"00\",\"ver\":\"3\"}"); //向车机发送指令
                    if(iDpfViewhandler!=null) {
                        iDpfViewhandler.showStreamListView();
                    }else {
                        Utils.showToast(mContext, "iDpfViewhandler = null");
                    }
                })
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }
    //130
    public void showDPFActionDialog130(Context mContext,DpfText document){
        // Yes sends cmd 02 and opens the stream list view, and No sends cmd 03. The key order
        // differs from the other dialogs, which does not change the parsed JSON object.
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content(document.content.data.content)
                .negativeText("否")
                .onNegative((dialog, which) -> {
                    type120Action("{\"ver\":\"3\",\"type\":\"6\",\"cmd\":\"03\",\"remote_data_type\":\"feedback_normal\"}");
                })
                .positiveText("是")
                .onPositive((dialog, which) -> {
                    //确认
                    type120Action("{\"ver\":\"3\",\"type\":\"6\",\"cmd\":\"02\",\"remote_data_type\":\"feedback_normal\"}"); //向车机发送指令
                    if(iDpfViewhandler!=null) {
                        iDpfViewhandler.showStreamListView();
                    }else {
                        Utils.showToast(mContext, "iDpfViewhandler = null");
                    }

                })
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }

    //140 重试
    public void showDPFActionDialog140(Context activity,DpfText document){
        // Retry sends cmd 04 and opens the stream list view again, and cancel sends cmd 01.
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content(document.content.data.content)
                .negativeText("取消")
                .onNegative((dialog, which) -> {
                    type120Action("{\"type\":\"6\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"01\",\"ver\":\"3\"}");
                })
                .positiveText("重试")
                .onPositive((dialog, which) -> {
                    //确认向车机发送指令
                    type120Action("{\"type\":\"6\",\"remote_data_type\":\"feedback_normal\",\"cmd\":\"04\",\"ver\":\"3\"}");
                    if(iDpfViewhandler!=null) {
                        iDpfViewhandler.showStreamListView();
                    }else {
                        Utils.showToast(activity, "iDpfViewhandler = null");
                    }
                })
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }

    /**
     * Unlike the other prompts, neither button sends a feedback command. Ending DPF goes through
     * the handler's stopDPF and clears the global dpf_button_data flag, and continue only closes
     * the dialog.
     */
    private void showDPFActionDialog121(Context activity,DpfText document){
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content(document.content.data.content)
                .negativeText("结束DPF")
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    iDpfViewhandler.stopDPF(); //在这里结束dpf
                    MainApplication.dpf_button_data = false;
                })
                .positiveText("继续")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .canceledOnTouchOutside(false)
                .build()
                .show();
    }

    //向车机发送120指令
    public void type120Action(String actionStr){
        // Parsing ensures only valid JSON reaches the device. On a JSONException obj stays null
        // and a parse-error toast replaces the send. The command goes out with the inherited
        // serialNo, so that field has to be set before any command is sent.
        JSONObject obj = null;
        try {
            obj = new JSONObject(actionStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(obj!=null) {
            deviceLogic.dpftype120(serialNo,obj.toString());
        }else {
            Utils.showToast(context,"json 解析错误");
        }

    }


}
