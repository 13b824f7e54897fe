/*
 * Describes one do-not-disturb period as an on/off text and a single "start-end" time string,
 * which is split and parsed on demand. Equality and hashing both cover the two fields.
 */
package com.renvenix.golo3.business.interfaces.im.mine.model;

import com.renvenix.golo3.general.tools.DateUtil;

import java.util.Date;
import java.util.Objects;

public class NotDisturbTime {

    private String isOn;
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
        // For "22:00-07:00" this gives "22:00"; a null time throws NullPointerException.
        return time.split("-")[0];
    }

    public String toTime() {
        // Gives "07:00" for the same value; text without a dash throws
        // ArrayIndexOutOfBoundsException.
        return time.split("-")[1];
    }

    public boolean on() {
        // Case-sensitive: only exactly "YES" counts as on, and a null isOn throws.
        return isOn.equals("YES");
    }

    public long fromTime2long() {
        // Parses only hours and minutes with the HH:mm pattern, then returns the Date.getTime
        // milliseconds.
        Date date = DateUtil.getDate4String(fromTime(), "HH:mm");
        return date.getTime();
    }

    public long toTime2Long() {
        Date date = DateUtil.getDate4String(toTime(), "HH:mm");
        return date.getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotDisturbTime that = (NotDisturbTime) o;
        return  Objects.equals(isOn, that.isOn) &&
                Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {

        return Objects.hash(isOn, time);
    }
}
