/*
 * Holds trip statistics for a period: the record-holder trips as ids and string values, totals,
 * and one Item per chart bucket in a LinkedHashMap. createDefault builds an empty instance whose
 * map holds one zeroed Item per bucket, for a week, the current month, a year, or every year since
 * the current car was created. getRecordMap turns the longest-time and longest-distance values
 * into Record objects. Record then formats its value string for display according to its flag.
 */
package com.renvenix.golo3.six.logic.trip;

import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TripStatisticsInfo implements Serializable {

    private String max_trip_time_trip_id;//最长行驶时间那一段的trip_id
    /**
     * The record values default to "0" so that Record parsing has a number to read when they are
     * never set.
     */
    private String max_trip_time = "0";//最长行驶时间(秒)
    private String max_trip_distance_trip_id;//最长行驶距离那一段的trip_id
    private String max_trip_distance = "0";//最长行驶距离(千米)
    private String min_oil_avg_trip_id;//最省油的一段的 trip_id
    private String min_oil_avg = "0";//最省油的一段的 平均油耗
    private String max_speed_avg_trip_id;//最快速那一段的 trip_id
    private String max_speed_avg = "0";//最快速 速度平均
    private String max_trip_altitude_trip_id;//最高站那一段的 trip_id
    private String max_trip_altitude = "0";//最高站  当中最高的一站的 海拔高度
    private int time_total;//总行驶时间
    private double oil_count;//总消耗油量
    private double mileage_count;//总历程
    private double oil_avg;//总平均油耗
    private double speed_avg;//总平均速度
    private int trip_count;//旅程总数
    private double op_count;//总花费
    private double co2_count;//总CO2排放
    private static final long serialVersionUID = 5660126277190971157L;

    public String getMax_trip_time() {
        return max_trip_time;
    }

    public void setMax_trip_time(String max_trip_time) {
        this.max_trip_time = max_trip_time;
    }

    public String getMax_trip_time_trip_id() {
        return max_trip_time_trip_id;
    }

    public void setMax_trip_time_trip_id(String max_trip_time_trip_id) {
        this.max_trip_time_trip_id = max_trip_time_trip_id;
    }

    public String getMax_trip_distance() {
        return max_trip_distance;
    }

    public void setMax_trip_distance(String max_trip_distance) {
        this.max_trip_distance = max_trip_distance;
    }

    public String getMax_trip_distance_trip_id() {
        return max_trip_distance_trip_id;
    }

    public void setMax_trip_distance_trip_id(String max_trip_distance_trip_id) {
        this.max_trip_distance_trip_id = max_trip_distance_trip_id;
    }

    public String getMin_oil_avg() {
        return min_oil_avg;
    }

    public void setMin_oil_avg(String min_oil_avg) {
        this.min_oil_avg = min_oil_avg;
    }

    public String getMin_oil_avg_trip_id() {
        return min_oil_avg_trip_id;
    }

    public void setMin_oil_avg_trip_id(String min_oil_avg_trip_id) {
        this.min_oil_avg_trip_id = min_oil_avg_trip_id;
    }

    public String getMax_speed_avg() {
        return max_speed_avg;
    }

    public void setMax_speed_avg(String max_speed_avg) {
        this.max_speed_avg = max_speed_avg;
    }

    public String getMax_speed_avg_trip_id() {
        return max_speed_avg_trip_id;
    }

    public void setMax_speed_avg_trip_id(String max_speed_avg_trip_id) {
        this.max_speed_avg_trip_id = max_speed_avg_trip_id;
    }

    public String getMax_trip_altitude() {
        return max_trip_altitude;
    }

    public void setMax_trip_altitude(String max_trip_altitude) {
        this.max_trip_altitude = max_trip_altitude;
    }

    public String getMax_trip_altitude_trip_id() {
        return max_trip_altitude_trip_id;
    }

    public void setMax_trip_altitude_trip_id(String max_trip_altitude_trip_id) {
        this.max_trip_altitude_trip_id = max_trip_altitude_trip_id;
    }

    public int getTime_total() {
        return time_total;
    }

    public void setTime_total(int time_total) {
        this.time_total = time_total;
    }

    public double getOil_count() {
        return oil_count;
    }

    public void setOil_count(double oil_count) {
        this.oil_count = oil_count;
    }

    public double getMileage_count() {
        return mileage_count;
    }

    public void setMileage_count(double mileage_count) {
        this.mileage_count = mileage_count;
    }

    public double getOil_avg() {
        return oil_avg;
    }

    public void setOil_avg(double oil_avg) {
        this.oil_avg = oil_avg;
    }

    public double getSpeed_avg() {
        return speed_avg;
    }

    public void setSpeed_avg(double speed_avg) {
        this.speed_avg = speed_avg;
    }

    public int getTrip_count() {
        return trip_count;
    }

    public void setTrip_count(int trip_count) {
        this.trip_count = trip_count;
    }

    public LinkedHashMap<String, Item> getList() {
        return list;
    }

    public void setList(LinkedHashMap<String, Item> list) {
        this.list = list;
    }

    /**
     * LinkedHashMap keeps insertion order, so buckets come back in the order createDefault adds
     * them.
     */
    private LinkedHashMap<String, Item> list = new LinkedHashMap<>();
    /**
     * 创建默认的统计信息
     * @param flag 1:按周 2:按月 3:按年 4:从车辆创建年份至今
     */
    public static TripStatisticsInfo createDefault(int flag){
        // Any flag other than 1 to 4 gives an instance with an empty map; every Item starts with
        // zero values and a null date.
        TripStatisticsInfo statisticsInfo = new TripStatisticsInfo();
        if(flag  == 1) {
            String key[] = new String[]{"一", "二", "三", "四", "五", "六", "日"};
            for (String s : key) {
                statisticsInfo.getList().put(s, new Item());
            }
        }
        else if(flag ==2){
            // Uses today's month, not a chosen one, e.g. a 30-day month gives the keys "1" to
            // "30".
            int monthMaxDay = DateUtil.getDays4Month(DateUtil.getString4Date("yyyy-MM"),"yyyy-MM");
            for(int day = 0;day < monthMaxDay;day ++){
                statisticsInfo.getList().put((day + 1) + "",new Item());
            }
        }
        else if(flag == 3){
            for(int month =0;month < 12;month ++){
                statisticsInfo.getList().put((month + 1) + "",new Item());
            }
        }
        else if(flag ==4){
            // Car creation time is in epoch seconds, hence * 1000L; the range includes both ends,
            // so a car created two years before the current year gives three keys.
            String createYear = DateUtil.getString4Date(VehicleLogic.getInstance().getCurrentCarCord().getCreated() * 1000L,"yyyy");
            String currentYear = DateUtil.getYear();
            int year = Integer.parseInt(createYear);
            int endYear = Integer.parseInt(currentYear);
            for(;year <= endYear;year ++){
                statisticsInfo.getList().put(""+year,new Item());
            }
        }
        return statisticsInfo;
    }

    public double getOp_count() {
        return op_count;
    }

    public void setOp_count(double op_count) {
        this.op_count = op_count;
    }

    public double getCo2_count() {
        return co2_count;
    }

    public void setCo2_count(double co2_count) {
        this.co2_count = co2_count;
    }

    /**
     * One chart bucket; its fields are public as well as having accessors.
     */
    public static class Item implements Serializable{
        private static final long serialVersionUID = -6088564475094965373L;
        public String date;
        public double mileage_count;
        public double oil_count;
        public double oil_avg;
        public int time_total;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getMileage_count() {
            return mileage_count;
        }

        public void setMileage_count(double mileage_count) {
            this.mileage_count = mileage_count;
        }

        public double getOil_count() {
            return oil_count;
        }

        public void setOil_count(double oil_count) {
            this.oil_count = oil_count;
        }

        public double getOil_avg() {
            return oil_avg;
        }

        public void setOil_avg(double oil_avg) {
            this.oil_avg = oil_avg;
        }

        public int getTime_total() {
            return time_total;
        }

        public void setTime_total(int time_total) {
            this.time_total = time_total;
        }
    }
    /**
     * Builds the longest-time record and then the longest-distance record, in that order, from the
     * current field values.
     */
    public List<TripStatisticsInfo.Record> getRecordMap(int type) {
        List<Record> mList = new ArrayList<>();
        mList.add(new Record("max_time", max_trip_time_trip_id, max_trip_time, "最长行驶时长", ""));
        mList.add(new Record("max_distance", max_trip_distance_trip_id, max_trip_distance, "最长行驶距离", "km"));
        return mList;
    }

    public static class Record  implements Serializable{
        private static final long serialVersionUID = -5793078541093207763L;
        public String trip_id;
        public String data;
        public String name;
        public String unit;
        public String flag;

        /**
         * flag must be non-null. "max_time" data must be whole seconds, because Long.parseLong
         * rejects "12.5"; flags ending in "distance" are rounded by roundSaveInt; anything else
         * goes through formatOneDecimal.
         */
        public String getHandlerData() {
            if(flag.equals("max_time")) {
                return DateUtil.getRemainHMS(Long.parseLong(data));
            }
            else if(flag.endsWith("distance")){
                return "" + StringUtils.roundSaveInt(Double.parseDouble(data));
            }
            return "" + StringUtils.formatOneDecimal(data);
        }

        public String getHandlerData1() {
            if(flag.contains("max_time")) {
                // Seconds become whole minutes by integer division, e.g. "3725" gives 62 minutes
                // and drops 5 seconds; this branch matches any flag containing "max_time", while
                // getHandlerData needs an exact match.
                return DateUtil.getHM4Minutes(Integer.parseInt(data)/60);
            }
            else if(flag.endsWith("distance")){
                return "" + StringUtils.roundSaveInt(Double.parseDouble(data));
            }
            return "" + StringUtils.formatOneDecimal(data);
        }

        /**
         * flag comes first here, before trip_id, which is the order getRecordMap passes them in.
         */
        public Record(String flag, String trip_id, String data, String name, String unit) {
            this.trip_id = trip_id;
            this.data = data;
            this.name = name;
            this.unit = unit;
            this.flag = flag;
        }
    }
}
