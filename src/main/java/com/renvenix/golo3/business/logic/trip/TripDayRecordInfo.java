/*
 * Holds one day of trip data: the day's totals for trip count, mileage, oil, CO2 and drive time,
 * plus a list of DetailBean trips. Trips are identified only by OTripRecordUID, which both equals
 * and hashCode use, so removeTrip and list lookups match on that id alone. append merges another
 * record for the same date into this one and re-sorts the trips so the latest end time comes
 * first, while compareTo orders whole days with the latest first. DetailBean's display getters
 * turn stored seconds into milliseconds and format times, costs and averages for the screen.
 */
package com.renvenix.golo3.business.logic.trip;

import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * 每天的行程信息，包含每天的驾驶统计与行程详情列表
 */
public class TripDayRecordInfo implements Serializable, Comparable<TripDayRecordInfo>{

    private static final long serialVersionUID = 5921672106457342852L;
    /**
     * Day key in yyyy-MM-dd form; compareTo parses it with that pattern, and append calls equals
     * on it, so it must be non-null on the receiving record.
     */
    public String date;
    public int trip_count;
    public double mileage_count;
    public double oil_count;
    public double avgOil;
    public double avgSpeed;
    public double co2_count;
    public int time_total;
    /**
     * Trips of the day; may be null, which isEmpty treats the same as an empty list.
     */
    public List<DetailBean> detail;

    public TripDayRecordInfo() {
    }

    /**
     * Returns true only when a trip with this id was removed. It builds a probe bean holding just
     * the id and relies on DetailBean.equals comparing OTripRecordUID alone, so List.remove drops
     * the first trip with that id.
     */
    public boolean removeTrip(String tripId) {
        if (isEmpty()) {
            return false;
        }
        DetailBean tempBean = new DetailBean();
        tempBean.OTripRecordUID = tripId;
        return detail.remove(tempBean);
    }

    /**
     * One trip. start_time and end_time are in seconds, since the formatters multiply them by 1000
     * before using them as milliseconds; drivetime is in minutes, as getShowTripTime and
     * getSpeedAvg use it.
     */
    public static class DetailBean implements Serializable, Comparable<DetailBean>  {
        private static final long serialVersionUID = 3105509918703775458L;
        public String OTripRecordUID;
        public String serial_no;
        public long start_time;
        public long end_time;
        public String departure;
        public String destination;

        public int is_bookmarked;

        /**
         * Any non-zero flag counts as bookmarked, not only 1.
         */
        public boolean getIs_bookmarked() {
            return is_bookmarked != 0;
        }

        public List<xj> xj_resoucres;

        public List<xj> getXj_resoucres() {
            return xj_resoucres;
        }

        public void setXj_resoucres(List<xj> xj_resoucres) {
            this.xj_resoucres = xj_resoucres;
        }

        public static class CoorBean implements Serializable {
            private static final long serialVersionUID = -663666310914322957L;
            public String lon;
            public String lat;
        }

        /**
         * Media item attached to a trip, with url, thumbnail url, coordinates, timestamp and type
         * fields exposed through plain getters and setters.
         */
        public static class xj implements Serializable {

            private static final long serialVersionUID = -663666310914322958L;
            private String url;
            private int resType;
            private String serial_no;
            private double lon;
            private String url_thumb;
            private String type;
            private String imei;
            private String resId;
            private long timestamp;
            private double lat;
            private int mtype;
            private int camera;

            public String getSerial_no() {
                return serial_no;
            }

            public void setSerial_no(String serial_no) {
                this.serial_no = serial_no;
            }

            public String getResId() {
                return resId;
            }

