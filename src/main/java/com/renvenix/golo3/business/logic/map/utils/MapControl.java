package com.renvenix.golo3.business.logic.map.utils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

/**
 * Declares the map operations callers use: adding markers, drawing polylines, and moving or
 * fitting the camera to one point or a set of points. MapControlImp implements it on a BaiduMap.
 */
public interface MapControl {
    Marker addMark(LatLng latLng, BitmapDescriptor bitmapDescriptor);

    Marker addMark(boolean isRoate, LatLng latLng, BitmapDescriptor bitmapDescriptor);

    Polyline drawRoute(List<LatLng> samples);

    Polyline drawRoute(LatLng... latLngs);

    void moveToPoint(boolean isAnim, LatLng latLng);

    void moveToPoint(boolean isAnim, List<LatLng> latLngs);

    void moveToPoint(boolean isAnim, List<LatLng> latLngs, int width, int height);

    Marker addMarkAndMove(boolean isRoate, LatLng latLng);

    /**
     * Only computes bounds covering the samples; the list overloads of moveToPoint use it to fit
     * the camera.
     */
    LatLngBounds autoZoom(List<LatLng> samples);
}
