/*
 * Names one-byte command codes for device settings and monitoring; MsgHead declares the same
 * values under the same names.
 */
package com.renvenix.golo3.general.socket.message;

public class CmdCode {
    public final static byte CMD_OPEN_WIFI = 0x01; /* 开启WIFI */
    public final static byte CMD_CAR_REAL_MONITORING = 0x02; /* 车辆实时监控 */
    public final static byte CMD_SET_WIFI_PASSWORD = 0x03; /* 设置WIFI密码 */
    public final static byte CMD_QUERY_WIFI_PASSWORD = 0x04; /* 查询WIFI密码 */
    public final static byte CMD_SET_WIFI_SlEEP_TIME = 0x05; /* 设置GOLO休眠时间 */
    public final static byte CMD_QUERY_WIFI_SLEEP_TIME = 0x06; /* 查询GOLO休眠时间 */
    /**
     * Unlike the other set and query pairs, the set code here is above its query code (0x09 versus
     * 0x08).
     */
    public final static byte CMD_SET_WIFI_SSID = 0x09; /* 设置GOLO SSID */
    public final static byte CMD_QUERY_WIFI_SSID = 0x08; /* 查询GOLO SSID */
    public final static byte CMD_SET_WIFI_PASSWORD_AND_SSID = 0x0a; /* 设置WIFI密码和SSID */
    public final static byte CMD_SWITCH_NET_MODEL = 0x0c; /* 切换网络模式 */
}
