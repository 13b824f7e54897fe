/*
 * Passed to showProgressDialog; running it cancels the pending VehicleLogic request.
 */
package com.velneria.activity.device.bind.obd

class ProgressCancelRunnable(private val fragment: ScanDeviceFragment) : Runnable {
    override fun run() {
        fragment.vehicleLogic.cancelRequest()
    }
}
