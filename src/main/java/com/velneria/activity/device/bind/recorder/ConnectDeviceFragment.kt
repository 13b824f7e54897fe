/*
 * Runs the dash-cam step of device binding: it reads the recorder's identifiers over its Wi-Fi
 * socket, shows them, then checks them with the server before moving on. Each time the page
 * becomes visible, refreshUI decides whether to reconnect and rewires the host activity's shared
 * next button. A socket connect produces CONNECTION, then GET_SN_INFO (chip id and serial), then
 * GET_IMEI_INFO (IMEI and logger number), each step requesting the next. After refreshInfo sets
 * btnStatus to 2, the button runs searchDevice, whose reply leads to searchLoggerDevice and, on
 * success, to bindDeviceActivity.successfulNext().
 */
package com.velneria.activity.device.bind.recorder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.R as ChadR
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.FragmentConnectDeviceRecorderBinding
import com.renvenix.golo3.dvr.socket.LoggerSocketLogic
import com.renvenix.golo3.dvr.socket.SimpleSocket
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.google.gson.JsonObject
import com.velneria.activity.device.bind.BindDeviceManager
import com.velneria.activity.device.bind.obd.BindDeviceActivity
import com.velneria.utils.BindMobileHelper

import java.util.LinkedHashMap

/**

 * @Title: ConnectDeviceFragment

 * @Description: 连接设备 */

class ConnectDeviceFragment : BaseFragment() {
    /**
     * Assigned by casting the context in onAttach, so this fragment can only be attached to a
     * BindDeviceActivity; any other host throws ClassCastException.
     */
    private lateinit var bindDeviceActivity: BindDeviceActivity
    /**
     * Belongs to the activity layout, not this fragment, so its text and click listener are
     * rewritten on every visibility change.
     */
    private lateinit var nextBtn: TextView
    private lateinit var binding: FragmentConnectDeviceRecorderBinding
    private lateinit var vehicleLogic: VehicleLogic
    private lateinit var loggerSocketLogic: LoggerSocketLogic
    /**
     * deviceSerialNo and chipId are filled from GET_SN_INFO, and loggerImei and loggerSn from
     * GET_IMEI_INFO; all start empty and keep earlier values when a reply list is too short.
     */
    private var deviceSerialNo = ""
    private var chipId = ""
    private var loggerImei = ""
    private var loggerSn = ""
    /**
     * Starts at 1 and is set to 2 only in refreshInfo, after a full socket read succeeds.
     */
    var btnStatus = 1//1：连接wifi，2：搜索设备
    /**
     * Lets the first visible refresh skip the automatic connect; later visits to the pre-connect
     * layout reconnect.
     */
    private var init = true
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindDeviceActivity = context as BindDeviceActivity
        vehicleLogic = VehicleLogic.getInstance()
        // Listens for both server replies handled in onMessageReceive.
        vehicleLogic.addListener1(
            this, VehicleLogic.QUERY_DEVICE_4_SERIAL, VehicleLogic.GET_LOGGER_IS_BIND
        )
        // A new socket logic is created on each attach; onDestroy closes it.
        loggerSocketLogic = LoggerSocketLogic()
        loggerSocketLogic.addListener1(
            this,
            LoggerSocketLogic.CONNECTION,
            LoggerSocketLogic.GET_INFO_FAIL,
            LoggerSocketLogic.GET_SN_INFO,
            LoggerSocketLogic.GET_IMEI_INFO,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Needs onAttach to have run first, and throws if the activity layout has no next_text
        // view.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)!!
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_connect_device_recorder,
            null,
            false
        )

        DrawableUtils.setRectangleGradient(
            binding.infoLayout,
            WindowUtils.getDip(ChadR.dimen.dp_4),
            intArrayOf(
                Color.parseColor("#F1FCFF"),
                Color.parseColor("#F2FCF6")
            ),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        // The clicked view's tag is set to a non-null marker before Wi-Fi settings open; refreshUI
        // later sees it, clears it and reconnects when the page shows again.
        binding.resetConnectText.setOnClickListener {
            // Ignores repeated taps within 1500 ms.
            if (Utils.isTooWorryClick(1500))
                return@setOnClickListener
            binding.resetConnectText.tag = byteArrayOf()
            IntentUtils.startIntent(requireContext(), Settings.ACTION_WIFI_SETTINGS, null)
        }
        setWifiNamePswSpan()
        return binding.root
    }

