/*
 * Adds no fields or behaviour; its single constructor passes device name, address and signal
 * strength unchanged to the parent constructor.
 */
package com.renvenix.golo3.battery.entity;

/**
 * Scanned device of the battery module: the shared Bluetooth scan entity under this module's name.
 */
public class BleScanDeviceEntity extends com.renvenix.golo3.general.blue.BleScanDeviceEntity {
    private static final long serialVersionUID = 6112354120838411474L;

    public BleScanDeviceEntity(String deviceName, String deviceAddress, int rssi) {
        super(deviceName, deviceAddress, rssi);
    }
}
