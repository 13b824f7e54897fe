/*
 * Receives raw BleService bytes: notifications via dataBack, successful reads via dataRead.
 */
package com.renvenix.golo3.car.bluetooth.utils;

/**
 * 设备返回数据的回调
 */
public interface OnDeviceDataListener {
    void dataBack(byte[] dataBack);
    void dataRead(byte[] dataRead);
}
