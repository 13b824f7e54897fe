/*
 * Holds the reply body that isOnline delivers under the IS_ONLINE code.
 */
package com.renvenix.golo3.business.logic.live

data class OnlineInfo(
    val imei: String,
    val accOff: Int,
    val is_online: Int,
    val status: Int
)
