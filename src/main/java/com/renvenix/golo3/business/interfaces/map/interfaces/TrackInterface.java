/*
 * Wraps the vehicle-tracking server calls. Each method builds a parameter map and sends it through
 * the inherited get or post helper, then either hands the raw ServerBean to the caller's callback
 * or decodes it into track models first. Two fields carry state between calls. avgoil is written
 * by the average-oil request and passed into every status decode that follows. usersns is split
 * from the serial list before the batch-GPS post and read back in its callback. Calling
 * getAvageOilConsumptionData before the status methods lets their decoders see a real average
 * instead of the field's initial value.
 */
package com.renvenix.golo3.business.interfaces.map.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.interfaces.map.model.CarMonitorDeal;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.interfaces.map.model.TrackDataInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackHistoryInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackModeUserInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackModeUserInfoResp;
import com.renvenix.golo3.business.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfoResp;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

/**
 * 车辆追踪or汽车管家接口类model
 * 
 */
public class TrackInterface extends BaseLogic {
	// 平均油耗
	private String avgoil = "";
	// 请求车辆sn
	String[] usersns = null;

	/**
	 * 获取车辆追踪的相关参数
	 * 
	 */
	public TrackInterface(Context context) {
		// The context goes to BaseLogic, which supplies the get, post and cancelRequest methods
		// used here and by the manager.
		super(context);
	}

	/**
	 * 获取车辆的历史数据信息
	 * 
	 * @param serial_no
	 *            序列号
	 */
	public void getMycarHistoryTrackData(String serial_no,
			BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackHistoryInfo>> callback) {
		Map<String, String> map = new ArrayMap<String, String>();
		// This endpoint takes the serial under the key "sn", while the real-time and data-stream
		// calls use "serial_no".
		map.put("sn", serial_no);
		get("gps_info.get_trip_record_wgs", map, callback);
	}

