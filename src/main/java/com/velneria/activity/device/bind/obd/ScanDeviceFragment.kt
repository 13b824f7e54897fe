/*
 * Runs the device-picking step of binding. The user finds the device either by BLE scan (scanType
 * 0) or by QR code (scanType 1), and Next then queries the server by serial number. SerialBlue
 * scan events arrive in onMessageReceive and fill the device list. Permission, location and
 * Bluetooth failures show a retry panel, and blueFailShow stores that panel's button action as a
 * tag. In key-binding mode, Next first connects over BLE, sets the MTU, enables notify and writes
 * a command frame; getDeviceInfo parses the reply into BindDeviceManager.chipID before the same
 * server query runs. A device that is not yet bound is stored in BindDeviceManager, and the host
 * activity moves to the next step.
 */
package com.velneria.activity.device.bind.obd

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.FragmentScanDeviceBinding
import com.renvenix.golo3.general.blue.BlueManager
import com.renvenix.golo3.general.blue.MyBlueDevice
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.HexUtil
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.orhanobut.logger.Logger
import com.velneria.activity.device.SerialBlue
import com.velneria.activity.device.bind.BindDeviceManager
import com.velneria.activity.device.bind.ScanQRResult
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.UUID
import kotlin.experimental.xor
import kotlin.random.Random

class ScanDeviceFragment : BaseFragment() {
    /**
     * Shared instance. This fragment registers for QUERY_DEVICE_4_SERIAL in onAttach and
     * unregisters in onDestroy.
     */
    internal lateinit var vehicleLogic: VehicleLogic
    internal lateinit var serialBlue: SerialBlue
    internal lateinit var scanDeviceBinding: FragmentScanDeviceBinding

    /** 设备列表适配器和选择设备 */
    internal var deviceAdapter: MyRecyclerViewAdapter1<MyBlueDevice>? = null
    /**
     * Set only by a list item click. Next reads it in mode 0, and it is copied into
     * BindDeviceManager once the server accepts the serial.
     */
    internal var selectDevice: MyBlueDevice? = null

    /** 0:蓝牙连接获取，1:扫码获取 */
    internal var scanType = 0

    /** 保存扫码获取的设备序列号 */
    internal var deviceSerialNo: String? = null
    /**
     * Belongs to the host activity's layout, not to this fragment's. refreshUI therefore attaches
     * its listener when the page becomes visible and removes it when the page is hidden.
     */
    private lateinit var nextBtn: TextView

    private lateinit var bindDeviceActivity: BindDeviceActivity
    private lateinit var typeGuideDrawable: Drawable // 类型文案旁边的箭头
    private lateinit var myRecyclerView: MyRecyclerView

    /**
     * 是否重新扫描，当权限某项没有同意或没有打开时，回到本页面时不扫描
     */
    internal var isResumeScan = true



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be BindDeviceActivity, or this cast throws. The listeners added below feed
        // onMessageReceive and stay registered until onDestroy.
        bindDeviceActivity = context as BindDeviceActivity
        serialBlue = SerialBlue()
        serialBlue.addListener1(this, BlueManager.SCAN_NO_RESULT, BlueManager.SCAN_SINGLE_RESULT, BlueManager.SCAN_NO_ADAPTER, BlueManager.SCAN_NO_SUPPORT)
        vehicleLogic = VehicleLogic.getInstance()
        vehicleLogic.addListener(this, VehicleLogic.QUERY_DEVICE_4_SERIAL)
        typeGuideDrawable = ContextCompat.getDrawable(context, R.drawable.jiantou)!!
        typeGuideDrawable.setColorFilter(WindowUtils.getColor(R.color.color_008875), PorterDuff.Mode.SRC_IN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The activity's view hierarchy must contain next_text; otherwise the !! throws.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)!!
        scanDeviceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_device, null, false)
        scanDeviceBinding.typeText.setCompoundDrawablesWithIntrinsicBounds(null, null,
            typeGuideDrawable, null)
        scanDeviceBinding.typeText.setOnClickListener(
            TypeClickListener(1500, scanDeviceBinding.typeText, this))
        scanDeviceBinding.againScanBlueText.setOnClickListener(
            BlueAgainClickListener(1500, scanDeviceBinding.againScanBlueText, scanDeviceBinding, this))
        scanDeviceBinding.scanQrcodeGetText.setOnClickListener(
            ScanQrcodeClickListener(1500, scanDeviceBinding.scanQrcodeGetText, this))
        scanDeviceBinding.againScanText.setOnClickListener(
            AgainScanClickListener(1500, scanDeviceBinding.againScanText, this))

