/*
 * Client for a device's JSON-RPC HTTP endpoints: logging in, setting and reading Wi-Fi settings,
 * reading a serial status, and logging out. login stores the returned apikey in a static field
 * shared by all instances. setWIFI, getWIFIStatus and logout then send that key, so login must
 * succeed first. Requests go through the inherited post and get helpers, with getRequestUrl
 * building GET query strings. Each response is reduced to a code and strings for the caller's
 * callback.
 */
package com.renvenix.golo3.obdapi;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.alipay.Base64;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.obdapi.interfaces.ObdApiInterface;
import com.renvenix.golo3.obdapi.interfaces.ObdGetWifiStatusInterface;
import com.google.gson.JsonObject;

import java.util.Map;

public class ObdApiManage extends BaseGoloInterface {
    private static final String ROOT_URL = "http://192.168.6.1/json-rpc";
    private static final String LOGIN_URL = "/admin/login";
    private static final String SETWIFI_URL = "/wifi/set";
    private static final String GETWIFISTATUS_URL = "/wifi/status";
    private static final String LOGOUT_URL = "/admin/logout";
    private static final String GETSNSTATUS_URL = "/status";


    /**
     * Shared by every instance and overwritten by each successful login.
     */
    private static String apikey = "";

    public ObdApiManage(Context context) {
        super(context);
    }

    /**
     * Only a GET with non-empty params gets a query string. Each entry is appended as key=value
     * exactly as given, starting with ? unless the url already holds one. E.g. a url ending in
     * ?apikey=k plus ssid=x becomes ...?apikey=k&ssid=x. A POST url, or a GET with null params,
     * comes back unchanged.
     */
    @Override
    public String getRequestUrl(BaseInterface.HttpMethod httpMethod, String url, Map<String, String> params) {
        String paramUrl = url;
        boolean isGet = httpMethod == BaseInterface.HttpMethod.GET;
        if (isGet && params != null && !params.isEmpty()) {
            StringBuilder getUrl = new StringBuilder(paramUrl);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                getUrl.append(getUrl.indexOf("?") < 0 ? "?" : "&");
                getUrl.append(entry.getKey());
                getUrl.append("=");
                getUrl.append(entry.getValue());
            }
            paramUrl = getUrl.toString();
        }

        return paramUrl;
    }

    public void login(String username, String password,final ObdApiInterface callBack) {
        String url = ROOT_URL + LOGIN_URL;

        Map<String, String> params = new ArrayMap<>();
        params.put("username", username);
        params.put("password", password);

        post(url, params, new GoloHttpResponseCallBack<ServerBean<Map<String,String>>>() {
            @Override
            public void onResponse(ServerBean<Map<String,String>> response) {
                // Reports 0 only for a successful response with data; a failed response or null
                // data both give -1.
                if(response.isSuc()){
                    Map<String,String> result=response.getData();
                    if(result!=null){
                        apikey=result.get("apikey");
                        callBack.OnResult(0);
                    }else{
                        callBack.OnResult(-1);
                    }
                }else{
                    callBack.OnResult(-1);
                }

            }
        });
    }

    public void logout() {
        String logoutUrl = ROOT_URL + LOGOUT_URL;
        Map<String, String> params = new ArrayMap<>();
        // The key goes out as a GET parameter through getRequestUrl, and the response is ignored.
        params.put("apikey", apikey);
        get(logoutUrl, params, new GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> response) {
            }
        });
    }

    public void setWIFI(String ssid, String pwd, final ObdApiInterface callBack) {
        // The apikey travels in the URL here, while the map is handed to post.
        String url = ROOT_URL + SETWIFI_URL+"?apikey="+apikey;
        Map<String, String> params = new ArrayMap<>();
        params.put("ssid", ssid);
        // Fixed value, sent as given.
        params.put("security","12");
        // The password bytes, in the platform default charset, are Base64-encoded; getWIFIStatus
        // decodes the same field.
        params.put("password",Base64.encode(pwd.getBytes()));

        post(url, params, new GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> response) {
                // The raw response code is passed on whether or not the request succeeded.
                callBack.OnResult(response.getCode());

            }
        });
    }


    public void getWIFIStatus(final ObdGetWifiStatusInterface callBack) {
        String url = ROOT_URL+GETWIFISTATUS_URL+"?apikey="+apikey;

        get(url, null, new GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> response) {
                if(response.isSuc()){
                    // On success, ssid is read directly and password is Base64-decoded and turned
                    // into text by changeString. On failure, both strings are empty.
                    callBack.OnResult(response.getCode(),response.getData().get("ssid").getAsString(),changeString(Base64.decode(response.getData().get("password").getAsString())));
                }else{
                    callBack.OnResult(response.getCode(),"","");
                }


            }
        });
    }

    public void getSNStatus(final ObdGetWifiStatusInterface callBack) {
        // Unlike the Wi-Fi calls, no apikey is attached.
        String url = ROOT_URL+GETSNSTATUS_URL;

        get(url, null, new GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> response) {
                if(response.isSuc()){
                    // The sn value goes in the third argument, the slot where getWIFIStatus puts
                    // the password.
                    callBack.OnResult(response.getCode(),response.getData().get("ssid").getAsString(),response.getData().get("sn").getAsString());

                }else{
                    callBack.OnResult(response.getCode(),"","");

                }


            }
        });
    }


    private String changeString(byte[] byt){
        StringBuilder str=new StringBuilder();
        if(byt != null && byt.length>0){
            for (byte b : byt) {
                str.append((char) b);
            }

            /**去掉首尾空格及空位*/
            str = new StringBuilder(str.toString().trim());
        }


        return str.toString();
    }


}
