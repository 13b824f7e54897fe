/*
 * Static helpers for the Baidu map SDK. They copy LcLatlng points into the SDK's LatLng, convert
 * device GPS coordinates into Baidu coordinates, measure great-circle distance, start reverse
 * geocoding and apply a custom map style. Coordinate conversion goes through one shared
 * CoordinateConverter: each call sets its source and input and then converts, so every caller uses
 * the same instance.
 */
package com.renvenix.golo3.business.logic.map.utils;

import android.util.Log;

import com.baidu.mapapi.map.CustomMapStyleCallBack;
import com.baidu.mapapi.map.MapCustomStyleOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.business.interfaces.map.model.RecordPlayGps;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具类
 */

public class MapUtils {
    /**
     * Sphere radius in metres used by distanceOfTwoPoints.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    static CoordinateConverter converter = new CoordinateConverter();

    public static ArrayList<LatLng> converLat(List<LcLatlng> numbers) {
        ArrayList<LatLng> list = new ArrayList<>();
        // A point that throws is logged and skipped, so the result can be shorter than the input.
        for (LcLatlng itemL : numbers) {
            try {
                list.add(new LatLng(itemL.getLatitude(), itemL.getLongitude()));
            } catch (Exception e) {
                Log.v("xlc", "转换经纬度失败");
            }
        }
        return list;
    }

    public static LcLatlng getGps(RecordPlayGps numbers) {
        LatLng laLng;
        // gps_model 2 marks a point already in map coordinates; any other value is converted as
        // GPS.
        if (numbers.getGps_model() != 2) {
            laLng = converTLatLng(new LatLng(numbers.getLat(), numbers.getLon()), numbers.getGps_model());
        } else {
            laLng = new LatLng(numbers.getLat(), numbers.getLon());
        }
        // The record's own point object is updated in place and returned, so anyone holding it
        // sees the new values.
        numbers.getPoint().setLatitude(laLng.latitude);
        numbers.getPoint().setLongitude(laLng.longitude);
        return numbers.getPoint();
    }

    public static ArrayList<LatLng> getGps(List<LcLatlng> numbers) {
        ArrayList<LatLng> list = new ArrayList<>();
        for (LcLatlng itemL : numbers) {
            // There is no try here, so an exception from any point ends the whole conversion.
            list.add(new LatLng(itemL.getLatitude(), itemL.getLongitude()));
        }
        return list;
    }

    public static LatLng converTLatLng(LatLng il, int gps_model) {
        if (gps_model == 2) {
            return il;
        }
        // The source type is set on the shared converter before the coordinate, and then the point
        // is converted to Baidu coordinates.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(il);
        return converter.convert();
    }

    public static double distanceOfTwoPoints(LatLng p1, LatLng p2) {
        return distanceOfTwoPoints(p1.latitude, p1.longitude, p2.latitude, p2.longitude);
    }

    /**
     * 经纬度转化成中文地址
     */
    public static boolean reverseLatLng(OnGetGeoCoderResultListener listner, String lat, String lng, int gpsMode) {
        // Empty text returns false without a request; text that is not a number throws
        // NumberFormatException from parseDouble.
        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lng)) {
            return false;
        }
        LatLng laLng = converTLatLng(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), gpsMode);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(laLng);
        // A new GeoCoder is made per call; the address arrives later through listner, and this
        // method returns whatever reverseGeoCode returns.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(listner);
        return geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    public static double distanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine formula. With both points on the equator at longitudes 0 and 1, a is 0 and b
        // is 0.0174533 rad, so s becomes b; times 6378137 that gives about 111319.49 metres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places of a metre.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    public static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    public static double getLat(double d) {
        // Inverse of rad: converts radians back to degrees.
        return (d * 180) / Math.PI;
    }

    /**
     * 设置地图样式
     */
    public static void setBaiduMapStyle(TextureMapView mBaiduMapView) {
        MapCustomStyleOptions customStyleOptions = new MapCustomStyleOptions();
        // The style id and the local asset file are set together; the style file is read from the
        // app's assets.
        customStyleOptions.customStyleId("c9d643ba917972decc28ec80616d968e");
        customStyleOptions.localCustomStylePath("file:///android_asset/sc_sty_c9d643ba917972decc28ec80616d968e.sty");
        // Every callback only logs and returns false.
        mBaiduMapView.setMapCustomStyle(customStyleOptions, new CustomMapStyleCallBack() {
            @Override
            public boolean onPreLoadLastCustomMapStyle(String s) {
                L.i("MapUtils", "onPreLoadLastCustomMapStyle", s);
                return false;
            }

            @Override
            public boolean onCustomMapStyleLoadSuccess(boolean b, String s) {
                L.i("MapUtils", "onCustomMapStyleLoadSuccess", b + " " + s);
                return false;
            }

            @Override
            public boolean onCustomMapStyleLoadFailed(int i, String s, String s1) {
                L.i("MapUtils", "onCustomMapStyleLoadFailed", i + " " + s + " " + s1);
                return false;
            }
        });


        // Custom styling is switched on after the options are set.
        mBaiduMapView.setMapCustomStyleEnable(true);
    }
}
