/*
 * Shows the user's car and nearby cars on a Baidu map and refreshes them on a timer. getReclyeNear
 * schedules a task that calls getNearUser, which fetches the car's position for sn;
 * getNearUserInfo then fetches nearby users, splits them into online and offline lists, and
 * setMarker redraws the map with the online ones. getOnfflineNear stops the timer and redraws from
 * the offline list kept from the last fetch. The type field blocks repeat switches to the same
 * mode and picks avatar or plain markers. Listeners get event 100 after certain redraws or a
 * failed position lookup.
 */
package com.renvenix.golo3.six.logic.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvenix.golo3.business.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.map.utils.MapControlImp;
import com.renvenix.golo3.six.logic.map.utils.MapUtils;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.renvenix.golo3.tools.PropertyObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NearByMapLogic extends PropertyObservable {

    /**
     * Network access for position and nearby-user requests; its pending requests are cancelled
     * whenever the timer is stopped.
     */
    TravelMapAmi api;
    TrackClient client;
    /**
     * Last position passed to setMarker, reused by getOnfflineNear to redraw the user's own car.
     */
    private TravelGpsInfo mGps;
    private ScheduledThreadPoolExecutor scheduledThreadPool;
    /**
     * Handle of the periodic task, checked in getReclyeNear so that one executor runs only one
     * schedule.
     */
    private Future getnearbyuserinfo;

    GetNearbyUsrInfoData mGetNearbyUsrInfoData;

    /**
     * 1.直接显示用户头像
     */

    int type = -1;
    Context context;
    Marker myMarker;
    /**
     * One marker layout is inflated here and reused by getMakeView and setMarkInfo for every
     * avatar marker; if MapControlImp cannot be built, the exception is only printed and
     * mapControlImp stays null.
     */
    public NearByMapLogic(Context context, TrackClient client,BaiduMap baiduMap) {
        this.context = context;
        api = new TravelMapAmi(context);
        this.client = client;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerView = inflater.inflate(R.layout.map_car_posi_marker_layout, null);
        try{
            mapControlImp = new MapControlImp(baiduMap);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    MapControlImp mapControlImp;
    /**
     * 获取附近异地车
     */
    public void getReclyeNear(String sn, int type) {
        // Asking again for the current mode does nothing, so the running schedule is not
        // restarted.
        if (this.type == type){
            return;
        }
        this.type = type;
        // Reset so the next redraw that has cars centres the map on them again.
        isFist = true;
        // The executor is null at first and after stop or getOnfflineNear shut it down; the old
        // future belonged to the dead executor, so it is cleared to force a new schedule.
        if (scheduledThreadPool == null) {
            scheduledThreadPool = new ScheduledThreadPoolExecutor(1);
            this.getnearbyuserinfo = null;
        }
        // A periodic task's future stays not done while it runs and between runs, so an existing
        // schedule is not doubled. Each schedule starts at once and repeats every 5000 ms with a
        // fixed sn and type.
        if (this.getnearbyuserinfo == null || this.getnearbyuserinfo.isDone()) {
            mGetNearbyUsrInfoData = new GetNearbyUsrInfoData(sn, type);
            this.getnearbyuserinfo = scheduledThreadPool.scheduleAtFixedRate(mGetNearbyUsrInfoData, 0,5000, TimeUnit.MILLISECONDS);
        }

    }

    boolean isFist = true;
    public void getOnfflineNear(String sn, int type) {
        if (this.type == type){
            return;
        }
        // The timer, open requests and queued callbacks are cleared first, so pending online
        // refreshes are dropped before the offline markers are drawn.
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
        }
        scheduledThreadPool = null;
        {
            api.cannelRequest();
            ApplicationConfig.removeCallbacksAndMessages();
        }
        this.type = type;
        isFist = true;
        Log.v("xlc", "离线");
        // Uses the offline list and position from the last successful getNearUserInfo reply; if
        // none has arrived yet, the list is null, no nearby markers are drawn and event 100 fires.
        setMarker(nearbyonfflineList, mGps);
    }


    private ArrayList<NearUserEntity> nearbyonfflineList;
    public void getNearUser(final String sn, final int type) {
        api.getRealBatch(sn, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Map<String, TravelGpsInfo>>>() {
            @Override
            public void onResponse(ServerBean<Map<String, TravelGpsInfo>> response) {
                // A failed reply is ignored, and the next timer run tries again.
                if (response.isSuc()) {
                    Map<String, TravelGpsInfo> map = response.getData();
                    if (map != null) {
                        TravelGpsInfo mGps = map.get(sn);
                        if (mGps != null) {
                            mGps.setSn(sn);
                            // A latitude or longitude of exactly 0 is treated as having no fix, so
                            // no nearby request is sent.
                            if (mGps.getLatitude() != 0 && mGps.getLongitude() != 0) {
                                getNearUserInfo(mGps, mGps.getLatitude(), mGps.getLongitude(),type);
                            }
                        } else {
                            // No entry for sn, or no map at all, ends the periodic refresh and
                            // sends event 100.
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

    private BitmapDescriptor online;
    private BitmapDescriptor offline;
    /**
     * The own-car marker is created once and afterwards moved; the angle is negated for setRotate.
     * State 1 uses the online icon; any other state uses the offline icon, which is created lazily
     * and raised to the top.
     */
    public void addMyMarker(final LatLng latLng,int gps,int state,int angle){

        if (myMarker == null){
            online = BitmapDescriptorFactory.fromResource(R.drawable.my_car_online);
            myMarker = mapControlImp.addMark(MapUtils.converTLatLng(latLng,gps),online);
            myMarker.setRotate(-angle);
        }else {
            myMarker.setRotate(-angle);
            myMarker.setPosition(MapUtils.converTLatLng(latLng,gps));
        }

        if (state == 1){
             myMarker.setIcon(online);
        }else {
            if (offline == null) {
                offline = BitmapDescriptorFactory.fromResource(R.drawable.my_car_offline);
            }
            myMarker.setIcon(offline);
            myMarker.setToTop();
        }
    }

    public void getNearUserInfo(final TravelGpsInfo mGps, final double la, final double lon,final int type) {
        // Requests users around the position with the range argument "50"; note that longitude is
        // passed before latitude.
        api.getNearByUser(lon, la, "50", new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<NearUserEntity>>>() {
            @Override
            public void onResponse(ServerBean<List<NearUserEntity>> data) {
                if (data.isSuc()) {
                    List<NearUserEntity> list = data.getData();
                    List<NearUserEntity> carstatus = new ArrayList<>();
                    // The offline list is replaced on every successful reply; entities whose
                    // status is neither "1" nor "0" go into neither list.
                    NearByMapLogic.this.nearbyonfflineList = new ArrayList<>();
                    for (NearUserEntity entity : list) {
                        /**
                         * 排除自己
                         */
                        if (!entity.getUser_id().equals(GoloInterface.login_id)) {
                            String statu = entity.getCar_status();
                            if (statu.equals("1")) {
                                /**
                                 * 在线
                                 */
                                carstatus.add(entity);
                            } else if(statu.equals("0")){
                                /*
                                离线
                                 */
                                nearbyonfflineList.add(entity);
                            }
                        }
                    }
                    setMarker(carstatus, mGps);
                }
            }
        });
    }

    public void setMarker(List<NearUserEntity> carstatus, TravelGpsInfo mGps) {
        Log.v("xlc", "setMarker");
        // Clearing the map removes all markers, so each call redraws the own car and every nearby
        // car from scratch.
        this.mGps = mGps;
        mapControlImp.clear();
        if (mGps != null) {
            addMyMarker(new LatLng(mGps.getLatitude(), mGps.getLongitude()), mGps.getGps_model(), mGps.getStatus(), mGps.getDirection());
        }
        // Reset so the next redraw, after its clear, creates a new own marker instead of moving
        // one the map no longer shows.
        this.myMarker = null;
        ArrayList<LatLng> arrList = new ArrayList<>();
        if (carstatus != null && !carstatus.isEmpty()) {
            for (NearUserEntity entity :
                    carstatus) {
                arrList.add(type == 1 ? getMakeView(entity) : addMarker(entity));
            }
        }

        // The map is fitted to the cars only on the first redraw with cars after a mode change, so
        // later refreshes keep the user's view; event 100 fires then, and on any redraw without
        // cars.
        if (!arrList.isEmpty() && isFist) {
            isFist = false;
            this.mapControlImp.moveToPoint(false, arrList);
            fireEvent(100);
        }
        if (arrList.isEmpty()){
            fireEvent(100);
        }
    }

   /**
    * The entity is stored in the marker's Bundle under "data" so a click handler can read it back;
    * coordinates are converted using the entity's gps model.
    */
   public LatLng addMarker(NearUserEntity entity){
        if (context == null){
            return null;
        }
        BitmapDescriptor bitmap =  BitmapDescriptorFactory.fromResource(R.drawable.map_record_end_offline);
        Bundle bun = new Bundle();
        bun.putSerializable("data", entity);
        LatLng tmpLat = MapUtils.converTLatLng(new LatLng(entity.getLat(),
                entity.getLon()),
                entity.getGps_model());
       com.baidu.mapapi.map.Marker marker =  mapControlImp.addMark(tmpLat,bitmap);
       marker.setExtraInfo(bun);
        return tmpLat;
    }

    View markerView;
    /**
     * The shared view is filled with a default head, name and speed, then rendered by fromView
     * into this marker's icon, so refilling the view for the next entity does not change earlier
     * markers.
     */
    public LatLng getMakeView(final NearUserEntity data) {
        if (context == null){
            return null;
        }
        TextView userNameTextView = (TextView) markerView.findViewById(R.id.user_name_text);
        userNameTextView.setText("");
        TextView speedTextView = (TextView) markerView.findViewById(R.id.car_speed);
        userNameTextView.setText("");
        ImageView userIcon = (ImageView) markerView.findViewById(R.id.user_icon);
        userIcon.setImageResource(R.drawable.square_default_head);
        userNameTextView.setText(data.getNick_name());
        speedTextView.setText(data.getSpeed() + "km/h");
        LatLng tmpLat = MapUtils.converTLatLng(new LatLng(data.getLat(),
                data.getLon()),
                data.getGps_model());
        Marker marker =mapControlImp.addMark(tmpLat,
                BitmapDescriptorFactory.fromView(markerView));
        Bundle bun = new Bundle();
        bun.putSerializable("data", data);
        marker.setExtraInfo(bun);

        // The avatar is loaded only while the activity is not finishing; otherwise the marker
        // keeps the default head.
        if (context == null || ((Activity)context).isFinishing()){
            return tmpLat;
        }
        Glide.with(context).asBitmap().load(data.getFace_url()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setMarkInfo(data,resource,marker);
            }
        });
        return tmpLat;

    }

    /**
     * Runs when an avatar arrives, possibly after other markers have reused the view, so it
     * rewrites the name and speed from its own entity before rendering the icon.
     */
    public void setMarkInfo(NearUserEntity data,Bitmap bitmap, Marker marker) {
        TextView userNameTextView = (TextView) markerView.findViewById(R.id.user_name_text);
        TextView speedTextView = (TextView) markerView.findViewById(R.id.car_speed);
        ImageView userIcon = (ImageView) markerView.findViewById(R.id.user_icon);
        userIcon.setImageBitmap(bitmap);
        userNameTextView.setText(data.getNick_name());
        speedTextView.setText(data.getSpeed() + "km/h");
        marker.setIcon(BitmapDescriptorFactory.fromView(markerView));

    }


    /**
     * Shutting down interrupts a running task, and a later getReclyeNear builds a new executor;
     * type is not reset, so getReclyeNear with the same type still returns early.
     */
    public void stop() {
        api.cannelRequest();
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
        }
        scheduledThreadPool = null;
    }

    /**
     * Periodic task with a fixed sn and type; each run starts one asynchronous position request.
     */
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
                // With a fixed rate of 5000 ms, the next run starts when the period has passed or
                // this run has ended, whichever is later; an interrupt from shutdownNow ends the
                // sleep and the run.
                Thread.sleep(4900L);
            } catch (InterruptedException e) {

            }
        }
    }
}
