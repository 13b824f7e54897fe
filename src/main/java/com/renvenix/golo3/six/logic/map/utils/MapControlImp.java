/*
 * Wraps one BaiduMap so callers can add markers and route polylines and move the camera through a
 * small set of methods. Each drawing method builds an options object, hands it to addOverlay and
 * casts the result to Marker or Polyline. The moveToPoint overloads either animate or jump to a
 * point, a full MapStatus, or bounds that autoZoom computes from a list of points, choosing
 * animateMapStatus or setMapStatus by their boolean flag. The map reference is set in the
 * constructor and can be replaced through setBaiduMap.
 */
package com.renvenix.golo3.six.logic.map.utils;

import android.graphics.Color;
import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.renvenix.golo3.tools.WindowUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapControlImp implements MapControl {
    /**
     * Some methods check this for null and others call it directly, so it must be set before those
     * calls.
     */
    BaiduMap mAmap;
    int[] data;

    public MapControlImp(BaiduMap mAmap) throws Exception {
        this.mAmap = mAmap;
        data = WindowUtils.getScreenWidthAndHeight();
        // Fails construction early, so a missing map is reported here rather than on the first
        // drawing call.
        if (this.mAmap == null) {
            throw new Exception("地图对象为空");
        }
    }

    public void clear() {
        mAmap.clear();
    }

    public BaiduMap getMap() {
        return mAmap;

    }

    @Override
    public Marker addMark(boolean isAnimite, LatLng latLng, BitmapDescriptor description) {
        MarkerOptions options = new MarkerOptions();
        // Anchor (0.5, 0.5) centres the icon on the position; this marker can be dragged, unlike
        // those from the other addMark overloads.
        options.position(latLng)
                .draggable(true)
                .icon(description)
                .anchor(0.5f, 0.5f);
        return (Marker) mAmap.addOverlay(options);
    }

    /**
     * 绘制路线
     *
     * @param latLngs
     * @return
     */
    @Override
    public Polyline drawRoute(List<LatLng> latLngs) {

        PolylineOptions options = new PolylineOptions();
        // Fixed 10-pixel width and fixed colour; the list is handed to the options as given.
        options.width(10).points(latLngs).color(Color.parseColor("#178eef"));
        return (Polyline) mAmap.addOverlay(options);
    }

    @Override
    public Polyline drawRoute(LatLng... arg) {

        List<LatLng> points = new ArrayList<>();
        // A null or empty varargs call gives an empty point list rather than a null one.
        if (arg != null && arg.length > 0) {
            Collections.addAll(points, arg);
        }

        PolylineOptions options = new PolylineOptions();
        // Uses a different fixed colour from the list overload, so routes drawn by the two
        // overloads look different.
        options.width(10).points(points).color(0xFF0000FF);
        // Recentres on the second point, when there is one, and keeps the current zoom.
        if (arg != null && arg.length > 1) {
            moveToPoint(true, arg[1]);
        }
        return (Polyline) mAmap.addOverlay(options);
    }

    /**
     * Same as the list overload, but the caller picks the ARGB colour.
     */
    public Polyline drawRoute(List<LatLng> latLngs, int color) {

        PolylineOptions options = new PolylineOptions();
        options.width(10).points(latLngs).color(color);
        return (Polyline) mAmap.addOverlay(options);
    }

    @Override
    public void moveToPoint(boolean isAnimate, LatLng point) {
        // Without a current map status there is no zoom to keep, so the call does nothing.
        if (mAmap.getMapStatus() == null) {
            return;
        }
        if (isAnimate) {
            // Reuses the current zoom, so only the centre changes.
            mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, mAmap.getMapStatus().zoom));
        } else {
            mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, mAmap.getMapStatus().zoom));
        }
    }


    public void moveToPoint(boolean isAnimate, LatLng point, float zoom) {
        if (mAmap != null) {
            if (isAnimate) {
                mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, zoom));
            } else {
                mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, zoom));
            }
        }
    }

    public void moveToPoint(boolean isAnimate, MapStatus mapStatus) {
        if (mAmap != null) {
            if (isAnimate) {
                mAmap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            } else {
                mAmap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            }

        }
    }

    @Override
    public void moveToPoint(boolean isanimate, List<LatLng> latLngs) {
        LatLngBounds latLngBounds = autoZoom(latLngs);
        // A single point gives bounds with no extent, so it instead jumps to zoom 17 with no
        // animation, whatever isanimate says.
        if (mAmap != null && latLngs.size() == 1) {
            moveToPoint(false, latLngs.get(0), 17);
            return;
        }
        if (mAmap != null) {
            if (isanimate) {
                mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds));
            } else {
                mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds));
            }
        }
    }

    @Override
    public void moveToPoint(boolean isAnimite, List<LatLng> latLngs, int width, int heigth) {
        // Exceptions from building the bounds or moving the map are caught and printed, so a
        // failing list leaves the map where it was; width and height go straight to
        // newLatLngBounds.
        try {
            LatLngBounds latLngBounds = autoZoom(latLngs);
            if (mAmap != null) {
                if (isAnimite) {
                    mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds, width, heigth));
                } else {
                    mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds, width, heigth));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public LatLngBounds autoZoom(List<LatLng> latLngList) {
        // Grows a box to include every point; for example (30,120) and (31,121) give south-west
        // (30,120) and north-east (31,121).
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();

        return bounds;
    }

    @Override
    public Marker addMarkAndMove(boolean isMove, LatLng point) {
        MarkerOptions options = new MarkerOptions();
        // No icon is set, and the map is animated to the point at the current zoom before the
        // marker is added.
        options.position(point).draggable(true);
        moveToPoint(true, point);
        return (Marker) mAmap.addOverlay(options);
    }

    @Override
    public Marker addMark(LatLng latLng, BitmapDescriptor description) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng)
                .draggable(false)
                .icon(description)
                .anchor(0.5f, 0.5f);
        return (Marker) mAmap.addOverlay(options);
    }

    /**
     * x and y set the anchor as fractions of the icon size; (0.5, 0.5) centres it on the position.
     */
    public Marker addMark(LatLng latLng, BitmapDescriptor description, float x, float y) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng)
                .draggable(false)
                .icon(description)
                .anchor(x, y);
        return (Marker) mAmap.addOverlay(options);

    }

    /**
     * Converts a screen pixel position to map coordinates using the map's current projection.
     */
    public LatLng fromScreenLat(Point point) {
        return mAmap.getProjection()
                .fromScreenLocation(point);
    }


    public void setBaiduMap(BaiduMap map) {
        mAmap = map;
    }
}
