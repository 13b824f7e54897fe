/*
 * Sends configuration and diagnosis commands to a device identified by its serial number and
 * reports each answer through fireEvent with one of the event ids declared below. Most commands
 * differ only in the type and content parameters they put in the map. They all go through the
 * private invoke, which sends a GET to GOLO_DEVICE_CONFIG and fires the caller's event id with
 * that same params map, so a listener can see which command and options produced the result.
 * Capability checks go through isSupport, which reduces the server's support_list to a boolean;
 * Wi-Fi state and device state use their own endpoints.
 */
package com.renvenix.golo3.six.logic.vehicle;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonObject;

import java.util.Map;

public class DeviceLogic extends BaseLogic {
    /** 设置WIFI是否可用 */
    public static final int UPDATE_WIFI_STATE = 2;
    /** 重置WIFI账户 */
    public static final int RESET_WIFI_ACCOUNT = 3;
    /** 修改名字账户 */
    public static final int UPDATE_WIFI_ACCOUNT = 4;
    /** 获取WIFI状态 */
    public static final int GET_WIFI_STATE = 5;
    /** 一键清码 */
    public static final int CLEAR_CODE = 6;
    /** 取消接口 */
    public static final int CANNEL = 7;
    /** 检测 */
    public static final int DETECTION = 8;
    /** 判断设备是否支持 */
    public static final int IS_SUPPORT = 9;
    /** 判断远程检测是否完成 */
    public static final int REMOTE_DIAG_PASSIVE = 10;
    /** 远程检测 */
    public static final int REMOTE_DIAG = 16;
    /** 检测DPF */
    public static final int DPF_CAR = 17;
    /** 获取设备状态 */
    public static final int BEFORE_DEVICE_STATE = 18;
    /** 结束等待 */
    public static final int END_WAIT = 20;


    public DeviceLogic(Context context) {
        super(context);
    }

