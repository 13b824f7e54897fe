/*
 * Holds the reply body that the start and heartbeat live requests parse into.
 */
package com.renvenix.golo3.business.logic.live

data class LiveInfo(
        val commandId: String,
        val leftTime: Double,
        val playUrl: String
)