        // Key binding hides the mode switch, so the page stays in BLE mode (scanType 0).
        if(BindDeviceManager.bindType == BindDeviceManager.KEY_TYPE){
            scanDeviceBinding.typeText.visibility = View.GONE
        }

        scanDeviceBinding.scanView.setWaveColor(255, 0, 136, 117)

        initRecyclerView()
        // Draws the layout for the starting mode. It touches nextBtn, so it must run after the
        // lookup above.
        changeType()

        return scanDeviceBinding.root
    }


    /**
     * Opens the QR scanner once camera permission is granted. onActivityResult reads request code
     * 1000 back only while scanType is 1. If permission is refused, the settings screen is offered
     * with code 3000.
     */
    internal fun startScan() {
        val fragmentActivity = requireActivity()
        PermissionUtils.reqCameraPermission(fragmentActivity, object: PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                IntentUtils.startIntent(
                    this@ScanDeviceFragment, null, UriConstants.appQrCodeScan, -1111,
                    null, 1000
                )
            }

            override fun rejection() {
                PermissionUtils.openSetting(this@ScanDeviceFragment, "扫描二维码需要使用相机权限", 3000,null)
            }
        })
    }


    /**
     * Builds the device list view in code and adds it to useableDeviceLayout with 14 dp side
     * margins. refreshAdapter attaches its adapter later.
     */
    private fun initRecyclerView() {
        myRecyclerView = MyRecyclerView.create(requireContext()).build()
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        params.rightMargin = WindowUtils.getDip(R.dimen.dp_14).toInt()
        params.leftMargin = WindowUtils.getDip(R.dimen.dp_14).toInt()
        scanDeviceBinding.useableDeviceLayout.addView(myRecyclerView.rootView, params)
    }


    /**
     * 改变类型
     */
    internal fun changeType() {
        // Mode 0 shows the BLE panel with Next. Mode 1 shows the QR tip and hides Next until a
        // serial is scanned. Any other value leaves the layout unchanged and only rechecks Next.
        if (scanType == 0) {
            scanDeviceBinding.typeText.text = getString(R.string.pre_scan_qrcode_get)
            scanDeviceBinding.bleConnectionLayout.visibility = View.VISIBLE
            scanDeviceBinding.useableDeviceLayout.visibility = View.GONE
            scanDeviceBinding.scanFailLayout.visibility = View.GONE
            scanDeviceBinding.scanQrcodeLayout.visibility = View.GONE
            nextBtn.visibility = View.VISIBLE
        } else if (scanType == 1) {
            scanDeviceBinding.typeText.text = getString(R.string.pre_ble_connection_get)
            scanDeviceBinding.scanQrcodeLayout.visibility = View.VISIBLE
            scanDeviceBinding.scanQrcodeTipLayout.visibility = View.VISIBLE
            scanDeviceBinding.scanQrcodeResultLayout.visibility = View.GONE
            scanDeviceBinding.bleConnectionLayout.visibility = View.GONE
            nextBtn.visibility = View.GONE
        }
        checkNextBtnState()
    }

    /**
     * 显示失败提示
     *
     * @param content 内容
     * @param clickType 类型（
     * 1、跳转设置，
     * 2、开启位置服务，
     * 3、打开蓝牙，
     * 4、禁止再次扫描，
     * 5、重新扫描）
     */
    internal fun blueFailShow(content: String, clickType: Int) {
        scanDeviceBinding.useableDeviceLayout.visibility = View.GONE
        nextBtn.visibility = View.GONE
        scanDeviceBinding.scanFailLayout.visibility = View.VISIBLE
        scanDeviceBinding.tipContentText.text = content
        if (clickType == 4) {
            scanDeviceBinding.againScanBlueText.visibility = View.GONE
        } else {
            scanDeviceBinding.againScanBlueText.visibility = View.VISIBLE
            scanDeviceBinding.againScanBlueText.tag = clickType
            when (clickType) {
                1 -> scanDeviceBinding.againScanBlueText.text = "设置"
                2 -> scanDeviceBinding.againScanBlueText.text = "打开位置"
                3 -> scanDeviceBinding.againScanBlueText.text = "打开蓝牙"
                5 -> scanDeviceBinding.againScanBlueText.text = "重新扫描"
            }
        }
    }

    /**
     * 检查下一步按钮是否可点击
     */
    private fun checkNextBtnState() {
        var unClick = false
        if (scanType == 0) {
            if (selectDevice == null) {
                unClick = true
            }
        } else if (scanType == 1) {
            unClick = StringUtils.isEmpty(deviceSerialNo)
        }
        if (unClick) {
            nextBtn.isEnabled = false
            nextBtn.alpha = 0.3f
        } else {
            nextBtn.isEnabled = true
            nextBtn.alpha = 1f
        }
    }


    private var counter = 0
    // 4s后若仍未获取到chipID，则自动点击下一步
    fun checkChipID(){
        ApplicationConfig.handler?.postDelayed({
            if(BindDeviceManager.chipID == null) {
                nextBtn.performClick()
            }
        }, 4000)
    }


    /**
     * When the page is shown, this reattaches Next, starts the wave in mode 0, and scans if
     * rescans are allowed and the list is empty. When hidden, it removes the Next listener and
     * stops the wave.
     */
    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        Logger.d("refreshUI: $isVisible")
        if (isVisible) {
            // refreshUI can arrive before onCreateView has looked up nextBtn.
            if (this::nextBtn.isInitialized) {
                nextBtn.text = "下一步"
                nextBtn.setOnClickListener(
                    NextClickListener(1500, nextBtn, this))
            }
            if(scanType == 0) {
                scanDeviceBinding.scanView.start()
            }
            // After a refused permission or a disabled service, coming back must not show the same
            // prompt again. onActivityResult or a mode switch allows rescans again.
            if (!isResumeScan) {
                return
            }
            // If the list already holds devices, they are kept and the scan is not restarted.
            if(scanType == 0 && !myRecyclerView.hasData()) {
                scan()
            }
        } else {
            nextBtn.setOnClickListener(null)
            scanDeviceBinding.scanView.stop()
        }
    }

    /**
     * Does nothing while detached. First shows an explanation, worded for Bluetooth permissions on
     * Android 12+ or for location on older versions. Only after the user confirms does it request
     * BLE permissions, and PermissionCallback receives the answer.
     */
    internal fun scan() {
        if (activity != null) {
            val permissionContent: String
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionContent = activity!!.getString(R.string.hua_wei_tip_ble_ble)
            }else{
                permissionContent = activity!!.getString(R.string.hua_wei_tip_location_ble)
            }
            PermissionUtils.showPermissionInstruction(activity!!, permissionContent, PermissionUtils.PermissionType.BLE, {
                Log.d(TAG, "cancel before scan")
            }) {
                PermissionUtils.reqBlePermission(requireActivity(), PermissionCallback(this))
            }
        }
    }

    /**
     * Request codes 3000, 2000 and 16775577 come from the settings, location and Bluetooth screens
     * opened by BlueAgainClickListener and PermissionCallback. Code 1000 comes from startScan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (scanType == 0) {
            when (requestCode) {
                3000 -> {
                    val appContext = requireActivity()
                    // If permission was granted in settings, rescans are allowed and the BLE
                    // layout is redrawn. Otherwise the retry panel points to settings again (type
                    // 1).
                    if (PermissionUtils.isLocationPermission(appContext)) {
                        isResumeScan = true
                        changeType()
                    } else {
                        blueFailShow("1、请确保已经同意位置权限；", 1)
                    }
                }
                2000 -> {
                    val appContext = requireContext()
                    if (Utils.isOpenLocation(appContext)) {
                        isResumeScan = true
                        changeType()
                    } else {
                        blueFailShow("1、请确保已经打开位置服务；", 2)
                    }
                }
                16775577 -> //打开蓝牙Requestcode
                    if (resultCode == Activity.RESULT_OK) {
                        isResumeScan = true
                    } else {
                        isResumeScan = false
                        val fragment = this
                        PermissionUtils.openBlue(fragment, getString(R.string.pre_blue_access_denied), 16775577) {
                            blueFailShow("1、请确保蓝牙设置已经打开；", 3)
                        }
                    }
            }
        } else if (scanType == 1) {
            if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                // Needs a result Intent; the !! throws on null.
                val serialNo = ScanQRResult.handSerialNo(data!!)
                // An unreadable code hides the result and Next but keeps any earlier
                // deviceSerialNo.
                if (StringUtils.isEmpty(serialNo)) {
                    showToast("扫码获取的内容不正确，请重新扫描")
                    scanDeviceBinding.scanQrcodeTipLayout.visibility = View.VISIBLE
                    scanDeviceBinding.scanQrcodeResultLayout.visibility = View.GONE
                    nextBtn.visibility = View.GONE
                } else {
                    deviceSerialNo = serialNo
                    scanDeviceBinding.scanQrcodeTipLayout.visibility = View.GONE
                    scanDeviceBinding.scanQrcodeResultLayout.visibility = View.VISIBLE
                    nextBtn.visibility = View.VISIBLE
                    val resultStr = "序列号: $serialNo"
                    // Colours the serial-number part of the "序列号: X" text.
                    val spannableText = SpannableText(resultStr).getColorSpannable(
                        WindowUtils.getColor(R.color.color_333333), serialNo!!)
                    scanDeviceBinding.resultText.text = spannableText.builder()
                }
                checkNextBtnState()
            }
        }
    }

    /**
     * Called for each SCAN_SINGLE_RESULT. The first device creates and attaches the adapter. Later
     * devices go to the front of the existing list unless contains already finds them, so repeated
     * results are skipped.
     */
    private fun refreshAdapter(device: MyBlueDevice) {
        scanDeviceBinding.scanFailLayout.visibility = View.GONE
        scanDeviceBinding.useableDeviceLayout.visibility = View.VISIBLE
        nextBtn.visibility = View.VISIBLE
        checkNextBtnState()
        if (deviceAdapter == null) {
            var deviceList: MutableList<MyBlueDevice> = ArrayList()
            deviceList.add(device)
            deviceAdapter = MyRecyclerViewAdapter1(R.layout.item_blue_device, 2, deviceList).apply {
                // Single selection. Clicking the row that is already selected does nothing.
                // Otherwise every row is cleared, the clicked one is marked, and its address is
                // kept in currMac for key mode.
                itemClick { _: View?, position: Int ->
                    val deviceBean = getItem(position)
                    if (deviceBean != null && !deviceBean.isSelect) {
                        val data = data
                        for (bean in data) {
                            bean.isSelect = false
                        }
                        deviceBean.isSelect = true
                        selectDevice = deviceBean
                        checkNextBtnState()
                        notifyDataSetChanged()
                        Logger.d("selectDevice: ${selectDevice!!.deviceAddress}")
                        currMac = selectDevice!!.deviceAddress

                    }
                }
            }

            myRecyclerView.setBaseAdapter(deviceAdapter as RecyclerView.Adapter<*>)
        } else {
            var deviceList: MutableList<MyBlueDevice> = deviceAdapter!!.data
            if (!deviceList.contains(device)) {
                deviceList.add(0, device)
            }
            deviceAdapter!!.setNewData(deviceList)
        }
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        // Events are dropped whenever isRefresh() returns false.
        if (!isRefresh()) return
        if (sender is VehicleLogic) { // 绑定代码逻辑
            if (eventID == VehicleLogic.QUERY_DEVICE_4_SERIAL) {
                dismissProgressDialog()
                val serverResp = args[0] as ServerBean<Device?>
                if (serverResp.isSuc) {
                    val data = serverResp.data
                    // Only a device reported with is_bind 0 moves on. Mode 0 stores the BLE device
                    // and stops scanning, mode 1 stores the scanned serial, and both store the
                    // server's Device.
                    if (data != null && data.is_bind == 0) {
                        if (scanType == 0) {
                            BindDeviceManager.selectBlueDevice = selectDevice
                            serialBlue.cancelScan()
                        } else if (scanType == 1) {
                            BindDeviceManager.scanDeviceSerialNo = deviceSerialNo!!
                        }
                        BindDeviceManager.device = data
                        bindDeviceActivity.successfulNext()
                    } else {
                        showToast(R.string.pre_device_binded)
                    }
                } else {
                    showToast(serverResp.showMsg())
                }
            }
        } else if (sender is BlueManager) { // Ble 相关事件监听
            when (eventID) {
                // No Bluetooth adapter or support gives a panel with no retry button (type 4). A
                // scan that finds nothing offers a rescan (type 5). Each device found goes to
                // refreshAdapter.
                BlueManager.SCAN_NO_SUPPORT, BlueManager.SCAN_NO_ADAPTER -> blueFailShow("1、抱歉当前设备不支持蓝牙功能，请使用扫码获取；", 4)
                BlueManager.SCAN_NO_RESULT -> // 扫描结束
                    blueFailShow("1、连接手机尽量靠近车辆；\n2、确认设备是已正常上电；", 5)
                BlueManager.SCAN_SINGLE_RESULT ->
                    // 新设备
                    refreshAdapter(args[0] as MyBlueDevice)
            }

        }
    }

    /**
     * Reverses the registrations made in onAttach and releases SerialBlue.
     */
    override fun onDestroy() {
        super.onDestroy()
        vehicleLogic.removeListener(this)
        serialBlue.removeListener(this)
        serialBlue.destroy()
        scanDeviceBinding.scanView.stop()
    }

    // ble stalk begin ==============================
    private val SERVICE_UUID = UUID.fromString("49535343-fe7d-4AE5-8fa9-9fafd205e455")
    private val NOTIFY_UUID = UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616")
    private val WRITE_UUID = UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3")
    /**
     * String forms of the UUIDs, passed to BleManager's notify and write calls.
     */
    private val SERVICE_UUID_STR = "49535343-fe7d-4AE5-8fa9-9fafd205e455"
    private val NOTIFY_UUID_STR = "49535343-1e4d-4bd9-ba61-23c647249616"
    private val WRITE_UUID_STR = "49535343-8841-43f4-a8d4-ecbe34729bb3"


    /**
     * Starts the chip-ID chain: after connecting it waits 500 ms, sets the MTU, then enables
     * notify. An empty address returns at once. Connect failures and disconnects are only logged,
     * so the 4 s timer from checkChipID is what tries again.
     */
    fun connectDevice(deviceAddress: String) {
        if (deviceAddress.isEmpty()) {
            return
        }

        Logger.d("ble stalk:connectDevice: ${deviceAddress}")
        BleManager.getInstance().connect(deviceAddress, object : BleGattCallback() {
            override fun onStartConnect() {
                Logger.d("ble stalk:onStartConnect")
            }

            override fun onConnectFail(p0: BleDevice?, p1: BleException?) {
                Logger.d("ble stalk:onConnectFail")
            }

            override fun onConnectSuccess(p0: BleDevice?, p1: BluetoothGatt?, p2: Int) {
                Logger.d("ble stalk:onConnectSuccess")
                ApplicationConfig.handler!!.postDelayed({
                    setMtu(p0!!)
                }, 500)
            }

            override fun onDisConnected(p0: Boolean, p1: BleDevice?, p2: BluetoothGatt?, p3: Int) {
                Logger.d("ble stalk:onDisConnected")
            }
        })
    }

    fun setMtu(bleDevice: BleDevice) {
        // Asks for a 512-byte MTU. On success, notify is enabled 300 ms later; on failure the
        // chain stops.
        BleManager.getInstance().setMtu(bleDevice, 512, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                Logger.d("ble stalk:onSetMTUFailure")
            }

            override fun onMtuChanged(mtu: Int) {
                Logger.d("ble stalk:onMtuChanged")
                if (ApplicationConfig.handler != null) ApplicationConfig.handler!!.postDelayed({
                    setNotify(bleDevice)
                }, 300)
            }
        })
    }

    fun setNotify(bleDevice: BleDevice) {
        // Once notifications are on, the chip-ID frame is written. Its reply comes back through
        // onCharacteristicChanged below.
        BleManager.getInstance().notify(bleDevice, SERVICE_UUID_STR, NOTIFY_UUID_STR, object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                Logger.d("ble stalk:onNotifySuccess")
                getChipId(bleDevice, getChipIdCmd())
            }

            override fun onNotifyFailure(exception: BleException) {
                Logger.d("ble stalk:onNotifyFailure")
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                // Shorter notifications are dropped without parsing, so only a full-length reply
                // can set chipID.
                if (data.size < 70) {
                    return
                }
                Logger.d("ble stalk:onCharacteristicChanged:" + data.joinToString(" ") { String.format("%02x", it) })
                val ids = getDeviceInfo(data)
                if (ids.isEmpty()) {
                    return
                }
                Logger.d("ble stalk:getDeviceInfo:" + ids[0])

                // The first parsed string becomes chipID, which also stops the checkChipID
                // fallback from clicking. The link is then closed and the serial query is sent, as
                // in NextClickListener's other branch.
                BindDeviceManager.chipID = ids[0]
                BleManager.getInstance().disconnect(bleDevice)

                val deviceSerialNo = if (scanType == 0) selectDevice!!.serial else deviceSerialNo!!
                val map = ArrayMap<String, String>()
                map["serial_no"] = deviceSerialNo
                showProgressDialog(R.string.pre_search_device_state) { vehicleLogic.cancelRequest() }
                vehicleLogic.queryDevice(map)
            }
        })
    }

    /**
     * Writes the given frame and, if the write succeeds, asks for the chip ID 33 s later.
     */
    fun switchMode(bleDevice: BleDevice, byteArray: ByteArray) {
        BleManager.getInstance().write(bleDevice, SERVICE_UUID_STR, WRITE_UUID_STR, byteArray, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                Logger.d("ble stalk:onWriteSuccess")
                ApplicationConfig.handler!!.postDelayed({
                    getChipId(bleDevice, getChipIdCmd())
                }, 33000)
            }

            override fun onWriteFailure(exception: BleException) {
                Logger.d("ble stalk:onWriteFailure")
            }
        })
    }

    fun getChipId(bleDevice: BleDevice, byteArray: ByteArray) {
        BleManager.getInstance().write(bleDevice, SERVICE_UUID_STR, WRITE_UUID_STR, byteArray, ChipIdWriteCallback())
    }

    fun getSwitchCmd(): ByteArray {
        // Each getSendBytes call draws a new random byte 6. The frame logged here and the one
        // returned can therefore differ in that byte and in the checksum.
        Logger.d("ble stalk:********getSwitchCmd: " + getSendBytes(0x22, 1).joinToString(" ") { String.format("%02x", it) })

        return getSendBytes(0x22, 1)
    }

    fun getChipIdCmd(): ByteArray {
        Logger.d("ble stalk:***********getChipIdCmd: " + getSendBytes(0x21, 3).joinToString(" ") { String.format("%02x", it) })

        return getSendBytes(0x21, 3)
    }

    /**
     * Builds a fixed 10-byte frame: constant bytes 0 to 5, a random sequence byte, the command
     * byte, the function byte and an XOR checksum.
     */
    private fun getSendBytes(cmd: Byte, functionCmd: Byte, ext: ByteArray? = null): ByteArray {
        val bytes = ByteArray(10)

        bytes[0] = 0x55
        bytes[1] = 0xAA.toByte()
        bytes[2] = 0xF0.toByte()
        bytes[3] = 0xF8.toByte()
        bytes[4] = 0
        bytes[5] = 3
        bytes[6] = Random.nextInt(0, 0x100).toByte()// 随机数，流水号

        bytes[7] = cmd
        bytes[8] = functionCmd

        // 校验和：以 0xF0 为初值，依次异或第 3 到第 8 个字节
        var crc: Byte = 0xf0.toByte()
        // Example for getChipIdCmd with random byte 0x00: 0xF0^0xF8=0x08, ^0x00=0x08, ^0x03=0x0B,
        // ^0x00=0x0B, ^0x21=0x2A, ^0x03=0x29, so bytes[9] is 0x29.
        for (i in 3..8) crc = crc xor bytes[i]
        bytes[9] = crc

        return bytes
    }


    /**
     * Parses a notify frame into strings. The big-endian value at bytes 4-5, minus 3, is the
     * payload length, and the payload is copied from offset 9. That length must be above 4 and
     * must fit in the frame. Example: bytes 4-5 = 00 10 give len 13, so the frame needs at least
     * 22 bytes.
     */
    fun getDeviceInfo(receiveData: ByteArray): List<String> {
        val shuzhuList: MutableList<String> = ArrayList()
        if (receiveData.size < 6) {
            return shuzhuList
        }
        val len: Int = readbigu16(receiveData, 4) - 3

        var j = 0
        var i = 2
        if (len - 4 > 0 && len <= receiveData.size - 9) {
            val newbyte = ByteArray(len)
            System.arraycopy(receiveData, 9, newbyte, 0, len)
            L.i(TAG, "onGetInfo", HexUtil.showHex(newbyte))
            // Each field is a length byte L followed by L-1 text bytes, and the next length byte
            // sits L+1 bytes after the text starts. Example: payload [x, 4, a, b, c, y, z, 3, d,
            // e] gives "abc", then "de", then stops.
            var strlen = newbyte[1].toInt()
            while (i != -1) {
                j = strlen
                // A length byte of 0x80 or more is negative after toInt, and 0 also makes j-1
                // negative; either one ends the loop. A field running past the payload also ends
                // it.
                if (j - 1 < 0 || i + j - 1 > newbyte.size) break
                val databyte: ByteArray
                databyte = ByteArray(j - 1)
                System.arraycopy(newbyte, i, databyte, 0, databyte.size)
                val shuzhuliebiao = String(databyte, StandardCharsets.UTF_8)
                L.i(TAG, "onGetInfo", "data=$shuzhuliebiao")
                shuzhuList.add(shuzhuliebiao)
                i += j + 2
                // When the next length byte would lie past the payload, i becomes -1 and the loop
                // ends.
                if (i <= newbyte.size) strlen = newbyte[i - 1].toInt() else i = -1
            }
        }
        return shuzhuList
    }

    /**
     * 处理接收数据
     * @param receiveData 接收数据
     */
    fun handleData(receiveData: ByteArray): List<String> {
        val shuzhuList: MutableList<String> = ArrayList()
        if (receiveData.size < 6) {
            return shuzhuList
        }
        val len: Int = readbigu16(receiveData, 4) - 3

        var j = 0
        var i = 2
        if (len - 4 > 0 && len <= receiveData.size - 9) {
            val newbyte = ByteArray(len)
            System.arraycopy(receiveData, 9, newbyte, 0, len)
            L.i(TAG, "onGetInfo", HexUtil.showHex(newbyte))
            var strlen = newbyte[1].toInt()
            while (i != -1) {
                j = strlen
                if (j - 1 < 0 || i + j - 1 > newbyte.size) break
                val databyte: ByteArray
                databyte = ByteArray(j - 1)
                System.arraycopy(newbyte, i, databyte, 0, databyte.size)
                val shuzhuliebiao = String(databyte, StandardCharsets.UTF_8)
                L.i(TAG, "onGetInfo", "data=$shuzhuliebiao")
                shuzhuList.add(shuzhuliebiao)
                i += j + 2
                if (i <= newbyte.size) strlen = newbyte[i - 1].toInt() else i = -1
            }
        }
        return shuzhuList
    }

    /**
     * Reads two bytes as an unsigned big-endian value. Each byte is masked with 0xff so that
     * signed bytes never go negative; 0x01, 0xF4 gives 500.
     */
    private fun readbigu16(buf: ByteArray, pos: Int): Int {
        return ((buf[pos].toInt() and 0xff) shl 8) or (buf[pos + 1].toInt() and 0xff)
    }

    // ble stalk end ==============================

    var currMac = ""
}
