/*
 * Drives the main screen. The constructor subscribes to user, advert, profile, diagnosis and
 * update events, and onMessageReceive turns those events into view refreshes or dialogs. onResume,
 * called from the view, re-checks login. It also runs the update check until a reply reports a new
 * version, and registers for push while logged in. getAdvert only starts the request; its result
 * arrives later through onMessageReceive. The view passed in must also be an Activity, since it is
 * cast to one and used as the context.
 */
package com.velneria.presenter.main;

import android.app.Activity;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.advert.AdvertEntity;
import com.renvenix.golo3.business.logic.advert.AdvertLogic;
import com.renvenix.golo3.business.logic.diag.DiagInit;
import com.renvenix.golo3.business.logic.login.LoginLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.msg.CarDiagMsgEntity;
import com.renvenix.golo3.business.logic.msg.MsgItemId;
import com.renvenix.golo3.business.logic.personal.PersonalLogic;
import com.renvenix.golo3.business.interfaces.car.archives.model.Device;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.SPUtils;
import com.renvenix.golo3.push.Tpush;
import com.velneria.diag.DiagView;
import com.velneria.utils.AppUpdate;

import java.util.List;
import java.util.Map;

public class MainPresenter
        implements MainContract.Presenter, PropertyListener {

    /**
     * The view cast to an Activity, used as context for the logic objects, string lookups and the
     * update check.
     */
    private Activity activity;
    private MainContract.View view;
    private UserInfoManager userInfoManager;
    private AdvertLogic advertLogic;
    private PersonalLogic personalLogic;
    private AppUpdate appUpdate;
    private DiagInit diagInit;
    private DiagView diagView;
    /**
     * The last login state seen by onResumeState; null means unknown, which forces the next resume
     * to refresh the adapter.
     */
    private Boolean loginState;
    private boolean isRefreshAdvert;
    /**
     * 这是统一控制请求新版本接口的变量
     */
    private boolean isRequestNewVersion = false;

    public MainPresenter(MainContract.View view) {
        L.d("MainPresenter" , "MainPresenter");
        this.view = view;
        activity =(Activity)view;
        userInfoManager = UserInfoManager.getInstance();
        // An EXIT event resets loginState in onMessageReceive, so the next resume refreshes the
        // list.
        userInfoManager.addListener1(this, UserInfoManager.EXIT);
        advertLogic = new AdvertLogic(activity);
        advertLogic.addListener1(this , AdvertLogic.GET_DATA);
        personalLogic = new PersonalLogic(activity);
        personalLogic.addListener1(this , PersonalLogic.UPDATE , PersonalLogic.GET_USER_INFO);
        diagInit = DiagInit.getInstance();
        // DiagInit is a shared instance, so this listener is removed again in onDestroy.
        diagInit.addListener1(this , DiagInit.EXCEPTION_EVENT , DiagInit.RESULT_EVENT
                , DiagInit.TIME_OUT);
        diagView = new DiagView(activity);
        appUpdate = new AppUpdate();
        appUpdate.addListener1(this , AppUpdate.NEW_MSG);
    }


    /**
     * 处理登陆状态
     */
    private void onResumeState(){
        boolean newState = userInfoManager.checkIsLogin();
        //如果登录状态发生改变，刷新recyclerview
        if(loginState==null || loginState!=newState){
            loginState = newState;
            view.refreshAdapter();
        }
        // loginState cannot be null here, because the check above assigns it whenever it was null.
        if(loginState){
            personalLogic.getLoginUserInfo();
            // While logged in, each resume fetches user info and sends is_agree=1 as a base-info
            // update.
            Map<String, String> parameters = new ArrayMap<>();
            parameters.put("is_agree", "1");
            personalLogic.updateBaseInfo(parameters);
        }
    }

    @Override
    public void getAdvert() {
        advertLogic.getAdvert(new ArrayMap<>());
    }

    public void onResume() {
        onResumeState();

        // Once a NEW_MSG reply carries data, this flag is true and later resumes skip the check. A
        // successful reply with no data sets it back to false.
        if (!isRequestNewVersion) {
            appUpdate.checkUpdateAndShowDownLoad(activity);
        }
        // The login state is read again here, so push registration repeats on every logged-in
        // resume.
        if (userInfoManager.checkIsLogin()) {
            // 注册推送
            Tpush.register(new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                @Override
                public void onResponse(ServerBean<String> deviceTokenResp) {
                    // Only a successful reply's token is sent on, through a new LoginLogic.
                    if (deviceTokenResp.isSuc()) {
                        // 将deviceToken存入到服务器
                        Map<String, String> parameters = new ArrayMap<>();
                        parameters.put("device_token", deviceTokenResp.getData());
                        new LoginLogic(activity).setDeviceToken(parameters);
                    }
                }
            });
        }
    }

    @Override
    public void onMessageReceive(Object who, int action, Object... obj) {

        if(who instanceof AdvertLogic){
            if(action==AdvertLogic.GET_DATA){
                // obj[0] carries the ServerBean of the advert reply.
                ServerBean serverBean = (ServerBean) obj[0];
                if(serverBean.isSuc()){
                    List<AdvertEntity> list= (List<AdvertEntity>) serverBean.getData();
                    if(list!=null&&!list.isEmpty()){
                        // Only the first advert counts. It is compared with the one cached under
                        // "advert", and the cache is rewritten and the view refreshed only when
                        // they differ.
                        AdvertEntity advertEntityCache = SPUtils.getInstance().get("advert", null);
                        AdvertEntity advertEntity = list.get(0);
                        if(!advertEntity.equals(advertEntityCache)){
                            SPUtils.getInstance().save("advert",advertEntity);
                            view.refreshAdvert(advertEntity);
                        }
                    }
                }
            }
        }else if(who instanceof UserInfoManager){
            if(action==UserInfoManager.EXIT){
                // Clearing the state makes the next onResumeState see a change and refresh the
                // adapter.
                loginState =null;
            }
        }else if(who instanceof DiagInit){
            if (action == DiagInit.RESULT_EVENT) {
                //诊断完成后显示结果
                CarDiagMsgEntity msg;
                // For diagnosis events, obj[0] is the MsgItemId naming the operation and obj[1]
                // the message; ids not listed below are ignored.
                msg = (CarDiagMsgEntity) obj[1];
                if ((MsgItemId) obj[0] == MsgItemId.DIAG) {
                    Device device = VehicleLogic.getInstance().getDevice(msg.getSerial_no());
                    // A device the user no longer has: the result without its remote diagnosis offer.
                    if (device != null) diagView.showDiagResultView(msg, device);
                    else diagView.showDiagResultView(msg, true);
                } else if ((MsgItemId) obj[0] == MsgItemId.CLEARCODE) {
                    diagView.showClearCodeResultView(msg);
                } else if ((MsgItemId) obj[0] == MsgItemId.DPF) {
                    diagView.showDpfResultView();
                } else if ((MsgItemId) obj[0] == MsgItemId.REMOTEDIAG) {
                    diagView.showRemoteResultView();
                }
            } else if (action == DiagInit.EXCEPTION_EVENT) {
                CarDiagMsgEntity msg;
                // Same layout as the result event, and each operation maps to its own exception
                // text.
                msg = (CarDiagMsgEntity) obj[1];
                //异常数据，弹框提示
                if ((MsgItemId) obj[0] == MsgItemId.DIAG) {
                    diagView.showExceptionView(msg, activity.getString(R.string.pre_diag_exception));
                } else if ((MsgItemId) obj[0] == MsgItemId.CLEARCODE) {
                    diagView.showExceptionView(msg, activity.getString(R.string.pre_clear_code_exception));
                } else if ((MsgItemId) obj[0] == MsgItemId.DPF) {
                    diagView.showExceptionView(msg, activity.getString(R.string.pre_dpf_exception));
                } else if ((MsgItemId) obj[0] == MsgItemId.REMOTEDIAG) {
                    diagView.showExceptionView(msg, activity.getString(R.string.pre_remote_diag_exception));
                }
            } else if (action == DiagInit.TIME_OUT) {
                // A timeout carries only the operation id. Only DIAG, CLEARCODE and DPF show a
                // timeout dialog.
                if ((MsgItemId) obj[0] == MsgItemId.DIAG) {
                    diagView.showErrorDialog(activity.getString(R.string.one_detection_timeout_tishi));
                } else if ((MsgItemId) obj[0] == MsgItemId.CLEARCODE) {
                    diagView.showErrorDialog(activity.getString(R.string.pre_clear_code_timeout));
                } else if ((MsgItemId) obj[0] == MsgItemId.DPF) {
                    diagView.showErrorDialog(activity.getString(R.string.pre_dpf_timeout));
                }
            }
        }else if(who instanceof AppUpdate){
            if(action==AppUpdate.NEW_MSG){
                ServerBean serverBean = (ServerBean) obj[0];
                if(serverBean.isSuc()){
                    // A failed reply leaves the flag unchanged.
                    isRequestNewVersion = serverBean.getData() != null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaches from the shared UserInfoManager and DiagInit, so they stop calling back into
        // this presenter.
        if(userInfoManager!=null){
            userInfoManager.removeListener(this);
        }
        if(diagInit!=null) {
            diagInit.removeListener(this);
        }
    }


}
