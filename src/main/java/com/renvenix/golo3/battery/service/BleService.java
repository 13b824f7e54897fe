/*
 * Runs a bound Android service that holds one BLE GATT connection to a battery tester and drives
 * timed command sequences over it. connect opens the GATT client into the static mBluetoothGatt.
 * The static sendBytesToUUID and readBytesFromUUID helpers then write or read characteristics of
 * Constans.SERVICE_UUID through that client. Read and notify replies return through
 * bluetoothGattCallback into broadcastUpdate, which decodes them by length into the CmdUtils and
 * CmdUtil singletons. Worker threads send commands, read replies, sleep between steps and read the
 * decoded values back from CmdUtils. They report progress by posting codes to myHandler, which
 * turns each code into a LocalBroadcastManager action.
 */
package com.renvenix.golo3.battery.service;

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
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvenix.golo3.battery.logic.CmdUtil;
import com.renvenix.golo3.battery.logic.CmdUtils;
import com.renvenix.golo3.battery.logic.Constans;
import com.renvenix.golo3.general.blue.OnDeviceConnectListener;
import com.renvenix.golo3.general.blue.OnDeviceDataListener;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.ThreadPoolManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

/**
 * Connection state, handlers and the GATT client are static, so the static helpers and handlers
 * reach them without an instance. Because mBluetoothGatt is a single static field, only one device
 * connection is tracked at a time, across every BleService object.
 */
