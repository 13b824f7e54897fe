/*
 * Singleton that finds a vehicle's Bluetooth device by serial number, connects to it, and routes
 * writes and results. scanAndConnection gets a Device from local data or from a server query. It
 * then picks a transport by device_type: BluetoothChatService1 (scanType 2) or BleService
 * (scanType 1). Scan hits come back through onMessageReceive, which caches the entity in
 * blueDeviceMap under serialNo and connects. write and closeConnection look up that address by
 * serialNo, so a connection must be set up first.
 */
package com.velneria.activity.car.ble

import android.app.Activity
import androidx.collection.ArrayMap
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.blue.BleScanDeviceEntity
import com.renvenix.golo3.general.blue.BleService
import com.renvenix.golo3.general.blue.OnDeviceConnectListener
import com.renvenix.golo3.general.blue.OnDeviceDataListener
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.PropertyListener
import com.orhanobut.logger.Logger
import com.velneria.activity.device.SerialBlue
import com.velneria.diag.BluetoothChatService1

object SerialBleConnectionManager : PropertyListener {
    private var bleService: BleService? = null//ble通信
    private var onDeviceDataListener: OnDeviceDataListener? = null
    private var serialNo: String? = null
    /**
     * Caches the scanned entity per serial number, so a repeat scanAndConnection for that serial
     * connects without scanning; emptied by clearMap.
     */
    private val blueDeviceMap: HashMap<String?, BleScanDeviceEntity> = HashMap()
    private var serialBle: SerialBlue? = SerialBlue()
    private var bluetoothManager: BluetoothChatService1? = BluetoothChatService1() //蓝牙通信
    private var blueListener: BlueListener? = null

    /**
     * 获取蓝牙连接管理器
     */
    fun getSerialBle(): SerialBlue? {
        return serialBle
    }

    /**
     * 设置蓝牙连接管理器
     */
    fun setSerialBle(serialBle: SerialBlue?) {
        this.serialBle = serialBle
    }

    /**
     * 获取蓝牙通信管理器
     */
    fun getBleService(): BleService? {
        return bleService
    }

    /**
     * 设置蓝牙通信管理器
     */
    fun setBleService(bleService: BleService?) {
        this.bleService = bleService
    }

    /**
     * 获取蓝牙数据监听
     */
    fun getOnDeviceDataListener(): OnDeviceDataListener? {
        return onDeviceDataListener
    }

    /**
     * 设置蓝牙数据交互监听
     */
    fun setOnDeviceDataListener(onDeviceDataListener: OnDeviceDataListener?) {
        this.onDeviceDataListener = onDeviceDataListener
    }

    /**
     * 获取蓝牙交互结果监听
     */
    fun getBlueListener(): BlueListener? {
        return blueListener
    }

    /**
     * 设置蓝牙交互结果监听
     */
    fun setBlueListener(blueListener: BlueListener?) {
        this.blueListener = blueListener
    }

    /**
     * 蓝牙连接状态
     *
     * 参数: 地址, true 连接成功 false 连接失败
     */
    private val onDeviceConnectListener: OnDeviceConnectListener =
        OnDeviceConnectListener { s, b ->
            L.i("SerialBleConnectionManager", "onConnectStatus", "$s $b")
            //连接成功 or 连接失败
            callBack(if (b) 0xFFF8 else 0xFFF9)
        }

    /**
     * Returns at once on a null serial. A known Device is used directly. Otherwise the server is
     * queried, and the rest is posted to ApplicationConfig.handler, outside this lock; it is
     * dropped if result.data is null.
     */
    @Synchronized
    fun scanAndConnection(activity: Activity, serial_no: String?) {
        if (serial_no == null) return
        val device: Device? = VehicleLogic.getInstance().getDevice(serial_no)
        device?.let { scanAndConnection(activity, device) } ?: run {
            val mapparams: MutableMap<String, String> = ArrayMap()
            mapparams["serial_no"] = serial_no
            VehicleLogic.getInstance().queryDevice(mapparams,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<Device>> {
                    override fun onResponse(result: ServerBean<Device>) {
                        ApplicationConfig.handler?.post(Runnable {
                            val device = result.data ?: return@Runnable
                            scanAndConnection(activity, device)
                        })
                    }
                })
        }
    }


