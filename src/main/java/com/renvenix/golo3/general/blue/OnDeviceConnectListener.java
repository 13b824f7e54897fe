/*
 * Receives BleService connection results per address: true only after service discovery succeeds.
 */
package com.renvenix.golo3.general.blue;

public interface OnDeviceConnectListener {
    void onConnectStatus(String address, boolean status);
}
