/*
 * Runs two Bluetooth discovery paths: a BLE scan through BluetoothLeScanner (scan, stopLeScan) and
 * classic discovery through startDiscovery with a broadcast receiver (scan1, stopLeScan1).
 * scanType picks the paths: 0 runs both, 1 runs BLE only and 2 runs classic only. startScan first
 * runs check, which stores the context and adapter, and then checkBlueOpen, before scanAll starts
 * the paths. Found devices go to the abstract scanResult overloads. Each path posts its own stop
 * runnable on ApplicationConfig.handler, and scanTimeOut is called when a path stops while the
 * other is not running.
 */
package com.renvenix.golo3.general.blue

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.fragment.app.Fragment

import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.BroadCastUtils
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PropertyObservable
import com.renvenix.golo3.general.tools.Utils

abstract class BlueManager : PropertyObservable() {
    private var mContext: Context? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var bleScanner: BluetoothLeScanner? = null
    /**
     * The value is read by scan, scan1, both stop methods and isScan; values other than 0, 1 and 2
     * make isScan return false.
     */
    var scanType: Int = 0
    // 是否只取第一条结果
    protected var singleFindResult: Boolean = false
    private var isToast: Boolean = false

    /**
     * Delay in milliseconds before the stop runnables run; startScan sets it, by default to
     * SCAN_DURATION (10000 ms, i.e. 10 s).
     */
    private var scanDurationTime: Long = 0

    /**
     * Set true only in scan and cleared in stopLeScan. The callbacks drop results while it is
     * false, so late results after a stop are ignored.
     */
    var isScanStatus: Boolean = false
        private set

    /**
     * Held as fields so that the same instance can be removed with removeCallbacks before it is
     * posted again.
     */
    private val stopLeScanRunnable = Runnable { stopLeScan() }

    private val stopLeScan1Runnable = Runnable { stopLeScan1() }

    /**
     * Single results are forwarded one by one, a batch is forwarded as a whole list and then stops
     * the BLE path, and a failure also stops it.
     */
    private val startCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (isScanStatus) {
                L.i(TAG, "onScanResult", result.toString())
                scanResult(result)
                if (singleFindResult) {
                    cancelScan()
                }
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
            if (isScanStatus) {
                results.forEach { r ->
                    L.i(TAG, "onBatchScanResults", r.toString())
                }
                scanResult(results)
                stopLeScan()
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            L.i(TAG, "onScanFailed", errorCode)
            stopLeScan()
        }
    }


