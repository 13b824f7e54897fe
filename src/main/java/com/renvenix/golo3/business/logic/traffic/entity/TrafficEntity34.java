/*
 * Traffic record filled through many public string fields. Only datausage_curremaining and the two
 * expiry times feed the computed methods. getProvinceOver is not overridden, so it keeps returning
 * -1. As a result, the inherited total equals the flow amount and the province display is null.
 * The expiry fields hold whole-number timestamps that are multiplied by 1000 before DateUtil
 * formats them.
 */
package com.renvenix.golo3.business.logic.traffic.entity;

import com.renvenix.golo3.general.tools.DateUtil;

import java.text.DecimalFormat;

public class TrafficEntity34 extends TrafficEntity {
    public String sim;
    public String simstate;
    public String dateactivated;
    public String using_service_package;
    public String packagename;
    public String packageprice;
    public String service_expired_time;
    public String datausage_curremaining;
    public String datausage_expired_time;
    public String using_service_expired_time;
    public String package_expired_time;

    public String monthToDateUsage;//本月用量
    public String annualFee;//年度使用费
    public String usedFlow;
    public String countflow;
    public String packageCountFlow;
    public String type;
    public String isshowflow;//用来判断是否显示本月流量和年度使用费

    /**
     * Divisor of 1024*1024 used to convert the remaining data amount.
     */
    final static int M = 1024 * 1024;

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

    @Override
    public float getFlowOver() {
        // The field must be a whole-number string. A decimal or null value makes parseLong throw.
        return getData(Long.parseLong(datausage_curremaining));
    }

    /**
     * At or above M, long division drops the fraction before the cast: 1572864 gives 1.0, not 1.5.
     * Between M/10 and M the result is rounded to one decimal, so 524288 gives 0.5. Smaller or
     * negative values give 0.
     */
    private float getData(long source) {
        float result = 0;
        if (source >= M) {
            result = (source / M);
        } else if (source < M && source > M / 10.0) {
            DecimalFormat fnum = new DecimalFormat("0.0");
            result = Float.parseFloat(fnum.format(Double.parseDouble(String.valueOf(source)) / M));
        }
        return result;
    }

    @Override
    public String getFlowEndDate() {
        // Only when checkEndData accepts the value is it parsed as a long and scaled by 1000
        // before formatting as "yyyy-MM-dd HH:mm". Non-numeric text throws.
        String time = checkEndData(package_expired_time);
        if (time.equals("0")) {
            time = DateUtil.getString4Date(Long.parseLong(package_expired_time) * 1000, "yyyy-MM-dd HH:mm");
        }
        return time;
    }

    /**
     * Same conversion as getFlowEndDate, but applied to the data-usage expiry instead of the
     * package expiry.
     */
    public String getFlowEndDate1() {
        String time = checkEndData(datausage_expired_time);
        if (time.equals("0")) {
            time = DateUtil.getString4Date(Long.parseLong(datausage_expired_time) * 1000, "yyyy-MM-dd HH:mm");
        }
        return time;
    }
}
