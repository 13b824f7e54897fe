/*
 * Wraps a BaiduMap to add markers and polylines as overlays and to move the camera. The camera can
 * go to one point at the current or a given zoom, to a MapStatus, or to bounds fitted around a
 * list of points. Every drawing method builds an options object and returns the overlay the map
 * creates, cast to Marker or Polyline. setBaiduMap swaps the underlying map, and all later calls
 * act on the new one.
 */
package com.renvenix.golo3.business.logic.map.utils;

import android.graphics.Color;
import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.renvenix.golo3.R;
import com.renvenix.golo3.general.tools.WindowUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapControlImp implements MapControl {

    BaiduMap mAmap;
    /**
     * Filled with the screen width and height at construction.
     */
    int[]data;

    public MapControlImp(BaiduMap aMap ){
        this.mAmap=aMap;
        data  = WindowUtils.getScreenWidthAndHeight();
    }

    public void clear() {
        // Removes all overlays from the map, including any added outside this wrapper.
        mAmap.clear();
    }

    public BaiduMap getMap() {
        return mAmap;
    }

    @Override
    public Marker addMark(boolean isRoate, LatLng latLng, BitmapDescriptor bitmapDescriptor) {
        MarkerOptions options = new MarkerOptions();
        // Anchor 0.5, 0.5 centres the icon on the point, and the marker can be dragged.
        options.position(latLng).draggable(true).icon(bitmapDescriptor).anchor(0.5F, 0.5F);
        return (Marker) mAmap.addOverlay(options);
    }


    @Override
    public Polyline drawRoute(List<LatLng> samples) {
        PolylineOptions options = new PolylineOptions();
        // Fixed width of 10 and a fixed colour; the overload taking a colour argument draws other
        // colours.
        options.width(10).points(samples).color(Color.parseColor("#178eef"));
        return (Polyline) mAmap.addOverlay(options);
    }

    @Override
    public Polyline drawRoute(LatLng... latLngs) {

        List<LatLng> latLngList = new ArrayList<>();
        // A null or empty argument gives a polyline with no points.
        if (latLngs != null && latLngs.length > 0) {
            Collections.addAll(latLngList, latLngs);
        }
        PolylineOptions options = new PolylineOptions();
        options.width(10).points(latLngList).color(Color.BLUE);
        // With two or more points the camera animates to the second point, index 1, before the
        // line is added; with one point it does not move.
        if (latLngs != null && latLngs.length > 1) {
            moveToPoint(true,latLngs[1]);
        }
        return (Polyline) mAmap.addOverlay(options);
    }

    /**
     * 绘制路线（需手动传入颜色值）
     * @param latLngs 路线集合
     * @param color 颜色
     */
    public Polyline drawRoute(List<LatLng> latLngs,int color){
        PolylineOptions options = new PolylineOptions();
        options.width(10).points(latLngs).color(color);
        return (Polyline) mAmap.addOverlay(options);
    }

    @Override
    public void moveToPoint(boolean isAnim, LatLng latLng) {
        // Returns without moving when the map has no status yet; otherwise the current zoom is
        // kept and only the centre changes.
        if(this.mAmap.getMapStatus()==null){
            return;
        }
        if (isAnim) {
            mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, mAmap.getMapStatus().zoom));
        } else {
            mAmap.setMapStatus(
                    MapStatusUpdateFactory.newLatLngZoom(latLng, mAmap.getMapStatus().zoom));
        }
    }

    /**
     * 移动视图（可设置缩放系数）
     * @param isAnim 是否开启动画
     * @param latLng 中心点
     * @param zoom 缩放系数
     */
    public void moveToPoint(boolean isAnim,LatLng latLng,float zoom){
        // Unlike the overload above, this checks only that the map is set, and it uses the zoom
        // passed in.
        if (mAmap == null) {
            return;
        }
        if (isAnim) {
            mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng,zoom));
        } else {
            mAmap.setMapStatus(
                    MapStatusUpdateFactory.newLatLngZoom(latLng,zoom));
        }
    }
    /**
     * 移动视图
     * @param isAnim 是否开启动画
     * @param mapStatus 需要移动到的视图位置的Map状态
     */
    public void moveToPoint(boolean isAnim,MapStatus mapStatus){
        if(mAmap==null){
            return;
        }
        if (isAnim) {
            mAmap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        } else {
            mAmap.setMapStatus(
                    MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }
    public void setBaiduMap(BaiduMap baiduMap){
        mAmap=baiduMap;
    }
    @Override
    public void moveToPoint(boolean isAnim, List<LatLng> latLngs) {
        LatLngBounds latLngBounds = autoZoom(latLngs);
        if (mAmap == null) {
            return;
        }
        // A single point is shown at zoom 17 without animation, whatever isAnim says; two or more
        // points are fitted by their bounds.
        if (latLngs.size() == 1) {
            moveToPoint(false, latLngs.get(0),17);
            return;
        }
        if (isAnim) {
            mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds));
        } else {
            mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds));
        }
    }

    @Override
    public void moveToPoint(boolean isAnim, List<LatLng> latLngs, int width, int height) {
        // Any exception is printed and swallowed, leaving the camera where it was; width and
        // height are passed through to the bounds update.
        try {
            LatLngBounds latLngBounds = autoZoom(latLngs);
            if (mAmap == null) {
                return;
            }
            if (isAnim) {
                mAmap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds,width,height));
            } else {
                mAmap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds,width,height));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public LatLngBounds autoZoom(List<LatLng> samples) {
        // Every sample is included, so the bounds are the smallest box covering them all.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : samples) {
            builder.include(p);
        }
        return builder.build();
    }


    @Override
    public Marker addMarkAndMove(boolean isRoate, LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        // Uses a fixed position icon and the default anchor, not the centre anchor of addMark.
        options.position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.myposition));
        // The camera starts moving before the marker is added. The marker shows the position icon.
        moveToPoint(true,latLng);
        return (Marker) mAmap.addOverlay(options);
    }
    @Override
    public Marker addMark(LatLng latLng, BitmapDescriptor bitmapDescriptor){
        MarkerOptions options = new MarkerOptions();
        // Same as the other two-argument form, except that this marker cannot be dragged.
        options.position(latLng).draggable(false).icon(bitmapDescriptor).anchor(0.5F, 0.5F);
        return (Marker) mAmap.addOverlay(options);
    }

    /**
     * x and y are the anchor as fractions of the icon's width and height; for example, 0.5 and 1.0
     * put the icon's bottom centre on the point.
     */
    public Marker addMark(LatLng latLng, BitmapDescriptor bitmapDescriptor,float x,float y){
        MarkerOptions options = new MarkerOptions();
        options.position(latLng).draggable(false).icon(bitmapDescriptor).anchor(x, y);
        return (Marker) mAmap.addOverlay(options);
    }
    public LatLng fromScreenLat(Point point){
        // Converts a screen pixel position to a map coordinate using the current projection.
        return  mAmap.getProjection().fromScreenLocation(point);
    }
}
