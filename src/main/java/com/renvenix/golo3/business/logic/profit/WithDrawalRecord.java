/*
 * Holds one withdrawal record, formats its createtime to the second, orders records newest first
 * by createtime, and maps status to a display color.
 */
package com.renvenix.golo3.business.logic.profit;

import android.graphics.Color;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;

public class WithDrawalRecord implements Serializable, Comparable<WithDrawalRecord> {

    private static final long serialVersionUID = -1343224971465003823L;

    public int id;

    public double money;
    public long createtime;
    public String status;
    public String status_text;


    public String showTime() {
        return DateUtil.getString4Date(createtime * 1000L, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int compareTo(WithDrawalRecord o) {
        return Long.compare(o.createtime, createtime);
    }

    /**
     * status must not be null, as switching on a null String throws NullPointerException; unknown
     * values fall back to the "created" color.
     */
    public int getColor() {
        switch (status) {
            case "created":
                return Color.parseColor("#EC4B4B");
            case "successed":
                return Color.parseColor("#03B097");
            case "rejected":
                return Color.parseColor("#999999");
            default:
                return Color.parseColor("#EC4B4B");
        }
    }
}
