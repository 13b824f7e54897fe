/*
 * Collects and submits the vehicle details needed to bind a device, running as a page of its host
 * BindDeviceActivity. Requests go out through the shared VehicleLogic singleton, and their replies
 * come back asynchronously through onMessageReceive, keyed by event number. Each input lives in a
 * BaseView row identified by an ID constant, and the rows' displayed text is the single source
 * that bind() and checkBindBtn() read. refreshUI(true) must run before any lookup, because it
 * builds the rows and sets serialNo, which the first serial-number lookup depends on. Passenger
 * cars (car type 0) need brand, model, year and displacement, while commercial vehicles (car type
 * 1) need an engine type.
 */
package com.velneria.activity.device.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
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
import com.renvenix.golo3.databinding.FragmentSubmitVehicleInfoBinding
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
import com.velneria.activity.device.bind.obd.BindDeviceActivity
import com.velneria.activity.main.ServiceUrlHelper
import com.velneria.input.DisplaceMentCheck
import com.velneria.input.InputBuilder
import com.velneria.input.InputKey
import com.velneria.input.VinCheck
import com.velneria.utils.DiaglogUtil
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

import java.util.Locale

/**
 * SubmitVehicleInfoFragment
 * 提交车辆信息
 */
class SubmitVehicleInfoFragment : BaseFragment() {

    /**
     * Row identifiers for the BaseView items, consecutive from 0x1001 to 0x1007, used both when
     * creating rows and when looking them up by id in baseViewList.
     */
    private val ID1 = 0x1001
    private val ID2 = ID1 + 1
    private val ID3 = ID2 + 1
    private val ID4 = ID3 + 1
    private val ID5 = ID4 + 1
    private val ID6 = ID5 + 1
    val ID7 = ID6 + 1


    /**
     * Request codes for onActivityResult: 1000 for brand, 1003 for VIN and 1004 for displacement;
     * only their distinctness matters.
     */
    private val REQUEST_BRAND = 1000
    private val REQUEST_VIN = REQUEST_BRAND + 3
    private val REQUEST_DISPLACEMENT = REQUEST_VIN + 1


    private lateinit var mServiceUrlHelper: ServiceUrlHelper
    private lateinit var vehicleLogic: VehicleLogic
    private lateinit var bindDeviceActivity: BindDeviceActivity

    /**
     * Rows added by initView, searched by id through BaseViewUtils.getBaseView; it only contains
     * rows for the current car type, so lookups must stay within the IDs that type creates.
     */
    private lateinit var baseViewList: MutableList<BaseView>

    lateinit var binding: FragmentSubmitVehicleInfoBinding

    /**
     * VINs seen in lookup replies, most recent first with no duplicates, shown by showVinList as a
     * drop-down.
     */
    lateinit var vinsList: MutableList<String>

    private var serialNo: String? = null
    /**
     * Set from each lookup reply; when false the VIN row neither opens the input screen nor shows
     * the enter icon.
     */
    private var isVinEditable = true

    /**
     * carSeries, when present, takes precedence over carBrand in bind() and getCarModel();
     * carBrand is replaced by every VIN or serial-number reply, even with null.
     */
    private var carBrand: BrandInfo? = null
    private var carSeries: CarSeries? = null
    /**
     * Chosen commercial engine type and optional subtype; bind() sends engine_type and the subtype
     * code, or "0" when no subtype is chosen.
     */
    var carEngine: CarEngine? = null
    var carEngineSubType: CarEngine.EngineSubType? = null
    /**
     * Set once the user runs a manual VIN search; when a lookup returns no brand it decides
     * whether the info layout is shown.
     */
    var handSearch = false

    /**
     * Ensures the automatic lookup by serial number runs only on the first time the page becomes
     * visible.
     */
    private var isLoadInfo = true

    private lateinit var nextBtn: TextView


