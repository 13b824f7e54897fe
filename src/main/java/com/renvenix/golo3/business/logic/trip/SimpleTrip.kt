/*
 * Immutable serializable trip summary: duration, mileage, record id and points, with data-class
 * value equality.
 */
package com.renvenix.golo3.business.logic.trip

import java.io.Serializable

data class SimpleTrip(val Duration: Int, val TripMileage: Double, val OTripRecordUID: String, val Points: Float): Serializable {
    companion object {
        private const val serialVersionUID = 7451941216060240306L
    }
}
