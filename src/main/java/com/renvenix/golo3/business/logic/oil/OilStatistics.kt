package com.renvenix.golo3.business.logic.oil

import java.io.Serializable

/**
 * @Description: 油耗统计
 */
data class OilStatistics(
        val Last100: OilLast,
        val Car: OilCar,
        val All: All,
        val BadDrives: List<BadDrives>,
        val SameTypeOilAvg: String,
        val Trips: List<Trips>,
        val OilAvg: String?,
        val MileageAvg: String?,
        val MileageTotal: String?,
        val PriceAvg: String?,
        val OilTotal: String?,
        val PriceTotal: String?,
        val Time: String
) : Serializable
