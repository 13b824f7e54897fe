/*
 * Serializable fuel statistics record with public fields for average fuel use, cost and speed,
 * their comparisons with peers, an update time and a rating level.
 */
package com.renvenix.golo3.business.logic.trip;

import com.renvenix.golo3.business.logic.oil.OilLastLivel;

import java.io.Serializable;

/**
 * 油耗统计
 */
public class OilStatisticInfo implements Serializable {
    public String OilAvg;//平均油耗
    public String PriceAvg;//平均油费
    public String SpeedAvg;//平均速度
    public String UpdateTime;//时间
    public String OilAvgCompare;//比同好平均油耗
    public String PriceAvgCompare;//比同好平均油费
    public String SpeedAvgCompare;//比同好平均速度
    public OilLastLivel Level;//继上次评级
}