    /**
     * ACTION_FOUND forwards the device, which may be null; DISCOVERY_FINISHED ends the classic
     * path through stopLeScan1, which unregisters this receiver.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            L.i(TAG, "onReceive_action", action)
            if (BluetoothDevice.ACTION_FOUND == action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                L.i(TAG, "onReceive", device?.name + " " + device?.address)
                scanResult(device)
                if (singleFindResult) {
                    cancelScan()
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                stopLeScan1()
            }
        }
    }

    private fun showToast(content: String) {
        if (isToast) {
            Utils.showToast(mContext, content)
        }
    }

    /**
     * 局部初始化
     */
    fun check(context: Context): Boolean {
        // Returns true when scanning cannot proceed, so callers stop. For example, a phone without
        // the BLE feature fires SCAN_NO_SUPPORT and gets true. The stored context is used later
        // for toasts and for registering the receiver.
        mContext = context
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showToast("The current mobile phone does not support Bluetooth technology")
            fireEvent(SCAN_NO_SUPPORT)
            return true
        }
        val mBluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager// 初始化 Bluetooth adapter,
        mBluetoothAdapter = mBluetoothManager.adapter
        if (mBluetoothAdapter == null) {
            showToast("No Bluetooth adapter found")
            fireEvent(SCAN_NO_ADAPTER)
            return true
        }
        return false
    }

    /**
     * 判断蓝牙是否打开
     */
    fun checkBlueOpen(activity: Activity): Boolean {
        // check must have set the adapter first, because with a null adapter the !! throws. When
        // Bluetooth is off, no scan starts, and startScan has to be called again once it is
        // enabled.
        if (!mBluetoothAdapter?.isEnabled!!) {
            fireEvent(SCAN_REQUEST_OPEN_BLUE)
            IntentUtils.startBlue(activity, OPEN_BLUE_REQUEST_CODE)
            return true
        }
        return false
    }

    /**
     * 判断蓝牙是否打开
     */
    fun checkBlueOpen(fragment: Fragment): Boolean {
        // Same as the Activity version, but the enable request is launched from the fragment.
        if (!mBluetoothAdapter?.isEnabled!!) {
            fireEvent(SCAN_REQUEST_OPEN_BLUE)
            IntentUtils.startBlue(fragment, OPEN_BLUE_REQUEST_CODE)
            return true
        }
        return false
    }

    /**
     * 开始扫描 全扫描,开始前先初始化
     */
    @JvmOverloads
    fun startScan(fragment: Fragment, scan_duration_time: Long = SCAN_DURATION) {
        // The duration is stored before the checks, so it applies to the scan that this call
        // starts.
        this.scanDurationTime = scan_duration_time
        val context = fragment.requireContext()
        if (check(context)) return
        if (checkBlueOpen(fragment)) return
        scanAll()
    }

    /**
     * 开始扫描 全扫描,开始前先初始化
     */
    @JvmOverloads
    fun startScan(activity: Activity?, scan_duration_time: Long = SCAN_DURATION) {
        this.scanDurationTime = scan_duration_time
        if (check(activity!!)) return
        if (checkBlueOpen(activity)) return
        scanAll()
    }

    private fun scanAll() {
        // Resets single-result mode, so it only takes effect if it is set after the paths start.
        // The BLE path is started first; each path skips itself according to scanType.
        singleFindResult = false
        scan()
        scan1()
    }

    /**
     * 是否正在扫描
     */
    fun isScan(): Boolean {
        when(scanType){
            0->{
                return isScanStatus || mBluetoothAdapter?.isDiscovering!!
            }
            1->{
                return isScanStatus
            }
            2->{
                return mBluetoothAdapter?.isDiscovering!!
            }
        }
        return false
    }

    /**
     * LE蓝牙扫描设置
     */
    private val scanSettings: ScanSettings
        get() = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

    /**
     * A null or empty list uses the plain startScan(callback), which does not apply scanSettings.
     */
    open val scanFilter: List<ScanFilter>?
        get() = null

    abstract fun scanResult(blueDevice: BluetoothDevice?)

    abstract fun scanResult(scanResults: List<ScanResult>)

    abstract fun scanResult(scanResult: ScanResult)

    /**
     * Called at the start of each path that actually begins, so with scanType 0 it can run twice
     * for one startScan.
     */
    abstract fun scanPre()

    abstract fun scanTimeOut()

    private fun scan() {
        L.i(TAG, "onNext3", "scanType=$scanType isScanStatus=$isScanStatus")
        if (scanType == 2) {
            return
        }
        // Prevents a second BLE scan while one is active.
        if (isScanStatus) return
        isScanStatus = true
        scanPre()
        // If there is no scanner (for example with the adapter off), no scan starts, but
        // isScanStatus stays true until the stop runnable runs.
        bleScanner = mBluetoothAdapter?.bluetoothLeScanner
        val scanFilters = scanFilter
        if(scanFilters!=null && scanFilters.isNotEmpty()) {
            bleScanner?.startScan(scanFilters, scanSettings, startCallback)
        }else{
            bleScanner?.startScan(startCallback)
        }

        // Removing before posting keeps only one pending stop for this path.
        ApplicationConfig.handler?.removeCallbacks(stopLeScanRunnable)
        ApplicationConfig.handler?.postDelayed(stopLeScanRunnable, scanDurationTime)
    }

    private fun scan1() {
        L.i(TAG, "onNext3", "scanType=$scanType isScanStatus=${mBluetoothAdapter?.isDiscovering}")
        if (scanType == 1) {
            return
        }
        if (mBluetoothAdapter?.isDiscovering!!) {
            return
        }
        scanPre()
        // 然后，在你查找设备之前，通过 getBondedDevices() 获取一组已配对的设备，这可以显示哪些设备是之前已知的设备
        val pairedDevices = mBluetoothAdapter?.bondedDevices
        // Bonded devices are reported before discovery. In single-result mode the first one
        // returns early, so the receiver is never registered and discovery never starts.
        if (pairedDevices != null && pairedDevices.isNotEmpty()) {
            for (device in pairedDevices) {
                scanResult(device)
                if (singleFindResult) {
                    return
                }
            }
        }
        L.i(TAG, "scan1", "startDiscovery")
        // The receiver is registered before startDiscovery, so ACTION_FOUND broadcasts from this
        // run are not missed.
        BroadCastUtils.register(mContext, mReceiver, BluetoothDevice.ACTION_FOUND, BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        //开始扫描
        mBluetoothAdapter?.startDiscovery()
        ApplicationConfig.handler?.removeCallbacks(stopLeScan1Runnable)
        ApplicationConfig.handler?.postDelayed(stopLeScan1Runnable, scanDurationTime)
    }

    /**
     * Can be reached from the handler, the scan callback or cancelScan. Clearing isScanStatus
     * first lets stopLeScan1 see the BLE path as ended.
     */
    @Synchronized
    fun stopLeScan() {
        if (scanType == 2) {
            return
        }
        L.i(TAG, "stopLeScan")
        ApplicationConfig.handler?.removeCallbacks(stopLeScanRunnable)
        isScanStatus = false
        mBluetoothAdapter?.let {
            if (it.isEnabled) {
                bleScanner?.stopScan(startCallback)
                // scanTimeOut comes from this path only when classic discovery is not running;
                // otherwise stopLeScan1 reports it later.
                if (!it.isDiscovering) scanTimeOut()
            }
        }
    }

    @Synchronized
    fun stopLeScan1() {
        if (scanType == 1) {
            return
        }
        L.i(TAG, "stopLeScan1")
        // With the adapter disabled, the receiver is not unregistered and scanTimeOut is not
        // called.
        ApplicationConfig.handler?.removeCallbacks(stopLeScan1Runnable)
        mBluetoothAdapter?.let {
            if (it.isEnabled) {
                BroadCastUtils.unRegister(mReceiver)
                it.cancelDiscovery()
                // scanTimeOut comes from this path only when the BLE path has already ended.
                if (!isScanStatus) {
                    scanTimeOut()
                }
            }
        }
    }

    /**
     * Stops both paths; each stop method returns early if its path is excluded by scanType.
     */
    open fun cancelScan() {
        stopLeScan()
        stopLeScan1()
    }

    /**
     * Also clears the stored context, so check has to run again before the next scan.
     */
    open fun destroy() {
        cancelScan()
        singleFindResult = false
        mContext = null
    }

    companion object {

        private const val SCAN_DURATION: Long = 10000

        const val BLE_CONNECTION_OK = 0xfff8
        const val BLE_CONNECTION_FAIL = 0xfff9

        /**
         * Status codes sent through fireEvent by check and checkBlueOpen.
         */
        const val SCAN_NO_SUPPORT = 0xfff0
        const val SCAN_NO_ADAPTER = 0xfff1
        const val SCAN_REQUEST_OPEN_BLUE = 0xfff2
        const val SCAN_NO_RESULT = 0xfff3
        const val SCAN_SINGLE_RESULT = 0xfff4

        /**开启蓝牙的请求码 */
        const val OPEN_BLUE_REQUEST_CODE = 0xfff999
    }
}
