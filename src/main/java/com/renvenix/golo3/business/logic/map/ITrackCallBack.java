package com.renvenix.golo3.business.logic.map;

import com.renvenix.golo3.business.interfaces.map.model.TrackHistoryInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;

/**
 * 类描述：实时定位（包括电子围栏）回调
 */
public interface ITrackCallBack {
	//获取实时gps定位数据回调
	void getRealTimeGpsData(int requestType, int type, String plateNumber,String msg, TrackRealTimeGpsInfo trackRealTimeGpsInfo);
	//获取实时电子围栏状态数据回调
	void getRealTimeGFData(int requestType, int type, String plateNumber, String msg, TrackStatusInfo trackStatusInfo);
	//获取历史行车轨迹回调
	void getHistoryTrack(int type, String plateNumber, String msg, TrackHistoryInfo trackHistoryInfo);
}
