// Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi), not served by any registry.
// Looks addresses up with the platform's android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Starts a lookup of the (BD-09) point; the result reaches the listener on the main thread.
     * False when nothing could be started (no context, no listener or no point).
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final Context context = SDKInitializer.getContext();
        final OnGetGeoCoderResultListener listener = mListener;
        final LatLng point = option.location;
        if (context == null || listener == null || point == null) return false;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String text = null;
            try {
                LatLng wgs = CoordinateConverter.bd09ToWgs84(point);
                // The address comes from the platform Geocoder for the point converted to WGS-84,
                // whereas the Baidu SDK asks Baidu's own search service; the first match's address
                // lines are joined with no separator.
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(wgs.latitude, wgs.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) sb.append(a.getAddressLine(i));
                    text = sb.length() > 0 ? sb.toString() : null;
                }
            } catch (Exception ignored) {
                // no geocoder service or no network: no address
            }
            final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, text);
            main.post(() -> listener.onGetReverseGeoCodeResult(result));
        }, "GeoCoder").start();
        return true;
    }
}
