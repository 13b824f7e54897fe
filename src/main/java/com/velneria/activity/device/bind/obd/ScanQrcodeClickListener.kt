/*
 * Ignores clicks that come sooner than intervalTime apart. Otherwise it calls startScan, which
 * asks for camera permission and opens the QR scanner with request code 1000.
 */
package com.velneria.activity.device.bind.obd

import android.view.View
import com.renvenix.golo3.general.tools.Utils

/**
 * 类说明：二维码扫描
 */
class ScanQrcodeClickListener(private val intervalTime: Long, private val view: View?,
                              private val fragment: ScanDeviceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Utils.isTooWorryClick(intervalTime)) {
            return
        }
        fragment.startScan()
    }
}
