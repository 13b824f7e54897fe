/*
 * Holds one trip statistics result as a plain data container split into six nested sections:
 * behovior, time, mileage, speed, oil and track. The outer class only keeps references to the
 * section objects and hands them out through getters and setters, and each section is itself a
 * mutable holder with snake_case fields and matching accessors. No method here validates, copies,
 * converts or derives a value, so whatever a caller stores is returned unchanged. A section that
 * was never set stays null, and numeric fields never set read as 0. The toString methods turn the
 * sections into text for printing.
 */
package com.renvenix.golo3.business.logic.trip;

import java.util.LinkedHashMap;
import java.util.List;

public class TripStatisticsItem {
    /**
     * Stored like the other five sections, but the outer toString leaves it out, so logging this
     * object never shows its contents.
     */
    private BehoviorBean behovior;
    private TimeBean time;
    private MileageBean mileage;
    private SpeedBean speed;
    private OilBean oil;
    /**
     * Section references start as null and stay null until the matching setter is called, so
     * callers must check them before reading nested fields.
     */
    private TrackBean track;

    public BehoviorBean getBehovior() {
        return behovior;
    }

    public void setBehovior(BehoviorBean behovior) {
        this.behovior = behovior;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public MileageBean getMileage() {
        return mileage;
    }

    public void setMileage(MileageBean mileage) {
        this.mileage = mileage;
    }

    public SpeedBean getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedBean speed) {
        this.speed = speed;
    }

    public OilBean getOil() {
        return oil;
    }

    public void setOil(OilBean oil) {
        this.oil = oil;
    }

    public TrackBean getTrack() {
        return track;
    }

    public void setTrack(TrackBean track) {
        this.track = track;
    }

    /**
     * Prints time, mileage, speed, oil and track; a section that was never set prints as null.
     * behovior is not part of the output.
     */
    @Override
    public String toString() {
        return "TripStatisticsItem{" +
                "time=" + time +
                ", mileage=" + mileage +
                ", speed=" + speed +
                ", oil=" + oil +
                ", track=" + track +
                '}';
    }

    /**
     * Its counters are primitives, so an instance that was never filled in reads 0 rather than
     * failing. It has no toString of its own, so printing it directly gives the default Object
     * form.
     */
    public static class BehoviorBean {
        /**
         * A float average paired with a String total: the total is kept as text and is never
         * parsed or checked against the average here.
         */
        private float bad_avg;
        private String bad_total;
        /**
         * first_top and second_top are plain ints with no ordering enforced between them; any pair
         * of values is accepted.
         */
        private int first_top;
        private int second_top;
        private int tag_id;
        private int title_id;

        /**
         * A LinkedHashMap keeps entries in insertion order, so iterating it returns them in the
         * order they were added. The values are Integer objects, so a stored entry may hold null.
         */
        private LinkedHashMap<String, Integer> bad_driving_arr;

        public float getBad_avg() {
            return bad_avg;
        }

        public void setBad_avg(float bad_avg) {
            this.bad_avg = bad_avg;
        }

        public String getBad_total() {
            return bad_total;
        }

        public void setBad_total(String bad_total) {
            this.bad_total = bad_total;
        }

        public int getFirst_top() {
            return first_top;
        }

        public void setFirst_top(int first_top) {
            this.first_top = first_top;
        }

        public int getSecond_top() {
            return second_top;
        }

        public void setSecond_top(int second_top) {
            this.second_top = second_top;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public int getTitle_id() {
            return title_id;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }

        /**
         * Hands back the stored map itself, not a copy, so anything the caller puts into or
         * removes from it changes this bean.
         */
        public LinkedHashMap<String, Integer> getBad_driving_arr() {
            return bad_driving_arr;
        }

        /**
         * Keeps the caller's map reference as is; later changes the caller makes to that map show
         * through getBad_driving_arr. Passing null clears it.
         */
        public void setBad_driving_arr(LinkedHashMap<String, Integer> bad_driving_arr) {
            this.bad_driving_arr = bad_driving_arr;
        }

    }