	/**
	 * 平均油耗接口
	 * 
	 * @param serial_no
	 * @param callback
	 */
	public void getAvageOilConsumptionData(String serial_no,
			BaseInterface.HttpResponseEntityCallBack<String> callback) {
		Map<String, String> map = new ArrayMap<String, String>();
		map.put("sn", serial_no);
		get("gps_info.get_avg_oil", map,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

					@Override
					public void onResponse(ServerBean<JsonObject> t) {
						// avgoil is overwritten only when the request succeeds and the data has an
						// avg_oil member. On failure or a missing member the previous value is
						// kept and is reported again.
						if (t.isSuc()) {
							JsonObject jsonObject = t.getData();
							if (jsonObject != null) {
								JsonElement tmp = jsonObject.get("avg_oil");
								if (tmp != null) {
									avgoil = tmp.getAsString();
								}
							}
						}
						// The callback always fires with the server code and message, even when
						// nothing was parsed, so callers must check the code rather than trust the
						// string.
						callback.onResponse(t.getCode(), t.showMsg(), avgoil);
					}
				});
	}

	/**
	 * 获取当前车辆的GPS数据信息(更新追踪轨迹线)
	 * 
	 * @param serial_no
	 *            序列号
	 * @param requestcallback
	 *            请求回调
	 */
	public void getMycarTrackGpsData(final String serial_no,
			final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackRealTimeGpsInfo>> requestcallback) {
		Map<String, String> map = new ArrayMap<String, String>();
		map.put("serial_no", serial_no);
		get("gps_info.get_real_time_data_wgs", map, requestcallback);
	}

	/**
	 * 获取当前车辆详细状态信息
	 * 
	 * @param serial_no
	 *            序列号
	 * @param isFirstRead
	 *            是否开始计时
	 * @param carMonitorDeal
	 *            计时类
	 * @param callback
	 *            回调
	 */
	public void getMycarMonitorStatusData(String serial_no,
			final boolean isFirstRead, final CarMonitorDeal carMonitorDeal,
			final BaseInterface.HttpResponseEntityCallBack<TrackStatusInfo> callback) {
		Map<String, String> map = new ArrayMap<String, String>();
		map.put("serial_no", serial_no);
		get("datastream.getdfdatalistnew", map,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> t) {
						// A new decoder is built for each response. It captures isFirstRead,
						// carMonitorDeal and whatever avgoil holds when the response arrives, not
						// when the request was sent.
						TrackStatusInfoResp response = new TrackStatusInfoResp(
								isFirstRead, carMonitorDeal, avgoil);
						TrackStatusInfo mTrackStatusInfo = null;
						if (t.isSuc()) {
							try {
								// A decode failure is only printed. mTrackStatusInfo stays null,
								// and the callback still gets the code and message with a null
								// entity.
								response.decode(t.getData());
								mTrackStatusInfo = response
										.getTrackStatusInfo();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						callback.onResponse(t.getCode(), t.showMsg(),
								mTrackStatusInfo);
					}
				});
	}

	/**
	 * 获取当前车辆状态信息和GPS信息
	 * 
	 * @param serial_no
	 *            序列号
	 * @param isFirstRead
	 *            是否开始计时
	 * @param carMonitorDeal
	 *            计时类
	 * @param callback
	 *            回调
	 */
	public void getMycarTrackData(String serial_no, final boolean isFirstRead,
			final CarMonitorDeal carMonitorDeal,
			final BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> callback) {
		Map<String, String> map = new ArrayMap<String, String>();
		map.put("serial_no", serial_no);
		get("datastream.get_real_time_ds_and_gps", map,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> t) {
						TrackStatusInfoResp response = new TrackStatusInfoResp(
								isFirstRead, carMonitorDeal, avgoil);
						TrackStatusInfo trackStatusInfo = null;
						// Unlike the status-only call, the callback here fires only on success; a
						// failed request produces no callback at all.
						if (t.isSuc()) {
							JsonObject jsonObjStatus = t.getData();
							TrackDataInfo trackDataInfo = new TrackDataInfo();
							try {
								// Status decoding runs first, so if it throws, the gps block is
								// never parsed. If the status decodes but the object has no gps
								// member, Gson's get returns null and the next call throws. The
								// already-set status is then still delivered, without GPS.
								response.decode(jsonObjStatus);
								trackStatusInfo = response.getTrackStatusInfo();
								trackDataInfo.setTrackStatusInfo(trackStatusInfo);
								// The gps sub-object is turned back into a JSON string and parsed
								// by JsonTools into TrackRealTimeGpsInfo.
								trackDataInfo
										.setTrackRealTimeGpsInfo(JsonTools
												.parseObject(
														jsonObjStatus.get("gps")
																.getAsJsonObject()
																.toString(),
														TrackRealTimeGpsInfo.class));
							} catch (Exception e) {
								e.printStackTrace();
							}
							callback.onResponse(t.getCode(), t.showMsg(),
									trackDataInfo);
						}
					}
				});
	}

	/**
	 * 获取车主的所有信息
	 * 
	 * @param mylat
	 *            用户Lat
	 * @param mylon
	 *            用户Lon
	 * @param sns
	 *            车辆序列号
	 * @param uids
	 *            车主uid
	 * @param callback
	 *            回调
	 */
	public void getUserPosiData(String mylat, String mylon, final String sns,
			final String uids,
			final BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
		Map<String, String> map = new ArrayMap<String, String>();
		map.put("lon", mylon);
		map.put("lat", mylat);
		// A null sns or uids is sent as the placeholder "0,0" so the parameter is always present.
		// The decoder below still receives the original values, which may be null.
		if (sns != null) {
			map.put("sns", sns);
		} else {
			map.put("sns", "0,0");
		}
		if (uids != null) {
			map.put("uids", uids);
		} else {
			map.put("uids", "0,0");
		}
		get("car_loc.get_car_and_user", map,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {
					@Override
					public void onResponse(ServerBean<JsonArray> t) {
						// Stays null when the request fails, so callers get null here rather than
						// an empty list.
						ArrayList<TrackModeUserInfo> mTrackModeUserInfos = null;
						if (t.isSuc()) {
							// 初始化数据解析类
							TrackModeUserInfoResp response = new TrackModeUserInfoResp(
									sns, uids);
							response.decode(t.getData());
							mTrackModeUserInfos = response
									.getTrackModeUserInfos();
						}
						callback.onResponse(t.getCode(), t.showMsg(),
								mTrackModeUserInfos);
					}
				});
	}

	/**
	 * 获取车主车主车辆的所有信息(用于车辆分组)
	 * 
	 * @param sns
	 *            车辆序列号
	 * @param callback
	 *            回调
	 */
	public void getCarGroupUserPosiData(final String sns, final BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
		Map<String, String> map = new ArrayMap<String, String>();
		if (sns != null) {
			// usersns is kept in a field because the response callback walks it to look up each
			// serial. A null sns leaves the field as it was.
			usersns = sns.split(",");
		}
		if (sns != null) {
			map.put("sns", sns);
		} else {
			map.put("sns", "0,0");
		}
		post("gps_info.get_batch_real_gps", map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> t) {
						String lat = null;
						String lon = null;
						// Starts as an empty list, so unlike getUserPosiData a failed request
						// yields an empty list, never null.
						ArrayList<TrackModeUserInfo> mTrackModeUserInfos = new ArrayList<TrackModeUserInfo>();
						if (t.isSuc() && usersns != null) {
							JsonObject jsonObjectData = t.getData();
							// The result follows the order of usersns and holds only serials that
							// appear as keys in the response. For sns "A,B" with data
							// {"A":{"lat":"22.5","lon":"114.0"}}, the list has one entry for A at
							// (22.5, 114.0), and B is skipped.
							for (int i = 0; i < usersns.length; i++) {
								String mSn = usersns[i];
								// 每辆车单独解析坐标,不沿用上一辆车的值
								lat = null;
								lon = null;
								// Empty serials, such as the one produced by splitting "A,,B", and
								// the literal text "null" are skipped.
								if (mSn != null && jsonObjectData != null && !mSn.equals("null") && !mSn.equals("") && jsonObjectData.has(mSn)) {
									JsonObject jsonObject = jsonObjectData.get(mSn).getAsJsonObject();
									TrackModeUserInfo mTrackModeUserInfo = new TrackModeUserInfo();
									mTrackModeUserInfo.setSn(mSn);
									if (jsonObject != null) {
										if (jsonObject.has("lat")) {
											lat = jsonObject.get("lat").getAsString();
											// A JSON boolean reads back as "true" or "false", and
											// a quoted null as the text null, so these are treated
											// as no coordinate.
											if (lat == null || lat.equals("null")
													|| lat.equals("true")
													|| lat.equals("false")) {
												lat = null;
											}
										}
										if (jsonObject.has("lon")) {
											lon = jsonObject.get("lon").getAsString();
											if (lon == null || lon.equals("null")
													|| lon.equals("true")
													|| lon.equals("false")) {
												lon = null;
											}
										}
										mTrackModeUserInfo.setSn(mSn);
										// A point is set only when both coordinates survive. For
										// example, lat "22.5" with lon "false" gives an entry with
										// a null point, so the car is still listed.
										if (lat != null && lon != null) {
											LcLatlng mLcLatlng = new LcLatlng(Double.parseDouble(lat), Double.parseDouble(lon));
											mTrackModeUserInfo.setUserPoint(mLcLatlng);
										} else {
											mTrackModeUserInfo.setUserPoint(null);
										}
									}
									mTrackModeUserInfos.add(mTrackModeUserInfo);
								}
							}
						}
						callback.onResponse(t.getCode(), t.showMsg(),
								mTrackModeUserInfos);
					}
				});
	}
	/**
	 * 获取车辆的最大阀值信息
	 * 
	 * @param mine_car_id
	 *            车辆id
	 * @param requestcallback
	 *            回调
	 */
	public void getDataThreshold(String mine_car_id,
			BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LinkedTreeMap<String, String>>> requestcallback) {
		Map<String, String> map = new ArrayMap<String, String>();
		map.put("mine_car_id", mine_car_id);
		get("datastream.get_data_stream_threshold",
				map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LinkedTreeMap<String, String>>>() {
					@Override
					public void onResponse(
							ServerBean<LinkedTreeMap<String, String>> t) {
						// The response is forwarded unchanged to requestcallback.
						requestcallback.onResponse(t);
						
					}
				});
	}
}
