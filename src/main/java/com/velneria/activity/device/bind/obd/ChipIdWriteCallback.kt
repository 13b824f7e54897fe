/*
 * Write callback for the chip-ID command frame. It only logs the outcome, because the device's
 * reply arrives through the notify callback registered in setNotify.
 */
package com.velneria.activity.device.bind.obd

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.orhanobut.logger.Logger

class ChipIdWriteCallback : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        Logger.d("ble stalk:onWriteSuccess")
    }

    override fun onWriteFailure(exception: BleException) {
        Logger.d("ble stalk:onWriteFailure")
    }
}
