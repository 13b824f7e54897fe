/*
 * Describes one scan hit and treats two hits as equal when their addresses match. Repeated reports
 * of one device therefore collapse in a set, or in a list contains check, even if the name or rssi
 * changed. The BluetoothDevice is attached after construction and is null again in any
 * deserialized copy.
 */
package com.renvenix.golo3.general.blue;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;
import java.util.Objects;

/**
 * 扫描到的蓝牙设备：名称、地址与信号强度（经典蓝牙时为设备类型）
 */
public class BleScanDeviceEntity implements Serializable {
    private static final long serialVersionUID = 3274109925407315312L;

    private String deviceName;
    private String deviceAddress;
    private int rssi;
    /**
     * 经典蓝牙扫描结果对应的设备，不参与序列化
     */
    private transient BluetoothDevice bluetoothDevice;

    public BleScanDeviceEntity(String deviceName, String deviceAddress, int rssi) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.rssi = rssi;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * 地址相同即为同一设备
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BleScanDeviceEntity)) return false;
        // Objects.equals also counts two null addresses as equal. hashCode hashes the same field,
        // which keeps equal objects in the same bucket.
        return Objects.equals(deviceAddress, ((BleScanDeviceEntity) obj).deviceAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceAddress);
    }
}
