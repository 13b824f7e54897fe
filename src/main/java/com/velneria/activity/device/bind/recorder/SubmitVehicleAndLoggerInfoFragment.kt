/*
 * Collects a VIN and vehicle details for a device bind and submits them through VehicleLogic.
 * onAttach registers for VehicleLogic events, and onCreateView must run before refreshUI because
 * refreshUI uses nextBtn and binding. Each time refreshUI reports the page visible, it points the
 * host's next button at bind() and builds the info rows. On its first visible pass it also asks
 * for brand info by serial number. Replies arrive asynchronously in onMessageReceive and picks
 * from other screens arrive in onActivityResult; both fill rows through setBaseViewText, which
 * reruns checkBindBtn. bind() validates the rows, stores bindParams and, after confirmation, calls
 * bindDevice or bindLogger.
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

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 提交车辆和记录仪信息
 */
class SubmitVehicleAndLoggerInfoFragment : BaseFragment() {

    private lateinit var vehicleLogic: VehicleLogic
    private lateinit var baseViewList: MutableList<BaseView>
    private lateinit var bindDeviceActivity: BindDeviceActivity
    private lateinit var mServiceUrlHelper: ServiceUrlHelper
    private lateinit var nextBtn: TextView
    /**
     * Index of the last model picked from carSeries.subList, used to preselect it in getCarModel;
     * reset to 0 whenever a new series comes back from the brand screen.
     */
    private var selectedIndex = 0
    lateinit var binding: FragmentSubmitVehicleInfoBinding

    //记录仪

    private var serialNo: String? = null

    // vin码
    val ID1: Int = 0x1001


    // 车辆类型
    private val ID2: Int = 0x1002

    // 车辆品牌
    private val ID3: Int = 0x1003

    // 车型
    private val ID4: Int = 0x1004

    // 年款
    private val ID5: Int = 0x1005

    // 排量
    private val ID6: Int = 0x1006

    // 发动机类型
    val ID7: Int = 0x1007

    /**
     * Request code for CarBrandActivity; onActivityResult matches it to read the returned
     * CarSeries.
     */
    private val REQUEST_BRAND = 0x3E8

    /**
     * Request code for the VIN input screen; its "data" string is written into the ID1 row.
     */
    private val REQUEST_VIN = 0x3EB

    /**
     * Request code for the displacement input screen; its "data" string is written into the ID6
     * row.
     */
    private val REQUEST_DISPLACEMENT = 0x3EC

    /**
     * Parameters built by bind() and kept so bindDevice can send them later, including from the
     * event 88 handler after the logger step.
     */
    private lateinit var bindParams: MutableMap<String, String>

    /**
     * Brand from the last reply handled as event 86 or 85; null when that reply had no "brand" or
     * it failed to parse. The model row accepts it in place of a series only when its series id is
     * set.
     */
    private var carBrand: BrandInfo? = null

    /**
     * Series returned by CarBrandActivity; its subList is the option list in getCarModel, and
     * getCarModel dereferences it with !!.
     */
    private var carSeries: CarSeries? = null

    /**
     * Sub-type picked after an engine; it is cleared when the engine has none, and bind() sends
     * its code as vehicle_type, or "0" when it is null.
     */
    var carEngineSubType: CarEngine.EngineSubType? = null

    /**
     * Engine picked in handlerSelectCarEngine; bind() requires it for car type 1 and sends its
     * engine_type.
     */
    var carEngine: CarEngine? = null

    /**
     * autoCode and mCarSeriesId are sent as auto_code and car_series_id. They come from a brand
     * reply or a model pick and stay empty until one of those sets them.
     */
    private var autoCode = ""
    private var mCarSeriesId = ""
    /**
     * Set from the event 85 reply. It decides whether tapping the VIN row opens the input screen
     * and whether that row shows the enter icon.
     */
    private var isVinEditable = true

    /**
     * Makes the serial-number lookup in refreshUI run only on the first visible pass.
     */
    private var isLoadInfo = true

