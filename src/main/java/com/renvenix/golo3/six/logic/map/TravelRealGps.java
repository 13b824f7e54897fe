/*
 * Holds one real-time vehicle reading: a list of id/value data-stream entries and one GPS fix, all
 * serializable so the object can be passed or stored as a unit. The trip number, mileage and speed
 * getters each scan the ds list for one fixed id string and parse that entry's text value. They
 * fall back to 0 when the list is null or empty, when no entry matches, or when parsing throws.
 * getLatLng builds a map point from the GpsObj, and getConvertLatlng passes that point through
 * MapUtils.converTLatLng with the fix's gps_model so it can be drawn on the Baidu map.
 */
package com.renvenix.golo3.six.logic.map;

import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.six.logic.map.utils.MapUtils;

import java.io.Serializable;
import java.util.List;

public class TravelRealGps implements Serializable {

    /**
     * Kept fixed so serialized forms stay readable after compatible class changes; changing it
     * makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -1057342934306872565L;

    /**
     * Each lookup below returns on the first entry whose id matches, so later entries with the
     * same id are ignored.
     */
    public List<DsObj> ds;
    /**
     * May be null, in which case getLatLng and getConvertLatlng return null.
     */
    public GpsObj gps;

    public List<DsObj> getDs() {
        return ds;
    }

    public void setDs(List<DsObj> ds) {
        this.ds = ds;
    }

    public GpsObj getGps() {
        return gps;
    }

    public void setGps(GpsObj gps) {
        this.gps = gps;
    }

    /**
     * Shared guard for the three lookups: null and empty lists are treated alike, so callers get 0
     * instead of a NullPointerException.
     */
    private boolean isEmpty() {
        return ds == null || ds.isEmpty();
    }

    /**
     * 行程sn
     *
     * @return
     */
    public int getTripSn() {
        // Unlike getMile and getSpeed, is_support is not checked here, so the value of an entry
        // marked 0 is still parsed.
        if (isEmpty()) return 0;
        // The try covers the whole loop: a null element, or a matching value that is null or not
        // an integer (such as "12.5"), throws and ends in the return of 0 below.
        try {
            for (DsObj dsObj : ds) {
                if ("0000051B".equals(dsObj.getId())) {
                    return Integer.parseInt(dsObj.getValue());
                }
            }
        } catch (Exception e) {
        }
        // The same 0 comes back for a missing list, no matching id and an unparseable value, so
        // callers cannot tell these cases apart.
        return 0;
    }

