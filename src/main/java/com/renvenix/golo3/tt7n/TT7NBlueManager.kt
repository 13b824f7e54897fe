/*
 * Filters Bluetooth LE scan results down to devices whose advertised name contains TT7N, and
 * reports each one once per scan. scanPre empties the found list at the start of a scan. Each
 * result is parsed into an advertising record and checked by complete name, then by short name;
 * new matches are stored and fired as SCAN_SINGLE_RESULT. If the scan times out with nothing
 * stored, SCAN_NO_RESULT is fired instead.
 */
package com.renvenix.golo3.tt7n

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult

import com.renvenix.golo3.general.blue.BleScanDeviceEntity
import com.renvenix.golo3.general.blue.BlueManager
import com.renvenix.golo3.tt7n.service.model.BluetoothLeDevice

import java.util.ArrayList

class TT7NBlueManager : BlueManager() {

    /**
     * Devices already reported in the current scan. The list suppresses repeat events and decides
     * whether the timeout event fires.
     */
    private val bleScanDeviceEntityList: MutableList<BleScanDeviceEntity> = ArrayList()

    override fun scanPre() {
        bleScanDeviceEntityList.clear()
    }

    /**
     * Results delivered as a bare BluetoothDevice are ignored, since only a ScanResult carries the
     * advertising bytes parsed below.
     */
    override fun scanResult(blueDevice: BluetoothDevice?) {

    }

    override fun scanResult(scanResult: ScanResult) {
        val device = scanResult!!.device
        val rssi = scanResult.rssi
        val scanRecord: ScanRecord = scanResult.scanRecord!!
        val scanRecordBytes: ByteArray = scanRecord.getBytes()
        val timestampNanos = System.currentTimeMillis()
        val model: BluetoothLeDevice =
            BluetoothLeDevice(device, rssi, scanRecordBytes, timestampNanos)

        // A result without a parsed advertising record is dropped.
        val adRecord = model.adRecordStore
        if (adRecord != null) {
            val localName=adRecord.localNameComplete
            if (localName.contains("TT7N")) {
                val localName=adRecord.localNameComplete
                val address=model.address
                val rssi= model.rssi
                val bleScanDeviceEntity =
                    BleScanDeviceEntity(localName,address,rssi)
                // An entity equal to one already in the list, by BleScanDeviceEntity equality, is
                // not reported again.
                if (!bleScanDeviceEntityList.contains(bleScanDeviceEntity)) {
                    bleScanDeviceEntityList.add(bleScanDeviceEntity)
                    // event: a new device was found
                    this.fireEvent(SCAN_SINGLE_RESULT, bleScanDeviceEntity)
                }
            } else {
                // The short name is checked only when the complete name lacks TT7N.
                val localName=adRecord.localNameShort
                if (localName.contains("TT7N")) {
                    val localName=adRecord.localNameShort
                    val address=model.address
                    val rssi= model.rssi
                    val bleScanDeviceEntity =
                        BleScanDeviceEntity(localName, address, rssi)
                    if (!bleScanDeviceEntityList.contains(bleScanDeviceEntity)) {
                        bleScanDeviceEntityList.add(bleScanDeviceEntity)
                        this.fireEvent(SCAN_SINGLE_RESULT, bleScanDeviceEntity)
                    }
                }
            }
        }
    }

    /**
     * Batched results go one by one through the single-result path, so the same filtering and
     * de-duplication apply.
     */
    override fun scanResult(scanResults: List<ScanResult>) {
        if (scanResults == null || scanResults.isEmpty()) return
        for (scanResult in scanResults) {
            scanResult(scanResult)
        }
    }

    override fun scanTimeOut() {
        // event: scan finished without finding a device
        if (bleScanDeviceEntityList.isEmpty())
            fireEvent(SCAN_NO_RESULT)
    }

    override fun destroy() {
        super.destroy()
        bleScanDeviceEntityList.clear()
    }
}
