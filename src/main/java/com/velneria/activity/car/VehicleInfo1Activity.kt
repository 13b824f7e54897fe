/*
 * Shows the vehicle-information screen for one car: its plate, its type-specific details, whether
 * it is the default car, and two grids of menu entries that open other screens. onCreate registers
 * the activity with the shared VehicleLogic for four event IDs, wires the click handlers and
 * builds the layout. onResume and each SWITCH_CAR event re-read the current car from VehicleLogic
 * and rebuild every section through refreshView. Requests such as setting the default car run
 * through VehicleLogic, and their results come back through onMessageReceive. The listener added
 * in onCreate is removed again in onDestroy.
 */
package com.velneria.activity.car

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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.NewCarInfoActivityBinding
import com.renvenix.golo3.databinding.SixCarBodyMenuItemBinding
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.renvenix.golo3.utils.ConfigUrlHandler
import com.google.gson.JsonObject
import com.velneria.activity.main.ServiceUrlHelper
import com.velneria.activity.maintenance.InspectionActivity
import com.velneria.activity.maintenance.MaintenanceCycleActivity
import com.velneria.activity.mine.ShopInfoActivity
import com.velneria.activity.trip.EfenceListActivity
import com.velneria.dock.MaintenanceDock
import com.velneria.utils.VehicleUtils
import com.velneria.view.SelectCar1Diag

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * 描述：车辆信息主页面
 */
class VehicleInfo1Activity : BaseActivity() {

    /**
     * Car whose details are on screen. It is nullable, but refreshData, refreshSetting and
     * refreshOther dereference it with !!, so it must hold a car whenever refreshView runs.
     */
    var mCarCord: Vehicle? = null

    private lateinit var binding: NewCarInfoActivityBinding
    lateinit var vehicleLogic: VehicleLogic

    lateinit var mServiceUrlHelper: ServiceUrlHelper

    /**
     * Startup order matters: vehicleLogic is assigned and switched to the car before the binding
     * is inflated and before the click handlers that use vehicleLogic are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(this, WindowUtils.getColor(R.color.green_hp))
        mServiceUrlHelper = ServiceUrlHelper(this)
        // Reads the car handed over by the caller (the companion start overloads put one under the
        // "car_cord" extra). onCreate then passes it to switchCar.
        mCarCord = VehicleUtils.checkTransCarCord(this)
        vehicleLogic = VehicleLogic.getInstance().apply {
            switchCar(mCarCord)
            // Subscribes this activity to the four VehicleLogic events handled in
            // onMessageReceive. onDestroy pairs this with removeListener.
            addListener1(this@VehicleInfo1Activity, VehicleLogic.SET_DEFAULT_CAR, VehicleLogic.UPDATE_CAR_INFO, VehicleLogic.GET_INQUIRY_URL, VehicleLogic.SWITCH_CAR)
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.new_car_info_activity, null, false
        )
        initView(R.drawable.b_back, R.string.pre_my_vehicles, binding.root)
        setTitleStyleColor(Color.parseColor("#03B097"))

        // Tapping the default-car row sends a request only while the car's is_default is "0". For
        // any other value, null included, the tap does nothing.
        binding.defaultLayout.setOnClickListener {
            // Taps that arrive within 1500 ms of the previous one are dropped, so a double tap
            // cannot send two requests.
            if (Utils.isTooWorryClick(1500L)) {
                return@setOnClickListener
            }
            if ("0" == mCarCord?.is_default) {
                // The progress dialog stays up until the SET_DEFAULT_CAR reply reaches
                // onMessageReceive, which dismisses it.
                showProgressDialog(com.chad.library.R.string.loading, null)
                val map: MutableMap<String, String> = ArrayMap()
                map["mine_car_id"] = mCarCord?.mine_car_id!!
                vehicleLogic.setDefaultCar(map)
            }
        }

        // With more than one car on the account, the plate text shows an arrow and opens the car
        // picker. With one car it is disabled and the arrow is cleared.
        if (vehicleLogic.carCords?.size!! > 1) {
            binding.vehicleCarPlateText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                WindowUtils.getDra(R.drawable.pre_guide_right), null
            )
            binding.vehicleCarPlateText.isEnabled = true
            binding.vehicleCarPlateText.setOnClickListener {
                if (Utils.isTooWorryClick(1500L)) {
                    return@setOnClickListener
                }
                // The picker's choice is not handled here. Whatever it does is expected to come
                // back as a SWITCH_CAR event, which refreshes the page.
                SelectCar1Diag(this@VehicleInfo1Activity).show()
            }
        } else {
            binding.vehicleCarPlateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.vehicleCarPlateText.isEnabled = false
        }

        binding.interestsLayout.apply {
            DrawableUtils.setRectangleGradient(
                this, WindowUtils.getDip(com.chad.library.R.dimen.dp_4),
                Color.WHITE
            )
            setOnClickListener {
                if (Utils.isTooWorryClick(1500L)) {
                    return@setOnClickListener
                }
                // Passes the car's mine_car_id to the service URL helper, which decides what to
                // open.
                mServiceUrlHelper.handlerInterests(mCarCord?.mine_car_id!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Takes the car from vehicleLogic rather than keeping the local one, so whatever
        // VehicleLogic reports as current is what gets drawn after returning from another screen.
        mCarCord = vehicleLogic.currentCarCord
        refreshView()
    }

    /**
     * Rebuilds every section from mCarCord. The order is data first, then the settings grid, then
     * the extra-functions grid.
     */
    private fun refreshView() {
        refreshData()
        refreshSetting()
        refreshOther()
    }

