/*
 * Sends remote configuration and diagnostic commands for a device named by its serial number and
 * reports each server reply as an event. Most public methods build a small JSON or plain content
 * string and call handCmd. handCmd puts serial_no, a numeric command type and optional content
 * into a fresh map and passes it to invoke. invoke sends the map to the
 * car_control.send_real_time_config_command endpoint, and on response it calls fireEvent with the
 * event id, the reply and that same map. getWifiHot and getDeviceState use their own endpoints
 * instead, and callers learn results only through the event ids declared below.
 */
package com.renvenix.golo3.business.logic.vehicle;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonObject;

import java.util.Map;

public class DeviceLogic extends BaseLogic {

    /**
     * Event ids handed to fireEvent. Several methods share one id (CANCEL, DPF_CAR, CLEAR_CODE,
     * DETECTION), so the params map sent with the reply is what tells those commands apart.
     */
    public static final int GET_WIFI_HOT = 5;
    public static final int UPDATE_WIFI_HOT_STATE = 2;
    public static final int REMOTE_DIAG = 16;
    public static final int RESET_WIFI_HOT_ACCOUNT = 3;
    public static final int UPDATE_WIFI_HOT_ACCOUNT = 4;
    public static final int SET_WIFI = 39;
    public static final int GET_WIFI = 40;
    public static final int CLEAR_CODE = 6;
    public static final int CANCEL = 7;
    public static final int DETECTION = 8;
    public static final int REMOTE_DIAG_PASSIVE = 9;
    public static final int END_WAIT = 20;
    public static final int DPF_CAR = 17;
    public static final int SET_TEMPS_BLUE = 21;
    public static final int SET_BATTERY_BLUE = 22;
    public static final int GET_BATTERY_BLUE = 23;
    public static final int GET_BATTERY_DATA = 24;
    public static final int SET_SOUND_BLUE = 25;
    public static final int GET_SOUND_BLUE = 16;
    //获取TMPS信息的回调
    public static final int GET_TEMPS_BLUE = 33;
    //获取all4tire信息的回调
    public static final int GET_ALL4STATE = 34;
    public static final int DEL_BATTERY = 35;
    public static final int DEL_TMS = 36;
    public static final int DEL_SOUND = 37;
    public static final int DEL_WIFI = 38;
    //实时状态
    public static final int BEFORE_DEVICE_STATE = 18;
    //HUD版本号
    public static final int GET_HUD_VERSION = 42;
    //获取HUD蓝牙信息
    public static final int GET_HUD_BLUE = 43;
    //设置HUD蓝牙信息
    public static final int SET_HUD_BLUE = 41;
    public static final int DEL_HUD = 48;
    public static final int SET_HUD_NAVI = 49;


    public DeviceLogic(Context context) {
        super(context);
    }

    /**
     * params is captured by the callback and returned with the reply, so the receiver sees the
     * exact type and content that were sent. Each caller builds a new map per call, so replies
     * never share one map.
     */
    private void invoke(final Map<String, String> params, final int fireEvent) {
        get("car_control.send_real_time_config_command", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Object>>() {

            @Override
            public void onResponse(ServerBean<Object> t) {
                DeviceLogic.this.fireEvent(fireEvent, t, params);
            }
        });
    }

    /**
     * 获取wifi字段
     */
    public void getWifiHot(Map<String, String> map) {
        get("device.get_wifi_config", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<WifiHot>>() {

            @Override
            public void onResponse(ServerBean<WifiHot> t) {
                // Unlike invoke, this passes no request map to the event, so the receiver gets
                // only the reply.
                DeviceLogic.this.fireEvent(GET_WIFI_HOT, t);
            }
        });
    }

    /**
     * 开启关闭wifi热点
     */
    public void updateWifiHotState(String serialNo, boolean checked) {
        // Command type "45" takes a JSON body with name, password, type, index and state. This
        // toggle sends empty credentials, type "1" and index "1", with state "1" when checked and
        // "0" otherwise.
        JsonObject name = new JsonObject();
        name.addProperty("name", "");
        name.addProperty("password", "");
        name.addProperty("type", "1");
        name.addProperty("index", "1");
        name.addProperty("state", checked ? "1" : "0");

        handCmd(serialNo, "45", name.toString(), UPDATE_WIFI_HOT_STATE);
    }

    /**
     * 更改wifi名
     */
    public void updateWifiHotSSid(String serialNo, String ssid, String password) {
        // Same type "45" body as the toggle, but with the given name and password, type "3", index
        // "2" and a fixed state "0".
        JsonObject name = new JsonObject();
        name.addProperty("name", ssid);
        name.addProperty("password", password);
        name.addProperty("type", "3");
        name.addProperty("index", "2");
        name.addProperty("state", "0");

        handCmd(serialNo, "45", name.toString(), UPDATE_WIFI_HOT_ACCOUNT);
    }

