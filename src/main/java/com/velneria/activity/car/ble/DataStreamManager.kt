/*
 * Keeps one live vehicle state that both the cloud track feed and a direct BLE link write into,
 * and tells the pages that are showing it through five replaceable Runnable callbacks. start and
 * stop are reference-counted through holders: only the last stop shuts down the cloud track, the
 * BLE link and the periodic BLE command. Each page sets its callbacks with the set…Run methods,
 * which first save the callbacks of the page below, and clear restores those when the page leaves.
 * Results from BLE and from the track logic are posted to ApplicationConfig.handler or checked
 * against isRunning, so late results after stop do not reach the pages.
 */
package com.velneria.activity.car.ble

import android.app.Activity
import android.content.Intent
import com.google.gson.internal.LinkedTreeMap
import com.renvenix.golo3.business.interfaces.map.interfaces.TrackInterface
import com.renvenix.golo3.business.interfaces.map.model.TrackHistoryInfo
import com.renvenix.golo3.business.interfaces.map.model.TrackRealTimeGpsInfo
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo
import com.renvenix.golo3.business.logic.map.ITrackCallBack
import com.renvenix.golo3.business.logic.map.TrackDashboardLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.blue.BlueManager
import com.renvenix.golo3.general.blue.OnDeviceDataListener
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.six.utils.L

/**
 * 实时数据流: 云端轨迹数据(TrackDashboardLogic 每3秒)与蓝牙直连数据流(DataStreamCmd)合并到同一份车况,
 * 每次刷新后回调当前注册的页面。
 */
object DataStreamManager : ITrackCallBack, SerialBleConnectionManager.BlueListener, OnDeviceDataListener {
    private const val TAG = "DataStreamManager"
    /** 蓝牙数据流请求间隔 */
    private const val BLE_CMD_PERIOD = 1000L

    /**
     * Created with the application context on first use, which normally happens in start. The same
     * instance is reused for every car.
     */
    val mTrackDashboardLogic: TrackDashboardLogic by lazy { TrackDashboardLogic(ApplicationConfig.context) }
    /**
     * getRealTimeGFData replaces a null status with an empty one, but dataBack assigns
     * BleDataStreamResultHandler.bleStatusInfo directly, so readers should still handle null.
     */
    var trackStatusInfo: TrackStatusInfo? = TrackStatusInfo()
    var trackRealTimeGpsInfo: TrackRealTimeGpsInfo? = TrackRealTimeGpsInfo()
    /**
     * Replaced only when the threshold request returns non-null data. After a car switch, the
     * previous car's map stays until the new response arrives.
     */
    var trackDataThresholdInfoMap: LinkedTreeMap<String, String> = LinkedTreeMap()
    var isBleConnection = false
    var mStartMileageNum: String? = ""
    var mStartOilNum: String? = ""
    var mStartTime: String? = ""
    var mEndTime: String? = ""
    /**
     * Stays "0" until a history track result with a non-null TrackHistoryInfo supplies
     * finalOilPrice.
     */
    var oil_price: String = "0"

    private var trackRunnable: Runnable? = null
    private var gpsRunnable: Runnable? = null
    private var timeRunnable: Runnable? = null
    private var blueRunnable: Runnable? = null
    private var allMileageRunnable: Runnable? = null
    /**
     * Serial number of the car the stream is running for. start compares it with the current car
     * to detect a switch, and startBle scans for it.
     */
    private var serialNo: String? = null
    private var isRunning = false
    /** 已 start 而未 stop 的调用数: 最后一个 stop 才停止数据流 */
    private var holders = 0
    private val dataStreamCmd = DataStreamCmd()

    /**
     * Re-posts itself every BLE_CMD_PERIOD while isBleConnection is true. The first run after a
     * disconnect returns without re-posting, which ends the chain, and stop also removes any
     * pending run.
     */
    private val bleCmdTask = object : Runnable {
        override fun run() {
            if (!isBleConnection) return
            SerialBleConnectionManager.write(false, dataStreamCmd.getCmd())
            ApplicationConfig.handler?.postDelayed(this, BLE_CMD_PERIOD)
        }
    }

