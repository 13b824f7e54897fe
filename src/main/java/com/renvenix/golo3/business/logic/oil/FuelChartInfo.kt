package com.renvenix.golo3.business.logic.oil

/**
 * 加油Fragment_Chart图表数据model
 */
data class FuelChartInfo(
    val fuelValue: Double,
    val date: String
)
