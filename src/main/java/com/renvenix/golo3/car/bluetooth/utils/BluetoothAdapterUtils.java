/*
 * Lazily created singleton wrapping the default Bluetooth adapter, with synchronized helpers that
 * switch it on or off and run classic device discovery. A null adapter, as on hardware without
 * Bluetooth, makes each helper do nothing or return false. startDiscovery copes with an adapter
 * that is still turning on by waiting for its STATE_ON broadcast and then retrying itself.
 */
package com.renvenix.golo3.car.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.renvenix.golo3.general.six.config.ApplicationConfig;

public class BluetoothAdapterUtils {

    private static BluetoothAdapterUtils instance;
    //本地蓝牙适配器
    private BluetoothAdapter bluetoothAdapter = null;


    private BluetoothAdapterUtils() {
         bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Synchronized on the class so concurrent first calls create only one instance.
     */
    public static synchronized BluetoothAdapterUtils getInstance() {
        if(instance == null) {
            instance = new BluetoothAdapterUtils();
        }
        return instance;
    }
    /**
     * 获取本地BLTE适配器
     * @return
     */
    public BluetoothAdapter getBluetoothAdapter(){
        return bluetoothAdapter;
    }

    /**
     * 本地蓝牙是否打开
     *
     * @return
     */
    public synchronized boolean isEnable() {
        return bluetoothAdapter != null
                ? bluetoothAdapter.isEnabled() : false;
    }
    /**
     * 打开蓝牙设备
     *
     */
    public synchronized void openBluetooth() {
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // enable() only starts the switch-on; the adapter reports on later, so isEnabled may
            // still be false right after this.
            bluetoothAdapter.enable();
        }
    }

    /**
     * 关闭蓝牙设备
     *
     */
    public synchronized void closeBluetooth() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }
    }
    /**
     * 开启搜索
     * 在调用BluetoothAdapter.startDiscovery() 之前，一定要调用BluetoothAdapter.
     * cancelDiscovery()方法停止搜索
     *
     */
    public synchronized void startDiscovery() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = getInstance().getBluetoothAdapter();
        }
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.enable()) {
            //打开蓝牙设备
            openBluetooth();
        }
        // The adapter turns on asynchronously; while it is not on yet, discovery starts once it
        // reports STATE_ON.
        if (!bluetoothAdapter.isEnabled()) {
            // Registered on ApplicationConfig.context, which must be set; the receiver removes
            // itself on STATE_ON so the retry runs once, then calls startDiscovery again, which
            // now finds the adapter on.
            ApplicationConfig.context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                        ApplicationConfig.context.unregisterReceiver(this);
                        startDiscovery();
                    }
                }
            }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            return;
        }
        if(bluetoothAdapter.isDiscovering()){
            //调用cancel方法停止搜索,再调用startDiscovery
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    /**
     * 停止搜索
     *
     */
    public synchronized void stopDiscovery() {
        if (bluetoothAdapter != null) {
            //打开了蓝牙设备才能停止搜索
            if (bluetoothAdapter.isEnabled() && bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        }
    }



    /**
     * 是否正在搜索
     */
    public synchronized boolean isDiscovery() {
        if (bluetoothAdapter != null) {
            if(bluetoothAdapter.isEnabled() ){
                return bluetoothAdapter.isDiscovering();
            }
        }
        return false;
    }
    public boolean isAlreadEnable(){
        // Uses the singleton field directly; STATE_ON excludes the turning-on and turning-off
        // states.
        BluetoothAdapter adapter = instance.getBluetoothAdapter();
        return adapter != null && adapter.getState()== BluetoothAdapter.STATE_ON;
    }

}
