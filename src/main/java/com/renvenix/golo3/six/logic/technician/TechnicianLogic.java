/*
 * Loads recommended technicians near the user, page by page. The constructor registers a location
 * listener on trackClient. When a location arrives, lon and lat are written into params and
 * requestData posts the request; when none is found, a code-1026 bean is fired instead.
 * getPageTechnician builds offset and length, then sends at once if the caller gave lon and lat,
 * or else starts tracking and lets the listener send. Results build up in datas, and getDetail
 * updates an existing Technician.
 */
package com.renvenix.golo3.six.logic.technician;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicianLogic extends BaseLogic {

	public TechnicianLogic(Context context) {
		super(context);
		// trackClient is already set here, because Java runs field initializers before the rest of
		// the constructor body, wherever they appear in the class.
		trackClient.addLocationListener(gpsInfo -> {
			if (gpsInfo != null) {
				// params can still be null if tracking began through getIndexTechnician; the
				// request then carries only lon and lat.
				if (params == null) {
					params = new ArrayMap<>();
				}
				// Replaces any lon and lat the caller passed, so the newest location always wins.
				params.put("lon", String.valueOf(gpsInfo.getLongitude()));
				params.put("lat", String.valueOf(gpsInfo.getLatitude()));
				requestData();
			} else {
				final ServerBean<List<Technician>> bean = new ServerBean<>();
				// Lets GET_DATA listeners still hear back when no location is available, without
				// making a network call.
				bean.setCode(1026);
				fireEvent(GET_DATA, bean);
			}
		});
	}

	public void getIndexTechnician() {
		// Sends nothing itself; the request is made in the location listener, using whatever
		// params were last stored.
		trackClient.StartTrack(true);
	}

	public static final int PAGE_SIZE = 18;
	private Map<String, String> params;
	private TrackClient trackClient = new TrackClient();

	public void getPageTechnician(Map<String, String> map, boolean reload) {
		if (map == null) {
			map = new HashMap<>();
		}
		if (reload) {
			// Drops the cache so the new results replace the old ones instead of being added to
			// them.
			datas = null;
		}
		// Offset and length are added only when missing, so values from the caller are kept.
		if (!map.containsKey("offset"))
			map.put("offset", String.valueOf(setIndex(reload)));
		if (!map.containsKey("length"))
			map.put("length", String.valueOf(PAGE_SIZE));
		// With both coordinates present the location lookup is skipped and the request goes out at
		// once.
		if (map.containsKey("lon") && map.containsKey("lat")) {
			params = map;
			requestData();
		} else {
			// Stored now so the location listener can add lon and lat to this map and send it.
			params = map;
			trackClient.StartTrack(true);
		}
	}

	void requestData() {
		post(InterfaceConfig.RECOMMEND_TECHNICIAN, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<Technician>>>() {
			@Override
			public void onResponse(ServerBean<List<Technician>> bean) {
				if (bean.isSuc()) {
					List<Technician> data = bean.getData();
					if (data == null || data.isEmpty()) {
						if (datas == null || datas.isEmpty())
							bean.setCode(-9996);
						else bean.setCode(-9995);
					} else {
						// A first page is used as the cache itself; later pages are added in the
						// order received, with no sorting.
						if (datas == null || datas.isEmpty()) {
							datas = data;
						} else {
							datas.addAll(data);
						}
					}
				}
				// Fires on every reply, including failures, with the bean's data left as this page
				// only.
				fireEvent(GET_DATA, bean);
			}
		});
	}

	public List<Technician> getDatas() {
		return datas;
	}

	public static final int GET_DATA = 0x01;

	public static final int GET_DETAIL = 0x02;

	/**
	 * Works out a page-style offset from the cached count: reload or empty gives 1, 18 cached
	 * gives 2, and 20 cached gives 20/18+2 = 3.
	 */
	private int setIndex(boolean reload) {
		if (reload) {
			return 1;
		} else {
			if (datas != null && !datas.isEmpty()) {
				int size = datas.size();
				if (size % PAGE_SIZE == 0) {
					return size / PAGE_SIZE + 1;
				} else {
					return size / PAGE_SIZE + 2;
				}
			} else {
				return 1;
			}
		}
	}

	private List<Technician> datas;

	/**
	 * On success, copies only city, car_name and is_auth from the reply into the given technician,
	 * so the caller's object is updated before GET_DETAIL fires; all other fields stay as they
	 * were.
	 */
	public void getDetail(Map<String, String> params, Technician technician) {
		get(InterfaceConfig.TECH_DETAIL, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Technician>>() {
			@Override
			public void onResponse(ServerBean<Technician> bean) {
				if (bean.isSuc()) {
					Technician temp = bean.getData();
					if (technician != null && temp != null) {
						technician.city = temp.city;
						technician.car_name = temp.car_name;
						technician.is_auth = temp.is_auth;
					}
				}
				fireEvent(GET_DETAIL, bean);
			}
		});
	}
}
