/*
 * Nullable fuel, speed and price averages or totals, plus an optional OilLastLivel level.
 */
package com.renvenix.golo3.business.logic.oil

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OilLast (
    val OilTotal: String?,
    val OilAvg: String?,
    val SpeedAvg: String?,
    val PriceAvg: String?,
    val PriceTotal: String?,
    val Level: OilLastLivel?,
): Serializable
