/*
 * Forwards Bluetooth adapter on/off changes to onDeviceConnectListener as a connection status for
 * currentDevice, and runs closeRun when the adapter turns off; nothing happens while currentDevice
 * is null.
 */
package com.velneria.diag

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renvenix.golo3.general.blue.OnDeviceConnectListener
import com.renvenix.golo3.general.six.utils.L

class BluetoothReceiver(): BroadcastReceiver() {

    /**
     * Secondary constructor for registering with a known device and listener; the no-arg form
     * leaves both null until they are set.
     */
    constructor(currentDevice: BluetoothDevice?, onDeviceConnectListener: OnDeviceConnectListener?): this() {
        this.currentDevice = currentDevice
        this.onDeviceConnectListener = onDeviceConnectListener
    }

    val TAG = "BluetoothReceiver"
    var currentDevice: BluetoothDevice?=null
    var onDeviceConnectListener: OnDeviceConnectListener?=null
    var connectRun: Runnable?=null
    var closeRun: Runnable?=null

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        L.d(TAG, "onReceive", "action=$action")

        when(action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                currentDevice?.let {
                    // A missing extra defaults to 0, which matches none of the adapter states, so
                    // it is reported as disconnected without running closeRun.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    // Transitional states are skipped, so only settled states reach the listener.
                    if (BluetoothAdapter.STATE_TURNING_OFF == state || BluetoothAdapter.STATE_TURNING_ON == state) {
                        return
                    }
                    onDeviceConnectListener?.onConnectStatus(it.address, BluetoothAdapter.STATE_ON == state)

                    if (BluetoothAdapter.STATE_OFF == state) {
                        closeRun?.run()
                    }
                }
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
            }
        }
    }
}
