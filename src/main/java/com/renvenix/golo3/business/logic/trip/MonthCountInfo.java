/*
 * Serializable holder for a month's trip totals: count, mileage, fuel and driving time, all kept
 * as strings.
 */
package com.renvenix.golo3.business.logic.trip;

import java.io.Serializable;

public class MonthCountInfo implements Serializable {
    /**
     * 出行次数
     */
    public String op_count;
    /**
     * 累计里程（km）
     */
    public String mileage_count;
    /**
     * 累计油耗（L）
     */
    public String oil_count;
    /**
     * 累计驾驶时长（分钟）
     */
    public String time_total;
}
