/*
 * Wraps a Baidu LocationClient to request either one location fix or a fix every five seconds, in
 * bd09ll coordinates with address details. StartTrack builds fresh options and starts the client.
 * Each callback copies the fix into a GpsInfo and posts it to the single registered listener on
 * ApplicationConfig.handler. In one-shot mode the first callback stops tracking and drops the
 * client, and a later StartTrack creates it again through init.
 */
package com.renvenix.golo3.six.logic.map.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.L;

public class TrackClient implements BDLocationListener {
    /**
     * Scan interval in milliseconds for continuous mode.
     */
    private static final int location_durtions = 5 * 1000;
    private LocationClient locationClient = null;
    private LocationClientOption locationOption = null;
    private LocationChangedListener listener;
    /**
     * Kept across callbacks, so a callback with a null or server-error location passes on the
     * previous GpsInfo, or null if no fix has arrived yet.
     */
    private GpsInfo info = null;
    private boolean isOne;

    public TrackClient() {
        init();
    }

    private void init() {
        locationClient = new LocationClient(ApplicationConfig.context);
        locationOption = new LocationClientOption();
        // Registered once per client; stopTrack unregisters it before dropping the client.
        locationClient.registerLocationListener(this);
    }

    private void initOptions(boolean isOne) {
        locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Matches the coordinate type 2 that onReceiveLocation sets on each GpsInfo.
        locationOption.setCoorType("bd09ll");
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(false);
        locationOption.setNeedDeviceDirect(false);
        locationOption.setIgnoreKillProcess(false);
        if (isOne) {
            // A scan span of 0 asks for a single fix; continuous mode asks for one every 5000 ms.
            locationOption.setScanSpan(0);

        } else {

            locationOption.setScanSpan(location_durtions);
        }

        // Read by onReceiveLocation, which stops tracking on the first callback when this is true.
        this.isOne = isOne;
    }

    public void addLocationListener(LocationChangedListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * 开始定位
     *
     * @param isOne 是否是一次定位。
     */
    public void StartTrack(boolean isOne) {
        // Needed after stopTrack, which sets the client to null.
        if (locationClient == null) init();
        initOptions(isOne);
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    /**
     * 停止定位
     */
    public void stopTrack() {
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            locationClient.unRegisterLocationListener(this);

        }
        // Set to null even when the client never started, so the next StartTrack goes through init
        // again.
        locationClient = null;
        locationOption = null;
        ApplicationConfig.removeCallbacksAndMessages();


    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        if (isOne) {
            // Stopped before the fix is examined, so the client is released even when the location
            // turns out unusable.
            stopTrack();
        }
        // Only a null location and TypeServerError are filtered out here.
        if (location != null && location.getLocType() != BDLocation.TypeServerError) {

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            info = new GpsInfo();
            info.setLatLng(latLng);
            info.setLatitude(location.getLatitude());
            info.setLongitude(location.getLongitude());
            info.setDirection((int) location.getDirection());
            info.setSpeed(location.getSpeed());
            info.setCollectionTime(location.getTime());
            info.setCoordinateType(2);
            info.setAddrStr(location.getAddrStr());
            info.setAddress(location.getAddress().address);
            info.setCity(location.getCity());
        }
        // The listener runs on the handler's thread and is read when the post runs, so a listener
        // set in between receives this fix.
        ApplicationConfig.handler.post(() -> {

            if (listener != null) {
                listener.onLocationChanged(info);
            }
        });
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        L.i(TrackClient.class.getSimpleName(), "finalize");
    }

    public interface LocationChangedListener {
        void onLocationChanged(GpsInfo gpsInfo);
    }
}
