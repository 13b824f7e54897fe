/*
 * Receives byte arrays from the device, both pushed values and read results.
 */
package com.renvenix.golo3.tt7n.service;

public interface OnDeviceDataListener {
    //每次连接设备返回的数据
    void dataBack(byte[] dataBack);//主动返回的
    void dataRead(byte[] dataRead);//读取的时候返回的
}