    /** 各页面(类名)首次注册前生效的回调, 即其下页面的回调: clear 该页面时恢复 */
    private val below = HashMap<String?, List<Runnable?>>()

    /**
     * Keyed by the top activity's simple class name. getOrPut stores the callbacks only on the
     * first call from a page. Example: page A sets its track callback, then page B sets track and
     * gps. B's entry holds A's five callbacks, and clear("B") puts them back.
     */
    private fun keepBelow() {
        below.getOrPut(ActivityStackUtils.topActivity()?.javaClass?.simpleName) { listOf(trackRunnable, gpsRunnable, timeRunnable, blueRunnable, allMileageRunnable) }
    }

    /**
     * Each setter saves the page below before overwriting, so the saved list never contains the
     * new page's own callback.
     */
    fun setTrackRun(r: Runnable?) { keepBelow(); trackRunnable = r }
    fun setGpsRun(r: Runnable?) { keepBelow(); gpsRunnable = r }
    fun setTimeRun(r: Runnable?) { keepBelow(); timeRunnable = r }
    fun setBlueConnection(r: Runnable?) { keepBelow(); blueRunnable = r }
    fun setAllMileageRun(r: Runnable?) { keepBelow(); allMileageRunnable = r }

    /**
     * 开始获取当前车辆的数据流
     * @param isBle 同时以蓝牙直连设备
     */
    fun start(isBle: Boolean) {
        val car = VehicleLogic.getInstance().currentCarCord ?: return
        // A start with no current car returns before this line and is not counted.
        holders++
        if (isRunning) {
            // Same car while running: only the count grows, and the running stream is shared.
            if (serialNo == car.serial_no) return
            // 换车: 停止旧车的数据流, 调用数不变
            val n = holders
            holders = 1
            stop()
            holders = n
        }
        isRunning = true
        serialNo = car.serial_no
        // This object is passed to the dashboard logic before the real-time track is started for
        // serialNo.
        mTrackDashboardLogic.hasSerialSnDrive(this)
        mTrackDashboardLogic.startRealTimeTrack(serialNo)
        // The threshold request is skipped when the car has no mine_car_id, and only a successful
        // response changes the map.
        car.mine_car_id?.let { id ->
            TrackInterface(ApplicationConfig.context).getDataThreshold(id,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LinkedTreeMap<String, String>>> {
                    override fun onResponse(bean: ServerBean<LinkedTreeMap<String, String>>) {
                        bean.data?.let { trackDataThresholdInfoMap = it }
                    }
                })
        }
        // BLE scanning needs an activity, so the current top activity is used. onActivityResult
        // retries after the user enables Bluetooth.
        if (isBle) startBle(ActivityStackUtils.topActivity())
    }

    private fun startBle(activity: Activity?) {
        // With no activity or serial number nothing happens and isBleConnection stays false.
        if (activity == null || serialNo == null) return
        SerialBleConnectionManager.setBlueListener(this)
        SerialBleConnectionManager.setOnDeviceDataListener(this)
        SerialBleConnectionManager.scanAndConnection(activity, serialNo)
    }

    fun stop() {
        // Example: two starts leave holders at 2. The first stop makes it 1 and returns, and the
        // second makes it 0 and shuts everything down. A stop while not running changes nothing.
        if (!isRunning || --holders > 0) return
        isRunning = false
        mTrackDashboardLogic.stopCarTrack()
        // The pending BLE command is removed before the connection closes, so no write is queued
        // after closeConnection.
        ApplicationConfig.handler?.removeCallbacks(bleCmdTask)
        SerialBleConnectionManager.setBlueListener(null)
        SerialBleConnectionManager.setOnDeviceDataListener(null)
        SerialBleConnectionManager.remoteListener()
        SerialBleConnectionManager.closeConnection()
        // Runs blueRunnable only if a BLE connection was active, because setBle ignores an
        // unchanged state.
        setBle(false)
    }

