package com.renvenix.golo3.tt7n.service;

/**
 * Reports whether turning Bluetooth on succeeded; false means enabling failed.
 */
public interface OnBleOpenListener {
    /**
     * 功能：蓝牙打开后
     *
     * @param success 是否打开成功
     */
    void onBleOpen(boolean success);
}
