/*
 * Fetches vehicle positions and trip records from the server and pushes them to the ITravelView
 * given at construction. getLeadeLat and getUserLat each add a fixed-delay task to a lazily
 * created five-thread executor; the first run comes after 1 second, and each later run 3 seconds
 * after the previous one ends. Those tasks call getRealGps or getBatchGps, whose callbacks hand
 * results to drawLeader or updateMark. getHistory draws one trip record, and getRealGps1 reports
 * through fireEvent instead of the view. Polling continues until stop cancels pending requests and
 * shuts down and clears both executors, so a later call builds fresh ones.
 */
package com.renvenix.golo3.business.logic.map;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.map.utils.VehicleGpsInfo;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TravelMapLogic extends BaseLogic {
    /**
     * The view may be null; every callback checks it before drawing, so results are then dropped.
     */
    private final ITravelView mITravelView;
    /**
     * Runs the periodic single-vehicle polling started by getLeadeLat; null until first needed and
     * again after stop.
     */
    private ScheduledExecutorService ScheduledLeaderService;
    /**
     * Runs the periodic batch polling started by getUserLat; created and cleared the same way as
     * the field above.
     */
    private ScheduledExecutorService ScheduledSService;

    public TravelMapLogic(Context context, ITravelView iTravelView) {
        super(context);
        this.mITravelView = iTravelView;
        setTag(context.hashCode());
    }

    /**
     * 获取gprs
     */
    public void getRealGps(final String sn) {
        Map<String, String> params = new HashMap<>();
        params.put("serial_no", sn);
        // Issued through getSync, on the scheduler thread when polled. On success drawLeader gets
        // status 0 and the data, otherwise status -1 and null, and both cases pass back the same
        // serial number so the view can tell which vehicle answered.
        getSync("datastream.get_real_time_ds_and_gps", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TravelRealGps>>() {
                    @Override
                    public void onResponse(ServerBean<TravelRealGps> response) {
                        if (response.isSuc()) {
                            TravelRealGps travelRealGps = response.getData();
                            if (null != mITravelView) {
                                mITravelView.drawLeader(0, travelRealGps, sn);
                            }
                        }else {
                            if (null != mITravelView) {
                                mITravelView.drawLeader(-1, null, sn);
                            }
                        }
                    }
                });
    }

    public static final int REAL_GPS = 1;

    /**
     * 获取实时gps
     */
    public void getRealGps1(final String sn) {
        Map<String, String> params = new HashMap<>();
        params.put("serial_no", sn);
        get("datastream.get_real_time_ds_and_gps", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TravelRealGps>>() {
            @Override
            public void onResponse(ServerBean<TravelRealGps> response) {
                // The whole response is fired whether or not it succeeded, so listeners for
                // REAL_GPS must check isSuc themselves.
                fireEvent(REAL_GPS, response);
            }
        });
    }
    /**
     * 多个车辆定位
     */
    public void getBatchGps(String sns) {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
        // Without user info no request is sent and the view receives nothing.
        if (userInfo != null) {
            Map<String, String> params = new ArrayMap<>();
            params.put("user_id",userInfo.user_id);
            params.put("sns", sns);
            post("gps_info.get_batch_real_gps_wgs_v6", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                @Override
                public void onResponse(ServerBean<JsonObject> response) {
                    // Stays empty on failure, so updateMark is still called, with the server's
                    // code and no positions.
                    Map<String, VehicleGpsInfo> hashMaps = new ArrayMap<>();
                    if (response.isSuc()) {
                        JsonObject jsonObject = response.getData();
                        for (String key : jsonObject.keySet()) {
                            JsonElement element = jsonObject.get(key);
                            // Entries that are not JSON objects are skipped, so the map can hold
                            // fewer vehicles than there are keys; for example {"A":{...},"B":null}
                            // yields only A.
                            if (element.isJsonObject()) {
                                VehicleGpsInfo vehicleGpsInfo = JsonTools.parseObject(element.getAsJsonObject()
                                        .toString(), VehicleGpsInfo.class);
                                hashMaps.put(key, vehicleGpsInfo);
                            }
                        }
                    }
                    if (mITravelView != null) {
                        mITravelView.updateMark(response.getCode(), hashMaps);
                    }
                }

            });
        }
    }

    /**
     * 获取轨迹
     */
    public void getHistory(final String sn) {
        // An empty serial number short-circuits with status 0 and an empty TravelHistoryInfo,
        // letting the view clear its track without a request.
        if (StringUtils.isEmpty(sn)) {
            if (null != mITravelView) {
                mITravelView.drawHistory(0, new TravelHistoryInfo(), sn);
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sn", sn);
        get("gps_info.get_trip_record_wgs", params,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TravelHistoryInfo>>() {
                    @Override
                    public void onResponse(ServerBean<TravelHistoryInfo> response) {
                        // On failure the view is not called, so any track already drawn stays on
                        // screen.
                        if (response.isSuc()) {
                            TravelHistoryInfo travelHistoryInfo = response.getData();
                            if (null != mITravelView) {
                                mITravelView.drawHistory(0, travelHistoryInfo, sn);
                            }
                        }
                    }
                });
    }

    public void getLeadeLat(final String sn) {
        Logger.d("getLeadeLat:"+sn);
        if(ScheduledLeaderService==null){
            ScheduledLeaderService = Executors.newScheduledThreadPool(5);
        }
        if (StringUtils.isEmpty(sn)) {
            Logger.d("error: sn 为空");
            return;
        }
        // Each call adds another task to the same executor; calling twice for one serial number
        // polls it twice every cycle until stop.
        ScheduledLeaderService.scheduleWithFixedDelay(() -> getRealGps(sn), 1, 3, TimeUnit.SECONDS);//每3秒调用一次
    }

    public void getUserLat() {
        if (ScheduledSService == null) {
            ScheduledSService = Executors.newScheduledThreadPool(5);
        }
        ScheduledSService.scheduleWithFixedDelay(() -> {
            // The current car and its serial numbers are read afresh on every run, so switching
            // vehicles changes what is polled without rescheduling.
            String carId = VehicleLogic.getInstance().getCurrentCarCord().getMine_car_id();
            String sns = VehicleLogic.getInstance().getSns(carId);
            if (!StringUtils.isEmpty(sns)) {
                getBatchGps(sns);
            }
        }, 1, 3, TimeUnit.SECONDS);//每3秒调用一次
    }


    public void stop() {
        L.d(TAG, "stop");
        // Pending requests are cancelled first; shutdownNow then interrupts running tasks and
        // drops scheduled ones, and the fields are nulled so getLeadeLat and getUserLat start new
        // executors.
        cancelRequest();
        if (ScheduledLeaderService != null) {
            ScheduledLeaderService.shutdownNow();
            ScheduledLeaderService = null;
            L.d(TAG, "stop1");
        }
        if (ScheduledSService != null) {
            ScheduledSService.shutdownNow();
            ScheduledSService = null;
            L.d(TAG, "stop2");
        }
    }
}
