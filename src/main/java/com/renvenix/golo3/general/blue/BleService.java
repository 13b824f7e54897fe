/*
 * Runs a bound Android service that manages Bluetooth Low Energy GATT connections, keyed by device
 * MAC address, and exchanges bytes with each device. connect starts a GATT connection. A
 * successful state change requests a 128-byte MTU. A successful MTU change stores the gatt in
 * connectedDeviceMap, seeds syncMap and starts service discovery. Discovery records the UUID for
 * each characteristic role in uuids, queues notification descriptor writes and then reports the
 * device as connected. The static write and writeNoSync look up those maps to send data. write
 * blocks until a notification sets receiveStatesMap or a fixed wait ends. The shared static maps
 * outlive any one service instance.
 */
package com.renvenix.golo3.general.blue;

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
import android.os.IBinder;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.HexUtil;
import com.renvenix.golo3.general.tools.StringUtils;
import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.FutureTask;

public class BleService extends Service {
    /**
     * Result codes returned by write, writeNoSync and writeBackGround.
     */
    public final static int NO_CONNECTION = 1;
    public final static int SEND_OK = 2;
    public final static int SEND_FAIL = 3;
    public final static int RESPONSE_TIME_OUT = 4;
    private static final String TAG = "BleService";
    // 超时时间2000毫秒
    private static final int TIME_OUT = 2000;
    /**
     * An address enters only in onMtuChanged after a successful MTU change, and leaves on
     * disconnect or a failed state change. Both write paths look the gatt up here.
     */
    public static Map<String, BluetoothGatt> connectedDeviceMap = new ConcurrentHashMap<>();
    /**
     * Holds one empty array per connected address. write uses the array only as a per-device
     * monitor, so what matters is which object it is, not what it holds. Each successful MTU
     * change replaces the array.
     */
    public static Map<String, byte[]> syncMap = new ConcurrentHashMap<>();
    /**
     * Maps each address to role keys such as "write_chara" or "notify_service", filled by
     * displayGattServices. Entries are removed only in onDestroy.
     */
    public static Map<String, Map<String, UUID>> uuids = new ConcurrentHashMap<>();
    /**
     * writeBackGround sets the flag to false before it writes, and onCharacteristicChanged sets it
     * to true for any notification from that address.
     */
    public static Map<String, Boolean> receiveStatesMap = new ConcurrentHashMap<>();
    /**
     * GATT callbacks call this listener and onDeviceConnectListener without a null check, so both
     * need to be set before connect is used.
     */
    private OnDeviceDataListener onDeviceDataListener;
    /**
     * Pending descriptor writes per GATT; only the head of each queue is in flight.
     */
    private final Map<BluetoothGatt, Queue<BluetoothGattDescriptor>> descriptorQueues = new ConcurrentHashMap<>();

    //    手机传回数据方法
    public void setOnDeviceDataListener(OnDeviceDataListener onDeviceDataListener) {
        this.onDeviceDataListener = onDeviceDataListener;
    }

    private OnDeviceConnectListener onDeviceConnectListener;

    //    手机连接数据方法
    public void setOnDeviceConnectListener(OnDeviceConnectListener onDeviceConnectListener) {
        this.onDeviceConnectListener = onDeviceConnectListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder that wraps this same instance.
        return new BleBinder(this);
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 关闭连接
     *
     * @param address 当前设备mac地址
     */
    public static void disconnect(String address) {
        if (StringUtils.isEmpty(address)) {
            return;
        }
        // A connection attempt that has not yet passed the MTU step is not in the map, so this
        // returns without closing anything for it.
        if (null == connectedDeviceMap || connectedDeviceMap.isEmpty()) {
            return;
        }
        // An unknown address gives a null gatt, which destroyGatt and the null check below both
        // skip. That makes the call a no-op apart from the remove.
        BluetoothGatt bluetoothGatt = connectedDeviceMap.get(address);
        destroyGatt(bluetoothGatt);
        connectedDeviceMap.remove(address);

        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            clearDeviceCache(bluetoothGatt);
        }
    }