    private fun scanAndConnection(activity: Activity?, device: Device?) {
        device?.run {
            // serialNo is set first because onMessageReceive, write and closeConnection key
            // blueDeviceMap by it.
            serialNo = serial_no
            //扫描蓝牙
            if ("GX,goloX3_AIT".contains(device_type!!)) {
                bluetoothManager?.onDeviceConnectListener = onDeviceConnectListener
                bluetoothManager?.onDeviceDataListener = onDeviceDataListener
                serialBle?.scanType = 2
            } else {
                bleService?.setOnDeviceConnectListener(onDeviceConnectListener)
                bleService?.setOnDeviceDataListener(onDeviceDataListener)
                serialBle?.scanType = 1
            }
            // Of these event ids, only 0xFFF4 gets special handling in onMessageReceive, where it
            // carries the found BleScanDeviceEntity.
            serialBle?.addListener1(this@SerialBleConnectionManager, 0xFFF4, 0xFFF3, 0xFFF2, 0xFFF1, 0xFFF0)

            // A cached entity means the device was found earlier, so the scan is skipped;
            // activity!! throws if activity is null.
            blueDeviceMap[serial_no]?.let { entity ->
                if (!serialBle?.checkBlueOpen(activity!!)!!) {
                    if ("GX,goloX3_AIT".contains(device_type!!)) {
                        bluetoothManager?.connect(entity.bluetoothDevice)
                    } else {
                        bleService?.connect(activity, entity.deviceAddress)
                    }
                }
            } ?: run {
                // With nothing cached, the scan is keyed by serial_no and its hit arrives as event
                // 0xFFF4.
                serialBle?.setNameContainsKey(serial_no!!)
                serialBle?.startScan(activity)
            }
        }
    }

    /**
     * Ignores senders other than SerialBlue. Every event id from SerialBlue, not only 0xFFF4, is
     * passed on to blueListener after handling.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        if (sender is SerialBlue) {
            when (eventID) {
                0xFFF4 -> {
                    val entity = args[0] as BleScanDeviceEntity
                    serialNo?.let { blueDeviceMap.put(it, entity) }
                    if (serialBle?.scanType == 1) {
                        // Skips the connect when ApplicationConfig.context is null.
                        ApplicationConfig.context?.let { bleService?.connect(it, entity.deviceAddress) } //连接蓝牙
                    } else {
                        bluetoothManager?.connect(entity.bluetoothDevice!!)
                    }
                }
            }
            callBack(eventID)
        }
    }

    /**
     * Does nothing when no BlueListener is set, so results arriving before setBlueListener are
     * lost.
     */
    private fun callBack(status: Int) {
        blueListener?.onResult(status)
    }

    /**
     * @param isSync 是否需要同步发送
     * @param data   指令
     * @return 返回字节数
     */
    fun write(isSync: Boolean, data: ByteArray): Int {
        // scanType 1 writes through static BleService to serialNo's cached address. Any other
        // case, including a null serialBle, uses bluetoothManager, and the !! throws if it or its
        // result is null.
        val count: Int = if (serialBle != null && serialBle?.scanType == 1) {
            val entity = blueDeviceMap[serialNo]
            if (isSync) {
                //同步
                BleService.write(entity?.deviceAddress, data)
            } else {
                //异步
                BleService.writeNoSync(entity?.deviceAddress, data)
            }
        } else bluetoothManager?.write(data)!!
        return count
    }

    //取消扫描
    fun cancelScan() {
        serialBle?.cancelScan()
    }

    /**
     * resultCode can also be any SerialBlue event id forwarded by onMessageReceive.
     */
    interface BlueListener {
        //成功code 0xFFF8 失败 code 0xFFF9
        fun onResult(resultCode: Int)
    }

    //释放引用
    fun remoteListener() {
        // Detaches only the transport listeners chosen by scanType; it neither closes the
        // connection nor clears blueDeviceMap.
        serialBle?.removeListener(this)
        serialBle?.destroy()
        cancelScan()
        if (serialBle?.scanType == 1) {
            bleService?.setOnDeviceDataListener(null)
            bleService?.setOnDeviceConnectListener(null)
        } else if (serialBle?.scanType == 2) {
            bluetoothManager?.onDeviceConnectListener = null
            bluetoothManager?.onDeviceDataListener = null
        }
    }

    //释放连接
    fun closeConnection() {
        Logger.d("bleble status closeConnection")
        // With a scanType other than 1 or 2, nothing is disconnected and only the cache is
        // cleared.
        if (serialBle?.scanType == 1) {
            BleService.disconnect(blueDeviceMap[serialNo]?.deviceAddress)
        } else if (serialBle?.scanType == 2) {
            bluetoothManager?.close()
        }
        // Emptying the cache makes the next scanAndConnection scan again.
        clearMap()
    }

    fun clearMap() {
        blueDeviceMap.clear()
    }
}
