package com.renvenix.golo3.six.logic.map;

import com.renvenix.golo3.six.logic.map.utils.VehicleGpsInfo;

import java.util.Map;

/**
 * Receives query results from the map logic. Each call carries a result code and, except
 * updateMark, the serial number the result belongs to.
 */
public interface ITravelView {

    /**
     * 切换车
     */
    void switchTip();

    /**
     * 历史行程记录
     *
     * @param code
     * @param history
     * @param sn
     */
    void drawHistory(int code, TravelHistoryInfo history, String sn);

    /**
     * 实时行程记录
     *
     * @param code
     * @param realGps
     * @param sn
     */
    void drawLeader(int code, TravelRealGps realGps, String sn);

    /**
     * 批量状态查询
     *
     * @param code
     * @param gpsList
     * @param isZoom 是否地图缩放
     */
    void updateMark(int code, Map<String, VehicleGpsInfo> gpsList, boolean isZoom);


}
