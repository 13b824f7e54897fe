package com.renvenix.golo3.tt7n.service;

/**
 * Receives BleService.BLE_STATUS_* values. BleService itself sends only 0 and 2.
 */
public interface OnBleStatusListener {

    /**
     * 连接结果返回
     * @param bleStatus 返回的连接状态(0:未连接 1:已打开未连接 2:已连接 3:关闭)
     */
    void bleStatus(int bleStatus);
}
