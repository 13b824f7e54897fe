/*
 * Requests trip statistics and personal trip records through the request helpers inherited from
 * BaseLogic, and announces each result with fireEvent under its own event id. getTripStatistics
 * runs getSync inside a task started on ThreadPoolManager and fires TRIP_GET_WEEK_STATISTICS.
 * getPersonalTripRecords calls get directly, flattens the returned JsonObject into a list of
 * TripStatisticsInfo.Record through handlerResult, and fires TRIP_GET_RECORDS.
 */
package com.renvenix.golo3.six.logic.trip;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.ThreadPoolManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 行程统计
 */

public class TripStatisticsLogic extends BaseLogic {
    //周报
    public static final int TRIP_GET_WEEK_STATISTICS = 17;
    //行程记录
    public static final int TRIP_GET_RECORDS = 18;

    public TripStatisticsLogic(Context context) {
        super(context);
    }

    /**
     * 获取行程统计
     */
    public void getTripStatistics(final Map<String, String> map){
        // The callback reads serial_no from map again when it runs, so the caller should not
        // change the map after this call; that value goes along as an extra fireEvent argument.
        ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(() -> getSync(InterfaceConfig.TRIP_STATISTICS, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TripStatisticsInfo>>() {
            @Override
            public void onResponse(ServerBean<TripStatisticsInfo> response) {
                // A successful reply with null data gets code -9996 before it is fired, so
                // listeners see a distinct code for it; failed replies are fired unchanged.
                if (response.isSuc()){
                    if (response.getData() == null){
                        response.setCode(-9996); //未获取到数据
                    }
                }
                fireEvent(TRIP_GET_WEEK_STATISTICS, response,map.get("serial_no"));
            }
        }));
    }

    public void getPersonalTripRecords(Map<String, String> param){
        get(InterfaceConfig.PERSONAL_TRIP_RECORDS, param, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> data) {
                // Code and msg are copied into a list-typed ServerBean. Data is set only on
                // success, so on failure listeners get the code and msg with no records.
                ServerBean<List<TripStatisticsInfo.Record>> res = new ServerBean<>();
                res.setCode(data.getCode());
                res.setMsg(data.getMsg());

                List<TripStatisticsInfo.Record> records = new ArrayList<>();
                if (data.isSuc()){
                    JsonObject jsonObject = data.getData();
                    // The call order fixes the list order: two records each for week, month and
                    // year, then five for all, so a successful reply yields 11 records.
                    handlerResult(jsonObject, records, "week");
                    handlerResult(jsonObject, records, "month");
                    handlerResult(jsonObject, records, "year");
                    handlerResult(jsonObject, records, "all");
                    res.setData(records);
                }
                fireEvent(TRIP_GET_RECORDS, res);
            }
        });
    }

    /**
     * type picks the period word used in the labels, and a type not listed in the switch leaves
     * that word empty. Each key is type plus a suffix, so "month" gives month_max_time and
     * month_max_distance, and all values are read with getAsString.
     */
    private void handlerResult(JsonObject jsonObject, List<TripStatisticsInfo.Record> records, String type){
        String names = "";
        switch (type){
            case "week":
                names = "周";
                break;
            case "month":
                names = "月";
                break;
            case "year":
                names = "年";
                break;
            case "all":
                names = "段";
                break;
        }
        JsonObject object = jsonObject.getAsJsonObject(type);
        records.add(new TripStatisticsInfo.Record(type+"_max_time", object.get("max_trip_time_trip_id").getAsString(), object.get("max_trip_time").getAsString(), "最长行驶时长（"+names+"）", ""));
        records.add(new TripStatisticsInfo.Record(type+"_max_distance", object.get("max_trip_distance_trip_id").getAsString(), object.get("max_trip_distance").getAsString(), "最长行驶距离（"+names+"）", "km"));
        // Only "all" adds the speed, oil and altitude records, with units km/h, L/100km and m; the
        // altitude label carries no period word.
        if (type.equals("all")){
            records.add(new TripStatisticsInfo.Record(type+"_max_speed_avg", object.get("max_speed_avg_trip_id").getAsString(), object.get("max_speed_avg").getAsString(), "最快平均车速（"+names+"）", "km/h"));
            records.add(new TripStatisticsInfo.Record(type+"_min_oil_avg", object.get("min_oil_avg_trip_id").getAsString(), object.get("min_oil_avg").getAsString(), "最少平均油耗（"+names+"）", "L/100km"));
            records.add(new TripStatisticsInfo.Record(type+"_max_altitude", object.get("max_trip_altitude_trip_id").getAsString(), object.get("max_trip_altitude").getAsString(), "行驶最高海拔", "m"));
        }
    }
}
