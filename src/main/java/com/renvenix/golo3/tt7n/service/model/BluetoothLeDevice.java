/*
 * Tyre-pressure scan records reuse the battery module's BluetoothLeDevice unchanged, passing
 * device, rssi, scan record and timestamp straight to its constructor.
 */
package com.renvenix.golo3.tt7n.service.model;

import android.bluetooth.BluetoothDevice;

/**
 * Scan model of the tyre-pressure module; same parsing as the battery module's model.
 */
public class BluetoothLeDevice extends com.renvenix.golo3.battery.service.model.BluetoothLeDevice {

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        super(device, rssi, scanRecord, timestamp);
    }
}