    /**
     * The host must be a BindDeviceActivity; the cast throws ClassCastException for any other
     * context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindDeviceActivity = context as BindDeviceActivity
        vehicleLogic = VehicleLogic.getInstance()
        // Registers for the event ids handled in onMessageReceive; onDestroy removes the listener.
        vehicleLogic.addListener1(this, 66, 16, 68, 86, 85, 88)
        baseViewList = ArrayList()
        mServiceUrlHelper = ServiceUrlHelper(context)
        // vinsList and bindParams are created here, so they start empty on every attach.
        vinsList = ArrayList()
        bindParams = LinkedHashMap()
    }


    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The next button lives in the host's layout, not this fragment's binding, so refreshUI
        // sets its listener when the page is visible and clears it when hidden.
        nextBtn = bindDeviceActivity.findViewById(R.id.next_text)

        binding = DataBindingUtil.inflate(
            inflater!!, R.layout.fragment_submit_vehicle_info, null, false
        )
        // Starts with the VIN entry shown and the info layout hidden; a successful search or a
        // reply with a VIN switches to the info layout.
        vinViewShow(false)

        // The search box takes at most 17 characters from InputKey.validChars, uppercased, the
        // same limits as the VIN row's input screen.
        val builder = InputBuilder()
            .hint(getString(R.string.pre_input_vin_search_vehicle_info))
            .isUpCase(true)
            .length(17)
            .inputChars(InputKey.validChars)
        builder.handlerEdit(binding.vinExit)
        binding.searchImg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clicks closer together than 1500 ms are dropped; the same throttle guards the
                // other click handlers here.
                if(Utils.isTooWorryClick(1500))return

                val vin = binding.vinExit.text.toString().uppercase()
                // Only a well-formed VIN starts a lookup; otherwise the click does nothing. The
                // VIN row is set first, which also reruns checkBindBtn, and handSearch lets the
                // event 85 handler keep the info layout visible when no brand is found.
                if(VinCheck().isFormatCorrect(vin)){
                    setBaseViewText(ID1,vin)
                    handSearch = true
                    getBrandByVin()
                    vinViewShow(true)
                    binding.errorVinText.visibility = View.GONE
                }
            }
        })
        binding.downImg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isTooWorryClick(1500)) return
                // The dropdown opens only when earlier replies have added VINs. The arrow sits at
                // rotation 0 while the list is open, and the dismiss listener turns it back to
                // 180.
                if(vinsList.isNotEmpty()){
                    showVinList()
                    binding.downImg.rotation = 0f
                }
            }
        })
        return binding.root
    }

    /**
     * VINs from event 85 replies, newest first with no repeats: with [A, B], a reply carrying B
     * gives [B, A].
     */
    lateinit var vinsList : MutableList<String>

