/*
 * Base screen for the Baidu map pages: it inflates the shared map layout, styles the map fragment
 * and attaches to the shared TrackClient for location fixes. A listener stores each fix's address
 * and position. When locationType is 1, the listener also centres the map on the fix and moves a
 * single position marker. Subclasses get onMapReady once the map has loaded and a location
 * callback has arrived. They can request a new fix with startLocation, and keep the screen on with
 * powerLock and powerUnLock.
 */
package com.velneria.activity.map;

import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.map.utils.MapControlImp;
import com.renvenix.golo3.business.logic.map.utils.MapUtils;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.databinding.SixMapBaseLayoutBinding;
import com.renvenix.golo3.general.six.control.BaseActivity;

/**
 * 地圖
 *
 */

public class MapBaseActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    protected BaiduMap mAmap;
    private SupportMapFragment supportMap;
    public SixMapBaseLayoutBinding binding;
    public TrackClient client;
    protected MapControlImp mapControlImp;
    private Marker marker;
    private PowerManager.WakeLock wakeLock = null;
    public LatLng myLatlng;
    /**
     * isMapLoading and isLocation are set by onMapLoaded and the location listener, which can
     * arrive in either order; isFinishMap needs both before it calls onMapReady.
     */
    private boolean isMapLoading;
    private boolean isLocation;
    /**
     * Any value other than 1 still records the fix in address and myLatlng, but does not move the
     * map or the marker.
     */
    public int locationType = 1; //1自动定位
    public String address = "";
    private TrackClient.LocationChangedListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView inflates the layout and hands it to initView before the map fragment is looked
        // up by id.
        getView();
        supportMap = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // 公共部分
        MapUtils.setBaiduMapStyle(supportMap.getMapView());
        client = TrackClient.INSTANCE;
        // The listener is kept in a field so that startLocation can add it again and onDestroy can
        // remove it.
        client.addLocationListener(locationListener = info -> {
            if (info != null) {
                address = info.getAddrStr();
                myLatlng = info.getLatLng();
                if (locationType == 1) {
                    mapControlImp.moveToPoint(true, myLatlng);
                    // Only one position marker is ever created; later fixes move it and make it
                    // visible again.
                    if (marker == null) {
                        marker = mapControlImp.addMark(myLatlng, BitmapDescriptorFactory.fromResource(R.drawable.myposition));
                    } else {
                        marker.setPosition(myLatlng);
                        marker.setVisible(true);
                    }
                }
            }
            // Set even when info is null, so a failed fix still lets onMapReady run once the map
            // has loaded.
            isLocation = true;
            isFinishMap();
        });
        // initAMap runs before MapControlImp is built because that constructor takes mAmap, which
        // stays null if the map fragment was not found.
        initAMap();
        try {
            mapControlImp = new MapControlImp(mAmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the mode for the listener and restarts tracking; clickPostion uses mode 1 to
     * recentre the map on the user.
     */
    public void startLocation(int type) {
        this.locationType = type;
        // A fix removes the listener, so each request adds it again.
        client.addLocationListener(locationListener);
        client.StartTrack(true);
    }

    public void getView() {
        binding = DataBindingUtil.inflate(inflater, R.layout.six_map_base_layout, null, false);
        initView(R.drawable.six_back, "", binding.getRoot());
        binding.topLayout.setVisibility(View.GONE);
    }

    protected void initAMap() {
        if (supportMap != null) {
            mAmap = supportMap.getBaiduMap();
            mAmap.setOnMapLoadedCallback(this);
            supportMap.getMapView().showZoomControls(false);
        }
        if (binding != null) {
            binding.topLayout.setVisibility(View.GONE);
        }
    }

    public void clickSmall(View view) {
        mAmap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    public void clickBig(View view) {
        mAmap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    public void clickPostion(View view) {
        startLocation(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tracking on the shared TrackClient stops when this screen is destroyed, and the listener
        // added in onCreate leaves the client if no fix has removed it yet.
        client.stopTrack();
        client.removeLocationListener(locationListener);
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    @Override
    public void onMapLoaded() {
        isMapLoading = true;
        isFinishMap();
    }

    private void isFinishMap() {
        if (isMapLoading && isLocation) {
            onMapReady();
        }
    }

    public void onMapReady() {
    }

    public void powerLock() {
        if (null == this.wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
            // The lock is created once and reused on later calls; ON_AFTER_RELEASE keeps the
            // screen on for a short while after the lock is released.
            this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    "maplock");
        }
        // The lock times out after 600000 ms, which is ten minutes, even if powerUnLock is never
        // called.
        wakeLock.acquire(600000);
    }

    public void powerUnLock() {
        if (wakeLock != null) {
            wakeLock.release();
            // Setting the field to null makes the next powerLock create a new lock.
            wakeLock = null;
        }
    }
}
