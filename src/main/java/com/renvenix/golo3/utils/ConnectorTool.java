/*
 * Stores Wi-Fi SSID and DPU version text per device serial number in one preferences store. Each
 * value's key is a fixed prefix plus "_" plus the serial. After the server accepts a downloaded
 * BIN version, the second comma field of the stored version info is replaced with it.
 */
package com.renvenix.golo3.utils;

import com.renvenix.golo3.business.interfaces.car.connector.interfaces.ConnectorManagerInterface;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.SPUtils;

public class ConnectorTool {

    private static final String GOLO_CONNECTOR_PREFERENCES = "golo_connector_preferences";
    private static final String WIFI_SSID = "wifi_ssid";
    private static final String DPU_VERSION_INFO = "dpu_version_info";
    /**
     * 已下载版本
     */
    private static final String DOWNLOADED_VERSION = "downloaded_version";

    public static void saveWiFiSSID(String serialNo,String wifiSSID){
        // For example, serial "123" gives the key "wifi_ssid_123".
        SPUtils.getInstance(GOLO_CONNECTOR_PREFERENCES).save(String.format("%s_%s",WIFI_SSID,serialNo),wifiSSID);
    }

    public static String getWiFiSSID(String serialNo){
        // Returns "" when nothing has been saved for this serial.
        return SPUtils.getInstance(GOLO_CONNECTOR_PREFERENCES).get(String.format("%s_%s",WIFI_SSID,serialNo),"");
    }

    public static void saveDpuVersionInfo(String serialNo,String dpuVersionInfo){
        SPUtils.getInstance(GOLO_CONNECTOR_PREFERENCES).save(String.format("%s_%s",DPU_VERSION_INFO,serialNo),dpuVersionInfo);
    }

    public static String getDpuVersionInfo(String serialNo){
        return SPUtils.getInstance(GOLO_CONNECTOR_PREFERENCES).get(String.format("%s_%s",DPU_VERSION_INFO,serialNo),"");
    }

    public static void uploadDownloadBINVersion(ConnectorManagerInterface connectorManagerInterface,String serial_no,String version_no){

            connectorManagerInterface.updateDownloadBINVersion(serial_no, version_no, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>>() {
                @Override
                public void onResponse(ServerBean<String> rb) {
                    // The stored text is rewritten only when the server reports success.
                    if(rb.isSuc()){
                        String dpuVersionInfo = getDpuVersionInfo(serial_no);
                        String[] strings = dpuVersionInfo.split(",");
                        // Keeps field 0 and replaces the rest, so "A,B" with version "C" becomes
                        // "A,C". An empty stored value splits to [""] and becomes ",C".
                        saveDpuVersionInfo(serial_no,String.format("%s,%s",strings[0],version_no));
                    }
                }

            });

    }
}
