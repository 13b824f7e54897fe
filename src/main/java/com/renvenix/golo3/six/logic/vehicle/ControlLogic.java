/*
 * Wraps the vehicle-control HTTP endpoints. Each public method builds or forwards a parameter map
 * and sends it with get or post from BaseLogic. The outcome is reported through fireEvent with one
 * of the event ids declared below, so callers listen for those ids instead of getting return
 * values. Two responses are processed before firing: the verification-code call joins the code and
 * timestamp into one string, and the control-items call stores its payload in the static
 * vehicleControlInfo. When the server reports success but the payload is empty, both replace the
 * result code with -9996 before firing.
 */
package com.renvenix.golo3.six.logic.vehicle;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.car.archives.model.VehicleControlInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ControlLogic extends BaseLogic {
    /**
     * 获取可控制的物品列表
     */
    public static final int VEHICLE_CONTROL_INFO = 1;
    /**
     * 获取验证码
     */
    public static final int VEHICLE_CONTROL_VERIFICATIONCODE = 2;
    /**
     * 车辆控制
     */
    public static final int VEHICLE_CONTROL_EXECUTE = 3;
    /**
     * 试用车辆控制
     */
    public static final int VEHICLE_CONTROL_STARTTRIAL = 4;
    /**
     * 提交购买提交订单
     */
    public static final int VEHICLE_CONTROL_CREATE_ORDER = 5;

    /**
     * 联网验证请求接口
     */
    public static final int VEHICLE_CONTROL_VERIFYREQUEST = 16;

    /**
     * 更改手机
     */
    public static final int VEHICLE_CONTROL_CHANGE_BIND_MOBILE = 7;

    /**
     * 验证手机号码
     */
    public static final int VEHICLE_CONTROL_CHECK_MOBILE = 8;

    /**
     * 车辆控制是否设置密码
     */
    public static final int VEHICLE_CONTROL_BIND_PSW = 10;

    /**
     * 车辆控制交易密码验证
     */
    public static final int VEHICLE_CONTROL_PAY_CHECK = 11;

    /**
     * 设置新密码
     */
    public static final int VEHICLE_CONTROL_SET_PSW = 12;

    /**
     * 车辆控制数据源
     */
    public static VehicleControlInfo vehicleControlInfo;

    public ControlLogic(Context context) {
        super(context);
    }

    /**
     * 获取验证码
     */
    public void vehicleControlGetVerificationCode(String serialNo) {
        // Only serial_no is sent. When data is non-null, the callback reads validate_code and
        // timestamp from it as strings, so both keys must be present.
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        get(InterfaceConfig.CAR_CONTROL_GET_VALIDATE_CODE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> result) {
                if (result.isSuc()) {
                    JsonObject data = result.getData();
                    if (data != null) {
                        String validateNo = data.get("validate_code").getAsString();
                        String timestamp = data.get("timestamp").getAsString();
                        // With validate_code 5821 and timestamp 1600, the listener gets
                        // "5821&1600" as the extra argument; an empty timestamp leaves just
                        // "5821".
                        String validateData = validateNo;
                        if (!StringUtils.isEmpty(timestamp)) {
                            validateData += ("&" + timestamp);
                        }
                        fireEvent(VEHICLE_CONTROL_VERIFICATIONCODE,result, validateData);
                        return;
                    }
                    // Reached only when the server succeeded but sent no data object: the code
                    // becomes -9996 and the event below fires without a joined string.
                    result.setCode(-9996);
                }
                // Failure path: unlike the success path, no code string is attached, so listeners
                // must check the result before reading an extra argument.
                fireEvent(VEHICLE_CONTROL_VERIFICATIONCODE,result);
            }
        });
    }

    /**
     * 车辆控制执行
     */
    public void vehicleControlExecute(String serialNo, String mineCarId, String code, String content, String validateCode) {
        // All five values go out unchanged as GET parameters.
        Map<String, String> params = new HashMap<String, String>();
        params.put("serial_no", serialNo);
        params.put("mine_car_id", mineCarId);
        params.put("id", code);
        params.put("content", content);
        params.put("validate_code", validateCode);
        get(InterfaceConfig.CAR_CONTROL_SEND_CAR_CONTROL_COMMAND, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                // The response is forwarded untouched, so the VEHICLE_CONTROL_EXECUTE listener
                // judges from the result alone whether the command succeeded.
                fireEvent(VEHICLE_CONTROL_EXECUTE,result);
            }
        });
    }

    /**
     * 提交订单
     */
    public void submitOrder(Map<String, String> params) {
        // The caller's map is posted as it is; nothing is added or checked here.
        post(InterfaceConfig.ORDER_CREATE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> result) {
                fireEvent(VEHICLE_CONTROL_CREATE_ORDER,result);
            }
        });
    }

    /**
     * 更换绑定手机获取验证码
     */
    public void carControlChangeBindMobile(Map<String, String> params) {
        get(InterfaceConfig.CAR_CONTROL_VALIDATE_CHANGE_MOBILE_CODE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                // The raw result is fired; the caller's params map is sent unchanged.
                fireEvent(VEHICLE_CONTROL_CHANGE_BIND_MOBILE,result);
            }
        });
    }

    /**
     * 检查是否绑定手机
     */
    public void checkMobile(Map<String, String> params) {
        get(InterfaceConfig.CAR_CONTROL_VALIDATE_MOBILE_BINDING, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                fireEvent(VEHICLE_CONTROL_CHECK_MOBILE,result);
            }
        });
    }

    /**
     * 验证车辆控制密码是否存在
     */
    public void isBindPsw(Map<String, String> params) {
        get(InterfaceConfig.UBIND_IS_PAYWORD, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                fireEvent(VEHICLE_CONTROL_BIND_PSW,result);
            }
        });
    }

    /**
     * 交易密码验证
     */
    public void payCheck(Map<String, String> params) {
        post(InterfaceConfig.PAY_CHECK, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                fireEvent(VEHICLE_CONTROL_PAY_CHECK,result);
            }
        });
    }

    /**
     * 找回车辆控制密码
     */
    public void setControlNewPsw(Map<String, String> params) {
        // Shares the VEHICLE_CONTROL_SET_PSW event id with setControlNewPswOld, so a listener
        // cannot tell from the id which of the two endpoints answered.
        post(InterfaceConfig.UBIND_FIND_PAYWORD, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                fireEvent(VEHICLE_CONTROL_SET_PSW,result);
            }
        });
    }

    /**
     * 设置车辆控制密码
     */
    public void setControlNewPswOld(Map<String, String> params) {
        // Posts to UBIND_SET_PAYWORD instead of UBIND_FIND_PAYWORD and is otherwise identical to
        // setControlNewPsw.
        post(InterfaceConfig.UBIND_SET_PAYWORD, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                fireEvent(VEHICLE_CONTROL_SET_PSW,result);
            }
        });
    }
    /**
     * 联网请求
     */
    public void getVerifyRequest(String sn) {
        // This method builds its own request: lang is always zh, and the serial number travels as
        // keyword to VERIFY_REQUEST_SEND_CODE.
        Map<String, String> params = new HashMap<String, String>();
        params.put("lang", "zh");
        params.put("keyword", sn);
        post(InterfaceConfig.VERIFY_REQUEST_SEND_CODE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                fireEvent(VEHICLE_CONTROL_VERIFYREQUEST,result);
            }
        });
    }
    /**
     * 获取车辆控制信息
     */
    public void getControlItems(Map<String, String> params) {
        get(InterfaceConfig.GET_CONTROL_GOODS, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<VehicleControlInfo>>() {
            @Override
            public void onResponse(ServerBean<VehicleControlInfo> result) {
                if (result.isSuc()) {
                    // The static field is overwritten on every successful response, even with
                    // null. Any reader of ControlLogic.vehicleControlInfo therefore sees the
                    // latest fetch made by any instance.
                    vehicleControlInfo = result.getData();
                    // A missing payload, or one whose items are empty, is reported with code
                    // -9996; the field still keeps whatever was received.
                    if (vehicleControlInfo == null || vehicleControlInfo.itemsIsEmpty()) {
                        result.setCode(-9996);
                    }
                }
                // Fires in every case, so failures reach the same listener with the server's own
                // code.
                fireEvent(VEHICLE_CONTROL_INFO, result);
            }
        });
    }
}
