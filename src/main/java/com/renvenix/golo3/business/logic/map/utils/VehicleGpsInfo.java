/*
 * Holds one device position report as a serializable bean whose fields are stored exactly as set.
 * Conversion to a map point happens only on request: getConvertLatlng hands the raw coordinates
 * and gps_model to MapUtils.converTLatLng, so callers that need a displayable point must go
 * through that method and not the raw getters.
 */
package com.renvenix.golo3.business.logic.map.utils;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * Position report from a device; lat and lon are raw until converted using gps_model.
 */
public class VehicleGpsInfo implements Serializable {
    /**
     * Fixed so that serialized instances still deserialize after the class is recompiled.
     */
    private static final long serialVersionUID = -5177567136175556594L;

    private double lon;//经度
    private double lat;//纬度
    /**
     * This class never interprets this value; it is only passed through to MapUtils.converTLatLng.
     */
    private int gps_model;
    private int direction;
    private long gps_time;
    private double speed;

    private String create_time;
    private String device_uid;
    private int status;

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getGps_model() {
        return gps_model;
    }

    public void setGps_model(int gps_model) {
        this.gps_model = gps_model;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getGps_time() {
        return gps_time;
    }

    public void setGps_time(long gps_time) {
        this.gps_time = gps_time;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDevice_uid() {
        return device_uid;
    }

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Null when either coordinate is exactly 0. Otherwise the point is converted like
     * MapUtils.converTLatLng, and gps_model 2 is returned unchanged.
     */
    public LatLng getConvertLatlng() {
        // The exact != 0 test on doubles treats a real point on the equator or prime meridian as
        // missing: lat 0.0 with lon 116.4 returns null.
        if (lat != 0 && lon != 0) {
            // A new LatLng is built on each call with latitude first, as LatLng's constructor
            // expects; the stored fields stay raw.
            return MapUtils.converTLatLng(new LatLng(lat, lon), gps_model);
        }
        return null;
    }

    @Override
    public String toString() {
        // Only the two String fields are quoted, and a null one prints as 'null' inside the
        // quotes.
        return "VehicleGpsInfo{" +
                "lon=" + lon +
                ", lat=" + lat +
                ", gps_model=" + gps_model +
                ", direction=" + direction +
                ", gps_time=" + gps_time +
                ", speed=" + speed +
                ", create_time='" + create_time + '\'' +
                ", device_uid='" + device_uid + '\'' +
                ", status=" + status +
                '}';
    }
}
