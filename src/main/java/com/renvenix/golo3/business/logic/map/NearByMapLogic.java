/*
 * Drives the "nearby users" map view. A scheduled task fetches the device's own live GPS position
 * every five seconds, then asks the server for users near that point. It splits the reply into
 * online users, which are drawn, and offline users, which are kept for later. getReclyeNear and
 * getOnfflineNear switch between polling online users and showing the saved offline list, and stop
 * ends polling. Map drawing goes through MapControlImp, and event 100 tells observers a draw
 * finished or polling ended.
 */
package com.renvenix.golo3.business.logic.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.ImageLoader;
import com.renvenix.golo3.general.tools.PropertyObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NearByMapLogic extends PropertyObservable {
    Context context;
    /**
     * Own position from the last successful poll, reused when the offline list is drawn.
     */
    private TravelGpsInfo mGps;
    private BitmapDescriptor online;
    private BitmapDescriptor offline;
    Marker myMarker;
    TravelMapAmi api;
    GetNearbyUsrInfoData mGetNearbyUsrInfoData;
    private Future<?> getnearbyuserinfo;
    /**
     * One inflated layout shared by every avatar marker; it is refilled for each user before being
     * turned into a bitmap.
     */
    View markerView;
    TrackClient client;
    private ScheduledThreadPoolExecutor scheduledThreadPool;
    /**
     * Offline users (car_status "0") from the last nearby reply. It stays null until the first
     * reply arrives.
     */
    private ArrayList<NearUserEntity> nearbyonfflineList;
    /**
     * Current display mode, -1 until the first switch, so the first call to either mode always
     * proceeds. In setMarker, mode 1 draws avatar markers and any other mode draws plain icons.
     */
    int type = -1;
    /**
     * True until the first non-empty draw after a mode switch; that draw moves the camera to fit
     * the points.
     */
    boolean isFist = true;
    MapControlImp mapControlImp;

    public NearByMapLogic(Context ctx, TrackClient locationClient, BaiduMap baiduMap) {
        this.context = ctx;
        api = new TravelMapAmi(context);
        client = locationClient;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerView = inflater.inflate(R.layout.map_car_posi_marker_layout, null);
        try {
            // If MapControlImp cannot be built, the exception is only printed and mapControlImp
            // stays null.
            mapControlImp = new MapControlImp(baiduMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling again with the mode already active returns at once. Switching mode re-arms the
     * first-draw camera move.
     */
    public void getReclyeNear(String sn, int type) {
        if (this.type == type) return;
        this.type = type;
        isFist = true;
        if (scheduledThreadPool == null) {
            scheduledThreadPool = new ScheduledThreadPoolExecutor(1);
            getnearbyuserinfo = null;
        }
        // While an earlier periodic task is still scheduled or running, no new one is scheduled.
        // The running task keeps the sn and type it was created with.
        if (getnearbyuserinfo == null || getnearbyuserinfo.isDone()) {
            mGetNearbyUsrInfoData = new GetNearbyUsrInfoData(sn, type);
            // Runs start immediately and then every 5000 ms on a single thread. With fixed-rate
            // scheduling, a run longer than the period delays the next one rather than overlapping
            // it.
            getnearbyuserinfo = scheduledThreadPool.scheduleAtFixedRate(mGetNearbyUsrInfoData, 0, 5 * 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stops polling and cancels in-flight requests, then redraws from the offline list and own
     * position saved by the last poll. Before any poll both are null, so the map is only cleared
     * and event 100 fired.
     */
    public void getOnfflineNear(String sn, int type) {
        if (this.type == type) return;
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
        }
        scheduledThreadPool = null;
        api.cancelRequest();
        this.type = type;
        isFist = true;
        Log.v("xlc", "离线");
        setMarker(nearbyonfflineList, mGps);
    }

    public class GetNearbyUsrInfoData implements Runnable {
        private String sn;
        private int type;

        public GetNearbyUsrInfoData(String sn, int type) {
            this.type = type;
            this.sn = sn;
        }

        @Override
        public void run() {
            getNearUser(sn, type);
            try {
                Thread.sleep(4900);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Only a successful reply is acted on. A missing map or no entry for sn stops polling and
     * fires event 100. A position with latitude or longitude exactly 0 is skipped without a nearby
     * lookup.
     */
    public void getNearUser(final String sn, final int type) {
        api.getRealBatch(sn,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Map<String, TravelGpsInfo>>>() {
                    @Override
                    public void onResponse(ServerBean<Map<String, TravelGpsInfo>> response) {
                        if (response.isSuc()) {
                            Map<String, TravelGpsInfo> detailsMap = response.getData();
                            if (detailsMap != null) {
                                TravelGpsInfo data = detailsMap.get(sn);
                                if (data != null) {
                                    data.setSn(sn);
                                    if (data.getLatitude() != 0 && data.getLongitude() != 0) {
                                        getNearUserInfo(data, data.getLatitude(), data.getLongitude(), type);
                                    }
                                } else {
                                    stop();
                                    fireEvent(100);
                                }
                            } else {
                                stop();
                                fireEvent(100);
                            }
                        }
                    }
                });
    }

    /**
     * The marker is rotated by the negated direction. Status 1 shows the online icon; any other
     * status shows the offline icon and brings the marker to the top. The online icon is loaded
     * only when the marker is first created.
     */
    public void addMyMarker(LatLng point, int gps_model, int status, int direction) {
        if (myMarker == null) {
            online = BitmapDescriptorFactory.fromResource(R.drawable.my_car_online);
            myMarker = mapControlImp.addMark(MapUtils.converTLatLng(point, gps_model), online);
            myMarker.setRotate(-direction);
        } else {
            myMarker.setRotate(-direction);
            myMarker.setPosition(MapUtils.converTLatLng(point, gps_model));
        }
        if (status == 1) {
            myMarker.setIcon(online);
        } else {
            if (offline == null) {
                offline = BitmapDescriptorFactory.fromResource(R.drawable.my_car_offline);
            }
            myMarker.setIcon(offline);
            myMarker.setToTop();
        }
    }

    public void getNearUserInfo(final TravelGpsInfo data, double latitude, double longitude, final int type) {
        // Queries around the own position with the radius argument "50". The reply is split in the
        // callback.
        api.getNearByUser(longitude, latitude, "50",
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<NearUserEntity>>>() {
                    @Override
                    public void onResponse(ServerBean<List<NearUserEntity>> response) {
                        if (response.isSuc()) {
                            final List<NearUserEntity> list = response.getData();
                            List<NearUserEntity> onflineList = new ArrayList<NearUserEntity>();
                            nearbyonfflineList = new ArrayList<NearUserEntity>();
                            // The logged-in user is excluded. car_status "1" goes to the list
                            // drawn now, "0" is saved for the offline view, and any other status
                            // is dropped. The saved list is replaced on every successful reply.
                            for (NearUserEntity d : list) {
                                if (!d.getUser_id().equals(GoloInterface.login_id)) {
                                    String car_status = d.getCar_status();
                                    if (car_status.equals("1")) {
                                        onflineList.add(d);
                                    } else if (car_status.equals("0")) {
                                        nearbyonfflineList.add(d);
                                    }
                                }
                            }
                            setMarker(onflineList, data);
                        }
                    }
                });
    }

    public void setMarker(List<NearUserEntity> list, TravelGpsInfo data) {
        Log.v("xlc", "setMarker");
        mGps = data;
        // Clears every overlay, then redraws the own marker and the given users.
        mapControlImp.clear();
        if (data != null) {
            addMyMarker(new LatLng(data.getLatitude(), data.getLongitude()),
                    data.getGps_model(), data.getStatus(), data.getDirection());
        }
        // Clearing the reference makes the next addMyMarker call create a new marker instead of
        // moving this one.
        myMarker = null;
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        if (list != null && !list.isEmpty()) {
            for (NearUserEntity d : list) {
                points.add(type == 1 ? getMakeView(d) : addMarker(d));
            }
        }
        // Event 100 fires on the first non-empty draw after a mode switch, together with the
        // camera move, and on every empty draw. Later non-empty draws fire nothing.
        if (!points.isEmpty() && isFist) {
            isFist = false;
            mapControlImp.moveToPoint(false, points);
            fireEvent(100);
        }
        if (points.isEmpty()) {
            fireEvent(100);
        }
    }

    public LatLng addMarker(NearUserEntity data) {
        if (context == null) return null;
        // The user entity is attached to the marker under "data", so marker clicks can read it
        // back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        LatLng point = MapUtils.converTLatLng(new LatLng(data.getLat(), data.getLon()), data.getGps_model());
        Marker marker = mapControlImp.addMark(point,
                BitmapDescriptorFactory.fromResource(R.drawable.map_record_end_offline));
        marker.setExtraInfo(bundle);
        return point;
    }

    public LatLng getMakeView(final NearUserEntity data) {
        if (context == null) return null;
        // context must be an Activity because of the cast below. The shared view is first filled
        // with the default head, nickname and speed, for example "42km/h", and snapshotted into
        // the marker's icon.
        TextView user_name = (TextView) markerView.findViewById(R.id.user_name_text);
        user_name.setText("");
        TextView car_tv = (TextView) markerView.findViewById(R.id.car_speed);
        user_name.setText("");
        ImageView head = (ImageView) markerView.findViewById(R.id.user_icon);
        head.setImageResource(R.drawable.square_default_head);
        user_name.setText(data.getNick_name());
        car_tv.setText(data.getSpeed() + "km/h");
        LatLng point = MapUtils.converTLatLng(new LatLng(data.getLat(), data.getLon()), data.getGps_model());
        final Marker marker = mapControlImp.addMark(point, BitmapDescriptorFactory.fromView(markerView));
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        marker.setExtraInfo(bundle);
        if (context != null && !((Activity) context).isFinishing()) {
            // The avatar loads asynchronously; when it is ready, setMarkInfo refills the shared
            // view for this user and replaces this marker's icon.
            ImageLoader.load(context, data.getFace_url(),
                    new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            setMarkInfo(data, resource, marker);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
        return point;
    }

    public void setMarkInfo(NearUserEntity data, Drawable resource, Marker marker) {
        TextView user_name = (TextView) markerView.findViewById(R.id.user_name_text);
        TextView car_tv = (TextView) markerView.findViewById(R.id.car_speed);
        ImageView head = (ImageView) markerView.findViewById(R.id.user_icon);
        // Refills all three fields because the shared view may hold another user's data by now.
        head.setImageDrawable(resource);
        user_name.setText(data.getNick_name());
        car_tv.setText(data.getSpeed() + "km/h");
        marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
    }

    /**
     * Cancels pending requests and ends the periodic task. The null pool makes the next
     * getReclyeNear create a fresh executor.
     */
    public void stop() {
        api.cancelRequest();
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
        }
        scheduledThreadPool = null;
    }
}
