/*
 * Wraps the server calls behind the trip-history map screens. Each public method sends one request
 * with the caller's parameter map and, in the response callback, fires an event under one of the
 * TRIP_* ids so listeners can tell the results apart. Bookmarking also updates the shared
 * TripCacheManager entry for the trip. getHistory and getNonstandard reshape the raw JSON into
 * screen-ready structures before firing.
 */
package com.renvenix.golo3.business.logic.map;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.business.interfaces.map.model.AlarmGps;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlay;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayList;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.trip.TripCacheManager;
import com.renvenix.golo3.business.logic.trip.TripDayRecordInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.six.utils.L;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 地图轨迹
 * @Package com.renvenix.golo3.business.logic.map
 */
public class MapTrackLogic extends BaseLogic {

	/**获取该日行车轨迹数据*/
	public static final int TRIP_GET_DAY_RECORD = 1;

	/**获取历史行车轨迹gps数据*/
	public static final int TRIP_GET_HISTORY_GPS = 2;

	/**获取历史行车轨迹油耗数据*/
	public static final int TRIP_GET_HISTORY_OIL = 3;

	/**获取历史行车轨迹驾驶行为数据*/
	public static final int TRIP_GET_HISTORY_BEHAVIOR = 4;

	/**获取历史行车轨迹超标数据*/
	public static final int TRIP_GET_HISTORY_NONSTANDARD = 5;

	/**行程收藏*/
	public static final int TRIP_BOOKMARK = 6;

	public MapTrackLogic(Context context) {
		super(context);
	}

	/**
	 * Sends the request as a POST. A successful reply whose list is null or empty is re-coded to
	 * -9996, so listeners on TRIP_GET_DAY_RECORD receive that code instead of a success with no
	 * rows.
	 */
	public void getTripDetail(Map<String, String> map) {
		post("gps_info.get_data2", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<TripDayRecordInfo.DetailBean>>>(){
			@Override
			public void onResponse(ServerBean<List<TripDayRecordInfo.DetailBean>> data) {
				if (data.isSuc()) {
					List<TripDayRecordInfo.DetailBean> detailList = data.getData();
					if (detailList == null || detailList.isEmpty()) {
						data.setCode(-9996);
					}
				}
				fireEvent(TRIP_GET_DAY_RECORD, data);
			}
		});
	}

	/**
	 * params must hold "status" and "trip_id": the trip's cached is_bookmarked flag is set to the
	 * "status" value under serial_no. Listeners are notified before the cache is changed, so a
	 * listener that reads the cache at once still sees the old flag.
	 */
	public void tripBookmark(final Map<String,String> params, final String serial_no) {
		post("trip_bookmark", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>(){
			@Override
			public void onResponse(ServerBean<JsonObject> data) {
				fireEvent(TRIP_BOOKMARK, data);
				if (data.isSuc()) {
					Map<String, String> change = new HashMap<>();
					change.put("is_bookmarked", params.get("status"));
					TripCacheManager.getInstance().changeTrip(serial_no, params.get("trip_id"),change);
				}
			}
		});
	}

