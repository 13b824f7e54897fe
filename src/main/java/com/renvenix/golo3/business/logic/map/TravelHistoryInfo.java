/*
 * Holds one recorded trip as public fields filled from outside, with its route as a list of Gps
 * points, and converts that route into map coordinates.
 */
package com.renvenix.golo3.business.logic.map;

import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelHistoryInfo implements Serializable {

    private static final long serialVersionUID = -5177567136175556594L;


    // trip_start_time 行程开始时间戳
    // mileage 行程里程
    // start_oil 行程开始时剩油量
    // oil_price 油价
    // stime 行程开始时间
    // etime 行程结束时间
    // last_timestamp 行程的时间(秒)
    // etime_stamp 结束时间戳
    // stime_stamp 开始时间戳
    // trip_sn 行程id

    public long trip_start_time;
    public double mileage;
    public double start_oil;
    public double oil_price;
    public String stime;
    public String etime;
    public int last_timestamp;
    public long etime_stamp;
    public long stime_stamp;
    public int trip_sn;
    public List<Gps> locus;
    // locus 轨迹点: Latitude 纬度, Longitude 经度, gps_model gps坐标类型

    public boolean isEmpty() {
        return locus == null || locus.isEmpty();
    }

    /**
     * Returns null when there are no points, but an empty list when every point is skipped. A
     * point is skipped if either coordinate is exactly 0, such as (0, 114.1). The rest are
     * converted in list order by MapUtils.converTLatLng according to their gps_model.
     */
    public List<LatLng> getConvertGpsList() {
        if (!isEmpty()) {
            List<LatLng> gpsList = new ArrayList<>();
            for (Gps gps : locus) {
                if (gps.Longitude != 0 && gps.Latitude != 0)
                    gpsList.add(MapUtils.converTLatLng(new LatLng(gps.Latitude, gps.Longitude), gps.gps_model));
            }
            return gpsList;
        }
        return null;
    }

    public static class Gps implements Serializable {
        private static final long serialVersionUID = -2160122832738895269L;

        public double Latitude;
        public double Longitude;
        public int gps_model;
    }
}