    /**
     * Shows exactly one of the two info blocks: passenger cars get brand, car type and VIN, other
     * cars get engine type and VIN. A missing value is shown as "--".
     */
    private fun refreshData() {
        binding.apply {
            vehicleCarPlateText.text = mCarCord?.mine_car_plate_num
            val isPassenger = mCarCord!!.isPassenger()
            passengerInfoLayout.isVisible = isPassenger
            commercialInfoLayout.isVisible = !isPassenger

            if (isPassenger) {
                val carSeriesName = mCarCord?.car_series_name ?: "--"
                // The value is formatted into a localized label and also passed on its own, so
                // that only that part is colored. For example, series "X5" with a label like
                // "Brand: %s" gives "Brand: X5" with "X5" highlighted.
                setSpan(carBrandText, String.format(getString(R.string.pre_brand), carSeriesName), carSeriesName)
                val carTypeId = mCarCord?.car_type_id ?: "--"
                setSpan(carTypeText, String.format(getString(R.string.pre_car_type1), carTypeId), carTypeId)
                val carBrandVin = mCarCord?.car_brand_vin ?: "--"
                setSpan(carPassengerVinText, String.format(getString(R.string.pre_car_vin), carBrandVin), carBrandVin)
            } else {
                // The engine name is looked up through vehicleLogic from the car's
                // commercial_engine_type code. If the lookup returns null, "--" is shown.
                val engine = vehicleLogic.getCarEngine4Type(mCarCord?.commercial_engine_type)
                val engineName = engine?.engine_name ?: "--"
                setSpan(carEngineText, String.format(getString(R.string.pre_car_engine_type), engineName), engineName)
                val carBrandVin = mCarCord?.car_brand_vin ?: "--"
                setSpan(carCommercialVinText, String.format(getString(R.string.pre_car_vin), carBrandVin), carBrandVin)
            }
            refreshDefaultCarStatus()
        }
    }

    /**
     * A value of "1" shows the selected icon. Anything else, including null or "0", shows the
     * unselected one.
     */
    private fun refreshDefaultCarStatus() {
        if ("1" == mCarCord?.is_default) {
            binding.defaultCarImg.setImageResource(R.drawable.pre_select)
        } else {
            binding.defaultCarImg.setImageResource(R.drawable.pre_no_select1)
        }
    }

    /**
     * Colors each string in setText white inside showText. textView is dereferenced with !!, so it
     * must not be null.
     */
    private fun setSpan(textView: TextView?, showText: String?, vararg setText: String) {
        textView!!.text = SpannableText(showText)
            .getColorSpannable(
                WindowUtils.getColor(R.color.color_white),
                *setText
            )
            .builder()
    }

