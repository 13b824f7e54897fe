/*
 * Android service that holds one BLE GATT connection to a device and moves raw bytes to and from
 * it. connect opens the link with the shared callback, which then chains the setup: a successful
 * connection-state callback requests a 512-byte MTU, and a successful MTU change raises connection
 * priority and starts service discovery. Discovery turns on notifications for the characteristic
 * with the fixed notify UUID, and each notified value goes to OnDeviceDataListener.dataBack. The
 * static sendBytesToUUID and readBytesFromUUID write and read one fixed characteristic, and read
 * results arrive later in dataRead. The GATT handle, the connect listener and the last
 * connection-state values are static, so every instance and caller shares one connection.
 */
package com.renvenix.golo3.car.bluetooth.utils;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.renvenix.golo3.general.tools.HexUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ThreadPoolManager;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BleService  extends Service {

    public static final int BLE_STATUS_DISCONNECT = 0;
    public static final int BLE_STATUS_BLEOPEN = 1;
    public static final int BLE_STATUS_CONNECT = 2;
    public static final int BLE_STATUS_BLECLOSE = 3;
    public static final int BLE_STATUS_SCANING = 4;
    public static final int BLE_STATUS_STOPSCAN = 5;
    public static final int BLE_STATUS_NOTSUPPORT = 6;

    private String Tag= BleService.class.getSimpleName();
    /**
     * Set by displayGattServices to the last characteristic with the notify property and its
     * service; each later match overwrites them.
     */
    private UUID notify_UUID_service;
    private UUID notify_UUID_chara;
    private UUID write_UUID_service;
    private UUID write_UUID_chara;
    /**
     * Per-instance, unlike the connect listener: only the instance whose connect call opened the
     * link gets its callbacks, so this must be set on that instance.
     */
    private OnDeviceDataListener onDeviceDataListener;
    /**
     * Static so onDestroy and every instance reach the same listener; it is cleared when the
     * service is destroyed.
     */
    public static OnDeviceConnectListener onDeviceConnectListener;
    /**
     * Static so the static send and read methods and every instance use the same connection; it is
     * set to null whenever the link is closed.
     */
    public static BluetoothGatt mBluetoothGatt;//每次连接都得重新赋值，才能确定是哪个设备哪个蓝牙
    /**
     * Last status, newState and gatt passed to onConnectionStateChange, kept for other code to
     * query.
     */
    public static int statusC;
    public static int newStateC;
    public static BluetoothGatt gattC;
    private   UUID read_UUID_service;
    private   UUID read_UUID_chara;
    private   UUID indicate_UUID_service;
    private   UUID indicate_UUID_chara;
    private   String mBlueAddress;

    public static final int BLUELOCATIONREQUESTCODE=11;

    /**
     * 设置数据回调
     * @param access
     */
    public void setOnDeviceDataListener(OnDeviceDataListener access){
        this.onDeviceDataListener = access;
    }
    public  void setOnDeviceConnectListener(OnDeviceConnectListener access){
        onDeviceConnectListener=access;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is returned on every bind, so each client's getBleService creates its own
        // BleService, while the static GATT handle stays shared.
        return new BleBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * GATT 回调
     */
    private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Recorded before any branching, so the static copies reflect every callback, failures
            // included.
            gattC=gatt;
            statusC=status;
            newStateC=newState;
            // On a success status an MTU of 512 is requested first; the reply arrives in
            // onMtuChanged, which continues the setup, so nothing else is started here.
            Log.e("deviceBle","onConnectionStateChange->gatt="+gatt+",status="+status+",newState="+newState+",status="+status+",deviceAddress="+gatt.getDevice().getAddress());
            //操作成功
            if(status ==  BluetoothGatt.GATT_SUCCESS){
                //获取 MTU 长度，android5.0版本以上才提供该方法
                gatt.requestMtu(512);
                //连接状态改变
                switch (newState){
                    //断开连接
                    case BluetoothGatt.STATE_DISCONNECTED:
                        Log.e("bleconnect","onConnectionDISCONNECTED111");
                        // setOnDeviceConnectListener must have been called before connecting,
                        // since the listener is invoked here directly; closing clears the handle
                        // so the next connect starts fresh.
                        if(mBluetoothGatt !=null){
                            mBluetoothGatt.close();
                            mBluetoothGatt =null;
                        }
                        onDeviceConnectListener.onConnectStatus(false);
                        Log.e("CmdCCA", "STATE_DISCONNECTED.one111=");
                        break;

                    //连接成功
                    case BluetoothGatt.STATE_CONNECTED:
                        Log.e("bleconnect183","onConnectionSUCCESS");
                        onDeviceConnectListener.onConnectStatus(true);
                        break;
                }
            }else{  //失败
                Log.e("bleconnect","onConnectionDISCONNECTED222,status="+status+",newState="+newState+",status="+status+",newState="+newState);
                // Any status other than GATT_SUCCESS, whatever newState says, closes the handle
                // and reports false.
                if(mBluetoothGatt !=null){
                    mBluetoothGatt.close();
                    mBluetoothGatt =null;
                }
                onDeviceConnectListener.onConnectStatus(false);
                Log.e("CmdCCA", "STATE_DISCONNECTED.one=");
            }
        }

        //发现了服务
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            Log.e("deviceBle","onServicesDiscovered->gatt="+gatt+",status="+status);
            // Discovery is started only from onMtuChanged, so this runs after a successful MTU
            // exchange.
            if(status == BluetoothGatt.GATT_SUCCESS){
                displayGattServices(mBluetoothGatt.getServices());
            }
        }

        /**
         * 接收数据回调
         * @param gatt
         * @param characteristic
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.e(Tag, "onCharacteristicChanged->gatt="+gatt+",characteristic="+characteristic);
            Log.e("onCharacteristicChanged", "->"+HexUtil.showHex(characteristic.getValue()));

            // Forwards the raw notified bytes unchanged; setOnDeviceDataListener must have been
            // called on this instance first.
            onDeviceDataListener.dataBack(characteristic.getValue()); //数据回调
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.e(Tag, "onCharacteristicRead->gatt="+gatt+",characteristic="+characteristic+",status="+status);
            Log.e("BleCharacterRead", "->"+HexUtil.encodeHexStr(characteristic.getValue()));
            // 0 is GATT_SUCCESS; failed reads are only logged, so dataRead gets only successful
            // values.
            if (status == 0) {
                Log.e(ContentValues.TAG, ">>>>读取字符:" + characteristic);
                byte[] value = characteristic.getValue();
                onDeviceDataListener.dataRead(value);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Completions of sendBytesToUUID writes are only logged; callers get no signal beyond
            // that method's queued-request boolean.
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e("BleCharacterWrite","onCharacteristicWrite->gatt="+gatt+",characteristicgetValue="+ Arrays.toString(characteristic.getValue())+",status="+status);
            Log.e("BleCharacterWrite","onCharacteristicWrite->"+HexUtil.showHex(characteristic.getValue()));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Log.e(Tag, "onDescriptorRead->gatt="+gatt+",descriptor="+descriptor+",status="+status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.e(Tag, "onDescriptorWrite->gatt="+gatt+",descriptor="+descriptor+",status="+status);
        }

        /**
         * MTU设置监听,判断MTU是否调用成功
         * @param gatt
         * @param mtu
         * @param status
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.e(Tag, "onMtuChanged->gatt="+gatt+",mtu="+mtu+",status="+status);
            // If the MTU exchange fails, services are not discovered, so notifications stay off
            // and the fixed service lookups in sendBytesToUUID and readBytesFromUUID find nothing
            // and return false.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //请求高优先级连接
                mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                //调用发现服务方法
                mBluetoothGatt.discoverServices();
            } else {
                Log.e(Tag, "onMtuChanged->fail ,status="+status);
            }
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            Log.e(Tag, "onPhyRead->gatt="+gatt+",txPhy="+txPhy+",rxPhy="+rxPhy+",status="+status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            Log.e(Tag, "onPhyUpdate->gatt="+gatt+",txPhy="+txPhy+",rxPhy="+rxPhy+",status="+status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            Log.e(Tag, "onReadRemoteRssi->gatt="+gatt+",status="+status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            Log.e(Tag, "onReliableWriteCompleted->gatt="+gatt+",status="+status);
        }
    };




    /**
     * 断连
     */
    public void disconnect() {

        // Without a handle there is nothing to close and the listener is not called.
        if (mBluetoothGatt == null) return;

        // close() is used rather than a GATT disconnect, so no state-change callback reports this;
        // the listener is told directly below.
        mBluetoothGatt.close();
        mBluetoothGatt = null;
        if (onDeviceConnectListener != null) {
            onDeviceConnectListener.onConnectStatus(false);
        }
    }
    /**
     * 开启接收数据（Notify 通知服务）
     * @param characteristic
     * @param enabled
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // Android runs one GATT operation at a time, so only the one client configuration
        // descriptor is written.
        if (mBluetoothGatt == null) {
            Log.w(ContentValues.TAG, "BluetoothAdapter not initialized");
            return;
        } else {
            // The local registration must succeed before the descriptor write; if it fails nothing
            // is written and the device is not asked to send notifications.
            if (mBluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
                List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                if(descriptors != null && descriptors.size() >0){
                    for (BluetoothGattDescriptor descriptor : descriptors) {
                        // Only the client configuration descriptor gets the notification-enable
                        // value.
                        if (UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(descriptor.getUuid())) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            // The write completes asynchronously in onDescriptorWrite, which only
                            // logs it.
                            mBluetoothGatt.writeDescriptor(descriptor);
                        }
                    }
                }

            }
        }
    }

    /**
     * 内部类，用于获取服务
     */
    public static class BleBinder extends Binder {
        /**
         * Created with new on the first request and then reused by this binder, so it is separate
         * from the instance Android started; shared connection state lives in the static fields.
         */
        private BleService mBleService;


        public BleBinder() {
            super();
        }
        public BleService getBleService(Activity activity) {
            if (mBleService == null){
                mBleService = new BleService();
            }
            return mBleService;
        }
    }
    /**
     * An empty address only logs; otherwise any previous GATT client is closed before the new one
     * replaces the static handle, so only one connection is held at a time.
     */
    public void connect(Context context, String deviceAddress) {
        if(!StringUtils.isEmpty(deviceAddress)) {
            //获取配置
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            // getAdapter returns null on hardware without Bluetooth, which is only logged.
            BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
            if (mBluetoothAdapter != null ) {
                Log.e("bleconnect","deviceAddress.trim() != null");
                //拿到蓝牙地址，连接
                BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
                Log.e("bleconnect","mBluetoothAdapter != null");
                if (remoteDevice != null) {
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.close();
                    }
                    // autoConnect false makes a direct attempt; the handle is stored at once
                    // because later callbacks such as onMtuChanged and onServicesDiscovered use
                    // the static field, not their gatt argument.
                    mBluetoothGatt = remoteDevice.connectGatt(context, false, bluetoothGattCallback);
                    Log.e("bleconnect","remoteDevice != null");
                    //请求高优先级连接
                    if(Build.VERSION.SDK_INT >= 21){
                        mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                    mBlueAddress = remoteDevice.getAddress();

                    Log.e("bleconnect","remoteDevice Address："+mBlueAddress);
                }else{
                    Log.e("bleconnect","remoteDevice == null");
                }
            }else{
                Log.e("bleconnect","mBluetoothAdapter == null");
            }
        }else{
            Log.e("connect","deviceAddress.trim() == null");
        }
    }
    /**
     * 解析服务
     * @param gattServiceslist
     */
    private void displayGattServices(List<BluetoothGattService> gattServiceslist)
    {
        // Every characteristic of every service is checked; with notifying characteristics A then
        // B the notify fields end as B, while notifications are enabled only for one equal to the
        // fixed UUID.
        for (BluetoothGattService gattService : gattServiceslist) {
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                int charaProp = gattCharacteristic.getProperties();
                //通知
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY)>0){
                    notify_UUID_chara = gattCharacteristic.getUuid();
                    notify_UUID_service = gattService.getUuid();
                    Log.e(ContentValues.TAG, "notify_chara=" + notify_UUID_chara +  "----notify_service="+notify_UUID_service);

                    UUID v10 = UUID.fromString("11000000-0000-0000-0000-000000000000");
                    if (v10.equals(notify_UUID_chara)) {
                        //设置开启接收数据，接收 Notify
                        setCharacteristicNotification(gattCharacteristic,true);
                    }
                }
            }
        }
    }
    /**
     * Interrupts t and blocks the caller until t ends, leaving a dead thread alone; if the caller
     * is interrupted while waiting, the trace is printed and it returns before t has finished.
     */
    public void stopThread(Thread t) {
        if (t.isAlive()) {
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 发命令给外设
     */
    public static boolean sendBytesToUUID(byte[] command) {
        // Static so callers need no instance; it uses whatever connection the shared handle holds,
        // and each missing piece (no handle, service not yet discovered, characteristic absent)
        // returns false without writing.
        Log.e("FromUUIDCS","开始发送**********");
        if (mBluetoothGatt == null) {
            Log.e("FromUUIDCS","sendmBluetoothGatt= null");
            return false;
        }

        BluetoothGattService gattService = mBluetoothGatt.getService(UUID.fromString("10000000-0000-0000-0000-000000000000"));
        if (gattService == null) {
            Log.e("FromUUIDCS","sendgattService= null");
            return false;
        }
        Log.e("sendBytesToUUIDfs", "gattService=" +gattService.getUuid());
        //通过UUID获取可写的Characteristic
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString("12000000-0000-0000-0000-000000000000"));
        if (characteristic == null) {
            Log.e("FromUUIDCS","sendcharacteristic= null");
            return false;
        }
        Log.e("sendBytesToUUIDfs", "characteristic=" +characteristic.getUuid()+"\n*******");
        byte[] data = command;
        //写入待发送数据
        if(!characteristic.setValue(data)){
            Log.e("FromUUIDCS","sendsetValue =false");
        }
        // A false setValue is only logged and the write still goes ahead; true means the stack
        // accepted the request, not that the device got it, and Android refuses a new request
        // while another GATT operation is pending.
        boolean writeCharacteristic = mBluetoothGatt.writeCharacteristic(characteristic);
        if (!writeCharacteristic){
            Log.e("FromUUIDCS","sendwriteCharacteristic =false");
        }
        else{
            Log.e("FromUUIDCS", "sendwriteCharacteristic =true");
        }
        return writeCharacteristic;
    }
    /**
     * 从外设读取
     * @return
     */
    public static boolean readBytesFromUUID(){
        Log.e("FromUUIDCS","开始读*************************");
        if (mBluetoothGatt == null) {
            Log.e("FromUUIDCS","mBluetoothGatt= null");
            return false;
        }

        // Reads the same fixed service and characteristic that sendBytesToUUID writes.
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID.fromString("10000000-0000-0000-0000-000000000000"));
        if (gattService == null) {
            Log.e("FromUUIDCS","gattService= null");
            return false;
        }

        //通过UUID获取Characteristic
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString("12000000-0000-0000-0000-000000000000"));
        if (characteristic == null) {
            Log.e("FromUUIDCS","characteristic= null");
            return false;
        }

        // The value is not returned here; it arrives later in onCharacteristicRead and reaches
        // dataRead only on success.
        boolean readCharacteristic = mBluetoothGatt.readCharacteristic(characteristic);
        if (!readCharacteristic) {
            Log.e("FromUUIDCS","readCharacteristic =false");
        }
        else
            Log.e("FromUUIDCS","readCharacteristic =true");

        return readCharacteristic;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // disconnect runs while the listener is still set, so it receives false before being
        // cleared below.
        disconnect();
        onDeviceConnectListener = null;
        // Cancels the pool's tasks registered under this class's simple name.
        ThreadPoolManager threadPoolManager = ThreadPoolManager.getInstance(getClass().getSimpleName());
        threadPoolManager.cancelTaskThreads(getClass().getSimpleName(),true);

    }
}
