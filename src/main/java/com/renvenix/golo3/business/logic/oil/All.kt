/*
 * Nullable average and total fuel and price figures, all kept as text.
 */
package com.renvenix.golo3.business.logic.oil

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class All(
    val OilAvg: String?,
    val OilTotal: String?,
    val PriceTotal: String?,
    val PriceAvg: String?
): Serializable