    /**
     * Builds the vehicle-settings grid. The three arrays are parallel: index k of drawables,
     * strings and menuIds describe the same entry, so they must be edited together.
     */
    private fun refreshSetting() {
        binding.settingLayout.apply {
            titleText.setText(R.string.pre_vehicle_setting)
            var drawables = intArrayOf(
                R.drawable.pre_oil_setting_icon,  //燃油类型设置
                R.drawable.pre_efence_icon,       //电子围栏
                R.drawable.pre_maintenance_cycle_icon,  //保养周期
                R.drawable.pre_msg_notify_icon,   //短信通知设置
                R.drawable.pre_emergency_contact_icon,  //紧急联系人
                R.drawable.pre_upload_driving_license,  //上传行驶证
                R.drawable.pre_nearby_maintenance_plant //我的维修厂
            )
            var strings = intArrayOf(
                R.string.pre_oil_type,
                R.string.electronic_fence,
                R.string.pre_maintenance_cycle,
                R.string.message_setting,
                R.string.emergency_contact,
                R.string.pre_upload_driving_license,
                R.string.pre_my_maintenance_plant
            )
            var menuIds = intArrayOf(
                MENU_OIL_TYPE,          //燃油类型设置
                MENU_ELECTRONIC_FENCE,  //电子围栏
                MENU_MAINTENANCE_CYCLE, //保养周期
                MENU_MESSAGE_SETTING,   //短信通知设置
                MENU_EMERGENCY_CONTACT, //紧急联系人
                MENU_UPLOAD_LICENSE,    //上传行驶证
                MENU_MAINTENANCE_PLANT  //我的维修厂
            )
            // For commercial cars, picks positions 0, 1, 3, 4, 5 and 6 from the parallel arrays.
            // This drops position 2, the maintenance-cycle entry, and leaves six entries.
            val commercial = mCarCord!!.isCommercial()
            if (commercial) {
                //是否是商用车
                val passengerMenuIds = intArrayOf(0, 1, 3, 4, 5, 6) //商用车到的功能显示
                var ds = IntArray(passengerMenuIds.size)
                var ss = IntArray(passengerMenuIds.size)
                var pms = IntArray(passengerMenuIds.size)
                // Copies the same positions from all three arrays, so icon, label and menu ID stay
                // matched after filtering.
                for (i in passengerMenuIds.indices) {
                    ds[i] = drawables[passengerMenuIds[i]]
                    ss[i] = strings[passengerMenuIds[i]]
                    pms[i] = menuIds[passengerMenuIds[i]]
                }
                drawables = ds
                strings = ss
                menuIds = pms
            }
            setLayout(functionsLayout, drawables, strings, menuIds) {
                // it.id is the view ID that setLayout assigned from menuIds, so each branch must
                // use the same constant that was placed in menuIds.
                when (it.id) {
                    MENU_OIL_TYPE -> { //燃油类型
                        OilSettingActivity.start(this@VehicleInfo1Activity)
                    }
                    MENU_ELECTRONIC_FENCE -> { //电子围栏
                        // The electronic-fence screen is opened from a lambda handed to
                        // VehicleUtils.hasCarAndSerial, together with a prompt about binding a
                        // device.
                        VehicleUtils.hasCarAndSerial(
                            this@VehicleInfo1Activity,
                            getString(R.string.pre_bind_device_set_efence)
                        ) { showActivity(EfenceListActivity::class.java) }
                    }
                    MENU_MAINTENANCE_CYCLE -> { //保养周期
                        showActivity(MaintenanceCycleActivity::class.java)
                    }
                    MENU_MESSAGE_SETTING -> { //短信设置
                        VehicleUtils.hasCarAndSerial(
                            this@VehicleInfo1Activity,
                            getString(R.string.pre_bind_device_set_msg_notify)
                        ) {
                            // Resolves a configured URL for the key "car_info.warning_list" with
                            // the car's serial_no as a parameter. The web page opens only when the
                            // returned URL is not empty.
                            ConfigUrlHandler.handlerAction(context,
                                "car_info.warning_list",
                                "serial_no=" + mCarCord?.serial_no,
                                object : ConfigUrlHandler.UrlCallBack {
                                    override fun handUrl(url: String?) {
                                        if (!StringUtils.isEmpty(url)) {
                                            UrlWebViewActivity.start(context, url)
                                        }
                                    }
                                })
                        }
                    }
                    MENU_EMERGENCY_CONTACT -> { //紧急联系人
                        VehicleUtils.hasCarAndSerial(
                            this@VehicleInfo1Activity,
                            getString(R.string.pre_bind_device_set_emergency_contact)
                        ) { showActivity(VehicleSmsNotifySettingActivity::class.java) }
                    }
                    MENU_UPLOAD_LICENSE -> { //上传行驶证
                        showActivity(UploadDrivingLicenseActivity::class.java)
                    }
                    MENU_MAINTENANCE_PLANT -> { //我的维修厂
                        ShopInfoActivity.start(this@VehicleInfo1Activity)
                    }
                }
            }
        }
    }

