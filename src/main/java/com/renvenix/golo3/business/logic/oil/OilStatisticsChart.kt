/*
 * Carries one set of fuel, emission, mileage and trip statistics, both totals and averages, plus a
 * list of ChartList entries, as a single serializable value.
 */
package com.renvenix.golo3.business.logic.oil

import java.io.Serializable

/**
 * Every figure here is a String, so callers must parse it before doing arithmetic; list is a
 * MutableList, so its contents can change even though the property is val.
 */
data class OilStatisticsChart(
    val time_total: String,
    val oil_count: String,
    val co2_count: String,
    val op_count: String,
    val mileage_count: String,
    val day_total: String,
    val oil_avg: String,
    val oil_avg_time: String,
    val speed_avg: String,
    val rpm_avg: String,
    val trip_count: String,
    val days: String,
    val mileage_avg: String,
    val time_total_avg: String,
    val op_avg: String,
    val co2_avg: String,
    val trip_count_avg: String,
    val max_trip_time: String,
    val max_trip_distance: String,
    val list: MutableList<ChartList>,
    val same_type_oil_avg: String
) : Serializable
