/*
 * Receives the outcome of the BLE permission request started by ScanDeviceFragment.scan. It either
 * starts the Bluetooth scan or sends the user to the system screen that is needed.
 */
package com.velneria.activity.device.bind.obd

import android.os.Build
import com.renvenix.golo3.R
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.Utils

class PermissionCallback(private val fragment: ScanDeviceFragment) : PermissionUtils.RequestPermissionCallBack {
    override fun agree() {
        // From Android 12 the scan starts at once. Older versions also need location services
        // switched on before a scan.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            fragment.serialBlue.startScan(fragment)
        }else{
            val appContext = fragment.requireContext()
            if (Utils.isOpenLocation(appContext)) {
                fragment.serialBlue.startScan(fragment)
            } else {
                // Clearing isResumeScan stops refreshUI from rescanning when the user comes back.
                // onActivityResult sets it again for request codes 2000 and 3000.
                fragment.isResumeScan = false
                val fragment = fragment
                PermissionUtils.openLocation(fragment, fragment.getString(R.string.pre_blue_scan_have_open_location), 2000) { fragment.blueFailShow("1、请确保已经打开位置服务；", 2) }
            }
        }
    }

    override fun rejection() {
        fragment.isResumeScan = false
        val fragment = fragment
        PermissionUtils.openSetting(fragment, PermissionUtils.rejectionPrompt, 3000) {
            fragment.blueFailShow(PermissionUtils.rejectionPromptAgain, 1)
        }
    }


}
