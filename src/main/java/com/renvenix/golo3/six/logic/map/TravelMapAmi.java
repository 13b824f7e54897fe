/*
 * Network calls for map screens: a batch GPS lookup for several serial numbers and a lookup of
 * nearby users around a point. getRealBatch posts the serial list with the current user id,
 * receives the data as a raw JSON object and rebuilds it into a map from each key to a parsed
 * TravelGpsInfo. getNearByUser hands its callback straight to post with no reshaping.
 */
package com.renvenix.golo3.six.logic.map;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.six.utils.JsonTools;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TravelMapAmi extends BaseLogic {

    public TravelMapAmi(Context context) {
        super(context);
    }

    public void getRealBatch(String sns, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Map<String, TravelGpsInfo>>> callBack) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("sns", sns);
        params.put("user_id", UserInfoManager.getInstance().getUserId());
        post(InterfaceConfig.GET_MONITOR_BATCH_GPS, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

            @Override
            public void onResponse(ServerBean<JsonObject> paramT) {
                ServerBean<Map<String, TravelGpsInfo>> targetT = new ServerBean<>();
                targetT.setCode(paramT.getCode());
                targetT.setMsg(paramT.getMsg());
                if (paramT.isSuc()) {
                    JsonObject jsonObject = paramT.getData();
                    Map<String, TravelGpsInfo> locationMap = new HashMap<String, TravelGpsInfo>();
                    // A success with null data sets no map, so the callback sees null data rather
                    // than an empty map.
                    if (jsonObject != null) {
                        Set<String> keys = jsonObject.keySet();
                        for (String key : keys) {
                            // Each value must itself be a JSON object. Anything else is
                            // skipped, so one bad entry does not abort the whole loop.
                            if (!(jsonObject.get(key) instanceof JsonObject)) {
                                continue;
                            }
                            // Each entry is written back to a JSON string and parsed again by
                            // JsonTools into TravelGpsInfo, under the same key it had in the
                            // response.
                            TravelGpsInfo value = JsonTools.parseObject(jsonObject.get(key).getAsJsonObject().toString(), TravelGpsInfo.class);
                            locationMap.put(key, value);
                        }
                        targetT.setData(locationMap);
                    }
                }
                // Called for every response, failures included; on failure only the code and
                // message are copied and data stays null.
                callBack.onResponse(targetT);
            }

        });
    }


    public void getNearByUser(double lng, double lat, String distance, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<NearUserEntity>>> back) {
        HashMap<String, String> map = new HashMap<>();
        // Doubles become text by string concatenation, so 116.404 becomes "116.404"; note the
        // argument order is longitude first, then latitude.
        map.put("lon", lng + "");
        map.put("lat", lat + "");
        map.put("dis", distance);
        post(InterfaceConfig.REALTIME_GET_NEARBYCAR_DRIVER, map, back);
    }
}
