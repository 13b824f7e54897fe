/*
 * Shows a control screen for a vehicle's logger device: it resolves the vehicle from the launching
 * intent and uses the first entry of its xiaojing list as the logger. onCreate wires click
 * handlers that all go through handFunction, builds two function tiles, starts a socket connection
 * through LoggerSocketLogic and asks AuthorizedLogic for the authorization state. Both logic
 * objects report back asynchronously to onMessageReceive, which updates the Wi-Fi status text and,
 * after a failed connect, schedules another attempt three seconds later. When the server reports
 * any authority with enable 2 and no choice has been saved for this imei, a dialog lets the user
 * switch every authority to enable 1 and send the list back.
 */
package com.renvenix.golo3.dvr.act

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.databinding.ItemLoggerFunctionBinding
import com.renvenix.golo3.dvr.databinding.LayoutLoggerMainBinding
import com.renvenix.golo3.dvr.entity.AuthorizedEntity
import com.renvenix.golo3.dvr.logic.AuthorizedLogic
import com.renvenix.golo3.dvr.logic.LoggerH5Handler
import com.renvenix.golo3.dvr.socket.LoggerSocketLogic
import com.renvenix.golo3.dvr.tools.LoggerUtils
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.net.URLEncoder

class LoggerMainActivity : BaseActivity() {
    private lateinit var binding: LayoutLoggerMainBinding
    private var vehicle: Vehicle? = null
    private var logger: Vehicle.Logger? = null
    private lateinit var loggerSocketLogic: LoggerSocketLogic
    private lateinit var loggerH5Handler: LoggerH5Handler
    /**
     * Written only by connectAfterHandler; the Wi-Fi module click reads it to choose between
     * opening the live view and showing the connect-failure dialog.
     */
    var wifiConnectionStatus = false
    /**
     * Assigned only when GET_AUTHORIZED_STATE succeeds, and showAuthorizedDialog is only reached
     * after that assignment, so authorize can read it without an initialization check.
     */
    lateinit var authorities: List<AuthorizedEntity>
    /**
     * True between onResume and onPause; onMessageReceive discards every event while it is false
     * instead of handling it later.
     */
    private var isVisible = false
    private var wifiNO: String? = null
    private var wifiImei: String? = null
    private var wifiSerialNo: String? = null
    /**
     * Registered at construction for both the get and set events so their server responses reach
     * onMessageReceive.
     */
    private val authorizedLogic = AuthorizedLogic().apply {
        addListener1(this@LoggerMainActivity, AuthorizedLogic.GET_AUTHORIZED_STATE, AuthorizedLogic.SET_AUTHORIZED_STATE)
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicle = checkTransCarCord()
        if (vehicle?.xiaojing != null && !vehicle?.xiaojing.isNullOrEmpty()) {
            // logger stays null on the else path, which later makes loadDeviceStatus return early
            // and skips the authorization request at the end of onCreate.
            logger = vehicle?.xiaojing!![0]
        } else {
            // -1 matches no branch of handFunction's when, so only the hasLogger4CurrentSerial
            // check with the bind tip runs.
            handFunction(-1)
        }
        StatusUtils.translucentStatusBar(this, true)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_logger_main, null, false)
        // The status bar was made translucent just above, so the top layout is padded by the
        // status bar height to keep it from being drawn underneath.
        binding.topLayout.setPadding(0, StatusUtils.getStatusBarHeight(this), 0, 0)
        binding.backImg.setOnClickListener {
            // Every click action here first returns when Utils.isTooWorryClick(1500) reports true.
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            finish()
        }
        binding.wifiModuleLayout.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            if (wifiConnectionStatus) {
                IntentUtils.startIntent(this, UriConstants.appLoggerWifiLive)
            } else {
                TipDialog1.Builder(this).title(R.string.pre_connect_fail)
                        .content(R.string.pre_logger_connect_tip)
                        .buttonText(R.string.d_ok, R.string.to_link)
                        .buttonClick { dialog, which, _ ->
                            // second button opens the system Wi-Fi settings
                            if (which == 1) {
                                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                            }
                            dialog.dismiss()
                        }.build().show()
            }
        }
        binding.settingImg.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // Codes passed to handFunction: 1 remote live, 2 cloud photo, 3 flow manager, 4 live
            // time, 5 cloud space, 6 settings; the tiles from initFunctionViews supply 1 and 2.
            handFunction(6)
        }
        binding.flowManagerLayout.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            handFunction(3)
        }
        binding.liveTimeLayout.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            handFunction(4)
        }
        binding.cloudSpaceLayout.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            handFunction(5)
        }
        initView(binding.root)
        initFunctionViews()
        // Must be assigned before loadDeviceStatus, which calls connect on this lateinit field;
        // the four registered events are the only socket events onMessageReceive handles.
        loggerSocketLogic = LoggerSocketLogic().apply {
            addListener1(this@LoggerMainActivity, LoggerSocketLogic.CONNECTION, LoggerSocketLogic.CONNECTING, LoggerSocketLogic.GET_IMEI_INFO, LoggerSocketLogic.GET_INFO_FAIL)
        }
        // Assigned before any handFunction code from 2 to 5 can run; the earlier handFunction(-1)
        // does not touch it.
        loggerH5Handler = LoggerH5Handler(this).setCacheH5Json()
        loadDeviceStatus()
        val imei = logger?.imei
        // The authorization query is sent only when the logger has an imei.
        if (imei != null) {
            val params = mutableMapOf("imei" to imei)
            authorizedLogic.isAuthorized(params)
        }
    }

    private fun initFunctionViews() {
        // Clears existing children so calling this again does not duplicate the tiles; titles,
        // descs, images and ids are parallel lists indexed by i and must have equal length.
        binding.functionLayout.removeAllViews()
        val titles = listOf(R.string.d_remote_live, R.string.d_cloud_photo)
        val descs = listOf(R.string.d_remote_live_desc, R.string.d_cloud_photo_desc)
        val images = listOf(R.drawable.icon_remote_live, R.drawable.icon_cloud_photo1)
        // View ids the click listener below uses to pick the action: 256 maps to handFunction(1),
        // 257 to handFunction(2).
        val ids = listOf(256, 257)
        for (i in 0 until titles.size) {
            val itemBinding = DataBindingUtil.inflate<ItemLoggerFunctionBinding>(inflater, R.layout.item_logger_function, null, false)
            itemBinding.titleText.text = getString(titles[i])
            itemBinding.descText.text = getString(descs[i])
            itemBinding.iconImage.setImageResource(images[i])
            itemBinding.root.id = ids[i]
            // Width 0 with weight 1 splits the row evenly; with two tiles, tile 0 gets 12dp start
            // margin and tile 1 gets 10dp start plus 12dp end, so the outer edges match.
            val params = LinearLayout.LayoutParams(0, WindowUtils.getDip(R.dimen.dp_72).toInt())
            if (i == 0) {
                params.marginStart = WindowUtils.getDip(R.dimen.dp_12).toInt()
            } else {
                params.marginStart = WindowUtils.getDip(R.dimen.dp_10).toInt()
                if (i == titles.size - 1) {
                    params.marginEnd = WindowUtils.getDip(R.dimen.dp_12).toInt()
                }
            }
            params.weight = 1f
            binding.functionLayout.addView(itemBinding.root, params)
            itemBinding.root.setOnClickListener {
                if (Utils.isTooWorryClick(1500)) {
                    return@setOnClickListener
                }
                when (itemBinding.root.id) {
                    256 -> handFunction(1)
                    257 -> handFunction(2)
                }
            }
        }
    }

    /**
     * The chosen action runs only inside the callback passed to hasLogger4CurrentSerial with the
     * vehicle's serial number; codes outside 1 to 6 do nothing in the when.
     */
    internal fun handFunction(type: Int) {
        LoggerUtils.hasLogger4CurrentSerial(this, vehicle?.serial_no, getString(R.string.d_bind_tip)) {
            when (type) {
                1 -> {
                    val bundle = Bundle()
                    // The live screen receives both the logger's imei and the vehicle's serial
                    // number as string extras.
                    bundle.putString("imei", logger?.imei)
                    bundle.putString("serial_no", vehicle?.serial_no)
                    IntentUtils.startIntent(this, UriConstants.appLoggerLive, bundle)
                }
                2 -> loggerH5Handler.cloudPhotoType().dock(vehicle?.serial_no)
                3 -> loggerH5Handler.flowManagerType().dock(vehicle?.serial_no)
                4 -> loggerH5Handler.liveTimeType().dock(vehicle?.serial_no)
                5 -> loggerH5Handler.cloudSpaceType().dock(vehicle?.serial_no)
                6 -> goSetting()
            }
        }

    }

    /**
     * Reads the first xiaojing entry again rather than the logger field, so the imei extra is null
     * whenever the vehicle or its xiaojing list is null.
     */
    fun goSetting() {
        val intent = Intent(this, LoggerSettingActivity::class.java)
        val logger = vehicle?.xiaojing?.get(0)
        intent.putExtra("imei", logger?.imei)
        startActivity(intent)
    }

    /**
     * Resolution order: a serialized car_cord extra wins; otherwise mine_car_id and serial_no come
     * from the data URI's query, or from string extras when there is no URI, with mine_car_id
     * checked before serial_no; the current vehicle is the last fallback.
     */
    private fun checkTransCarCord(): Vehicle? {
        var cord: Vehicle? = null
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("car_cord")) {
                cord = intent.getSerializableExtra("car_cord") as Vehicle
            } else {
                val data = intent.data
                var mine_car_id: String? = null
                var serial_no: String? = null
                if (data != null) {
                    mine_car_id = data.getQueryParameter("mine_car_id")
                    serial_no = data.getQueryParameter("serial_no")
                } else {
                    mine_car_id = intent.getStringExtra("mine_car_id")
                    serial_no = intent.getStringExtra("serial_no")
                }
                if (!mine_car_id.isNullOrBlank()) {
                    cord = VehicleLogic.getInstance().getCarCord4MineCarId(mine_car_id)
                } else if (!serial_no.isNullOrBlank()) {
                    cord = VehicleLogic.getInstance().getCarCord4SerialNo(serial_no)
                } else {
                    cord = VehicleLogic.getInstance().currentCarCord
                }
            }
        }
        // Also covers a lookup by id or serial number that found nothing, and a null intent.
        if (cord == null) {
            cord = VehicleLogic.getInstance().currentCarCord
        }
        return cord
    }

    /**
     * Connects only for a logger with a non-empty imei; the outcome arrives later as a CONNECTION
     * event.
     */
    private fun loadDeviceStatus() {
        if (logger == null || StringUtils.isEmpty(logger?.imei)) {
           return
        }
        loggerSocketLogic.connect()
    }


    /**
     * Posted by connectAfterHandler for a delayed retry and removed in onDestroy so it cannot fire
     * after the screen is gone.
     */
    private val runnable = Runnable {
        loadDeviceStatus()
    }

    /**
     * A retry is scheduled only when both the connection failed and resetConnect is true; only a
     * failed CONNECTION event passes true. Example: CONNECTION with code 1 shows offline and
     * retries in 3000 ms, while an imei mismatch shows offline without a retry.
     */
    private fun connectAfterHandler(isConnected: Boolean, resetConnect: Boolean) {
        wifiConnectionStatus = isConnected
        binding.wifiStatusText.text = getString(if (isConnected) R.string.d_wifi_online else R.string.d_wifi_offline)
        if (!isConnected && resetConnect) {
            ApplicationConfig.handler?.postDelayed(runnable, 3000)
        }
    }

    /**
     * The normal sequence is CONNECTION code 0, then getImei, then GET_IMEI_INFO; the device
     * counts as online only when the reported imei equals the logger's, after which setPing is
     * started.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (!isVisible) {
            return
        }
        if (sender is LoggerSocketLogic) {
            dismissProgressDialog()
            if (eventID == LoggerSocketLogic.GET_IMEI_INFO) {
                // args[0] is a result code; on 0, args[1] is a list of strings whose first entry
                // is the device's imei.
                val code = args[0] as Int
                if (code == 0) {
                    val info = args[1] as MutableList<String>
                    if (info[0] == logger?.imei) {
                        connectAfterHandler(true, false)
                        loggerSocketLogic.setPing()
                        return
                    }
                }
                connectAfterHandler(false, false)
            } else if (eventID == LoggerSocketLogic.CONNECTION) {
                val code = args[0] as Int  //0连接成功
                if (code == 0) {
                    loggerSocketLogic.getImei()
                } else {
                    connectAfterHandler(false, true)
                }
            } else if (eventID == LoggerSocketLogic.CONNECTING) {
                val code = args[0] as Int  //0连接成功
                if (code == 0) {
                    loggerSocketLogic.setPing()
                }
                connectAfterHandler(code == 0, false)
            } else if (eventID == LoggerSocketLogic.GET_INFO_FAIL) {
                // An info failure closes the socket and shows offline without scheduling a
                // reconnect.
                loggerSocketLogic.close()
                connectAfterHandler(false, false)
            }
        }

        if(sender is AuthorizedLogic) {
            dismissProgressDialog()
            when(eventID) {
                AuthorizedLogic.GET_AUTHORIZED_STATE -> {
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.code == 0) {
                        val listType = object : TypeToken<List<AuthorizedEntity>>(){}.type
                        // serverBean.data is turned back into a string and parsed as a JSON array
                        // of AuthorizedEntity.
                        authorities = Gson().fromJson(serverBean.data.toString(), listType)
                        Logger.d("授权状态:${serverBean.data}")

                        // Preference key is "authorized" plus the imei in the "authority" store;
                        // null means no confirmation has been saved for this device, so the dialog
                        // is shown at most until the user confirms once.
                        val isAuthorized = SPUtils.getInstance("authority").get("authorized${logger?.imei}", null as Boolean?)
                        if (isAuthorized == null && authorities.any { it.enable == 2 }) {
                            showAuthorizedDialog()
                        }
                    } else {
                        Logger.d("获取授权状态失败")
                        Toast.makeText(this, getString(R.string.authority_state_fail), Toast.LENGTH_SHORT).show()
                    }
                }
                // A failed authorization update shows a toast and opens the settings screen via
                // goSetting.
                AuthorizedLogic.SET_AUTHORIZED_STATE -> {
                    val serverBean = args[0] as ServerBean<*>
                    if (serverBean.code == 0) {
                        Toast.makeText(this, getString(R.string.authority_success), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, getString(R.string.authority_failure), Toast.LENGTH_SHORT).show()
                        goSetting()
                    }
                }
            }
        }
    }

    /**
     * Closes the socket, unregisters this activity from it and cancels any pending reconnect, so
     * no retry reaches a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        loggerSocketLogic.close()
        loggerSocketLogic.removeListener(this)
        ApplicationConfig.handler?.removeCallbacks(runnable)
    }

    /**
     * The single confirm button dismisses the dialog, sends the authorization and saves true under
     * the same key checked in onMessageReceive, so the prompt does not return for this imei.
     */
    fun showAuthorizedDialog() {
        TipDialog1.Builder(context).title(R.string.authorized_title)
                .content(R.string.authorized_prompt)
                .buttonText(R.string.authorized_confirm)
                .buttonClick { dialog, _, _ ->
                    dialog.dismiss()
                    authorize()
                    SPUtils.getInstance("authority").save("authorized${logger?.imei}", true)
                }.build().show()

    }

    /**
     * Every authority's enable is set to 1 in place, then the whole list is sent as URL-encoded
     * JSON with the imei; the outcome comes back as SET_AUTHORIZED_STATE.
     */
    fun authorize() {
        authorities.forEach {
            it.enable = 1
        }
        val params = listOf(
                "imei" to logger?.imei!!,
                "params" to URLEncoder.encode(Gson().toJson(authorities))
        )
        authorizedLogic.authorize(params.toMap())
    }

}
