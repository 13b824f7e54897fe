/*
 * Sends map-related requests through BaseLogic.post. Batch vehicle positions are reshaped from a
 * JSON object into a map of TravelGpsInfo before reaching the caller, while the nearby-user
 * response goes to the caller unchanged.
 */
package com.renvenix.golo3.business.logic.map;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**类描述：车辆轨迹相关逻辑的接口类
 */
public class TravelMapAmi extends BaseLogic {

	public TravelMapAmi(Context context) {
		super(context);
	}
	
	/**
	 * 获取当前车辆位置信息
	 * @param serialNos 多个车辆用,分隔.
	 * @param callBack
	 */
	public void getRealBatch(String serialNos,final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Map<String, TravelGpsInfo>>> callBack) {
		// Without user info the method returns without calling the callback, so the caller
		// receives no response at all.
		UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
		if (userInfo==null){
			return;
		}
		Map<String, String> params = new ArrayMap<>();
		params.put("sns", serialNos);
		params.put("user_id", userInfo.user_id);
		post("gps_info.get_batch_real_gps_wgs_v6", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> result) {
				// A new bean always carries the server code and message. Its data stays unset when
				// the call fails or the data object is null, and each response key keeps its name
				// in the map.
				ServerBean<Map<String, TravelGpsInfo>> serverBean = new ServerBean<>();
				serverBean.setCode(result.getCode());
				serverBean.setMsg(result.getMsg());
				if (result.isSuc()) {
					JsonObject data = result.getData();
					Map<String, TravelGpsInfo> map = new HashMap<>();
					if (data != null) {
						for (String key: data.keySet()) {
							// A value that is not a JSON object is skipped, so one bad entry does
							// not abort the whole loop.
							if (!data.get(key).isJsonObject()) {
								continue;
							}
							map.put(key, (TravelGpsInfo) JsonTools.parseObject(data.get(key).getAsJsonObject().toString(), TravelGpsInfo.class));
						}
						serverBean.setData(map);
					}
				}
				callBack.onResponse(serverBean);
			}
		});
	}

	// 获取周边用户信息
	public void getNearByUser(double longitude, double latitude, String dis, final BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<NearUserEntity>>> back) {
		Map<String, String> map = new HashMap<>();
		// Coordinates are sent as decimal strings built by concatenation, so 113.25 becomes
		// "113.25"; dis is passed as given.
		map.put("lon", "" + longitude);
		map.put("lat", "" + latitude);
		map.put("dis", dis);
		post("car_loc.get_nearby_user", map, back);
	}
}
