// Stand-in for FastBle's BleManager (com.clj.fastble), not served by any registry.
// Works over android.bluetooth's GATT API; with Bluetooth absent or off every call reports a failure.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        // onStartConnect comes before any check, so it precedes even the Bluetooth-off failure;
        // FastBle checks first and only calls it once the connect starts.
        callback.onStartConnect();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (context == null || adapter == null || !adapter.isEnabled()) {
            // The failure carries a null device here, where FastBle passes the device built for
            // the address.
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enabled"));
            return null;
        }
        // An invalid address fails through the callback here, whereas FastBle hands it to
        // getRemoteDevice, which throws IllegalArgumentException.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "no device " + mac));
            return null;
        }
        Connection c = new Connection(new BleDevice(adapter.getRemoteDevice(mac)), callback);
        synchronized (connections) {
            connections.put(mac, c);
        }
        // No connect timeout is kept and the transport is left to the system; FastBle reports a
        // timeout through onConnectFail and asks for LE transport where the platform allows
        // choosing it.
        c.gatt = c.device.getDevice().connectGatt(context, false, c);
        return c.gatt;
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Connection c = connection(device);
        // Any MTU is passed on; FastBle rejects values above 512 or below 23 through
        // onSetMTUFailure before asking the system.
        if (c == null || !c.gatt.requestMtu(mtu)) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "requestMtu failed"));
            return;
        }
        c.mtuCallback = callback;
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection c = connection(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, notifyUuid);
        BluetoothGattDescriptor d = ch == null ? null : ch.getDescriptor(CLIENT_CONFIG);
        if (d == null || !c.gatt.setCharacteristicNotification(ch, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        c.notifyCallbacks.put(ch.getUuid(), callback);
        d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!c.gatt.writeDescriptor(d)) {
            c.notifyCallbacks.remove(ch.getUuid());
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeDescriptor fail"));
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Connection c = connection(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, writeUuid);
        if (ch == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        c.writeCallback = callback;
        c.written = data;
        // The whole array goes out in one write and success reports one packet of one; FastBle by
        // default splits data longer than 20 bytes into packets and reports each.
        ch.setValue(data);
        if (!c.gatt.writeCharacteristic(ch)) {
            c.writeCallback = null;
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
        }
    }

    public void disconnect(BleDevice device) {
        Connection c = connection(device);
        if (c != null) {
            c.activeDisconnect = true;
            c.gatt.disconnect();
        }
    }

    private Connection connection(BleDevice device) {
        synchronized (connections) {
            Connection c = device == null ? null : connections.get(device.getMac());
            return c == null || c.gatt == null ? null : c;
        }
    }

    /** One GATT link; the system calls back on a binder thread, the app hears on the main thread. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback gattCallback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        BluetoothGatt gatt;
        BleMtuChangedCallback mtuCallback;
        BleWriteCallback writeCallback;
        byte[] written;
        boolean connected;
        boolean activeDisconnect;

        Connection(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String uuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuid));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> { if (!g.discoverServices()) fail(g, status); });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                synchronized (connections) {
                    connections.remove(device.getMac());
                }
                g.close();
                main.post(() -> {
                    if (connected) gattCallback.onDisConnected(activeDisconnect, device, g, status);
                    else fail(g, status);
                });
            }
        }

        private void fail(BluetoothGatt g, int status) {
            gattCallback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    gattCallback.onConnectSuccess(device, g, status);
                } else {
                    g.disconnect();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            BleMtuChangedCallback cb = mtuCallback;
            mtuCallback = null;
            if (cb == null) return;
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) cb.onMtuChanged(mtu);
                else cb.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "status " + status));
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            BleNotifyCallback cb = notifyCallbacks.get(d.getCharacteristic().getUuid());
            if (cb == null) return;
            if (status != BluetoothGatt.GATT_SUCCESS) notifyCallbacks.remove(d.getCharacteristic().getUuid());
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) cb.onNotifySuccess();
                else cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "status " + status));
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            BleNotifyCallback cb = notifyCallbacks.get(ch.getUuid());
            byte[] value = ch.getValue();
            if (cb != null) main.post(() -> cb.onCharacteristicChanged(value));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            BleWriteCallback cb = writeCallback;
            byte[] data = written;
            writeCallback = null;
            if (cb == null) return;
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) cb.onWriteSuccess(1, 1, data);
                else cb.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "status " + status));
            });
        }
    }
}
