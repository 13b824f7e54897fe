// Stand-in for FastBle's BleDevice (com.clj.fastble), not served by any registry.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A remote BLE device as BleManager reports it. */
public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() { return device; }

    /**
     * Throws on a null device here, where FastBle's getMac returns null.
     */
    public String getMac() { return device.getAddress(); }
}
