package com.renvenix.golo3.business.interfaces.car.connector.callback;

import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;

/**
 * Description: 车辆信息监控回调
 */

public interface CarMonitorCallBack {

	/**
	 * 成功回调
	 */
	void onSuccess(TrackStatusInfo trackStatusInfo);

	/**
	 * 连接状态回调
	 */
	void onConnectStatus(int errorCode, String msg);
}
