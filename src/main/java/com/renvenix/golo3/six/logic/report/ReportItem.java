/*
 * Holds one report entry (title, time, link and id) and orders entries newest first by time. The
 * time field is treated as seconds: getShowTime scales it to milliseconds before formatting, and
 * compareTo puts larger times earlier. The nested Type enum gives each report kind a short string
 * code.
 */
package com.renvenix.golo3.six.logic.report;

import com.renvenix.golo3.tools.DateUtil;

import java.io.Serializable;

public class ReportItem implements Comparable<ReportItem>, Serializable {

    private static final long serialVersionUID = -1810911543572978488L;
    /** 标题 */
    private String title;
    /** 时间 */
    private long time;
    /** 地址 */
    private String report_url;
    private String report_id;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public String getReport_url() {
        return report_url;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    /**
     * Each constant carries its own string code, and ALL uses "0" rather than its own name, so
     * send getType() and not name().
     */
    public enum Type {
        G("G"), R("R"), A("A"), X("X"), T("T"), C("C"),
        /** 显示所有的类型 */
        ALL("0");
        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** 展示时间 */
    public String getShowTime() {
        // Multiplying by 1000 turns the stored seconds into milliseconds for formatting, e.g.
        // 1700000000 becomes 1700000000000.
        return DateUtil.getString4Date(time * 1000, "yyyy-MM-dd HH:mm");
    }

    @Override
    public int compareTo(ReportItem another) {
        // Sorts newest first: with this.time 100 and another.time 200 it returns 1, so the later
        // item comes before this one.
        return (another.time > time)?1:((another.time < time)?-1:0);
    }
}
