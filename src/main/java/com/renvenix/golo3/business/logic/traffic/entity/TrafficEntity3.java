/*
 * Traffic record that keeps the remaining amounts as raw numbers and converts them to units of M
 * (1024*1024) for display. The province amount and the flow amount share the same conversion, so
 * the inherited total and display methods work on converted values. The end date is a compact
 * digit string that is reformatted with dashes.
 */
package com.renvenix.golo3.business.logic.traffic.entity;

import java.text.DecimalFormat;

public class TrafficEntity3 extends TrafficEntity {
    /**
     * While this is still -1, getData turns it into 0, so getProvinceOver returns 0 rather than a
     * negative value.
     */
    private long provinceOver = -1;
    private int countryOver;
    protected String flowOver;
    private String usedFlow;
    private String usedStartDate;
    protected String usedEndDate;
    private String flowStartDate;
    private String flowEndDate;
    private String simCardMoney;
    private String simCardStartDate;
    protected String simCardEndDate;
    /**
     * Divisor of 1024*1024 used to convert raw amounts.
     */
    final static int M = 1024 * 1024;

    public TrafficEntity3() {
    }

    public int getCountryOver() {
        return countryOver;
    }

    public void setFlowOver(String flowOver) {
        this.flowOver = flowOver;
    }

    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

    public void setFlowEndDate(String flowEndDate) {
        this.flowEndDate = flowEndDate;
    }

    public void setFlowStartDate(String flowStartDate) {
        this.flowStartDate = flowStartDate;
    }

    public void setSimCardEndDate(String simCardEndDate) {
        this.simCardEndDate = simCardEndDate;
    }

    public void setSimCardMoney(String simCardMoney) {
        this.simCardMoney = simCardMoney;
    }

    public void setSimCardStartDate(String simCardStartDate) {
        this.simCardStartDate = simCardStartDate;
    }

    public void setUsedStartDate(String usedStartDate) {
        this.usedStartDate = usedStartDate;
    }

    public void setUsedEndDate(String usedEndDate) {
        this.usedEndDate = usedEndDate;
    }

    public void setCountryOver(int countryOver) {
        this.countryOver = countryOver;
    }

    public void setProvinceOver(long provinceOver) {
        this.provinceOver = provinceOver;
    }

    @Override
    public float getProvinceOver() {
        return getData(provinceOver);
    }

    @Override
    public float getFlowOver() {
        // flowOver must be set to a numeric string first. A null value or non-numeric text makes
        // parseDouble throw.
        return getData(Double.parseDouble(flowOver));
    }

    /**
     * Amounts of M or more are divided by M. Amounts between M/10 and M are rounded to one
     * decimal. Anything of M/10 or less, including -1, becomes 0. For example, 3145728 gives 3.0,
     * 524288 gives 0.5 and 100000 gives 0.
     */
    private float getData(double source) {
        float result = 0;
        if (source > -1) {
            if (source >= M) {
                result = (float) (source / M);
            } else if (source < M && source > M / 10.0) {
                DecimalFormat fnum = new DecimalFormat("0.0");
                result = Float.parseFloat(fnum.format(Double.parseDouble(String.valueOf(source)) / M));
            }
        }
        return result;
    }

    @Override
    public String getFlowEndDate() {
        // Builds the dashed form from the first four characters, then "-" plus characters 4-5 when
        // at least six long, then "-" plus 6-7 when at least eight long. Empty or "0" yields "".
        String time = checkEndData(flowEndDate);
        if (time.equals("0")) {
            // For example, "12345678" becomes "1234-56-78". A three-character value passes
            // checkEndData but leaves the buffer empty, so "" is returned.
            StringBuffer stringBuffer = new StringBuffer();
            int length = flowEndDate.length();
            if (length >= 4) {
                stringBuffer.append(flowEndDate.substring(0, 4));
            }
            if (length >= 6) {
                stringBuffer.append("-").append(flowEndDate.substring(4, 6));
            }
            if (length >= 8) {
                stringBuffer.append("-").append(flowEndDate.substring(6, 8));
            }
            time = stringBuffer.toString();
        }
        return time;
    }
}
