/*
 * Callbacks a trip map screen implements to show a tip, the leading vehicle, vehicle markers and a
 * history route.
 */
package com.renvenix.golo3.business.logic.map;

import com.renvenix.golo3.business.logic.map.utils.VehicleGpsInfo;

import java.util.Map;

/**
 * 行程地图视图回调
 */
public interface ITravelView {
	void switchTip();
	void drawLeader(int code ,TravelRealGps leadInfo,String msg);
	void updateMark(int code ,Map<String, VehicleGpsInfo> departed);
	void drawHistory(int code, TravelHistoryInfo info, String msg);
	
}