    /**
     * 里程
     *
     * @return
     */
    public double getMile() {
        if (isEmpty()) return 0;
        try {
            for (DsObj dsObj : ds) {
                if ("0000051A".equals(dsObj.getId())) {
                    // An is_support of 0 gives -1, which separates an unsupported reading from a
                    // missing one (0); any other is_support value, not only 1, goes on to parsing.
                    if (dsObj.is_support == 0) {
                        return -1;
                    }

                    // Parsed as double, so "123.4" keeps its fraction; a null value throws and the
                    // method returns 0.
                    return Double.parseDouble(dsObj.getValue());
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 速度
     *
     * @return
     */
    public int getSpeed() {
        if (isEmpty()) return 0;
        try {
            for (DsObj dsObj : ds) {
                if ("0000030B".equals(dsObj.getId())) {
                    // Same -1 rule as getMile for an is_support of 0.
                    if (dsObj.is_support == 0) {
                        return -1;
                    }
                    // Parsed as int, so a decimal text such as "60.5" throws and the method
                    // returns 0, not 60.
                    return Integer.parseInt(dsObj.getValue());
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public LatLng getLatLng() {
        if (gps == null) {
            return null;
        }

        // A zero in either coordinate counts as no fix, so a point exactly on the equator or the
        // prime meridian is also dropped.
        if (gps.getLat() == 0 || gps.getLon() == 0) {
            return null;
        }

        return new LatLng(gps.getLat(), gps.getLon());
    }

    public LatLng getConvertLatlng() {
        LatLng latLng = getLatLng();
        if (latLng != null) {
            // gps is non-null here because getLatLng only returns a point when gps is set; its
            // gps_model decides whether the point is converted or returned unchanged (model 2).
            return MapUtils.converTLatLng(latLng, gps.getGps_model());
        }
        return null;
    }

    /**
     * One data-stream entry: id selects the quantity, value carries it as text, and is_support is
     * read by getMile and getSpeed, where 0 means unsupported.
     */
    public static class DsObj implements Serializable {
        private static final long serialVersionUID = -4087996503814945744L;

        /**
         * Time strings kept as received; none of the outer class's lookups read them.
         */
        public String DeviceTimeZone, GPSTime, GPSTimeInDefaultTimeZone;
        public String id;
        public String name;
        public String value;
        public String unit_name;
        public int is_support;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getGPSTimeInDefaultTimeZone() {
            return GPSTimeInDefaultTimeZone;
        }

        public void setGPSTimeInDefaultTimeZone(String gPSTimeInDefaultTimeZone) {
            GPSTimeInDefaultTimeZone = gPSTimeInDefaultTimeZone;
        }

        public String getGPSTime() {
            return GPSTime;
        }

        public void setGPSTime(String gPSTime) {
            GPSTime = gPSTime;
        }

        public String getDeviceTimeZone() {
            return DeviceTimeZone;
        }

        public void setDeviceTimeZone(String deviceTimeZone) {
            DeviceTimeZone = deviceTimeZone;
        }

        public int getIs_support() {
            return is_support;
        }

        public void setIs_support(int is_support) {
            this.is_support = is_support;
        }
    }

    /**
     * Position fix plus trip and driving counters as delivered; the outer class reads only lat,
     * lon and gps_model.
     */
    public static class GpsObj implements Serializable {
        private static final long serialVersionUID = -908684112139311077L;

        /**
         * getLatLng treats 0 in lon or lat as a missing fix.
         */
        public double lon;
        public double lat;
        /**
         * Passed to MapUtils.converTLatLng, where 2 keeps the coordinates unchanged and any other
         * value has them converted from GPS coordinates.
         */
        public int gps_model;
        public int direction;
        public String gps_time;
        public int gps_time_stamp;
        public double gps_speed;

        public String data_speed;
        public String rpm;
        public String temperature;

        public int trip_sn;
        public double idle_rate;
        public int sudden_count;
        public int speeding_count;
        public int status;

        public int sys_time_stamp;
        public int delay_time;
        public int delay_time_stamp;

        public int signal_count;
        public int signal_strength;

        public int sudden_up_count;
        public int sudden_down_count;
        public int sudden_turn_count;

        public int is_missing;

        public String score;
        public String height;

        public String sys_time;


        public int getSignal_count() {
            return signal_count;
        }

        public void setSignal_count(int signal_count) {
            this.signal_count = signal_count;
        }

        public int getSignal_strength() {
            return signal_strength;
        }

        public void setSignal_strength(int signal_strength) {
            this.signal_strength = signal_strength;
        }

        public int getSudden_up_count() {
            return sudden_up_count;
        }

        public void setSudden_up_count(int sudden_up_count) {
            this.sudden_up_count = sudden_up_count;
        }

        public int getSudden_down_count() {
            return sudden_down_count;
        }

        public void setSudden_down_count(int sudden_down_count) {
            this.sudden_down_count = sudden_down_count;
        }

        public int getSudden_turn_count() {
            return sudden_turn_count;
        }

        public void setSudden_turn_count(int sudden_turn_count) {
            this.sudden_turn_count = sudden_turn_count;
        }

        public int getIs_missing() {
            return is_missing;
        }

        public void setIs_missing(int is_missing) {
            this.is_missing = is_missing;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public String getGps_time() {
            return gps_time;
        }

        public void setGps_time(String gps_time) {
            this.gps_time = gps_time;
        }

        public int getGps_time_stamp() {
            return gps_time_stamp;
        }

        public void setGps_time_stamp(int gps_time_stamp) {
            this.gps_time_stamp = gps_time_stamp;
        }

        public double getGps_speed() {
            return gps_speed;
        }

        public void setGps_speed(double gps_speed) {
            this.gps_speed = gps_speed;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getGps_model() {
            return gps_model;
        }

        public void setGps_model(int gps_model) {
            this.gps_model = gps_model;
        }

        public int getTrip_sn() {
            return trip_sn;
        }

        public void setTrip_sn(int trip_sn) {
            this.trip_sn = trip_sn;
        }

        public String getData_speed() {
            return data_speed;
        }

        public void setData_speed(String data_speed) {
            this.data_speed = data_speed;
        }

        public String getRpm() {
            return rpm;
        }

        public void setRpm(String rpm) {
            this.rpm = rpm;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public double getIdle_rate() {
            return idle_rate;
        }

        public void setIdle_rate(double idle_rate) {
            this.idle_rate = idle_rate;
        }

        public int getSudden_count() {
            return sudden_count;
        }

        public void setSudden_count(int sudden_count) {
            this.sudden_count = sudden_count;
        }

        public int getSpeeding_count() {
            return speeding_count;
        }

        public void setSpeeding_count(int speeding_count) {
            this.speeding_count = speeding_count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSys_time() {
            return sys_time;
        }

        public void setSys_time(String sys_time) {
            this.sys_time = sys_time;
        }

        public int getSys_time_stamp() {
            return sys_time_stamp;
        }

        public void setSys_time_stamp(int sys_time_stamp) {
            this.sys_time_stamp = sys_time_stamp;
        }

        public int getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(int delay_time) {
            this.delay_time = delay_time;
        }

        public int getDelay_time_stamp() {
            return delay_time_stamp;
        }

        public void setDelay_time_stamp(int delay_time_stamp) {
            this.delay_time_stamp = delay_time_stamp;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
