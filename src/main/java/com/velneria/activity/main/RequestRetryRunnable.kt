/*
 * Polls every two seconds for the current vehicle, then passes its serial number to realRequest,
 * or an empty string after giving up.
 */
package com.velneria.activity.main

import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref

class RequestRetryRunnable(
    private val index: Ref.IntRef,
    private val realRequest: (String) -> Unit
) : Runnable {
    override fun run() {
        if (VehicleLogic.getInstance().currentCarCord == null) {
            // The counter is a shared IntRef: starting at 0, the third miss reaches 3 and sends an
            // empty string.
            index.element++
            if (index.element > 2) {
                realRequest("")
                return
            }
            ApplicationConfig.handler?.postDelayed(this, 2000L)
            return
        }
        realRequest(
            VehicleLogic.getInstance().currentCarCord.serial_no!!.also {
                Logger.d("正在加载xx")
            }
        )
    }
}
