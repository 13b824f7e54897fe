/*
 * Describes one do-not-disturb period as an on flag plus a "from-to" time string. It splits that
 * string into its two ends and turns each end into a timestamp through DateUtil with the pattern
 * "HH:mm". Equality and hash use both fields, so two periods with the same flag and the same time
 * string count as one.
 */
package com.renvenix.golo3.interfaces.im.mine.model;

import com.renvenix.golo3.tools.DateUtil;

import java.util.Objects;

public class NotDisturbTime {


    private String isOn;
    /**
     * Expected in the form "start-end", for example "22:00-07:00", which fromTime and toTime split
     * on the hyphen.
     */
    private String time;

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String fromTime() {
        return this.time.split("-")[0];
    }

    public String toTime() {
        // Throws if time has no hyphen, because the split then gives only one element.
        return this.time.split("-")[1];
    }

    public boolean on(){
        // Only the exact string "YES" counts as on, and a null isOn throws.
        return this.isOn.equals("YES");
    }

    public long fromTime2long() {
        return DateUtil.getDate4String(fromTime(), "HH:mm").getTime();
    }

    public long toTime2Long() {
        return DateUtil.getDate4String(toTime(), "HH:mm").getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotDisturbTime that = (NotDisturbTime) o;
        return Objects.equals(isOn, that.isOn) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isOn, time);
    }
}
