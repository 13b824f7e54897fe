/*
 * Finds battery devices over BLE on top of BlueManager. scanPre empties the found-device list.
 * Each ScanResult is parsed into advertising records, and a device is kept only when its complete
 * local name starts with "L". It is announced once through SCAN_SINGLE_RESULT. scanTimeOut fires
 * SCAN_NO_RESULT only if the list is still empty, and destroy clears the list.
 */
package com.renvenix.golo3.battery.logic

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import com.renvenix.golo3.battery.service.model.BluetoothLeDevice
import com.renvenix.golo3.general.blue.BleScanDeviceEntity
import com.renvenix.golo3.general.blue.BlueManager

class BatteryBlue : BlueManager(){
    private val bleScanDeviceEntityList: MutableList<BleScanDeviceEntity> = ArrayList()
    override fun scanPre() {
        bleScanDeviceEntityList.clear()
    }

    /**
     * Results that carry only a BluetoothDevice are ignored; devices are added only from
     * ScanResult callbacks.
     */
    override fun scanResult(blueDevice: BluetoothDevice?) {
    }
    override fun scanResult(scanResults: List<ScanResult>) {
        if (scanResults != null && scanResults.isNotEmpty()) {
            for (item in scanResults) {
                scanResult(item)
            }
        }
    }

    override fun scanResult(scanResult: ScanResult) {
        val bluetoothDevice = scanResult!!.device
        val rssi = scanResult.rssi
        val scanRecordBytes = scanResult.scanRecord!!.bytes
        val device = BluetoothLeDevice(bluetoothDevice, rssi, scanRecordBytes, System.currentTimeMillis())
        val adRecordStore = device.adRecordStore
        if (adRecordStore != null) {
            val recordsAsCollection = adRecordStore.recordsAsCollection
            if (recordsAsCollection != null && recordsAsCollection.isNotEmpty()) {
                for (rec in recordsAsCollection) {
                    if (rec != null) {
                        // Spaces are removed from the record type before it is compared with
                        // "Completelocaldevicename.", so a type written with spaces still matches.
                        val humanReadableType = rec.humanReadableType.trim { it <= ' ' }.replace(" ","")
                        if (humanReadableType == "Completelocaldevicename.") {
                            val deviceName = String(rec.data).replace(" ","").trim { it <= ' ' }
                            if (deviceName.startsWith("L")) {
                                val model = BleScanDeviceEntity(deviceName, device.address, device.rssi)
                                // The contains check uses BleScanDeviceEntity equality. Each equal
                                // entity is added and announced only once until scanPre or destroy
                                // clears the list.
                                if (!bleScanDeviceEntityList.contains(model)) {
                                    bleScanDeviceEntityList.add(model)
                                    //扫描到新设备
                                    fireEvent(SCAN_SINGLE_RESULT, model)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    override fun scanTimeOut() {
        if (bleScanDeviceEntityList.isEmpty()) {
            //扫描超时且未发现设备
            fireEvent(SCAN_NO_RESULT)
        }
    }

    override fun destroy() {
        super.destroy()
        bleScanDeviceEntityList.clear()
    }
}
