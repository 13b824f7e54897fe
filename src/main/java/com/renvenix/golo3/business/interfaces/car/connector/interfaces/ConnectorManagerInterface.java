/*
 * Adds a GET request that reports a serial number's version number, signing the URL for that one
 * action. updateDownloadBINVersion issues the request through the inherited get. When the
 * inherited request_action is "updateSerialNoVersion", getRequestUrl builds a signed URL from
 * login_id and login_token. Other actions use the base URL building.
 */
package com.renvenix.golo3.business.interfaces.car.connector.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.general.http.MD5Util;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Description:连接器
 */
public class ConnectorManagerInterface extends GoloInterface {

    public ConnectorManagerInterface(Context context) {
        super(context);
    }
    
    @Override
	public String getRequestUrl(BaseInterface.HttpMethod httpMethod, String url,
			Map<String, String> params) {
		// The signature covers cc, token and all params: only the values, in sorted key order,
		// joined with '&' and MD5-hashed. Example: keys cc, serialNo, token and versionNo give
		// "id&serial&token&version". A param named cc or token overwrites the login value.
		if (request_action.equals("updateSerialNoVersion")) {
			Map<String, String> signParams = new ArrayMap<>();
			signParams.put("cc", login_id);
			signParams.put("token", login_token);
			if (params != null) {
				signParams.putAll(params);
			}
			List<String> keys = new ArrayList<>(signParams.keySet());
			Collections.sort(keys);
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < keys.size(); i++) {
				String key = keys.get(i);
				String value = signParams.get(key);
				if (i == keys.size() - 1) {
					builder.append(value);
				} else {
					builder.append(value).append("&");
				}
			}
			String sign = MD5Util.MD5(builder.toString());
			// The token goes only into the signature. The URL carries cc, sign and, for GET, the
			// params, each pair prefixed with '&'.
			Map<String, String> map = new ArrayMap<>();
			map.put("cc", login_id);
			map.put("sign", sign);
			if (httpMethod == BaseInterface.HttpMethod.GET && params != null){
				map.putAll(params);
			}
			StringBuilder urlBuilder = new StringBuilder(url);
			for (Map.Entry<String, String> entry : map.entrySet()) {
				urlBuilder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
			}
			return urlBuilder.toString();
		} else {
			return super.getRequestUrl(httpMethod, url, params);
		}
	}

    /**
     * 更新序列号版本
     * @param serialNo 序列号
     * @param versionNo 版本号
     */
    public void updateDownloadBINVersion(String serialNo, String versionNo, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> callBack) {
        // The action name must stay "updateSerialNoVersion", since getRequestUrl signs only that
        // action.
        Map<String, String> params = new ArrayMap<>();
        params.put("serialNo", serialNo);
        params.put("versionNo", versionNo);
        this.get("updateSerialNoVersion", params, callBack);
    }
}
