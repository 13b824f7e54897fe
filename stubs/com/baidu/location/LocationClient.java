// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), not served by any registry.
// Takes its fixes from the platform LocationManager and addresses from android.location.Geocoder.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes fixes from the platform LocationManager's GPS and network providers, chosen by the
 * option's mode, instead of Baidu's own location service. Every result reaches each registered
 * listener on the main thread. With a scan span under 1000 ms, the updates are removed at the
 * first fix. Without privacy consent, a location permission or an enabled provider, start posts
 * one TypeCriteriaException result instead.
 */
public final class LocationClient {
    private static boolean sAgreePrivacy;

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private LocationManager mManager;
    private boolean mStarted;

    private final LocationListener mPlatformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mOption.scanSpan < 1000 && mManager != null) mManager.removeUpdates(this);
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** Asks the platform for fixes; with no consent, permission or provider, reports TypeCriteriaException. */
    public void start() {
        mStarted = true;
        mManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        boolean permitted = mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (sAgreePrivacy && permitted && mManager != null) {
            if (mOption.mode != LocationClientOption.LocationMode.Battery_Saving && mManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (mOption.mode != LocationClientOption.LocationMode.Device_Sensors && mManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            BDLocation failed = new BDLocation();
            failed.locType = BDLocation.TypeCriteriaException;
            mMain.post(() -> deliver(failed));
            return;
        }
        try {
            for (String provider : providers) {
                mManager.requestLocationUpdates(provider, Math.max(mOption.scanSpan, 1000), 0, mPlatformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            BDLocation failed = new BDLocation();
            failed.locType = BDLocation.TypeCriteriaException;
            mMain.post(() -> deliver(failed));
        }
    }

    public void stop() {
        mStarted = false;
        if (mManager != null) mManager.removeUpdates(mPlatformListener);
    }

    private void report(final Location fix) {
        final LocationClientOption option = mOption;
        new Thread(() -> {
            BDLocation l = new BDLocation();
            l.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            LatLng point = new LatLng(fix.getLatitude(), fix.getLongitude());
            // Only bd09ll is converted. For gcj02 this stub reports the raw WGS-84 point, whereas
            // Baidu's client reports GCJ-02 coordinates.
            if ("bd09ll".equals(option.coorType)) {
                point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
            }
            l.latitude = point.latitude;
            l.longitude = point.longitude;
            l.direction = fix.getBearing();
            l.speed = fix.getSpeed() * 3.6f;
            l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime()));
            if (option.needAddress) {
                try {
                    List<android.location.Address> found = new Geocoder(mContext, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        android.location.Address a = found.get(0);
                        l.address = new Address(a.getAddressLine(0), a.getLocality());
                    }
                } catch (Exception ignored) {
                    // no geocoder service: the fix has no address
                }
            }
            mMain.post(() -> deliver(l));
        }, "LocationClient").start();
    }

    private void deliver(BDLocation location) {
        for (BDAbstractLocationListener l : mListeners) l.onReceiveLocation(location);
    }
}
