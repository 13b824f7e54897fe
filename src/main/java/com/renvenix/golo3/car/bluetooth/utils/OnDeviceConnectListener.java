/*
 * Callback BleService calls with true on connect, false on disconnect or failure.
 */
package com.renvenix.golo3.car.bluetooth.utils;

public interface OnDeviceConnectListener {
    void onConnectStatus(boolean isConnect);
}
