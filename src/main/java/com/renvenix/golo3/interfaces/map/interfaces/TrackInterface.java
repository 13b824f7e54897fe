/*
 * Wraps the vehicle-tracking HTTP endpoints. Each method builds a small parameter map from a
 * serial number, coordinates or an id, and sends it with the inherited get or post helper. The
 * caller's callback is either passed straight through or wrapped in an adapter that decodes the
 * JSON into model objects first. The avgoil value from getAvageOilConsumptionData is stored and
 * fed into every later status decode, so calling it first lets status results carry that figure;
 * until then an empty string is passed. The usersns field likewise carries state from
 * getCarGroupUserPosiData into its own response handler.
 */
package com.renvenix.golo3.interfaces.map.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.map.model.CarMonitorDeal;
import com.renvenix.golo3.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.interfaces.map.model.TrackDataInfo;
import com.renvenix.golo3.interfaces.map.model.TrackDataThresholdInfo;
import com.renvenix.golo3.interfaces.map.model.TrackHistoryInfo;
import com.renvenix.golo3.interfaces.map.model.TrackModeUserInfo;
import com.renvenix.golo3.interfaces.map.model.TrackModeUserInfoResp;
import com.renvenix.golo3.interfaces.map.model.TrackRealTimeGpsInfo;
import com.renvenix.golo3.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.interfaces.map.model.TrackStatusInfoResp;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.utils.JsonTools;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

public class TrackInterface extends BaseLogic {
	/**
	 * Last average fuel value read successfully. It stays "" until the first success and keeps its
	 * old value when a later request fails.
	 */
	private String avgoil = "";

	public TrackInterface(Context context) {
		super(context);
	}

	/**
	 * 获取当前车辆最近的历史轨迹
	 * 
	 * @param serialNo
	 */
	public void getMycarHistoryTrackData(String serialNo,
			BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackHistoryInfo>> callback) {
		Map<String, String> params = new ArrayMap<>();
		// The history endpoint takes the key "sn", while the GPS and status endpoints below take
		// "serial_no".
		params.put("sn", serialNo);
		get(InterfaceConfig.GET_MILEAGE_RECORD_WGS, params, callback);
	}

