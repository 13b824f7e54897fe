/*
 * Captures one scan result and parses its raw advertising bytes once, in the constructor, into an
 * AdRecordStore. The getters return the stored values; address and name are read from the wrapped
 * BluetoothDevice on every call, so device must not be null.
 */
package com.renvenix.golo3.battery.service.model;

import android.bluetooth.BluetoothDevice;
import android.util.SparseArray;

import java.util.Arrays;

/**
 * A device seen in a BLE scan, with its signal strength and its parsed advertising records.
 */
public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;
    private final AdRecordStore adRecordStore;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
        this.adRecordStore = new AdRecordStore(parseScanRecord(scanRecord));
    }

    /**
     * A scan record is a run of structures [length][type][data...]; a length of 0 ends it.
     */
    private static SparseArray<AdRecord> parseScanRecord(byte[] scanRecord) {
        SparseArray<AdRecord> records = new SparseArray<>();
        if (scanRecord == null) {
            return records;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            // Stops at a zero length or at a structure that would run past the end of the array.
            // Example: bytes 02 01 06 05 09 41 42 43 44 00 give a type 0x01 record with data 06,
            // then a type 0x09 record with data 41 42 43 44, then stop at the 0 length at index 9.
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            byte[] data = Arrays.copyOfRange(scanRecord, index + 2, index + length + 1);
            records.put(type, new AdRecord(length, type, data));
            index += length + 1;
        }
        return records;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public String getName() {
        return device.getName();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdRecordStore getAdRecordStore() {
        return adRecordStore;
    }
}
