/*
 * Keeps one RFCOMM client connection to a chosen Bluetooth device. Incoming bytes are read on a
 * background thread, and outgoing bytes are written on the caller's thread. connect(device) stores
 * the device, closes any previous socket and starts a thread. That thread opens the new socket,
 * reports the result to onDeviceConnectListener, then polls for data and hands each chunk to
 * onDeviceDataListener. remoteSocket and isRead are shared by that thread, write and close; close
 * stops the read loop and shuts the socket.
 */
package com.velneria.diag

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.renvenix.golo3.general.blue.OnDeviceConnectListener
import com.renvenix.golo3.general.blue.OnDeviceDataListener
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.HexUtil
import com.orhanobut.logger.Logger
import java.io.IOException
import java.util.UUID

class BluetoothChatService1 {

    companion object {
        val sync = ByteArray(0)
    }

    private val TAG = "BluetoothChatService1"
    @Volatile
    private var remoteSocket: BluetoothSocket? = null
    private var bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    /**
     * Fixed service UUID passed to createInsecureRfcommSocketToServiceRecord for every connection.
     */
    private var connectionUUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    @Volatile
    private var isRead = true
    var currentDevice: BluetoothDevice? = null
    var onDeviceConnectListener: OnDeviceConnectListener? = null
    var onDeviceDataListener: OnDeviceDataListener? = null

    @get:SuppressLint("MissingPermission")
    val boundDevices: Set<BluetoothDevice>?
        get() = bluetoothAdapter?.bondedDevices

    fun connect(device: BluetoothDevice) {
        this.currentDevice = device
        this.connect()
    }

    @SuppressLint("MissingPermission")
    private fun connect() {
        // Tears down the previous socket and stops its read loop before the new thread replaces
        // remoteSocket.
        close()
        Thread {
            var socket: BluetoothSocket? = null
            try {
                L.d(TAG, "connect_start")
                Logger.d("bleble:connect_start")
                socket = currentDevice?.createInsecureRfcommSocketToServiceRecord(connectionUUID)
                remoteSocket = socket
                // If currentDevice is null, socket!! throws here, and the catch sees socket ==
                // null, so it closes and reports false. connect() blocks until the link is up or
                // throws.
                if (!socket!!.isConnected) socket.connect()
                onDeviceConnectListener?.onConnectStatus(currentDevice?.address, socket.isConnected)

                this.isRead = true
                // Poll the socket once per second while reading is enabled and it is still current
                while (isRead && remoteSocket === socket) {
                    val inputStream = socket?.inputStream
                    if (inputStream != null) {
                        if (inputStream.available() > 0) {
                            // The buffer is sized from available(), so each pass hands the
                            // listener whatever bytes had arrived; for example, 7 waiting bytes
                            // give one 7-byte array.
                            val data = ByteArray(inputStream.available())
                            inputStream.read(data)
                            L.d(TAG, "loop_receiveData", HexUtil.showHex(data))
                            onDeviceDataListener?.dataBack(currentDevice?.address, data)
                        }
                        Thread.sleep(1000)
                    }
                }
            } catch (e: Exception) {
                L.d(TAG, "connect_exception")
                e.printStackTrace()
                // A thread whose socket was already replaced by a newer connect skips cleanup, so
                // it cannot close or report on the newer connection.
                if (socket == null || remoteSocket === socket) {
                    close()
                    onDeviceConnectListener?.onConnectStatus(currentDevice?.address, false)
                }
            }
        }.start()
    }

    /**
     * Returns 1 when there is no connected socket, 2 when the data was sent, 3 when sending failed.
     */
    @Synchronized
    fun write(buffer: ByteArray): Int {
        // @Synchronized keeps writes from different threads on this instance from interleaving on
        // the output stream.
        L.d(TAG, "write", HexUtil.showHex(buffer))
        remoteSocket?.let {
            if (!it.isConnected) {
                L.d(TAG, "write", "isConnected false")
                return 1
            }

            try {
                it.outputStream.write(buffer)
                it.outputStream.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                L.i(TAG, "write_exception")
                return 3
            }

            return 2
        }
        L.d(TAG, "write", "remoteSocket is null")
        return 1
    }

    fun close() {
        L.d(TAG, "close")
        this.isRead = false
        try {
            remoteSocket?.let {
                it.outputStream.close()
                it.inputStream.close()
                it.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
