/*
 * Traffic result for channel 34, filled from the server JSON by SimCarTrafficLogic. Its string
 * fields keep the raw values as sent. getFlowOver converts the remaining byte count to megabytes
 * for the base display methods, and the two end-date methods turn second-based timestamps into
 * "yyyy-MM-dd HH:mm" text.
 */
package com.renvenix.golo3.six.logic.traffic.entity;

import com.renvenix.golo3.tools.DateUtil;

import java.text.DecimalFormat;

public class TrafficEntity34 extends TrafficEntity {
    /**
     * Bytes per megabyte: 1,048,576.
     */
    static final int M = 1024 * 1024;


    public String sim;
    public String simstate;
    public String dateactivated;
    public String service_expired_time;
    public String using_service_package;
    public String datausage_curremaining;//Remaining Bytes of available tariff package
    public String datausage_expired_time;//Expired Time of tariff package, timestamp in seconds
    public String using_service_expired_time;
    public String package_expired_time;//Expired Time of current package, timestamp in seconds
    public String packagename;//package name
    public String packageprice;//price of package

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setSimstate(String simstate) {
        this.simstate = simstate;
    }

    public void setDateactivated(String dateactivated) {
        this.dateactivated = dateactivated;
    }

    public void setService_expired_time(String service_expired_time) {
        this.service_expired_time = service_expired_time;
    }

    public void setUsing_service_package(String using_service_package) {
        this.using_service_package = using_service_package;
    }

    public void setDatausage_curremaining(String datausage_curremaining) {
        this.datausage_curremaining = datausage_curremaining;
    }

    public void setDatausage_expired_time(String datausage_expired_time) {
        this.datausage_expired_time = datausage_expired_time;
    }

    public void setUsing_service_expired_time(String using_service_expired_time) {
        this.using_service_expired_time = using_service_expired_time;
    }

    public void setPackage_expired_time(String package_expired_time) {
        this.package_expired_time = package_expired_time;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPackageprice(String packageprice) {
        this.packageprice = packageprice;
    }


    public void setMonthToDateUsage(String monthToDateUsage) {
        this.monthToDateUsage = monthToDateUsage;
    }

    public void setAnnualFee(String annualFee) {
        this.annualFee = annualFee;
    }

    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

    public void setCountflow(String countflow) {
        this.countflow = countflow;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPackageCountFlow(String packageCountFlow) {
        this.packageCountFlow = packageCountFlow;
    }

    public void setIsshowflow(String isshowflow) {
        this.isshowflow = isshowflow;
    }

    public String monthToDateUsage;//MonthToDate Usage
    public String annualFee;//Annual fee
    public String usedFlow;
    public String countflow;
    public String type;
    public String packageCountFlow;
    public String isshowflow;


    @Override
    public float getFlowOver() {
        // Parses datausage_curremaining as a byte count, so a null or non-numeric value throws
        // NumberFormatException. For example, 524288 gives 0.5.
        return getData(Long.parseLong(datausage_curremaining));
    }

    // 字节数换算为 M，不足 0.1M 记为 0
    private float getData(long dataByte){
        // At one megabyte or more, long division keeps only whole megabytes, so 1,572,864 bytes
        // gives 1.0.
        if (dataByte >= M){
            return dataByte/M;
        }else if (dataByte < M && dataByte > M/10){
            DecimalFormat mDecimalFormat = new DecimalFormat("0.0");
            return Float.parseFloat(mDecimalFormat.format(Double.parseDouble(String.valueOf(dataByte))/M));
        }else{
            return 0;
        }
    }

    @Override
    public String getFlowEndDate() {
        // checkEndData returns "0" only for a non-empty time other than "0", which is the one case
        // parsed here. Otherwise its "" is returned as is.
        String date= checkEndData(package_expired_time);
        // The timestamp is in seconds, so it is multiplied by 1000 to get milliseconds before
        // formatting.
        return date.equals("0") ? DateUtil.getString4Date(Long.parseLong(package_expired_time) * 1000,
                "yyyy-MM-dd HH:mm") : date;
    }

    /**
     * Same conversion as getFlowEndDate, but for the tariff package's datausage_expired_time
     * instead of package_expired_time.
     */
    public String getFlowEndDate1() {
        String date= checkEndData(datausage_expired_time);
        return date.equals("0") ? DateUtil.getString4Date(Long.parseLong(datausage_expired_time) * 1000,
                "yyyy-MM-dd HH:mm") : date;
    }

}