	/**
	 * Builds a new ServerBean<RecordPlayList> rather than forwarding the raw reply. gps_list,
	 * data_list and alarm_list are each optional and filled only when present as a JSON array.
	 */
	public void getHistory(Map<String, String> map) {
		get("gps_info.get_travel_data_wgs", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>(){
			@Override
			public void onResponse(ServerBean<JsonObject> data) {
				ServerBean<RecordPlayList> object = new ServerBean<>();

				RecordPlayList recordPlayList = new RecordPlayList();

				if (data.isSuc()) {

					JsonObject jsonObject = data.getData();

					// gps_list
					if(jsonObject!=null){
						JsonElement jsonElement = jsonObject.get("gps_list");
						if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonArray()) {
							JsonArray gpsListArray = jsonElement.getAsJsonArray();
							String text = gpsListArray.toString();

							List<RecordPlayGps> gpsList = JsonTools.parseArray(text, RecordPlayGps.class);
							// Uses an explicit Iterator so points failing isEffectiveLatlon can be
							// removed while looping. Each kept point gets setPoint.
							for (Iterator iterator = gpsList.iterator(); iterator.hasNext(); ) {
								RecordPlayGps gps = (RecordPlayGps) iterator.next();
								if (!gps.isEffectiveLatlon()) {
									iterator.remove();
								} else {
									gps.setPoint();
								}
							}
							recordPlayList.setGps_list(gpsList);
						}

						// 水温、车速、转速数据
						jsonElement = jsonObject.get("data_list");
						if (jsonElement != null && !jsonElement.isJsonNull() && jsonElement.isJsonArray()) {
							JsonArray oilValueArray = jsonElement.getAsJsonArray();
							List<RecordPlay> routePlayList = new ArrayList<>();
							// Each data_list item is an object keyed by item code, and each value
							// is an object with value, time and time_stamp. The three known codes
							// feed setWaterValue, setCarSpeedValue and setRoateSpeedValue; any
							// other code with a non-null value still sets the times.
							for (int i = 0, lengh = oilValueArray.size(); i < lengh; i++) {
								JsonObject itemValueObj = oilValueArray.get(i).getAsJsonObject();
								RecordPlay recordPlay = new RecordPlay();
								for (String itemKey : itemValueObj.keySet()) {
									JsonElement valueObj = itemValueObj.get(itemKey);
									if (!valueObj.isJsonNull()) {
										JsonObject objItemValue = valueObj.getAsJsonObject();

										JsonElement valueItem = objItemValue.get("value");
										if (!valueItem.isJsonNull()) {
											int value = valueItem.getAsInt();
											if ("00000305".equals(itemKey)) {
												recordPlay.setWaterValue(value);
											} else if ("0000030B".equals(itemKey)) {
												recordPlay.setCarSpeedValue(value);
											} else if ("00000300".equals(itemKey)) {
												recordPlay.setRoateSpeedValue(value);
											}

											// The times are overwritten for every key with a
											// non-null value, so the record keeps the times of the
											// last such key in iteration order. For example, keys
											// A (time 10) then B (time 12) leave time 12.
											recordPlay.setTime(objItemValue.get("time").getAsLong());
											recordPlay.setTime_stamp(objItemValue.get("time_stamp").getAsLong());
										}
									}
								} // end map

								// A sample is kept only if its car-speed value ended up non-zero.
								// A missing speed key or a reported 0 both drop it, even when the
								// water or rotation values are set.
								if (recordPlay.getCarSpeedValue() != 0) {
									routePlayList.add(recordPlay);
								}
							}
							recordPlayList.setRoutePlay(routePlayList);
						}

						// 报警
						JsonElement alarm_listEle = jsonObject.get("alarm_list");
						if (alarm_listEle != null && !alarm_listEle.isJsonNull() && alarm_listEle.isJsonArray()) {
							JsonArray alarm_listArray = alarm_listEle.getAsJsonArray();
							if (alarm_listArray != null) {
								List<AlarmGps> alarmGpsList = JsonTools.parseArray(alarm_listArray.toString(), AlarmGps.class);
								recordPlayList.setAlarm(alarmGpsList);
							}
						}
					}

					// Whether the result counts as empty is decided by isEmptyGps. Empty gives
					// code -9996 and no data; otherwise code 0 and the parsed list.
					if (recordPlayList.isEmptyGps()) {
						object.setCode(-9996);
					} else {
						object.setCode(0);
						object.setData(recordPlayList);
					}
				} else {
					// On failure only the server's code is copied; no data is attached.
					object.setCode(data.getCode());
				}

				fireEvent(TRIP_GET_HISTORY_GPS, object);
			}
		});
	}

	/**
	 * Passes the reply through unchanged under TRIP_GET_HISTORY_OIL.
	 */
	public void getOilHistory(Map<String, String> map) {
		get("driving_record_service.get_avg_oil", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>(){
			@Override
			public void onResponse(ServerBean<JsonObject> data) {
				fireEvent(TRIP_GET_HISTORY_OIL, data);
			}
		});
	}

	/**
	 * The callback's generic type decides how the reply is parsed into RecordDriver; it is
	 * forwarded as is.
	 */
	public void getDrivingScore(Map<String, String> map) {
		get("driving_record_service.get_drive", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<RecordDriver>>(){
			@Override
			public void onResponse(ServerBean<RecordDriver> data) {
				fireEvent(TRIP_GET_HISTORY_BEHAVIOR, data);
			}
		});
	}


	/**
	 * Collects readings and alarms per item code into one JsonObject keyed by the four codes in
	 * ecuCodes. Every code is pre-filled with an empty array, so listeners can read all four keys
	 * even when the request fails.
	 */
	public void getNonstandard(Map<String, String> map) {
		get("gps_info.get_trip_detail", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>(){
			@Override
			public void onResponse(ServerBean<JsonObject> data) {
                L.i(TAG, "getNonstandard...." + Thread.currentThread());

				List<String> ecuCodes = Stream.of("0000030B",
						"00000015",
						"00000516",
						"0000F011"
				).collect(Collectors.toList());

				JsonObject objNonstandard = new JsonObject();

				// 初始化数据
				for (int i = 0, lengh = ecuCodes.size(); i < lengh; i++) {
					String ecu = ecuCodes.get(i);

					objNonstandard.add(ecu, new JsonArray());
				} // end for

				if (data.isSuc()) {
					JsonObject jsonObject = data.getData();

					// 数据流
					JsonElement dataList = jsonObject.get("data_list");
					if (dataList != null && dataList.isJsonArray()) {
						JsonArray dataArray = dataList.getAsJsonArray();
						if (dataArray != null && dataArray.size() > 0) {
							// For each data_list item, every key found in ecuCodes has its raw
							// value appended to that code's array. Other keys are ignored.
							for (int i = 0, lengh = dataArray.size(); i < lengh; i++) {
								JsonObject itemObj = dataArray.get(i).getAsJsonObject();

								Set<String> objKeys = itemObj.keySet();
								for (String key : objKeys) {
									if (ecuCodes.contains(key)) {
										// 获取数组
										JsonArray valueArray = objNonstandard.getAsJsonArray(key);
										valueArray.add(itemObj.get(key));
									}
								}//end loop objkeys
							}//end loop dataArray
						}
					}

					// 报警数据
					JsonElement alarmListEle = jsonObject.get("alarm_list");
					if (alarmListEle != null && !alarmListEle.isJsonNull() && alarmListEle.isJsonArray()) {
						JsonArray alarmArray = alarmListEle.getAsJsonArray();
						if (alarmArray != null && alarmArray.size() > 0) {
							// An alarm whose alarm_id is in ecuCodes is appended as a synthetic
							// entry. For example, alarm_id "00000015" with date 1700 adds
							// {"value":1,"time":1700} to the "00000015" array, next to any
							// readings from data_list.
							for (int i = 0, lengh = alarmArray.size(); i < lengh; i++) {
								JsonObject itemObj = alarmArray.get(i).getAsJsonObject();
								String alarmEcu = itemObj.get("alarm_id").getAsString();
								if (ecuCodes.contains(alarmEcu)) {
									JsonArray alarmArrayValue = objNonstandard.getAsJsonArray(alarmEcu);

									JsonObject alarmNonstandardObj = new JsonObject();
									alarmNonstandardObj.addProperty("value", 1);
									alarmNonstandardObj.addProperty("time", itemObj.get("date").getAsLong());
									alarmArrayValue.add(alarmNonstandardObj);
								}
							}//end loop alarmArray
						}
					}
				}// end data.suc()

				// Fires the bare JsonObject rather than a ServerBean, so listeners cannot see the
				// reply code. A failure shows up only as four empty arrays.
				fireEvent(TRIP_GET_HISTORY_NONSTANDARD, objNonstandard);
			}
		});
	}

}