    /**

     * 显示记录仪WIFI名称和连接密码提示 */
    private fun setWifiNamePswSpan() {
        val span = SpannableText(
            String.format(
                getString(R.string.pre_logger_wifi_name_psw),
                "CDR_XXXXXX",
                "12345678"
            )
        ).getColorSpannable(
            WindowUtils.getColor(R.color.color_333333),
            "CDR_XXXXXX",
            "12345678"
        )
        binding.wifiNamePswTip.text = span.builder()
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            // The result layout is visible only after refreshInfo, so this branch covers pages
            // already connected once.
            if (binding.connectResultLayout.visibility == View.VISIBLE) {
                nextBtn.text = "激活"
                if (binding.resetConnectText.tag != null) {
                    binding.resetConnectText.tag = null
                    connect()
                }
            } else {
                if (init) {
                    init = false
                } else {
                    connect()
                }
                nextBtn.text = "连接wifi"
            }

            // Reinstalled on each visible refresh, and cleared below when hidden, so the shared
            // button acts only for the visible page.
            nextBtn.setOnClickListener {
                if (Utils.isTooWorryClick(1500))
                    return@setOnClickListener
                // Status 1 sends the user to Wi-Fi settings; any other value queries the server
                // with the serial read from the device.
                when (btnStatus) {
                    1 -> {
                        //跳转到连接wifi界面
                        IntentUtils.startIntent(
                            requireContext(), Settings.ACTION_WIFI_SETTINGS,
                            null
                        );
                    }
                    else -> {
                        searchDevice()
                    }
                }
            }
        } else {
            nextBtn.setOnClickListener(null)
        }
    }

    /**

     * 搜索设备信息 */
    fun searchDevice() {
        // serial_no comes from GET_SN_INFO and stays empty if no socket read has succeeded.
        val data: MutableMap<String, String> = LinkedHashMap()
        data["serial_no"] = deviceSerialNo
        // Cancelling the dialog cancels the pending server request.
        showProgressDialog(R.string.pre_search_device_state) {
            vehicleLogic.cancelRequest()
        }
        // 请求服务器
        vehicleLogic.queryDevice(data)
    }

    /**
     * Called only after QUERY_DEVICE_4_SERIAL reports an unbound device; the dialog opened in
     * searchDevice stays up until GET_LOGGER_IS_BIND arrives.
     */
    private fun searchLoggerDevice() {
        val data: MutableMap<String, String> = LinkedHashMap()
        data["imei"] = loggerImei
        data["serial_no"] = deviceSerialNo
        vehicleLogic.getLoggerIsBind(data)
    }


    private fun connect() {
        showProgressDialog("正在连接设备", null)
        // isFireEvent is set true here and back to false on every close path in this class.
        loggerSocketLogic.isFireEvent = true
        loggerSocketLogic.connect()
    }

    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        // Events are dropped while isRefresh is false, so replies that arrive then leave no mark
        // on this page.
        if (!isRefresh)
            return
        when (sender) {
            is VehicleLogic -> {
                when (eventID) {
                    VehicleLogic.QUERY_DEVICE_4_SERIAL -> {
                        val bean = args[0] as ServerBean<Device>
                        if (bean.isSuc) {
                            // Only a non-null device with is_bind equal to 0 continues; null data
                            // or any other value shows the already-bound toast.
                            if (bean.data != null && 0 == bean.data!!.is_bind) {
                                // Stored in the shared manager so later binding steps can use
                                // these values.
                                BindDeviceManager.scanDeviceSerialNo = deviceSerialNo
                                BindDeviceManager.chipID = chipId
                                BindDeviceManager.device = bean.data
                                searchLoggerDevice()
                            } else {
                                dismissProgressDialog()
                                showToast(R.string.pre_device_binded)
                            }
                        }else{
                            dismissProgressDialog()
                            showToast(bean.showMsg())
                        }
                    }
                    VehicleLogic.GET_LOGGER_IS_BIND -> {
                        dismissProgressDialog()
                        // 查询记录仪绑定状态返回
                        var bean = args[0] as ServerBean<JsonObject?>
                        if (bean.isSuc) {
                            BindDeviceManager.loggerIMEI = loggerImei
                            BindDeviceManager.loggerNo = loggerSn
                            bindDeviceActivity.successfulNext()
                        } else {
                            // The specific code 30027 hands off to BindMobileHelper instead of
                            // showing the server message.
                            if (30027 == bean.code)
                                BindMobileHelper.isBindMobile(requireContext())
                            else showToast(bean.showMsg())
                        }
                    }

                }
            }


            is LoggerSocketLogic -> {
                when (eventID) {
                    LoggerSocketLogic.CONNECTION -> {
                        val status = args[0] as Int
                        // Status 0 continues the read chain; any other status ends it with a
                        // failure toast.
                        if (status == 0) {
                            // Requests the chip id and serial number; they arrive with the
                            // GET_SN_INFO event.
                            loggerSocketLogic.getChipId()
                        } else {
                            dismissProgressDialog()
                            showToast("设备连接失败，请查询是否已经连接到行车记录仪的WIFI")
                        }

                    }

                    LoggerSocketLogic.GET_INFO_FAIL -> {
                        getSocketDataFail()
                    }

                    LoggerSocketLogic.GET_SN_INFO -> {
                        val status = args[0] as Int
                        // A timeout or send failure aborts; statuses other than these and 0
                        // neither fail nor continue, and the dialog stays open.
                        if (status == SimpleSocket.RESPONSE_TIME_OUT
                            || status == SimpleSocket.SEND_FAIL
                        ) {
                            getSocketDataFail()
                        } else if (status == 0) {
                            // Index 0 holds the chip id and index 1 the serial; for example a
                            // one-entry list updates only chipId and keeps the old serial.
                            val list = args[1] as List<String>
                            if (list.size > 0)
                                chipId = list[0]
                            if (list.size > 1)
                                deviceSerialNo = list[1]
                            // Fails when either value is still empty, for example on a first read
                            // whose list lacks index 1.
                            if (StringUtils.isEmpty(deviceSerialNo) || StringUtils.isEmpty(chipId)) {
                                getSocketDataFail()
                            } else {
                                // Requests the IMEI and logger number; they arrive with the
                                // GET_IMEI_INFO event.
                                loggerSocketLogic.getImei()
                            }
                        }
                    }

                    LoggerSocketLogic.GET_IMEI_INFO -> {
                        // The dialog closes as soon as this last socket reply arrives, whatever
                        // its status.
                        dismissProgressDialog()
                        val status = args[0] as Int
                        if (status == SimpleSocket.RESPONSE_TIME_OUT
                            || status == SimpleSocket.SEND_FAIL
                        ) {
                            getSocketDataFail()
                        } else if (status == 0) {
                            val list = args[1] as List<String>
                            if (list.size > 0)
                                loggerImei = list[0]
                            // The logger number is read from index 3, so the list needs at least
                            // four entries; indices 1 and 2 are not used.
                            if (list.size > 3)
                                loggerSn = list[3]
                            if (StringUtils.isEmpty(loggerImei) || StringUtils.isEmpty(loggerSn)) {
                                getSocketDataFail()
                            } else {
                                // The read is complete, so the socket is closed before the
                                // identifiers are shown.
                                loggerSocketLogic.isFireEvent = false
                                loggerSocketLogic.close()
                                refreshInfo()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by every socket failure: closes the dialog and socket so a later connect starts
     * fresh.
     */
    private fun getSocketDataFail() {
        dismissProgressDialog()
        loggerSocketLogic.isFireEvent = false
        loggerSocketLogic.close()
        showToast("获取设备信息失败，请检查是否已经连接到行车记录仪的WIFI")
    }

    private fun refreshInfo() {
        binding.connectResultLayout.visibility = View.VISIBLE
        // INVISIBLE keeps the tip layout's space, so the page layout does not shift.
        binding.connectTipLayout.visibility = View.INVISIBLE
        val color = WindowUtils.getColor(R.color.color_333333)
        val imeiInfo = String.format(getString(R.string.pre_imei), loggerImei)
        // The IMEI line colours the whole formatted string, while the two lines below colour only
        // the value.
        val span = SpannableText(imeiInfo).getColorSpannable(color, imeiInfo)
        binding.imeiText.text = span.builder()

        val span2 = SpannableText(String.format(getString(R.string.pre_no), loggerSn)).getColorSpannable(color, loggerSn)
        binding.noText.text = span2.builder()

        val span3 = SpannableText(String.format(getString(R.string.pre_serialNo), deviceSerialNo)).getColorSpannable(color, deviceSerialNo)
        binding.serialText.text = span3.builder()

        // Switches the next button from opening Wi-Fi settings to searchDevice.
        btnStatus = 2
        nextBtn.text = "激活"
    }



    override fun onDestroy() {
        super.onDestroy()
        // Only the VehicleLogic listener is removed here; the socket logic is closed.
        vehicleLogic.removeListener(this)
        loggerSocketLogic.close()
    }
}
