/*
 * Requests trip report data through the inherited get call and turns each callback into an event
 * fired with one of the four event constants below. Each public method passes the caller's params
 * map as the request parameters and reads it again inside the callback, using serial_no to tag
 * events and, for statistics, type and date_time to cache results. getTripStatistics caches
 * successful data of type "2" in TripCacheManager. getPersonalTripRecords flattens the summary
 * JSON into Record rows through handlerResult. getMonthCount fires only when the call succeeded,
 * and getTripInMonthStatistics forwards every response.
 */
package com.renvenix.golo3.business.logic.trip;

import android.content.Context;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TripStatisticsLogic extends BaseLogic {

    /**
     * Event ids given to fireEvent; listeners tell the replies apart by these values, so each must
     * stay distinct.
     */
    public static final int TRIP_GET_RECORDS = 18;

    public static final int TRIP_GET_WEEK_STATISTICS = 17;

    public static final int TRIP_IN_MONTH_STATISTICS = 19;

    public static final int TRIP_GET_MONTH_COUNT = 20;


    public TripStatisticsLogic(Context context) {
        super(context);
    }


    public void getTripStatistics(final Map<String, String> params) {

        String url = "trip_report.get_statistics";
        get(url, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TripStatisticsInfo>>() {
            @Override
            public void onResponse(ServerBean<TripStatisticsInfo> response) {
                if (response.isSuc()) {
                    if (response.getData() == null) {
                        // A successful reply without data has its code overwritten with -9996
                        // before the event fires, and nothing is cached.
                        response.setCode(-9996);
                    } else if (params.get("type").equals("2")) {
                        // The cache key pairs serial_no with date_time, so a second result for the
                        // same pair is stored under the same key.
                        TripCacheManager.getInstance().put(params.get("serial_no"), params.get("date_time"), response.getData()); //缓存
                    }
                }
                // Fires on success and failure alike, tagged with the serial number taken from
                // params.
                fireEvent(TRIP_GET_WEEK_STATISTICS, response, params.get("serial_no"));
            }
        });
    }

    /**
     * 获取行程数
     * @param params
     */
    public void getMonthCount(final Map<String, String> params) {

        String url = "golo.month_count";
        get(url, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MonthCountInfo>>() {
            @Override
            public void onResponse(ServerBean<MonthCountInfo> response) {
                if (response.isSuc()) {
                    // A failed response fires no event, so listeners only ever see successful
                    // counts.
                    fireEvent(TRIP_GET_MONTH_COUNT, response, params.get("serial_no"));
                }
            }
        });
    }

    /**
     * 获取行程摘要
     * @param params
     */
    public void getPersonalTripRecords(final Map<String, String> params) {
        String url = "trip_report.get_summary";
        get(url, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

            @Override
            public void onResponse(ServerBean<JsonObject> response) {
                // A new ServerBean copies only the code and message; its data is set only on
                // success, so on failure listeners get the code with no record list.
                ServerBean<List<TripStatisticsInfo.Record>> serverBean = new ServerBean<>();
                serverBean.setCode(response.getCode());
                serverBean.setMsg(response.getMsg());
                List<TripStatisticsInfo.Record> data = new ArrayList<>();
                if (response.isSuc()) {
                    JsonObject dataJsonObject = response.getData();
                    // Called in the fixed order week, month, year, all, so a full reply yields 11
                    // records: two each for the first three and five for all.
                    handlerResult(dataJsonObject, data, "week");
                    handlerResult(dataJsonObject, data, "month");
                    handlerResult(dataJsonObject, data, "year");
                    handlerResult(dataJsonObject, data, "all");
                    serverBean.setData(data);
                }
                fireEvent(TRIP_GET_RECORDS, serverBean);
            }
        });
    }

    /**
     * 获取月度行程
     * @param params
     */
    public void getTripInMonthStatistics(final Map<String, String> params) {
        String url = "trip_report_service.get_month_statistic";
        get(url, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TripStatisticsInfo>>() {
            @Override
            public void onResponse(ServerBean<TripStatisticsInfo> response) {
                fireEvent(TRIP_IN_MONTH_STATISTICS, response);
            }
        });

    }


    /**
     * Adds records for one period of the summary to records. Every period adds max_time and
     * max_distance; all adds three more. Each record id is objKey joined to a suffix, e.g.
     * "month_max_distance".
     */
    private void handlerResult(JsonObject dataJsonObject, List<TripStatisticsInfo.Record> records, String objKey) {
        String name = "";
        switch (objKey) {
            case "week":
                name = "周";
                break;
            case "month":
                name = "月";
                break;
            case "year":
                name = "年";
                break;
            case "all":
                //一趟行程的最长时间+一趟行程的最远距离+最高海拔+最快平均车速+最低平均油耗
                name = "段";
                break;
        }
        // The period object and each field read below must be present in the reply, since each
        // value is read with getAsString without a check.
        JsonObject jsonObject = dataJsonObject.getAsJsonObject(objKey);
        records.add(new TripStatisticsInfo.Record(objKey + "_" + "max_time", jsonObject.get("max_trip_time_trip_id").getAsString(), jsonObject.get("max_trip_time").getAsString(), "最长行驶时长（" + name + "）", ""));
        records.add(new TripStatisticsInfo.Record(objKey + "_" + "max_distance", jsonObject.get("max_trip_distance_trip_id").getAsString(), jsonObject.get("max_trip_distance").getAsString(), "最长行驶距离（" + name + "）", "km"));
        if (objKey.equals("all")) {
            records.add(new TripStatisticsInfo.Record(objKey + "_" + "max_speed_avg", jsonObject.get("max_speed_avg_trip_id").getAsString(), jsonObject.get("max_speed_avg").getAsString(), "最快平均车速（" + name + "）", "km/h"));
            records.add(new TripStatisticsInfo.Record(objKey + "_" + "min_oil_avg", jsonObject.get("min_oil_avg_trip_id").getAsString(), jsonObject.get("min_oil_avg").getAsString(), "最少平均油耗（" + name + "）", "L/100km"));
            // Unlike the other titles, this one does not include the period name.
            records.add(new TripStatisticsInfo.Record(objKey + "_" + "max_altitude", jsonObject.get("max_trip_altitude_trip_id").getAsString(), jsonObject.get("max_trip_altitude").getAsString(), "行驶最高海拔", "m"));
        }
    }


}
