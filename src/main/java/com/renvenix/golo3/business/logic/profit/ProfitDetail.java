/*
 * Holds one profit entry parsed from the server list and orders entries newest first, so sorting a
 * merged list of pages keeps the latest createtime at the front.
 */
package com.renvenix.golo3.business.logic.profit;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;

public class ProfitDetail implements Serializable,Comparable<ProfitDetail> {

    private static final long serialVersionUID = -3304830473597857486L;
    public String share_msg;
    public int id;

    public double money;

    public String memo;

    public String type_text;
    public long createtime;

    public int is_freeze;
    public String user_id;


    public String showDate() {
        return DateUtil.getString4Date(createtime * 1000L, "yyyy-MM-dd HH:mm");
    }

    @Override
    public int compareTo(ProfitDetail o) {
        // Arguments are swapped, so a createtime of 200 sorts before 100.
        return Long.compare(o.createtime, createtime);
    }
}
