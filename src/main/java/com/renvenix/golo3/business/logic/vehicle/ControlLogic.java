/*
 * Sends the vehicle remote-control and payment-password requests. Each method passes its
 * parameters to the inherited get or post, and its callback calls fireEvent with a code that tells
 * listeners which request finished. The verification-code request joins the returned code and
 * timestamp into one string, which it passes as the event argument. The control-items request
 * stores its latest successful result in a static field shared across instances. Nothing here
 * enforces an order between calls.
 */
package com.renvenix.golo3.business.logic.vehicle;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlInfo;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The constants are the first argument given to fireEvent so listeners can tell requests apart.
 * Their values are not contiguous: 6 and 9 are unused, and VERIFYREQUEST is 16.
 */
public class ControlLogic extends BaseLogic {

    public static final int VEHICLE_CONTROL_INFO = 0x01;

    public static final int VEHICLE_CONTROL_VERIFICATIONCODE = 0x02;

    public static final int VEHICLE_CONTROL_EXECUTE = 0x03;

    public static final int VEHICLE_CONTROL_STARTTRIAL = 0x04;

    public static final int VEHICLE_CONTROL_CREATE_ORDER = 0x05;

    public static final int VEHICLE_CONTROL_CHANGE_BIND_MOBILE = 0x07;

    public static final int VEHICLE_CONTROL_CHECK_MOBILE = 0x08;

    public static final int VEHICLE_CONTROL_BIND_PSW = 0X0A;

    public static final int VEHICLE_CONTROL_PAY_CHECK = 0X0B;

    // 立即支付设置新密码
    public static final int VEHICLE_CONTROL_SET_PSW = 0X0C;

    public static final int VEHICLE_CONTROL_VERIFYREQUEST = 16;

    public ControlLogic(Context context) {
        super(context);
    }

    /**
     * Static, so it is shared by every instance. getControlItems overwrites it on each successful
     * reply, even when the data is null or has no items.
     */
    public static VehicleControlInfo vehicleControlInfo;

