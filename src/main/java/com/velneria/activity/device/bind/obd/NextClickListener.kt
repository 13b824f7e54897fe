/*
 * Handles the shared Next button. After the click check it shows a progress dialog and then either
 * starts the BLE chip-ID read or queries the server by serial number; onMessageReceive handles the
 * server's answer.
 */
package com.velneria.activity.device.bind.obd

import android.view.View
import com.renvenix.golo3.R
import com.renvenix.golo3.general.tools.Utils
import androidx.collection.ArrayMap
import com.velneria.activity.device.bind.BindDeviceManager

/**
 * 类说明：点击下一步，请求接口的操作
 */
class NextClickListener(private val intervalTime: Long, private val view: View,
                        private val fragment: ScanDeviceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Utils.isTooWorryClick(intervalTime)) return
        fragment.showProgressDialog("数据加载中", null)
        if(BindDeviceManager.bindType == BindDeviceManager.KEY_TYPE){
            // In key mode, checkChipID arms a 4 s fallback click, while connectDevice starts the
            // connect, MTU, notify and write chain on currMac.
            fragment.checkChipID()
            fragment.connectDevice(fragment.currMac)
        }else {
            // In mode 0 the serial comes from the picked BLE device; otherwise it comes from the
            // scanned QR code.
            val deviceSerialNo: String = if (fragment.scanType == 0) fragment.selectDevice!!.serial else fragment.deviceSerialNo!!
            val map = ArrayMap<String, String>()
            map["serial_no"] = deviceSerialNo
            fragment.showProgressDialog(R.string.pre_search_device_state, ProgressCancelRunnable(fragment))
            fragment.vehicleLogic.queryDevice(map)
        }
    }
}
