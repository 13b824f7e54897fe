/*
 * Holds driving statistics for a period: totals and averages, the longest-trip records with their
 * trip ids, bad-driving behaviour, visited cities and a map of per-bucket Item values. list is a
 * LinkedHashMap, so the buckets inserted by createDefault and createOilDefault keep their
 * insertion order when iterated. getRecordMap turns the longest-time and longest-distance values
 * into Record rows, and each Record formats its text value according to its flag.
 */
package com.renvenix.golo3.business.logic.trip;

import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TripStatisticsInfo implements Serializable {
    private static final long serialVersionUID = 5660126277190971157L;
    public double oil_avg;
    public double mileage_count;
    public double oil_count;
    public double speed_avg;
    public double co2_count;
    public int time_total;
    public int trip_count;
    public String rate;
    public int day_total;
    public int days;
    public double time_total_avg;
    public double oil_avg_time;
    public double op_count;
    public double op_avg;
    public double trip_count_avg;
    public double co2_avg;
    public double mileage_avg;
    public double max_trip_distance;
    public String max_trip_distance_trip_id;
    public double max_trip_altitude;
    public String max_trip_altitude_trip_id;
    public double min_oil_avg;
    public String min_oil_avg_trip_id;
    public double rpm_avg;

    public double max_speed_avg;
    public String max_speed_avg_trip_id;

    public int max_trip_time;
    public String max_trip_time_trip_id;
    public String city_total;

    public String getCity_total() {
        return city_total;
    }

    public void setCity_total(String city_total) {
        this.city_total = city_total;
    }

    public static class CityItem implements Serializable {
        private static final long serialVersionUID = -2130617317802367562L;
        public String city;
        public int count;
        public double lat;
        public double lon;
    }

    @JsonAdapter(JsonTools.EmptyStringAsNullTypeAdapter.class)
    public TripStatisticsInfo.Behavior bad_data;
    public List<CityItem> foot_citys = new ArrayList<>();
    /**
     * Maps a bucket key to its values; keys come back in the order they were added.
     */
    public Map<String, Item> list = new LinkedHashMap<>();

    public static class Item implements Serializable {

        public double op_count;
        public int rpm_avg;
        public String date;
        public double mileage_count;
        public int time_total;
        public double co2_count;
        public List<CityItem> fot_citys = new ArrayList<>();
        public double oil_avg;
        public int day_total;
        public double oil_count;
        public double oil_avg_time;

        private static final long serialVersionUID = -6088564475094965373L;
    }

    public static class Behavior implements Serializable {
        public int bad_total;
        public int title_id;
        public int tag_id;
        public double bad_avg;
        public List<BehaviorItem> bad_driving_arr = new ArrayList<>();

        private static final long serialVersionUID = -6518779190275850513L;

        /**
         * Converts the 1-based title_id to a 0-based index, clamped at 0: 3 gives 2, while 0 or a
         * negative value gives 0.
         */
        public int showTitleId() {
            if (title_id - 1 < 0) {
                return 0;
            }
            return title_id - 1;
        }

        /**
         * Same 1-based to 0-based conversion, applied to tag_id.
         */
        public int showTagId() {
            if (tag_id - 1 < 0) {
                return 0;
            }
            return tag_id - 1;
        }
    }

    public static class BehaviorItem implements Serializable{
        public String alarm_id;
        public String name;
        public String desc;
        public int count;

        private static final long serialVersionUID = 3062411431105036366L;
    }

    /**
     * One highlight value; data is kept as text, and flag picks how getHandlerData and
     * getHandlerData1 format it.
     */
    public static class Record implements Serializable {
        private static final long serialVersionUID = -5793078541093207763L;
        public String data;
        public String trip_id;
        public String name;
        public String flag;
        public String unit;

        public Record(String flag, String trip_id, String data, String name, String unit) {
            this.flag = flag;
            this.trip_id = trip_id;
            this.data = data;
            this.name = name;
            this.unit = unit;
        }

        public String getHandlerData() {
            // The exact flag max_time parses data as a long for DateUtil.getRemainHMS; flags
            // ending in distance parse a double and pass it to roundSaveInt; anything else goes to
            // formatOneDecimal as a string.
            if (flag.equals("max_time")) {
                return DateUtil.getRemainHMS(Long.parseLong(data));
            } else if(flag.endsWith("distance")){
                return "" + StringUtils.roundSaveInt(Double.parseDouble(data));
            } else {
                return "" + StringUtils.formatOneDecimal(data);
            }
        }

        public String getHandlerData1() {
            // Matches max_time with contains rather than equals, and treats data as seconds:
            // integer division by 60 gives minutes, e.g. 5430 gives 90, which getHM4Minutes
            // formats. data must be an integer string here, which getRecordMap supplies from the
            // int max_trip_time.
            if (flag.contains("max_time")) {
                return DateUtil.getHM4Minutes(Integer.parseInt(data) / 60);
            } else if (flag.endsWith("distance")) {
                return "" + StringUtils.roundSaveInt(Double.parseDouble(data));
            } else {
                return "" + StringUtils.formatOneDecimal(data);
            }
        }
    }

    /**
     * Returns two records in this order, longest drive time then longest distance; max_distance
     * ends with distance, so both handlers round it to an integer.
     */
    public List<Record> getRecordMap(int type) {
        List<Record> list = new ArrayList<>();
        list.add(new Record("max_time", max_trip_time_trip_id, "" + max_trip_time, "最长行驶时长", ""));
        list.add(new Record("max_distance", max_trip_distance_trip_id, "" + max_trip_distance, "最长行驶距离", "km"));
        return list;
    }

    /**
     * Builds an info with empty Item buckets: flag 1 gives seven weekday keys, 2 one key per day
     * of the month, 3 keys 1 to 12, 4 one key per year; any other flag leaves list empty.
     */
    public static TripStatisticsInfo createDefault(int flag) {
        TripStatisticsInfo info = new TripStatisticsInfo();
        int mt = flag;
        if (mt == 1) {
            String[] weeks = new String[]{"一","二","三","四","五","六","日"};
            for (String week : weeks) {
                Item item = new Item();
                info.list.put(week, item);
            }
        } else if (mt == 2) {
            // The day count comes from DateUtil.getDays4Month for the month string returned by
            // DateUtil.getString4Date with pattern yyyy-MM, giving keys 1 up to that count.
            int days4Month = DateUtil.getDays4Month(DateUtil.getString4Date("yyyy-MM"), "yyyy-MM");
            for (int i = 0; i < days4Month; i++) {
                Item item = new Item();
                info.list.put(i + 1 + "", item);
            }
        } else if (mt == 3) {
            for (int i = 0; i < 12; i++) {
                Item item = new Item();
                info.list.put(i + 1 + "" , item);
            }
        } else if (mt == 4) {
            // Years run inclusive from the year of the current car's created time (seconds, hence
            // * 1000L) to DateUtil.getYear(); the same year gives one key, and a later start gives
            // none.
            int s = Integer.parseInt(DateUtil.getString4Date(VehicleLogic.getInstance().getCurrentCarCord().getCreated() * 1000L, "yyyy"));
            int e = Integer.parseInt(DateUtil.getYear());
            for (int i = s; i <= e; i++) {
                Item item = new Item();
                info.list.put(i + "", item);
            }
        }
        return info;
    }

    public static TripStatisticsInfo createOilDefault() {
        TripStatisticsInfo info = new TripStatisticsInfo();
        // Five buckets keyed 1 to 5, with mileage_count 0, 6, 12, 18 and 24.
        for (int i = 0; i < 5; i++) {
            Item item = new Item();
            item.mileage_count = i * 6;
            info.list.put(i + 1 + "", item);
        }
        return info;
    }
}
