/*
 * Holds one day of trip records: daily totals plus a list of per-trip DetailBean entries, each
 * with its own display helpers. Day objects sort newest date first and trips sort newest end time
 * first. append merges another object for the same date into this one by adding the totals and
 * joining the trip lists. removeTrip drops one trip by its UID. The trips hold small CoorBean
 * objects for their start and stop coordinates. All time values are epoch seconds and are
 * multiplied by 1000 before they are formatted.
 */
package com.renvenix.golo3.six.logic.trip;

import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class TripDayRecordInfo implements Serializable, Comparable<TripDayRecordInfo> {
    private static final long serialVersionUID = 5921672106457342852L;
    /**
     * Parsed as "yyyy-MM-dd" by compareTo, and matched with equals by append, so this must be
     * non-null for append to work.
     */
    private String date;
    /**
     * The three count fields are kept as decimal strings so that append can add them exactly
     * through BigDecimal in addCount.
     */
    private String mileage_count;
    private String oil_count;
    private String trip_count;
    private int time_total;
    private double co2_count;
    private double avgOil;
    private double avgSpeed;

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public double getAvgOil() {
        return avgOil;
    }

    public void setAvgOil(double avgOil) {
        this.avgOil = avgOil;
    }

    public String getDate() {
        return date;
    }

    public String getShowDate() {
        return DateUtil.getShowDate(date);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMileage_count() {
        return mileage_count;
    }

    public void setMileage_count(String mileage_count) {
        this.mileage_count = mileage_count;
    }

    public String getOil_count() {
        return oil_count;
    }

    public void setOil_count(String oil_count) {
        this.oil_count = oil_count;
    }

    public int getTime_total() {
        return time_total;
    }

    public void setTime_total(int time_total) {
        this.time_total = time_total;
    }

    public String getTrip_count() {
        return trip_count;
    }

    public void setTrip_count(String trip_count) {
        this.trip_count = trip_count;
    }

    public double getCo2_count() {
        return co2_count;
    }

    public void setCo2_count(double co2_count) {
        this.co2_count = co2_count;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * 删除一个trip
     */
    public boolean removeTrip(String id) {

        if (isEmpty()) {
            return false;
        }
        // Works only because DetailBean.equals and hashCode look at OTripRecordUID alone, so a
        // bean holding just the id matches the stored trip with that id; List.remove removes the
        // first such match and returns false if there is none.
        DetailBean detailBean = new DetailBean();
        detailBean.setOTripRecordUID(id);
        return detail.remove(detailBean);
    }

    /**
     * A null list and an empty list both count as empty; TripRecordLogic uses this to drop days
     * that have no trips.
     */
    public boolean isEmpty() {
        return null == detail || detail.isEmpty();
    }

    /**
     * After append on a non-empty list this is sorted newest end_time first by
     * DetailBean.compareTo.
     */
    public List<DetailBean> detail;

    /**
     * One trip; its identity for equals, hashCode and removeTrip is OTripRecordUID only.
     */
    public static class DetailBean implements Serializable, Comparable<DetailBean> {

        private static final long serialVersionUID = 3105509918703775458L;
        private double co2;
        private String departure;//起始地址
        private String destination;//终点地址
        private int drivetime;
        private double mileage;
        private String mileage_date;
        private String OTripRecordUID;

        public String getOTripRecordUID() {
            return OTripRecordUID;
        }

        public void setOTripRecordUID(String OTripRecordUID) {
            this.OTripRecordUID = OTripRecordUID;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        private double oil;
        private String share_url;
        private CoorBean start_coor;
        /**
         * Epoch seconds, like end_time; the display helpers multiply it by 1000 before formatting.
         */
        private long start_time;
        private CoorBean stop_coor;
        private String display_url;
        private String thumb_url;
        private String oil_price;

        public String getDisplay_url() {
            return display_url;
        }

        public void setDisplay_url(String display_url) {
            this.display_url = display_url;
        }

        public int getDrivetime() {
            return drivetime;
        }

        public void setDrivetime(int drivetime) {
            this.drivetime = drivetime;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        private long end_time;

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public String getMileage_date() {
            return mileage_date;
        }

        public void setMileage_date(String mileage_date) {
            this.mileage_date = mileage_date;
        }

        public double getOil() {
            return oil;
        }

        public void setOil(double oil) {
            this.oil = oil;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public CoorBean getStart_coor() {
            return start_coor;
        }

        public void setStart_coor(CoorBean start_coor) {
            this.start_coor = start_coor;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public CoorBean getStop_coor() {
            return stop_coor;
        }

        public void setStop_coor(CoorBean stop_coor) {
            this.stop_coor = stop_coor;
        }

        public double getCo2() {
            return co2;
        }

        public void setCo2(double co2) {
            this.co2 = co2;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getOil_price() {
            return oil_price;
        }

        public void setOil_price(String oil_price) {
            this.oil_price = oil_price;
        }

        /**
         * 计算百公里油耗
         */
        public double getShowAvgOil() {

            // Fuel per 100 units of mileage, formatted to one decimal, e.g. oil 8 and mileage 50
            // give 8 / 50 * 100 = 16.0.
            return StringUtils.formatOneDecimal(oil / mileage * 100);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DetailBean that = (DetailBean) o;
            // Two trips with the same UID are equal even if every other field differs, and two
            // trips with null UIDs are equal to each other.
            return Objects.equals(OTripRecordUID, that.OTripRecordUID);
        }

        @Override
        public int hashCode() {

            // Hashes the same single field that equals compares, so equal trips land in the same
            // bucket.
            return Objects.hash(OTripRecordUID);
        }

        /**
         * Returns 1 when the other trip ends later, so it moves ahead; e.g. end times 100 and 200
         * sort as 200, 100, newest first.
         */
        @Override
        public int compareTo(DetailBean o) {
            //结束时间越大，排在越前面
            return o.end_time > end_time ? 1 : -1;
        }

    /**
     * Latitude and longitude, kept as strings exactly as received.
     */
    public static class CoorBean implements Serializable {
        private static final long serialVersionUID = -663666310914322957L;
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }

    /**
     * 获取总消耗
     */
    public double getOilAllPrice(){
            // No price string or zero fuel gives 0 before any parsing; a non-numeric price would
            // make Double.parseDouble throw NumberFormatException.
            if (StringUtils.isEmpty(oil_price) || oil == 0) {
                return 0;
            }
            double oilPrice = Double.parseDouble(oil_price) * (oil);
            // Totals of 100 or more drop their fraction and smaller ones keep two digits, e.g. 7.5
            // * 20 = 150 gives 150, and 7.5 * 4.2 = 31.5 stays 31.5.
            if (oilPrice >= 100) {
                oilPrice = (int) oilPrice;
            } else {
                oilPrice = StringUtils.roundSaveDigit(oilPrice, 2);
            }
            return oilPrice;
        }
    /**
     * 获取画面上列表显示的起始时间与地点
     */
        public String getShowStartTimeAddress() {
            // The start time is shown as "HH:mm", then four spaces, then the departure address, or
            // "--" when there is none.
            if (StringUtils.isEmpty(departure)) {
                return DateUtil.getString4Date(getStart_time() * 1000, "HH:mm") + "    --";
            } else {
                return DateUtil.getString4Date(getStart_time() * 1000, "HH:mm") + "    " + departure;
            }
        }

        /**
         * 获取画面上列表显示的终点时间与地点
         */
        public String getShowEndTimeAddress() {
            if (StringUtils.isEmpty(destination)) {
                return DateUtil.getString4Date(getEnd_time() * 1000, "HH:mm") + "    --";
            } else {
                return DateUtil.getString4Date(getEnd_time() * 1000, "HH:mm") + "    " + destination;
            }
        }

        /**
         * 获取画面上列表显示的行程时长
         */
        public String getShowTripTime() {
            // drivetime is taken as minutes here, which matches the / 60 in getSpeedAvg.
            return DateUtil.getHM4Minutes(getDrivetime());
        }

        /**
         * 获取画面上列表显示的使用油量
         */
        public String getShowUseOil() {
            return getOil() + "L";
        }

        /**
         * 获取09日24时的格式化时间
         */
        public String getShowDateFlag() {
            // Calendar.getInstance uses the device's default time zone, so both the day and the
            // hour follow local time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(getStart_time() * 1000);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return day + "日" + DateUtil.getDayFlag(calendar.get(Calendar.HOUR_OF_DAY));
        }

        /**
         * 根据时间戳获取开始时间字符串
         * @param format 时间格式
         */
        public String getShowStartDate(String format){
            return DateUtil.getString4Date(getStart_time()*1000,format);
        }

        public double getSpeedAvg() {
            // Mileage per hour from drivetime in minutes, e.g. mileage 30 over 45 minutes gives 30
            // / 0.75 = 40.0; a zero in either value gives 0.
            return mileage == 0 || drivetime == 0 ? 0 : StringUtils.formatOneDecimal(mileage / (drivetime / 60f));
        }

        public double getOilAvg() {
            // Same formula as getShowAvgOil, but it returns 0 when oil or mileage is zero instead
            // of dividing.
            return oil == 0 || mileage == 0 ? 0 : StringUtils.formatOneDecimal(oil / mileage * 100);
        }


        public  String  showCo2() {
            // Values of 100 or more are cut to an integer string, e.g. 123.7 gives "123", while
            // 45.25 stays "45.25".
            if (co2 >= 100) {
                return String.valueOf((int) co2);
            }
            return String.valueOf(co2);
        }
    }

    @Override
    public int compareTo(TripDayRecordInfo o) {
        // The arguments are swapped, so a later date gives a negative result and sorts first.
        return Long.compare(DateUtil.getDate4String(o.date, "yyyy-MM-dd").getTime(), DateUtil.getDate4String(date, "yyyy-MM-dd").getTime());
    }

    /**
     * 合并detail
     */
    public void append(TripDayRecordInfo o) {
        // Merges only when the other record exists and has the same date; otherwise this record is
        // left unchanged.
        if (null == o) {
            return;
        }
        if (!date.equals(o.getDate())) {
            return;
        }
        // Adds the string totals with addCount and the numeric totals directly.
        trip_count = addCount(trip_count, o.trip_count);
        mileage_count = addCount(mileage_count, o.mileage_count);
        oil_count = addCount(oil_count, o.oil_count);
        co2_count = co2_count + o.co2_count;
        time_total = time_total + o.time_total;

        // The merged list holds the same DetailBean objects as o, not copies; o's detail list must
        // not be null, because addAll rejects null. The first branch keeps o's order as it is, and
        // the second re-sorts newest first.
        if (null == detail) {
            detail = new ArrayList<>();
            detail.addAll(o.getDetail());
        } else {
            detail.addAll(o.getDetail());
            Collections.sort(detail);
        }

    }

    private static String addCount(String a, String b) {
        if (StringUtils.isEmpty(a)) {
            return b;
        }
        if (StringUtils.isEmpty(b)) {
            return a;
        }
        // An empty side returns the other side unchanged, e.g. "" and "3" give "3"; otherwise
        // "12.5" and "3" give "15.5", with no exponent notation.
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }
}
