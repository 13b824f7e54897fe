/*
 * Manages one BLE GATT connection kept in static fields. connect resolves an address and opens a
 * GATT client; once connected, the shared callback asks for high priority and starts service
 * discovery. displayGattServices records characteristic UUIDs by property and turns on
 * notification for Constants.NOTIFY_UUID, so pushed values reach OnDeviceDataListener. State
 * changes go to the static listeners, with isReseting holding back the false report to
 * OnDeviceConnectListener. sendBytesToUUID and readBytesFromUUID work on whatever client
 * mBluetoothGatt holds, under the service Constants.SERVICE_UUID_fee9, so they only find a
 * characteristic after connect and a finished discovery; onDestroy closes the client and drops the
 * listeners.
 */
package com.renvenix.golo3.tt7n.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

public class BleService
        extends Service {

    private String Tag = "BleService";

    /**
     * Static, so it is shared by every BleService instance and by the static send and read
     * methods; null means no client is open.
     */
    public static BluetoothGatt mBluetoothGatt;//全局的mBluetoothGatt
    /**
     * This class only ever assigns 1, on the disconnect paths where isReseting is false.
     */
    public static  int mConnectState;

    //最近一次连接状态回调的参数
    public static BluetoothGatt gattC;
    /**
     * Overwritten on every connection-state callback, so they always hold the latest callback's
     * arguments.
     */
    public static int statusC, newStateC;
    /**
     * While true, disconnects are still reported to onBleStatusListener but not to
     * onDeviceConnectListener; onDestroy sets it back to false.
     */
    public static  boolean isReseting;

    public static final int BLUELOCATIONREQUESTCODE = 11;

    private String mBlueAddress;

    /**
     * Filled by displayGattServices; each pair holds the last characteristic seen with that
     * property and the service it sits in.
     */
    private UUID read_UUID_chara = null;
    private UUID read_UUID_service = null;
    private UUID write_UUID_chara = null;
    private UUID write_UUID_service = null;
    private UUID notify_UUID_chara = null;
    private UUID notify_UUID_service = null;
    private UUID indicate_UUID_chara = null;
    private UUID indicate_UUID_service = null;

    /**
     * Set through instance setters but stored statically; the callback calls this listener and
     * onDeviceConnectListener without a null check, so both have to be registered before connect
     * is called.
     */
    public static OnBleStatusListener onBleStatusListener;//蓝牙状态监听器
    /**
     * Unlike the two static listeners this one is per instance; it gets pushed values through
     * dataBack and read results through dataRead.
     */
    private OnDeviceDataListener onDeviceDataListener;//设备数据返回监听
    public static OnDeviceConnectListener onDeviceConnectListener;//设备连接监听

    public void setOnBleStatusListener(OnBleStatusListener onBleStatusListener) {
        BleService.onBleStatusListener = onBleStatusListener;
    }

    public void setOnDeviceDataListener(OnDeviceDataListener onDeviceDataListener) {
        this.onDeviceDataListener = onDeviceDataListener;
    }

    public void setOnDeviceConnectListener(OnDeviceConnectListener onDeviceConnectListener) {
        BleService.onDeviceConnectListener = onDeviceConnectListener;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder.
        return new BleBinder();
    }

    public static class BleBinder
            extends Binder {
        private BleService mBleService;

        public BleService getBleService(Activity activity) {
            if (mBleService == null) {
                // Cached per binder, so repeated calls on the same binder return the same
                // instance.
                mBleService = new BleService();
            }
            return mBleService;
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * close() frees the GATT client, and the static reference is cleared.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            // After this, sendBytesToUUID and readBytesFromUUID return false until the next
            // connect opens a client.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Enables local delivery, then writes ENABLE_NOTIFICATION_VALUE to the client configuration
     * descriptor of the characteristic.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {

        if (mBluetoothGatt == null) {
            Log.w(ContentValues.TAG, "BluetoothAdapter not initialized");
            return;
        }
        // The local call only affects delivery inside Android; the descriptor write below asks the
        // device itself to send updates, and it is skipped when the local call returns false.
        boolean isEnableNotification = mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

        if (isEnableNotification) {
            List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
            if (descriptorList != null && descriptorList.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    // Only descriptors whose UUID equals this fixed string are written, and each
                    // write goes out through the static client.
                    if (UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(descriptor.getUuid())) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        mBluetoothGatt.writeDescriptor(descriptor);
                    }
                }
            }
        }
    }

    /**
     * 功能：连接设备
     *
     * @param context       上下文
     * @param deviceAddress 蓝牙地址
     */
    public void connect(Context context, String deviceAddress) {
        // An address rejected by StringUtils.isEmpty is only logged, and no connection is
        // attempted.
        if (!StringUtils.isEmpty(deviceAddress)) {
            BluetoothManager mBluetoothManager = ((BluetoothManager) context.getSystemService
                    (Context.BLUETOOTH_SERVICE));

            BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter != null) {
                Log.e("bleconnect", "deviceAddress.trim() != null");
                final BluetoothDevice remoteDevice =
                        mBluetoothAdapter.getRemoteDevice(deviceAddress);
                Log.e("modifyDeviceName", "mBluetoothAdapter != null");
                if (remoteDevice != null) {
                    //remoteDevice!=null表示的是该设备的mac地址被我们找到了，下面是连接
                    if (mBluetoothGatt != null) {
                        // Closes any earlier client first, so the static field holds only one open
                        // GATT client.
                        mBluetoothGatt.close();
                    }
                    mBluetoothGatt =
                            remoteDevice.connectGatt(context, false, bluetoothGattCallback);
                    Log.e("modifyDeviceName", "remoteDevice != null");
                    //提升连接优先级
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Asked right after connectGatt, before the connection is up; the callback
                        // asks again once STATE_CONNECTED arrives.
                        mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                    mBlueAddress = remoteDevice.getAddress();
                    Log.e("bleconnect", "remoteDevice Address：" + mBlueAddress);
                } else {
                    Log.e("bleconnect", "remoteDevice == null");
                    Log.e("modifyDeviceName", "remoteDevice == null");
                }
            } else {
                Log.e("modifyDeviceName", "deviceAddress.trim() == null");
                Log.e("bleconnect", "mBluetoothAdapter == null");
            }
        } else {
            Log.e("modifyDeviceName", "deviceAddress.trim() == null");
            Log.e("connect", "deviceAddress.trim() == null");
        }
    }

    /***
     * 主要处理连接的状态
     */
    private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        //status的取值：
        //1、GATT_SUCCESS=0----------操作成功
        //2、GATT_READ_NOT_PERMITTED=0x2；--------读操作失败
        //3、GATT_WRITE_NOT_PERMITTED=0x3;------------------写操作失败
        //4、GATT_INSUFFICIENT_AUTHENTICATION=0x5;---------连接需要配对
        //5、GATT_REQUEST_NOT_SUPPORTED=0x6;---------------不支持GATT请求
        //6、GATT_INSUFFICIENT_ENCRYPTION=0xf;-------------连接需要加密
        //7、GATT_INVALID_OFFSET=0x7,----------------------无效的偏移量
        //8、GATT_FAILURE=0x101;-------------------------操作失败

        //newState表示要转变的状态：
        //1、STATE_CONNECTED=2,-----------设备已连接
        //2、STATE_CONNECTING=1,----------设备正在连接
        //3、STATE_DISCONNECTED=0,--------设备未连接
        //4、STATE_DISCONNECTING=3,-------设备正在断开连接

        /**
         * 功能：蓝牙连接状态改变监听
         *
         * @param gatt     当前API，gatt对象
         * @param status   操作的状态码
         * @param newState 变化后的状态码
         */
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Saved before any branch runs, so gattC, statusC and newStateC match this call while
            // the listeners run.
            gattC = gatt;
            statusC = status;
            newStateC = newState;

            Log.e("deviceBle", "onConnectionStateChange->gatt=" + gatt + ",status=" + status + ",newState=" + newState
                    + ",status=" + status + ",deviceAddress=" + gatt.getDevice().getAddress());
            if (status == BluetoothGatt.GATT_SUCCESS) {//如果操作成功
                switch (newState) {

                    case BluetoothGatt.STATE_CONNECTED:
                        Log.e("bleconnect", "onConnectionSUCCESS");

                        mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                        // Discovery finishes in onServicesDiscovered, which reports connected a
                        // second time after the UUIDs are recorded.
                        mBluetoothGatt.discoverServices();//发现服务（异步操作），启动异步查询，查询蓝牙设备中提供的服务和特性，
                        onBleStatusListener.bleStatus(BLE_STATUS_CONNECT);
                        onDeviceConnectListener.onConnectStatus(true);
                        Log.e("modifyDeviceName", "STATE_CONNECTED,status=" + status + ",newState=" + newState);
                        break;
                    case BluetoothGatt.STATE_DISCONNECTED:
                        Log.e("bleconnect", "onConnectionDISCONNECTED111");
                        // Closes the client that disconnected, and clears the reference only if it is that client.
                        gatt.close();
                        if (mBluetoothGatt == gatt)
                            mBluetoothGatt = null;
                        // During a reset the connect listener is not told false and mConnectState
                        // is left unchanged, but the status listener below is still told.
                        if (!isReseting){
                            mConnectState = 1;
                            onDeviceConnectListener.onConnectStatus(false);

                        }
                        Log.e("CmdCCA", "STATE_DISCONNECTED.one111=");

                        onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);
                        Log.e("modifyDeviceName", "STATE_DISCONNECTED,status=" + status + ",newState=" + newState);
                        break;
                }

            } else {
                // Any non-success status counts as a disconnect whatever newState is; e.g. status
                // 0x101 with newState 2 still closes the client and reports BLE_STATUS_DISCONNECT.
                Log.e("bleconnect", "onConnectionDISCONNECTED222,status=" + status + ",newState=" + newState
                        + ",status=" + status + ",newState=" + newState);
                // Closes the static client, and unlike the success branch this path does not set
                // mConnectState.
                if (mBluetoothGatt != null)
                    mBluetoothGatt.close();
                mBluetoothGatt = null;
                if (!isReseting){
                    onDeviceConnectListener.onConnectStatus(false);

                }
                Log.e("CmdCCA", "STATE_DISCONNECTED.one=");

                onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);
                Log.e("CmdCCA", "STATE_DISCONNECTED.one222=");
                Log.e("modifyDeviceName", "STATE_DISCONNECTED-->2,status=" + status + ",newState=" + newState);
            }

        }
        /**
         * 当蓝牙设备已经连接，找到该设备所提供的服务的时候回调。
         * 异步操作
         * @param gatt 查询的gatt
         * @param status 查询的状态 成功为GATT_SUCCESS
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.e("deviceBle", "onServicesDiscovered->gatt=" + gatt + ",status=" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // UUIDs are recorded and notification is enabled before the listeners hear that
                // the link is connected.
                displayGattServices(mBluetoothGatt.getServices());
                onBleStatusListener.bleStatus(BLE_STATUS_CONNECT);
                onDeviceConnectListener.onConnectStatus(true);
            } else {
                // A failed discovery is reported as a disconnect, but the client is not closed
                // here.
                onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);
                if (!isReseting) {
                    mConnectState = 1;
                    onDeviceConnectListener.onConnectStatus(false);
                }
            }

        }

        /**
         * 功能：蓝牙设备返回数据
         *
         * @param gatt           gatt对象
         * @param characteristic 特征
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.e(Tag, "onCharacteristicChanged->gatt=" + gatt + ",characteristic=" + characteristic);
            Log.e("CharacteristicRead", "onCharacteristicChanged->" + HexUtil.showHex(characteristic.getValue()));
            //返回的数据在characteristic.getValue()中：
            onDeviceDataListener.dataBack(characteristic.getValue());
        }

        /**
         * 功能：调用读特征的方法后执行
         *
         * @param gatt           gatt对象
         * @param characteristic 特征
         * @param status         状态码
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.e(Tag, "onCharacteristicRead->gatt=" + gatt + ",characteristic=" + characteristic + ",status=" + status);
            Log.e("BleCharacterRead","onCharacteristicRead->"+ HexUtil.encodeHexStr(characteristic.getValue()));
            // Only successful reads are forwarded; a failed read is logged above and goes no
            // further.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(ContentValues.TAG, ">>>>读取字符:" + characteristic);
                byte[] data = characteristic.getValue();
             //返回的数据在characteristic.getValue()中：
                onDeviceDataListener.dataRead(data);
            }
        }

        /**
         * 功能：调用写特征的方法后执行
         *
         * @param gatt           gatt对象
         * @param characteristic 特征
         * @param status         状态码
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The result is only logged and goes to no listener, so sendBytesToUUID's queued or
            // not-queued return is the only signal callers get.
            Log.e("BleCharacterWrite","onCharacteristicWrite->gatt="+ gatt + ",characteristicgetValue="+ Arrays.toString(characteristic.getValue())+",status=" + status);
            Log.e("BleCharacterWrite","onCharacteristicWrite->" + HexUtil.showHex(characteristic.getValue()));
        }

        /**
         * 功能：当读Descriptor值的时候，如果读取成功将被调用
         *
         * @param gatt       gatt对象
         * @param descriptor
         * @param status     状态码
         */
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Log.e(Tag, "onDescriptorRead->gatt=" + gatt + ",descriptor=" + descriptor + ",status=" + status);
        }

        /**
         * 功能：当写Descriptor值的时候被调用
         * Callback indicating the result of a descriptor write operation.
         *
         * @param gatt       gatt对象
         * @param descriptor
         * @param status     状态码
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // The result of the descriptor write from setCharacteristicNotification arrives here
            // and is only logged.
            Log.e(Tag, "onDescriptorWrite->gatt=" + gatt + ",descriptor=" + descriptor + ",status=" + status);
        }

        /**
         * 功能：调取requestMtu方法后的回调方法。在改变连接的MTU尺寸时被调用。
         * 在API级别21（Lollipop）上添加。
         *
         * @param gatt   gatt对象
         * @param mtu    MTU大小
         * @param status 状态码
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.e(Tag, "onMtuChanged->gatt=" + gatt + ",mtu=" + mtu + ",status=" + status);
        }


        /**
         * 功能：读取设备的物理信道结果
         *
         * @param gatt   gatt对象
         * @param txPhy  tx连接物理信道
         * @param rxPhy  rx连接物理信道
         * @param status 状态码
         */
        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            Log.e(Tag, "onPhyRead->gatt=" + gatt + ",txPhy=" + txPhy + ",rxPhy=" + rxPhy + ",status=" + status);
        }

        /**
         * 功能：物理连接更新时候被调用
         *
         * @param gatt   gatt对象
         * @param txPhy  tx连接物理信道
         * @param rxPhy  rx连接物理信道
         * @param status 状态码
         */
        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            Log.e(Tag, "onPhyUpdate->gatt=" + gatt + ",txPhy=" + txPhy + ",rxPhy=" + rxPhy + ",status=" + status);
        }

        /**
         * 功能：远程设备的信号接受强度值
         *
         * @param gatt   gatt对象
         * @param rssi   接受信号强度表
         * @param status 状态码
         */
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            Log.e(Tag, "onReadRemoteRssi->gatt=" + gatt + ",status=" + status);
        }

        /**
         * 功能：可靠写入完成后回调
         *
         * @param gatt   gatt对象
         * @param status 状态码
         */
        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            Log.e(Tag, "onReliableWriteCompleted->gatt=" + gatt + ",status=" + status);
        }
    };

    /**
     * 功能：遍历gatt服务和特征，然后赋值
     *
     * @param gattServices
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        String Tag = "ContentValues";
        // Later matches overwrite earlier ones, so each pair ends up with the last matching
        // characteristic in service order; e.g. properties 0x1A (READ 0x02, WRITE 0x08, NOTIFY
        // 0x10) fill the read, write and notify pairs from one characteristic.
        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> characteristicList = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : characteristicList) {

                int charaProp = gattCharacteristic.getProperties();

                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {//support read
                    //如果有读的特征，则保存该service和chara的UUID
                    read_UUID_chara = gattCharacteristic.getUuid();
                    read_UUID_service = gattService.getUuid();
                    Log.e(ContentValues.TAG, "read_chara=" + read_UUID_chara + "----read_service=" + read_UUID_service);
                }

                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {//support write
                    //如果有写的特征，则保存该service和chara的UUID
                    write_UUID_chara = gattCharacteristic.getUuid();
                    write_UUID_service = gattService.getUuid();
                    Log.e(ContentValues.TAG, "write_chara=" + write_UUID_chara + "----write_service=" + write_UUID_service);

                }
                // Checked after PROPERTY_WRITE, so a characteristic with both bits, or a later
                // write-without-response characteristic, overwrites the write pair.
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {//support write no response
                    //如果有写的特征，则保存该service和chara的UUID
                    write_UUID_chara = gattCharacteristic.getUuid();
                    write_UUID_service = gattService.getUuid();
                    Log.e(ContentValues.TAG, "write_chara_NO_RESPONSE=" + write_UUID_chara + "----write_service_NO_RESPONSE=" + write_UUID_service);

                }

                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) >
                        0) {//support notify
                    //如果有读的通知，则保存该service和chara的UUID
                    notify_UUID_chara = gattCharacteristic.getUuid();
                    notify_UUID_service = gattService.getUuid();
                    Log.e(Tag, "notify_chara=" + notify_UUID_chara + "----notify_service=" + notify_UUID_service);
                    // Only the characteristic equal to Constants.NOTIFY_UUID gets notification
                    // turned on; other notify-capable ones are recorded but not subscribed.
                    if (Constants.NOTIFY_UUID.equals(gattCharacteristic.getUuid())) {
                        setCharacteristicNotification(gattCharacteristic, true);
                    }
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) >
                        0) {//support indicate
                    indicate_UUID_chara = gattCharacteristic.getUuid();
                    indicate_UUID_service = gattService.getUuid();
                    Log.e(ContentValues.TAG, "indicate_chara=" + indicate_UUID_chara +
                            "----indicate_service=" + indicate_UUID_service);
                }

            }
        }
    }

    public void stopThread(Thread t) {
        // A thread that has already ended is left alone; otherwise it is interrupted and the
        // caller blocks in join until t ends.
        if (t.isAlive()) {
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException e) {
                // If the caller is interrupted while waiting, the trace is printed and the method
                // returns even though t may still be running.
                e.printStackTrace();
            }
        }

    }

    //向UUID发送数据
    public static boolean sendBytesToUUID(UUID UUID_chara, byte[] bytes) {
        // Returns false without writing when there is no client, the service is not found (e.g.
        // before discovery) or the characteristic is absent.
        String TAG = "FromUUIDCS";
        Log.e(TAG, "开始发送*************************************************");

        if (mBluetoothGatt == null) {
            Log.e(TAG, "sendmBluetoothGatt= null");
            return false;
        }
        UUID UUID_service = Constants.SERVICE_UUID_fee9;
        // Always looks under Constants.SERVICE_UUID_fee9, so UUID_chara has to belong to that
        // service.
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID_service);
        if (gattService == null) {
            Log.e(TAG, "sendgattService= null");
            return false;
        }
        Log.e("sendBytesToUUIDfs", "gattService=" + gattService.getUuid());

        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID_chara);
        if (characteristic == null) {
            Log.e(TAG, "sendcharacteristic= null");
            return false;
        }
        Log.e("sendBytesToUUIDfs", "characteristic=" + characteristic.getUuid() + "\n**********************************************************");
        // A false from setValue is only logged, and the write is attempted anyway.
        boolean isSetValueSuccess = characteristic.setValue(bytes);
        if (!isSetValueSuccess) {
            Log.e(TAG, "sendsetValue =false");
        }

        // true only means the write was queued; the device's answer arrives in
        // onCharacteristicWrite.
        boolean isSendSuccess = mBluetoothGatt.writeCharacteristic(characteristic);
        if (!isSendSuccess) {
            Log.e(TAG, "sendwriteCharacteristic =false");
        }

        Log.e(TAG, "*************************************************");
        return isSendSuccess;
    }

    //从UUID读取数据
    public static boolean readBytesFromUUID(UUID UUID_chara) {
        String TAG = "FromUUIDCS";
        Log.e(TAG, "开始读*************************");

        if (mBluetoothGatt == null) {
            Log.e(TAG, "mBluetoothGatt= null");
            return false;
        }
        UUID UUID_service = Constants.SERVICE_UUID_fee9;
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID_service);
        if (gattService == null) {
            Log.e(TAG, "gattService= null");
            return false;
        }

        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID_chara);
        if (characteristic == null) {
            Log.e(TAG, "characteristic= null");
            return false;
        }

        // The value comes back later through onCharacteristicRead, and reaches dataRead only when
        // the status is GATT_SUCCESS.
        boolean isSendSuccess = mBluetoothGatt.readCharacteristic(characteristic);
        if (!isSendSuccess) {
            Log.e("modifyDeviceName", "readCharacteristic =false");
            Log.e(TAG, "readCharacteristic =false");
        }

        Log.e(TAG, "*************************************************");
        return isSendSuccess;
    }

    /**
     * Codes passed to OnBleStatusListener.bleStatus; inside this class only DISCONNECT (0) and
     * CONNECT (2) are ever sent.
     */
    public static final int BLE_STATUS_DISCONNECT = 0;//蓝牙未连接状态

    public static final int BLE_STATUS_BLEOPEN = 1;//蓝牙已打开，未连接状态
    public static final int BLE_STATUS_CONNECT = 2;//蓝牙连接状态

    public static final int BLE_STATUS_BLECLOSE = 3;//关闭蓝牙状态

    public static final int BLE_STATUS_SCANING = 4;//扫描中状态

    public static final int BLE_STATUS_STOPSCAN = 5;//停止扫描状态

    public static final int BLE_STATUS_NOTSUPPORT = 6;//设备不支持ble
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reset flag is cleared, the client is closed and the static listeners are dropped, so
        // a later instance starts with none of them set.
        isReseting = false;
        disconnect();//断开连接
        onDeviceConnectListener = null;
        onBleStatusListener = null;
        // Cancels the pool tasks registered under the class's simple name, "BleService".
        ThreadPoolManager.getInstance(this.getClass().getSimpleName()).cancelTaskThreads(this.getClass().getSimpleName(), true);
    }
}
