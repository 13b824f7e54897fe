/*
 * Tracks one vehicle on a Baidu map. getHistory stores the serial number and requests the trip
 * history, which arrives in drawHistory. On success, drawHistory chains to a real-time request,
 * whose answers arrive in drawLeader. Both callbacks run on the UI thread and ignore results for
 * any serial number other than the stored one, so getHistory must run first. Points collect in
 * leadrLats, drawRoute turns them into one polyline and moves the camera, and uploadTime fires
 * UPDATE_TIME events with trip mileage and duration; stop ends the cycle.
 */
package com.velneria.activity.main;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.map.ITravelView;
import com.renvenix.golo3.business.logic.map.RecordLogic;
import com.renvenix.golo3.business.logic.map.TravelHistoryInfo;
import com.renvenix.golo3.business.logic.map.TravelMapLogic;
import com.renvenix.golo3.business.logic.map.TravelRealGps;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.VehicleGpsInfo;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车辆定位.
 *
 */
public class MapCarControl extends PropertyObservable implements ITravelView {
    /**
     * Used when no "map_zoom" value has been saved in preferences.
     */
    public static final int DEFAULT_ZOOM = 21;
    /**
     * Event id passed to fireEvent by uploadTime.
     */
    public static int UPDATE_TIME = 1;

    /**
     * Start-point icons keyed 1 and 2, built once in addResources.
     */
    private final Map<Integer, BitmapDescriptor> markerRes = new ArrayMap<>();  // 缓存用到的marker资源
    /**
     * Points of the current trip in order: history points first, then each new real-time point
     * that differs from the last one.
     */
    private final List<LatLng> leadrLats = new ArrayList<>();   // 缓存请求到的轨迹
    private TravelMapLogic mapApi;          // 地图业务层
    private MapControlImp mMapControlImp;   // 地图图标控制
    private final BaiduMap baiduMap;
    private Context context;
    public  TravelRealGps realGps;
    public  TravelHistoryInfo travelHistoryInfo;
    private boolean isStop;
    /**
     * Null until the first polyline is drawn, and reset by clear so the next draw builds a new
     * overlay.
     */
    private Polyline mLine;
    private int state = 0;
    float bear;
    private String address = ""; //地址

    private int zoom;

    /**
     * The map helpers are only created when a map is given; the zoom level is read before the
     * first map status is set.
     */
    public MapCarControl(BaiduMap baiduMap, Context context) {
        this.baiduMap = baiduMap;
        this.zoom = SPUtils.getInstance().get("map_zoom", DEFAULT_ZOOM);
        this.context = context;
        if (baiduMap != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
            mMapControlImp = new MapControlImp(baiduMap);
            mapApi = new TravelMapLogic(context, this);
            addResources();
        }
    }

    private String real_sn;
    private boolean initHistory;
    /**
     * Resetting initHistory makes the next drawRoute recenter the camera whatever the GPS status
     * is.
     */
    public void getHistory(String real_sn){
        isStop = false;
        this.real_sn = real_sn;
        initHistory = false;
        mapApi.getHistory(real_sn);
    }
    /**
     * The answer is delivered to drawLeader.
     */
    public void getReal(String sn){
        mapApi.getLeadeLat(sn);
    }

    /**
     * Shares the instance lock with the callbacks and drawRoute; setting isStop makes later
     * drawRoute calls return early.
     */
    public synchronized void stop() {
        L.d("jh", "stop");
        L.e("---------stop-----", hashCode());
        if (mapApi != null) {
            mapApi.stop();
        }
        clear();
        realGps = null;
        travelHistoryInfo = null;
        isStop = true;
    }

    /**
     * Removes every overlay from the map, so the polyline reference is dropped too.
     */
    public void clear() {
        if (baiduMap != null){
            baiduMap.clear();
        }
        mLine = null;
    }

