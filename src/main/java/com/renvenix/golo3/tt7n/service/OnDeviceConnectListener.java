package com.renvenix.golo3.tt7n.service;

/**
 * True arrives twice per connection. False is suppressed while BleService.isReseting is true.
 */
public interface OnDeviceConnectListener {

    /**
     * 连接结果返回
     * @param bleConnectBool true-连接成功   false-蓝牙已经关闭或者连接失败
     */
    void onConnectStatus(boolean bleConnectBool);
}