    /** 刷新其他 */
    private fun refreshOther() {
        // Builds the extra-functions grid with the same parallel-array scheme as refreshSetting.
        binding.otherLayout.apply {
            titleText.setText(R.string.pre_additional_functions)
            var drawables = intArrayOf(
                R.drawable.pre_diag_report_icon, //诊断报告
                R.drawable.pre_maintenance_report_icon, //保养维修记录
                R.drawable.pre_yearly_inspection_icon,  //年检记录
                R.drawable.pre_lixing_share_icon,       //礼行分享车
                R.drawable.pre_vehicle_valuation_icon,  //车辆估值
                R.drawable.pre_qr_icon                  //二维码
            )
            var strings = intArrayOf(
                R.string.pre_diag_report,
                R.string.pre_maintenance_record,
                R.string.pre_yearly_inspection_record,
                R.string.pre_lixing_share,
                R.string.pre_vehicle_valuation,
                R.string.pre_my_car
            )
            var menuIds = intArrayOf(
                MENU_DIAG_REPORT,           //诊断报告
                MENU_MAINTENANCE_RECORD,    //维修保养记录
                MENU_YEARLY_INSPECTION,     //年检记录
                MENU_SHARE_CAR,             //礼行分享车
                MENU_VEHICLE_VALUATION,     //车辆估值
                MENU_QR_CODE                //二维码
            )
            // Commercial cars keep only positions 0, 3 and 4: diagnosis report, share car and
            // vehicle valuation.
            val commercial = mCarCord!!.isCommercial()
            if (commercial) {
                //是否是商用车
                val commercialMenuIds = intArrayOf(0, 3, 4) //商用车到的功能显示
                var ds = IntArray(commercialMenuIds.size)
                var ss = IntArray(commercialMenuIds.size)
                var pms = IntArray(commercialMenuIds.size)
                for (i in commercialMenuIds.indices) {
                    ds[i] = drawables[commercialMenuIds[i]]
                    ss[i] = strings[commercialMenuIds[i]]
                    pms[i] = menuIds[commercialMenuIds[i]]
                }
                drawables = ds
                strings = ss
                menuIds = pms
            }
            // Branches match the MENU_ constants in the 0x200 range. Most entries open a route
            // through IntentUtils; the maintenance record goes through MaintenanceDock.
            setLayout(functionsLayout, drawables, strings, menuIds) {
                when (it.id) {
                    MENU_DIAG_REPORT -> { //诊断报告
                        IntentUtils.startIntent(this@VehicleInfo1Activity, UriConstants.appDiagnoseReport)
                    }
                    MENU_MAINTENANCE_RECORD -> { //保养维修记录
                        MaintenanceDock(this@VehicleInfo1Activity)
                            .insurance()
                            .dock()
                    }
                    MENU_YEARLY_INSPECTION -> { //年检记录
                        InspectionActivity.start(context)
                    }
                    MENU_SHARE_CAR -> { //礼行分享车
                        IntentUtils.startIntent(this@VehicleInfo1Activity, UriConstants.appLiXingShareCar)
                    }
                    MENU_VEHICLE_VALUATION -> { //车辆估值
                        IntentUtils.startIntent(this@VehicleInfo1Activity, UriConstants.appVehiclevaluation)
                    }
                    MENU_QR_CODE -> { //二维码
                        IntentUtils.startIntent(this@VehicleInfo1Activity, UriConstants.appVehicleQrCode)
                    }
                }
            }
        }
    }

