/*
 * Toggles the fragment between BLE discovery (scanType 0) and QR scanning (scanType 1). It resets
 * the state of the new mode before changeType redraws the layout.
 */
package com.velneria.activity.device.bind.obd

import android.view.View
import com.renvenix.golo3.general.tools.Utils
import java.util.ArrayList

class TypeClickListener(private val intervalTime: Long, private val view: View,
                        private val fragment: ScanDeviceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        if (fragment.scanType == 0) {
            fragment.scanType = 1
        } else if (fragment.scanType == 1) {
            fragment.scanType = 0
        }
        // Entering BLE mode drops the old selection and list, so checkNextBtnState keeps Next
        // disabled until a new device is picked.
        if (fragment.scanType == 0) {
            fragment.isResumeScan = true
            fragment.selectDevice = null
            fragment.deviceAdapter?.setNewData(ArrayList())
            fragment.scanDeviceBinding.scanView.start()
            fragment.scan()
        } else if (fragment.scanType == 1) {
            // Entering QR mode clears the serial and stops the running BLE scan and the wave
            // animation.
            fragment.deviceSerialNo = null
            fragment.isResumeScan = true
            fragment.serialBlue.cancelScan()
            fragment.scanDeviceBinding.scanView.stop()
        }
        fragment.changeType()
    }
}