    /**
     * Shows the VIN history in a focusable popup as wide as the search bar. Tapping an entry only
     * puts it into the search box; the search icon must still be pressed to look it up.
     */
    fun showVinList(){
        DiagUtils.hideKeyboard(binding.vinExit,requireContext())

        val width = binding.searchLayout.width
        val rootView = LinearLayout(requireContext())
        rootView.orientation = LinearLayout.VERTICAL

        val textSize = WindowUtils.getSp(R.dimen.sp_16)
        val textColor = WindowUtils.getColor(R.color.color_333333)
        val window = PopupWindow(rootView,width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = true
        window.isTouchable = true
        // Returning false lets every touch go through normal popup handling.
        window.setTouchInterceptor { v, event -> false }
        // A transparent background together with isOutsideTouchable lets a touch outside the popup
        // dismiss it.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setOnDismissListener { binding.downImg.rotation = 180f }

        val padding = WindowUtils.getDip(R.dimen.dp_10).toInt()
        val leftPadding = WindowUtils.getDip(R.dimen.dp_16).toInt()

        DrawableUtils.setRectangleGradient(rootView,0f,WindowUtils.getColor(R.color.color_white),WindowUtils.getColor(
            R.color.color_b3b3b3),2)

        for(s in vinsList){
            val textView = TextView(requireContext())
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
            textView.setPadding(leftPadding,padding,0,padding)
            textView.text = s
            textView.tag = s
            textView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if(Utils.isTooWorryClick(1500)) return
                    window.dismiss()
                    binding.vinExit.setText(textView.tag.toString())
                }
            })

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each entry spans the popup width.
            rootView.addView(textView,LinearLayout.LayoutParams(-1,-2))
        }
        // Anchored under the search bar with a 20 px vertical offset.
        window.showAsDropDown(binding.searchLayout, 0, 20)
    }

    /**
     * Builds the rows only while serialNo is still empty; the first call fills serialNo, so later
     * visible passes leave the rows as they are. ID1 is always added, ID2 only for the OBD bind
     * type, ID3 to ID6 for car type 0 and ID7 for car type 1.
     */
    private fun initView() {
        //logo
        binding.logo.setImageResource(R.drawable.icon_device_trip_record)
        // 记录仪序列号
        if (StringUtils.isEmpty(serialNo)) {
            serialNo = BindDeviceManager.getSerialNo()
            val s = SpannableText("序列号:\n" + serialNo)
            // Colors the serial number inside the combined label text.
            val spannable = s.getColorSpannable(
                WindowUtils.getColor(R.color.color_333333), serialNo!!
            )
            binding.serialText.text = spannable.builder()

            // 车架号
            baseViewList.add(BaseView(context).id(ID1).left("VIN码"))

            // ID2 is display-only: the click handler below has no branch for it.
            if (BindDeviceManager.getBindType() == BindDeviceManager.OBD_TYPE) {
                // 车辆类型
                baseViewList.add(
                    BaseView(context).id(ID2).left("车辆类型").middle(
                        if (BindDeviceManager.getCarType() == 0)
                            "乘用车"
                        else
                            "商用车", BaseView.MyGravity.RIGHT
                    )
                )
            }

            if (BindDeviceManager.getCarType() == 0) {

                // 品牌
                baseViewList.add(
                    BaseView(context)
                        .id(ID3)
                        .left(R.string.car_vehicle_brand)
                        .right(R.drawable.icon_enter)
                )

                // 车型
                baseViewList.add(
                    BaseView(context).id(ID4).left(R.string.car_model)
                        .right(R.drawable.icon_enter)
                )

                // 年款
                baseViewList.add(
                    BaseView(context)
                        .id(ID5)
                        .left("年        款")
                        .right(R.drawable.icon_enter)
                )

                // 排量
                baseViewList.add(
                    BaseView(context)
                        .id(ID6)
                        .left("排        量")
                        .right(R.drawable.icon_enter)
                )
            } else if (BindDeviceManager.getCarType() == 1) {
                // 发动机类型
                baseViewList.add(
                    BaseView(context)
                        .id(ID7)
                        .left("发动机类型")
                        .right(R.drawable.icon_enter)
                )
            }

            // Adds the rows to vehicleInfoLayout, and each row click is dispatched on its id.
            BaseViewUtils.addItems(requireContext(), baseViewList, binding.vehicleInfoLayout
            ) { r ->
                val id = r.id
                if (id == ID1) {
                    //vin码
                    if (isVinEditable) {
                        val builder = InputBuilder()
                            .text(
                                (r.middleView as TextView).text.toString())
                            .hint(getString(R.string.pre_input_vin))
                            .isUpCase(true)
                            .length(17)
                            .inputChars(
                                InputKey.validChars)
                            .checkCallBack(
                                VinCheck())
                        InputActivity.start(
                            this@SubmitVehicleAndLoggerInfoFragment, getString(R.string.car_vin),
                            builder, false, REQUEST_VIN)
                    }
                } else if (id == ID3) {
                    //品牌
                    startActivityForResult(Intent(context, CarBrandActivity::class.java),
                        REQUEST_BRAND)
                } else if (id == ID4) {
                    //车型
                    if (carSeries == null) {
                        // The model row needs a series or a brand whose series id is set;
                        // otherwise it shows a toast and stops.
                        if (carBrand == null) {
                            showToast("请先选择车辆品牌")
                            return@addItems
                        } else {
                            if (carBrand!!.isSeriesIdNull) {
                                showToast("请先选择车辆品牌")
                                return@addItems
                            }
                        }
                    }
                    // With only a brand known, the brand screen opens to obtain a series; with a
                    // series known, the model list is shown straight away.
                    if (carSeries == null) {
                        startActivityForResult(Intent(context, CarBrandActivity::class.java),
                            REQUEST_BRAND)
                    } else {
                        getCarModel()
                    }
                } else if (id == ID5) {
                    //年款
                    showSelectYearDialog()
                } else if (id == ID6) {
                    //排量
                    val builder = InputBuilder()
                        .text((r.middleView as TextView).text.toString())
                        .hint("请输入排量")
                        .length(10)
                        .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .checkCallBack(DisplaceMentCheck())
                    // Displacement input accepts decimal numbers up to 10 characters, is checked
                    // by DisplaceMentCheck and returns under REQUEST_DISPLACEMENT.
                    InputActivity.start(this@SubmitVehicleAndLoggerInfoFragment, "排量", builder, false,
                        REQUEST_DISPLACEMENT, DisplacementInputActivity::class.java)
                } else if (id == ID7) {
                    //发动机类型
                    handlerSelectCarEngine()
                }
            }
        }
    }

    /**
     * Every row write goes through here, so the next button's state always follows the latest row
     * text, whether it came from a reply, a dialog or another screen.
     */
    fun setBaseViewText(id: Int, text: String?) {
        BaseViewUtils.getBaseView(baseViewList, id).middle(text, BaseView.MyGravity.RIGHT)
        checkBindBtn()
    }

    /**
     * Returns null when the row has no middle view yet, which StringUtils.isEmpty treats as empty
     * in bind and checkBindBtn.
     */
    private fun getBaseViewText(id: Int): String? {
        val view: View? = BaseViewUtils.getBaseView(baseViewList, id).middleView
        return if (view != null) {
            (view as TextView).text.toString()
        } else {
            null
        }
    }

    /**
     * Offers years from the current year down to 2008 inclusive, newest first; with current year Y
     * the list has Y − 2007 entries. The row's current text is passed as the preselection.
     */
    private fun showSelectYearDialog() {
        val yearStr = DateUtil.getString4Date("yyyy")
        val year = yearStr.toInt()
        val list = ArrayList<String>()
        for (i in year downTo 2008) {
            list.add(i.toString() + "")
        }
        val currentYear = getBaseViewText(ID5)
        DiaglogUtil.showListSelectDialog(requireContext(),
            list,
            currentYear,
            object : DiaglogUtil.SingleSelectCallBack<String> {
                override fun callBack( t: String?) {
                    setBaseViewText(ID5, t)
                }
            })
    }

    /**
     * With engines cached, a picked engine sets the row to its name. If it has sub-types, a second
     * dialog follows, and a picked sub-type writes "name(sub)": engine X with sub-type Y gives
     * "X(Y)". With nothing cached it starts a load, and the event 68 handler calls back in here.
     */
    private fun handlerSelectCarEngine() {
        val list = vehicleLogic.carEngines
        if (list != null && !list.isEmpty()) {
            DiaglogUtil.showListSelectDialog(context,
                list,
                carEngine,
                object : DiaglogUtil.SingleSelectCallBack<CarEngine> {
                    override fun callBack( t: CarEngine?) {
                        carEngine = t
                        setBaseViewText(ID7, t?.engine_name)
                        if (t?.subTypesIsEmpty()!!) {
                            carEngineSubType = null
                            return
                        }
                        DiaglogUtil.showListSelectDialog(context,
                            t!!.engine_subtypes,
                            carEngineSubType,
                            object :
                                DiaglogUtil.SingleSelectCallBack<CarEngine.EngineSubType> {
                                override fun callBack( t: CarEngine.EngineSubType?) {
                                    carEngineSubType = t
                                    val text = carEngine?.engine_name + "(" + t?.name + ")"
                                    setBaseViewText(ID7, text)
                                }
                            })
                    }
                })
        } else {
            // Cancelling the progress dialog cancels the pending VehicleLogic request.
            showProgressDialog(R.string.loading) { vehicleLogic.cancelRequest() }
            vehicleLogic.getCarEngine(null)
        }
    }

    /**
     * Results that are not RESULT_OK or carry no data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return
            if (requestCode == REQUEST_BRAND) {
                // A new series has its own subList, so the preselection index goes back to 0
                // before getCarModel shows the brand name and the model list.
                selectedIndex = 0
                carSeries = data.getSerializableExtra("data") as CarSeries
                getBaseViewText(ID3)
                getCarModel()
            } else if (requestCode == REQUEST_VIN) {
                val vin = data.getStringExtra("data")
                setBaseViewText(ID1, vin)
            } else if (requestCode == REQUEST_DISPLACEMENT) {
                val number = data.getStringExtra("data")
                setBaseViewText(ID6, number)
            }
        }
    }

    /**
     * Runs on every visibility change. Visible: label the host button, bind it to bind() and build
     * the rows. Hidden: drop the listener so taps elsewhere in the host do not submit this page.
     */
    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
        if (isVisible) {
            nextBtn.text = "开始绑定"
            nextBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    if (Utils.isTooWorryClick(1500)) return
                    bind()
                }
            })
            initView()
            // initView runs first because it fills serialNo, which getBrandBySN dereferences.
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
     * Checks the rows in the same order as checkBindBtn and shows a toast for the first empty one.
     * It then builds the request map, stores it in bindParams and asks for confirmation.
     */
    fun bind() {
        var params:MutableMap<String,String> = mutableMapOf()
        // vin
        val vin = getBaseViewText(ID1)
        if (StringUtils.isEmpty(vin)) {
            showToast(R.string.pre_input_vin)
            return
        }
        // The rows checked and sent follow initView and checkBindBtn: brand, model, year and
        // displacement for car type 0, the engine type for car type 1.
        if (BindDeviceManager.getCarType() == 0) {
            // 品牌
            val carBrand = getBaseViewText(ID3)
            if (StringUtils.isEmpty(carBrand)) {
                showToast(R.string.car_pl_brand)
                return
            }
            // 车型
            val carModel = getBaseViewText(ID4)
            if (StringUtils.isEmpty(carModel)) {
                showToast(R.string.car_pl_model)
                return
            } // 年款
            val yearStyle = getBaseViewText(ID5)
            if (StringUtils.isEmpty(yearStyle)) {
                showToast("请选择年款")
                return
            } // 排量
            val exhaustVolume = getBaseViewText(ID6)
            if (StringUtils.isEmpty(exhaustVolume)) {
                showToast("请输入排量")
                return
            }
            //参数拼接
            params["car_series_id"] = (mCarSeriesId)
            params["auto_code"] = (autoCode)
            params["car_series_name"] = (carBrand!!)
            params["car_type_id"] = (carModel!!)
            params["year"] = (yearStyle!!)
            params["displacement"] = (exhaustVolume!!)
        } else if (BindDeviceManager.getCarType() == 1) {
            if (carEngine == null) {
                showToast("请选择发动机类型")
                return
            }
            params["commercial_engine_type"] = carEngine!!.engine_type
            // With no sub-type selected, vehicle_type is sent as "0".
            params["vehicle_type"] = carEngineSubType?.code ?: "0"
        }
        params["mine_car_plate_num"] = (BindDeviceManager.getCarPlateNumber())
        params["current_mileage"] = (BindDeviceManager.getCarCurrentMileage())
        // The recorder serial number is sent both as serial_no and as name.
        params["serial_no"] = (serialNo!!)
        params["car_brand_vin"] = vin!!
        params["name"] = serialNo!!
        params["chip_id"] = BindDeviceManager.getChipID()
        Logger.d("my params:${params.toString()}")
        bindParams = params
        TipDialog1.Builder(requireContext())
            .content(R.string.pre_bind_device_submit_tip)
            .buttonText(R.string.Cancel, R.string.Ok)
            .buttonClick { dialog, which, view ->
                dialog.dismiss()
                // which 1 is the second button, Ok. The KEY bind type sends bindParams at once;
                // other types first run bindLogger, whose success reply leads to bindDevice.
                if (which == 1) {
                    if (BindDeviceManager.getBindType() == BindDeviceManager.KEY_TYPE) {
                        // This progress dialog passes an empty cancel callback, so cancelling it
                        // does not cancel the request.
                        showProgressDialog(R.string.loading) {}
                        bindDevice()
                    } else {
                        //记录仪绑定
                        bindLogger()
                    }
                }
            }
            .build()
            .show()
    }

    /**
     * Sends whatever bind() last stored; the event 66 handler passes the reply to
     * BindDeviceManager.
     */
    private fun bindDevice(){
        vehicleLogic.bindDevice(bindParams)
    }

    /**
     * The logger request is built from the scanned serial number, IMEI and logger number held by
     * BindDeviceManager, not from bindParams, which stay untouched for the later bindDevice call.
     */
    private fun bindLogger() {
        showProgressDialog(R.string.loading) {
            vehicleLogic.cancelRequest()
        }
        var params:MutableMap<String,String> = mutableMapOf()
        params["serial_no"] = (BindDeviceManager.getScanDeviceSerialNo())
        params["imei"] = BindDeviceManager.getLoggerIMEI()
        params["sn"] =  BindDeviceManager.getLoggerNo()
        vehicleLogic.bindLogger(params)
    }

    /**
     * 根据序列号获取车辆信息
     */
    private fun getBrandBySN() {
        // Runs without a progress dialog; its reply fills the brand rows when it carries a brand.
        val params = ArrayMap<String,String>()
        params["serial_no"] = serialNo!!
        vehicleLogic.getBrandBySN(params)
    }

    /**
     * Reads the search box, uppercased, so the request matches what the search click validated.
     */
    fun getBrandByVin() {
        showProgressDialog("正在读取车辆VIN码...") { vehicleLogic.cancelRequest() }
        val params = ArrayMap<String,String>()
        val vin = binding.vinExit.text.toString().uppercase()
        params["vin"] = vin
        vehicleLogic.getBrandByVin2(params)
    }

    /**
     * Same request as the method above, but for a VIN passed in instead of read from the search
     * box.
     */
    private fun getBrandByVin(vin:String) {
        showProgressDialog("正在读取车辆VIN码...") { vehicleLogic.cancelRequest() }
        val params = ArrayMap<String,String>()
        params["vin"] = vin
        vehicleLogic.getBrandByVin2(params)
    }

    /**
     * Requires a non-null carSeries whose subList has an element at selectedIndex. A pick writes
     * the model row and saves autoCode, the series id and the index for the next preselection.
     */
    private fun getCarModel() {

        // The brand row shows the series name before the model list opens.
        setBaseViewText(ID3, carSeries?.carSeriesName)
        DiaglogUtil.showListSelectDialogPlus(context,
            carSeries!!.subList,
            carSeries!!.subList.get(selectedIndex),
            object : DiaglogUtil.SingleSelectCallBackWithIndex<CarSeries?> {
                override fun callBack(t: CarSeries?, index: Int) {
                    setBaseViewText(ID4, t?.carSeriesName)
                    autoCode = t?.autoCode!!
                    selectedIndex = index
                    mCarSeriesId = t.carSeriesId!!
                }
            })

    }

    /**
     * Messages from any sender other than VehicleLogic are ignored; each branch casts args[0] to a
     * ServerBean for its event id.
     */
    override fun onMessageReceive(sender: Any?, eventId: Int, vararg args: Any) {
        super.onMessageReceive(sender, eventId, *args)
        if (sender !is VehicleLogic) return
        when (eventId) {
            // On success, parses the optional "brand" object; a parse failure leaves it null. A
            // parsed brand fills brand, model, year and displacement. The stored carBrand is
            // replaced even when the result is null.
            86 -> {
                dismissProgressDialog()
                var vBean = args[0] as ServerBean<JsonObject>
                if (vBean.isSuc()) {
                    val data = vBean.data
                    var carBrand : BrandInfo? = null
                    if (data != null) {
                        if (data.has("brand")) {
                            try {
                                val jsonElement = data["brand"]
                                val jsonObject = jsonElement.asJsonObject
                                carBrand =
                                    JsonTools.parseObject(jsonObject.toString(), BrandInfo::class.java)
                            } catch (e: Exception) {
                                // 解析失败时保持为 null
                            }
                            if (carBrand != null) {
                                // The !! means a parsed brand without autoCode or carSeriesId
                                // throws here.
                                autoCode = carBrand.autoCode!!
                                mCarSeriesId = carBrand.carSeriesId!!
                                Logger.d("xx:autoCode:${autoCode}")
                                setBaseViewText(ID3, carBrand.carSeriesName)
                                setBaseViewText(ID4, carBrand.subCarSeriesName)
                                setBaseViewText(ID5, carBrand.year)
                                setBaseViewText(ID6, carBrand.displacement)
                            }
                        }
                    }
                    // The VIN row shows the enter icon only while it is editable, matching the tap
                    // check in initView.
                    if(isVinEditable){
                        BaseViewUtils.getBaseView(baseViewList,ID1).right(R.drawable.icon_enter)
                    } else {
                        BaseViewUtils.getBaseView(baseViewList,ID1).right()
                    }
                    this@SubmitVehicleAndLoggerInfoFragment.carBrand = carBrand
                } else {
                    showToast(vBean.showMsg())
                }
            }
            // On success, parses the optional "brand", then lays out the VIN section. A brand with
            // a VIN sets editability and rows from that brand and starts a VIN lookup. With no
            // brand, the search box text is used and the type-0 rows are cleared.
            85 -> {
                dismissProgressDialog()
                val errorBean = args[0] as ServerBean<JsonObject>
                if(errorBean.isSuc()) {
                    val data = errorBean.data
                    var carBrand : BrandInfo? = null
                    if (data != null) {
                        if (data.has("brand")) {
                            try {
                                val jsonElement = data["brand"]
                                val jsonObject = jsonElement.asJsonObject
                                carBrand =
                                    JsonTools.parseObject(jsonObject.toString(), BrandInfo::class.java)
                            } catch (e: Exception) {
                                // 解析失败时保持为 null
                            }
                            if (carBrand != null) {
                                autoCode = carBrand.autoCode!!
                                mCarSeriesId = carBrand.carSeriesId!!
                            }
                        }
                    }
                    var vin: String? = ""
                    if (carBrand != null) {
                        vin = carBrand.car_brand_vin
                        // The info layout is shown only when the reply carried a VIN.
                        vinViewShow(StringUtils.isEmpty(vin).not())

                        isVinEditable = carBrand.isVinEditable
                        // The VIN error text is shown exactly when the VIN stays editable.
                        binding.errorVinText.visibility = if(isVinEditable) View.VISIBLE else View.GONE
                        setBaseViewText(ID1,vin)

                        if(!vin.isNullOrBlank()) {
                            Logger.d("xxvin:${vin}")
                            val params = ArrayMap<String,String>()
                            params["vin"] = vin.uppercase()
                            // This lookup runs without a progress dialog.
                            vehicleLogic.getBrandByVin2(params)
                        }

                        if (BindDeviceManager.getCarType() == 0) {
                            setBaseViewText(ID3, carBrand.carSeriesName)
                            // Here the model row is filled from car_type_id, where the event 86
                            // branch uses subCarSeriesName.
                            setBaseViewText(ID4, carBrand.car_type_id)
                            setBaseViewText(ID5, carBrand.year)
                            setBaseViewText(ID6, carBrand.displacement)
                        }

                    } else {
                        vin = binding.vinExit.text.toString().uppercase()
                        // handSearch keeps the info layout visible after a manual search that
                        // found no brand.
                        vinViewShow(handSearch)
                        isVinEditable = true
                        binding.errorVinText.visibility = View.VISIBLE
                        setBaseViewText(ID1,vin)

                        if (BindDeviceManager.getCarType() == 0) {
                            setBaseViewText(ID3, "")
                            setBaseViewText(ID4, "")
                            setBaseViewText(ID5, "")
                            setBaseViewText(ID6, "")
                        }
                    }

                    if(!StringUtils.isEmpty(vin)) {
                        // Removing before inserting at 0 moves an existing VIN to the front
                        // instead of adding it twice.
                        vinsList.remove(vin!!)
                        vinsList.add(0, vin)
                    }else {
                        showToast("没有获取到VIN码，请手动输入VIN码查询")
                    }

                    if(isVinEditable){
                        BaseViewUtils.getBaseView(baseViewList,ID1).right(R.drawable.icon_enter)
                    } else {
                        BaseViewUtils.getBaseView(baseViewList,ID1).right()
                    }
                    this@SubmitVehicleAndLoggerInfoFragment.carBrand = carBrand
                } else {
                    showToast(errorBean.showMsg())
                }
            }
            // A successful reply goes straight on to bindDevice with the stored bindParams and
            // leaves the progress dialog open for that request; a failure closes it and shows the
            // message.
            88 -> {
                val vBean = args[0] as ServerBean<JsonObject>
                if(vBean.isSuc()){
                    bindDevice()
                }else{
                    dismissProgressDialog()
                    showToast(vBean.msg)
                }
            }
            // The bind result, success or error, is handed to
            // BindDeviceManager.bindResponseHandler.
            66->{
                dismissProgressDialog()
                val errorBean = args[0] as ServerBean<JsonObject>
                BindDeviceManager.bindResponseHandler(requireContext(),errorBean)
            }
            // A non-empty model list opens a picker with the first entry preselected. An empty or
            // null list falls back to the series name for the model row.
            16->{
                dismissProgressDialog()
                val vBean = args[0] as ServerBean<MutableList<CarModel>>
                if(vBean.isSuc()){
                    if(vBean.data!=null && vBean.data!!.isNotEmpty()) {
                        val carModels = vBean.data!!
                        DiaglogUtil.showListSelectDialog(this.context,
                            carModels,
                            carModels[0],
                            object : DiaglogUtil.SingleSelectCallBack<CarModel?> {
                                override fun callBack( t: CarModel?) {
                                    setBaseViewText(ID4, t?.carType)
                                }
                            })
                    } else {
                        setBaseViewText(ID4, carSeries?.carSeriesName)
                    }
                }else{
                    showToast(vBean.showMsg())
                }
            }
            // The engine picker reopens only if the cache is now non-empty, so an empty successful
            // load ends with a toast instead of another request.
            68->{
                dismissProgressDialog()
                val vBean = args[0] as ServerBean<List<CarEngine>>
                if(vBean.isSuc()){
                    if (vehicleLogic.carEngines.isNullOrEmpty()) showToast("发动机类型加载失败，请重试") else handlerSelectCarEngine()
                }else{
                    // Falls back to a generic load-failure message when the server message is
                    // empty.
                    val msg = if (StringUtils.isEmpty(vBean.showMsg())) "发动机类型加载失败，请重试" else vBean.showMsg()
                    showToast(msg!!)
                }
            }
        }
    }

    /**
     * A disabled button is drawn at 30 percent opacity.
     */
    private fun checkNextBtnState(isEnabled: Boolean) {
        nextBtn.isEnabled = isEnabled
        nextBtn.alpha = if (isEnabled) 1f else 0.3f
    }

    /**
     * The button is enabled only when the VIN and the rows required for the car type have text:
     * brand, model, year and displacement for type 0, engine for type 1. Any other car type needs
     * only the VIN.
     */
    private fun checkBindBtn() {
        val vinView = getBaseViewText(ID1)
        if (StringUtils.isEmpty(vinView)) {
            checkNextBtnState(false)
            return
        }

        if (BindDeviceManager.getCarType() == 0) {
            val brandView = getBaseViewText(ID3)
            if (StringUtils.isEmpty(brandView)) {
                checkNextBtnState(false)
                return
            }

            val modelView = getBaseViewText(ID4)
            if (StringUtils.isEmpty(modelView)) {
                checkNextBtnState(false)
                return
            }

            val yearView = getBaseViewText(ID5)
            if (StringUtils.isEmpty(yearView)) {
                checkNextBtnState(false)
                return
            }
            val displacementView = getBaseViewText(ID6)
            if (StringUtils.isEmpty(displacementView)) {
                checkNextBtnState(false)
                return
            }
        } else if (BindDeviceManager.getCarType() == 1) {
            val carEngineView = getBaseViewText(ID7)
            if (StringUtils.isEmpty(carEngineView)) {
                checkNextBtnState(false)
                return
            }
        }
        checkNextBtnState(true)
    }

    /**
     * Set by a valid manual search and never cleared here, so it affects every later event 85
     * reply that has no brand.
     */
    private var handSearch = false

    /**
     * true shows the info layout and hides the VIN image; false does the reverse.
     */
    fun vinViewShow(isShowVinEdit : Boolean){
        binding.vinImage.visibility = if(isShowVinEdit) View.GONE else View.VISIBLE
        binding.infoLayout.visibility = if(isShowVinEdit) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the listener registration made in onAttach, so no replies reach this fragment after
        // it is destroyed.
        vehicleLogic.removeListener(this)
    }



}