    // 资源图片
    private void addResources() {
        // 车辆开始点
        BitmapDescriptor startRes = BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_online);
        markerRes.put(1, startRes);
        startRes = BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_offline);
        markerRes.put(2, startRes);
    }

    /**
     * Clears the points even when code is non-zero. Only code 0 requests real-time data, and
     * history points are kept only when trip_sn is non-zero.
     */
    @Override
    public void drawHistory(int code, TravelHistoryInfo travelHistoryInfo, String real_sn) {
        ((Activity) context).runOnUiThread(() -> {
            synchronized (MapCarControl.this) {
                if (this.real_sn.equals(real_sn)) {
                    leadrLats.clear();
                    this.travelHistoryInfo = travelHistoryInfo;
                    if (code == 0) {
                        if(travelHistoryInfo != null) {
                            List<LatLng> historyLatLngs = travelHistoryInfo.getConvertGpsList();
                            if (travelHistoryInfo.getTrip_sn() != 0 && historyLatLngs != null)
                            {
                                this.leadrLats.addAll(historyLatLngs);
                            }
                        }
                        // 2.实时回话
                        getReal(this.real_sn);
                    }
                }
            }
        });
    }

    /**
     * Appends the reported position, then redraws; a result with a non-zero code or no converted
     * position changes nothing.
     */
    @Override
    public void drawLeader(int code, TravelRealGps travelRealGps, String real_sn) {
        ((Activity) context).runOnUiThread(() -> {
            L.i("jh", "drawLeader");
            synchronized (MapCarControl.this) {
                if (this.real_sn.equals(real_sn)) {
                    // 更新返回时间
                    if (code == 0 && travelRealGps != null) {
                        uploadTime(travelRealGps);
                        LatLng leaderLatLng = travelRealGps.getConvertLatlng();
                        if(leaderLatLng != null) {
                            // A change in GPS status is treated as a new session, so the old
                            // points and overlays are discarded.
                            if (realGps != null && realGps.getGps().getStatus() != travelRealGps.getGps().getStatus()) // 不是同一个回话
                            {
                                this.leadrLats.clear();
                                clear();
                                mLine = null;
                            }
                            realGps = travelRealGps;
                            if (leadrLats.isEmpty()) {
                                leadrLats.add(leaderLatLng);
                            } else {
                                LatLng lastpoint = leadrLats.get(leadrLats.size() - 1);
                                // For example, a last point at (30.1, 120.2) and a new fix at the
                                // same spot add nothing, but drawRoute still runs.
                                if (leaderLatLng.latitude != lastpoint.latitude || leaderLatLng.longitude != lastpoint.longitude) {
                                    leadrLats.add(leaderLatLng);
                                }
                            }
                            this.drawRoute(travelRealGps ,real_sn);
                        }
                    }
                }
            }
        });
    }

    private void drawRoute(TravelRealGps travelRealGps ,String real_sn) {
        drawRoute(travelRealGps.getTripSn(), travelRealGps.getGps().getStatus(), travelRealGps.getGps().getDirection(), real_sn);
    }

    /**
     * 画轨迹
     */
    private synchronized void drawRoute(int sessionId, int isStop1, int direction, String real_sn) {
        if (isStop){
            return;
        }
        if(mMapControlImp == null){
            return;
        }
        if (real_sn.equals(this.real_sn)) {
            if (leadrLats.size() > 0) {
                if (leadrLats.size() > 2) {
                    if (mLine == null) {
                        mLine = mMapControlImp.drawRoute(leadrLats);
                        mLine.setWidth(10);
                    } else {
                        mLine.setPoints(leadrLats);
                    }
                }

                LatLng point = leadrLats.get(leadrLats.size() - 1);
                updateMark(point, direction);
                // 首次绘制或状态为 1 时才移动地图
                if (!initHistory) {
                    initHistory = true;
                } else if (isStop1 != 1) {
                    return;
                }
                L.i("jh", "drawRoute6", "initHistory");
                initHistory = true;
                MapStatus newMapStatus = new MapStatus.Builder()
                        .target(point)
                        .rotate(bear)
                        .zoom(zoom).build();
                mMapControlImp.moveToPoint(false, newMapStatus);
            }
        }
    }

    private void updateMark(LatLng point, float direction) {
    }

    /**
     * Converts a real-time fix into the elapsed time and mileage of the trip and sends them out
     * with the UPDATE_TIME event.
     */
    private void uploadTime(TravelRealGps travelRealGps) {
        long startTime = 0;
        long duringTime = 0;
        double mile = 0;
        if (travelRealGps != null && travelRealGps.getTripSn() >= 0) {
            // Without history, the current time in seconds is the start, so the duration counts
            // from this fix's clock.
            startTime = travelHistoryInfo != null ? travelHistoryInfo.stime_stamp : System.currentTimeMillis() / 1000;
            // The duration is 0 when either timestamp is unknown; for example, a fix stamped 1300
            // with a start of 1000 gives 300.
            duringTime = (travelRealGps.getGps().getSys_time_stamp() == 0 || startTime <= 0) ? 0 : (travelRealGps.getGps().getSys_time_stamp() - startTime);
            double startMile = travelHistoryInfo == null ? 0 : travelHistoryInfo.getMileage();
            // 初始化里程数
            if (startMile == 0 || startMile == -1) {
                mile = travelRealGps.getMile();
            } else {
                mile = travelRealGps.getMile() - startMile;
            }
            fireEvent(UPDATE_TIME, RecordLogic.numFormat1.format(mile) + "", duringTime + "", startTime, travelRealGps);
        } else {
            // Sent without values when the trip serial number is negative.
            fireEvent(UPDATE_TIME);
        }
    }

    @Override
    public void switchTip() {

    }

    @Override
    public void updateMark(int type, Map<String, VehicleGpsInfo> markParams) {

    }
}
