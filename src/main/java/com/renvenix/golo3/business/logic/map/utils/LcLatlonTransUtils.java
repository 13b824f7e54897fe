/*
 * Converts latitude/longitude pairs between the BD-09, GCJ-02 and WGS-84 coordinate systems with
 * closed-form formulas. transLatlng picks a conversion by type code and hands the result to an
 * OnTransResult callback, tagged with the caller's result__ value; the public conversion methods
 * can also be called directly. The BD-09 conversions shift the point and correct it in polar form,
 * while gcj02towgs computes an offset from the transformLat and transformLon series and subtracts
 * it.
 */
package com.renvenix.golo3.business.logic.map.utils;

import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import com.renvenix.golo3.business.interfaces.map.model.LcLatlng;

/**
 * 经纬度转化工具
 *
 */
public class LcLatlonTransUtils {
    public static final int NO_TRANS = 0;   //不转换
    public static final int BD_WGS = 1;     //百度转GPS
    public static final int BD_GCJ02 = 2;   //百度转高德
    public static final int WGS_BD = 3;     //GPS转百度
    public static final int WGS_GCJ02 = 4;  //GPS转高德
    public static final int GCJ02_BD = 5;   //高德转百度
    public static final int GCJ02_WGS = 6;  //高德转GPS

    /**
     * Only NO_TRANS, BD_GCJ02, BD_WGS and GCJ02_BD produce a result; any other type falls to
     * default and the callback is never called. When it is called, it runs on the calling thread
     * before this method returns.
     */
    public static void transLatlng(int type, int result__, double lat, double lng, OnTransResult onTransResult) {
        switch (type) {
            case NO_TRANS:
                onTransResult.OnResult(result__, new LcLatlng(lat, lng));
                break;
            case BD_GCJ02:
                onTransResult.OnResult(result__, bd09togcj02(lat, lng));
                break;
            case BD_WGS:
                onTransResult.OnResult(result__, bd09towgc(lat, lng));
                break;
            case GCJ02_BD:
                onTransResult.OnResult(result__, gcj02toBd09(lat, lng));
                break;
            default:
                break;
        }
    }


    /**
     * result__ is passed back unchanged, so one listener can tell several requests apart.
     */
    public interface OnTransResult {
        void OnResult(int result, LcLatlng latlng);
    }

    private static double pi = 3.141592653589793;
    private static double x_pi = 52.35987755982988;

    /**
     * 百度转火星
     */
    public static LcLatlng bd09togcj02(double lat, double lng) {
        // Removes the fixed offsets, then converts to polar form so the small sine and cosine
        // corrections can be taken off the radius and angle before converting back.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LcLatlng(gg_lat, gg_lng);
    }

    /**
     * 百度转WGS
     */
    public static LcLatlng bd09towgc(double lat, double lng) {
        // The out-of-range check in gcj02towgs applies to the intermediate GCJ-02 point, not to
        // the BD-09 input.
        LcLatlng latlng = bd09togcj02(lat, lng);
        latlng = gcj02towgs(latlng.getLatitude(), latlng.getLongitude());
        return latlng;
    }

    /**
     * Constants
     */
    private static double semiMajorAxis = 6378245.0;
    private static double eccentricitySquared = 0.006693421622965943;

    public static LcLatlng gcj02towgs(double latitude, double longitude) {
        // Points outside the latitude/longitude box come back unchanged.
        if (out_of_china(latitude, longitude)) {
            return new LcLatlng(latitude, longitude);
        }
        // Both helpers take the longitude offset from 105 first and the latitude offset from 35
        // second, whatever their parameter names say. At latitude 35, longitude 105 both offsets
        // are 0, giving -100 and 300.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * pi;
        double magic = sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the series values into degrees, using the ellipsoid's meridian radius for latitude
        // and its prime-vertical radius times cos(latitude) for longitude.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * cos(radLat) * pi);
        double mgLat = latitude + dLat;
        double mgLon = longitude + dLon;
        // 2*latitude - mgLat equals latitude - dLat, so the computed offset is subtracted rather
        // than added.
        return new LcLatlng(2 * latitude - mgLat, 2 * longitude - mgLon);
    }

    /**
     * 高德转百度
     */
    public static LcLatlng gcj02toBd09(double llat, double llng) {
        // Mirror of bd09togcj02: the corrections are added in polar form and the offsets are added
        // back afterwards.
        double z = Math.sqrt(llng * llng + llat * llat) + 0.00002 * Math.sin(llat * x_pi);
        double theta = Math.atan2(llat, llng) + 0.000003 * Math.cos(llng * x_pi);
        double lat = z * Math.sin(theta) + 0.006;
        double lng = z * Math.cos(theta) + 0.0065;
        return new LcLatlng(lat, lng);
    }

    private static double transformLat(double lat, double lon) {
        double ret = -100.0 + 2.0 * lat + 3.0 * lon + 0.2 * lon * lon + 0.1 * lat * lon + 0.2 * sqrt(abs(lat));
        ret += (20.0 * sin(6.0 * lat * pi) + 20.0 * sin(2.0 * lat * pi)) * 2.0 / 3.0;
        ret += (20.0 * sin(lon * pi) + 40.0 * sin(lon / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * sin(lon / 12.0 * pi) + 320 * sin(lon * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double lat, double lon) {
        double ret = 300.0 + lat + 2.0 * lon + 0.1 * lat * lat + 0.1 * lat * lon + 0.1 * sqrt(abs(lat));
        ret += (20.0 * sin(6.0 * lat * pi) + 20.0 * sin(2.0 * lat * pi)) * 2.0 / 3.0;
        ret += (20.0 * sin(lat * pi) + 40.0 * sin(lat / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * sin(lat / 12.0 * pi) + 300.0 * sin(lat / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    private static boolean out_of_china(double lat, double lon) {
        // For example, (39.9, 116.4) is inside and returns false, while any longitude of 140 is
        // past 137.8347 and returns true.
        return (lon < 72.004 || lon > 137.8347) || ((lat < 0.8293 || lat > 55.8271) || false);
    }


}