    /**
     * Fixes the host activity, the logic singleton and the empty collections before any view
     * exists; the listener registered here is removed in onDestroy.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this fragment in any activity other than BindDeviceActivity makes this cast
        // throw ClassCastException.
        this.bindDeviceActivity = context as BindDeviceActivity
        this.vehicleLogic = VehicleLogic.getInstance()
        // 66: bind result, 16: car models, 68: engine types, 86/85: vehicle info by VIN or serial number
        vehicleLogic.addListener1(this, 66, 16, 68, 86, 85)

        this.baseViewList = ArrayList()
        mServiceUrlHelper = ServiceUrlHelper(context)
        vinsList = ArrayList()
    }

    /**
     * Inflates the layout and wires the VIN search box; the rows themselves are built later by
     * initView from refreshUI.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The Next button belongs to the activity, not this layout, so refreshUI rebinds its click
        // listener each time this page becomes visible.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_submit_vehicle_info, null, false)

        // Starts with the VIN image shown and the info layout hidden until a lookup reply decides
        // otherwise.
        vinViewShow(false)

        // The search box accepts up to 17 characters from InputKey.validChars and upper-cases
        // them.
        InputBuilder().hint(getString(R.string.pre_input_vin_search_vehicle_info)).isUpCase(true)
                .length(17).inputChars(InputKey.validChars).handlerEdit(binding.vinExit)
        // A search starts only when VinCheck accepts the format; handSearch is set so an empty
        // reply still reveals the info layout.
        binding.searchImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500L)) {
                    return
                }
                val vin = binding.vinExit.text.toString().toUpperCase(Locale.ROOT)
                val check = VinCheck()
                if (check.isFormatCorrect(vin)) {
                    handSearch = true
                    getBrandByVin()
                }
            }
        })

        // Opens the stored VIN list only when at least one VIN has been received; the arrow turns
        // to 0° while open and returns to 180° when dismissed.
        binding.downImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (Utils.isTooWorryClick(1500L)) {
                    return
                }
                if (vinsList.isNotEmpty()) {
                    showVinList()
                    binding.downImg.rotation = 0f
                }
            }
        })
        return binding.root
    }

    /**
     * Builds a focusable popup as wide as the search layout, containing one text row per stored
     * VIN; choosing a row closes the popup and copies that VIN into the search box without
     * starting a search.
     */
    internal fun showVinList() {
        DiagUtils.hideKeyboard(binding.vinExit, requireContext())
        // Width is read from the laid-out view, so it is zero if the search layout has not been
        // measured yet.
        val width = binding.searchLayout.width
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL

        val size = WindowUtils.getSp(com.chad.library.R.dimen.sp_16)
        val color = WindowUtils.getColor(R.color.color_333333)
        val window = PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }

        })
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Restores the arrow rotation however the popup closes, including taps outside it.
        window.setOnDismissListener {
            binding.downImg.rotation = 180f
        }
        val padding = WindowUtils.getDip(com.chad.library.R.dimen.dp_10).toInt()
        val padding2 = WindowUtils.getDip(R.dimen.dp_16).toInt()

        DrawableUtils.setRectangleGradient(layout, 0F, WindowUtils.getColor(R.color.color_white),
                WindowUtils.getColor(R.color.color_b3b3b3), 2)

        // Rows follow vinsList order, so the most recently returned VIN appears on top.
        for (txt in vinsList) {
            val tv = TextView(requireContext())
            tv.setTextColor(color)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            tv.setPadding(padding2, padding, 0, padding)
            tv.text = txt
            // The tag keeps the VIN for the click handler, which reads it back instead of the
            // displayed text.
            tv.tag = txt
            tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (Utils.isTooWorryClick(1500L)) {
                        return
                    }
                    window.dismiss()
                    binding.vinExit.setText(tv.tag.toString())
                }
            })
            layout.addView(tv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // Anchored under the search layout with a 20 pixel vertical offset.
        window.showAsDropDown(binding.searchLayout, 0, 20)
    }


    /**
     * Builds the rows only while serialNo is still empty, so repeated refreshUI calls do not add
     * duplicate rows once a serial number has been read.
     */
    private fun initView() {
            binding.logo.setImageResource(R.drawable.icon_device_x3)
        // Reads the serial number from BindDeviceManager and shows it below a label with the
        // number colored.
        if (StringUtils.isEmpty(serialNo)) {
            serialNo = BindDeviceManager.getSerialNo()
            val serialBuilder = SpannableText("序列号:\n${serialNo}")
            val colorSpannable = serialBuilder.getColorSpannable(WindowUtils.getColor(R.color.color_333333), serialNo!!)
            binding.serialText.setText(colorSpannable.builder())

            var baseView = BaseView(context).id(ID1).left("车辆VIN码")
            baseViewList.add(baseView)
            // The car type row appears only for OBD binding and shows one label for type 0 and
            // another for any other type.
            if(BindDeviceManager.getBindType() == BindDeviceManager.OBD_TYPE){
                baseView = BaseView(context).id(ID2).left("车辆类型").middle(if(BindDeviceManager.getCarType()==0) "乘用车" else "商用车", BaseView.MyGravity.RIGHT)
                baseViewList.add(baseView)
            }
            // Type 0 gets the brand, model, year and displacement rows (ID3 to ID6); type 1 gets
            // only the engine row (ID7); any other type gets neither.
            if (BindDeviceManager.getCarType() == 0) {

                baseView = BaseView(context).id(ID3).left(R.string.car_vehicle_brand).right(R.drawable.icon_enter)
                baseViewList.add(baseView)

                baseView = BaseView(context).id(ID4).left(R.string.car_model).right(R.drawable.icon_enter)
                baseViewList.add(baseView)

                baseView = BaseView(context).id(ID5).left("年        款").right(R.drawable.icon_enter)
                baseViewList.add(baseView)

                baseView = BaseView(context).id(ID6).left("排        量").right(R.drawable.icon_enter)
                baseViewList.add(baseView)
            } else if (BindDeviceManager.getCarType() == 1) {
                baseView = BaseView(context).id(ID7).left("发动机类型").right(R.drawable.icon_enter)
                baseViewList.add(baseView)
            }

            // Every row click is routed here by id; ID2 has no branch, so the car type row does
            // nothing when tapped.
            BaseViewUtils.addItems(requireContext(), baseViewList, binding.vehicleInfoLayout) {
                when (it.id) {
                    ID1 -> {
                        // The VIN input screen opens pre-filled with the current row text and
                        // validates with VinCheck, returning through REQUEST_VIN.
                        if (isVinEditable) {
                            val builder = InputBuilder().text((it.middleView as TextView).text.toString()).hint(getString(R.string.pre_input_vin)).isUpCase(true)
                                    .length(17).inputChars(InputKey.validChars).checkCallBack(VinCheck())
                            InputActivity.start(this, getString(R.string.car_vin), builder, false, REQUEST_VIN)
                        }
                    }
                    ID3 -> {
                        val intent = Intent(context, CarBrandActivity::class.java)
                        intent.putExtra("isOld", "isOld")
                        startActivityForResult(intent, REQUEST_BRAND)
                    }
                    ID4 -> {
                        // Model selection needs either a chosen series or a brand whose series id
                        // is set; otherwise only a toast is shown.
                        if (carSeries == null && (carBrand == null || (carBrand != null && carBrand?.isSeriesIdNull()!!))) {
                            showToast("请先选择车辆品牌")
                        } else {
                            getCarModel()
                        }
                    }
                    ID5 -> {
                        showSelectYearDialog()
                    }
                    ID6 -> {
                        val builder = InputBuilder().text((it.middleView as TextView).text.toString()).hint("请输入排量").length(10)
                                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL).checkCallBack(DisplaceMentCheck())
                        InputActivity.start(this, "排量", builder, false, REQUEST_DISPLACEMENT, DisplacementInputActivity::class.java)
                    }
                    ID7 -> {
                        handlerSelectCarEngine()
                    }
                }
            }
        }
    }

    /**
     * Every row update re-runs checkBindBtn, so the Next button's enabled state tracks the rows
     * without separate bookkeeping.
     */
    internal fun setBaseViewText(id: Int, value: String?) {
        BaseViewUtils.getBaseView(baseViewList, id).middle(value, BaseView.MyGravity.RIGHT)
        checkBindBtn()
    }

    /**
     * Returns null when the row has no middle view, otherwise its text, which may be empty;
     * callers treat both as missing.
     */
    private fun getBaseViewText(id: Int): String? {
        val textView = BaseViewUtils.getBaseView(baseViewList, id).middleView
        var text: String? = null
        if (textView != null) {
            text = (textView as TextView).text.toString()
        }
        return text
    }

    /**
     * 显示年份选择弹窗
     */
    private fun showSelectYearDialog() {
        // Offers years from the current one down to 2008, newest first; in 2010 the list is 2010,
        // 2009, 2008, and if the clock reads before 2008 the list is empty.
        var year = DateUtil.getString4Date("yyyy").toInt()
        val list = ArrayList<String>()
        val MIN = 2008
        if (MIN <= year) {
            while (MIN != year) {
                list.add(year.toString())
                year--
            }
            list.add(MIN.toString())
        }

        // The row's current text is passed so the dialog can mark it as the present choice.
        val currentYear = getBaseViewText(ID5)
        DiaglogUtil.showListSelectDialog(requireContext(), list, currentYear, object : DiaglogUtil.SingleSelectCallBack<String> {
            override fun callBack(t: String?) {
                setBaseViewText(ID5, t)
            }

        })
    }

    /**
     * Uses the engine list cached in VehicleLogic; when it is empty this starts a load, and the
     * reply on event 68 calls this method again to show the picker.
     */
    private fun handlerSelectCarEngine() {
        val carEngines = vehicleLogic.carEngines
        if (carEngines == null || carEngines.isEmpty()) {
            showProgressDialog(com.chad.library.R.string.loading) {
                vehicleLogic.cancelRequest()
            }
            vehicleLogic.getCarEngine(null)
        } else {
            // Picking an engine clears any earlier subtype when it has none; otherwise a second
            // dialog asks for the subtype.
            DiaglogUtil.showListSelectDialog(context, carEngines, carEngine, object : DiaglogUtil.SingleSelectCallBack<CarEngine> {
                override fun callBack(carEngine: CarEngine?) {
                    this@SubmitVehicleInfoFragment.carEngine = carEngine
                    setBaseViewText(ID7, carEngine?.engine_name)
                    if (carEngine!!.subTypesIsEmpty()) {
                        carEngineSubType = null
                    } else {
                        DiaglogUtil.showListSelectDialog(context, carEngine.engine_subtypes, carEngineSubType,
                                object : DiaglogUtil.SingleSelectCallBack<CarEngine.EngineSubType> {
                                    override fun callBack(t: CarEngine.EngineSubType?) {
                                        carEngineSubType = t
                                        // With a subtype the row reads as engine name followed by
                                        // the subtype name in parentheses, for example "X(Y)".
                                        setBaseViewText(ID7, this@SubmitVehicleInfoFragment.carEngine?.engine_name + "(" + t?.name + ")")
                                    }
                                })
                    }
                }
            })
        }
    }

    /**
     * Only successful results with data are applied; each request code writes its own row, which
     * also updates the Next button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == REQUEST_BRAND) {
                carSeries = data.getSerializableExtra("data") as CarSeries
                val oldModel = getBaseViewText(ID3)
                // The model row is cleared and models are reloaded only when the returned series
                // name differs from the one on screen, so re-picking the same series keeps the
                // chosen model.
                if (carSeries?.carSeriesName != oldModel) {
                    setBaseViewText(ID3, carSeries?.carSeriesName)
                    setBaseViewText(ID4, "")
                    getCarModel()
                }
            } else if (requestCode == REQUEST_VIN) {
                val vin = data.getStringExtra("data")
                setBaseViewText(ID1, vin)
            } else if (requestCode == REQUEST_DISPLACEMENT) {
                val dis = data.getStringExtra("data")
                setBaseViewText(ID6, dis)
            }
        }
    }

    /**
     * Called with each visibility change; the Next button starts binding only while this page is
     * visible and its listener is removed when hidden.
     */
    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            nextBtn.text = "开始绑定"
            nextBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (Utils.isTooWorryClick(1500L)) {
                        return
                    }
                    bind()
                }
            })
            // initView must run before getBrandBySN because it sets serialNo, which that lookup
            // asserts is non-null.
            initView()
            binding.searchLayout.visibility = View.VISIBLE
            if (isLoadInfo) {
                isLoadInfo = false
                getBrandBySN()
            }
        } else {
            nextBtn.setOnClickListener(null)
        }
    }

    /**
     * Validates the rows required for the car type, assembles request parameters and asks for
     * confirmation before sending; the VIN is always required.
     */
    fun bind() {
        val params = ArrayMap<String, String?>()
        val carVin = getBaseViewText(ID1)
        if (StringUtils.isEmpty(carVin)) {
            showToast(R.string.pre_input_vin)
            return
        } else {
            // Type 0 requires all four passenger rows, each with its own toast, checked in order
            // brand, model, year, displacement.
            if (BindDeviceManager.getCarType() == 0) {
                val carModel = getBaseViewText(ID3)
                if (StringUtils.isEmpty(carModel)) {
                    showToast(R.string.car_pl_brand)
                    return
                }

                val carModelType = getBaseViewText(ID4)
                if (StringUtils.isEmpty(carModelType)) {
                    showToast(R.string.car_pl_model)
                    return
                }
                val year = getBaseViewText(ID5)
                if (StringUtils.isEmpty(year)) {
                    showToast("请选择年款")
                    return
                }
                val displacement = getBaseViewText(ID6)
                if (StringUtils.isEmpty(displacement)) {
                    showToast("请输入排量")
                    return
                }
                // With a series chosen, its parentId is sent as the series id when non-empty,
                // otherwise its carSeriesId.
                if (carSeries != null) {
                    if (!StringUtils.isEmpty(carSeries?.parentId)) {
                        params["car_series_id"] = carSeries?.parentId
                    } else {
                        params["car_series_id"] = carSeries?.carSeriesId
                    }
                    params["auto_code"] = carSeries?.autoCode
                } else {
                    // Without a series, the brand's subCarSeriesId is used unless it is empty or
                    // "0"; for example "0" falls back to carSeriesId.
                    if (!StringUtils.isEmpty(carBrand?.subCarSeriesId)) {
                        if (carBrand?.subCarSeriesId != "0") {
                            params["car_series_id"] = carBrand?.subCarSeriesId
                        } else {
                            params["car_series_id"] = carBrand?.carSeriesId
                        }
                    } else {
                        params["car_series_id"] = carBrand?.carSeriesId
                    }

                    params["auto_code"] = carBrand?.getAutoCode()
                }
                params["car_series_name"] = carModel
                params["car_type_id"] = carModelType
                params["year"] = year
                params["displacement"] = displacement
            } else if (BindDeviceManager.getCarType() == 1) {
                if (carEngine == null) {
                    showToast("请选择发动机类型")
                    return
                }
                params["commercial_engine_type"] = carEngine?.engine_type
                // vehicle_type is the subtype code when a subtype was picked, otherwise the
                // literal "0".
                if (carEngineSubType != null)
                    params["vehicle_type"] = carEngineSubType?.code
                else
                    params["vehicle_type"] = "0"
            }
        }

        // Plate number, mileage, serial number and VIN are sent for every car type; the serial
        // number is also sent as the device name.
        params["mine_car_plate_num"] = BindDeviceManager.getCarPlateNumber()
        params["current_mileage"] = BindDeviceManager.getCarCurrentMileage()

        params["serial_no"] = serialNo
        params["car_brand_vin"] = carVin
        params["name"] = serialNo
        Logger.d("my params:$params")
        // The request is sent only from the confirmation dialog, and only when which is 1; type 0
        // goes to bindDevice and type 1 to bindDevice1, with the reply arriving as event 66.
        val dialog = TipDialog1.Builder(requireContext()).content(R.string.pre_bind_device_submit_tip)
                .buttonText(R.string.Cancel, R.string.Ok).buttonClick { dialog, which, view ->
                    dialog.dismiss()
                    if (which == 1) {
                        showProgressDialog(com.chad.library.R.string.loading) {
                            vehicleLogic.cancelRequest()
                        }
                        if (BindDeviceManager.getCarType() == 0) {
                            vehicleLogic.bindDevice(params)
                        } else if (BindDeviceManager.getCarType() == 1) {
                            vehicleLogic.bindDevice1(params)
                        }
                    }
                }.build()
        dialog.show()
    }

    /**
     * 通过序列号查询车辆信息
     */
    private fun getBrandBySN() {
        // Looks up vehicle details for the stored serial number; cancelling the progress dialog
        // cancels the pending request.
        showProgressDialog("正在读取车辆VIN码...") {
            vehicleLogic.cancelRequest()
        }
        val params = ArrayMap<String, String>()
        params["serial_no"] = serialNo!!
        vehicleLogic.getBrandBySN(params)
    }

    /**
     * search brand by vin
     */
    internal fun getBrandByVin() {
        // Uses the search box text, upper-cased with the root locale so the lookup does not depend
        // on device language.
        showProgressDialog("正在读取车辆VIN码...") {
            vehicleLogic.cancelRequest()
        }
        val params = ArrayMap<String, String>()
        var vin = binding.vinExit.text.toString()
        vin = vin.toUpperCase(Locale.ROOT)
        params["vin"] = vin
        vehicleLogic.getBrandByVin(params)
    }

    /**
     * Loads models for the current series, preferring carSeries.detailId over the brand's
     * seriesId; the reply arrives as event 16.
     */
    private fun getCarModel() {
        showProgressDialog("加载车辆型号...") {
            vehicleLogic.cancelRequest()
        }
        val params = ArrayMap<String, String?>()
        params["lan_id_or_name"] = "CN"
        var id: String? = null
        if (carSeries != null) {
            id = carSeries?.detailId!!
        } else {
            id = carBrand?.seriesId
        }
        params["detailId"] = id
        vehicleLogic.getCarModel(params)
    }

    /**
     * Handles replies only from VehicleLogic; each branch first dismisses the progress dialog
     * opened by the matching request.
     */
    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is VehicleLogic) {
            // 16: car models
            if (eventID == 16) {
                dismissProgressDialog()
                val bean = args[0] as ServerBean<List<CarModel>?>
                if (bean.isSuc) {
                    val list = bean.data
                    if (list != null && list.isNotEmpty()) {
                        // The first model is preselected, and the chosen model's carType fills the
                        // model row.
                        DiaglogUtil.showListSelectDialog(context, list, list[0], object : DiaglogUtil.SingleSelectCallBack<CarModel> {
                            override fun callBack(carModel: CarModel?) {
                                setBaseViewText(ID4, carModel?.carType)
                            }

                        })
                    } else {
                        // An empty model list falls back to the series name as the model text.
                        setBaseViewText(ID4, carSeries?.carSeriesName)
                    }
                } else {
                    showToast(bean.showMsg())
                }
            // 66: bind result
            } else if (eventID == 66) {
                dismissProgressDialog()
                val obj = args[0] as ServerBean<JsonObject?>
                // Processing of the bind reply, including success or failure feedback, is handed
                // to BindDeviceManager.
                BindDeviceManager.bindResponseHandler(requireContext(), obj)
            // 85/86: vehicle info by VIN or serial number
            } else if (eventID == 85 || eventID == 86) {
                dismissProgressDialog()
                val responseBean = args[0] as ServerBean<JsonObject>
                if (responseBean.isSuc) {
                    var brandInfo: BrandInfo? = null
                    val dataJson = responseBean.data
                    if (dataJson != null) {
                        if (dataJson.has("brand")) {
                            // A brand object that fails to parse is treated the same as a missing
                            // brand.
                            brandInfo = try {
                                JsonTools.parseObject(dataJson.get("brand").asJsonObject.toString(), BrandInfo::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                    var vin: String? = null
                    // With a brand, its VIN and editability drive the view, and for type 0 its
                    // series, model, year and displacement fill the rows.
                    if (brandInfo != null) {
                        vin = brandInfo.car_brand_vin
                        val hasVin = !StringUtils.isEmpty(vin)
                        vinViewShow(hasVin)
                        isVinEditable = brandInfo.isVinEditable()
                        binding.errorVinText.visibility = if (isVinEditable) View.VISIBLE else View.GONE
                        setBaseViewText(ID1, vin)
                        if (BindDeviceManager.getCarType() == 0) {
                            setBaseViewText(ID3, brandInfo.getCarSeriesName())
                            setBaseViewText(ID4, brandInfo.car_type_id)
                            setBaseViewText(ID5, brandInfo.getYear())
                            setBaseViewText(ID6, brandInfo.getDisplacement())
                        }
                    } else {
                        // Without a brand, the typed VIN is kept, editing is allowed and type 0
                        // rows are cleared so stale details are not submitted.
                        vin = binding.vinExit.text.toString().toUpperCase(Locale.ROOT)
                        vinViewShow(handSearch)
                        isVinEditable = true
                        binding.errorVinText.visibility = View.VISIBLE
                        setBaseViewText(ID1, vin)
                        if (BindDeviceManager.getCarType() == 0) {
                            setBaseViewText(ID3, "")
                            setBaseViewText(ID4, "")
                            setBaseViewText(ID5, "")
                            setBaseViewText(ID6, "")
                        }
                    }
                    // Moves the VIN to the front of the list; for [A, B] receiving B gives [B, A],
                    // never a duplicate.
                    if (!StringUtils.isEmpty(vin)) {
                        vinsList.remove(vin)
                        vinsList.add(0, vin!!)
                    } else {
                        showToast("没有获取到VIN码，请手动输入VIN码查询")
                    }
                    if (BindDeviceManager.getCarType() == 0) {
                        // The series is looked up again from the reply's sub-series id, replacing
                        // any series chosen earlier.
                        carSeries = vehicleLogic.getCarSeries(brandInfo?.subCarSeriesId)
                    }
                    // The enter icon on the VIN row mirrors isVinEditable, matching whether a tap
                    // opens the input screen.
                    if (isVinEditable) {
                        BaseViewUtils.getBaseView(baseViewList, ID1).right(R.drawable.icon_enter)
                    } else {
                        BaseViewUtils.getBaseView(baseViewList, ID1).right()
                    }
                    carBrand = brandInfo
                } else {
                    showToast(responseBean.showMsg())
                }
            // 68: engine types
            } else if (eventID == 68) {
                dismissProgressDialog()
                val obj = args[0] as ServerBean<List<CarEngine>?>
                if (obj.isSuc) {
                    // On success the picker opens only if the cached list is now non-empty;
                    // otherwise a retry message appears.
                    if (vehicleLogic.carEngines.isNullOrEmpty()) showToast("发动机类型加载失败，请重试") else handlerSelectCarEngine()
                } else {
                    // Uses the server's message when present, else a generic retry message.
                    val msg = if (StringUtils.isEmpty(obj.showMsg())) "发动机类型加载失败，请重试" else obj.showMsg()!!
                    showToast(msg)
                }
            }
        }
    }

    /**
     * A disabled button is also dimmed to 30 percent opacity.
     */
    private fun checkNextBtnState(enable: Boolean) {
        nextBtn.isEnabled = enable
        nextBtn.alpha = if (enable) 1F else 0.3F
    }

    /**
     * Enables Next only when every row required for the car type has text, the same rows bind()
     * checks, except that type 1 checks the engine row text instead of carEngine.
     */
    private fun checkBindBtn() {
        var carVin = getBaseViewText(ID1)
        if (StringUtils.isEmpty(carVin)) {
            checkNextBtnState(false)
            return
        }
        if (BindDeviceManager.getCarType() == 0) {
            var temp = getBaseViewText(ID3)
            if (StringUtils.isEmpty(temp)) {
                checkNextBtnState(false)
                return
            }
            temp = getBaseViewText(ID4)
            if (StringUtils.isEmpty(temp)) {
                checkNextBtnState(false)
                return
            }
            temp = getBaseViewText(ID5)
            if (StringUtils.isEmpty(temp)) {
                checkNextBtnState(false)
                return
            }
            temp = getBaseViewText(ID6)
            if (StringUtils.isEmpty(temp)) {
                checkNextBtnState(false)
                return
            }
        } else if (BindDeviceManager.getCarType() == 1) {
            val temp = getBaseViewText(ID7)
            if (StringUtils.isEmpty(temp)) {
                checkNextBtnState(false)
                return
            }
        }
        checkNextBtnState(true)
    }

    /**
     * The VIN image and the info layout are mutually exclusive: exactly one of them is visible.
     */
    private fun vinViewShow(isShowVinEdit: Boolean) {
        binding.vinImage.visibility = if (isShowVinEdit) View.GONE else View.VISIBLE
        binding.infoLayout.visibility = if (isShowVinEdit) View.VISIBLE else View.GONE
    }

    /**
     * Unregisters from VehicleLogic so replies no longer reach this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        vehicleLogic.removeListener(this)
    }
}