    /** 获取违章查询地址 */
    private fun loadInquiryUrl() {
        // The result comes back as a GET_INQUIRY_URL event, whose handler dismisses this dialog.
        showProgressDialog(com.chad.library.R.string.loading, null)
        vehicleLogic.getInquiryUrl(mCarCord?.serial_no)
    }

    /**
     * 每行4个菜单项排列
     * @param ids 用于self add view 区分view
     * @param onClickListener 点击事件
     */
    private fun setLayout(
        viewGroup: ViewGroup?, drawables: IntArray, strings: IntArray,
        ids: IntArray,
        onClickListener: View.OnClickListener
    ) {
        // Lays out the entries in a RelativeLayout-style grid of four per row. Each row starts
        // below the view four positions earlier, and each later cell sits to the right of the
        // previous view with its top aligned to it.
        viewGroup ?: return
        // Clears the old cells first, so calling this again on every refresh does not stack
        // duplicates.
        viewGroup.removeAllViews()
        val num = drawables.size
        // Ceiling division for the row count. For example, 6 entries give 6/4+1 = 2 rows and 8
        // entries give exactly 2.
        val total = if (num % 4 == 0) num / 4 else num / 4 + 1
        val screenWidth = WindowUtils.getScreenWidthAndHeight()[0]
        val maxWidth = screenWidth - binding.scrollView.paddingLeft

        // Cell width is a quarter of the screen width minus the scroll view's left and right
        // padding. For example, 1080 px with 40 px padding on each side gives 250 px.
        val width = (maxWidth - binding.scrollView.paddingRight) / 4
        val inflater = LayoutInflater.from(context)

        val topMargin = WindowUtils.getDip(R.dimen.dp_30).toInt()
        val iconWidth = WindowUtils.getDip(R.dimen.dp_24).toInt()
        val textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
        val color = WindowUtils.getColor(R.color.color_333333)
        for (i in 0 until num) {
            val layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val viewBinding = DataBindingUtil.inflate<SixCarBodyMenuItemBinding>(
                inflater,
                R.layout.six_car_body_menu_item, null, false
            )
            viewBinding.apply {
                menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                menuText.setTextColor(color)
                menuText.setText(strings[i])

                val iconLayoutParams = LinearLayout.LayoutParams(iconWidth, iconWidth)
                menuLogo.layoutParams = iconLayoutParams
                menuLogo.setImageResource(drawables[i])
            }
            val root = viewBinding.root
            // The ID must be set before later cells add rules that point at it. RIGHT_OF and BELOW
            // resolve siblings by ID, so the values in ids must be distinct within one grid.
            root.id = ids[i]
            root.tag = i
            // A row's first cell gets a top margin, and every cell after the first row is placed
            // below the view four positions back. For 6 entries, i=4 goes below ids[0] and i=5
            // goes below ids[1] and right of ids[4].
            if (i % 4 == 0) {
                if (i >= 4) {
                    layoutParams.addRule(RelativeLayout.BELOW, ids[i - 4])
                }
                layoutParams.topMargin = topMargin
                // Only the first cell of the last row gets the bottom margin. With 3 entries, i=0
                // is both the first and the last row, so it gets both margins.
                if (i / 4 + 1 == total) {
                    layoutParams.bottomMargin = topMargin
                }
            } else {
                if (i < 4) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, ids[i - 1])
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, ids[i - 1])
                } else {
                    layoutParams.addRule(RelativeLayout.BELOW, ids[i - 4])
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, ids[i - 1])
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, ids[i - 1])
                }
            }
            viewGroup.addView(root, layoutParams)
            // The one listener is shared by every cell, and it tells the entries apart by view ID.
            root.setOnClickListener(onClickListener)
        }
    }


    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        // Only events sent by VehicleLogic are handled. Each reply handler casts args[0] to a
        // ServerBean, so the sender must put one at that position.
        if (sender is VehicleLogic) {
            when (eventID) {
                VehicleLogic.SWITCH_CAR -> { //切换车辆
                    // A car switch reloads the current car and redraws every section.
                    mCarCord = vehicleLogic.currentCarCord
                    refreshView()
                }
                VehicleLogic.SET_DEFAULT_CAR -> { //设置默认车辆
                    dismissProgressDialog()
                    val serverBean = args[0] as ServerBean<String>
                    if (serverBean.isSuc) {
                        showToast(R.string.change_success)
                        // After a successful change the car is re-read from vehicleLogic and only
                        // the default-car icon is redrawn. On failure the server's message is
                        // shown.
                        mCarCord = vehicleLogic.currentCarCord
                        refreshDefaultCarStatus()
                    } else {
                        showToast(serverBean.showMsg())
                    }
                }
                VehicleLogic.UPDATE_CAR_INFO -> {
                    dismissProgressDialog()
                    val serverBean = args[0] as ServerBean<String>
                    if (serverBean.isSuc) {
                        showToast(R.string.change_success)
                    } else {
                        showToast(serverBean.showMsg())
                    }
                }
                VehicleLogic.GET_INQUIRY_URL -> { //违章查询地址
                    dismissProgressDialog()
                    val serverBean = args[0] as ServerBean<JsonObject>
                    if (serverBean.isSuc) {
                        // Opens the URL from "illegal_inquiry_url" when it is present and not
                        // empty. Otherwise it offers the license-upload dialog. If the reply has
                        // no data at all, a failure toast is shown.
                        serverBean.data?.let {
                            val url = it["illegal_inquiry_url"]?.asString
                            if (!url.isNullOrEmpty() && !StringUtils.isEmpty(url)) {
                                UrlWebViewActivity.start(this, WebViewEntity.create(url))
                            } else {
                                val content = getString(R.string.pre_upload_license_use_inquiry)
                                skipUpLoadLicense(content)
                            }
                        } ?: showToast(R.string.pre_get_inquiry_url_fail)
                    } else {
                        showToast(serverBean.showMsg())
                    }
                }
            }
        }
    }

    /**
     * Shows a two-button tip dialog with cancel and upload buttons. Index 1 is the upload button,
     * and it opens the license upload screen. The dialog is dismissed for either button.
     */
    private fun skipUpLoadLicense(content: String?) {
        (TipDialog1.Builder(this)
            .content(content)
            .buttonText(R.string.pre_cancel, R.string.pre_upload_driving_license)
            .buttonClick { dialog, index, viewId ->
                if (index == 1) {
                    showActivity(UploadDrivingLicenseActivity::class.java)
                }
                dialog.dismiss()
            }
            .build() as TipDialog1)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops VehicleLogic from sending events to this activity after it is destroyed.
        vehicleLogic.removeListener(this)
    }

    companion object {
        /**
         * Menu IDs are also used as view IDs for the grid cells. Settings entries use the 0x100
         * range and extra functions use the 0x200 range, so the two grids never share an ID.
         */
        private const val MENU_OIL_TYPE = 0x100             //燃油类型设置
        private const val MENU_ELECTRONIC_FENCE = 0x100 + 1 //电子围栏
        private const val MENU_MAINTENANCE_CYCLE = 0x100 + 2 //保养周期
        private const val MENU_MESSAGE_SETTING = 0x100 + 3  //短信设置
        private const val MENU_EMERGENCY_CONTACT = 0x100 + 5 //紧急联系人
        private const val MENU_UPLOAD_LICENSE = 0x100 + 6   //上传行驶证
        private const val MENU_MAINTENANCE_PLANT = 0x100 + 7 //我的维修厂

        private const val MENU_DIAG_REPORT = 0x200          //诊断报告
        private const val MENU_MAINTENANCE_RECORD = 0x200 + 1   //保养维修记录
        private const val MENU_YEARLY_INSPECTION = 0x200 + 2    //年检记录
        private const val MENU_SHARE_CAR = 0x200 + 3        //礼行分享车
        private const val MENU_VEHICLE_VALUATION = 0x200 + 4    //车辆估值
        private const val MENU_QR_CODE = 0x200 + 5          //二维码


        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VehicleInfo1Activity::class.java))
        }

        @JvmStatic
        fun start(context: Context, vehicle: Vehicle?) {
            val intent = Intent(context, VehicleInfo1Activity::class.java)
            intent.putExtra("car_cord", vehicle as Serializable?)
            context.startActivity(intent)
        }
    }
}