    /**
     * Finds a public no-argument method named refresh on the gatt's runtime class by reflection
     * and returns its boolean result. Any exception, including a missing method, is printed and
     * gives false.
     */
    public static boolean clearDeviceCache(BluetoothGatt gatt) {
        try {
            final Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                return (boolean) refresh.invoke(gatt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭全部连接
     */
    public static void disconnect() {
        // Runs destroyGatt (refresh, then close) on each stored gatt and empties the map. syncMap,
        // uuids and receiveStatesMap keep their entries.
        if (null == connectedDeviceMap || connectedDeviceMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, BluetoothGatt> entry : connectedDeviceMap.entrySet()) {
            BluetoothGatt value = entry.getValue();
            destroyGatt(value);
        }
        connectedDeviceMap.clear();
    }


    /**
     * Enables notifications locally, then writes ENABLE_NOTIFICATION_VALUE to the client
     * configuration descriptor of the characteristic. Nothing is written if the local enable fails.
     */
    public void setCharacteristicNotification(BluetoothGatt btGatt, BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (btGatt == null) {
            L.e(TAG, "setCharacteristicNotification");
            return;
        }
        if (btGatt.setCharacteristicNotification(characteristic, enabled)) {
            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
            if (null != descriptors && descriptors.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    // Matches only the standard Client Characteristic Configuration descriptor
                    // (0x2902); other descriptors on the characteristic are left alone.
                    if (UUID.fromString("00002902-0000-1000-8000-00805f9b34fb").equals(descriptor.getUuid())) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        enqueueDescriptorWrite(btGatt, descriptor);
                    }
                }
            }
        }
    }

    /**
     * Keeps at most one descriptor write in flight per gatt. A write starts here only when the
     * queue was empty before this add (size is now 1); otherwise it waits for onDescriptorWrite to
     * call writeNextDescriptor. Example: three notify characteristics queue three writes, the
     * first starts at once, and each completion starts the next. If the immediate write is
     * refused, writeNextDescriptor drops it and moves on. It is synchronized with
     * writeNextDescriptor on this service instance.
     */
    private synchronized void enqueueDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        Queue<BluetoothGattDescriptor> queue = descriptorQueues.get(gatt);
        if (queue == null) {
            queue = new LinkedList<>();
            descriptorQueues.put(gatt, queue);
        }
        queue.add(descriptor);
        if (queue.size() == 1 && !gatt.writeDescriptor(descriptor)) {
            writeNextDescriptor(gatt);
        }
    }

    /**
     * Drops the head, which has either completed or been refused, then starts the next entry.
     * Entries whose writeDescriptor returns false are discarded in the loop. An empty queue is
     * removed so that the next enqueue starts its write at once.
     */
    private synchronized void writeNextDescriptor(BluetoothGatt gatt) {
        Queue<BluetoothGattDescriptor> queue = descriptorQueues.get(gatt);
        if (queue == null) {
            return;
        }
        queue.poll();
        while (!queue.isEmpty() && !gatt.writeDescriptor(queue.peek())) {
            queue.poll();
        }
        if (queue.isEmpty()) {
            descriptorQueues.remove(gatt);
        }
    }

