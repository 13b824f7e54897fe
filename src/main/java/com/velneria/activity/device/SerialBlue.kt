/*
 * Collects Bluetooth scan hits for devices whose names pass StringUtils.isSerial and reports each
 * new one once. The platform callbacks all funnel into the BluetoothDevice overload: a list of
 * ScanResult goes one result at a time, and each ScanResult hands over its device. That overload
 * wraps the device in a MyBlueDevice and passes it to handlerResult, which checks the name keys
 * and the found list. scanPre empties the found list before each scan, and scanTimeOut reads that
 * list to decide whether to fire SCAN_NO_RESULT.
 */
package com.velneria.activity.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

import com.renvenix.golo3.general.blue.BlueManager
import com.renvenix.golo3.general.blue.MyBlueDevice
import com.renvenix.golo3.general.tools.StringUtils

class SerialBlue : BlueManager() {
    /**
     * Devices already reported in the current scan. contains() on this list is the only duplicate
     * check, so a repeat hit equal to a kept MyBlueDevice fires no second event.
     */
    private val bleScanDeviceEntityList: MutableList<MyBlueDevice> = ArrayList()
    /**
     * Substring filters for device names, where an empty list means no name filtering. Keys are
     * added only through setNameContainsKey and cleared only by destroy, so they carry over from
     * one scan to the next.
     */
    private var nameContainsKeys: MutableList<String> = ArrayList()

    override fun scanPre() {
        bleScanDeviceEntityList.clear()
    }

    override fun scanResult(blueDevice: BluetoothDevice?) {
        blueDevice?.run {
            if (StringUtils.isSerial(name)) {
                val device = MyBlueDevice(name, address, 0)
                device.bluetoothDevice = blueDevice
                handlerResult(device)
            }
        }
    }

    override fun scanResult(scanResults: List<ScanResult>) {
        scanResults?.run {
            forEach {
                scanResult(it)
            }
        }
    }

    override fun scanResult(scanResult: ScanResult) {
        scanResult?.run {
            // Passing the result's device on means single and batch results go through the same
            // name check.
            scanResult(device)
        }
    }

    /**
     * 记录新扫描到的设备并通知；设置了名称关键字时只保留名称包含关键字的设备
     *
     * @param blueDevice
     */
    private fun handlerResult(blueDevice: MyBlueDevice) {
        if (nameContainsKeys.isEmpty()) {
            if (!bleScanDeviceEntityList.contains(blueDevice)) {
                bleScanDeviceEntityList.add(blueDevice)
                fireEvent(SCAN_SINGLE_RESULT, blueDevice)
            }
        } else {
            val deviceName = blueDevice.deviceName
            // With exactly one key, a match also sets singleFindResult. With several keys, the
            // first key the name contains adds the device and returns, and the flag is left alone.
            // For example, keys ["A","B"] and name "xB" skip A, match B and add the device once.
            if (nameContainsKeys.size == 1) {
                if (!StringUtils.isEmpty(deviceName) && deviceName.contains(nameContainsKeys[0])) {
                    if (!bleScanDeviceEntityList.contains(blueDevice)) {
                        bleScanDeviceEntityList.add(blueDevice)
                        fireEvent(SCAN_SINGLE_RESULT, blueDevice)
                        singleFindResult = true
                        return
                    }
                }
            } else {
                for (key in nameContainsKeys) {
                    if (!StringUtils.isEmpty(deviceName) && deviceName.contains(key)) {
                        if (!bleScanDeviceEntityList.contains(blueDevice)) {
                            bleScanDeviceEntityList.add(blueDevice)
                            fireEvent(SCAN_SINGLE_RESULT, blueDevice)
                            return
                        }
                    }
                }
            }
        }
    }

    override fun scanTimeOut() {
        // Only kept devices count here, so when name keys are set, serial devices that were
        // filtered out still end in SCAN_NO_RESULT.
        if (bleScanDeviceEntityList.isEmpty()) {
            fireEvent(SCAN_NO_RESULT)
        }
    }

    override val scanFilter: List<ScanFilter>?
        get() {
            // Limits the platform scan to devices that advertise the companion UUID as a service.
            val scanFilter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(UUID)).build()
            return arrayListOf(scanFilter)
        }

    fun setNameContainsKey(vararg keys: String) {
        // Keys are appended without duplicates and never removed here, so repeated calls only
        // widen the filter. A call with no keys changes nothing.
        if (keys.isEmpty()) return
        for (key in keys) {
            if (!nameContainsKeys.contains(key)) {
                nameContainsKeys.add(key)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        bleScanDeviceEntityList.clear()
        nameContainsKeys.clear()
    }

    companion object {
        const val UUID="10000000-0000-0000-0000-000000000000"
    }
}
