package com.renvenix.golo3.business.interfaces.car.connector.callback;

import com.renvenix.golo3.business.interfaces.car.connector.model.GoloWiFiBean;

/**
 * Description: WiFi设置回调
 */

public interface SettingsCallBack {

	/**
	 * 成功回调
	 */
	void onSuccess(GoloWiFiBean goloWiFiBean);

	/**
	 * 连接状态回调
	 */
	void onConnectStatus(int errorCode, String msg);
}
