/*
 * Shows the UI for the older remote-diagnosis flow, chosen by operation id and the numeric code in
 * param[0]. For PUSH_MSG, code 1000 offers to open the report in a web view, and code 0 builds one
 * accept or refuse dialog that calls OldRemoteDiag.requestControl. OldRemoteDiag answers with
 * USER_RECEIVE, which closes that dialog and then opens RemoteControlActivity or shows a toast.
 * The two static fields are the shared state that allows only one push dialog at a time.
 */
package com.velneria.diag;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.databinding.SixRemoteControlUserBinding;
import com.renvenix.golo3.general.control.UrlWebViewActivity;
import com.renvenix.golo3.general.control.WebViewEntity;
import com.renvenix.golo3.general.six.utils.ActivityStackUtils;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;
import com.google.gson.JsonObject;
import com.velneria.activity.remote.control.RemoteControlActivity;
import com.velneria.activity.report.ReportWebViewActivity;

/**
 * 远程诊断接入处理
 *
 */
public class RemoteHandler {

    /**
     * Non-null while a push dialog exists. It blocks a second dialog from being built, and
     * USER_RECEIVE clears it.
     */
    private static MaterialDialog.Builder materialDialog;

    // 当前显示的主动推送框
    private static MaterialDialog remoteDialog;

    // 工具类禁止实例化
    private RemoteHandler() {

    }

    /***
     * 处理远程诊断信息
     *
     * @param operId 操作id
     *               {@link OldRemoteDiag#PUSH_MSG}
     *               {@link OldRemoteDiag#USER_RECEIVE}
     * @param param  参数
     */
    public static void handlerRemoteMsg(int operId, final Object... param) {
        // Every dialog and activity start uses whichever activity is on top at call time.
        Context context = ActivityStackUtils.topActivity();
        // param[0] must parse as an int, or parseInt throws NumberFormatException.
        int code = Integer.parseInt(param[0].toString());

        switch (operId) {
            case OldRemoteDiag.PUSH_MSG:

                // The cast runs before the code check, so param[1] must be a RemoteControl on
                // every PUSH_MSG call.
                RemoteControl remoteControl = (RemoteControl) param[1];
                if (code == 1000) {
                    // For code 1000, param[2] is the dialog message, and the report URL comes from
                    // the record.
                    String message = param[2].toString();
                    new MaterialDialog.Builder(context).title(R.string.pre_remote_diagnosis).content(message)
                            .negativeText(R.string.Cancel).positiveText(R.string.to_see_report)
                            .onPositive((dialog, which) -> {
                                // 打开远程诊断报告
                                Vehicle vehicle = VehicleLogic.getInstance()
                                        .getCarCord4SerialNo(remoteControl.serial_no);
                                WebViewEntity entity = WebViewEntity.create(
                                        context.getString(R.string.diag_report_remote), remoteControl.report_url);
                                JsonObject object = new JsonObject();
                                // car_brand is added only when a vehicle matches the serial
                                // number; otherwise the page opens without expansion data.
                                if (vehicle != null) {
                                    object.addProperty("car_brand", vehicle.getCar_series_name());
                                    entity.setExpansion(object.toString());
                                }
                                UrlWebViewActivity.start(context, entity, ReportWebViewActivity.class);
                            }).show();
                    break;
                }
                // Any code other than 0 and 1000 ends here without showing anything.
                if (code != 0) {
                    // 远程诊断接入失败
                    return;
                }
                // While a push dialog exists, later pushes are dropped rather than stacked.
                if (materialDialog == null) {
                    L.d("RemoteHandler", "hanlderRemoteMsg", "materialDialog==null");
                    SixRemoteControlUserBinding remoteControlUserBinding
                            = DataBindingUtil.inflate(LayoutInflater.from(context)
                            , R.layout.six_remote_control_user, null, false);
                    materialDialog = new MaterialDialog.Builder(context)
                            .customView(remoteControlUserBinding.getRoot(), false);
                    RemoteControl.ControlUser controlUser = remoteControl.info;
                    ImageLoader.loadImg(remoteControlUserBinding.head
                            , controlUser.getFaceUrl(), R.drawable.square_default_head
                            , R.drawable.square_default_head);
                    remoteControlUserBinding.nickNameText.setText(
                            Html.fromHtml(String.format(context.getString(R.string.jishi_nicheng)
                                    , controlUser.name)));
                    remoteControlUserBinding.userId.setText(
                            Html.fromHtml(String.format(
                                    context.getString(R.string.jishi_id), controlUser.id)));
                    remoteControlUserBinding.phone.setText(Html.fromHtml(
                            String.format(context.getString(R.string.jishi_phone), controlUser.mobile)));
                    remoteControlUserBinding.tishi.setText(Html.fromHtml(
                            String.format(context.getString(R.string.jishi_send_remote), controlUser.name)));
                    // The dialog cannot be closed by touching outside it or pressing Back, so the
                    // user must accept (1) or refuse (0). Both send requestControl and leave the
                    // fields set until the USER_RECEIVE reply clears them.
                    remoteDialog = materialDialog.title(R.string.pre_remote_diagnosis)
                            .negativeText(R.string.diagnose_refuse)
                            .onNegative((dialog, which) -> {
                                // 将拒绝接入信息发送到后台
                                OldRemoteDiag.getInstance().requestControl(remoteControl.serial_no,
                                        0);
                            })
                            .positiveText(R.string.grab_accept)
                            .onPositive((dialog, which) -> {
                                // 将接入信息请求发送到后台
                                OldRemoteDiag.getInstance().requestControl(remoteControl.serial_no,
                                        1);

                            }).canceledOnTouchOutside(false)
                            .cancelable(false)
                            .show();

                }
                break;
            case OldRemoteDiag.USER_RECEIVE:
                String content;
                if (code == 0) {
                    content = param[2].toString();
                    // content must be a numeric string: 1 opens the control screen, 0 shows a
                    // toast, and any other value only clears the dialog.
                    int state = Integer.parseInt(content);
                    if(state == 1 || state ==0){
                        GoloProgressDialog.dismissProgressDialog();
                    }
                    // Clearing both fields lets the next push build a fresh dialog.
                    if (materialDialog != null) {
                        // 隐藏主动推送框
                        if (remoteDialog != null) {
                            remoteDialog.dismiss();
                        }
                        remoteDialog = null;
                        materialDialog = null;
                    }
                    if (state == 1) {// 接入成功
                        // When state is 1, param[3] must be a RemoteControl; it is passed to the
                        // new task as "obj".
                        RemoteControl control = (RemoteControl) param[3];
                        Intent intent = new Intent(context, RemoteControlActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("obj", control);
                        context.startActivity(intent);
                    } else if (state == 0) {// 没有接入成功，提示远程诊断未接入
                        Utils.showToast(context, R.string.no_receive_remote_control);
                    }
                } else if (code == 1000) {
                    // Code 1000 comes from requestControl when the record was not tracked. It
                    // closes the dialog and reports a timeout.
                    GoloProgressDialog.dismissProgressDialog();
                    if (materialDialog != null) {
                        // 隐藏主动推送框
                        if (remoteDialog != null) {
                            remoteDialog.dismiss();
                        }
                        remoteDialog = null;
                        materialDialog = null;
                    }
                    Utils.showToast(context, R.string.recieve_remote_control_timeout);
                } else {
                    // For any other code, param[1] is shown as the toast text.
                    content = param[1].toString();
                    Utils.showToast(context, content);
                }
                break;
            default:
                break;
        }

    }
}