    /** 判断是否支持 */
    public void isSupport(final Map<String, String> params,final int type) {
        get(InterfaceConfig.DEVICE_SUPPORT, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> result) {
                // On success with a non-empty support_list, the event carries the result and
                // whether the list contains the type as decimal text. This is a substring test:
                // with support_list "1,2", a type of 2 gives true. The data object must be
                // non-null on this path.
                if(result.isSuc()) {
                    String supportList = result.getData().get("support_list").getAsString();
                    if(!StringUtils.isEmpty(supportList)) {
                        fireEvent(IS_SUPPORT,result, supportList.contains(String.valueOf(type)));
                        return;
                    }
                }
                // Every other case fires false, with the numeric result code instead of the result
                // object as the second argument.
                fireEvent(IS_SUPPORT,result.getCode(), false);
            }
        });
    }

    /** 判断是否支持一键清码 */
    public void isSupportOneKeyClearCode(Map<String, String> params) {
        // Clear-code support is tested as type 2 and Wi-Fi support as type 1. Both fire
        // IS_SUPPORT, so a listener cannot tell them apart by event id alone.
        isSupport(params,2);
    }

    /** 判断是否支持wifi */
    public void isSupportWifi(Map<String, String> params) {
        isSupport(params,1);
    }


    /** 获取wifi状态 */
    public void getWifiState(Map<String, String> params) {
        get(InterfaceConfig.WIFI_STATE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> result) {
                // When data is null the defaults are fired, so a missing payload looks like state
                // 0 with empty name and password. The event fires whether or not the server
                // reported success.
                int wifiState = 0;
                String wifiName = "";
                String wifiPassword = "";
                JsonObject data = result.getData();
                if(data != null) {
                    // When data is present, all three keys must exist: Gson's get returns null for
                    // a missing key, and the chained call would then throw.
                    wifiState = data.get("wifi_status").getAsInt();
                    wifiName = data.get("wifi_name").getAsString();
                    wifiPassword = data.get("wifi_password").getAsString();
                }
                fireEvent(GET_WIFI_STATE,result,wifiState,wifiName,wifiPassword);
            }
        });
    }



    /** 调用配置接口 */
    private void invoke(final Map<String, String> params, final int type) {
        get(InterfaceConfig.GOLO_DEVICE_CONFIG, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
            @Override
            public void onResponse(ServerBean<String> result) {
                // The event id is the caller's, and params is the same map the request was built
                // from, so listeners can read serial_no, type, content and is_rediag back.
                fireEvent(type,result,params);
            }
        });
    }

    /** 设置wifi是否可用 */
    public void updateWifiState(String serialNo,boolean isChecked) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        // The Wi-Fi commands share type 45 and differ only in the JSON content. This one uses type
        // 1 and index 1, and isChecked true gives
        // {"name":"","password":"","type":"1","index":"1","state":"1"}.
        params.put("type", "45");
        JsonObject json = new JsonObject();
        json.addProperty("name", "");
        json.addProperty("password", "");
        json.addProperty("type", "1");
        json.addProperty("index", "1");
        json.addProperty("state", isChecked ? "1" : "0");
        params.put("content", json.toString());
        invoke(params,UPDATE_WIFI_STATE);
    }

    /** 重命名wifi名 */
    public void updateWifiSSid(String serialNo,String name,String password) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "45");
        JsonObject json = new JsonObject();
        json.addProperty("name",name);
        json.addProperty("password", password);
        // Rename uses content type 3 and index 2. Name and password go into the JSON as given, so
        // a null argument becomes a JSON null rather than an empty string.
        json.addProperty("type", "3");
        json.addProperty("index", "2");
        json.addProperty("state", "0");
        params.put("content", json.toString());
        invoke(params,UPDATE_WIFI_ACCOUNT);
    }

    /** 重置wifi账户 */
    public void resetWifiSSid(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "45");
        JsonObject json = new JsonObject();
        json.addProperty("name", "");
        json.addProperty("password", "");
        // Reset sends empty credentials with content type 2 and index 3.
        json.addProperty("type", "2");
        json.addProperty("index", "3");
        json.addProperty("state", "0");
        params.put("content", json.toString());
        invoke(params,RESET_WIFI_ACCOUNT);
    }

    /** 执行一键清码 */
    public void clearCode(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        // Under type 42, content selects the action: 3 here, 1 for detection, 6 for dpfDetection,
        // 4 for remoteDiag, and 7, 8 or 9 for the cancel calls.
        params.put("type", "42");
        params.put("content", "3");
        invoke(params,CLEAR_CODE);
    }

    /** 执行一键清码加是否是再次请求的加的参数 */
    public void tryClearCode(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "42");
        params.put("content", "3");
        // Same request as clearCode plus is_rediag=1. Both fire CLEAR_CODE, so a listener checks
        // the returned params to know which one was sent.
        params.put("is_rediag", "1");
        invoke(params,CLEAR_CODE);
    }



    /** 获取检测状态 */
    public void detection(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "42");
        params.put("content", "1");
        invoke(params, DETECTION);
    }

    /** 获取再次请求检测状态 */
    public void tryDetection(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "42");
        params.put("content", "1");
        // As with tryClearCode, only is_rediag=1 sets this apart from detection, and both fire
        // DETECTION.
        params.put("is_rediag", "1");
        invoke(params, DETECTION);
    }


    /** 原地再生*/
    public void dpfDetection(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "42");
        params.put("content", "6");
        invoke(params, DPF_CAR);
    }

    /** 执行远程检测 */
    public void remoteDiag(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "42");
        params.put("content", "4");
        invoke(params, REMOTE_DIAG);
    }

    /** 判断被动诊断是否完成 */
    public void remoteDiag(String serialNo, int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        // This overload switches to type 40, sends the caller's int as content, and fires
        // REMOTE_DIAG_PASSIVE instead of REMOTE_DIAG.
        params.put("type", "40");
        params.put("content", String.valueOf(type));
        invoke(params, REMOTE_DIAG_PASSIVE);
    }

    /** 取消接口 */
    private void cannel(String serialNo,int type){
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("type", "42");
        params.put("content", String.valueOf(type));
        // All three public cancel methods end here with the same CANNEL event. The content value
        // in the returned params (9, 8 or 7) identifies which operation was cancelled.
        invoke(params, CANNEL);
    }

    /** 取消DPF */
    public void cannelDpf(String serialNo){
        cannel(serialNo,9);
    }

    /** 取消一键清码 */
    public void cannelClearCode(String serialNo) {
        cannel(serialNo,8);
    }

    /** 取消远程检测 */
    public void cannelDetection(String serialNo) {
        cannel(serialNo,7);
    }

    /** 一键清码通知线上 结束等待 */
    public void endWait(String serialNo) {
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        // Type 51 is sent without any content parameter.
        params.put("type", "51");
        invoke(params, END_WAIT);
    }

    /** 原地在生之前的检测*/
    public void dpftype120(String serialNo,String typestr,String code){
        Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        // Unlike the other commands, both type and content come from the caller. The result fires
        // as DPF_CAR, the same id dpfDetection uses.
        params.put("type", code);
        params.put("content", typestr);
        invoke(params, DPF_CAR);
    }


    /** 获取设备状态 */
    public void getDeviceState(String serialNo) {
        // Declared final so the callback can hand this same map back with the event. agreement_id
        // is fixed at 49, and the request goes to DEVICE_STATE rather than the config endpoint.
        final Map<String, String> params = new ArrayMap<>();
        params.put("serial_no", serialNo);
        params.put("agreement_id", "49");
        get(InterfaceConfig.DEVICE_STATE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> result) {
                fireEvent(BEFORE_DEVICE_STATE, result,params);
            }
        });
    }


}
