/*
 * Collects named Bluetooth devices found during a scan and reports each new one once. Classic
 * discovery hands in BluetoothDevice objects, which are used with a signal of 0. LE results are
 * parsed from their advertising record for the complete local name. Both paths go through
 * handlerResult, which keeps the per-scan list that scanPre empties, so a device seen twice in one
 * scan fires only one SCAN_SINGLE_RESULT. scanTimeOut fires SCAN_NO_RESULT when that list stayed
 * empty.
 */
package com.velneria.activity.mine.extraDevice.Sound;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.renvenix.golo3.battery.service.model.AdRecord;
import com.renvenix.golo3.battery.service.model.AdRecordStore;
import com.renvenix.golo3.battery.service.model.BluetoothLeDevice;
import com.renvenix.golo3.general.blue.BleScanDeviceEntity;
import com.renvenix.golo3.general.blue.BlueManager;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SoundBlue extends BlueManager {

    /**
     * Devices already reported in the current scan; duplicates are judged by
     * BleScanDeviceEntity.equals through contains.
     */
    private final List<BleScanDeviceEntity> bleScanDeviceEntityList = new ArrayList<>();

    @Override
    public void scanPre() {
        bleScanDeviceEntityList.clear();
    }

    @Override
    public void scanResult(BluetoothDevice bluetoothDevice) {
        String name = bluetoothDevice.getName();
        // Unnamed devices are dropped, and classic results carry no signal strength here, so rssi
        // is 0.
        if (!StringUtils.isEmpty(name)) handlerResult(new BleScanDeviceEntity(name, bluetoothDevice.getAddress(), 0));
    }

    @Override
    public void scanResult(List<ScanResult> results) {
        if (results != null && !results.isEmpty()) {
            for (ScanResult result : results) {
                scanResult(result);
            }
        }
    }

    @Override
    public void scanResult(ScanResult result) {
        int rssi = result.getRssi();
        BluetoothLeDevice mBluetoothLeDevice;
        // Wraps the raw scan record bytes so that its advertising records can be read one by one.
        mBluetoothLeDevice = new BluetoothLeDevice(result.getDevice(), rssi, result.getScanRecord().getBytes(), System.currentTimeMillis());
        AdRecordStore mAdRecordStore = mBluetoothLeDevice.getAdRecordStore();
        if (mAdRecordStore != null) {
            Collection<AdRecord> records = mAdRecordStore.getRecordsAsCollection();
            if (records != null && !records.isEmpty()) {// 查找蓝牙名称
                String find = "Completelocaldevicename.";
                for (AdRecord ad : records) {
                    if (ad == null) continue;
                    // Spaces are stripped from the type label before the exact comparison, so a
                    // label written with spaces still matches the constant.
                    if (ad.getHumanReadableType().trim().replace(" ", "").equals(find)) {
                        String name = new String(ad.getData()).replace(" ", "").trim();
                        handlerResult(new BleScanDeviceEntity(name, mBluetoothLeDevice.getAddress(), mBluetoothLeDevice.getRssi()));
                    }
                }
            }
        }
    }

    private void handlerResult(BleScanDeviceEntity bleScanDeviceEntity) {
        if (!bleScanDeviceEntityList.contains(bleScanDeviceEntity)) {
            bleScanDeviceEntityList.add(bleScanDeviceEntity);
            fireEvent(SCAN_SINGLE_RESULT, bleScanDeviceEntity);
        }
    }

    @Override
    public void scanTimeOut() {
        if (bleScanDeviceEntityList.isEmpty()) fireEvent(SCAN_NO_RESULT);
    }

    @Override
    public void destroy() {
        super.destroy();
        bleScanDeviceEntityList.clear();
    }
}
