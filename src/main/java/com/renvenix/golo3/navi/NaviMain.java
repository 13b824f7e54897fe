/*
 * Starts the AMap route page for driving to one fixed destination and acts as its
 * INaviInfoCallback, mostly logging navigation events. When navigation starts with a code equal to
 * VehicleNotifyShowLogic.SHOW, it creates a VehicleNotifyShowLogic and listens to it. When the
 * page exits with that code, it tears the notifier down. The custom navigation view it inflates
 * holds a text field that those notifier events show, fill or hide. navi must run first, since it
 * stores the context that getCustomNaviView inflates with.
 */
package com.renvenix.golo3.navi;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.DrawableUtils;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.message.model.ChatMessage;

public class NaviMain implements INaviInfoCallback , PropertyListener {

    private static String TAG = NaviMain.class.getSimpleName();
    /**
     * Set by navi and reused by getCustomNaviView to inflate the custom view.
     */
    private Context context;
    /**
     * Assigned only in getCustomNaviView. onMessageReceive writes into it, so the view must exist
     * before a SHOW event arrives.
     */
    private TextView customNaviView;
    public void navi(Context context){
        this.context = context;
        LatLng end=new LatLng(39.917337, 116.397056);//终点设置为故宫
        try {
            // Only the end Poi and the driving type are given. Any exception while opening the
            // page is only logged, so the caller gets no failure signal.
            AmapNaviParams params = new AmapNaviParams(null, null, new Poi("故宫博物院", end, ""),
                    AmapNaviType.DRIVER);
            AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(),params,this);
        }catch (Exception e){
            Log.i(TAG,"navi...e="+e.getMessage());
        }
    }

    @Override
    public void onInitNaviFailure() {
        Log.i(TAG,"onInitNaviFailure");
    }

    @Override
    public void onGetNavigationText(String s) {
        Log.i(TAG,"onGetNavigationText...s="+s);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        Log.i(TAG,"onLocationChange...aMapNaviLocation="+aMapNaviLocation);
    }

    @Override
    public void onArriveDestination(boolean b) {
        Log.i(TAG,"onArriveDestination...b="+b);
    }

    /**
     * Created in onStartNavi and released in onExitPage. It stays null until navigation has
     * started with the SHOW code.
     */
    private VehicleNotifyShowLogic vehicleNotifyShowLogic;

    @Override
    public void onStartNavi(int i) {
        Log.i(TAG,"onStartNavi...i="+i);
        // Only a start code equal to SHOW (1) creates the notifier; any other code is just logged.
        if(i == VehicleNotifyShowLogic.SHOW){
            vehicleNotifyShowLogic = new VehicleNotifyShowLogic();
            vehicleNotifyShowLogic.addListener(this,VehicleNotifyShowLogic.SHOW);
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.i(TAG,"onCalculateRouteSuccess...ints="+ints);
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        Log.i(TAG,"onCalculateRouteFailure...i="+i);
    }

    @Override
    public void onStopSpeaking() {
        Log.i(TAG,"onStopSpeaking");
    }

    @Override
    public void onReCalculateRoute(int i) {
        Log.i(TAG,"onReCalculateRoute...i="+i);
    }

    @Override
    public void onExitPage(int i) {
        Log.i(TAG,"onExitPage...i="+i);
        // The null check covers an exit with code SHOW when onStartNavi never created the
        // notifier. Unregistering first, then calling onDestory, stops its message source, worker
        // thread and timer.
        if(i==VehicleNotifyShowLogic.SHOW && vehicleNotifyShowLogic!=null){
            vehicleNotifyShowLogic.removeListener(this);
            vehicleNotifyShowLogic.onDestory();
        }
    }

    @Override
    public void onStrategyChanged(int i) {
        Log.i(TAG,"onStrategyChanged...i="+i);
    }

    @Override
    public View getCustomNaviBottomView() {
        // Returning null supplies no custom view for this slot; getCustomMiddleView does the same.
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {
        Log.i(TAG,"onArrivedWayPoint...i="+i);
    }

    @Override
    public void onMapTypeChanged(int i) {
        Log.i(TAG,"onMapTypeChanged...i="+i);
    }

    @Override
    public void onNaviDirectionChanged(int i) {
        Log.i(TAG,"onNaviDirectionChanged...i="+i);
    }

    @Override
    public void onDayAndNightModeChanged(int i) {
        Log.i(TAG,"onDayAndNightModeChanged...i="+i);
    }

    @Override
    public void onBroadcastModeChanged(int i) {
        Log.i(TAG,"onBroadcastModeChanged...i="+i);
    }

    @Override
    public void onScaleAutoChanged(boolean b) {
        Log.i(TAG,"onScaleAutoChanged...b="+b);
    }

    @Override
    public View getCustomNaviView() {
        // The layout is inflated without a parent, and its notify_text child is kept for later
        // updates. The root gets a rounded gradient background with a dp_10 radius and a fixed
        // ARGB colour.
        View view = LayoutInflater.from(context).inflate(R.layout.six_car_body_include_data1_layout, null);
        customNaviView = view.findViewById(R.id.notify_text);
        DrawableUtils.setRectangleGradient(view, (int) WindowUtils.getDip(R.dimen.dp_10), Color.parseColor("#C8010313"));
        return view;
    }

    @Override
    public void onMessageReceive(Object source, int type, Object... objects) {
        if(source instanceof VehicleNotifyShowLogic && type == VehicleNotifyShowLogic.SHOW){
            // objects[0] is the visibility flag. objects[1] is read only when the flag is true,
            // because the hide event carries just the flag, as in fireEvent(SHOW, false).
            final boolean isShow = (boolean) objects[0];
            customNaviView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if(isShow){
                ChatMessage chatMessage = (ChatMessage) objects[1];
                customNaviView.setText(chatMessage.getItemRemark());
            }
        }
    }
}
