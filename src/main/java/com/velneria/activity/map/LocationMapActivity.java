/*
 * Map screen with two modes, chosen by the intent. skipByLocation opens it with "lat" and "lng"
 * extras to show a fixed point with a marker. skipByAddress starts it for a result so the user can
 * confirm their current location. In that second mode the screen listens for location fixes, and
 * the OK button returns the latest fix under "data".
 */
package com.velneria.activity.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.map.utils.GpsInfo;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;

/**
 * 地址
 *
 */
public class LocationMapActivity extends MapBaseActivity implements TrackClient.LocationChangedListener {

    /**
     * Holds the last non-null fix; a failed fix keeps the previous value and only shows a toast.
     */
    GpsInfo location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("lat")) {
            LatLng latLng = new LatLng(intent.getDoubleExtra("lat",0), intent.getDoubleExtra("lng",0));
            mapControlImp.moveToPoint(true, latLng);
            mapControlImp.addMark(latLng, BitmapDescriptorFactory.fromResource(R.drawable.myposition));
        } else {
            client.addLocationListener(this);
            client.StartTrack(true);
            resetTitleRightMenu(R.string.Ok);
        }
    }

    @Override
    protected void rightClick(int id, View view) {
        super.rightClick(id, view);
        Intent intent = new Intent();
        intent.putExtra("data", location);
        finishActivityForResultBack(intent);
    }

    public static void skipByLocation(Context context, double lat, double lng) {
        Intent intent = new Intent(context, LocationMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    public static void skipByAddress(Activity context) {
        Intent intent = new Intent(context, LocationMapActivity.class);
        // Request code 100 identifies this result in the caller's onActivityResult.
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only this screen's own listener; the base class detaches its listener
        // separately.
        client.removeLocationListener(this);
    }

    @Override
    public void onLocationChanged(GpsInfo info) {
        if (info != null) {
            location = info;
        } else {
            showToast(R.string.pre_location_fail_try);
        }
    }
}
