/*
 * Shows one tracked vehicle's trip on a Baidu map, and can also show the user's other online
 * vehicles. getHistory asks TravelMapLogic for the trip so far, and that logic calls back into
 * drawHistory, drawLeader, updateMark and switchTip through ITravelView. Each callback hops onto
 * the UI thread before it touches the map. History points and each new real-time position collect
 * in one list, which drawRoute turns into a polyline, start and end markers and a camera move. The
 * zoom and rotation seen in map gestures are kept so that later camera moves reuse them, and the
 * zoom is saved for the next instance. stop, and the switchTip restart, clear all of this state.
 */
package com.renvenix.golo3.business.logic.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.business.logic.map.utils.VehicleGpsInfo;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.Base64;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.SPUtils;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MapCarSingleRouteControl extends PropertyObservable implements ITravelView,
        BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    public static final int DEFAULT_ZOOM = 20;
    /**
     * userMark holds the tracked vehicle's markers under id 1 for the trip start and id 2 for the
     * current end.
     */
    private final BaiduMap baiduMap;private final Map<Integer, Marker> userMark = new ArrayMap<>();
    /**
     * Trail of the tracked vehicle: the history points, then each real-time position that differs
     * from the last one. The polyline and both userMark markers are drawn from it.
     */
    private final List<LatLng> leadrLats = new ArrayList<>();
    /**
     * Markers of the other online vehicles, keyed by serial number, so each batch moves an
     * existing marker instead of adding a new one.
     */
    private final Map<String, Marker> otherMark = new ArrayMap<>();
    /**
     * Rebuilt on each batch of other-vehicle positions. backCenter, carLocationIsEmpty and the
     * one-time fit of the camera read it.
     */
    private List<LatLng> otherVeihcleLatlng;
    public TravelHistoryInfo travelHistoryInfo;
    public TravelRealGps realGps;
    /**
     * Created once the trail has more than two points, then only given new points. It is set to
     * null whenever the map is cleared, because clearing the map removes this overlay too.
     */
    private Polyline mLine;

    private String real_sn;// 当前跟踪车辆的序列号
    private DialogShow show;
    /**
     * False right after getHistory, so the first route drawn centers the camera on the vehicle.
     */
    private boolean initHistory;
    /**
     * True asks the next batch of other-vehicle positions to fit the camera around them once. It
     * is set back to false after that batch.
     */
    private boolean isEvZomm = true;
    /**
     * Guards getBatchRool so the multi-vehicle request starts only once until stop resets it.
     */
    private boolean isStart = false;
    private TravelMapLogic mapApi;
    private Context context;
    private int type = 1;// 0：带行程提示的车标，1：带车牌的车标并获取多车数据
    private MapControlImp mMapControlImp;
    /**
     * Whole-number zoom taken from the latest map status change. Camera moves and the saved
     * preference both use it.
     */
    private int zoom;
    private MarkerClickLitener markerClickLitener;

    public interface MarkerClickLitener {
        void markerClick(Marker marker);
    }

    public void setMarkerClickListener(MarkerClickLitener markerClickListener) {
        this.markerClickLitener = markerClickListener;
    }

    public interface DialogShow {
        void showDialog();

        void dismessDialog();

        void notify(float bear);
    }

    /**
     * Event codes passed to fireEvent. MAPCHANGE goes out on each map status change and
     * UPDATE_TIME on each real-time trip update.
     */
    public static int MAPCHANGE = 3;
    public static int UPDATE_TIME = 1;

    /**
     * Base64-encodes the UTF-8 text "serial,trip_sn" into the share parameter. travelHistoryInfo
     * must be non-null because it is read before the try block. The method returns null only if
     * the encoding throws.
     */
    public String getRealTripShareUrl() {
        byte[] bytes = (real_sn + "," + travelHistoryInfo.trip_sn).getBytes(StandardCharsets.UTF_8);
        try {
            String pathUrl = "http://apps.api.example/?action=trip.trip_real_time&param=" +
                    Base64.encode(bytes);
            return pathUrl;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * All setup sits inside one try, so a failure leaves the later fields unset. A null baiduMap
     * leaves mMapControlImp null, and the drawing methods then return early.
     */
    public MapCarSingleRouteControl(BaiduMap baiduMap, Context context, DialogShow show, int type) {
        this.type = type;
        this.baiduMap = baiduMap;
        // Starts from the zoom saved by onMapStatusChangeFinish, or DEFAULT_ZOOM 20 when nothing
        // is saved.
        zoom = SPUtils.getInstance().get("map_zoom", Integer.valueOf(DEFAULT_ZOOM)).intValue();
        L.i("jh", "MapCarSingleRouteControl", zoom);
        try {
            this.show = show;
            if (baiduMap != null) {
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
                mMapControlImp = new MapControlImp(baiduMap);
                baiduMap.setOnMapStatusChangeListener(this);
                baiduMap.setOnMarkerClickListener(this);
            }

            // This instance is passed as the ITravelView, so every result from TravelMapLogic
            // comes back through the callbacks below.
            mapApi = new TravelMapLogic(context, this);
            this.context = context;
            addResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isStop so that drawRoute works again after stop. Clearing initHistory makes the first
     * route of the new request recenter the camera. The history arrives later in drawHistory.
     */
    public void getHistory(String serial_no) {
        isStop = false;
        this.real_sn = serial_no;
        initHistory = false;
        mapApi.getHistory(serial_no);
    }

    /**
     * Asks for the vehicle's latest position, which comes back through drawLeader.
     */
    public void getReal(String serial_no) {
        mapApi.getLeadeLat(serial_no);
    }

    /**
     * 获取多车数据
     */
    public void getBatchRool() {
        // The camera refit is asked for on every call, but getUserLat is sent only on the first
        // call after construction or stop.
        isEvZomm = true;
        if (!isStart) {
            mapApi.getUserLat();
        }
        isStart = true;
    }

    @Override
    public void switchTip() {
        ((Activity) context).runOnUiThread(() -> {
            L.i("jh", "switchTip");
            // real_sn outlives stop, so the same vehicle is requested again with a fresh trip.
            // Multi-vehicle polling is restarted only for the type 1 marker style.
            stop();
            getHistory(real_sn);
            if (type == 1) {
                getBatchRool();
            }
        });
    }

    /**
     * 在主线程执行轨迹绘制
     */
    @Override
    public void drawHistory(int is_running, TravelHistoryInfo travelInfo, String real_sn) {
        ((Activity) context).runOnUiThread(() -> {
            L.i("jh", "drawHistory");
            // Holds the instance lock so the trail is not rebuilt while drawLeader is appending to
            // it.
            synchronized (this) {
                if (show != null) {
                    show.dismessDialog();
                }
                // Results for any other serial number are ignored. real_sn must already be set by
                // getHistory, or this call throws.
                if (this.real_sn.equals(real_sn)) {
                    leadrLats.clear();
                    travelHistoryInfo = travelInfo;
                    // Only is_running 0 is handled. Any other value leaves the trail cleared and
                    // starts no real-time request.
                    if (is_running == 0) {
                        if (travelInfo != null) {
                            List<LatLng> gps = travelInfo.getConvertGpsList();
                            L.i("jh", "drawHistory", "trip_sn=" + travelInfo.trip_sn);
                            L.i("jh", "drawHistory", "gps.size=" + (gps != null ? gps.size() : 0));
                            // With trip_sn 0 no history points are kept, and the trail starts from
                            // the first real-time position.
                            if (travelInfo.trip_sn != 0 && gps != null)
                                leadrLats.addAll(gps);
                            getReal(this.real_sn);
                        }
                    }
                }
            }
        });
    }

    /**
     * 车前轨迹绘制
     */
    private void drawRoute(TravelRealGps travelRealGps, String serialNo) {
        // Unpacks trip number, status and direction from the real-time record.
        drawRoute(travelRealGps.getGps().getTrip_sn(), travelRealGps.getGps().getStatus(),
                travelRealGps.getGps().getDirection(), serialNo);
    }


    /**
     * Set by stop and cleared by getHistory. While it is set, no route or markers are drawn, even
     * if a late callback arrives.
     */
    private boolean isStop;

    /**
     * 实时轨迹绘制
     */
    private synchronized void drawRoute(int trip_sn, int status, int direction, String serial_no) {
        if (isStop) {
            return;
        }
        L.i("jh", "drawRoute1", serial_no.equals(real_sn));
        if (mMapControlImp == null)
            return;
        // Draws only for the tracked serial number, and only when there is at least one point.
        // With one or two points only the markers are drawn. From three points on, the polyline
        // appears as well.
        if (serial_no.equals(real_sn) && leadrLats.size() > 0) {
            //绘制行驶轨迹
            L.i("jh", "drawRoute2", leadrLats.size());
            if (leadrLats.size() > 2) {
                if (null == mLine) {
                    mLine = mMapControlImp.drawRoute(leadrLats);
                    mLine.setWidth(10);
                } else {
                    mLine.setPoints(leadrLats);
                }
            }
            LatLng startLat = leadrLats.get(0);
            LatLng endLat = leadrLats.get(leadrLats.size()-1);

            L.i("jh", "drawRoute3", trip_sn);
            //绘制起始点
            if (trip_sn == 0) {

                updateMark(1, 1, 0, startLat, serial_no, -1);
                updateMark(1, 2, status, endLat, serial_no, direction);

            } else {
                L.i("jh", "drawRoute4", "起点" + startLat);
                updateMark(1, 1, 1, startLat, serial_no, -1);

                L.i("jh", "drawRoute5", "终点" + endLat);
                updateMark(1, 2, 1, endLat, serial_no, direction);
            }

            // Recenters on the latest point after each new history load, and on every update whose
            // status is 1, so a vehicle with status 1 is followed. The current rotation and zoom
            // are kept.
            if (!initHistory || status == 1) {
                L.i("jh", "drawRoute6", "initHistory");
                initHistory = true;
                MapStatus mapStatus = new MapStatus.Builder().target(endLat).rotate(bear).zoom(zoom).build();
                mMapControlImp.moveToPoint(false, mapStatus);
            }
        }
    }

    /**
     * 车标更新
     */
    @Override
    public void drawLeader(int id, TravelRealGps travelRealGps, String sn) {
        // A trip_sn that differs from the last real position means a new trip has started, so
        // everything is stopped and reloaded through switchTip instead of being drawn. This check
        // runs on the caller's thread, before the UI post. A failed poll or one without gps has
        // nothing to draw.
        if (travelRealGps == null || travelRealGps.getGps() == null) {
            return;
        }
        int tripSn = travelRealGps.getGps().getTrip_sn();
        L.i("jh", "getRealGps", "tripSn=" + tripSn);
        Logger.d("travelRealGps:" + travelRealGps.toString());
        if (realGps != null && realGps.getGps().getTrip_sn() != tripSn) {
            switchTip();
            return;
        }
        ((Activity) context).runOnUiThread(() -> {
            L.i("jh", "drawLeader");
            synchronized (this) {
                // address starts as "" and is set only by the geocode callbacks.
                if (real_sn.equals(sn) && address != null) {
                    // Starts a reverse geocode when no address is known yet and car_status is 0 or
                    // 1. The result is stored later in address, where the type 0 hint reads it.
                    if (address.isEmpty() && (travelRealGps.getCar_status() == 0 ||
                            travelRealGps.getCar_status() == 1)) {
                        MapUtils.reverseLatLng(new OnGetGeoCoderResultListener() {
                            @Override
                            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                                address = geoCodeResult.getAddress();
                            }

                            @Override
                            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                address = reverseGeoCodeResult.getAddress();
                            }
                        }, String.valueOf(travelRealGps.getGps().getLat()), String.valueOf(travelRealGps.getGps().getLon()), travelRealGps.getGps().getGps_model());
                    }
                    //实时更新车辆
                    if (id == 0) {
                        // Sends the trip time and distance to listeners before the map is redrawn.
                        uploadTime(travelRealGps);
                        //实时更新信息
                        LatLng curLatLng = travelRealGps.getConvertLatlng();
                        if (null != curLatLng) {
                            // A status change between two polls drops the trail, the markers and
                            // the line, so a new segment is drawn starting from the current point.
                            if (realGps != null && realGps.getGps() != null &&
                                    realGps.getGps().getStatus() != travelRealGps.getGps().getStatus()) {
                                leadrLats.clear();
                                clear();
                                mLine = null;
                            }
                            // Saved before drawRoute, because the next drawLeader compares its
                            // trip_sn with this record and getBitmapDescriptor reads it for the
                            // hint text.
                            realGps = travelRealGps;

                            if (leadrLats.isEmpty()) {
                                leadrLats.add(curLatLng);
                            } else {
                                //车辆位置有改变
                                LatLng latLng = leadrLats.get(leadrLats.size() - 1);
                                // Exact comparison: a vehicle standing still adds no point, so the
                                // trail has no repeats in a row.
                                if (curLatLng.latitude != latLng.latitude || curLatLng.longitude != latLng.longitude) {
                                    leadrLats.add(curLatLng);
                                }
                            }
                            drawRoute(travelRealGps, sn);
                        }
                    }
                }
            }
        });
    }

    /**
     * A null record fires UPDATE_TIME with no values; stop uses this to reset listeners. Otherwise
     * the event carries the mileage text, the trip seconds, the start time and the raw record.
     */
    private void uploadTime(TravelRealGps travelRealGps) {
        if (travelRealGps == null) {
            fireEvent(UPDATE_TIME);
            return;
        }
        // Times are in seconds. With no history the start is now, so the trip time is the record's
        // time stamp minus now.
        long tripStartTime = travelHistoryInfo != null ? travelHistoryInfo.trip_start_time : System.currentTimeMillis() / 1000;
        long tripTime = travelRealGps.getGps() != null &&
                travelRealGps.getGps().getSys_time_stamp() != 0 && tripStartTime > 0 ?
                travelRealGps.getGps().getSys_time_stamp() - tripStartTime : 0;
        // A history mileage of 0 or -1 means no base, so the raw reading is shown. For example, a
        // base of 1200.5 and a reading of 1215.3 give 14.8.
        double oldMile = travelHistoryInfo == null ? 0 : travelHistoryInfo.mileage;
        double curMile = oldMile == 0 || oldMile == -1 ? travelRealGps.getMile() :
                travelRealGps.getMile() - oldMile; // 里程表里程

        fireEvent(UPDATE_TIME, RecordLogic.numFormat1.format(curMile), tripTime + "",
                tripStartTime, travelRealGps);
    }

    /**
     * 其他在线车辆
     */
    @Override
    public void updateMark(int flag, Map<String, VehicleGpsInfo> vehicleGps) {
        ((Activity) context).runOnUiThread(() -> {
            L.i("jh", "updateMark");
            if (flag == 0) {
                otherVeihcleLatlng = new ArrayList<>();
                vehicleGps.remove(real_sn);
                for (Map.Entry<String, VehicleGpsInfo> entry1 : vehicleGps.entrySet()) {
                    VehicleGpsInfo vehicleGpsInfo = entry1.getValue();
                    if (vehicleGpsInfo != null) {
                        LatLng latLng = vehicleGpsInfo.getConvertLatlng();
                        if (latLng != null) {
                            otherVeihcleLatlng.add(latLng);
                            // Other vehicles are drawn with their direction negated.
                            updateMark(2, 1, vehicleGpsInfo.getStatus(), latLng, entry1.getKey(), -vehicleGpsInfo.getDirection());
                        }
                    }
                }
                if (!otherVeihcleLatlng.isEmpty() && isEvZomm) {
                    if (mMapControlImp != null)
                        mMapControlImp.moveToPoint(false, otherVeihcleLatlng);
                }
                isEvZomm = false;
            }
        });

    }

    /**
     * 无车
     */
    public boolean carLocationIsEmpty() {
        // True when neither the tracked vehicle nor any other vehicle has a known position.
        return leadrLats.isEmpty() && (otherVeihcleLatlng == null || otherVeihcleLatlng.isEmpty());
    }

    /**
     * Centers on the tracked vehicle's latest point with the current rotation and zoom. With no
     * tracked point it fits all other vehicles instead, and with neither it does nothing.
     */
    public void backCenter() {
        if (mMapControlImp == null)
            return;
        LatLng leadLat = null;
        if (!leadrLats.isEmpty())
            leadLat = leadrLats.get(leadrLats.size() - 1);
        if (leadLat != null) {
            MapStatus mapStatus = new MapStatus.Builder().target(leadLat).rotate(bear).zoom(zoom).build();
            mMapControlImp.moveToPoint(false, mapStatus);
        } else if (otherVeihcleLatlng != null && !otherVeihcleLatlng.isEmpty())
            mMapControlImp.moveToPoint(false, otherVeihcleLatlng);
    }

    //type =1 机主 ,2其他在线车辆
    private void updateMark(int type, int id, int status, LatLng latLng, String key, float direction) {
        synchronized (MapCarSingleRouteControl.class) {
            Logger.d("xxupdateMark");
            if (mMapControlImp == null)
                return;
            try {
                if (type == 1) {
                    Marker marker;
                    // id 1 and id 2 each keep one marker. Later calls only move it and reset its
                    // icon.
                    if (userMark.containsKey(id)) {
                        marker = userMark.get(id);
                        marker.setPosition(latLng);
                    } else {
                        BitmapDescriptor bd = getBitmapDescriptor(status == 1, key, -1);
                        marker = mMapControlImp.addMark(latLng, bd);
                        marker.setTitle(key);
                        userMark.put(id, marker);
                    }
                    // The start marker uses the ready-made online or offline icon. The end marker
                    // gets a built car icon rotated by direction. setToTop keeps both above the
                    // other vehicles.
                    if (id == 1 && status == 1) {
                        marker.setIcon(Objects.requireNonNull(markerRes.get(1)));
                        marker.setToTop();
                    } else if (id == 1 && status == 0) {
                        marker.setIcon(Objects.requireNonNull(markerRes.get(2)));
                        marker.setToTop();
                    } else if (id == 2 && status == 1) {
                        marker.setIcon(getBitmapDescriptor(true, key, direction));
                        marker.setToTop();
                    } else if (id == 2 && status == 0) {
                        marker.setIcon(getBitmapDescriptor(false, key, direction));
                        marker.setToTop();
                    }
                } else {
                    if (otherMark.containsKey(key)) {
                        Marker marker = otherMark.get(key);
                        marker.setPosition(latLng);
                        if (status == 1) {
                            marker.setIcon(getBitmapDescriptor(true, key, direction));
                        } else {
                            marker.setIcon(getBitmapDescriptor(false, key, direction));
                        }
                    } else {
                        // A new marker starts with the online icon at no rotation, and turns
                        // offline when the status is not 1. It is remembered in otherMark only if
                        // an icon could be built for that serial.
                        BitmapDescriptor icon = getBitmapDescriptor(true, key, -1);
                        Marker marker = mMapControlImp.addMark(false, latLng, icon);
                        marker.setTitle(key);
                        if (icon != null) {
                            marker.setIcon(icon);
                            otherMark.put(key, marker);
                            if (status != 1) {
                                icon = getBitmapDescriptor(false, key, -1);
                                if (icon != null)
                                    marker.setIcon(icon);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Start icons built once in the constructor: key 1 is online and key 2 is offline.
     */
    private final Map<Integer, BitmapDescriptor> markerRes = new ArrayMap<>();

    private void addResources() {
        BitmapDescriptor markerStartGo = BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_online);
        markerRes.put(1, markerStartGo);
        BitmapDescriptor markerStartStop = BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_offline);
        markerRes.put(2, markerStartStop);
    }

    /**
     * Returns null when VehicleLogic knows no vehicle for the serial. Type 0 shows a hint bubble,
     * any other type shows the plate. A direction of -1 means no rotation.
     */
    private BitmapDescriptor getBitmapDescriptor(boolean isOnline, String serialNo, float direction) {
        Vehicle vehicle = VehicleLogic.getInstance().getCarCord4SerialNo(serialNo);
        if (vehicle == null)
            return null;
        String carPlate = vehicle.getMine_car_plate_num();
        View view;
        ImageView carCover;
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.map_car_hint_layout, null);
            carCover = view.findViewById(R.id.img_car);
            if (direction != -1)
                carCover.setRotation(direction);
            TextView tv_hint = view.findViewById(R.id.tv_hint);
            // Type 0 needs realGps to be set. With trip_sn 0 the hint shows the geocoded address,
            // or is hidden while that address is still empty.
            if (realGps.getGps().getTrip_sn() == 0) {
                if (address.isEmpty()) {
                    tv_hint.setVisibility(View.INVISIBLE);
                } else {
                    tv_hint.setText(address);
                }
            } else {
                long tripStartTime = travelHistoryInfo != null ? travelHistoryInfo.trip_start_time : System.currentTimeMillis() / 1000;
                long tripTime = realGps.getGps().getSys_time_stamp() != 0 && tripStartTime > 0 ?
                        realGps.getGps().getSys_time_stamp() - tripStartTime : 0;
                double oldMile = travelHistoryInfo == null ? 0 : travelHistoryInfo.mileage;
                // With no mileage base yet, the current reading is stored into the history. This
                // call still measures from the old base, and later calls measure from the stored
                // reading.
                if (oldMile <= 0 && travelHistoryInfo != null) {
                    travelHistoryInfo.mileage = realGps.getMile();
                }
                double curMile = realGps.getMile() - oldMile; // 里程表里程

                String mile = String.valueOf(StringUtils.roundSaveDigit(curMile, 2));
                Map<String, Long> map = DateUtil.getTimeIntervalMap(tripTime * 1000);
                StringBuilder dueAsToTime = new StringBuilder();
                dueAsToTime.append("行驶" + mile + "公里");
                // 仅有里程、尚无时间段时显示秒数
                int mileLength = dueAsToTime.length();
                if (map.get("day") > 0) {
                    dueAsToTime.append(String.format("%1$s天", map.get("day")));
                }
                if (map.get("hour") > 0) {
                    dueAsToTime.append(String.format("%1$s小时", map.get("hour")));
                }
                if (map.get("min") > 0) {
                    dueAsToTime.append(String.format("%1$s分钟", map.get("min")));
                }
                // The length check shows whether day, hour or minute text was added. Seconds are
                // shown only when none was, for example "行驶1.25公里40秒".
                if (dueAsToTime.length() == mileLength) {
                    dueAsToTime.append(String.format("%1$s秒", map.get("second")));
                }
                SpannableText text = new SpannableText(dueAsToTime.toString());
                // Colors the part of the text that matches the mileage string.
                text.getColorSpannable(Color.parseColor("#13B198"), mile);
                tv_hint.setText(text.builder());
            }
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.map_current_start_car_layout, null);
            TextView tv_plate = view.findViewById(R.id.car_plate);
            tv_plate.setText(carPlate);
            carCover = view.findViewById(R.id.car_img);
            if (direction != -1)
                carCover.setRotation(direction);

        }
        // The car image depends on online state and on isPassenger. It is chosen after the layout
        // so both layouts share this step.
        if (isOnline) {
            carCover.setImageResource(vehicle.isPassenger() ? R.drawable.map_record_end_online : R.drawable.map_record_end1_online);
        } else {
            carCover.setImageResource(vehicle.isPassenger() ? R.drawable.map_record_end_offline : R.drawable.map_record_end1_offline);
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Stops TravelMapLogic polling and clears the map, markers, trail and trip data. An empty
     * UPDATE_TIME goes out, and isStop is set last so later callbacks draw nothing. real_sn is
     * kept for switchTip.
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
        isStart = false;
        leadrLats.clear();
        mLine = null;
        uploadTime(null);
        isStop = true;
    }

    /**
     * Clears the marker maps together with the map, so the next update builds new markers instead
     * of moving removed ones. Callers must set mLine to null themselves.
     */
    public void clear() {
        if (baiduMap != null)
            baiduMap.clear();
        userMark.clear();
        otherMark.clear();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        L.i("jh", "onMapStatusChangeStart", mapStatus.toString());
    }

    /**
     * Map rotation from the latest status change. Camera moves use it and DialogShow.notify
     * receives it.
     */
    float bear;

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        if (mapStatus != null) {
            L.i("jh", "onMapStatusChange", mapStatus.toString());
            // The zoom is truncated, so 17.8 becomes 17.
            zoom = (int) mapStatus.zoom;
            bear = mapStatus.rotate;
        }
        if (show != null) {
            show.notify(bear);
        }
        if (baiduMap != null) {
            // Hides any open info window and tells listeners through MAPCHANGE that the view
            // moved.
            baiduMap.hideInfoWindow();
        }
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
        // Saves the final zoom so the next instance opens at the same level.
        SPUtils.getInstance().save("map_zoom", zoom);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only passes the marker to the registered listener and returns false.
        if (markerClickLitener != null)
            markerClickLitener.markerClick(marker);
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        L.i("jh", "onMapStatusChangeStart", mapStatus.toString() + "----" + i);

    }

    /**
     * Address of the tracked vehicle, empty until a reverse geocode answers.
     */
    private String address = "";
}