    /**
     * Mixes int counters with String fields; the String ones are stored as given, so their format
     * is set by whoever fills the bean, not by this class.
     */
    public static class TimeBean {
        private int no_drive_day_count;
        private int tag_id;
        private int tag_percent;
        /**
         * time_avg, time_day, time_max, time_morning and time_night are text, while time_total and
         * time_avg_rank are ints, so arithmetic across these fields needs parsing first.
         */
        private String time_avg;
        private int time_avg_rank;
        private String time_day;
        private String time_max;
        /**
         * Kept as a String; nothing here parses or checks that it holds a date.
         */
        private String time_max_date;
        private String time_morning;
        private String time_night;
        private int time_tag_id;
        /**
         * An int, unlike time_avg, so comparing the two needs a conversion on the caller's side.
         */
        private int time_total;
        private int title_id;

        public int getNo_drive_day_count() {
            return no_drive_day_count;
        }

        public void setNo_drive_day_count(int no_drive_day_count) {
            this.no_drive_day_count = no_drive_day_count;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public int getTag_percent() {
            return tag_percent;
        }

        public void setTag_percent(int tag_percent) {
            this.tag_percent = tag_percent;
        }

        public String getTime_avg() {
            return time_avg;
        }

        public void setTime_avg(String time_avg) {
            this.time_avg = time_avg;
        }

        public int getTime_avg_rank() {
            return time_avg_rank;
        }

        public void setTime_avg_rank(int time_avg_rank) {
            this.time_avg_rank = time_avg_rank;
        }

        public String getTime_day() {
            return time_day;
        }

        public void setTime_day(String time_day) {
            this.time_day = time_day;
        }

        public String getTime_max() {
            return time_max;
        }

        public void setTime_max(String time_max) {
            this.time_max = time_max;
        }

        public String getTime_max_date() {
            return time_max_date;
        }

        public void setTime_max_date(String time_max_date) {
            this.time_max_date = time_max_date;
        }

        public String getTime_morning() {
            return time_morning;
        }

        public void setTime_morning(String time_morning) {
            this.time_morning = time_morning;
        }

        public String getTime_night() {
            return time_night;
        }

        public void setTime_night(String time_night) {
            this.time_night = time_night;
        }

        public int getTime_tag_id() {
            return time_tag_id;
        }

        public void setTime_tag_id(int time_tag_id) {
            this.time_tag_id = time_tag_id;
        }

        public int getTime_total() {
            return time_total;
        }

        public void setTime_total(int time_total) {
            this.time_total = time_total;
        }

        public int getTitle_id() {
            return title_id;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }

        @Override
        public String toString() {
            // Every field is printed, with the String fields wrapped in single quotes; an unset
            // String appears as 'null', e.g. a fresh TimeBean prints time_avg='null' and
            // time_total=0.
            return "TimeBean{" +
                    "no_drive_day_count=" + no_drive_day_count +
                    ", tag_id=" + tag_id +
                    ", tag_percent=" + tag_percent +
                    ", time_avg='" + time_avg + '\'' +
                    ", time_avg_rank=" + time_avg_rank +
                    ", time_day='" + time_day + '\'' +
                    ", time_max='" + time_max + '\'' +
                    ", time_max_date='" + time_max_date + '\'' +
                    ", time_morning='" + time_morning + '\'' +
                    ", time_night='" + time_night + '\'' +
                    ", time_tag_id=" + time_tag_id +
                    ", time_total=" + time_total +
                    ", title_id=" + title_id +
                    '}';
        }
    }

    /**
     * Holds totals as text (mileage_total, trip_total, red_packet) next to numeric maxima,
     * averages and ranks. The fields come in three groups: mileage, red_packet and trip.
     */
    public static class MileageBean {
        private String mileage_total;
        /**
         * mileage_avg is a double, while mileage_max is an int, so a maximum smaller than the
         * average is not prevented and fractions of the maximum are not kept.
         */
        private double mileage_avg;
        private int title_id;
        private int tag_id;
        private int mileage_max;
        private String mileage_max_date;

        /**
         * trip_total is text while trip_max and trip_avg are ints, so the trip figures have mixed
         * types just like the mileage ones.
         */
        private String trip_total;
        private String red_packet;
        private int red_packet_mileage;
        private int red_packet_trip;
        /**
         * The only fractional red_packet field; the others are ints, and no range such as 0 to 100
         * is enforced on it.
         */
        private double red_packet_mileage_percent;
        private int red_packet_mileage_rank;

        private int trip_max;
        private String trip_max_date;
        /**
         * An int, so any fractional part must be dropped or rounded before it is stored.
         */
        private int trip_avg;

