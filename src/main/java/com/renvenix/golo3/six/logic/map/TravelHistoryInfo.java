/*
 * Serializable record of one trip: start and end times as both numbers and strings, the trip
 * serial number, mileage, start_oil and oil_price, and the track as a list of GPS points. The
 * nested Gps type holds one raw point together with its own gps_model value. getConvertGpsList
 * turns that track into Baidu map LatLng points, sending each point through MapUtils.converTLatLng
 * with its own gps_model and dropping points that have a zero coordinate.
 */
package com.renvenix.golo3.six.logic.map;

import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.six.logic.map.utils.MapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TravelHistoryInfo implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize; Gps keeps its
     * own separate value.
     */
    private static final long serialVersionUID = -5177567136175556594L;
    public long stime_stamp;
    public long etime_stamp;
    public int trip_sn;
    public List<Gps> locus;
    public double mileage;
    public double start_oil;
    public double oil_price;
    public int last_timestamp;
    public String stime;
    public String etime;

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public long getStime_stamp() {
        return stime_stamp;
    }

    public void setStime_stamp(long stime_stamp) {
        this.stime_stamp = stime_stamp;
    }

    public long getEtime_stamp() {
        return etime_stamp;
    }

    public void setEtime_stamp(long etime_stamp) {
        this.etime_stamp = etime_stamp;
    }

    public int getTrip_sn() {
        return trip_sn;
    }

    public List<Gps> getLocus() {
        return locus;
    }

    public void setLocus(List<Gps> locus) {
        this.locus = locus;
    }

    public void setTrip_sn(int trip_sn) {
        this.trip_sn = trip_sn;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public int getLast_timestamp() {
        return last_timestamp;
    }

    public void setLast_timestamp(int last_timestamp) {
        this.last_timestamp = last_timestamp;
    }

    public double getStart_oil() {
        return start_oil;
    }

    public void setStart_oil(double start_oil) {
        this.start_oil = start_oil;
    }

    public double getOil_price() {
        return oil_price;
    }

    public void setOil_price(double oil_price) {
        this.oil_price = oil_price;
    }

    /**
     * Looks only at the track, so a trip with mileage and times but a null or empty locus still
     * counts as empty.
     */
    public boolean isEmpty() {
        return locus == null || locus.isEmpty();
    }

    public static class Gps implements Serializable {
        private static final long serialVersionUID = -2160122832738895269L;
        public double Latitude;
        public double Longitude;
        public int gps_model;

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            Longitude = longitude;
        }

        public int getGps_model() {
            return gps_model;
        }

        public void setGps_model(int gps_model) {
            this.gps_model = gps_model;
        }
    }

    /**
     * Returns null, not an empty list, when isEmpty is true, so callers must check for null; a
     * non-empty track whose points all have a zero coordinate gives an empty list instead.
     */
    public List<LatLng> getConvertGpsList() {
        List<LatLng> sList = null;
        if (!isEmpty()) {
            sList = new ArrayList<LatLng>();
            for (Gps sGps : locus) {
                // A point is dropped when either coordinate is exactly 0, so (31.2, 0.0) is
                // skipped as well as (0.0, 0.0); the remaining points keep their order.
                if (sGps.Longitude != 0 && sGps.Latitude != 0) {
                    LatLng sLatLng = new LatLng(sGps.Latitude, sGps.Longitude);
                    LatLng cLatLng = MapUtils.converTLatLng(sLatLng, sGps.getGps_model());
                    sList.add(cLatLng);
                }
            }
        }
        return sList;
    }

}
