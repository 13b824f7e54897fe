/*
 * Holds one diagnosis report from the server, with public fields filled directly. It formats its
 * send time for display and sorts newer reports first, so Collections.sort puts the latest on top.
 */
package com.renvenix.golo3.business.logic.report;

import com.renvenix.golo3.general.tools.DateUtil;

import java.io.Serializable;

/**
 * 诊断报告
 */
public class ReportItem implements Comparable<ReportItem>, Serializable {

    private static final long serialVersionUID = -1810911543572978488L;

    // 报告ID
    public String report_id;
    // 故障诊断记录ID
    public String diagnose_record_id;
    // 主题
    public String theme;
    // 标签图片
    public String logo_url;
    // 标题
    public String title;
    // 报告发送给车主时间
    public long time;
    // 接车地址
    public String address;
    // 评估报告HTML地址
    public String report_url;
    // 平安驶离测评报告HTML地址
    public String ait_report_url;
    // 故障记录ID
    public String record_id;
    // vin信息
    public String vin;
    // 0未选 1有
    public int is_fault_code;
    // 故障码数量
    public int fault_n;
    // 报告类型
    public String report_type;


    /**
     * 设置报告ID
     *
     */
    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    /**
     * 显示时间
     *
     */
    public String getShowTime(){
        // time is in seconds and the product is computed as a long, so 1700000000 becomes
        // 1700000000000 ms before it is formatted to the minute.
        return DateUtil.getString4Date(time*1000,"yyyy-MM-dd HH:mm");
    }

    // 按时间倒序
    @Override
    public int compareTo(ReportItem another) {
        // The arguments are swapped so a larger time sorts first: times 100 and 200 end up ordered
        // 200, 100.
        return Long.compare(another.time, this.time);
    }

    /**
     * Each constant carries its code string, returned by getType; ALL maps to "0" rather than to a
     * letter.
     */
    public enum Type{
        G("G"), // 报告标准样式
        R("R"), //借车样式
        A("A"), //领取投资人故障报告样式
        X("X"),//车主投资人故障诊断报告（投资人样式）
        T("T"), // 接车样式
        C("C"), // 车辆检查单
        ALL("0");  //投资人所有故障诊断报告
        String type;
        Type(String type) {
            this.type = type;
        }
        public String getType(){
            return this.type;
        }
    }
}