public class BleService extends Service {
    private String Tag="BleService";
    public static final int BLE_STATUS_DISCONNECT = 0;
    public static final int BLE_STATUS_BLEOPEN = 1;
    public static final int BLE_STATUS_CONNECT = 2;
    public static final int BLE_STATUS_BLECLOSE = 3;
    public static final int BLE_STATUS_SCANING = 4;
    public static final int BLE_STATUS_STOPSCAN = 5;
    public static final int BLE_STATUS_NOTSUPPORT = 6;
    private Thread dataThread;
    private Integer qdV2;
    private int positon2;
    private int qdPositon;
    private int qdTime;
    /**
     * The shared GATT client used by every send and read helper. It is assigned in connect and set
     * to null after close() on disconnect, timeout or failure. A null value makes the helpers
     * return false instead of touching the radio.
     */
    public static BluetoothGatt mBluetoothGatt;
    private bleResetRunnable bleResetRunnable;
    private Thread bleResetRunnableThread;
    private startDestroyBleResetRunnable mStartDestroyBleResetRunnable;
    private Thread startDestroyBleResetRunnableThread;
    private DCDYJCPLRunnable dCDYJCPLRunnable;
    private Thread dCDYJCPLRunnableThread;
    private Thread dCDYJC255RunnableThread;
    private QDXTCSRunnable qDXTCSRunnable;
    private DCDYJCRunnable dCDYJCRunnableRunnable;
    private Thread dCDYJCRunnableThread;
    private Thread qDXTCSThread;
    private Thread cdXTCSThread;
    private CDXTCSRunnable cdXTCSRunnable;
    public static final int BLUELOCATIONREQUESTCODE = 11;
    public static final String ACTION_GATT_SERVICES_DISCOVERED =
            "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_GATT_DISCONNECTED =
            "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    /**
     * 蓝牙连接对外监听器
     */
    public static OnDeviceConnectListener onDeviceConnectListener;
    private OnDeviceDataListener onDeviceDataListener;
    private String mBlueAddress;
    /**
     * Copies of the last onConnectionStateChange arguments. linkTimeHandler runs later on its own
     * and takes the device address from gattC, so at least one state callback must have arrived
     * before it fires.
     */
    public static BluetoothGatt gattC;
    public static int statusC;
    public static int newStateC;
    public static Handler setISLINKHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };
    /**
     * True while a save-and-reset or rename sequence runs. While it is set, disconnect callbacks
     * skip the "disconnected" report and leave the pending timeout alone, because the device drops
     * the link on purpose during reset. reConnect and modifyDeviceNameReConnect clear it before
     * asking for a new connection.
     */
    public static boolean isReseting=false;//是否处于重启设备的过程中
    /**
     * The values set in this class are 0 when a reset flow starts, 2 on STATE_CONNECTED, 1 on any
     * reported disconnect, and 3 after the 15 s timeout gives up. Only 0 is tested, by
     * linkTimeHandler.
     */
    public static int mConnectState = 0;//0表示正在连接的状态
    /**
     * Set to 0 at the start of modifyDeviceName and to 1 when a connection succeeds or when the
     * what == 1 timeout handles it. The what == 1 branch acts only while the value is 0.
     */
    public static int modifyDeviceNameState = -1;//0表示正在修改设备名，1表示修改结束
    /**
     * Built with the no-argument Handler constructor at class initialisation, so messages run on
     * the looper of the thread that first initialised BleService. The timeout message (what 0) is
     * posted with a 15000 ms delay by each reset flow. It is removed by onConnectionStateChange on
     * STATE_CONNECTED, and on any disconnect outside a reset.
     */
    public static Handler linkTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If no STATE_CONNECTED arrived within the delay, mConnectState is still 0. The
            // listener gets a failure, the cached readings are zeroed, and the client is torn
            // down. Setting the state to 3 stops a second stale timeout message from repeating
            // this.
            if(msg.what==0){
                if (mConnectState == 0) {
                    Log.e("bleconnect", "Connection fail mConnectState == 0");
                    onDeviceConnectListener.onConnectStatus(gattC.getDevice().getAddress(), false);
                    initResetDCJCNum();
                    mConnectState = 3;
                    if (mBluetoothGatt != null) {
                        Log.e("bleconnect", "onConnectionDISCONNECTEDlinkTimeHandler");
                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                    Log.e("CmdCCA", "STATE_DISCONNECTED.onelinkTimeHandler=");
                }
            }else if(msg.what==1){
                // Handles what == 1. It disconnects only while a rename is in progress, and
                // follows the same reporting rules as a real disconnect so the UI sees one
                // consistent failure path.
                if (modifyDeviceNameState == 0) {//在修改设备名的过程中要主动断开连接
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                    Log.e("modifyDeviceName", "Connection fail modifyDeviceNameState == 0");
                    Log.e("bleconnect", "onConnectionDISCONNECTED");
                    if(!isReseting){
                        mConnectState = 1;
                        linkTimeHandler.removeMessages(0);
                        onDeviceConnectListener.onConnectStatus(gattC.getDevice().getAddress(), false);
                        setISLINKHandler.sendEmptyMessageDelayed(0, 1500);
                    }
                    initResetDCJCNum();
                    modifyDeviceNameState = 1;
                    Log.e("CmdCCA", "STATE_DISCONNECTED.one=");
                }
            }
        }
    };
    private long linkQTime;
    public static final String ACTION_DATA_AVAILABLE =
            "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";

    /**
     * Android calls these methods on a binder thread, not on the main thread. That is why
     * UI-facing results leave through handlers and local broadcasts.
     */
    private final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Stored before any branching so linkTimeHandler can still name the device after
            // mBluetoothGatt has been nulled.
            gattC = gatt;
            statusC = status;
            newStateC = newState;
            Log.e("deviceBle", "onConnectionStateChange->gatt=" + gatt + ",status=" + status + ",newState=" + newState
                    + ",status=" + status + ",deviceAddress=" + gatt.getDevice().getAddress());
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Cancels the 15 s reset timeout. The device is back, so the failure branch in
                    // linkTimeHandler must not run.
                    linkTimeHandler.removeMessages(0);
                    mConnectState = 2;
                    modifyDeviceNameState = 1;
                    Log.e("bleconnect", "onConnectionSUCCESS");
                    mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    // Service discovery is asynchronous. Its outcome arrives in
                    // onServicesDiscovered. The send and read helpers return false until
                    // getService(SERVICE_UUID) can find the service. The listener is told
                    // "connected" here and again after a successful discovery.
                    mBluetoothGatt.discoverServices();
                    onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), true);
                    Log.e("modifyDeviceName", "STATE_CONNECTED,status=" + status + ",newState=" + newState);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.e("bleconnect", "onConnectionDISCONNECTED111");
                    // Only close() is needed here, since the link is already down. Nulling the
                    // static makes later helper calls fail fast with false.
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                    // During a reset the drop is expected. Skipping the report keeps the UI from
                    // showing a failure and keeps the 15 s timeout armed to catch a device that
                    // never returns.
                    if(!isReseting){
                        mConnectState = 1;
                        linkTimeHandler.removeMessages(0);
                        onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), false);
                        setISLINKHandler.sendEmptyMessageDelayed(0, 1500);
                    }
                    initResetDCJCNum();
                    Log.e("CmdCCA", "STATE_DISCONNECTED.one111=");
                    Log.e("modifyDeviceName", "STATE_DISCONNECTED,status=" + status + ",newState=" + newState);
                }
            } else {
                // A non-success status is handled like a disconnect, whatever newState says. The
                // client is closed, the listener is told false unless resetting, and readings are
                // cleared.
                Log.e("bleconnect", "onConnectionDISCONNECTED222,status=" + status + ",newState=" + newState
                        + ",status=" + status + ",newState=" + newState);
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                }
                if(!isReseting){
                    mConnectState = 1;
                    linkTimeHandler.removeMessages(0);
                    onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), false);
                    setISLINKHandler.sendEmptyMessageDelayed(0, 1500);
                }
                Log.e("CmdCCA", "STATE_DISCONNECTED.one=");
                Log.e("CmdCCA", "STATE_DISCONNECTED.one222=");
                initResetDCJCNum();
                Log.e("modifyDeviceName", "STATE_DISCONNECTED-->2,status=" + status + ",newState=" + newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // The broadcast goes out whatever the status. Receivers must not assume services are
            // usable just because they received it.
            Intent intent = new Intent(ACTION_GATT_SERVICES_DISCOVERED);
            LocalBroadcastManager.getInstance(BleService.this).sendBroadcast(intent);
            Log.e("deviceBle", "onServicesDiscovered->gatt=" + gatt + ",status=" + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), true);
            } else if(!isReseting){
                mConnectState = 1;
                linkTimeHandler.removeMessages(0);
                onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), false);
                setISLINKHandler.sendEmptyMessageDelayed(0, 1500);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.e(Tag, "onCharacteristicChanged->gatt=" + gatt + ",characteristic=" + characteristic);
            Log.e("CharacteristicRead", "onCharacteristicChanged->" + Arrays.toString(characteristic.getValue()));
            // onDeviceDataListener is called only when it has been set.
            byte[] data = characteristic.getValue();
            if (onDeviceDataListener != null) {
                onDeviceDataListener.dataRead(gatt.getDevice().getAddress(), data);
            }
            // Notifications go through the same length-based decoder as explicit reads, so both
            // paths update the same CmdUtils and CmdUtil fields.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.e(Tag, "onCharacteristicRead->gatt=" + gatt + ",characteristic=" + characteristic + ",status=" + status);
            Log.e("BleCharacterReadCCA", "onCharacteristicRead->" + Arrays.toString(characteristic.getValue()));
            // Failed reads are only logged, so the decoded fields keep their previous values.
            // Worker threads cannot tell a failed read from an unchanged value.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("ContentValues", ">>>>读取字符:" + characteristic);
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Write completion is only logged. The worker threads pace commands with Thread.sleep
            // instead of waiting for this callback.
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e("BleCharacterReadCCA", "onCharacteristicWrite->gatt=" + gatt + ",characteristicgetValue="
                    + Arrays.toString(characteristic.getValue()) + ",status=" + status);
            Log.e("BleCharacterReadCCA", "onCharacteristicWrite->" + Arrays.toString(characteristic.getValue()));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Log.e(Tag, "onDescriptorRead->gatt=" + gatt + ",descriptor=" + descriptor + ",status=" + status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.e(Tag, "onDescriptorWrite->gatt=" + gatt + ",descriptor=" + descriptor + ",status=" + status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.e(Tag, "onMtuChanged->gatt=" + gatt + ",mtu=" + mtu + ",status=" + status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            Log.e(Tag, "onPhyRead->gatt=" + gatt + ",txPhy=" + txPhy + ",rxPhy=" + rxPhy + ",status=" + status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            Log.e(Tag, "onPhyUpdate->gatt=" + gatt + ",txPhy=" + txPhy + ",rxPhy=" + rxPhy + ",status=" + status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            Log.e(Tag, "onReadRemoteRssi->gatt=" + gatt + ",status=" + status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            Log.e(Tag, "onReliableWriteCompleted->gatt=" + gatt + ",status=" + status);
        }
    };

    public void setOnDeviceConnectListener(
            OnDeviceConnectListener onDeviceConnectListener) {
            this.onDeviceConnectListener = onDeviceConnectListener;
    }

    // 绑定接口
    public static class BleBinder extends Binder {
        private BleService mBleService;
        /**
         * onBind stores the running service in mBleService, so binders from onBind return that
         * instance. The activity argument is not used.
         */
        public BleService getBleService(Activity activity) {
            if(mBleService == null){
                mBleService = new BleService();
            }
            return mBleService;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is created on every bind, and it hands out this running service instance.
        BleBinder binder = new BleBinder();
        binder.mBleService = this;
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Calls close() straight away, without disconnect(), which releases the client and stops
        // further callbacks for it. A later connect has to open a new client.
        BluetoothGatt mBluetoothGatt = BleService.mBluetoothGatt;
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            BleService.mBluetoothGatt = null;
        }
    }

    /**
     * 连接指定地址的设备
     */
    public void connect(Context context, String deviceAddress) {
        // StringUtils.isEmpty guards blank addresses. getRemoteDevice would throw on an address
        // that is not a valid Bluetooth address, so callers must pass a proper MAC string.
        if (!StringUtils.isEmpty(deviceAddress)) {
            Log.e("bleconnect", "deviceAddress.trim() != null");
            Log.e("modifyDeviceName", "deviceAddress.trim() != null");
            BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if (mBluetoothAdapter != null) {
                Log.e("bleconnect", "deviceAddress.trim() != null");
                BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
                Log.e("modifyDeviceName", "mBluetoothAdapter != null");
                if (remoteDevice != null) {
                    linkQTime = System.currentTimeMillis();
                    // autoConnect false makes a direct connection attempt. TRANSPORT_LE forces LE
                    // on dual-mode devices. The static is assigned here so the send and read
                    // helpers can use it. A previous client is closed first.
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.close();
                    }
                    mBluetoothGatt = remoteDevice.connectGatt(context, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
                    Log.e("modifyDeviceName", "remoteDevice != null");
                    // Requests the high connection priority right after connecting.
                    // onConnectionStateChange asks for it again once connected, so the faster
                    // interval applies during the command sequences.
                    mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    // Remembered so reConnect and modifyDeviceNameReConnect can skip their
                    // broadcasts when no connect has ever happened.
                    mBlueAddress = remoteDevice.getAddress();
                    Log.e("bleconnect", "remoteDevice != null");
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

    /**
     * 向设备写入设备名称，保存并重启后重新扫描连接
     */
    public void modifyDeviceName(final Context context, final UUID service, final String name) {
        // Runs on a new thread because of the sleeps. Order matters: the name is written first,
        // then the save command 500 ms later, then the reset command 500 ms after that. Each write
        // needs the previous one to finish, since Android allows one outstanding GATT operation
        // per client. Any exception ends the sequence without clearing isReseting.
        new Thread(() ->{
            try {
                modifyDeviceNameState=0;
                mConnectState = 0;//0表示正在连接的状态
                isReseting=true;
                Log.e("bleconnect", "resetSystem");
                // Arms the 15 s connect timeout before anything is sent. If the device never comes
                // back, linkTimeHandler reports failure.
                linkTimeHandler.sendEmptyMessageDelayed(0, 15000);
                // The service argument is passed to sendBytesToUUID as the characteristic UUID.
                // That characteristic must sit inside Constans.SERVICE_UUID for the write to
                // happen.
                boolean b0 = writeNameToBle(service,name);
                Thread.sleep(500);
                boolean b1 = saveData();
                Log.e("modifyDeviceName", "saveData");
                Thread.sleep(500);
                boolean b2 = resetSystem();
                Log.e("modifyDeviceName", "resetSystem");
                // Code 10 becomes the RESETSTARTBASEACTION broadcast, so the UI learns the reset
                // command was sent. The results b0 to b2 are only logged and do not change the
                // flow.
                myHandler.sendEmptyMessage( 10);
                Log.e("sendBytesToUUIDfs", "b0="+b0+",b1="+ b1 + ",b2=" + b2);
                // Gives the device 3 s to reboot before a rescan is requested. The timeout armed
                // at the start keeps running during this wait.
                Thread.sleep(3000);
                modifyDeviceNameReConnect();
                Log.e("modifyDeviceName", "modifyDeviceNameReConnect");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }).start();
    }
    /**
     * Clears isReseting first, so disconnect reports resume, then asks the receiver of
     * BLESTARTSCANTAG to scan again. After a rename the device may advertise under its new name.
     */
    private void modifyDeviceNameReConnect() {
        if (mBlueAddress != null) {
            isReseting=false;
            // 通知重新扫描并连接
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("BLESTARTSCANTAG"));
            Log.e("modifyDeviceName", "sendBroadcast BLESTARTSCANTAG");
        }
    }
    /**
     * Same as modifyDeviceNameReConnect, but broadcasts BLESTARTRECONECTTAG, asking for a
     * reconnect to the known device instead of a scan.
     */
    private void reConnect() {//通知重新连接
        if (mBlueAddress != null) {
            isReseting=false;
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("BLESTARTRECONECTTAG"));
        }
    }
    /**
     * 重置电量检测返回的数值
     */
    public static void initResetDCJCNum(){
        CmdUtils.getInstance().adc_a.avg= 0;
        CmdUtils.getInstance().rate.vrate = 0L;
        CmdUtils.getInstance().adc_b.one = 0;
        CmdUtils.getInstance().adc_b.two = 0;
        CmdUtils.getInstance().adc_b.three = 0;
        CmdUtils.getInstance(). adc_c.one = 0;
        CmdUtils.getInstance().adc_c.two= 0;
        CmdUtils.getInstance(). adc_c.three= 0;

        CmdUtil.getInstance().adc_a.avg= 0;
        CmdUtil.getInstance().rate.vrate = 0L;
        CmdUtil.getInstance().adc_b.one = 0;
        CmdUtil.getInstance().adc_b.two = 0;
        CmdUtil.getInstance().adc_b.three = 0;
        CmdUtil.getInstance(). adc_c.one = 0;
        CmdUtil.getInstance().adc_c.two= 0;
        CmdUtil.getInstance(). adc_c.three= 0;

    }
    /**
     * 主动发送重启指令
     */
    public void startDestroyBleReset() {
        // Each start method clears CmdUtils.finish_flag before launching its worker. Only check
        // sets it back to true, after a full battery read. The fields keep a reference to the last
        // worker so the matching stop method can interrupt it.
        CmdUtils.getInstance().finish_flag = false;
        mStartDestroyBleResetRunnable = new startDestroyBleResetRunnable();
        startDestroyBleResetRunnableThread = new Thread(mStartDestroyBleResetRunnable);
        startDestroyBleResetRunnableThread.start();
    }
    /**
     * 重启设备后重新连接
     */
    public void startBleReset() {
        CmdUtils.getInstance().finish_flag = false;
        bleResetRunnable = new bleResetRunnable();
        bleResetRunnableThread = new Thread(bleResetRunnable);
        bleResetRunnableThread.start();
    }
    /**
     *设置电池电压检测时间，保存并重启
     */
    public void startDCDYJCPLTest() {
        CmdUtils.getInstance().finish_flag = false;
        dCDYJCPLRunnable = new DCDYJCPLRunnable();
        dCDYJCPLRunnableThread = new Thread(dCDYJCPLRunnable);
        dCDYJCPLRunnableThread.start();
    }
    /**
     *电池电压校准测试
     */
    public void startDCDYJCTest() {
        CmdUtils.getInstance().finish_flag = false;
        dCDYJCRunnableRunnable = new DCDYJCRunnable();
        dCDYJCRunnableThread = new Thread(dCDYJCRunnableRunnable);
        dCDYJCRunnableThread.start();
    }

    /**
     * 车电压启停测试
     */
    public void startCDXTCSTest() {
        // Each call creates a new thread. The earlier one is not stopped, so starting twice runs
        // two sequences against the same GATT client.
        CmdUtils.getInstance().finish_flag = false;
        cdXTCSRunnable = new CDXTCSRunnable();
        cdXTCSThread = new Thread(cdXTCSRunnable);
        cdXTCSThread.start();
    }
    /**
     * Interrupting wakes the worker out of Thread.sleep. Its InterruptedException handler then
     * ends the run without posting a finish code.
     */
    public void stopCDXTCSTest() {
        if(cdXTCSThread!=null){
            stopThread(cdXTCSThread);
        }
    }
    /**
     * 启动系统测试
     */
    public void startQDXTCSTest() {
        CmdUtils.getInstance().finish_flag = false;
        qDXTCSRunnable = new QDXTCSRunnable();
        qDXTCSThread = new Thread(qDXTCSRunnable);
        qDXTCSThread.start();
    }

    public void stopQDXTCSTest() {
        if(qDXTCSThread!=null){
            stopThread(qDXTCSThread);
        }
    }

    /**
     * join() blocks the calling thread until the worker has left run(). Calling it on the main
     * thread stalls the UI for that time. A thread that has already finished is left alone.
     */
    public void stopThread(Thread thread) {
        if (thread.isAlive()) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化电池检测的相关变量
     */
    public void startDCJCDTest() {
        // Only resets shared counters, lists and flags, and starts nothing. Call it before check
        // so sample lists from an earlier test do not mix into the next CCA calculation.
        CmdUtils.getInstance().finish_flag = false;
        CmdUtil.getInstance().finish_flag = false;
        CmdUtils.getInstance().state = 0;
        CmdUtils.getInstance().adc_a.avg=0;
        CmdUtils.getInstance().dcjcNum=0;
        CmdUtils.getInstance().dcjcCCANum0s.clear();
        CmdUtils.getInstance().dcjcCCANum1s.clear();
        CmdUtils.getInstance().dcjcCCANum2s.clear();
        CmdUtils.getInstance().dcjcCCANum3s.clear();
        CmdUtils.getInstance().dcjcSums.clear();
    }
    Thread readThread = new Thread() {
        public void run() {
        }
    };
    public void stopDCJCDTest() {
        if(readThread!=null){
            stopThread(readThread);
        }
    }
    public void check() {
        // Runs on the pool keyed by the class's simple name, the same key onDestroy cancels. The
        // 5000, 2000, 500, 500 and 1000 ms sleeps space the commands so each reply is decoded
        // before the next request.
        ThreadPoolManager.getInstance(getClass().getSimpleName()).startTaskThread(() -> {
            try {
                Log.e("ContentValues",">>>>>>>>>>>>>开始读取!");
                sendCmdTestBat(Constans.BASE_UUID,CmdUtils.sendCmdTestBat());
                Thread.sleep(5000);
                readADC_B_one(Constans.ADC_B_UUID);
                Thread.sleep(2000);
                readRate(Constans.RATE_UUID);
                Thread.sleep(500);
                sendTestVol(Constans.BASE_UUID,CmdUtils.sendTestVolDCJC());
                Thread.sleep(500);
                readADC_A(Constans.ADC_A_UUID);
                Thread.sleep(1000);
                CmdUtils.getInstance().m_vol = CmdUtils.getInstance().getVol();
                Log.e("getVol", "getVol=" + (float)CmdUtils.getInstance().getVol() / 1000f);
                // getVol() is divided by 1000 before comparing with 25. For example 25800 gives
                // 25.8, which takes the error path and posts 65535 (DCJCERROR). A value of 12600
                // gives 12.6, so CCA is computed and 0 (DCJCUIUPDATEACTION) is posted.
                if ((float)CmdUtils.getInstance().getVol() / 1000f > 25f) {//电压大于25V时
                    CmdUtils.getInstance().dcjcNum =0;
                    Log.e("ContentValues",""+(float)CmdUtils.getInstance().getVol() / 1000f);
                    CmdUtils.getInstance().finish_flag = true;
                    Message message = new Message();
                    message.what=65535;
                    myHandler.sendMessage(message);
                }else{
                    Log.e("ABDBLEservice", "list="+CmdUtils.getInstance().list);
                    // The CCA result is stored before finish_flag is set, so code that polls the
                    // flag sees m_cca already filled in.
                    CmdUtils.getInstance().m_cca = CmdUtils.getInstance().getCCA();
                    CmdUtils.getInstance().finish_flag = true;
                    CmdUtils.getInstance().dcjcNum =0;
                    Message message = new Message();
                    message.what=0;
                    myHandler.sendMessage(message);
                    Log.e("ContentValues",">>>>>>>>>>>>>读取完成!");
                }
            } catch (Exception e) {
                // Any exception, including one thrown inside CmdUtils, leaves finish_flag false
                // and posts nothing. Listeners on the UI side get no broadcast for this failure.
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        });
    }

    /**
     * Decodes by payload length, because the characteristics here are told apart by reply size,
     * not by UUID. Most branches feed both CmdUtils and CmdUtil so both singletons hold the same
     * readings. The 20-byte branch writes only to CmdUtils.
     */
    private void broadcastUpdate(final String action,
                                 final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        // This is special handling for the Heart Rate Measurement profile. Data
        // parsing is carried out as per profile specifications.
        if (Constans.UUID_HEART_RATE_MEASUREMENT.equals(characteristic.getUuid())) {
            // Bit 0 of the value from getProperties selects a 16-bit or 8-bit reading. getIntValue
            // decodes little-endian from offset 1, skipping the first byte. For example, UINT16
            // with bytes 0x48 0x00 at offsets 1 to 2 gives 72.
            int flag = characteristic.getProperties();
            int format = -1;
            if ((flag & 0x01) != 0) {
                format = BluetoothGattCharacteristic.FORMAT_UINT16;
                Log.e("ContentValues", "Heart rate format UINT16.");
            } else {
                format = BluetoothGattCharacteristic.FORMAT_UINT8;
                Log.e("ContentValues", "Heart rate format UINT8.");
            }
            final int heartRate = characteristic.getIntValue(format, 1);
            System.out.println("Received heart rate: %d"+heartRate);
            Log.e("ContentValues", String.format("Received heart rate: %d", heartRate));
        } else {
            // For all other profiles, the data is decoded by its length.
            final byte[] data = characteristic.getValue();
            Log.e("ContentValues",">>>>测试转换 data.length:"+data.length+",Arrays.toString(data="+Arrays.toString(data));
            // An empty payload falls through and changes no decoded field.
            if (data.length > 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data){
                    // %02X on a Byte prints its unsigned value, so byte -1 becomes "FF". The array
                    // {0x1A, -1} produces "1A FF ", which is used only in logs.
                    stringBuilder.append(String.format("%02X ", byteChar));
                }
                Log.e("ContentValues", ">>>>测试转换:" + Arrays.toString(data)+",stringBuilder="+stringBuilder.toString());
                // A 12-byte payload is decoded into the three-part adc_b and adc_c readings of
                // both singletons.
                if(data.length==12){
                    Log.e("DataADC","ADC10="+Arrays.toString(data)+",ADC16="+stringBuilder.toString());
                    CmdUtils.getInstance().decodeByte12(data);
                    CmdUtil.getInstance().decodeByte12(data);
                    String final_str = "adc b:" + CmdUtils.getInstance().adc_b.one + "|" + CmdUtils.getInstance().adc_b.two + "|" + CmdUtils.getInstance().adc_b.three +
                            "\n" +
                            "adc c:" + CmdUtils.getInstance().adc_c.one + "|" + CmdUtils.getInstance().adc_c.two + "|" + CmdUtils.getInstance().adc_c.three;
                }else if(data.length==2){
                    CmdUtils.getInstance().decodeByte2(data);
                    CmdUtil.getInstance().decodeByte2(data);
                    String final_str = "adc a:" + CmdUtils.getInstance().adc_a.avg;
                    Log.e("ContentValues", ">>>>测试转换:, hex[]="+Arrays.toString(data)+"\n"+final_str);

                }else if(data.length==6){
                    CmdUtils.getInstance().decodeByte6(data);
                    CmdUtil.getInstance().decodeByte6(data);
                    String final_str = "delay 0:" + CmdUtils.getInstance().config.delay0 + "\n" +
                            "delay 1:" + CmdUtils.getInstance().config.delay1 + "\n" +
                            "vol:" + CmdUtils.getInstance().config.vol;
                }else if(data.length==20){
                    CmdUtils.getInstance().decodeByte20(data);
                    String final_str = "delay 0:" + CmdUtils.getInstance().config.delay0 + "\n" +
                            "delay 1:" + CmdUtils.getInstance().config.delay1 + "\n" +
                            "vol:" + CmdUtils.getInstance().config.vol;
                }else if(data.length==8){
                    String final_str2Ser="";
                    CmdUtils.getInstance().decodeByte8(data);
                    CmdUtil.getInstance().decodeByte8(data);
                    String final_str;
                    switch (CmdUtils.getInstance().state) {
                        // State 7 is set by readConfig. Its reply posts code 3, which becomes
                        // DCDYCSCSFINISHACTION, so a config read is also the completion signal for
                        // the voltage calibration flow.
                        case 7://读取配置
                            final_str = "delay 0:" + CmdUtils.getInstance().config.delay0 + "\n" +
                                    "delay 1:" + CmdUtils.getInstance().config.delay1 + "\n" +
                                    "vol:" + CmdUtils.getInstance().config.vol + "\n" +
                                    "rest:" + CmdUtils.getInstance().config.rest;
                            Message message = new Message();
                            message.what=3;
                            myHandler.sendMessage(message);
                            Log.e("STATE_CONFIG", ">>>>>>>>>>>>>读取完成!");
                            Log.e("STATE_CONFIG","final_str="+final_str+",data="+data.toString());

                            break;
                        case 2:
                            final_str = "PRODUCT_DATE:" + CmdUtils.getInstance().product.productDate;
                            final_str2Ser = "PRODUCT_DATE:" + CmdUtils.getInstance().product.productDate;
                            break;
                        case 3:
                            final_str = "PRODUCT_NO:" + CmdUtils.getInstance().product.productNo;
                            break;
                        case 4:
                            final_str="BAT_NAME:"+CmdUtils.getInstance().product.batName;
                            break;
                        case 5:
                            final_str="BAT_CURRENT:"+CmdUtils.getInstance().product.batCurrent;
                            break;
                        case 14://电池电压检测
                            final_str="DCDYJCValue:"+CmdUtils.getInstance().product.batCurrent;
                            break;
                        case 6:
                            final_str="BAT_NO:"+CmdUtils.getInstance().product.batNo;
                            break;
                        default:
                            final_str="normal_data:"+ CmdUtils.getInstance().normal_data;
                            break;
                    }
                    // Reset after each 8-byte reply, so a later 8-byte notification with no
                    // matching read falls to the default case.
                    CmdUtils.getInstance().state = 0;

                    Log.e("BluetoolLeService", "final_str2Ser="+final_str2Ser+",CmdUtil.getInstance().product.productDate="+CmdUtils.getInstance().product.productDate);
                }else{
                    // Any other length is treated as a raw voltage value. ByteToInt converts it
                    // and IntToVol updates each singleton.
                    int k = CmdUtils.getInstance().ByteToInt(data);
                    CmdUtils.getInstance().IntToVol(k);
                    int x = CmdUtils.ByteToInt(data);
                    CmdUtil.getInstance().IntToVol(x);
                    System.out.println("ppp"+ new String(data) + "\n" +  stringBuilder.toString());
                }
            }
        }
    }

    private boolean sendDCDYV255(UUID QDCSWRITE_UUID,byte[] bytes){
        return sendBytesToUUID(QDCSWRITE_UUID,bytes);
    }
    /**
     * Sets state 7 before reading, because the 8-byte decoder checks state when the reply arrives.
     * The other read helpers below follow the same pattern with their own codes: 16, 14, 15, 11,
     * 20 and 10.
     */
    private void readConfig(UUID uuid_config) {
        CmdUtils.getInstance().state = 7;
        readBytesFromUUID(uuid_config);
        Log.v("cmd","Read Config");
    }

    private boolean sendSSReset(UUID DCDYCE_FWA_UUID, byte[] bytes) {
        return sendBytesToUUID(DCDYCE_FWA_UUID,bytes);

    }

    private boolean sendQDCS(UUID BASE_UUID, byte[] bytes) {
        return sendBytesToUUID(BASE_UUID,bytes);
    }

    private boolean sendQDCSReadTest(UUID BASE_UUID, byte[] sendQDCSReadTest) {
        CmdUtils.getInstance().startTag = 0;
        return sendBytesToUUID(BASE_UUID,sendQDCSReadTest);
    }

    private boolean readDCDYJC250Value(UUID QDCSREAD_UUID) {
        CmdUtils.getInstance().state = 16;
        return readBytesFromUUID(QDCSREAD_UUID);
    }

    private boolean readDCDYJCValue(UUID QDCSREAD_UUID) {
        CmdUtils.getInstance().state = 14;
        return readBytesFromUUID(QDCSREAD_UUID);
    }

    private boolean readQDXTCSValue(UUID QDCSREAD_UUID) {
        CmdUtils.getInstance().state = 15;
        return readBytesFromUUID(QDCSREAD_UUID);
    }
    private boolean readQDCSValue(UUID QDCSREAD_UUID) {
        CmdUtils.getInstance().state = 11;
        return readBytesFromUUID(QDCSREAD_UUID);
    }

    /**
     * The static send and read helpers can be called without a service instance. They still need
     * the static mBluetoothGatt to be connected and discovered.
     */
    public static boolean readADC_B_one(UUID ADC_B_UUID) {
        CmdUtils.getInstance().state = 20;
        return readBytesFromUUID(ADC_B_UUID);
    }
    private boolean sendCmdClose(UUID sencmd, byte[] bytes) {
        return sendBytesToUUID(sencmd,bytes);
    }
    public static boolean sendCmdTestBat(UUID sencmd, byte[] bytes) {
        return sendBytesToUUID(sencmd,bytes);
    }
    public static boolean readRate(UUID uuid_rate) {
        CmdUtils.getInstance().state = 10;
        return readBytesFromUUID(uuid_rate);
    }
    /**
     * Unlike the other read helpers it leaves state unchanged, so an 8-byte reply here would be
     * decoded under whatever state was last set.
     */
    public static boolean readADC_A(UUID uuid_ADC_A) {
        return readBytesFromUUID(uuid_ADC_A);
    }
    public static boolean sendTestVol(UUID sendTestVol,byte[] bytes) {
        return sendBytesToUUID(sendTestVol,bytes);
    }
    /**
     * CmdUtils.Str2Bytes turns the name into the payload. The helper only returns whether the
     * write was queued.
     */
    private boolean writeNameToBle(UUID uuid,String name) {
        return sendBytesToUUID(uuid,CmdUtils.Str2Bytes(name));
    }
    /**
     * Writes a one-byte command to BASE_UUID. The reset flows send it after their settings write
     * and before resetSystem, with 500 ms between each step.
     */
    private boolean saveData() {
        byte save=0x04;
        byte[] byteR=new byte[]{save};
        return sendBytesToUUID(Constans.BASE_UUID,byteR);
    }
    /**
     * Writes a one-byte command to BASE_UUID. The device then drops the link, so callers set
     * isReseting and arm the timeout first.
     */
    private boolean resetSystem() {
        byte save=0x02;
        byte[] byteR=new byte[]{save};
        return sendBytesToUUID(Constans.BASE_UUID,byteR);
    }
    /**
     * Follows the chain client, then SERVICE_UUID service, then the requested characteristic. It
     * returns false at the first missing link. For example, before discovery completes getService
     * returns null and the method returns false.
     */
    public static boolean sendBytesToUUID(UUID gattCharacteristic_uuid,byte[] bytes) {
        Log.e("FromUUIDCS", "开始发送"+"*************************************************");
        if(BleService.mBluetoothGatt==null){
            Log.e("FromUUIDCS", "sendmBluetoothGatt= null");
            return false;
        }
        BluetoothGattService gattService
                = BleService.mBluetoothGatt.getService(Constans.SERVICE_UUID);
        Log.e("sendBytesToUUIDfs", "gattService="+gattService);
        if (gattService == null) {
            Log.e("FromUUIDCS", "sendgattService= null");
            return false;
        }
        BluetoothGattCharacteristic characteristic
                = gattService.getCharacteristic(gattCharacteristic_uuid);
        Log.e("sendBytesToUUIDfs","characteristic="+characteristic+"\n**********************************************************");
        if (characteristic == null) {
            Log.e("FromUUIDCS", "sendcharacteristic= null");
            return false;
        }
        // A failed setValue is only logged. The write is still attempted with whatever value the
        // characteristic held before.
        if(!characteristic.setValue(bytes)){//设置要写入的指令
            Log.e("FromUUIDCS", "sendsetValue =false");
        }
        // True only means Android accepted the request into its queue. The outcome arrives later
        // in onCharacteristicWrite. False is also returned while another GATT operation on this
        // client is still pending.
        boolean b2 = BleService.mBluetoothGatt.writeCharacteristic(characteristic);//写数据到设备
        if (!b2) {
            Log.e("FromUUIDCS", "sendwriteCharacteristic =false");
        }
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");
        return b2;
    }
    /**
     * Uses the same lookup chain as sendBytesToUUID. The value is not returned here: it comes back
     * asynchronously in onCharacteristicRead and then in broadcastUpdate.
     */
    public static boolean readBytesFromUUID(UUID gattCharacteristic_uuid){
        Log.e("FromUUIDCS", "开始读" +"*************************");
        if(BleService.mBluetoothGatt==null){
            Log.e("FromUUIDCS", "mBluetoothGatt= null");
            return false;
        }
        BluetoothGattService gattService = BleService.mBluetoothGatt.getService(Constans.SERVICE_UUID);
        if (gattService == null) {
            Log.e("FromUUIDCS", "gattService= null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(gattCharacteristic_uuid);
        if (characteristic == null) {
            Log.e("FromUUIDCS", "characteristic= null");
            return false;
        }
        boolean response = BleService.mBluetoothGatt.readCharacteristic(characteristic);
        if (!response) {
            Log.e("modifyDeviceName", "readCharacteristic =false");
            Log.e("FromUUIDCS", "readCharacteristic =false");
        }
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");
        return response;
    }
    /**
     * Maps each worker's integer code to a local broadcast action. Codes not listed are ignored.
     * The broadcasts use ApplicationConfig.context, so that context must be set before any worker
     * posts.
     */
    public static Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 65535:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("DCJCERROR"));
                    break;
                case 112:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("DCJCBLERESETINGACTION"));
                    break;
                case 0:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("DCJCUIUPDATEACTION"));
                    break;
                case 1:
                    // Code 1, startup test finished, also resets qd_state to -1 before telling the
                    // UI.
                    CmdUtils.getInstance().qd_state=-1;
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("QDXTCSFINISHACTION"));
                    break;
                case 2:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("CDXTCSFINISHACTION"));
                    break;
                case 3:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("DCDYCSCSFINISHACTION"));
                    break;
                case 6:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("DCDYCS255CSFINISHACTION"));
                    break;
                case 7:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("BLERESETSUCCESSACTION"));
                    break;
                case 8:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("BLERESETFAILACTION"));
                    break;
                case 4:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("QDXTCSSTARTKZACTION"));
                    break;
                case 5:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("QDXTERRORACTION"));
                    break;
                case 9:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("QDXTSHOWOKACTION"));
                    break;
                case 10:
                    LocalBroadcastManager.getInstance(ApplicationConfig.context).sendBroadcast(new Intent("RESETSTARTBASEACTION"));
                    break;
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        isReseting=false;
        disconnect();
        this.onDeviceConnectListener = null;
        ThreadPoolManager.getInstance(getClass().getSimpleName()).cancelTaskThreads(getClass().getSimpleName(), true);
    }
    /**
     * Sends only the reset command and then reconnects. Code 10 is posted right away and code 7
     * (BLERESETSUCCESSACTION) 100 ms later, whatever resetSystem returned. reConnect runs after a
     * further 6 s.
     */
    private class bleResetRunnable implements Runnable {
        @Override
        public void run() {
            try {
                mConnectState = 0;//0表示正在连接的状态
                isReseting=true;
                Log.e("bleconnect", "resetSystem");
                // The 15 s timeout covers the whole reset. If the reconnect broadcast at about 6.1
                // s does not lead to STATE_CONNECTED within the rest of that time, linkTimeHandler
                // reports a failure.
                linkTimeHandler.sendEmptyMessageDelayed(0, 15000);
                Log.e("ContentValues",">>>>>>>>>>>>>开始读取!");
                resetSystem();
                myHandler.sendEmptyMessage( 10);
                Log.e("sendBytesToUUIDfs", ",b2=");
                Thread.sleep(100);
                myHandler.sendEmptyMessage( 7);
                Thread.sleep(6000);
                reConnect();
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }
    /**
     * Writes the selected voltage-check interval to DCDYCE_FWA_UUID, then saves and resets with
     * 500 ms gaps, and asks for a reconnect 5 s later. Reset and timeout state are handled as in
     * modifyDeviceName.
     */
    private class DCDYJCPLRunnable implements Runnable {
        @Override
        public void run() {
            try {
                mConnectState = 0;//0表示正在连接的状态
                isReseting=true;
                Log.e("bleconnect", "resetSystem");
                linkTimeHandler.sendEmptyMessageDelayed(0, 15000);
                Log.e("ContentValues",">>>>>>>>>>>>>开始读取!");
                // dcdyselectTime is read from CmdUtils at run time, so it must be set before
                // startDCDYJCPLTest is called.
                boolean b0 = sendSSReset(Constans.DCDYCE_FWA_UUID,CmdUtils.sendSSReset(CmdUtils.getInstance().dcdyselectTime));
                Log.e("STATE_CONFIG", "time="+CmdUtils.getInstance().dcdyselectTime);
                Thread.sleep(500);
                boolean b1 = saveData();
                Thread.sleep(500);
                boolean b2 = resetSystem();
                myHandler.sendEmptyMessage( 10);
                Log.e("sendBytesToUUIDfs", ",b1="+ b1 + ",b2=" + b2);
                Thread.sleep(5000);
                reConnect();
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }
    /**
     * Sends the reset command and nothing else. It sets no reset flag and arms no timeout, so the
     * following disconnect is reported as a normal one.
     */
    private class startDestroyBleResetRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Log.e("ContentValues",">>>>>>>>>>>>>开始读取!");
                boolean b2 = resetSystem();
                Log.e("sendBytesToUUIDfs", ",b2="+b2);

            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }

    /**
     * Clears the startup-test buffers and reads the rate. It sends the start command and posts 9
     * (QDXTSHOWOKACTION), then waits for QDStart_TAG to change. After that it polls until
     * QDStart_FINISH_TAG exceeds 100 and reads 25 indexed samples into qdV. Finally it posts 1 on
     * success or 5 on failure.
     */
    private class QDXTCSRunnable implements Runnable {
        @Override
        public void run() {
            try {
                CmdUtils.getInstance().adc_a.avg= 0;
                CmdUtils.getInstance().qdV.clear();
                CmdUtils.getInstance().QDStart_TAG = -1;
                CmdUtils.getInstance().QDStart_FINISH_TAG = 0;
                Thread.sleep(1000);
                readRate(Constans.RATE_UUID);
                Log.e("CmdUtils", "*********************************获取数据矫正参数");
                Thread.sleep(500);
                sendQDCS(Constans.BASE_UUID,CmdUtils.startQDCS());
                Log.e("CmdUtils", "*********************************启动清零");
                Thread.sleep(1000);
                myHandler.sendEmptyMessage( 9);
                // This class only ever sets QDStart_TAG to -1, so the change has to come from
                // outside it. The loop checks every 100 ms and ends only when the tag changes or
                // the thread is interrupted.
                while(CmdUtils.getInstance().QDStart_TAG==-1){
                    Thread.sleep(100);
                }
                Thread.sleep(3000);
                int count=0;
                // Each pass sends the test command, reads the value, and waits an extra second
                // while the test is still unfinished. That is about 1.4 s per pass.
                while(CmdUtils.getInstance().QDStart_FINISH_TAG <= 100){
                    sendTestVol(Constans.BASE_UUID,CmdUtils.sendQDCSTest());
                    Thread.sleep(200);
                    readQDCSValue(Constans.QDCSREAD_UUID);
                    Thread.sleep(200);
                    count++;
                    if(CmdUtils.getInstance().QDStart_FINISH_TAG <= 100) {
                        Thread.sleep(1000);
                    }
                    // After the tenth pass, an unfinished test is forced to 200. For example, a
                    // device that never finishes leaves the loop after about 14 s.
                    if(count==10){//循环10次后仍未完成则强制结束
                        if(CmdUtils.getInstance().QDStart_FINISH_TAG <= 100) {
                            CmdUtils.getInstance().QDStart_FINISH_TAG =200;
                        }
                    }
                    Log.e("CmdUtils", "*********************************250获取数据" +"\nCmdUtils.QDStart_FINISH_TAG="+CmdUtils.getInstance().QDStart_FINISH_TAG);
                }

                // A byte index 0 to 24 selects each sample. The 80 ms gaps give roughly 4 s for
                // the 25 request and read pairs, and qd_state is cleared to 0 before each one.
                for(byte i=0;i<25;i++) {
                    CmdUtils.getInstance().qd_state=0;
                    sendQDCSReadTest(Constans.BASE_UUID,CmdUtils.sendQDCSReadTest(i));
                    Thread.sleep(80);
                    readQDXTCSValue(Constans.QDCSREAD_UUID);
                    Thread.sleep(80);
                }
                Thread.sleep(1000);
                // Success needs at least one collected sample, and CmdUtils.isEqual must accept
                // the set. Otherwise code 5 (QDXTERRORACTION) is posted.
                if(CmdUtils.getInstance().qdV.size()>0&&CmdUtils.isEqual()){//当接收到数据
                    myHandler.sendEmptyMessage(1);
                }else{
                    myHandler.sendEmptyMessage(5);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Waits 5 s, then takes one voltage reading into dcdy_val. It triggers a config read, then
     * collects 25 indexed samples, each a command followed by rate and value reads. It ends by
     * posting 6 (DCDYCS255CSFINISHACTION).
     */
    private class DCDYJCRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Log.e("ContentValues",">>>>>>>>>>>>>开始读取!");
                CmdUtils.getInstance().adc_a.avg = 0;
                CmdUtils.getInstance().dcdyV.clear();

                Thread.sleep(5000);
                readRate(Constans.RATE_UUID);
                Thread.sleep(100);
                sendTestVol(Constans.BASE_UUID,CmdUtils.sendTestVol());
                Thread.sleep(100);
                readDCDYJCValue(Constans.QDCSREAD_UUID);
                Thread.sleep(1000);
                // getVol() is read 1 s after the value request, so it reflects the reply decoded
                // in the meantime.
                CmdUtils.getInstance().dcdy_val = CmdUtils.getInstance().getVol();
                // The config reply posts code 3 through broadcastUpdate, so the UI sees
                // DCDYCSCSFINISHACTION before the 25-sample loop starts.
                readConfig(Constans.UUID_CONFIG);
                Thread.sleep(500);
                Log.e("getVol", "getVol=" + (float)CmdUtils.getInstance().getVol() / 1000f);

                // dcdy_shishi_val is zeroed before each step, so a reply that does not arrive
                // shows up as 0 for that index.
                for(int i=0;i<25;i++) {
                    CmdUtils.getInstance().dcdy_shishi_val = 0;
                    sendDCDYV255(Constans.BASE_UUID,CmdUtils.sendDCDYV255(i));
                    Thread.sleep(100);
                    readRate(Constans.RATE_UUID);
                    Thread.sleep(100);
                    readDCDYJC250Value(Constans.QDCSREAD_UUID);
                    Thread.sleep(50);
                }
                Thread.sleep(200);
                Log.e("dcdyV","dcdyV"+ CmdUtils.getInstance().dcdyV.size());
                myHandler.sendEmptyMessage( 6);
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }
    /**
     * Measures the battery before and after an external start. cd_yzvol is taken first, followed
     * by 20 samples under cd_state 12. The thread then posts 4 (QDXTCSSTARTKZACTION) and waits for
     * cd_startState to change. A final reading under cd_state 13 gives cd_kzvol, and code 2
     * (CDXTCSFINISHACTION) is posted.
     */
    private class CDXTCSRunnable implements Runnable {
        @Override
        public void run() {
            try {
                CmdUtils.getInstance().adc_a.avg = 0;
                CmdUtils.getInstance().cd_startState=-1;
                CmdUtils.getInstance().cd_state=-1;
                CmdUtils.getInstance().cdV.clear();
                Thread.sleep(5000);

                Log.e("cmdUtils", "ss1="+Calendar.getInstance().get(Calendar.SECOND));
                readRate(Constans.RATE_UUID);
                Thread.sleep(100);
                sendTestVol(Constans.BASE_UUID,CmdUtils.sendTestVol());
                Thread.sleep(100);
                readDCDYJCValue(Constans.QDCSREAD_UUID);
                Thread.sleep(100);
                // The first reading after the 5 s settle becomes the baseline voltage that is
                // compared later with cd_kzvol.
                CmdUtils.getInstance().cd_yzvol=CmdUtils.getInstance().getVol();
                // Each of the 20 passes takes about 300 ms, so sampling covers roughly 6 s.
                // cd_state 12 is set every pass, and getVol is called only for its effect on
                // CmdUtils.
                for(int i=0;i<20;i++) {
                     CmdUtils.getInstance().cd_state = 12;
                     readRate(Constans.RATE_UUID);
                     Thread.sleep(100);
                     sendTestVol(Constans.BASE_UUID,CmdUtils.sendTestVol());
                     Thread.sleep(100);
                     readDCDYJCValue(Constans.QDCSREAD_UUID);
                     Thread.sleep(100);
                     CmdUtils.getInstance().getVol();
                }
                myHandler.sendEmptyMessage( 4);
                // This class only sets cd_startState to -1, so the change has to come from outside
                // it. The loop checks once a second until then or until the thread is interrupted.
                while(CmdUtils.getInstance().cd_startState==-1){
                    Thread.sleep(1000);
                }
                Log.e("cmdUtils", "ss2="+Calendar.getInstance().get(Calendar.SECOND));
                CmdUtils.getInstance().cd_state=13;
                sendTestVol(Constans.BASE_UUID,CmdUtils.sendTestVol());
                Thread.sleep(100);
                readRate(Constans.RATE_UUID);
                Thread.sleep(100);
                readDCDYJCValue(Constans.QDCSREAD_UUID);
                Thread.sleep(100);
                // Read about 300 ms after the post-start command, so it holds the first voltage
                // decoded under cd_state 13.
                CmdUtils.getInstance().cd_kzvol=CmdUtils.getInstance().getVol();
                Log.e("cmdUtils", ",cd_yzvol="+CmdUtils.getInstance().cd_yzvol+",cd_kzvol="+CmdUtils.getInstance().cd_kzvol);
                myHandler.sendEmptyMessage( 2);
            } catch ( InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