    /**
     * 重置wifi密码
     */
    public void resetWifiHotSSid(String serialNo) {
        // Reset form of the type "45" body: empty credentials, type "2", index "3", state "0".
        JsonObject name = new JsonObject();
        name.addProperty("name", "");
        name.addProperty("password", "");
        name.addProperty("type", "2");
        name.addProperty("index", "3");
        name.addProperty("state", "0");

        handCmd(serialNo, "45", name.toString(), RESET_WIFI_HOT_ACCOUNT);
    }

    /**
     * content is left out when StringUtils.isEmpty reports name empty, which is how the del
     * methods, passing null, send only serial_no and type. An empty Gson JsonObject prints as
     * "{}", so the query methods still send content.
     */
    private void handCmd(String serialNo, String type, String name, int event) {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("serial_no", serialNo);
        map.put("type", type);
        if (!StringUtils.isEmpty(name)) {
            map.put("content", name);
        }
        invoke(map, event);
    }

    /**
     * Wraps name and address in JSON and sends it as content; e.g. name "T1" and address "AA:BB"
     * give {"name":"T1","address":"AA:BB"}.
     */
    private void handCmd(String serialNo, String type, String name, String address, int event) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("address", address);

        handCmd(serialNo, type, json.toString(), event);
    }

    public void setWifiInfo(String serialNo, String name, String password) {
        // Type "53" takes name and password as JSON content.
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("password", password);

        handCmd(serialNo, "53", json.toString(), SET_WIFI);
    }

    public void setTMPSInfo(String serialNo, String name, String address) {
        // Types "57" here and "59" in setBatteryBleInfo use the name/address JSON form of handCmd.
        handCmd(serialNo, "57", name, address, SET_TEMPS_BLUE);
    }

    public void setBatteryBleInfo(String serialNo, String name, String address) {
        handCmd(serialNo, "59", name, address, SET_BATTERY_BLUE);
    }

    public void setSoundBleInfo(String serialNo, String name, String password) {
        // Takes a password instead of an address, so the JSON is built here rather than through
        // the five-argument handCmd; sent as type "55".
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("password", password);

        handCmd(serialNo, "55", json.toString(), SET_SOUND_BLUE);
    }


    public void getWifiInfo(String serialNo) {
        JsonObject name = new JsonObject();
        // Query commands ("52", "56", "58", "61", "54", "60") send an empty JSON object, so
        // content is "{}" rather than absent.
        handCmd(serialNo, "52", name.toString(), GET_WIFI);

    }

    public void getTMPSBLEInfo(String serialNo) {
        JsonObject name = new JsonObject();
        handCmd(serialNo, "56", name.toString(), GET_TEMPS_BLUE);

    }

    public void getBatteryBleInfo(String serialNo) {
        JsonObject name = new JsonObject();
        handCmd(serialNo, "58", name.toString(), GET_BATTERY_BLUE);

    }

    public void getBatteryDataInfo(String serialNo) {
        JsonObject name = new JsonObject();
        handCmd(serialNo, "61", name.toString(), GET_BATTERY_DATA);

    }

    public void getSoundBleInfo(String serialNo) {
        JsonObject name = new JsonObject();
        handCmd(serialNo, "54", name.toString(), GET_SOUND_BLUE);

    }

    public void getGetAll4state(String serialNo) {
        JsonObject name = new JsonObject();
        handCmd(serialNo, "60", name.toString(), GET_ALL4STATE);

    }

    /**
     * 清除故障码信息
     */
    public void clearCode(String serialNo) {
        // Type "42" content by method: "3" here, "1" in detection, "6" in dpfDetection, "4" in
        // remoteDiag, and "9", "8", "7" in the cancel methods.
        handCmd(serialNo, "42", "3", CLEAR_CODE);
    }

    /**
     * 清除失败后点击重试
     */
    public void tryClearCode(String serialNo) {
        // Built by hand because handCmd cannot add extra keys. is_rediag "1" is the only
        // difference from clearCode, and the reply comes back under the same CLEAR_CODE event.
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("serial_no", serialNo);
        map.put("type", "42");
        map.put("content", "3");
        map.put("is_rediag", "1");
        invoke(map, CLEAR_CODE);
    }

    /**
     * 故障检测
     */
    public void detection(String serialNo) {
        handCmd(serialNo, "42", "1", DETECTION);
    }

    /**
     * 故障检测多次
     */
    public void tryDetection(String serialNo) {
        // Same retry pattern as tryClearCode, with content "1" and the DETECTION event.
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("serial_no", serialNo);
        map.put("type", "42");
        map.put("content", "1");
        map.put("is_rediag", "1");
        invoke(map, DETECTION);
    }

    /**
     * DPF故障检测
     */
    public void dpfDetection(String serialNo) {
        // Shares DPF_CAR with dpftype120, so both replies arrive under one event id.
        handCmd(serialNo, "42", "6", DPF_CAR);
    }

    /**
     * 主动远程诊断
     */
    public void remoteDiag(String serialNo) {
        handCmd(serialNo, "42", "4", REMOTE_DIAG);

    }

    /**
     * 被动远程诊断
     */
    public void remoteDiag(String serialNo, int userid) {
        // Type "40" carries the user id as decimal text, e.g. 1024 becomes content "1024".
        handCmd(serialNo, "40", String.valueOf(userid), REMOTE_DIAG_PASSIVE);
    }

    /**
     * 取消故障检测
     */
    public void cancelDef(String serialNo) {
        // All three cancel methods fire CANCEL; only the content ("9", "8", "7") differs, and it
        // reaches the receiver through params.
        handCmd(serialNo, "42", String.valueOf(9), CANCEL);

    }

    /**
     * 取消清除故障码
     */
    public void cancelClearCode(String serialNo) {
        handCmd(serialNo, "42", String.valueOf(8), CANCEL);
    }

    /**
     * 取消故障码检测
     */
    public void cancelDetection(String serialNo) {
        handCmd(serialNo, "42", String.valueOf(7), CANCEL);
    }

    /**
     * 取消远程诊断
     */
    public void cancelRemote(String serialNo) {
        // Sends the same content "7" as cancelDetection, so the server and the receiver cannot
        // tell the two calls apart.
        cancelDetection(serialNo);
    }

    /**
     * 结束远程诊断
     */
    public void endWait(String serialNo) {
        // Type "51" with no content key at all, unlike the query methods that send "{}".
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("serial_no", serialNo);
        map.put("type", "51");
        invoke(map, END_WAIT);
    }

    /**
     * @param serialNo
     * @param json     DPF字段
     */
    public void dpftype120(String serialNo, String json) {
        // json is sent as content unchanged; null or empty json leaves content out.
        handCmd(serialNo, "50", json, DPF_CAR);
    }

    /**
     * 清除电池信息
     */
    public void delBattery(String serialNo) {
        // Null makes handCmd omit content, so the clear commands send only serial_no and type
        // ("68", "67", "66", "65", and "75" in delHud).
        handCmd(serialNo, "68", null, DEL_BATTERY);
    }

    /**
     * 清除胎压信息
     */
    public void delTMS(String serialNo) {
        handCmd(serialNo, "67", null, DEL_TMS);
    }

    /**
     * 清除声浪信息
     */
    public void delSound(String serialNo) {
        handCmd(serialNo, "66", null, DEL_SOUND);
    }

    /**
     * 清除WIFI信息
     */
    public void delWIFI(String serialNo) {
        handCmd(serialNo, "65", null, DEL_WIFI);
    }

    /**
     * 获取实时状态信息
     */
    public void getDeviceState(String serialNo) {
        // Uses a different endpoint from invoke, with agreement_id "49" in place of type and
        // content. params is final so the callback can return it with BEFORE_DEVICE_STATE.
        final Map<String, String> params = new ArrayMap<String, String>();
        params.put("serial_no", serialNo);
        params.put("agreement_id", "49");
        get("car_control.get_real_time_status", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> t) {
                DeviceLogic.this.fireEvent(BEFORE_DEVICE_STATE, t, params);

            }
        }

        );

    }
    public void getHudVersion(String serialNo) {
        // Types "72" here and "73" in getHudBleInfo are queries with "{}" content, like the other
        // get methods.
        handCmd(serialNo, "72", new JsonObject().toString(), GET_HUD_VERSION);
    }
    /**
     * 获取BLE数据
     *
     */
    public void getHudBleInfo(String serialNo) {
        handCmd(serialNo, "73", new JsonObject().toString(), GET_HUD_BLUE);
    }
    /**
     * 设置HUD蓝牙信息
     *
     * @param serialNo
     * @param hudName
     * @param hudAddress
     */
    public void setHudBleInfo(String serialNo, String hudName, String hudAddress) {
        // Builds the same name/address JSON the five-argument handCmd would produce, sent as type
        // "74".
        JsonObject json = new JsonObject();
        json.addProperty("name", hudName);
        json.addProperty("address", hudAddress);
        handCmd(serialNo, "74", json.toString(), SET_HUD_BLUE);
    }
    public void delHud(String serialNo) {
        handCmd(serialNo, "75", null, DEL_HUD);
    }
    public void setHudNavi(String serialNo,String longitude,String latitude) {
        // Coordinates pass through as the caller's strings; their format and range are not checked
        // here.
        JsonObject json = new JsonObject();
        json.addProperty("longitude", longitude);
        json.addProperty("latitude", latitude);
        handCmd(serialNo, "76", json.toString(), SET_HUD_NAVI);
    }
}