            public void setResId(String resId) {
                this.resId = resId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getMtype() {
                return mtype;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public int getResType() {
                return resType;
            }

            public void setResType(int resType) {
                this.resType = resType;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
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

            public int getCamera() {
                return camera;
            }

            public void setCamera(int camera) {
                this.camera = camera;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl_thumb() {
                return url_thumb;
            }

            public void setUrl_thumb(String url_thumb) {
                this.url_thumb = url_thumb;
            }
        }

        public String share_url;
        public String display_url;
        public String thumb_url;

        public double mileage;
        public int drivetime;

        public double oil;
        public double co2;
        public double oil_price;
        public double car_type_oil_avg;
        public CoorBean start_coor;
        public CoorBean stop_coor;
        public String mileage_date;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so an instance of a subclass never equals a
            // DetailBean.
            if (o == null || getClass() != o.getClass()) return false;
            DetailBean that = (DetailBean) o;
            // Identity is the trip id alone: two beans with the same OTripRecordUID are equal even
            // if every other field differs, and two beans whose ids are both null are equal too.
            return Objects.equals(OTripRecordUID, that.OTripRecordUID);
        }

        @Override
        public int hashCode() {
            return Objects.hash(OTripRecordUID);
        }

        @Override
        public int compareTo(DetailBean o) {
            // Orders by end_time descending: the bean with the later end time sorts first, which
            // is the order append produces when it sorts detail.
            return o.end_time > end_time ? 1 : -1;
        }

        public double getOilAllPrice(){
            // Total fuel cost is oil_price times oil; if either one is exactly zero the result is
            // 0.
            if(oil_price!=0d&&oil!=0d){

                double value = oil_price*oil;
                // Amounts of 100 or more drop their fraction and smaller ones keep two decimals;
                // e.g. 6.9 x 15.2 = 104.88 returns 104.0, while 7.5 x 2 = 15.0 goes through
                // roundSaveDigit with 2 digits.
                if(value>=100){
                    return (int) value;
                }else {
                    return StringUtils.roundSaveDigit(value,2);
                }
            }
            return 0;
        }

        public String getShowStartTimeAddress(){
            if(StringUtils.isEmpty(departure)){
                // Layout is the HH:mm start time, four spaces, then the departure text, or -- when
                // departure is empty.
                return DateUtil.getString4Date(start_time * 1000,"HH:mm") + "    --";
            }
            return DateUtil.getString4Date(start_time * 1000,"HH:mm") + "    " + departure;

        }



        public String getShowEndTimeAddress(){
            // Same layout as getShowStartTimeAddress, but built from end_time and destination.
            if(StringUtils.isEmpty(destination)){
                return DateUtil.getString4Date(end_time * 1000,"HH:mm") + "    --";
            }
            return DateUtil.getString4Date(end_time * 1000,"HH:mm") + "    " + destination;
        }

        public String getShowTripTime(){
            return DateUtil.getHM4Minutes(drivetime);
        }

        public double getShowAvgOil(){
            // Fuel per 100 units of mileage, e.g. oil 6 over mileage 80 gives 7.5, passed through
            // formatOneDecimal.
            return StringUtils.formatOneDecimal((oil / mileage) * 100);
        }

        public String getShowDateFlag(){
            Calendar calendar = Calendar.getInstance();
            // Builds a label from the day of month, then 日, then DateUtil.getDayFlag for the start
            // hour, all read in the device's default time zone from Calendar.getInstance.
            calendar.setTimeInMillis(start_time * 1000);
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            int h = calendar.get(Calendar.HOUR_OF_DAY);

            return d + "日" + DateUtil.getDayFlag(h);
        }


        public String getShowStartDate(String pattern){
            return DateUtil.getString4Date(start_time * 1000,pattern);
        }

        public double getSpeedAvg(){
            // drivetime is in minutes, so dividing it by 60 gives hours; e.g. mileage 30 over
            // drivetime 45 gives 30 / 0.75 = 40.0. If either value is zero, 0 is returned instead.
            if(mileage!=0d&&drivetime!=0){
                return StringUtils.formatOneDecimal(mileage / (drivetime / 60f));
            }
            return 0d;
        }

        public double getOilAvg(){
            // Same formula as getShowAvgOil, but returns 0 when oil or mileage is zero.
            if(oil!=0d&&mileage!=0){
                return StringUtils.formatOneDecimal((oil / mileage) * 100);
            }
            return 0d;
        }

        public String showCo2(){
            // Values of 100 or more are truncated to an integer string (150.7 gives 150); smaller
            // ones keep the full double text (12.5 gives 12.5).
            return co2 >= 100 ? String.valueOf((int)co2) : String.valueOf(co2);
        }
    }

    /**
     * Returns the first trip whose OTripRecordUID equals trip_id. The id must be present in a
     * non-null detail list, because findFirst().get() throws NoSuchElementException when nothing
     * matches.
     */
    public DetailBean getTripDetail(String trip_id) {
        return detail.stream().filter(new Predicate<DetailBean>() {
            @Override
            public boolean test(DetailBean detailBean) {
                return trip_id.equals(detailBean.OTripRecordUID);
            }
        }).findFirst().get();
    }

    /**
     * 判断当天是否没有行程详情
     * @return true - 没有行程详情
     */
    public boolean isEmpty() {
        return detail == null || detail.isEmpty();
    }

    /**
     * 追加同一天的行程记录数据
     */
    public void append(TripDayRecordInfo info) {
        // A null record, or one for a different date, is ignored.
        if (info == null || !date.equals(info.date)) {
            // 数据异常
            return;
        }
        // Only the totals are summed; avgOil and avgSpeed keep this record's own values.
        trip_count += info.trip_count;
        mileage_count += info.mileage_count;
        oil_count += info.oil_count;
        co2_count += info.co2_count;
        time_total += info.time_total;
        // When this record had no trips, the incoming list is copied in as is, without sorting;
        // otherwise the merged list is re-sorted with the latest end time first.
        if (detail == null) {
            detail = new ArrayList<>();
            detail.addAll(info.detail);
        } else {
            detail.addAll(info.detail);
            // 按行程结束时间倒序排列
            Collections.sort(detail);
        }
    }

    @Override
    public int compareTo(TripDayRecordInfo o) {
        // The arguments are swapped (other before this), so later days sort first; both dates must
        // parse with yyyy-MM-dd.
        return Long.compare(DateUtil.getDate4String(o.date, "yyyy-MM-dd").getTime(),
                DateUtil.getDate4String(date, "yyyy-MM-dd").getTime());
    }
}
