/*
 * Collects the vehicle and serial-number details for a device binding step, fills them from server
 * lookups, and sends the bind request. onAttach registers the fragment with the VehicleLogic
 * singleton for six event ids. onCreateView wires the VIN search box and the plate picker. Each
 * time the fragment becomes visible, refreshUI takes over the host's next button, builds the
 * detail rows through initView, and runs a one-time serial-number lookup. All server answers
 * arrive in onMessageReceive, which writes rows through setBaseViewText, and bindParams carries
 * the built request from the confirm dialog to bindDevice, possibly across a logger bind round
 * trip.
 */
package com.velneria.activity.device.bind.recorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.BrandInfo
import com.renvenix.golo3.business.interfaces.car.archives.model.CarEngine
import com.renvenix.golo3.business.interfaces.car.archives.model.CarModel
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.FragmentSubmitVehicleInfoXxBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.dialog.DiagUtils
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.velneria.activity.car.CarBrandActivity
import com.velneria.activity.device.DisplacementInputActivity
import com.velneria.activity.device.InputActivity
import com.velneria.activity.device.bind.BindDeviceManager
import com.velneria.activity.device.bind.obd.BindDeviceActivity
import com.velneria.activity.main.ServiceUrlHelper
import com.velneria.input.DisplaceMentCheck
import com.velneria.input.InputBuilder
import com.velneria.input.InputKey
import com.velneria.input.VinCheck
import com.velneria.utils.DiaglogUtil
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils
import com.velneria.view.SelectCar2Diag
import java.util.ArrayList

/**
 * Must be attached to a BindDeviceActivity: onAttach casts the context directly, so any other host
 * throws ClassCastException.
 */
class SubmitVehicleAndLoggerInfoFragmentXX : BaseFragment() {
    /**
     * Rows created by initView; setBaseViewText and getBaseViewText find rows here by id, so both
     * rely on initView having run first.
     */
    private lateinit var baseViewList: MutableList<BaseView>
    /**
     * Belongs to the host activity's layout, not this fragment's; refreshUI swaps its text and
     * click listener as the fragment is shown and hidden.
     */
    private lateinit var nextBtn: TextView
    private lateinit var vehicleLogic: VehicleLogic
    private lateinit var bindDeviceActivity: BindDeviceActivity
    /**
     * Filled from a parsed brand lookup or from the model picker in getCarModel, and sent as
     * auto_code by bind.
     */
    private var autoCode: String = ""
    /**
     * Set alongside autoCode, from a brand lookup or from the picked model, and sent as
     * car_series_id by bind.
     */
    private var mCarSeriesId: String = ""
    /**
     * Stays null until initView copies BindDeviceManager.serialNo. The empty check in initView
     * then also keeps the rows from being added twice, but only when the copied value is
     * non-empty.
     */
    private var serialNo: String? = null
    /**
     * Index into carSeries.subList that getCarModel preselects. It is reset to 0 on every new
     * brand result, so it cannot point past the end of a shorter list.
     */
    private var selectedIndex = 0
    /**
     * Engine picked in handlerSelectCarEngine; null means nothing picked yet, which bind rejects
     * for carType 1.
     */
    var carEngine: CarEngine? = null
    /**
     * Second-level pick under carEngine. It is cleared when the chosen engine has no subtypes, and
     * bind sends its code or "0" when it is null.
     */
    var carEngineSubType: CarEngine.EngineSubType? = null
    /**
     * Row ids. shl and or are infix calls of equal precedence evaluated left to right, so this is
     * (1 shl 12) or 1 = 4096 or 1 = 4097, and ID2 to ID7 are 4098 to 4103. Per initView the rows
     * are VIN, vehicle type, brand, model, year, displacement and engine type.
     */
    val ID1: Int = 1 shl 12 or 1
    private val ID2: Int = 1 shl 12 or 2
    private val ID3: Int = 1 shl 12 or 3
    private val ID4: Int = 1 shl 12 or 4
    private val ID5: Int = 1 shl 12 or 5
    private val ID6: Int = 1 shl 12 or 6
    val ID7: Int = 1 shl 12 or 7
    /**
     * Result of the brand screen; its subList is the list the model picker offers.
     */
    private var carSeries: CarSeries? = null
    /**
     * Request codes that onActivityResult dispatches on: the brand screen, VIN input and
     * displacement input.
     */
    private val REQUEST_BRAND: Int = 1000
    private val REQUEST_VIN: Int = 1003
    private val REQUEST_DISPLACEMENT: Int = 1004
    /**
     * Last BrandInfo parsed from a serial or VIN lookup, replaced with null when a lookup yields
     * none. The model row checks it to decide whether a brand is known.
     */
    private var carBrand: BrandInfo? = null

