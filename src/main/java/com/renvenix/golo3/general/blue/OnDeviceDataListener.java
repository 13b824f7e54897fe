/*
 * Receives device bytes from BleService: dataBack for notifications, dataRead for successful
 * reads.
 */
package com.renvenix.golo3.general.blue;

public interface OnDeviceDataListener {
    void dataBack(String address, byte[] data);

    void dataRead(String address, byte[] data);
}
