/*
 * Drives a Baidu map that shows one selected vehicle's trip, drawn as a polyline with start and
 * end markers, plus markers for the other vehicles. Requests go out through a TravelMapLogic built
 * with this object as its ITravelView. Results come back in the ITravelView methods, which post to
 * ApplicationConfig.handler and do nothing once the hosting Activity is finishing. The expected
 * order starts with getHistory. A successful drawHistory for the selected sn seeds leadrLats and
 * then calls getReal, and each drawLeader then appends the newest point and redraws. stop() wipes
 * the map and the trip state and sets isStop, which blocks drawing until the next getHistory. Map
 * gestures update zoom and bearing; zoom is saved under "map_zoom" when a gesture finishes.
 */
package com.renvenix.golo3.six.logic.map;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.map.logic.RecordLogic;
import com.renvenix.golo3.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.logic.map.utils.MapControlImp;
import com.renvenix.golo3.six.logic.map.utils.VehicleGpsInfo;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapCarSingleRouteControl extends PropertyObservable implements
        ITravelView, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Event ids passed to fireEvent: UPDATE_TIME carries trip time and mileage from uploadTime,
     * and MAPCHANGE fires on every intermediate map movement.
     */
    public static int UPDATE_TIME = 1;
    public static int CLICKMARK = 2;
    public static int MAPCHANGE = 3;

    private Context context;


    /**
     * 历史轨迹和初始点记录 mMapControlImp 地图的控制工具
     */
    private BaiduMap baiduMap;

    private MapControlImp mMapControlImp;
    private TravelMapLogic mapApi;

    /**
     * userMark keys are 1 (trip start) and 2 (current position). otherMark is keyed by vehicle
     * serial number. markerRes holds the two start icons loaded by addResources: key 1 for online
     * and key 2 for offline.
     */
    private Map<Integer, Marker> userMark = new ArrayMap<Integer, Marker>();
    private Map<String, Marker> otherMark = new ArrayMap<String, Marker>();
    private Map<Integer, BitmapDescriptor> markerRes = new ArrayMap<Integer, BitmapDescriptor>();

    /**
     * 历史点信息
     */
    public TravelHistoryInfo travelHistoryInfo;
    /**
     * The current trip's points in draw order: history points first, then each new real-time
     * point, so the last element is the car's latest position.
     */
    private List<LatLng> leadrLats = new ArrayList<LatLng>();
    /**
     * Rebuilt on every successful batch result; used to fit the camera around the other vehicles.
     */
    private List<LatLng> otherVeihcleLatlng;

    /**
     * 面板提示信息
     */
    public TravelRealGps realGps;

    /**
     * mLine是覆盖物，类似于点、文字，做完要移除
     */

    private Polyline mLine;
    /**
     * isEvZomm allows a batch result to auto-fit the camera. isStart stops getBatchRool from
     * sending another batch request until stop(). isStop makes drawRoute return early after
     * stop(), until getHistory clears it.
     */
    private boolean isEvZomm = true;
    private boolean isStart = false;
    private boolean isStop;

    public interface MarkerClickLitener {
        void markerClick(Marker marker);
    }

    private MarkerClickLitener markerClickLitener;
    /**
     * Last camera status built for the selected car; stop() sets it back to null.
     */
    private MapStatus camerPosition;
    private String real_sn;
    /**
     * Cleared by getHistory so that the first drawRoute afterwards centres on the car; once set,
     * only online updates re-centre.
     */
    private boolean initHistory;

    public interface DialogShow {
        void showDialog();

        void dismessDialog();

        void notify(float bear);
    }

    private DialogShow show;

    /**
     * Zoom used when nothing is saved under "map_zoom". After that, zoom follows the map's level,
     * truncated to an int.
     */
    public static final int DEFAULT_ZOOM = 20;
    private int zoom;

    /**
     * @param baiduMap 地图对象
     * @param context  上下文
     */
    public MapCarSingleRouteControl(BaiduMap baiduMap, Context context, DialogShow show) {
        this.baiduMap = baiduMap;
        // Restores the level saved by onMapStatusChangeFinish, so the map reopens at the user's
        // last zoom.
        zoom = SPUtils.getInstance().get("map_zoom", DEFAULT_ZOOM);
        L.i("jh", "MapCarSingleRouteControl", zoom);

        // Setup failures are caught and printed, so the constructor itself never throws.
        try {
            this.show = show;
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
            mMapControlImp = new MapControlImp(baiduMap);
            mapApi = new TravelMapLogic(context, this);
            baiduMap.setOnMapStatusChangeListener(this);
            baiduMap.setOnMarkerClickListener(this);
            // The callbacks cast context to Activity, so the caller must pass an Activity.
            this.context = context;
            addResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMarkerClickLitener(MarkerClickLitener markerClickLitener) {
        this.markerClickLitener = markerClickLitener;

    }

    /**
     * 获取车辆历史轨迹
     *
     * @param real_sn
     */
    public void getHistory(String real_sn) {

        // Clears the stop flag and the initial-centre flag before the request, so the following
        // drawHistory and drawLeader pass draws and re-centres again.
        isStop = false;
        this.real_sn = real_sn;
        initHistory = false;
        mapApi.getHistory(real_sn);
    }

    /**
     * 获取车辆实时点
     *
     * @param sn
     */
    public void getReal(String sn) {
        mapApi.getLeadeLat(sn);
    }

    /**
     * 批量获取车辆状态
     */
    public void getBatchRool(boolean isZoom) {
        isEvZomm = false;// 地图上第一次批量点，自动手动缩放一次，在首次拿到实时点的时候不再缩放。
        // Because isStart is reset only by stop(), a repeat call before stop() only clears
        // isEvZomm and sends no request.
        if (!isStart) {
            mapApi.getUserLat(isZoom);
        }
        isStart = true;

    }


    @Override
    public void switchTip() {
        // Runs on the handler. stop() wipes the map and sets isStart false, then history for the
        // same real_sn and a new batch query start over. getHistory clears isStop, so the new
        // results draw again.
        ApplicationConfig.handler.post(() -> {
            L.i("jh", "switchTip");

            stop();
            //获取历史
            getHistory(real_sn);
            //批量状态查询
            getBatchRool(false);

        });
    }

    @Override
    public void drawHistory(final int code, final TravelHistoryInfo history, final String sn) {
        ApplicationConfig.handler.post(() -> {

            // The lambda's this is the enclosing instance, so history handling takes the same lock
            // as drawLeader and the synchronized drawRoute and stop.
            synchronized (this) {
                if (((Activity) context).isFinishing()) {
                    return;
                }

                if (show != null) {
                    show.dismessDialog();
                }
                // Replies for any car other than the selected one are ignored, for example a late
                // reply after the user switches vehicles; the dialog is still dismissed.
                if (real_sn.equals(sn)) {
                    travelHistoryInfo = history;
                    if (code == 0) {
                        List<LatLng> gps = history.getConvertGpsList();
                        leadrLats.clear();

                        L.i("jh", "drawHistory", "gps.size=" + (gps != null ? gps.size() : 0));
                        L.i("jh", "drawHistory", "trip_sn=" + history.getTrip_sn());

                        // History points are kept only when trip_sn is non-zero. Otherwise the
                        // route starts again from the real-time point alone, and getReal is
                        // requested either way.
                        if (history.getTrip_sn() != 0 && gps != null) {
                            leadrLats.addAll(gps);

                        }

                        // 获取车辆实时点
                        getReal(real_sn);
                    }

                }
            }
        });


    }

    /**
     * 按实时点画线
     *
     * @param realGps
     * @param sn
     */
    private void drawRoute(TravelRealGps realGps, String sn) {
        drawRoute(realGps.getTripSn(), realGps.gps.getStatus(), realGps.gps.getDirection(), sn);
    }

    /**
     * 画线
     *
     * @param tripSn
     * @param status
     * @param sellect
     * @param sn
     */
    private synchronized void drawRoute(int tripSn, int status, int sellect, String sn) {
        // After stop(), late results must not put markers back on the cleared map.
        if (isStop) {
            return;
        }

        L.i("jh", "drawRoute1", sn.equals(real_sn));

        if (sn.equals(real_sn)) {
            // With no points there is nothing to draw. With exactly one point, the start and end
            // markers share that point.
            if (leadrLats.size() <= 0) {
                return;
            }

            L.i("jh", "drawRoute2", leadrLats.size());
            // 画线
            if (leadrLats.size() > 2) {
                if (mLine == null) {
                    mLine = mMapControlImp.drawRoute(leadrLats);
                    mLine.setWidth(10);
                } else {
                    mLine.setPoints(leadrLats);
                }

            }

            LatLng start = leadrLats.get(0);

            LatLng end = leadrLats.get(leadrLats.size() - 1);


            // 画出两个点
            L.i("jh", "drawRoute3", tripSn);
            // With tripSn 0 the start marker gets the offline icon and the end marker follows the
            // live status. During a trip both markers are drawn as online.
            if (tripSn == 0) {

                updateMark(MARK_SELF, 1, CAR_STATUS_OFFLINE, start, sn, -1);
                updateMark(MARK_SELF, 2, status, end, sn, sellect);
            } else {
                L.i("jh", "drawRoute4", "起点" + start);
                updateMark(MARK_SELF, 1, CAR_STATUS_ONLINE, start, sn, -1);
                L.i("jh", "drawRoute5", "终点" + end);
                updateMark(MARK_SELF, 2, CAR_STATUS_ONLINE, end, sn, sellect);
            }

            if (camerPosition != null) {
                // 记录camerPosition
                camerPosition = baiduMap.getMapStatus();
            }

            // 默认显示
            if (!initHistory || status == CAR_STATUS_ONLINE) {

                L.i("jh", "drawRoute6", "initHistory");
                initHistory = true;

                camerPosition = new MapStatus.Builder().target(end).rotate(bear).zoom(zoom).build();
                mMapControlImp.moveToPoint(false, camerPosition);

            }
        }
    }


    /***
     * http实时点接口返回，
     * 和实时接口返回，
     * 都会到该地方走一遍
     */
    @Override
    public void drawLeader(final int code, final TravelRealGps temp, final String sn) {
        ApplicationConfig.handler.post(() -> {
            synchronized (this) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                // Both the HTTP real-time reply and the real-time push reach this point, so only
                // the selected car's successful sample is used.
                if (real_sn.equals(sn)) {
                    if (code == 0 && temp != null) {
                        uploadTime(temp);

                        LatLng leadr = temp.getConvertLatlng();
                        if (leadr != null) {
                            if (realGps != null) {

                                // 状态改变去除
                                if (realGps.gps.getStatus() != temp.gps.getStatus()) {
                                    leadrLats.clear();
                                    clear();
                                    mLine = null;
                                }
                            }
                            realGps = temp;
                            //避免重复添加
                            if (leadrLats.isEmpty()) {
                                leadrLats.add(leadr);
                            } else {
                                // A sample with exactly the same latitude and longitude as the
                                // last point is not added, so a stationary car does not grow the
                                // list. drawRoute still runs to refresh the markers.
                                LatLng last = leadrLats.get(leadrLats.size() - 1);
                                if (leadr.latitude == last.latitude
                                        && leadr.longitude == last.longitude) {

                                } else {
                                    leadrLats.add(leadr);
                                }

                            }
                            drawRoute(temp, sn);
                        }

                    }
                }
            }
        });
    }

    /**
     * 上传时间
     */
    private void uploadTime(TravelRealGps gps) {
        // A null sample, as sent by stop(), fires UPDATE_TIME with no payload.
        if (gps == null) {
            fireEvent(UPDATE_TIME);
            return;
        }

        if (gps.getTripSn() > 0) {

            // Elapsed time is the sample's sys_time_stamp minus the trip start, which is the
            // history stime_stamp, or now/1000 when there is no history. For example, 1000 and 400
            // give 600. A zero sample time or a non-positive start gives 0.
            long oltime = travelHistoryInfo != null ? travelHistoryInfo.stime_stamp
                    : System.currentTimeMillis() / 1000;
            long ontime = gps.gps.getSys_time_stamp() == 0 || oltime <= 0 ? 0 : (gps.gps
                    .getSys_time_stamp() - oltime);

            // A history mileage of 0 or -1 means the raw gps mile is shown as is. Otherwise the
            // difference is shown, for example 125.4 − 120.0 = 5.4, formatted with numFormat1.
            double olmile = travelHistoryInfo == null ? 0 : travelHistoryInfo
                    .getMileage();
            // 已行驶里程
            double mileage = olmile == 0d || olmile == -1d ? gps.getMile()
                    : (gps.getMile() - olmile);

            fireEvent(UPDATE_TIME, "" + RecordLogic.numFormat1.format(mileage), "" + ontime, oltime, gps);
        } else {
            fireEvent(UPDATE_TIME);
        }
    }

    @Override
    public void updateMark(int code, Map<String, VehicleGpsInfo> gpsList,
                           boolean isZoom) {
        ApplicationConfig.handler.post(() -> {
            if (((Activity) context).isFinishing()) {
                return;
            }
            // Only a successful batch result touches the map; other codes are ignored.
            if (code == 0) {
                otherVeihcleLatlng = new ArrayList<>();
                // Removes the selected car from the caller's map, since drawRoute draws it as
                // MARK_SELF.
                gpsList.remove(real_sn);
                for (Map.Entry<String, VehicleGpsInfo> set : gpsList.entrySet()) {
                    VehicleGpsInfo vehicleGpsInfo = set.getValue();
                    if (vehicleGpsInfo != null) {
                        LatLng latLng = vehicleGpsInfo.getConvertLatlng();
                        if (latLng != null) {
                            otherVeihcleLatlng.add(latLng);
                            // The direction is negated before it becomes the marker image's
                            // rotation.
                            updateMark(MARK_OTHER, 1, vehicleGpsInfo.getStatus(),
                                    latLng, set.getKey(), -vehicleGpsInfo.getDirection());
                        }
                    }

                }

                // With isZoom, the camera fits all other vehicles and the method returns before
                // isEvZomm is reset. Otherwise a fit happens only while isEvZomm is still true.
                if (isZoom) {
                    if (otherVeihcleLatlng.size() > 0) {
                        mMapControlImp.moveToPoint(false, otherVeihcleLatlng);
                    }
                    return;

                } else if (otherVeihcleLatlng.size() > 0 && isEvZomm) {

                    mMapControlImp.moveToPoint(false, otherVeihcleLatlng);

                }

                isEvZomm = false;
            }
        });
    }

    /**
     * 回到中点
     */
    public void backCenter() {
        // Fallback order: the selected car's latest point, then all other vehicles, then a fixed
        // coordinate. The first and last use the current bearing and zoom.
        LatLng latLng = null;
        if (leadrLats != null && !leadrLats.isEmpty()) {
            latLng = leadrLats.get(leadrLats.size() - 1);
        }
        if (latLng != null) {
            camerPosition = new MapStatus.Builder().target(latLng).rotate(bear).zoom(zoom).build();
            mMapControlImp.moveToPoint(false, camerPosition);
        } else if (otherVeihcleLatlng != null && !otherVeihcleLatlng.isEmpty()) {
            mMapControlImp.moveToPoint(false, otherVeihcleLatlng);

        } else {

            LatLng end = new LatLng(39.915099,
                    116.403964);
            camerPosition = new MapStatus.Builder().target(end).rotate(bear).zoom(zoom).build();
            mMapControlImp.moveToPoint(false, camerPosition);
        }


    }

    /**
     * MARK_SELF and MARK_OTHER choose the marker map in updateMark; the status values match the
     * status field of the GPS samples.
     */
    private static final int MARK_SELF = 1;// 自发消息
    private static final int MARK_OTHER = 2;// 其它车辆
    private static final int CAR_STATUS_ONLINE = 1;// 在线状态
    private static final int CAR_STATUS_OFFLINE = 0;// 离线状态

    /**
     * Latest map rotation from the status callbacks; every camera built here uses it, so
     * re-centring keeps the user's rotation.
     */
    float bear;

    /**
     * index: 1=起始点，2=终结点；mark: 0=离线，1=在线
     *
     * @param code
     * @param index
     * @param mark
     * @param position
     */
    private void updateMark(int code, int index, int mark,
                            LatLng position, String sn, float sellect) {
        // Locks on the class object rather than the instance, so marker updates are serialised
        // across all instances. Any exception is printed and that update is skipped.
        synchronized (MapCarSingleRouteControl.class) {
            try {
                if (code == MARK_SELF) {
                    Marker marker = null;
                    // SELF markers are reused by index. A new one starts with the car icon and is
                    // titled with sn, which the marker-click listener receives.
                    if (userMark.containsKey(index)) {
                        marker = userMark.get(index);
                        marker.setPosition(position);

                    } else {

                        BitmapDescriptor bid = getBitmapDescriptor(true, sn, -1f);
                        marker = mMapControlImp.addMark(position, bid);
                        marker.setTitle(sn);
                        userMark.put(index, marker);

                    }

                    // Index 1 takes the preloaded start icons. Index 2 is rebuilt on every call
                    // from the car layout, rotated by sellect. A status other than 0 or 1 leaves
                    // the icon as it was.
                    if (index == 1 && mark == CAR_STATUS_ONLINE) {

                        marker.setIcon(markerRes.get(1));
                        marker.setToTop();

                    } else if (index == 1 && mark == CAR_STATUS_OFFLINE) {

                        marker.setIcon(markerRes.get(2));
                        marker.setToTop();

                    } else if (index == 2 && mark == CAR_STATUS_ONLINE) {

                        marker.setIcon(getBitmapDescriptor(true, sn, sellect));
                        marker.setToTop();

                    } else if (index == 2 && mark == CAR_STATUS_OFFLINE) {

                        marker.setIcon(getBitmapDescriptor(false, sn, sellect));
                        marker.setToTop();

                    }

                } else {
                    Marker marker = null;
                    // Other vehicles are keyed by serial number. Existing markers move and get a
                    // rotated icon, while new markers start unrotated because -1 skips rotation.
                    if (otherMark.containsKey(sn)) {
                        marker = otherMark.get(sn);
                        marker.setPosition(position);
                        if (mark == CAR_STATUS_ONLINE) {
                            marker.setIcon(getBitmapDescriptor(true, sn, sellect));

                        } else {
                            marker.setIcon(getBitmapDescriptor(false, sn, sellect));

                        }

                    } else {

                        BitmapDescriptor desc = getBitmapDescriptor(true, sn, -1f);

                        marker = mMapControlImp.addMark(false, position, desc);
                        marker.setTitle(sn);
                        marker.setIcon(desc);
                        otherMark.put(sn, marker);

                        if (mark == CAR_STATUS_ONLINE) {
                            marker.setIcon(desc);

                        } else {
                            marker.setIcon(getBitmapDescriptor(false, sn, -1f));
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Start icons are decoded once and shared by every start marker: key 1 for online, key 2 for
     * offline.
     */
    private void addResources() {
        BitmapDescriptor start = BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_online);
        markerRes.put(1, start);
        BitmapDescriptor bid = BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_offline);
        markerRes.put(2, bid);

    }

    private BitmapDescriptor getBitmapDescriptor(boolean tag, String serial_no, float sellect) {
        // Renders the car layout into a marker bitmap: the plate text comes from the vehicle found
        // for the serial, and the image is chosen by tag. Returns null when no vehicle matches the
        // serial.
        Vehicle vehicle = VehicleLogic.getInstance().getCarCord4SerialNo(serial_no);
        if (vehicle == null) {
            return null;
        }
        String plate = vehicle.getMine_car_plate_num();
        View view = LayoutInflater.from(context).inflate(R.layout.map_current_start_car_layout, null);
        TextView textView = ((TextView) view.findViewById(R.id.car_plate));
        textView.setText(plate);
        ImageView img = (ImageView) view.findViewById(R.id.car_img);
        // -1 is the "no rotation" sentinel; any other value, including 0, is applied.
        if (sellect != -1f) {
            img.setRotation(sellect);
        }
        if (tag) {
            img.setImageResource(R.drawable.map_record_end_online);
        } else {
            img.setImageResource(R.drawable.map_record_end_offline);
        }

        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * 把对象和监听解除绑定
     */
    public synchronized void stop() {

        // Order: stop the request logic, clear the overlays and marker maps, reset the trip state,
        // send an empty UPDATE_TIME, drop pending handler work, then set isStop.
        L.d("jh", "stop");

        if (mapApi != null) {
            mapApi.stop();
        }
        clear();

        realGps = null;
        travelHistoryInfo = null;
        isStart = false;
        // 虚拟线路对象

        leadrLats.clear();
        mLine = null;
        camerPosition = null;

        uploadTime(null);

        // 移除消息
        ApplicationConfig.removeCallbacksAndMessages();

        // Set last, so drawRoute ignores any results that still arrive; getHistory clears it
        // again.
        isStop = true;
    }

    public void clear() {
        // Removes every overlay, including the polyline, and empties both marker maps so the next
        // updateMark creates fresh markers instead of reusing removed ones.
        if (baiduMap != null) {
            baiduMap.clear();
        }
        if (userMark != null) {
            userMark.clear();
        }

        if (otherMark != null) {
            otherMark.clear();
        }

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        L.i("jh", "onMapStatusChangeStart", mapStatus);

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        L.i("jh", "onMapStatusChange", mapStatus);

        if (mapStatus != null) {
            // The zoom level is truncated, so 17.8 becomes 17.
            zoom = (int) mapStatus.zoom;
            bear = mapStatus.rotate;
        }

        // Every intermediate change forwards the bearing, hides any info window and fires
        // MAPCHANGE; only the finish callback saves the zoom.
        if (show != null) {
            show.notify(bear);
        }

        baiduMap.hideInfoWindow();

        fireEvent(MAPCHANGE);
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus != null) {
            zoom = (int) mapStatus.zoom;
            bear = mapStatus.rotate;
        }

        if (show != null) {
            show.notify(bear);
        }

        L.i("jh", "onMapStatusChangeFinish", zoom);

        // The constructor reads this value back.
        SPUtils.getInstance().save("map_zoom", zoom);

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker click is forwarded; the marker's title is the vehicle serial number set in
        // updateMark.
        if (markerClickLitener != null) {
            markerClickLitener.markerClick(marker);
        }
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        // Only logs the reason for the change.
        L.i("jh", "onMapStatusChangeStart", mapStatus + "----" + reason);

    }
}
