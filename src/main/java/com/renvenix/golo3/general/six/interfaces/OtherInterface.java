/*
 * Request wrapper for addresses outside the app's own server, built on BaseInterface. get forwards
 * to request with GET and no body. The getRequestUrl override turns GET parameters into an encoded
 * query string.
 */
package com.renvenix.golo3.general.six.interfaces;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * 非本应用服务端的请求（第三方接口、设备、文件下载）：地址原样使用，不加公共参数和签名
 */
public class OtherInterface extends BaseInterface {

    public OtherInterface(Context context) {
        super(context);
    }

    public void get(String url, Map<String, String> params, HttpResponseEntityCallBack<String> callBack) {
        request(url, HttpMethod.GET, params, null, callBack);
    }

    /**
     * GET 的参数拼在地址后面
     */
    @Override
    public String getRequestUrl(HttpMethod httpMethod, String url, Map<String, String> requestParams) {
        // Non-GET methods and empty or null parameter maps keep the address untouched.
        if (httpMethod != HttpMethod.GET || requestParams == null || requestParams.isEmpty()) {
            return url;
        }
        // Example: "/p?a=1" with {b: "x y"} becomes "/p?a=1&b=x%20y". Without an existing "?", the
        // separator is "?".
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? "&" : "?");
        boolean first = true;
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            if (!first) sb.append("&");
            first = false;
            // Keys and values are percent-encoded by Uri.encode. A null value is sent as "b=".
            sb.append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return sb.toString();
    }
}
