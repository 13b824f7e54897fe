package com.renvenix.golo3.tt7n.service;

import com.renvenix.golo3.tt7n.service.model.BluetoothLeDevice;

/**
 * One scan run reports each device found, a failure with code and message, or the end with the
 * elapsed scan time in milliseconds.
 */
public interface OnDeviceScanListener {
    /**
     * 功能：扫描成功后，将设备赋值返回
     *
     * @param device 蓝牙设备
     */
    void onScanSuccess(BluetoothLeDevice device);

    /**
     * 功能：扫描失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onScanFailed(int errorCode, String errorMsg);

    /**
     * 功能：扫描时间到，结束扫描
     *
     * @param scanMillis 当前扫描时长 毫秒
     */
    void onScanTimeOut(long scanMillis);
}
