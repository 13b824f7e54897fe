/*
 * Turns Wi-Fi scan broadcasts into callbacks: on each scan-results broadcast it reads the latest
 * results from the system WifiManager and passes them to the listener, or calls onFail when the
 * broadcast says the results were not updated.
 */
package com.velneria.activity.mine.extraDevice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

class WifiBroadcastReceiver(context: Context, listener: ResultListener?) : BroadcastReceiver() {
    var manager: WifiManager?
    var listener: ResultListener? = null

    init {
        // Taken from the application context, so the receiver keeps no reference to the passed-in
        // context.
        manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
            // Defaults to false, so a broadcast without this extra is reported as a failure.
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            if (success) {
                // The listener gets null rather than a list when manager is null.
                if (listener != null) listener!!.onResult(manager?.scanResults)
            } else {
                listener?.onFail()
            }
        }
    }

    interface ResultListener {
        fun onResult(results: List<ScanResult?>?)
        fun onFail()
    }
}
