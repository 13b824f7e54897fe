/*
 * A dated row of chart figures, where every value is text except op_count, a Double.
 */
package com.renvenix.golo3.business.logic.oil

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChartList(
    val date: String,
    val day_total: String,
    val mileage_count: String,
    val oil_count: String,
    val co2_count: String,
    val op_count: Double,
    val oil_avg: String,
    val oil_avg_time: String,
    val time_total: String,
    val rpm_avg: String,
) : Serializable