    /**
     * 页面退出时释放它注册的回调, 恢复其下页面的回调
     */
    fun clear(tag: String) {
        L.i(TAG, "clear", tag)
        // A tag with no saved entry sets all five callbacks to null.
        val r = below.remove(tag)
        trackRunnable = r?.get(0)
        gpsRunnable = r?.get(1)
        timeRunnable = r?.get(2)
        blueRunnable = r?.get(3)
        allMileageRunnable = r?.get(4)
    }

    /**
     * 请求打开蓝牙后重新连接
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Bluetooth-enable request is handled, and only while the stream is running, so a
        // late result does not restart BLE after stop.
        if (requestCode == BlueManager.OPEN_BLUE_REQUEST_CODE && resultCode == Activity.RESULT_OK && isRunning) {
            startBle(ActivityStackUtils.topActivity())
        }
    }

    private fun setBle(connected: Boolean) {
        if (isBleConnection == connected) return
        isBleConnection = connected
        if (connected) {
            // Keeps the current status when the BLE handler has none yet, so pages do not lose
            // data on connect.
            trackStatusInfo = BleDataStreamResultHandler.bleStatusInfo ?: trackStatusInfo
            // Starts the periodic data-stream command, which keeps itself going through
            // bleCmdTask.
            ApplicationConfig.handler?.post(bleCmdTask)
        }
        // Runs on both connect and disconnect, so the page can show either state.
        blueRunnable?.run()
    }

    private fun refreshTime(start: String?, end: String?) {
        mStartTime = start
        mEndTime = end
        timeRunnable?.run()
    }

    override fun onResult(resultCode: Int) {
        // Connection results are posted to the shared handler, so setBle changes state on the same
        // handler as the command task and the data callbacks.
        ApplicationConfig.handler?.post {
            when (resultCode) {
                BlueManager.BLE_CONNECTION_OK -> setBle(true)
                BlueManager.BLE_CONNECTION_FAIL -> setBle(false)
            }
        }
    }

    override fun dataBack(address: String?, data: ByteArray?) {
        ApplicationConfig.handler?.post {
            // The status from BLE data is applied only while still connected, so a frame parsed
            // after a disconnect does not overwrite the cloud status.
            BleDataStreamResultHandler.handData(data) {
                if (isBleConnection) {
                    trackStatusInfo = BleDataStreamResultHandler.bleStatusInfo
                    trackRunnable?.run()
                    allMileageRunnable?.run()
                }
            }
        }
    }

    override fun dataRead(address: String?, data: ByteArray?) {}

    override fun getRealTimeGpsData(requestType: Int, type: Int, plateNumber: String?, msg: String?, trackRealTimeGpsInfo: TrackRealTimeGpsInfo?) {
        // 停止后仍在途的结果不再回调页面
        if (!isRunning) return
        trackRealTimeGpsInfo?.let { this.trackRealTimeGpsInfo = it }
        gpsRunnable?.run()
        // plateNumber and msg are passed as the start and end times, and timeRunnable runs after
        // the GPS callback.
        refreshTime(plateNumber, msg)
    }

    override fun getRealTimeGFData(requestType: Int, type: Int, plateNumber: String?, msg: String?, trackStatusInfo: TrackStatusInfo?) {
        if (!isRunning) return
        // 蓝牙直连时以蓝牙数据为准
        if (!isBleConnection) {
            // While BLE is connected the cloud status is ignored. Otherwise a null status becomes
            // an empty TrackStatusInfo, so pages always get an object.
            this.trackStatusInfo = trackStatusInfo ?: TrackStatusInfo()
            trackRunnable?.run()
        }
        // Runs whether or not BLE is connected, so the mileage view refreshes on every cloud
        // update.
        allMileageRunnable?.run()
        refreshTime(plateNumber, msg)
    }

    override fun getHistoryTrack(type: Int, plateNumber: String?, msg: String?, trackHistoryInfo: TrackHistoryInfo?) {
        if (!isRunning) return
        // A null history leaves oil_price unchanged, but the time fields are still refreshed.
        trackHistoryInfo?.let { oil_price = it.finalOilPrice }
        refreshTime(plateNumber, msg)
    }
}
