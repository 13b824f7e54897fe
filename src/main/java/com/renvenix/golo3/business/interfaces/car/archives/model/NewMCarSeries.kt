package com.renvenix.golo3.business.interfaces.car.archives.model

/**
 * 车系
 */
data class NewMCarSeries(
    val isParent: Boolean,
    val brand: String,
    val series: String?,
    // 首字母
    val letter: Char?,
    var isCheck: Boolean = false
)
