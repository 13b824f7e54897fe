/*
 * Holds, as plain strings, the summary figures for the head of a trip statistics view: trip count,
 * mileage, average and total oil, average speed, drive time, remaining range and bad-driving
 * total. Values are stored exactly as set, with no parsing or formatting, and each field has a
 * matching getter and setter.
 */
package com.renvenix.golo3.business.logic.trip;

/**
 * 行程统计头
 */
public class TripStatisticsHeader {

    /**行程总数。*/
    private String trip_count;
    /**行车里程。*/
    private String mileage_count;
    /**平均油耗。*/
    private String oil_avg;
    /**总油耗。*/

    private String oil_count;
    /**平均车速。*/
    private String speed_avg;
    /**行驶时长。*/
    private String time_total;
    /**剩余续航。*/
    private String crusing_rang;
    /**不良驾驶*/
    private String bad_total;

    /**
     * Getters and setters only read and write their field, so an unset value comes back as null.
     */
    public String getBad_total() {
        return bad_total;
    }

    public void setBad_total(String bad_total) {
        this.bad_total = bad_total;
    }

    public String getCrusing_rang() {
        return crusing_rang;
    }

    public void setCrusing_rang(String crusing_rang) {
        this.crusing_rang = crusing_rang;
    }

    public String getMileage_count() {
        return mileage_count;
    }

    public void setMileage_count(String mileage_count) {
        this.mileage_count = mileage_count;
    }

    public String getOil_avg() {
        return oil_avg;
    }

    public void setOil_avg(String oil_avg) {
        this.oil_avg = oil_avg;
    }

    public String getOil_count() {
        return oil_count;
    }

    public void setOil_count(String oil_count) {
        this.oil_count = oil_count;
    }

    public String getSpeed_avg() {
        return speed_avg;
    }

    public void setSpeed_avg(String speed_avg) {
        this.speed_avg = speed_avg;
    }

    public String getTime_total() {
        return time_total;
    }

    public void setTime_total(String time_total) {
        this.time_total = time_total;
    }

    public String getTrip_count() {
        return trip_count;
    }

    public void setTrip_count(String trip_count) {
        this.trip_count = trip_count;
    }

    /**
     * Prints every field as name='value', in alphabetical order of field name, with null shown for
     * unset fields.
     */
    @Override
    public String toString() {
        return "TripStatisticsHeader{" +
                "bad_total='" + bad_total + '\'' +
                ", crusing_rang='" + crusing_rang + '\'' +
                ", mileage_count='" + mileage_count + '\'' +
                ", oil_avg='" + oil_avg + '\'' +
                ", oil_count='" + oil_count + '\'' +
                ", speed_avg='" + speed_avg + '\'' +
                ", time_total='" + time_total + '\'' +
                ", trip_count='" + trip_count + '\'' +
                '}';
    }
}
