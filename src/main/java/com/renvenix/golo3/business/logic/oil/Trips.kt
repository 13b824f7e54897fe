/*
 * Describes one trip's distance, duration, fuel use and cost as a serializable data value.
 */
package com.renvenix.golo3.business.logic.oil

import java.io.Serializable

/**
 * Only mileage, oil_avg and oil_cost are Doubles; the other fields, times included, stay strings.
 */
data class Trips(
    val mileage: Double,
    val duration: String,
    val oil: String,
    val oil_avg: Double,
    val trip_id: String,
    val oil_price: String,
    val is_commercial: String,
    val start_time: String,
    val end_time: String,
    val oil_cost: Double
) : Serializable