        private int mileage_avg_rank;

        public String getMileage_total() {
            return mileage_total;
        }

        public void setMileage_total(String mileage_total) {
            this.mileage_total = mileage_total;
        }

        public double getMileage_avg() {
            return mileage_avg;
        }

        public void setMileage_avg(double mileage_avg) {
            this.mileage_avg = mileage_avg;
        }

        public int getTitle_id() {
            return title_id;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public int getMileage_max() {
            return mileage_max;
        }

        public void setMileage_max(int mileage_max) {
            this.mileage_max = mileage_max;
        }

        public String getMileage_max_date() {
            return mileage_max_date;
        }

        public void setMileage_max_date(String mileage_max_date) {
            this.mileage_max_date = mileage_max_date;
        }

        public String getTrip_total() {
            return trip_total;
        }

        public void setTrip_total(String trip_total) {
            this.trip_total = trip_total;
        }

        public String getRed_packet() {
            return red_packet;
        }

        public void setRed_packet(String red_packet) {
            this.red_packet = red_packet;
        }

        public int getRed_packet_mileage() {
            return red_packet_mileage;
        }

        public void setRed_packet_mileage(int red_packet_mileage) {
            this.red_packet_mileage = red_packet_mileage;
        }

        public int getRed_packet_trip() {
            return red_packet_trip;
        }

        public void setRed_packet_trip(int red_packet_trip) {
            this.red_packet_trip = red_packet_trip;
        }

        public double getRed_packet_mileage_percent() {
            return red_packet_mileage_percent;
        }

        public void setRed_packet_mileage_percent(double red_packet_mileage_percent) {
            this.red_packet_mileage_percent = red_packet_mileage_percent;
        }

        public int getRed_packet_mileage_rank() {
            return red_packet_mileage_rank;
        }

        public void setRed_packet_mileage_rank(int red_packet_mileage_rank) {
            this.red_packet_mileage_rank = red_packet_mileage_rank;
        }

        public int getTrip_max() {
            return trip_max;
        }

        public void setTrip_max(int trip_max) {
            this.trip_max = trip_max;
        }

        public String getTrip_max_date() {
            return trip_max_date;
        }

        public void setTrip_max_date(String trip_max_date) {
            this.trip_max_date = trip_max_date;
        }

        public int getTrip_avg() {
            return trip_avg;
        }

        public void setTrip_avg(int trip_avg) {
            this.trip_avg = trip_avg;
        }

        public int getMileage_avg_rank() {
            return mileage_avg_rank;
        }

        public void setMileage_avg_rank(int mileage_avg_rank) {
            this.mileage_avg_rank = mileage_avg_rank;
        }

        @Override
        public String toString() {
            // Prints all sixteen fields in declaration order; the String ones are quoted and show
            // 'null' when unset, and the double fields print in Java's double form, e.g. 0.0.
            return "MileageBean{" +
                    "mileage_total='" + mileage_total + '\'' +
                    ", mileage_avg=" + mileage_avg +
                    ", title_id=" + title_id +
                    ", tag_id=" + tag_id +
                    ", mileage_max=" + mileage_max +
                    ", mileage_max_date='" + mileage_max_date + '\'' +
                    ", trip_total='" + trip_total + '\'' +
                    ", red_packet='" + red_packet + '\'' +
                    ", red_packet_mileage=" + red_packet_mileage +
                    ", red_packet_trip=" + red_packet_trip +
                    ", red_packet_mileage_percent=" + red_packet_mileage_percent +
                    ", red_packet_mileage_rank=" + red_packet_mileage_rank +
                    ", trip_max=" + trip_max +
                    ", trip_max_date='" + trip_max_date + '\'' +
                    ", trip_avg=" + trip_avg +
                    ", mileage_avg_rank=" + mileage_avg_rank +
                    '}';
        }
    }

    /**
     * speed_avg is a double while max_speed_avg and min_speed_avg are ints, so the stored min and
     * max can lose fractions the average keeps.
     */
    public static class SpeedBean {
        private double speed_avg;
        private int title_id;
        private int tag_id;
        private int max_speed_avg;
        private int min_speed_avg;
        /**
         * A plain int; nothing ties it to any other speed field or checks its range.
         */
        private int speed_avg_rank;


        public double getSpeed_avg() {
            return speed_avg;
        }

