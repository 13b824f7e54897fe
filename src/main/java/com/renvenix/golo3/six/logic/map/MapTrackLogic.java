/*
 * Requests trip data from the server through the inherited post and get helpers and reports each
 * outcome by firing an event that carries a ServerBean, with one of the ids below as the event id.
 * Mileage detail and playback replies are inspected first: a successful but empty result is given
 * code -9996, and the playback reply is rebuilt from raw JSON into a RecordPlayList. Oil and
 * driving-score replies are passed on as received. Each method returns at once and its result
 * arrives later in the callback.
 */
package com.renvenix.golo3.six.logic.map;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.map.model.AlarmGps;
import com.renvenix.golo3.interfaces.map.model.RecordPlay;
import com.renvenix.golo3.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.interfaces.map.model.RecordPlayList;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.trip.TripDayRecordInfo;
import com.renvenix.golo3.six.utils.JsonTools;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapTrackLogic extends BaseLogic {
    /**
     * Event ids passed to fireEvent; listeners tell the four replies apart only by these values.
     */
    public static final int TRIP_GET_DAY_RECODR = 0x01;
    public static final int TRIP_GET_HISTORY_GPS = 0x02;
    public static final int TRIP_GET_HISTORY_OIL = 0x03;
    public static final int TRIP_GET_HISTORY_BEHAVIOR = 0x05;

    public MapTrackLogic(Context context) {
        super(context);
    }

    /**
     * 获取里程详情
     */
    public void getTripDetail(Map<String, String> requestMap) {
        // The callback receives the mileage detail list typed directly as a list of DetailBean.
        post(InterfaceConfig.MILEAGE_DATA, requestMap, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TripDayRecordInfo.DetailBean>>>() {
            @Override
            public void onResponse(ServerBean<List<TripDayRecordInfo.DetailBean>> bean) {
                // A successful reply whose list is null or empty gets code -9996, so listeners
                // must read the code rather than rely on isSuc alone; failed replies keep the
                // server's code.
                if (bean.isSuc()) {
                    List<TripDayRecordInfo.DetailBean> data = bean.getData();
                    if (data == null || data.isEmpty()) {
                        bean.setCode(-9996);
                    }

                }
                // Fired for every reply, success or failure.
                fireEvent(TRIP_GET_DAY_RECODR, bean);
            }
        });
    }

    /**
     * 回看接口
     */
    public void getHistory(Map<String, String> map) {
        get(InterfaceConfig.GET_ROUTE_BLACK_PLAY, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> response) {
                // A new bean is built because the payload type changes from JsonObject to
                // RecordPlayList; data starts empty so absent lists still leave a container to
                // check.
                ServerBean<RecordPlayList> bean = new ServerBean<RecordPlayList>();
                RecordPlayList data = new RecordPlayList();
                if (response.isSuc()) {
                    JsonObject object = response.getData();
                    if (object != null) {
                        JsonElement jsonElement = object.get("gps_list");
                        // gps_list is parsed only when present and an array; points without valid
                        // coordinates are removed through the iterator, which allows removal
                        // during the walk, and kept points get setPoint.
                        if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonArray()) {
                            JsonArray array = jsonElement.getAsJsonArray();
                            String arrayStr = array.toString();
                            List<RecordPlayGps> list = JsonTools.parseArray(arrayStr, RecordPlayGps.class);
                            Iterator<RecordPlayGps> iter = list.iterator();
                            while (iter.hasNext()) {
                                RecordPlayGps gps = iter.next();
                                if (gps.isEffectiveLatlon()) {
                                    gps.setPoint();
                                } else {
                                    iter.remove();
                                }
                            }
                            data.setGps_list(list);
                        }

                        // Each data_list entry is an object whose keys each map to an object
                        // holding value, time and time_stamp; one RecordPlay is filled per entry.
                        JsonElement element = object.get("data_list");
                        if (element != null && !element.isJsonNull() && element.isJsonArray()) {
                            JsonArray elementJsonArray = element.getAsJsonArray();
                            List<RecordPlay> playList = new ArrayList<>();
                            int size = elementJsonArray.size();
                            for (int i = 0; i < size; i++) {
                                JsonObject jsonObjectAll = elementJsonArray.get(i).getAsJsonObject();
                                RecordPlay play = new RecordPlay();
                                Set<String> keyAll = jsonObjectAll.keySet();
                                for (String key : keyAll) {
                                    JsonElement elementValue = jsonObjectAll.get(key);
                                    if (!elementValue.isJsonNull()) {
                                        JsonObject value = elementValue.getAsJsonObject();
                                        JsonElement jsonElement1 = value.get("value");
                                        // Null values are skipped; for every non-null value, time
                                        // and time_stamp are read from that same sub-object, so
                                        // when an entry has several keys the last one iterated
                                        // sets them.
                                        if (!jsonElement1.isJsonNull()) {
                                            int fromJson = jsonElement1.getAsInt();
                                            // Only these three keys fill a value; any other key
                                            // with a non-null value still updates the time fields.
                                            if ("00000305".equals(key)) {
                                                play.setWaterValue(fromJson);
                                            } else if ("0000030B".equals(key)) {
                                                play.setCarSpeedValue(fromJson);
                                            } else if ("00000300".equals(key)) {
                                                play.setRoateSpeedValue(fromJson);
                                            }
                                            play.setTime(value.get("time").getAsLong());
                                            play.setTime_stamp(value.get("time_stamp").getAsLong());
                                        }
                                    }
                                }
                                // Entries whose getCarSpeedValue returns 0 are left out of the
                                // playback list, for example an entry that has only a 00000305
                                // value.
                                if (play.getCarSpeedValue() != 0) {
                                    playList.add(play);
                                }
                            }
                            data.setRoutePlay(playList);
                        }

                        // alarm_list is parsed as given, with no filtering of its points.
                        JsonElement jsonElementAlarm = object.get("alarm_list");
                        if (jsonElementAlarm != null && !jsonElementAlarm.isJsonNull() && jsonElementAlarm.isJsonArray()) {
                            JsonArray array = jsonElementAlarm.getAsJsonArray();
                            if (array != null) {
                                List<AlarmGps> alarmGpsList = JsonTools.parseArray(array.toString(), AlarmGps.class);
                                data.setAlarm(alarmGpsList);
                            }
                        }
                    }
                    // The outcome depends on isEmptyGps of the assembled data: if it reports
                    // empty, the bean gets -9996 and no data, otherwise code 0 with the data.
                    if (data.isEmptyGps()) {
                        bean.setCode(-9996);
                    } else {
                        bean.setCode(0);
                        bean.setData(data);
                    }
                } else {
                    // On failure only the server code is copied, and the bean carries no data.
                    bean.setCode(response.getCode());
                }
                fireEvent(TRIP_GET_HISTORY_GPS, bean);
            }
        });
    }

    /*
    获取时间段油耗信息
     */
    public void getOilHistory(Map<String, String> map) {
        get(InterfaceConfig.GET_ROUTE_SINGLE_OIL, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> routeBlackPlayServerBean) {
                // The raw JsonObject reply is forwarded unchanged, whether it succeeded or not.
                fireEvent(TRIP_GET_HISTORY_OIL, routeBlackPlayServerBean);
            }
        });
    }

    /**
     * Fetches the GET_ROUTE_SINGLE_DRIVE record and forwards the reply unchanged under
     * TRIP_GET_HISTORY_BEHAVIOR, leaving failure handling to the listener.
     */
    public void getDrivingScore(Map<String, String> map) {
        get(InterfaceConfig.GET_ROUTE_SINGLE_DRIVE, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<RecordDriver>>() {
            @Override
            public void onResponse(ServerBean<RecordDriver> response) {
                fireEvent(TRIP_GET_HISTORY_BEHAVIOR, response);
            }
        });
    }
}
