/*
 * Serializable summary of average oil use, speed and price, plus the latest level.
 */
package com.renvenix.golo3.business.logic.oil

import java.io.Serializable

data class OilSimpleStatistics(val OilAvg: String, val SpeedAvg: String, val PriceAvg: String, val Level: OilLastLivel) : Serializable {
}
