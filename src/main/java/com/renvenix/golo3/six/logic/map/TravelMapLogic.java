/*
 * Drives a live travel map: it polls one lead vehicle's real-time position every 3 seconds and a
 * batch of related vehicles' positions every 5 seconds, pushing each result to the ITravelView.
 * trip_sn is shared between getHistory and the lead poll so the view is told, through switchTip,
 * when a new trip begins. Callers start polling with getLeadeLat and getUserLat and must call stop
 * to shut the executors down, after which later start calls create fresh ones.
 */
package com.renvenix.golo3.six.logic.map;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.six.logic.map.utils.VehicleGpsInfo;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TravelMapLogic extends BaseLogic {
    private TravelMapAmi api;
    /**
     * Last trip serial seen, set by getHistory and by each lead poll; a change with a valid fix is
     * what triggers switchTip.
     */
    private int trip_sn;
    private ITravelView mITravelView;
    private ScheduledExecutorService ScheduledLeaderService;
    private ScheduledExecutorService ScheduledSUserervice;

    public TravelMapLogic(Context mContext, ITravelView view) {
        mITravelView = view;
        api = new TravelMapAmi(mContext);
    }

    public void getRealGps(String sn) {
        Map<String, String> params = new HashMap<>();
        params.put("serial_no", sn);
        get(InterfaceConfig.DATASTREAM_GETDSANDGPS, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TravelRealGps>>() {
            @Override
            public void onResponse(ServerBean<TravelRealGps> bean) {
                // On success the view is drawn with code 0 and the data; on failure it gets -1 and
                // null.
                if (bean.isSuc()) {
                    TravelRealGps sRealGps = bean.getData();
                    if (mITravelView != null)
                        mITravelView.drawLeader(0, sRealGps, sn);
                    int tripSn = sRealGps.getTripSn();
                    L.i("jh", "getRealGps", "tripSn=" + tripSn);
                    // A zero trip, missing GPS or a status other than 1 only records the trip
                    // without a tip. Example: getHistory set trip_sn to 12; a poll with trip 13
                    // and status 1 stores 13 and calls switchTip once, later polls with 13 do
                    // nothing, and a poll with 0 resets it to 0 so the next real trip tips again.
                    if (tripSn == 0 || sRealGps.gps == null || sRealGps.gps.status != 1) {
                        if (tripSn != trip_sn) {
                            trip_sn = tripSn;
                        }
                    } else {
                        if (tripSn != trip_sn) {
                            trip_sn = tripSn;
                            mITravelView.switchTip();
                        }
                    }
                } else {
                    if (mITravelView != null)
                        mITravelView.drawLeader(-1, null, sn);
                }
            }
        });
    }

    private void getBatchGps(String sn, final boolean isZoom) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", UserInfoManager.getInstance().getUserId());
        paramMap.put("sns", sn);
        post(InterfaceConfig.GET_MONITOR_BATCH_GPS, paramMap, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Map<String, VehicleGpsInfo>>>() {

            @Override
            public void onResponse(ServerBean<Map<String, VehicleGpsInfo>> paramT) {
                // Code and data are passed on whether or not the request succeeded, so the view
                // must handle a failure code with possibly null data.
                if (mITravelView != null)
                    mITravelView.updateMark(paramT.getCode(), paramT.getData(), isZoom);
            }
        });

    }

    public void getHistory(final String sn) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sn", sn);
        get(InterfaceConfig.GET_MILEAGE_RECORD_WGS, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<TravelHistoryInfo>>() {
            @Override
            public void onResponse(ServerBean<TravelHistoryInfo> bean) {
                if (bean.isSuc()) {
                    // Recording the history trip here means the first lead poll that reports the
                    // same trip does not call switchTip; failed responses leave trip_sn and the
                    // view untouched.
                    trip_sn = bean.getData().getTrip_sn();
                    L.i("jh", "getHistory", "trip_sn=" + trip_sn);
                    if (mITravelView != null) {
                        mITravelView.drawHistory(0, bean.getData(), sn);
                    }
                }
            }
        });
    }


    public void getLeadeLat(final String sn) {
        if (ScheduledLeaderService == null) {
            ScheduledLeaderService = Executors.newScheduledThreadPool(5);
        }
        // Each call adds another periodic task to the same executor, so calling twice polls twice
        // as often; the first run comes after 1 second, then every 3 seconds.
        ScheduledLeaderService.scheduleAtFixedRate(() -> getRealGps(sn), 1, 3, TimeUnit.SECONDS);
    }

    public void getUserLat(final boolean isZoom) {
        if (ScheduledSUserervice == null) {
            ScheduledSUserervice = Executors.newScheduledThreadPool(5);
        }
        // The serial list is rebuilt on every run from the current car, so switching cars changes
        // what is polled without rescheduling, and an empty list skips the request; if this task
        // throws, the executor stops running it.
        ScheduledSUserervice.scheduleAtFixedRate(() -> {
            String sn = VehicleLogic.getInstance().getCurrentCarCord().getSerial_no();
            String sns = VehicleLogic.getInstance().getSns(sn);
            if (!StringUtils.isEmpty(sns)) {
                getBatchGps(sns, isZoom);
            }
        }, 1, 5, TimeUnit.SECONDS);
    }

    public void stop() {
        L.d(TravelMapLogic.class.getSimpleName(), "stop");
        api.cannelRequest();
        if (ScheduledLeaderService != null) {
            // shutdownNow interrupts running tasks and drops queued ones; nulling the field lets a
            // later getLeadeLat build a new executor.
            ScheduledLeaderService.shutdownNow();
            ScheduledLeaderService = null;
            L.d(TravelMapLogic.class.getSimpleName(), "ScheduledLeaderService.stop");
        }
        if (ScheduledSUserervice != null) {
            ScheduledSUserervice.shutdownNow();
            ScheduledSUserervice = null;
            L.d(TravelMapLogic.class.getSimpleName(), "ScheduledSUserervice.stop");
        }
    }

}
