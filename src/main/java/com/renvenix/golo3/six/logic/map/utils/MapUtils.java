/*
 * Static helpers for map coordinates: turning LcLatlng lists into Baidu LatLng lists, converting
 * GPS-sourced points to Baidu coordinates through one shared CoordinateConverter, and measuring
 * the great-circle distance in metres between two points with the haversine formula.
 */
package com.renvenix.golo3.six.logic.map.utils;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.renvenix.golo3.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.interfaces.map.model.RecordPlayGps;

import java.util.ArrayList;
import java.util.List;

import static java.lang.Math.PI;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.round;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class MapUtils {
    /**
     * Equatorial radius in metres, so distances come out in metres.
     */
    private static final double EARTH_RADIUS = 6378137;
    /**
     * One instance reused by every converTLatLng call, which sets its source type and coordinate
     * each time before converting.
     */
    static CoordinateConverter converter = new CoordinateConverter();

    public static ArrayList<LatLng> converLat(List<LcLatlng> lcLatlngs) {
        ArrayList<LatLng> list = new ArrayList<>();
        for (LcLatlng latlng : lcLatlngs) {
            // A failing point is logged and skipped, so the result can be shorter than the input.
            try {
                list.add(new LatLng(latlng.getLatitude(), latlng.getLongitude()));
            } catch (Exception e) {
                Log.v("xlc", "转换经纬度失败");
            }
        }
        return list;
    }

    public static LcLatlng getGps(RecordPlayGps gps) {

        LatLng latLng;
        // The result is written back into the record's own point object, which is returned, so the
        // record is changed in place.
        if (gps.getGps_model() != 2) {
            latLng = converTLatLng(new LatLng(gps.getLat(), gps.getLon()), gps.getGps_model());
        } else {
            latLng = new LatLng(gps.getLat(), gps.getLon());
        }
        gps.getPoint().setLatitude(latLng.latitude);
        gps.getPoint().setLongitude(latLng.longitude);
        return gps.getPoint();
    }

    /**
     * Same as converLat but with no per-point error handling, so one failing point aborts the
     * whole call.
     */
    public static ArrayList<LatLng> getGps(List<LcLatlng> lcLatlngs) {
        ArrayList<LatLng> list = new ArrayList<>();
        for (LcLatlng latlng : lcLatlngs) {

            list.add(new LatLng(latlng.getLatitude(), latlng.getLongitude()));
        }
        return list;
    }


    public static LatLng converTLatLng(LatLng sourceLatLng, int model) {

        if (model == 2) {//百度地图，不需要转换
            return sourceLatLng;
        }

        // Every model other than 2 is treated as GPS coordinates.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();

        return desLatLng;

    }

    /**
     * 计算两点距离
     *
     * @param lat1
     * @param lat2
     * @return
     */
    public static double distanceOfTwoPoints(LatLng lat1, LatLng lat2) {
        return distanceOfTwoPoints(lat1.latitude, lat1.longitude, lat2.latitude, lat2.longitude);
    }

    /**
     * 计算两点距离
     *
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return
     */
    public static double distanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine: for two points one degree of latitude apart on one meridian, a is about
        // 0.017453 rad, s equals a, and times the radius gives about 111319.49 m.
        double s = 2 * asin(sqrt(pow(sin(a / 2), 2) + cos(radLat1) * cos(radLat2) * pow(sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places; 111319.490793 becomes 111319.4908.
        s = round(s * 10000) / 10000.0;
        return s;
    }

    public static double getLat(double v) {
        // Inverse of rad, from radians to degrees; PI gives 180.
        return v * 180 / PI;
    }

    public static double rad(double d) {
        return d * PI / 180.0;
    }

}