    /**
     * 获取车辆控制的验证码和时间戳
     *
     * @param serialNo
     */
    public void vehicleControlGetVerificationCode(String serialNo) {
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("serial_no", serialNo);
        get("car_control.get_validate_code", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> bean) {
                        // Only a successful reply with a data object produces the combined code
                        // string; the other two paths fire without an extra argument.
                        if (bean.isSuc()) {
                            JsonObject jsonObject = bean.getData();
                            if (jsonObject != null) {
                                String validate_code = jsonObject.get(
                                        "validate_code").getAsString();
                                String timeStamp = jsonObject.get("timestamp")
                                        .getAsString();
                                // The timestamp is appended after an ampersand only when
                                // non-empty, so code C and timestamp T give "C&T"; otherwise the
                                // code is sent alone.
                                if (!StringUtils.isEmpty(timeStamp)) {
                                    validate_code += ("&" + timeStamp);
                                }
                                fireEvent(VEHICLE_CONTROL_VERIFICATIONCODE, bean,
                                        validate_code);
                            } else {
                                // Successful but with no data object: the code becomes -9996 and
                                // no code string is passed.
                                bean.setCode(-9996);
                                fireEvent(VEHICLE_CONTROL_VERIFICATIONCODE, bean);
                            }
                        } else {
                            fireEvent(VEHICLE_CONTROL_VERIFICATIONCODE, bean);
                        }
                    }
                });
    }

    /**
     * All five values are sent as given, and the reply is fired under VEHICLE_CONTROL_EXECUTE with
     * no post-processing.
     */
    public void vehicleControlExecute(String serialNo, String mineCarId, String id, String content, String validateCode) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("serial_no", serialNo);
        hashMap.put("mine_car_id", mineCarId);
        hashMap.put("id", id);
        hashMap.put("content", content);
        hashMap.put("validate_code", validateCode);
        get("car_control.send_car_control_command", hashMap,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {

                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        fireEvent(VEHICLE_CONTROL_EXECUTE, bean);
                    }
                });
    }

    /**
     * 提交订单
     *
     * @param params
     */
    public void submitOrder(Map<String, String> params) {
        // The caller builds the full order parameters; they are posted unchanged.
        post("order.create", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> bean) {
                        fireEvent(VEHICLE_CONTROL_CREATE_ORDER, bean);
                    }
                });
    }

    /**
     * 获取车控项目及价格
     */
    public void getControlItems(Map<String, String> pairs) {
        get("goods.get_car_control_goods", pairs, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<VehicleControlInfo>>() {
            @Override
            public void onResponse(ServerBean<VehicleControlInfo> bean) {
                if (bean.isSuc()) {
                    VehicleControlInfo vehicleControlInfo = bean.getData();
                    // The static field is assigned before the emptiness check, so an empty result
                    // still replaces any earlier one.
                    ControlLogic.vehicleControlInfo = vehicleControlInfo;
                    // A null result, or one whose items are empty, turns a successful reply into
                    // code -9996.
                    if (vehicleControlInfo == null
                            || vehicleControlInfo.itemsIsEmpty()) {
                        bean.setCode(-9996);
                    }
                }
                fireEvent(VEHICLE_CONTROL_INFO, bean);
            }
        });
    }

    /**
     * 绑定车控解绑后重新绑定
     *
     * @param params
     */
    public void carControlChangeBindMobile(Map<String, String> params) {
        get("car_control.validate_change_mobile_code", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        // Fired unchanged; the caller reads the outcome from the bean's code.
                        fireEvent(VEHICLE_CONTROL_CHANGE_BIND_MOBILE, bean);
                    }
                });
    }

    /**
     * 车控绑定手机前校验是否已绑定
     *
     * @param params
     */
    public void checkMobile(Map<String, String> params) {
        get("car_control.validate_mobile_binding", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        // Fired unchanged; the caller reads the outcome from the bean's code.
                        fireEvent(VEHICLE_CONTROL_CHECK_MOBILE, bean);
                    }
                });
    }

    /**
     * 判断是否绑定面密码
     *
     * @param params
     */
    public void isBindPsw(Map<String, String> params) {
        get("ubind.is_payword", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        // Fired unchanged; the caller reads the outcome from the bean's code.
                        fireEvent(VEHICLE_CONTROL_BIND_PSW, bean);
                    }
                });
    }

    /**
     * Posts the caller's parameters to pay.check and fires VEHICLE_CONTROL_PAY_CHECK with the raw
     * reply.
     */
    public void payCheck(Map<String, String> param) {
        post("pay.check", param,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        fireEvent(VEHICLE_CONTROL_PAY_CHECK, bean);
                    }
                });
    }

    /**
     * Posts to ubind.find_payword. It shares VEHICLE_CONTROL_SET_PSW with setControlNewPswOld, so
     * a listener cannot tell the two apart by event code.
     */
    public void setControlNewPsw(Map<String, String> param) {
        post("ubind.find_payword", param,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        fireEvent(VEHICLE_CONTROL_SET_PSW, bean);
                    }
                });
    }

    /**
     * Posts to ubind.set_payword and reports under the same VEHICLE_CONTROL_SET_PSW code as
     * setControlNewPsw.
     */
    public void setControlNewPswOld(Map<String, String> param) {
        post("ubind.set_payword", param,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                    @Override
                    public void onResponse(ServerBean<String> bean) {
                        fireEvent(VEHICLE_CONTROL_SET_PSW, bean);
                    }
                });
    }

    /**
     * 发送车控校验请求
     *
     * @param keyword 关键字
     */
    public void getVerifyRequest(String keyword) {
        Map<String, String> params = new HashMap<>();
        // The language is always sent as "zh", whatever the device locale.
        params.put("lang", "zh");
        params.put("keyword", keyword);

        post("verify.request", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> bean) {
                fireEvent(VEHICLE_CONTROL_VERIFYREQUEST, bean);
            }
        });
    }
}