	/**
	 * 获取平均油耗
	 * 
	 * @param serialNo
	 * @param callback
	 * @return void
	 */
	public void getAvageOilConsumptionData(String serialNo,
			final BaseInterface.HttpResponseEntityCallBack<String> callback) {
		Map<String, String> params = new ArrayMap<>();
		params.put("sn", serialNo);
		get(InterfaceConfig.GET_CAR_AVERAGE_OIL_INFO, params,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> result) {
						// A failed response still reaches the caller, carrying the previously
						// stored avgoil (possibly "") rather than null.
						if (result.isSuc()) {
							avgoil = result.getData().get("avg_oil")
									.getAsString();
						}
						callback.onResponse(result.getCode(), result.showMsg(),
								avgoil);
					}
				});
	}

	/**
	 * 获取当前车辆的实时GPS信息
	 * 
	 * @param serialNo
	 */
	public void getMycarTrackGpsData(String serialNo,
			BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackRealTimeGpsInfo>> callback) {
		Map<String, String> params = new ArrayMap<>();
		params.put("serial_no", serialNo);
		get(InterfaceConfig.GET_MONITOR_NEW_RECORD_WGS, params, callback);

	}

	/**
	 * 获取当前车辆的状态信息
	 * 
	 * @param serialNo
	 */
	public void getMycarMonitorStatusData(final String serialNo,
			final boolean isFirstRead, final CarMonitorDeal carDeal,
			final BaseInterface.HttpResponseEntityCallBack<TrackStatusInfo> callback) {
		Map<String, String> params = new ArrayMap<>();
		params.put("serial_no", serialNo);
		get(InterfaceConfig.DATASTREAM_GETDFDATALISTT, params,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

					@Override
					public void onResponse(ServerBean<JsonObject> result) {
						// temp stays null when the request fails or decoding throws, and the
						// callback fires in every case, so callers must null-check the entity.
						TrackStatusInfo temp = null;
						// The decoder is built inside onResponse, so it takes avgoil as it stands
						// when the response arrives, not when the request was sent.
						TrackStatusInfoResp statusResp = new TrackStatusInfoResp(
								isFirstRead, carDeal, avgoil);
						if (result.isSuc()) {
							try {
								statusResp.decode(result.getData());
								temp = statusResp.getTrackStatusInfo();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						callback.onResponse(result.getCode(), result.showMsg(),
								temp);
					}
				});
	}

	public void getMycarTrackData(final String serialNo,
			final boolean isFirstRead, final CarMonitorDeal carDeal,
			final BaseInterface.HttpResponseEntityCallBack<TrackDataInfo> callback) {
		Map<String, String> params = new ArrayMap<>();
		params.put("serial_no", serialNo);
		get(InterfaceConfig.DATASTREAM_GETDSANDGPS, params,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> result) {
						// The callback below fires only on success, so a failed poll gives the
						// caller no signal at all.
						TrackDataInfo temp = null;
						TrackStatusInfoResp statusResp = new TrackStatusInfoResp(
								isFirstRead, carDeal, avgoil);
						if (result.isSuc()) {
							JsonObject obj = result.getData();
							// temp is created before decoding, so a success always yields a
							// non-null TrackDataInfo. If decode throws, neither part is set; if
							// only the gps parse throws, the status is set and the GPS part is
							// not.
							temp = new TrackDataInfo();
							try {
								statusResp.decode(obj);
								TrackStatusInfo statuinfo = statusResp
										.getTrackStatusInfo();

								temp.setTrackStatusInfo(statuinfo);
								// The GPS block is the "gps" sub-object of the same payload that
								// was just decoded for status.
								TrackRealTimeGpsInfo gpsinfo = JsonTools
										.parseObject(obj.get("gps")
												.getAsJsonObject().toString(),
												TrackRealTimeGpsInfo.class);

								temp.setTrackRealTimeGpsInfo(gpsinfo);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// 仅在请求成功时回调
							callback.onResponse(result.getCode(), result.showMsg(),
									temp);
						}
					}
				});
	}

	/**
	 * 当前车的实时点位置,会动态的更新
	 * 
	 * @param mylat
	 * @param mylon
	 * @param sns
	 * @param uids
	 */
	public void getUserPosiData(String mylat, String mylon, String sns,
			String uids,
			final BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
		Map<String, String> params = new ArrayMap<>();
		params.put("lon", mylon);
		params.put("lat", mylat);
		// When sns or uids is null, "0,0" is sent in its place so the key is always present.
		if (sns != null) {
			params.put("sns", sns);
		} else {
			params.put("sns", "0,0");
		}
		if (uids != null) {
			params.put("uids", uids);
		} else {
			params.put("uids", "0,0");
		}
		get(InterfaceConfig.GET_TRACK_USER_POSITION, params,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {

					@Override
					public void onResponse(ServerBean<JsonArray> result) {
						ArrayList<TrackModeUserInfo> Data = null;

						if (result.isSuc()) {
							// The decoder receives the original sns and uids, which may be null
							// even though the request sent "0,0".
							TrackModeUserInfoResp Resp = new TrackModeUserInfoResp(
									sns, uids);
							Resp.decode(result.getData());
							Data = Resp.getTrackModeUserInfos();
						}
						callback.onResponse(result.getCode(),
								result.showMsg(), Data);
					}
				});
	}

	/**
	 * Serials from the latest getCarGroupUserPosiData call, read later by its response handler. A
	 * second call before the first response replaces the list. A null sns leaves the previous list
	 * in place.
	 */
	String[] usersns = null;

	public void getCarGroupUserPosiData(
			String sns,
			final BaseInterface.HttpResponseEntityCallBack<ArrayList<TrackModeUserInfo>> callback) {
		Map<String, String> params = new ArrayMap<>();
		if (sns != null) {
			// For example, "A1,B2" becomes ["A1","B2"]; the handler returns results in this order.
			usersns = sns.split(",");
		}
		if (sns != null) {
			params.put("sns", sns);
		} else {
			params.put("sns", "0,0");
		}
		// Unlike the other lookups, this endpoint is called with POST.
		post(InterfaceConfig.GET_CARGROUP_GTRACK_USER_POSITION, params,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

					@Override
					public void onResponse(ServerBean<JsonObject> result) {
						// Data starts as an empty list, so on failure the caller gets an empty
						// list, not null.
						ArrayList<TrackModeUserInfo> Data = new ArrayList<TrackModeUserInfo>();
						if (result.isSuc() && usersns != null) {
							JsonObject json = result.getData();
							String lat = null;
							String lon = null;
							for (int i = 0; i < usersns.length; i++) {
								String usersn = usersns[i];
								lat = null;
								lon = null;
								// Entries that are null, the text "null", empty, or missing from
								// the response object are skipped. The result can therefore be
								// shorter than the requested serial list.
								if (usersn != null && json != null
										&& !usersn.equals("null")
										&& !usersn.equals("")
										&& json.has(usersn)) {
									JsonObject UserJSon = json.get(usersn)
											.getAsJsonObject();
									TrackModeUserInfo item = new TrackModeUserInfo();
									item.setSn(usersn);
									if (UserJSon != null) {
										if (UserJSon.has("lat")) {
											lat = UserJSon.get("lat")
													.getAsString();
											// Gson's getAsString turns JSON booleans into "true"
											// and "false", so those and "null" count as no
											// coordinate.
											if (lat == null
													|| lat.equals("null")
													|| lat.equals("true")
													|| lat.equals("false")) {
												lat = null;
											}
										}
										if (UserJSon.has("lon")) {
											lon = UserJSon.get("lon")
													.getAsString();
											if (lon == null
													|| lon.equals("null")
													|| lon.equals("true")
													|| lon.equals("false")) {
												lon = null;
											}

										}
										item.setSn(usersn);
										// A point is set only when both coordinates survived. For
										// example, lat "22.5" and lon "113.9" give LcLatlng(22.5,
										// 113.9).
										if (lat != null && lon != null) {
											item.setUserPoint(new LcLatlng(
													Double.parseDouble(lat),
													Double.parseDouble(lon)));
										} else {
											item.setUserPoint(null);
										}
									}
									// The item is added even when its point is null, so the caller
									// still sees the serial with no position.
									Data.add(item);
								}
							}
						}
						callback.onResponse(result.getCode(),
								result.showMsg(), Data);

					}
				});
	}

	/**
	 * 获取车辆数据流阀值
	 *
	 * @param mine_car_id
	 * @param callBack
	 */
	public void getDataThreshold(String mine_car_id,
			BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TrackDataThresholdInfo>> callBack) {
		Map<String, String> param = new ArrayMap<>();
		param.put("mine_car_id", mine_car_id);
		get(InterfaceConfig.DATASTREAM_GET_DATA_STREAM_THRESHOLD, param,
				new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
					@Override
					public void onResponse(ServerBean<JsonObject> result) {
						JsonObject json;
						ServerBean<TrackDataThresholdInfo> bean = null;
						TrackDataThresholdInfo data = null;
						// json is assigned inside the condition, so the field reads below run only
						// for a successful, non-null payload.
						if (result.isSuc() && (json = result.getData()) != null) {
							data = new TrackDataThresholdInfo();
							// 最大车速
							data.setMaxSpeed(json.get("0000030B").getAsString());
							// 最大温度
							data.setMaxTemperature(json.get("00000305")
									.getAsString());
							// 电压
							String voltage = json.get("000001F0").getAsString();
							// The voltage entry is a "min|max" pair. For example, "11.5|14.8" sets
							// min "11.5" and max "14.8"; without a pipe, both stay unset.
							if (!StringUtils.isEmpty(voltage)
									&& voltage.contains("|")) {
								String[] vol = voltage.split("\\|");
								if (vol.length > 1) {
									data.setMinVoltage(vol[0]);
									data.setMaxVoltage(vol[1]);
								}
							}
							// 剩余油量
							data.setRemainOil(json.get("0000040C")
									.getAsString());
							// 油量百分比
							data.setRemainOilPercent(json.get("0000040D")
									.getAsString());
							data.setOilLife(json.get("00000404").getAsString());
						}
						// A new bean is always built and returned, carrying the original code and
						// message, with null data on failure.
						bean = new ServerBean<>();
						bean.setCode(result.getCode());
						bean.setData(data);
						bean.setMsg(result.showMsg());
						callBack.onResponse(bean);
					}
				});

	}

}