    //连接设备
    public synchronized void connect(Context context, String deviceAddress) {
        L.e(TAG, "connect", deviceAddress);
        Logger.d("bleble status connect deviceAddress:" + deviceAddress);

        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }
        // Tears down any stored connection for this address before a new one is opened.
        disconnect(deviceAddress);

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            // Failures before the GATT connection exists are reported synchronously, on the
            // caller's thread.
            onDeviceConnectListener.onConnectStatus(deviceAddress, false);
            return;
        }
        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
        if (bluetoothDevice == null) {
            onDeviceConnectListener.onConnectStatus(deviceAddress, false);
            return;
        }
        // autoConnect is false, so this makes a direct connection attempt. Results arrive later
        // through bluetoothGattCallback. The returned gatt is not stored here, only after the MTU
        // change.
        BluetoothGatt bluetoothGatt = bluetoothDevice.connectGatt(context, false, bluetoothGattCallback);
        if (bluetoothGatt == null) {
            onDeviceConnectListener.onConnectStatus(deviceAddress, false);
        }
    }

    /**
     * One callback object serves every connection and tells devices apart by
     * gatt.getDevice().getAddress().
     */
    private final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        // 连接状态改变
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            L.e(TAG, "onConnectionStateChange", "status=" + status + ",newState=" + newState);
            Logger.d("bleble status=" + status + ",newState=" + newState);
            String address = gatt.getDevice().getAddress();
            // With a successful status, requestMtu runs before newState is checked, and a
            // disconnected state also tears the gatt down. Any other status tears down and reports
            // false whatever newState is.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt.requestMtu(128);
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    //清除缓存
                    destroyGatt(gatt);
                    connectedDeviceMap.remove(address);
                    onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), false);
                }
            } else {
                destroyGatt(gatt);
                connectedDeviceMap.remove(address);
                onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), false);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            L.e(TAG, "onMtuChanged", "mtu=" + mtu + ",status=" + status);
            Logger.d("bleble onMtuChangedmtu=" + mtu + ",status=" + status);
            // Service discovery starts only after a successful MTU change. A failed MTU request
            // closes the connection and reports a failed connect status.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Adding the map entries here lets writes find the gatt before discovery finishes.
                // For an address with no uuids entry yet, writes still return NO_CONNECTION until
                // onServicesDiscovered fills it.
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                gatt.discoverServices();
                connectedDeviceMap.put(gatt.getDevice().getAddress(), gatt);
                // A fresh empty array per connection becomes the lock object that write passes to
                // writeBackGround.
                syncMap.put(gatt.getDevice().getAddress(), new byte[]{});
            } else {
                destroyGatt(gatt);
                onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), false);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Moves the descriptor queue forward whether or not this write succeeded.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            L.e(TAG, "onServicesDiscovered", status);
            if (status == BluetoothGatt.GATT_SUCCESS) {//连接上设备,准备数据交换
                // UUIDs are recorded and notification writes queued before the listener hears
                // true, so some descriptor writes may still be pending when it does.
                displayGattServices(gatt);
                onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), true);
            } else {
                onDeviceConnectListener.onConnectStatus(gatt.getDevice().getAddress(), false);
            }
        }

        /**
         * 当GATT Service发来数据时
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            L.e(TAG, "onCharacteristicChanged", HexUtil.showHex(characteristic.getValue()));
            // Any notification sets the flag, whether or not it answers a particular write.
            // writeBackGround reads it only after its fixed sleep.
            receiveStatesMap.put(gatt.getDevice().getAddress(), true);
            final byte[] data = characteristic.getValue();
            onDeviceDataListener.dataBack(gatt.getDevice().getAddress(), data);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // A write completion is only logged, and its status does not change what write or
            // writeNoSync return.
            L.e(TAG, "onCharacteristicWrite", "data=" + HexUtil.showHex(characteristic.getValue()) + " status=" + status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            L.e(TAG, "onCharacteristicRead", "data=" + HexUtil.showHex(characteristic.getValue()) + " status=" + status);
            // Only successful reads reach the listener. Failed reads are logged and go no further.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] data = characteristic.getValue();
                onDeviceDataListener.dataRead(gatt.getDevice().getAddress(), data);
            }
        }
    };

    /**
     * Returned from onBind so that a client bound to the service can reach the service instance
     * through getBleService.
     */
    public static class BleBinder extends Binder {
        private BleService mBleService;

        public BleBinder(BleService service) {
            mBleService = service;
        }

        public BleService getBleService() {
            if (null == mBleService) {
                mBleService = new BleService();
            }
            return mBleService;
        }
    }

    /**
     * Visits every characteristic of every discovered service and files its UUID under one key per
     * property bit, so one characteristic can fill several keys. A later match overwrites an
     * earlier one: with two writable characteristics, the one met last in discovery order becomes
     * "write_chara". The per-address map is created once and reused, so keys from an earlier
     * connection remain unless overwritten.
     */
    private void displayGattServices(BluetoothGatt gatt) {
        L.e(TAG, "displayGattServices");
        if (gatt == null) {
            return;
        }
        String address = gatt.getDevice().getAddress();
        if (!uuids.containsKey(address)) {
            uuids.put(address, new ArrayMap<String, UUID>());
        }
        Map<String, UUID> uuidMap = uuids.get(address);

        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gatt.getServices()) {
            // 拿到特征值列表
            List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                // 获取特征值的属性
                int charaProp = characteristic.getProperties();
                // Notify characteristics get notifications enabled right away. Characteristics
                // with only the indicate property are recorded but not enabled.
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    //notify
                    UUID uuid_chars = characteristic.getUuid();
                    UUID uuid_service = gattService.getUuid();

                    uuidMap.put("notify_chara", uuid_chars);
                    uuidMap.put("notify_service", uuid_service);
                    L.e(TAG, "notify_chara=" + uuid_chars + "----notify_service=" + uuid_service);
                    setCharacteristicNotification(gatt, characteristic, true);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    //read
                    L.e(TAG, "read_chara=" + characteristic.getUuid() + "----read_service=" + gattService.getUuid());
                    uuidMap.put("read_chara", characteristic.getUuid());
                    uuidMap.put("read_service", gattService.getUuid());
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    //write
                    L.e(TAG, "write_chara=" + characteristic.getUuid() + "----write_service=" + gattService.getUuid());
                    uuidMap.put("write_chara", characteristic.getUuid());
                    uuidMap.put("write_service", gattService.getUuid());
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    //write NO RESPONSE 无反馈写
                    L.e(TAG, "write_chara_NO_RESPONSE=" + characteristic.getUuid() + "----write_service_NO_RESPONSE=" + gattService.getUuid());
                    uuidMap.put("write_no_response_chara", characteristic.getUuid());
                    uuidMap.put("write_no_response_service", gattService.getUuid());
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    //indicate
                    L.e(TAG, "indicate_chara=" + characteristic.getUuid() + "----indicate_service=" + gattService.getUuid());
                    uuidMap.put("indicate_chara", characteristic.getUuid());
                    uuidMap.put("indicate_service", gattService.getUuid());
                }
            }
        }
    }

    /**
     * 向特征码发送数据
     *
     * @param data 要发送的数据
     * @return 发送状态
     */
    public static int writeNoSync(String address, byte[] data) {
        L.e(TAG, "writeNoSync", "address=" + address + "data=" + HexUtil.showHex(data));
        // Writes without waiting. SEND_OK means only that writeCharacteristic accepted the
        // request, not that the device answered. A missing address, gatt, UUID map, service or
        // characteristic each gives NO_CONNECTION. It uses the write_service and write_chara keys,
        // takes no lock and does not touch receiveStatesMap.
        if (StringUtils.isEmpty(address)) {
            return NO_CONNECTION;
        }
        BluetoothGatt btGatt = connectedDeviceMap.get(address);
        if (btGatt == null) {
            L.e(TAG, "writeNoSync", "btGatt = null");
            return NO_CONNECTION;
        }
        Map<String, UUID> uuidMap = uuids.get(address);
        if (uuidMap == null || uuidMap.isEmpty()) {
            L.e(TAG, "write", "uuidMap = null");
            return NO_CONNECTION;
        }
        BluetoothGattService gattService = btGatt.getService(uuidMap.get("write_service"));
        if (gattService == null) {
            L.e(TAG, "writeNoSync", "gattService = null");
            return NO_CONNECTION;
        }
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(uuidMap.get("write_chara"));

        if (characteristic == null) {
            L.e(TAG, "writeNoSync", "characteristic = null");
            return NO_CONNECTION;
        }
        // If setValue returns false, nothing is sent and the result is SEND_FAIL.
        boolean setValue = characteristic.setValue(data);
        L.e(TAG, "writeNoSync", "setValue=" + setValue);
        if (!setValue) {
            return SEND_FAIL;
        }
        boolean b = btGatt.writeCharacteristic(characteristic);
        L.e(TAG, "writeNoSync", "b=" + b);
        return b ? SEND_OK : SEND_FAIL;
    }

    /**
     * The lock is the address's array from syncMap. Writes to one device therefore run one at a
     * time, while writes to different devices can overlap.
     */
    private static int writeBackGround(Object lock, String address, byte[] data) throws InterruptedException {
        // 每个设备的写入串行执行，写入后等待设备回传数据
        synchronized (lock) {
            // The flag is cleared before the write so that a notification left from an earlier
            // exchange does not count as this write's reply.
            receiveStatesMap.put(address, false);
            BluetoothGatt btGatt = connectedDeviceMap.get(address);
            if (btGatt == null) {
                L.e(TAG, "write_bluetoothGatt", "null");
                return NO_CONNECTION;
            }
            Map<String, UUID> uuidMap = uuids.get(address);
            if (uuidMap == null || uuidMap.isEmpty()) {
                L.e(TAG, "write_uuids", "null");
                return NO_CONNECTION;
            }

            BluetoothGattService gattService = btGatt.getService(uuidMap.get("write_service"));
            if (gattService == null) {
                L.e(TAG, "write_bluetoothGattService", "null");
                return NO_CONNECTION;
            }
            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(uuidMap.get("write_chara"));

            if (characteristic == null) {
                L.e(TAG, "write_bluetoothGattCharacteristic", "null");
                return NO_CONNECTION;
            }
            boolean setValue = characteristic.setValue(data);
            L.e(TAG, "write_setValue", setValue);
            if (!setValue) {
                return SEND_FAIL;
            }
            if (btGatt.writeCharacteristic(characteristic)) {
                // Sleeps a fixed 2500 ms (TIME_OUT 2000 + 500) and is not woken early by a reply,
                // while holding the lock the whole time. Example: three accepted writes queued on
                // one device finish after about 2.5, 5 and 7.5 seconds.
                Thread.sleep(TIME_OUT + 500);
                Boolean getData = receiveStatesMap.get(address);
                // A null or false flag, meaning no notification since the reset, gives
                // RESPONSE_TIME_OUT.
                if (!Boolean.TRUE.equals(getData)) {
                    return RESPONSE_TIME_OUT;
                } else {
                    return SEND_OK;
                }
            } else {
                return SEND_FAIL;
            }
        }
    }

    /**
     * 向特征码写数据
     *
     * @param data 要写的数据
     * @return 写数据状态
     */
    public static int write(String address, byte[] data) {
        L.i(TAG, "write_address", address);
        L.i(TAG, "write_data", HexUtil.showHex(data));
        // Runs writeBackGround on a new thread but blocks the caller in futureTask.get(), so an
        // accepted write holds the calling thread for about 2.5 seconds.
        if (StringUtils.isEmpty(address)) {
            return NO_CONNECTION;
        }
        if (syncMap.isEmpty()) {
            return NO_CONNECTION;
        }
        // syncMap has an entry only after a successful MTU change for this address, so a device
        // that has not reached that step gives NO_CONNECTION.
        byte[] bytes = syncMap.get(address);
        if (bytes == null) {
            return NO_CONNECTION;
        }
        // 设备对应的数组作为同步锁
        FutureTask<Integer> futureTask = new FutureTask<>(() -> writeBackGround(bytes, address, data));
        Thread thread = new Thread(futureTask);
        thread.start();
        try {
            return futureTask.get();
        } catch (Exception e) {
            L.i(TAG, "write_exception");
            e.printStackTrace();
            return SEND_FAIL;
        }
    }

    /**
     * Calls refresh by reflection and ignores its result. close runs in finally, so the gatt is
     * closed even when refresh is missing or throws. Map entries are left to the callers.
     */
    private static void destroyGatt(BluetoothGatt btGatt) {
        if (btGatt == null) {
            return;
        }

        try {
            Method refresh = btGatt.getClass().getMethod("refresh");
            refresh.setAccessible(true);
            Boolean success = (Boolean) refresh.invoke(btGatt);
            refresh.setAccessible(false);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            btGatt.close();
        }
    }

    @Override
    public void onDestroy() {
        // Closes every stored gatt, clears uuids and drops both listeners. syncMap and
        // receiveStatesMap are static and keep their entries.
        super.onDestroy();
        disconnect();
        uuids.clear();
        onDeviceConnectListener = null;
        onDeviceDataListener = null;
    }
}
