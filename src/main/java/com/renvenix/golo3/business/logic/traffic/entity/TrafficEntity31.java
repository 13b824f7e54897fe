/*
 * Variant whose flowOver is already in display units, so it is only rounded to one decimal. Its
 * end date is taken from the first ten characters of simCardEndDate once usedEndDate is present.
 */
package com.renvenix.golo3.business.logic.traffic.entity;

import java.text.DecimalFormat;

public class TrafficEntity31 extends TrafficEntity3 {
    private String pages;
    private String tag;
    private String internetSimCarSate;//                0=正常使用 1=停机

    public TrafficEntity31() {
    }

    public void setInternetSimCarSate(String internetSimCarSate) {
        this.internetSimCarSate = internetSimCarSate;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public float getFlowOver() {
        // No division by M here: "12.34" gives 12.3.
        return Float.parseFloat(new DecimalFormat("0.0").format(Double.parseDouble(flowOver)));
    }

    @Override
    public String getFlowEndDate() {
        String endDate = checkEndData(usedEndDate);
        if (endDate.equals("0")) {
            // The gate checks usedEndDate but the value comes from simCardEndDate. That field must
            // then be non-null and at least ten characters long, or substring throws.
            endDate = simCardEndDate.substring(0, 10);
        }
        return endDate;
    }
}