    private var mServiceUrlHelper: ServiceUrlHelper? = null
    /**
     * Params built by bind or bindx and read later by bindDevice, which may run only after the
     * logger bind answer arrives.
     */
    private lateinit var bindParams: Map<String, String?>
    /**
     * Taken from the serial-number lookup. When false, tapping the VIN row does nothing and the
     * row shows no arrow.
     */
    private var isVinEditable = true

    /**
     * Becomes true once the user runs a manual VIN search; when the serial lookup returns no
     * brand, it decides whether the info layout is shown.
     */
    var handSearch: Boolean = false
    /**
     * Car to bind, sent by bindx. It starts as the current car in onCreateView and is replaced by
     * the plate picker.
     */
    var mCarId = ""

    /**
     * Registers for events before any request can be sent; the listener is removed again in
     * onDestroy. The lists and helper are created here because both onCreateView and the event
     * callbacks use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindDeviceActivity = context as BindDeviceActivity
        vehicleLogic = VehicleLogic.getInstance()
        vehicleLogic.addListener1(this, VehicleLogic.BIND_DEVICE, VehicleLogic.GET_MODEL, VehicleLogic.QUERY_ENGINE, VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_VIN, VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_SN, VehicleLogic.BIND_LOGGER)
        baseViewList = ArrayList()
        mServiceUrlHelper = ServiceUrlHelper(context)
        // VINs seen in serial lookups, most recent first, without duplicates; showVinList renders
        // them.
        vinsList = mutableListOf()
        bindParams = mutableMapOf()
    }

    lateinit var binding: FragmentSubmitVehicleInfoXxBinding
    lateinit var vinsList: MutableList<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Looked up in the activity's view tree; the !! throws if the host layout has no next_text
        // view.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)!!
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_submit_vehicle_info_xx,
            null, false
        )
        // Starts with the search image visible and the info layout hidden until a VIN is searched
        // or found.
        vinViewShow(false)

        // Search box rules: upper-case input, at most 17 characters, only InputKey.validChars.
        val builder = InputBuilder().hint(getString(R.string.pre_input_vin_search_vehicle_info))
            .isUpCase(true)
            .length(17)
            .inputChars(InputKey.validChars)
        builder.handlerEdit(binding.vinExit)

        // Debounced at 1500 ms. The search runs only when VinCheck accepts the format; an invalid
        // VIN produces no message. It fills the VIN row, marks the search as manual and shows the
        // info layout.
        binding.searchImg.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            val vinText = binding.vinExit.text.toString().uppercase()
            if (VinCheck().isFormatCorrect(vinText)) {
                setBaseViewText(ID1, vinText)
                handSearch = true
                // getBrandByVin reads the edit box again and upper-cases it; its answer comes back
                // as GET_VEHICLE_PARSER_INFO_BY_VIN.
                getBrandByVin()
                vinViewShow(true)
                binding.errorVinText.visibility = View.GONE
            }
        }
        // Opens only when at least one VIN is recorded. The arrow is turned to 0 while the list is
        // open, and the popup's dismiss listener turns it back to 180.
        binding.downImg.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            if (vinsList.isNotEmpty()) {
                showVinList()
                binding.downImg.rotation = 0F
            }
        }

        // Starts from VehicleLogic's current car; the !! on its id throws if that car has no id.
        val carPlate = vehicleLogic.currentCarCord.mine_car_plate_num
        Logger.d("xx:carPlate:$carPlate")
        val carId = vehicleLogic.currentCarCord.mine_car_id
        mCarId = carId!!
        binding.tvPlate.text = carPlate
        binding.llPlate.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) return@setOnClickListener
            // The picked car replaces both the shown plate and mCarId, so bindx sends whichever
            // car was chosen last.
            SelectCar2Diag(requireContext()) { car ->
                binding.tvPlate.text = car.mine_car_plate_num
                mCarId = car.mine_car_id!!
            }.show()
        }
        return binding.root
    }

    /**
     * 显示vin码列表
     */
    fun showVinList() {
        // Hides the keyboard first so the list isn't covered. The popup matches the search
        // layout's width, uses -2 (wrap content) for height, and is focusable.
        DiagUtils.hideKeyboard(binding.vinExit, requireContext())
        val width = binding.searchLayout.width
        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.VERTICAL
        val textSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_16)
        val textColor = WindowUtils.getColor(R.color.color_333333)
        val popupWindow = PopupWindow(container, width, -2, true)
        popupWindow.setOutsideTouchable(true)
        popupWindow.setTouchable(true)
        // The interceptor returns false, so touches are not consumed before the popup handles
        // them; touches outside dismiss it.
        popupWindow.setTouchInterceptor { _, _ -> false }
        // A transparent background, so only the container's own rectangle drawing is seen.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.setOnDismissListener {
            binding.downImg.rotation = 180F
        }

        val paddingHeight = WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt()
        val paddingLeft = WindowUtils.getDip(R.dimen.dp_16).toInt()
        DrawableUtils.setRectangleGradient(
            container, 0F, WindowUtils.getColor(R.color.color_white),
            WindowUtils.getColor(R.color.color_b3b3b3), 2
        )
        // One row per recorded VIN in list order, newest first. Tapping a row only writes the VIN
        // into the search box; the user still has to tap search to look it up.
        vinsList.forEach {
            val view = TextView(requireContext())
            view.setTextColor(textColor)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            view.setPadding(paddingLeft, paddingHeight, 0, paddingHeight)
            view.text = it
            view.tag = it
            view.setOnClickListener {
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener
                popupWindow.dismiss()
                binding.vinExit.setText(view.tag.toString())
            }
            container.addView(view, LinearLayout.LayoutParams(-1, -2))
        }
        // Shown under the search layout with a 20 px vertical gap.
        popupWindow.showAsDropDown(binding.searchLayout, 0, 20)
    }

    /**
     * Builds the detail rows. The serialNo check makes this run once after the serial is copied,
     * even though refreshUI calls it each time the fragment becomes visible.
     */
    private fun initView() {
        binding.logo.setImageResource(R.drawable.icon_device_trip_record)
        if (StringUtils.isEmpty(serialNo)) {
        serialNo = BindDeviceManager.serialNo
            // Shows the serial number, with the number itself coloured through a span.
            binding.serialText.text = SpannableText("序列号:\n$serialNo").getColorSpannable(
                WindowUtils.getColor(R.color.color_333333),
                serialNo!!
            ).builder()

            // The VIN row is always present. The vehicle-type row is added only for OBD binding,
            // is display-only, and shows passenger for carType 0 and commercial for any other
            // value.
            baseViewList.add(BaseView(context).id(ID1).left("VIN码"))

            if (BindDeviceManager.bindType == BindDeviceManager.OBD_TYPE) {
                baseViewList.add(
                    BaseView(context).id(ID2).left("车辆类型").middle(
                        if (BindDeviceManager.carType == 0) "乘用车" else "商用车",
                        BaseView.MyGravity.RIGHT
                    )
                )
            }

            // carType 0 adds the brand, model, year and displacement rows; carType 1 adds only the
            // engine-type row; any other value adds none of them.
            if (BindDeviceManager.carType == 0) {
                baseViewList.add(
                    BaseView(context).id(ID3).left(R.string.car_vehicle_brand)
                        .right(R.drawable.icon_enter)
                )
                baseViewList.add(
                    BaseView(context).id(ID4).left(R.string.car_model)
                        .right(R.drawable.icon_enter)
                )
                baseViewList.add(
                    BaseView(context).id(ID5).left("年        款")
                        .right(R.drawable.icon_enter)
                )
                baseViewList.add(
                    BaseView(context).id(ID6).left("排        量")
                        .right(R.drawable.icon_enter)
                )
            } else if (BindDeviceManager.carType == 1) {
                baseViewList.add(
                    BaseView(context).id(ID7).left("发动机类型")
                        .right(R.drawable.icon_enter)
                )
            }

            val context = requireContext()
            // One click handler serves every row and dispatches on its id; the vehicle-type row
            // (ID2) has no branch, so clicking it does nothing.
            BaseViewUtils.addItems(
                context, baseViewList, binding.vehicleInfoLayout
            ) { view: BaseView ->
                val id = view.id
                if (id == ID1) {
                    // Opens the shared input screen prefilled with the current VIN and checked by
                    // VinCheck; the result returns under REQUEST_VIN.
                    if (isVinEditable) {
                        val builder = InputBuilder().text((view.middleView as TextView).text.toString())
                            .hint(getString(R.string.pre_input_vin))
                            .isUpCase(true)
                            .length(17)
                            .inputChars(InputKey.validChars)
                            .checkCallBack(VinCheck())
                        InputActivity.start(
                            this@SubmitVehicleAndLoggerInfoFragmentXX,
                            getString(R.string.car_vin), builder, false, REQUEST_VIN
                        )
                    }
                } else if (id == ID3) {
                    startActivityForResult(
                        Intent(context, CarBrandActivity::class.java),
                        REQUEST_BRAND
                    )
                } else if (id == ID4) {
                    // A model can be picked only when a series came from the brand screen or a
                    // lookup gave a brand with a series id. If only the lookup brand is known, the
                    // brand screen opens, and its result then opens the model picker through
                    // onActivityResult.
                    if (carSeries == null && (carBrand == null || carBrand!!.isSeriesIdNull)) {
                        showToast("请先选择车辆品牌")
                        return@addItems
                    }
                    if (carSeries == null) {
                        startActivityForResult(Intent(context, CarBrandActivity::class.java), REQUEST_BRAND)
                    } else {
                        getCarModel()
                    }
                } else if (id == ID5) {
                    showSelectYearDialog()
                } else if (id == ID6) {
                    // Displacement input allows decimal numbers of up to 10 characters, checked by
                    // DisplaceMentCheck, in DisplacementInputActivity; the result returns under
                    // REQUEST_DISPLACEMENT.
                    val builder = InputBuilder().text((view.middleView as TextView).text.toString())
                        .hint("请输入排量")
                        .length(10)
                        .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .checkCallBack(DisplaceMentCheck())
                    InputActivity.start(
                        this@SubmitVehicleAndLoggerInfoFragmentXX,
                        "排量", builder, false, REQUEST_DISPLACEMENT,
                        DisplacementInputActivity::class.java
                    )
                } else if (id == ID7) {
                    handlerSelectCarEngine()
                }
            }
        }
    }

    /**
     * Every row update goes through here, so each change re-runs checkBindBtn against the current
     * row values.
     */
    fun setBaseViewText(id: Int, text: String?) {
        BaseViewUtils.getBaseView(baseViewList, id)
            .middle(text, BaseView.MyGravity.RIGHT)
        checkBindBtn()
    }

    /**
     * Returns null when the row has no middle view yet, which the StringUtils.isEmpty checks treat
     * as empty.
     */
    private fun getBaseViewText(id: Int): String? {
        val textView = BaseViewUtils.getBaseView(baseViewList, id).middleView as TextView?
        return textView?.text?.toString()
    }

    private fun showSelectYearDialog() {
        // Offers the current year (formatted "yyyy") down to 2008 inclusive, newest first, with
        // the row's current value preselected.
        val currentYear = DateUtil.getString4Date("yyyy").toInt()
        val years: MutableList<String> = ArrayList()
        for (i in currentYear downTo 2008) {
            years.add(i.toString())
        }
        DiaglogUtil.showListSelectDialog(
            requireContext(), years, getBaseViewText(ID5),
            object : DiaglogUtil.SingleSelectCallBack<String?> {
                override fun callBack(bean: String?) {
                    setBaseViewText(ID5, bean)
                }
            }
        )
    }

    /**
     * Works in two passes. With no cached engines it shows a cancellable progress dialog and
     * requests them, and the QUERY_ENGINE handler calls this method again once the cache is
     * filled. With a cache it shows the picker.
     */
    private fun handlerSelectCarEngine() {
        val list = vehicleLogic.carEngines
        if(list.isNullOrEmpty()){
            showProgressDialog(com.chad.library.R.string.loading) {
                vehicleLogic.cancelRequest()
            }
            vehicleLogic.getCarEngine(null)
        } else {
            DiaglogUtil.showListSelectDialog(
                context, list, carEngine,
                object : DiaglogUtil.SingleSelectCallBack<CarEngine?> {
                    override fun callBack(bean: CarEngine?) {
                        carEngine = bean
                        setBaseViewText(ID7, bean?.engine_name)
                        // With no subtypes the row shows just the engine name and the subtype is
                        // cleared. Otherwise a second picker opens and the row becomes
                        // "name(subtype)": engine "A" with subtype "B" shows "A(B)".
                        if (bean!!.subTypesIsEmpty()) {
                            carEngineSubType = null
                        } else {
                            //此处做二次选择
                            DiaglogUtil.showListSelectDialog(context,
                                bean.engine_subtypes, carEngineSubType,
                                object :
                                    DiaglogUtil.SingleSelectCallBack<CarEngine.EngineSubType?> {
                                    override fun callBack(bean: CarEngine.EngineSubType?) {
                                        carEngineSubType = bean
                                        setBaseViewText(
                                            ID7,
                                            "${carEngine?.engine_name}(${bean?.name})"
                                        )
                                    }
                                })
                        }
                    }
                })
        }
    }

    /**
     * Only RESULT_OK with data is handled, so a cancelled screen leaves every row as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_BRAND) {
                // A new brand restarts the model index at 0, and getCarModel writes the brand row
                // and opens the model picker straight away.
                selectedIndex = 0
                carSeries = data.getSerializableExtra("data") as CarSeries
                getBaseViewText(ID3)
                getCarModel()
            } else if (requestCode == REQUEST_VIN) {
                val vin = data.getStringExtra("data")
                setBaseViewText(ID1, vin)
            } else if (requestCode == REQUEST_DISPLACEMENT) {
                // The returned displacement text goes into the displacement row.
                val carId = data.getStringExtra("data")
                setBaseViewText(ID6, carId)
            }
        }
    }

    /**
     * While visible, the shared next button reads as the bind action and runs bindx. When hidden,
     * its listener is removed so the button no longer triggers this fragment.
     */
    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            nextBtn.text = "开始绑定"
            nextBtn.setOnClickListener {
                if (Utils.isTooWorryClick(1500)) return@setOnClickListener
                bindx()
            }
            initView()
            // Runs once per fragment instance, after initView, because getBrandBySN needs the
            // serialNo that initView copies and its answer writes to the rows initView creates.
            if(isLoadInfo){
                Logger.d("xx:isLoadInfo")
                isLoadInfo = false
                getBrandBySN()
            }
        } else {
            nextBtn.setOnClickListener(null)
        }
    }

    /**
     * Validates VIN, then brand, model, year and displacement for carType 0 or the engine type
     * for carType 1, in that order. It stops at the first empty one with a toast.
     */
    fun bind(){
        // Filled only after every required row passes, then kept in bindParams for use after the
        // confirm dialog.
        val params: MutableMap<String, String?> = mutableMapOf()
        //车辆信息
        //VIN
        val vinText = getBaseViewText(ID1)
        if (StringUtils.isEmpty(vinText)) {
            showToast(R.string.pre_input_vin)
            return
        }
        // The rows checked and sent follow checkBindBtn: brand, model, year and displacement for
        // carType 0, the engine type for carType 1.
        if (BindDeviceManager.carType == 0) {
            //车辆品牌
            val carBrandText = getBaseViewText(ID3)
            if (StringUtils.isEmpty(carBrandText)) {
                showToast(R.string.car_pl_brand)
                return
            }
            //车辆型号
            val carTypeText = getBaseViewText(ID4)
            if (StringUtils.isEmpty(carTypeText)) {
                showToast(R.string.car_pl_model)
                return
            }

            val yearText = getBaseViewText(ID5)
            if (StringUtils.isEmpty(yearText)) {
                showToast("请选择年款")
                return
            }

            val displacementText = getBaseViewText(ID6)
            if (StringUtils.isEmpty(displacementText)) {
                showToast("请输入排量")
                return
            }

            params["car_series_id"] = mCarSeriesId
            params["auto_code"] = autoCode
            params["car_series_name"] = carBrandText
            params["car_type_id"] = carTypeText
            params["year"] = yearText
            params["displacement"] = displacementText
        } else if (BindDeviceManager.carType == 1) {
            if (carEngine == null) {
                showToast("请选择发动机类型")
                return
            }
            // Commercial vehicles send the engine type and the subtype code, or "0" when no
            // subtype was picked.
            params["commercial_engine_type"] = carEngine?.engine_type
            params["vehicle_type"] = carEngineSubType?.code ?: "0"
        }
        // Plate, mileage and chip id come from BindDeviceManager; the serial number is sent as
        // both serial_no and name.
        params["mine_car_plate_num"] = BindDeviceManager.carPlateNumber
        params["current_mileage"] = BindDeviceManager.carCurrentMileage
        params["serial_no"] = serialNo
        params["car_brand_vin"] = vinText
        params["name"] = serialNo
        params["chip_id"] = BindDeviceManager.chipID

        Logger.d("my params:$params")

        bindParams = params

        TipDialog1.Builder(requireContext())
            .content(R.string.pre_bind_device_submit_tip)
            .buttonText(R.string.Cancel, R.string.Ok)
            .buttonClick { dialog, which, _ ->
                dialog.dismiss()
                // which == 1 is taken as confirm; any other value only closes the dialog.
                if (which == 1) {
                    if ((BindDeviceManager.bindType == BindDeviceManager.KEY_TYPE)
                        || (BindDeviceManager.bindType == BindDeviceManager.OBD_TYPE)
                    ) {
                        // Key and OBD binding send the device bind at once; every other bind type
                        // first binds the logger, whose success triggers the device bind.
                        showProgressDialog(com.chad.library.R.string.loading) {
                        }
                        bindDevice()
                    } else {
                        bindLogger()
                    }
                }
            }.build().show()
    }

    /**
     * Sends only the serial number (as both name and serial_no), the chosen car id and the chip
     * id, without checking the vehicle rows, through the same confirm and bind-type branch as
     * bind.
     */
    fun bindx(){
        val params:MutableMap<String, String?> = mutableMapOf()
        params["name"] = serialNo
        params["serial_no"] = serialNo
        params["mine_car_id"] = mCarId
        params["chip_id"] = BindDeviceManager.chipID

        Logger.d("my params:$params")
        bindParams = params
        TipDialog1.Builder(requireContext())
            .content(R.string.pre_bind_device_submit_tip)
            .buttonText(R.string.Cancel, R.string.Ok)
            .buttonClick { dialog, which, _ ->
                dialog.dismiss()
                if (which == 1) {
                    if ((BindDeviceManager.bindType == BindDeviceManager.KEY_TYPE)
                        || (BindDeviceManager.bindType == BindDeviceManager.OBD_TYPE)
                    ) {
                        showProgressDialog(com.chad.library.R.string.loading) {
                        }
                        bindDevice()
                    } else {
                        bindLogger()
                    }
                }
            }.build().show()
    }

    /**
     * Sends whatever bindParams was last stored; the answer arrives as BIND_DEVICE.
     */
    private fun bindDevice() {
        vehicleLogic.bindDevice(bindParams)
    }

    /**
     * Logger params come from BindDeviceManager, not from bindParams. On a BIND_LOGGER success,
     * bindDevice runs under this same progress dialog, which BIND_DEVICE then dismisses; on
     * failure the dialog is dismissed with a toast.
     */
    private fun bindLogger() {
        showProgressDialog(com.chad.library.R.string.loading) {
            vehicleLogic.cancelRequest()
        }
        val params: MutableMap<String, String?> = mutableMapOf()
        params["serial_no"] = BindDeviceManager.scanDeviceSerialNo
        params["imei"] = BindDeviceManager.loggerIMEI
        params["sn"] = BindDeviceManager.loggerNo
        vehicleLogic.bindLogger(params)
    }

    /**
     * True until the first visible refreshUI, which clears it and runs the serial-number lookup.
     */
    private var isLoadInfo = true

    /**
     * The !! requires initView to have set serialNo; refreshUI calls initView before this. The
     * answer arrives as GET_VEHICLE_PARSER_INFO_BY_SN.
     */
    private fun getBrandBySN() {
        val params: MutableMap<String, String> = ArrayMap()
        params["serial_no"] = serialNo!!
        vehicleLogic.getBrandBySN(params)
    }

    /**
     * Looks up the search box's text, upper-cased, behind a progress dialog whose cancel aborts
     * the request.
     */
    fun getBrandByVin() {
        showProgressDialog("正在读取车辆VIN码...") {
            vehicleLogic.cancelRequest()
        }
        val params:MutableMap<String, String> = ArrayMap()
        val vinText = binding.vinExit.text.toString().uppercase()
        params["vin"] = vinText
        vehicleLogic.getBrandByVin2(params)
    }

    /**
     * Same VIN lookup and progress dialog as the public version, but takes the VIN as an argument
     * instead of reading the search box.
     */
    private fun getBrandByVin(vin: String) {
        showProgressDialog("正在读取车辆VIN码...") {
            vehicleLogic.cancelRequest()
        }
        val params:MutableMap<String, String> = ArrayMap()
        params["vin"] = vin
        vehicleLogic.getBrandByVin2(params)
    }

    /**
     * Writes the brand row, then opens the model picker over carSeries.subList with selectedIndex
     * preselected. carSeries must be non-null and the index within the list, otherwise the !! or
     * the index throws. A pick fills the model row and stores its autoCode, index and series id.
     */
    private fun getCarModel() {
        setBaseViewText(ID3, carSeries?.carSeriesName)
        DiaglogUtil.showListSelectDialogPlus(context,
            carSeries!!.subList, carSeries!!.subList[selectedIndex],
            object : DiaglogUtil.SingleSelectCallBackWithIndex<CarSeries?> {
                override fun callBack(bean: CarSeries?, index: Int) {
                    setBaseViewText(ID4, bean?.carSeriesName)
                    autoCode = bean?.autoCode!!
                    selectedIndex = index
                    mCarSeriesId = bean!!.carSeriesId
                }
            })
    }

    /**
     * Only VehicleLogic events are handled, and each branch casts param[0] to the ServerBean type
     * expected for that event.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg param: Any?) {
        super.onMessageReceive(sender, eventID, *param)
        if (sender is VehicleLogic) {
            when (eventID) {
                // Reads the "brand" object from the answer. A parse failure is swallowed and
                // leaves data null, which is then handled exactly like an answer with no brand.
                VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_SN -> {
                    dismissProgressDialog()
                    val responsex = param[0] as ServerBean<JsonObject>
                    if (responsex.isSuc) {
                        var data:BrandInfo? = null
                        if(responsex.data!=null&&responsex.data!!.has("brand")){
                            try{
                                data = JsonTools.parseObject(
                                    responsex.data!!["brand"].asJsonObject.toString(),
                                    BrandInfo::class.java)
                            }catch (e:Exception){
                            }
                            if(data!=null){
                                autoCode = data.autoCode
                                mCarSeriesId = data.carSeriesId
                            }
                        }

                        var vinStr:String ?=null
                        // With a brand, the server decides whether the VIN is editable and the VIN
                        // row is filled. A non-blank VIN starts a second lookup by VIN without a
                        // new progress dialog, and carType 0 rows are prefilled from the serial
                        // answer.
                        if(data != null){
                            //vin赋值
                            vinStr = data.car_brand_vin
                            vinViewShow(!StringUtils.isEmpty(vinStr))
                            isVinEditable = data.isVinEditable
                            binding.errorVinText.visibility = if(isVinEditable) View.VISIBLE else View.GONE
                            setBaseViewText(ID1, vinStr)
                            if(!vinStr.isNullOrBlank()){
                                Logger.d("xxvin:$vinStr")
                                val params:MutableMap<String, String> = ArrayMap()
                                params["vin"] = vinStr.uppercase()
                                vehicleLogic.getBrandByVin2(params)
                            }
                            //车辆信息赋值
                            if (BindDeviceManager.carType == 0) {
                                setBaseViewText(ID3, data.carSeriesName)
                                setBaseViewText(ID4, data.car_type_id)
                                setBaseViewText(ID5, data.year)
                                setBaseViewText(ID6, data.displacement)
                            }
                        } else {
                            // With no brand, the code falls back to the search box text, shows the
                            // info layout only after a manual search, makes the VIN editable, and
                            // clears the four passenger rows.
                            vinStr = binding.vinExit.text.toString().uppercase()
                            vinViewShow(handSearch)
                            isVinEditable = true
                            binding.errorVinText.visibility = View.VISIBLE
                            setBaseViewText(ID1, vinStr)
                            if (BindDeviceManager.carType == 0) {
                                setBaseViewText(ID3, "")
                                setBaseViewText(ID4, "")
                                setBaseViewText(ID5, "")
                                setBaseViewText(ID6, "")
                            }
                        }

                        // Moves the VIN to the front without duplicating it: [B, A] plus A gives
                        // [A, B].
                        if (!StringUtils.isEmpty(vinStr)) {
                            //把vin加入ui vinlist
                            vinsList.remove(vinStr!!)
                            vinsList.add(0, vinStr)
                        }

                        //状态处理
                        if (isVinEditable) {
                            BaseViewUtils.getBaseView(baseViewList, ID1).right(R.drawable.icon_enter)
                        } else {
                            BaseViewUtils.getBaseView(baseViewList, ID1).right()
                        }
                        // 存储
                        carBrand = data
                    } else {
                        showToast(responsex.showMsg())
                    }
                }
                // Handled like the serial answer, except that the model row is filled from
                // subCarSeriesName and neither the VIN row nor vinsList is touched. If no brand is
                // parsed, the rows keep their earlier values while carBrand still becomes null.
                VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_VIN -> {
                    dismissProgressDialog()
                    val responsex = param[0] as ServerBean<JsonObject>
                    if (responsex.isSuc) {
                        var data:BrandInfo? = null
                        if(responsex.data!=null&&responsex.data!!.has("brand")){
                            try{
                                data = JsonTools.parseObject(
                                    responsex.data!!["brand"].asJsonObject.toString(),
                                    BrandInfo::class.java)
                            }catch (e:Exception){
                            }
                            if(data!=null){
                                autoCode = data.autoCode
                                mCarSeriesId = data.carSeriesId
                                Logger.d("xx:autoCode:$autoCode")
                                setBaseViewText(ID3, data.carSeriesName)
                                setBaseViewText(ID4, data.subCarSeriesName)
                                setBaseViewText(ID5, data.year)
                                setBaseViewText(ID6, data.displacement)
                            }
                        }
                        if (isVinEditable) {
                            BaseViewUtils.getBaseView(baseViewList, ID1).right(R.drawable.icon_enter)
                        } else {
                            BaseViewUtils.getBaseView(baseViewList, ID1).right()
                        }
                        // 存储
                        carBrand = data
                    } else {
                        showToast(responsex.showMsg())
                    }
                }
                // Opens a picker with the first model preselected; an empty model list fills the
                // model row with the series name instead.
                VehicleLogic.GET_MODEL -> {
                    dismissProgressDialog()
                    val responsex = param[0] as ServerBean<List<CarModel>>
                    if (responsex.isSuc) {
                        if (responsex.data != null && responsex.data!!.isNotEmpty()) {
                            DiaglogUtil.showListSelectDialog(
                                context, responsex.data, responsex.data!![0],
                                object : DiaglogUtil.SingleSelectCallBack<CarModel?> {
                                    override fun callBack(bean: CarModel?) {
                                        setBaseViewText(ID4, bean?.carType)
                                    }
                                })
                        } else {
                            setBaseViewText(ID4, carSeries?.carSeriesName)
                        }
                    } else {
                        showToast(responsex.showMsg())
                    }
                }
                // Result handling, success or failure, is left entirely to
                // BindDeviceManager.bindResponseHandler.
                VehicleLogic.BIND_DEVICE -> {
                    dismissProgressDialog()
                    val responsex = param[0] as ServerBean<JsonObject>
                    BindDeviceManager.bindResponseHandler(requireContext(), responsex)
                }
                // The progress dialog stays up on success because bindDevice continues the same
                // operation.
                VehicleLogic.BIND_LOGGER -> {
                    val responsex = param[0] as ServerBean<JsonObject>
                    if (responsex.isSuc) {
                        bindDevice()
                    } else {
                        dismissProgressDialog()
                        showToast(responsex.msg)
                    }
                }
                // A success with a filled cache calls handlerSelectCarEngine again, which now
                // shows the picker. An empty cache or a failure shows a toast, using the server's
                // message when it has one.
                VehicleLogic.QUERY_ENGINE -> {
                    dismissProgressDialog()
                    val model:ServerBean<List<CarEngine>> = param[0] as ServerBean<List<CarEngine>>
                    if (model.isSuc){
                        if (vehicleLogic.carEngines.isNullOrEmpty()) showToast("发动机类型加载失败，请重试") else handlerSelectCarEngine()
                    } else {
                        showToast(if (StringUtils.isEmpty(model.showMsg())) "发动机类型加载失败，请重试" else model.showMsg()!!)
                    }
                }
            }
        }
    }

    /**控制搜索图标和vin编辑框显示状态*/
    fun vinViewShow(isShowVinEdit: Boolean) {
        binding.vinImage.visibility = if(isShowVinEdit) View.GONE else View.VISIBLE
        binding.infoLayout.visibility = if(isShowVinEdit) View.VISIBLE else View.GONE
    }

    /**
     * Removes the listener registered in onAttach so VehicleLogic stops delivering events to this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        vehicleLogic.removeListener(this)
    }

    private fun checkNextBtnState(isEnable: Boolean) {
        Logger.d("xxcheckNextBtnState:$isEnable")
        nextBtn.setEnabled(true)
        nextBtn.alpha = 1f
    }

    /**
     * Walks the required rows for the current carType, in the same order bind checks them, and
     * passes false for the first empty one or true when all are filled.
     */
    private fun checkBindBtn() {
        getBaseViewText(ID1)
        when (BindDeviceManager.carType) {
            0 -> {
                //车辆品牌
                if (StringUtils.isEmpty(getBaseViewText(ID3))) {
                    checkNextBtnState(false)
                    return
                }
                //车辆型号
                if (StringUtils.isEmpty(getBaseViewText(ID4))) {
                    checkNextBtnState(false)
                    return
                }
                if (StringUtils.isEmpty(getBaseViewText(ID5))) {
                    checkNextBtnState(false)
                    return
                }
                if (StringUtils.isEmpty(getBaseViewText(ID6))) {
                    checkNextBtnState(false)
                    return
                }
            }
            1 -> {
                if (StringUtils.isEmpty(getBaseViewText(ID7))) {
                    checkNextBtnState(false)
                    return
                }
            }
        }
        checkNextBtnState(true)
    }
}
