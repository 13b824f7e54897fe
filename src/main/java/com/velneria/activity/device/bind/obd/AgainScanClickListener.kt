/*
 * Ignores clicks that come sooner than intervalTime apart, checked by Utils.isTooWorryClick, and
 * otherwise opens the camera QR-code scan through the fragment's startScan.
 */
package com.velneria.activity.device.bind.obd

import android.view.View
import com.renvenix.golo3.general.tools.Utils

class AgainScanClickListener(private val intervalTime: Long, private val view: View,
                             private val fragment: ScanDeviceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        fragment.startScan()
    }
}