        public void setSpeed_avg(double speed_avg) {
            this.speed_avg = speed_avg;
        }

        public int getTitle_id() {
            return title_id;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public int getMax_speed_avg() {
            return max_speed_avg;
        }

        public void setMax_speed_avg(int max_speed_avg) {
            this.max_speed_avg = max_speed_avg;
        }

        public int getMin_speed_avg() {
            return min_speed_avg;
        }

        public void setMin_speed_avg(int min_speed_avg) {
            this.min_speed_avg = min_speed_avg;
        }

        public int getSpeed_avg_rank() {
            return speed_avg_rank;
        }

        public void setSpeed_avg_rank(int speed_avg_rank) {
            this.speed_avg_rank = speed_avg_rank;
        }

        @Override
        public String toString() {
            // Numeric only, so nothing is quoted; a never-filled SpeedBean prints speed_avg=0.0
            // and 0 for every int field.
            return "SpeedBean{" +
                    "speed_avg=" + speed_avg +
                    ", title_id=" + title_id +
                    ", tag_id=" + tag_id +
                    ", max_speed_avg=" + max_speed_avg +
                    ", min_speed_avg=" + min_speed_avg +
                    ", speed_avg_rank=" + speed_avg_rank +
                    '}';
        }
    }

    /**
     * Uses the same layout as SpeedBean: a double total and average, int max and min averages, and
     * an int rank, all stored without checks.
     */
    public static class OilBean {
        private double oil_total;
        private int title_id;
        /**
         * oil_avg is a double, but max_oil_avg and min_oil_avg below are ints, so an average lying
         * between them is not guaranteed.
         */
        private double oil_avg;
        private int tag_id;
        private int max_oil_avg;
        private int min_oil_avg;
        private int oil_avg_rank;

        public double getOil_total() {
            return oil_total;
        }

        public void setOil_total(double oil_total) {
            this.oil_total = oil_total;
        }

        public int getTitle_id() {
            return title_id;
        }

        public void setTitle_id(int title_id) {
            this.title_id = title_id;
        }

        public double getOil_avg() {
            return oil_avg;
        }

        public void setOil_avg(double oil_avg) {
            this.oil_avg = oil_avg;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public int getMax_oil_avg() {
            return max_oil_avg;
        }

        public void setMax_oil_avg(int max_oil_avg) {
            this.max_oil_avg = max_oil_avg;
        }

        public int getMin_oil_avg() {
            return min_oil_avg;
        }

        public void setMin_oil_avg(int min_oil_avg) {
            this.min_oil_avg = min_oil_avg;
        }

        public int getOil_avg_rank() {
            return oil_avg_rank;
        }

        public void setOil_avg_rank(int oil_avg_rank) {
            this.oil_avg_rank = oil_avg_rank;
        }

        @Override
        public String toString() {
            // All fields are numeric and printed unquoted in declaration order; an empty OilBean
            // prints oil_total=0.0 and oil_avg=0.0.
            return "OilBean{" +
                    "oil_total=" + oil_total +
                    ", title_id=" + title_id +
                    ", oil_avg=" + oil_avg +
                    ", tag_id=" + tag_id +
                    ", max_oil_avg=" + max_oil_avg +
                    ", min_oil_avg=" + min_oil_avg +
                    ", oil_avg_rank=" + oil_avg_rank +
                    '}';
        }
    }

    /**
     * The only section that holds a list; num and rank are ints and ordinary_city is a single
     * String next to the city list.
     */
    public static class TrackBean {
        private int num;
        private int rank;
        private String ordinary_city;
        /**
         * No link is enforced between num and the size of this list; each is set on its own.
         */
        private List<String> city;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getOrdinary_city() {
            return ordinary_city;
        }

        public void setOrdinary_city(String ordinary_city) {
            this.ordinary_city = ordinary_city;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<String> getCity() {
            return city;
        }

        public void setCity(List<String> city) {
            this.city = city;
        }

        @Override
        public String toString() {
            // ordinary_city is quoted and city uses the list's own toString; e.g. a bean with num
            // 3, rank 1 and nothing else set prints num=3, rank=1, ordinary_city='null',
            // city=null.
            return "TrackBean{" +
                    "num=" + num +
                    ", rank=" + rank +
                    ", ordinary_city='" + ordinary_city + '\'' +
                    ", city=" + city +
                    '}';
        }
    }
}
