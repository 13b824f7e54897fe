/*
 * Shows the device bound to one vehicle and lets the user unbind it or open screens for the extra
 * functions the device supports. onCreate switches the shared VehicleLogic to the vehicle it gets
 * and subscribes to four event ids. It builds the view, draws placeholder text with refreshData,
 * and asks for the device by serial number. Replies come back through onMessageReceive: device
 * info fills the text, then a support string (fixed for commercial vehicles, otherwise requested)
 * is turned by refreshSupport and setLayout into a two-column grid of tiles. Unbinding goes
 * through a confirmation dialog, and the subscription made in onCreate is removed in onDestroy.
 */
package com.velneria.activity.mine.extraDevice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.battery.activity.BatteryBlueScanActivity
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.NewDeviceInfoActivityBinding
import com.renvenix.golo3.databinding.SixCarBodyMenuItemBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.tt7n.TT7NBlueScanActivity
import com.google.gson.internal.LinkedTreeMap
import com.velneria.activity.car.DeviceListActivity
import com.velneria.activity.mine.extraDevice.Sound.SoundScanClassicActivity
import com.velneria.activity.setting.activity.SerialNoTestLogic
import com.velneria.utils.VehicleUtils
import com.velneria.view.SelectCarDiag
import java.io.Serializable

class DeviceInfo1Activity : BaseActivity() {

    /**
     * Assigned only at the end of onCreate; refreshData, refreshSupport and setLayout dereference
     * it with !!, so none of them may run before that assignment.
     */
    private var mNewDeviceInfoActivityBinding: NewDeviceInfoActivityBinding? = null
    private var vehicleLogic: VehicleLogic? = null
    /**
     * The vehicle whose serial_no keys every request here; it is replaced on SWITCH_CAR.
     */
    private var mCarCord: Vehicle? = null
    /**
     * Stays null until a QUERY_DEVICE_4_SERIAL reply for the current serial arrives; while null,
     * refreshData shows "--" for the device fields.
     */
    private var mDevice: Device? = null
    /**
     * Kept as a field so a successful unbind reply and onDestroy can dismiss it.
     */
    private var unbindDialog: TipDialog1? = null

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        mCarCord = VehicleUtils.checkTransCarCord(this)
        val instance = VehicleLogic.getInstance()
        // The car is switched and the listener registered before loadData sends any request, so
        // replies for these four event ids reach onMessageReceive.
        instance.switchCar(mCarCord)
        // device info, unbind result, selected car change, support list
        instance.addListener1(this, VehicleLogic.QUERY_DEVICE_4_SERIAL, VehicleLogic.UNBIND_DEVICE, VehicleLogic.SWITCH_CAR, VehicleLogic.SUPPORT_ITMES)
        vehicleLogic = instance
        

        // Inflated without a parent; initView receives its root together with the plate number as
        // the title.
        val newDeviceInfoActivityBinding = DataBindingUtil.inflate<NewDeviceInfoActivityBinding>(inflater, R.layout.new_device_info_activity, null, false)

        initView(R.drawable.b_back, mCarCord?.mine_car_plate_num, newDeviceInfoActivityBinding.root)
        setTitleStyleColor(Color.parseColor("#03B097"))

        // When there is more than one vehicle in carCords, the serial number row gets a right
        // arrow and opens SelectCarDiag; with one vehicle or none it has no arrow and no click
        // handler.
        if (vehicleLogic!!.carCords.size > 1) {
            newDeviceInfoActivityBinding.serialNoText.setCompoundDrawablesWithIntrinsicBounds(null, null, WindowUtils.getDra(R.drawable.pre_guide_right), null)
            newDeviceInfoActivityBinding.serialNoText.setOnClickListener {
                if (Utils.isTooWorryClick(1500)) {
                    return@setOnClickListener
                }
                SelectCarDiag(this@DeviceInfo1Activity).show()
            }
        } else {
            newDeviceInfoActivityBinding.serialNoText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }


        // The bottom text starts the unbind flow, which first asks for confirmation.
        newDeviceInfoActivityBinding.bottomText.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            boundDevice()
        }

        // Stored before refreshData, which reads the binding; the first refreshData call shows
        // "--" placeholders because mDevice is still null, and loadData then requests the real
        // data.
        mNewDeviceInfoActivityBinding = newDeviceInfoActivityBinding
        refreshData()
        loadData()

    }

    /**
     * Builds and shows the unbind confirmation. On button index 1 (the second button text,
     * confirm), and only if SerialNoTestLogic.isActionTip returns false, it shows a progress
     * dialog whose cancel action cancels the VehicleLogic request and sends unBindDevice. The
     * dialog is left open while the request runs; the UNBIND_DEVICE branch dismisses it on
     * success.
     */
    fun boundDevice() {
        unbindDialog = TipDialog1.Builder(this)
                .title(R.string.pre_unbind_device)
                .content(R.string.pre_unbind_device_tip)
                .buttonText(R.string.Cancel, R.string.confirm)
                .buttonClick { baseDialog, which, flag ->
                    when (which) {
                        1 -> {
                            if (!SerialNoTestLogic.isActionTip(context, mCarCord?.serial_no)) {
                                showProgressDialog(com.chad.library.R.string.loading) { vehicleLogic!!.cancelRequest() }
                                // serial_no is forced with !!, so a vehicle without a serial
                                // number throws here.
                                var map = ArrayMap<String,String>().apply { put("serial_no", mCarCord?.serial_no!!) }

                                vehicleLogic!!.unBindDevice(map)
                            }else{
                                baseDialog.dismiss()
                            }
                        }
                        else->{
                            baseDialog.dismiss()
                        }
                    }
                }.build()

        unbindDialog?.show()
    }

    /**
     * A null or empty string shows the no-support message. Otherwise each recognised code adds one
     * tile to three parallel lists, and setLayout draws them. Example: "3,110" splits into "3" and
     * "110", so the hotspot matches; "110" also contains "10" and "11", giving wifi, hotspot and
     * sound tiles, in that order.
     */
    private fun refreshSupport(supportStr: String?) {
        mNewDeviceInfoActivityBinding?.settingLayout?.titleText!!.setText(R.string.pre_additional_functions)
        if (StringUtils.isEmpty(supportStr)) {
            mNewDeviceInfoActivityBinding!!.settingLayout.noSupportFunctions.visibility = View.VISIBLE
            mNewDeviceInfoActivityBinding!!.settingLayout.functionsLayout.visibility = View.GONE
        } else {


            // Index k of draId, stringId and ids describes one tile, so the three arrays must stay
            // the same length and in the same order.
            val draId = intArrayOf(R.drawable.pre_wifi_setting, R.drawable.pre_wifi_hot, R.drawable.pre_sound_setting, R.drawable.pre_tire_pressure, R.drawable.pre_battery_setting,R.drawable.pre_hud_setting)
            val stringId = intArrayOf(R.string.pre_wifi_setting, R.string.pre_hot_point_setting, R.string.pre_sound_setting, R.string.pre_tire_pressure_setting, R.string.pre_battery_setting,R.string.pre_hud_setting)
            // These become view ids; setLayout refers to earlier tiles by them in RelativeLayout
            // rules, and the click listener below switches on them, so they must be distinct and
            // nonzero.
            val ids = intArrayOf(512, 517, 513, 514, 515,518)
            val drawableIds: MutableList<Int> = ArrayList()
            val stringIds: MutableList<Int> = ArrayList()
            val idId: MutableList<Int> = ArrayList()


            // These are substring checks on the raw support string, except the hotspot code, which
            // must match a whole code. The order of the checks, not the order in supportStr, sets
            // the order of the tiles.
            if (supportStr?.contains("10") == true) {
                drawableIds.add(draId[0])
                stringIds.add(stringId[0])
                idId.add(ids[0])
            }

            // Splitting on runs of non-digits compares whole codes, so "13" or "30" does not count
            // as "3"; a leading separator only adds an empty first element, which matches nothing.
            if (supportStr?.split(Regex("\\D+"))?.contains("3") == true) {
                drawableIds.add(draId[1])
                stringIds.add(stringId[1])
                idId.add(ids[1])
            }

            if (supportStr?.contains("11") == true) {
                drawableIds.add(draId[2])
                stringIds.add(stringId[2])
                idId.add(ids[2])
            }

            if (supportStr?.contains("12") == true) {
                drawableIds.add(draId[3])
                stringIds.add(stringId[3])
                idId.add(ids[3])
            }

            if (supportStr?.contains("13") == true) {
                drawableIds.add(draId[4])
                stringIds.add(stringId[4])
                idId.add(ids[4])
            }


             if (supportStr?.contains("14") == true) {
                drawableIds.add(draId[5])
                stringIds.add(stringId[5])
                idId.add(ids[5])
            }

            // Reached when the string is not empty but no code matched, e.g. "5", so the
            // no-support state is shown here as well.
            if (idId.isEmpty()) {
                mNewDeviceInfoActivityBinding!!.settingLayout.noSupportFunctions.visibility = View.VISIBLE
                mNewDeviceInfoActivityBinding!!.settingLayout.functionsLayout.visibility = View.GONE
            } else {
                mNewDeviceInfoActivityBinding!!.settingLayout.noSupportFunctions.visibility = View.GONE
                mNewDeviceInfoActivityBinding!!.settingLayout.functionsLayout.visibility = View.VISIBLE
                // One listener serves every tile; it branches on the view id that setLayout
                // assigned from idId.
                setLayout(mNewDeviceInfoActivityBinding!!.settingLayout.functionsLayout, drawableIds, stringIds, idId, View.OnClickListener {
                    when (it.id) {
                        512 ->
                        {
                            if (Utils.isTooWorryClick()) {
                                return@OnClickListener
                            }
                            // Each tile screen except the hotspot one receives the current serial
                            // number.
                            WifiScanActivity.start(context, mCarCord?.serial_no)
                        }
                        513 -> {
                            if (Utils.isTooWorryClick()) {
                                return@OnClickListener
                            }
                            SoundScanClassicActivity.start(context, mCarCord?.serial_no)
                        }
                        518->{
                            if(Utils.isTooWorryClick()){
                                return@OnClickListener
                            }
                        }
                        514 -> {
                            if (Utils.isTooWorryClick()) {
                                return@OnClickListener
                            }
                            TT7NBlueScanActivity.start(context, mCarCord?.serial_no)
                        }
                        515 -> {
                            if (Utils.isTooWorryClick()) {
                                return@OnClickListener
                            }
                            BatteryBlueScanActivity.start(context, mCarCord?.serial_no)
                        }

                        517 -> {
                            if (Utils.isTooWorryClick()) {
                                return@OnClickListener
                            }
                            DeviceWifiHotSettingActivity.start(context)
                        }
                    }
                })
            }

        }

    }


    /**
     * Places tiles in a RelativeLayout, two per row, each row below the tiles two positions
     * earlier. Tile width is the screen width minus the scroll view's left and right padding and
     * three dp_14 gaps, halved; e.g. width 1080, padding 40 and 40, dp_14 = 42 gives (1080 - 40 -
     * 40 - 126) / 2 = 437 px.
     */
    private fun setLayout(viewGroup: ViewGroup?, drawableIds: MutableList<Int>, stringIds: MutableList<Int>, idsList: MutableList<Int>, onClickListener: View.OnClickListener) {
        // A null container makes the call a no-op.
        val viewGroup = viewGroup ?: return
        // Cleared first so a repeated call, e.g. after a car switch, does not duplicate tiles and
        // their view ids.
        viewGroup.removeAllViews()
        val size = drawableIds.size
        // Number of rows, rounded up: 5 tiles give 3 rows.
        val line = if (size % 2 == 0) size / 2 else size / 2 + 1
        val screenWidth = WindowUtils.getScreenWidthAndHeight()[0]
        val layoutWidth = screenWidth - mNewDeviceInfoActivityBinding!!.scrollView.paddingLeft
        val width = ((layoutWidth - mNewDeviceInfoActivityBinding!!.scrollView.paddingRight - 3 * WindowUtils.getDip(R.dimen.dp_14)) / 2).toInt()
        val inflater = LayoutInflater.from(context)
        val newBottom = WindowUtils.getDip(R.dimen.dp_16).toInt()
        val textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
        val textColor = WindowUtils.getColor(R.color.color_333333)
        val leftMargin = WindowUtils.getDip(R.dimen.dp_14).toInt()
        for (i in 0 until size) {
            val mainMenuItemBinding = DataBindingUtil.inflate<SixCarBodyMenuItemBinding>(inflater, R.layout.six_car_body_menu_item, null, false)


            // Fixed tile width; -2 is WRAP_CONTENT for the height.
            val params = RelativeLayout.LayoutParams(width, -2)


            // The size comes from getSp as a pixel value, so it is applied in px units.
            mainMenuItemBinding.menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            mainMenuItemBinding.menuText.setTextColor(textColor)

            mainMenuItemBinding.menuText.setText(stringIds[i])

            val layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            mainMenuItemBinding.menuLogo.setLayoutParams(layoutParams)
            mainMenuItemBinding.menuLogo.setImageResource(drawableIds[i])


            val view = mainMenuItemBinding.root
            // The id must be set before later tiles add rules pointing to it.
            view.id = idsList[i]


            // two items per row: even items start a row, odd items sit to their right
            if (i % 2 == 0) {
                // The first tile gets the left margin; later left-column tiles align left with the
                // tile two positions earlier and inherit that position.
                if (i < 2) {
                    params.leftMargin = leftMargin
                } else {
                    params.addRule(RelativeLayout.BELOW, idsList[i - 2])
                    params.addRule(RelativeLayout.ALIGN_LEFT, idsList[i - 2])
                }
                params.topMargin = newBottom
                // Only the left tile of the last row gets a bottom margin: with 5 tiles, i = 4
                // gives 4 / 2 + 1 = 3 = line.
                if (i / 2 + 1 == line) {
                    params.bottomMargin = newBottom
                }
            } else {
                // Right-column tiles sit right of their row partner and align with its top; from
                // the second row on they also align left with the tile above, so that gap carries
                // over.
                if (i < 2) {
                    params.leftMargin = leftMargin
                    params.addRule(RelativeLayout.RIGHT_OF, idsList[i - 1])
                    params.addRule(RelativeLayout.ALIGN_TOP, idsList[i - 1])
                } else {
                    params.addRule(RelativeLayout.BELOW, idsList[i - 2])
                    params.addRule(RelativeLayout.RIGHT_OF, idsList[i - 1])
                    params.addRule(RelativeLayout.ALIGN_TOP, idsList[i - 1])
                    params.addRule(RelativeLayout.ALIGN_LEFT, idsList[i - 2])
                }
            }
            viewGroup.addView(view, params)
            view.setOnClickListener(View.OnClickListener {
                onClickListener?.onClick(it)
            })


        }
    }

    /**
     * Sends nothing when the vehicle has no serial number; the reply arrives as
     * QUERY_DEVICE_4_SERIAL.
     */
    private fun loadData() {
        val serialNo = mCarCord?.serial_no
        if (null != serialNo) {
            var map = ArrayMap<String, String>().apply { put("serial_no", serialNo) }

            vehicleLogic!!.queryDevice(map)
        }
    }

    /**
     * The reply arrives as SUPPORT_ITMES; it is also called again from the retry dialog when
     * loading the support list fails.
     */
    private fun loadSupport() {
        val serialNo = mCarCord?.serial_no
        if (null != serialNo) {
            var map = ArrayMap<String, String>().apply { put("serial_no", serialNo) }
            vehicleLogic!!.isSupport(map)
        }
    }

    /**
     * Same arrow logic as in onCreate, but it reads carCords1 and also enables or disables the
     * row.
     */
    private fun refreshSwitchStatus() {
        if (vehicleLogic!!.carCords1.size > 1) {
            mNewDeviceInfoActivityBinding!!.serialNoText.setCompoundDrawablesWithIntrinsicBounds(null, null, WindowUtils.getDra(R.drawable.pre_guide_right), null)
            mNewDeviceInfoActivityBinding!!.serialNoText.isEnabled = true
            mNewDeviceInfoActivityBinding!!.serialNoText.setOnClickListener(View.OnClickListener { v ->
                if (Utils.isTooWorryClick()) {
                    return@OnClickListener
                }
                SelectCarDiag(this@DeviceInfo1Activity).show()
            })
        } else {
            mNewDeviceInfoActivityBinding!!.serialNoText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mNewDeviceInfoActivityBinding!!.serialNoText.isEnabled = false
        }
    }

    /**
     * Fills four rows from mCarCord and mDevice, using "--" for each missing value, and passes the
     * value to setSpan so it is styled inside the formatted string.
     */
    private fun refreshData() {
        resetTitleMiddleMenu(mCarCord?.mine_car_plate_num)
        mNewDeviceInfoActivityBinding!!.serialNoText.text = mCarCord?.serial_no
        // device type
        var deviceType = mDevice?.device_type
        if (deviceType == null) {
            deviceType = "--"
        }
        setSpan(mNewDeviceInfoActivityBinding!!.deviceTypeText, String.format(getString(R.string.pre_device_type1), deviceType), deviceType)
        // software version
        var softVersion: String? = null
        // A non-empty ver is prefixed with "V", e.g. "1.2" becomes "V1.2"; an empty ver is shown
        // as "--".
        if (null != mDevice && !StringUtils.isEmpty(mDevice!!.ver)) {
            softVersion = "V" + mDevice!!.ver
        } else {
            softVersion = "--"
        }
        setSpan(mNewDeviceInfoActivityBinding!!.deviceSoftVersionText, String.format(getString(R.string.pre_soft_version1), softVersion), softVersion)

        // bound vehicle
        var bindCar = mCarCord?.showBindVehicle()
        if (bindCar == null) {
            bindCar = "--"
        }
        setSpan(mNewDeviceInfoActivityBinding!!.bindVehicelText, String.format(getString(R.string.pre_bind_vehicle1), bindCar), bindCar)

        // device registration time
        var createTime = if (null == mDevice) null else mDevice!!.showCreateTime()
        if (createTime == null) {
            createTime = "--"
        }
        setSpan(mNewDeviceInfoActivityBinding!!.regisTimeText, String.format(getString(R.string.pre_regist_time1), createTime), createTime)
    }

    /**
     * textView is forced with !!, so a null view throws. The styled text is built through
     * SpannableText with the white color and the given values.
     */
    private fun setSpan(textView: TextView?, showText: String, vararg setText: String) {
        textView!!.setText(SpannableText(showText)
                .getColorSpannable(WindowUtils.getColor(R.color.color_white), *setText).builder())
    }

    /**
     * Only VehicleLogic events are handled. Each branch casts args[0] without a type check, so it
     * relies on VehicleLogic sending a ServerBean of the matching type.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if (sender is VehicleLogic) {
            when (eventID) {
                // support list
                VehicleLogic.SUPPORT_ITMES -> {
                    dismissProgressDialog()
                    val stringTypeReturn = args[0] as ServerBean<LinkedTreeMap<String, String>>
                    if (stringTypeReturn.isSuc) {
                        val data = stringTypeReturn.data
                        // A successful reply without data is treated like an empty support list.
                        if (null == data) {
                            refreshSupport(null)
                        } else {
                            val supportStr = data["support_list"]
                            refreshSupport(supportStr)
                        }
                    } else {
                        // The dialog can't be dismissed by tapping outside or by cancelling, so
                        // the user must pick: button 0 closes the screen, button 1 requests the
                        // list again.
                        TipDialog1.Builder(this)
                                .content(R.string.pre_no_support_load_fail)
                                .buttonText(R.string.pre_cancel, R.string.Ok)
                                .buttonClick { dialog, which, tag ->
                                    dialog.dismiss()
                                    when (which) {
                                        0 -> finish()
                                        1 -> loadSupport()
                                    }
                                }
                                .canceledOnTouchOutside(false).cancelable(false)
                                .build()
                                .show()
                    }
                }

                // device info
                VehicleLogic.QUERY_DEVICE_4_SERIAL -> {
                    dismissProgressDialog()
                    var deviceType: ServerBean<Device> = args[0] as ServerBean<Device>
                    if (deviceType.isSuc) {
                        val device: Device? = deviceType.data;
                        // Replies whose serial differs from the current car's are ignored, e.g. a
                        // late answer for a car that was switched away from.
                        if (mCarCord?.serial_no != device?.serial_no) {
                            return
                        }
                        mDevice = device
                        refreshData()

                        // Commercial vehicles skip the support request and get the fixed string
                        // "10, 11", which yields the wifi and sound tiles.
                        if (mCarCord!!.isCommercial()) {
                            refreshSupport("10, 11")
                        } else {
                            loadSupport()
                        }
                    } else {
                        // A failed device query closes the screen after the message.
                        showToast(deviceType.msg)
                        finish()
                    }
                }

                // unbind result
                VehicleLogic.UNBIND_DEVICE -> {
                    dismissProgressDialog()
                    // All keys in the "authority" preferences are removed before the result is
                    // checked, so this happens on a failed unbind too.
                    SPUtils.getInstance("authority").keyList?.map {
                        SPUtils.getInstance("authority").remove(it)

                    }
                    var data = args[0] as ServerBean<String>
                    if (data.isSuc) {
                        unbindDialog?.dismiss()
                        showToast(R.string.car_unbind_bus_suc)
                        // With more than one vehicle left in carCords1, only this screen closes;
                        // otherwise this screen and DeviceListActivity are both finished.
                        if (vehicleLogic!!.carCords1 != null && !vehicleLogic!!.carCords1.isEmpty() && vehicleLogic!!.carCords1.size != 1) {
                            finish()
                        } else {
                            finishActivity(DeviceInfo1Activity::class.java, DeviceListActivity::class.java)
                        }
                    } else {
                        showToast(data.showMsg())
                    }
                }

                // selected car changed
                VehicleLogic.SWITCH_CAR -> {
                    // Only the request is re-sent here; the text is updated when the matching
                    // QUERY_DEVICE_4_SERIAL reply arrives.
                    mCarCord = vehicleLogic!!.getCurrentCarCord()
                    loadData()
                }


            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops VehicleLogic from delivering events to this finished
        // activity.
        vehicleLogic!!.removeListener(this)
        if (null != unbindDialog) {
            unbindDialog!!.dismiss()
        }
    }

    /**
     * Two entry points: one without extras, and one that puts the vehicle into the intent under
     * "car_cord" as a Serializable.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DeviceInfo1Activity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, vehicle: Vehicle?) {
            val intent = Intent(context, DeviceInfo1Activity::class.java)
            intent.putExtra("car_cord", vehicle as Serializable?)
            context.startActivity(intent)
        }
    }
}
