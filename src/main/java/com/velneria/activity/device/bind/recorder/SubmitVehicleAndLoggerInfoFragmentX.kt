/*
 * Collects a vehicle's VIN, brand, model, year, displacement or engine type, plate number and
 * mileage, then submits them through VehicleLogic as an add-car request. The fragment registers
 * with the VehicleLogic singleton in onAttach and unregisters in onDestroy. Every server reply
 * comes back through onMessageReceive, which fills the BaseView rows or opens selection dialogs. A
 * full 17-character VIN starts a lookup whose reply fills in the rows; the rows can also be set
 * from CarBrandActivity, list dialogs and the displacement input screen through onActivityResult.
 * Plate numbers are typed on a custom KeyboardView that slides in and out, with a grid for picking
 * the plate prefix.
 */
package com.velneria.activity.device.bind.recorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.R
import com.renvenix.golo3.business.interfaces.car.archives.model.BrandInfo
import com.renvenix.golo3.business.interfaces.car.archives.model.CarEngine
import com.renvenix.golo3.business.interfaces.car.archives.model.CarModel
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries
import com.renvenix.golo3.business.logic.vehicle.CarPlate
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.FragmentSubmitVehicleInfoXBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.extension.onSingleClick
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.JsonTools
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.DrawableUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter1
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.velneria.activity.car.CarBrandActivity
import com.velneria.activity.device.DisplacementInputActivity
import com.velneria.activity.device.InputActivity
import com.velneria.activity.device.bind.BindDeviceManager
import com.velneria.activity.main.ServiceUrlHelper
import com.velneria.input.DisplaceMentCheck
import com.velneria.input.InputBuilder
import com.velneria.input.InputKey
import com.velneria.utils.DiaglogUtil
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.properties.Delegates

class SubmitVehicleAndLoggerInfoFragmentX: BaseFragment() {
    /**
     * Set in onAttach from the shared VehicleLogic instance; every request goes through it and
     * every reply returns to onMessageReceive.
     */
    internal lateinit var vehicleLogic: VehicleLogic
    /**
     * Filled from the GET_CAR_PLATE reply requested in onCreateView; it holds the plate prefix
     * entries.
     */
    internal var carPlatePreData : List<CarPlate>? = null
    /**
     * Request codes given to startActivityForResult or InputActivity.start, and matched again in
     * onActivityResult.
     */
    private val REQUEST_BRAND = 1000
    private val REQUEST_VIN = 1003
    /**
     * True between onResume and onPause.
     */
    private var issVisible = false
    /**
     * Set from a VIN or SN lookup reply, or from the model dialog in getCarModel, and sent by bind
     * as auto_code.
     */
    private var autoCode = ""
    /**
     * Set from the same sources as autoCode and sent as car_series_id; it starts empty until one
     * of those sources sets it.
     */
    internal var mCarSeriesId = ""
    /**
     * The engine chosen in handlerSelectCarEngine, passed back to the dialog as the preselected
     * item when the dialog reopens.
     */
    internal var carEngine: CarEngine? = null
    /**
     * Cleared when the chosen engine has no subtypes, so an older subtype is never kept alongside
     * a new engine.
     */
    internal var carEngineSubType: CarEngine.EngineSubType? = null
    private lateinit var vinsList: MutableList<String> // 存放 获取VIN 码请求
    private lateinit var bindParams: MutableMap<String,String?> //绑定传入的参数
    /**
     * Taken from the SN lookup reply; it is reset to true when that reply carries no brand.
     */
    private var isVinEditable:Boolean = true
    private var isLoadInfo = true
    /**
     * The brand parsed from the last VIN or SN reply, or null. The model row's click handler
     * checks it when no series has come from CarBrandActivity.
     */
    private var carBrand: BrandInfo? = null
    /**
     * The series returned by CarBrandActivity; its subList feeds the model dialog in getCarModel.
     */
    private var carSeries: CarSeries? = null
    /**
     * Index into carSeries.subList of the last model picked. It is reset to 0 whenever a new
     * series arrives, so the preselection reads a valid slot of the new list.
     */
    private var selectedIndex = 0
    private lateinit var mServiceUrlHelper: ServiceUrlHelper
    /**
     * Passed to vinViewShow when an SN reply carries no brand.
     */
    private var handSearch = false
    private val REQUEST_DISPLACEMENT = 1004
    /**
     * The rows built in initView. setBaseViewText and getBaseViewText look rows up here by their
     * ID constant.
     */
    private lateinit var baseViewList: MutableList<BaseView>

    /**
     * Row ids compared in the initView click handler: ID2 vehicle type, ID3 brand, ID4 model, ID5
     * year, ID6 displacement, ID7 engine type.
     */
    private val ID2 = 0x1002
    internal val ID3 = 0x1003
    internal val ID4 = 0x1004
    internal val ID5 = 0x1005
    internal val ID6 = 0x1006
    internal val ID7 = 0x1007

    /**
     * Written into the bind parameters as both serial_no and name.
     */
    private var serialNo: String? = null

    /**
     * Both animations are built in onAttach; they move the plate keyboard by its own height, up
     * into place or down out of view.
     */
    private lateinit var showAnimation : Animation
    private lateinit var hideAnimation : Animation

    /**
     * Assigned in onCreateView. Any callback that runs before that point would throw, because the
     * property is lateinit.
     */
    internal lateinit var binding: FragmentSubmitVehicleInfoXBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Listens for each event handled in onMessageReceive. onDestroy removes the listener;
        // otherwise the singleton would keep calling into a destroyed fragment.
        vehicleLogic = VehicleLogic.getInstance().apply {
            addListener1(
                this@SubmitVehicleAndLoggerInfoFragmentX, VehicleLogic.BIND_DEVICE,
                VehicleLogic.GET_MODEL, VehicleLogic.QUERY_ENGINE,
                VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_VIN,
                VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_SN,
                VehicleLogic.BIND_LOGGER,
                VehicleLogic.GET_CAR_PLATE,
                VehicleLogic.ADD_CAR)
        }
        // Created here, before onCreateView runs initView, which appends the rows to baseViewList.
        baseViewList = ArrayList()
        mServiceUrlHelper = ServiceUrlHelper(context)
        vinsList = ArrayList()
        bindParams = mutableMapOf()
        // Starts one own-height below its final position (1.0 of self) and moves to 0.0, so the
        // keyboard slides up over 200 ms.
        showAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f).apply {
            duration = 200
        }

        // The reverse move, from 0.0 down to 1.0 of its own height.
        hideAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Visibility becomes GONE only once the slide-out has finished. Until then
                    // showCarPlateKeyBorad, which requires GONE, will not reopen the keyboard.
                    binding.keyboardView.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }

        // Backing values for setLayoutBg; the Delegates.notNull properties throw if read before
        // this point.
        dp4 = WindowUtils.getDip(R.dimen.dp_4)
        bgColor = WindowUtils.getColor(com.renvenix.golo3.R.color.color_white)
        normalStrokeColor = WindowUtils.getColor(com.renvenix.golo3.R.color.color_b3b3b3)
        selectStrokeColor = WindowUtils.getColor(com.renvenix.golo3.R.color.color_008875)
        strokeWidth = WindowUtils.getDip(com.renvenix.golo3.R.dimen.dp_2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent and without attaching; the root is returned at the end of this
        // method.
        binding = DataBindingUtil.inflate(inflater!!, com.renvenix.golo3.R.layout.fragment_submit_vehicle_info_x, null, false)

        vinViewShow(true)

        // Filters run in order. The first rejects the whole inserted chunk and shows a toast if
        // any character is not a letter or digit, the length filter caps the VIN at 17, and
        // AllCaps uppercases what is left.
        binding.etVin.filters = arrayOf<InputFilter>(
            object : InputFilter{
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    source?.let {
                        // The check covers the whole source, not just start..end, so pasting
                        // "ab-1" drops all four characters rather than only the dash.
                        if(!it.matches("[a-zA-Z0-9]*".toRegex())){
                            showToast("只能输入字母或者数字")
                            return ""
                        }
                    }
                    // Returning null keeps the insertion unchanged.
                    return null
                }
            },
            InputFilter.LengthFilter(17),
            InputFilter.AllCaps()
        )

        binding.etVin.setOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus && binding.etVin.text.toString().length <= 16){
                Toast.makeText(requireContext(),"VIN位数不足17位",Toast.LENGTH_SHORT).show()
            }
        }

        binding.etVin.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Length 17 is the most the length filter allows. Focus is cleared first, so the
                // focus listener sees 17 characters and shows no warning; the lookup reply arrives
                // as GET_VEHICLE_PARSER_INFO_BY_VIN.
                if(s.toString().length==17){
                    binding.etVin.clearFocus()

                    getBrandByVin(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        initView()

        // Tints the arrow black and places it at the right end of the prefix text; the !! throws
        // if the drawable cannot be loaded.
        WindowUtils.getDra(com.renvenix.golo3.R.drawable.jiantou1)!!.apply {
            setColorFilter(
                WindowUtils.getColor(com.renvenix.golo3.R.color.color_black),
                PorterDuff.Mode.SRC_IN
            )
        }.run {
            binding.carPlatePreText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                this,
                null
            )
        }

        binding.carPlatePreText.onSingleClick(1500L){
            // Toggles the prefix grid and closes the custom plate keyboard, so the two never cover
            // each other.
            carPlatePreVisible(!binding.carPlatePreLayout.isVisible)
            hideCarplateKeyBroad()
        }

        binding.carMileagePreText.onSingleClick(1500L){
            // The mileage field is made focusable before focus is requested. Gaining focus runs
            // the listener below, which closes the plate keyboard and the prefix grid.
            binding.carMileageEdit.isFocusable = true
            binding.carMileageEdit.isFocusableInTouchMode = true
            binding.carMileageEdit.requestFocus()
            WindowUtils.openKeyBroad(requireContext(),binding.carMileageEdit)
        }


        binding.carPlateEdit.setOnFocusChangeListener { _, focuses ->
            if(focuses) carPlatePreVisible(false)
        }

        binding.carMileageEdit.setOnFocusChangeListener { v, focuses ->
            if(focuses){
                hideCarplateKeyBroad()
                carPlatePreVisible(false)
            }
        }

        binding.carMileageEdit.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Keys come from the car_plate_keyboard XML. Their codes reach onKey, which forwards them
        // to performKey.
        binding.keyboardView.keyboard = Keyboard(requireActivity(),com.renvenix.golo3.R.xml.car_plate_keyboard)

        binding.keyboardView.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener{
            override fun onPress(primaryCode: Int) {
                L.i(TAG, "onPress primaryCode=$primaryCode");
            }

            override fun onRelease(primaryCode: Int) {
                L.i(TAG, "onRelease primaryCode=$primaryCode");
            }

            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                L.i(TAG, "onKey primaryCode=$primaryCode");
                // Logs primaryCode again, serialized as JSON; the keyCodes array itself is not
                // logged.
                L.i(TAG, "onKey keyCodes=" + JsonTools.toJSONString(primaryCode));
                performKey(primaryCode, keyCodes)
            }

            override fun onText(text: CharSequence?) {
                L.i(TAG, "onText text=$text");
            }

            override fun swipeLeft() {
                L.i(TAG, "swipeLeft");
            }

            override fun swipeRight() {
                L.i(TAG, "swipeRight");
            }

            override fun swipeDown() {
                L.i(TAG, "swipeDown");
            }

            override fun swipeUp() {
                L.i(TAG, "swipeUp");
            }
        })

        binding.carPlateEdit.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // On touch-up the custom keyboard is shown. Returning false lets the EditText
                // still handle the touch for focus and cursor placement.
                if(event.action == MotionEvent.ACTION_UP){
                    showCarPlateKeyBorad()
                }
                return false
            }
        })

        // The number part of the plate; the prefix is kept separately in carPlatePreText and
        // joined in bind.
        InputBuilder().length(7).apply {
            handlerEdit(binding.carPlateEdit)
        }

        // Mileage takes decimal numbers from InputKey.validChars2, up to length 10.
        InputBuilder().inputChars(InputKey.validChars2)
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .length(10).apply {
            handlerEdit(binding.carMileageEdit)
        }

        // The reply, GET_CAR_PLATE, is stored in carPlatePreData.
        vehicleLogic.getCarPlatePre(requireContext())

        binding.btnConfirm.onSingleClick(1500L){
            bind()
        }

        return binding.root
    }


    /**
     * Grid adapter for plate prefixes. createPlatePreView overwrites textSize and paddingLeft
     * before use, while paddingTop keeps its default.
     */
    class CarPlatePreAdapter(data: List<CarPlate>?) : MyRecyclerViewAdapter1<CarPlate>(com.renvenix.golo3.R.layout.item_car_plate, 7, data){
        var textSize = WindowUtils.getSp(R.dimen.sp_14)
        var paddingLeft = WindowUtils.getSp(com.renvenix.golo3.R.dimen.dp_12)
        var paddingTop = WindowUtils.getSp(com.renvenix.golo3.R.dimen.dp_8)

        override fun convert(helper: MyRecyclerViewAdapter1.GenericViewHolder, item: CarPlate) {
            super.convert(helper, item)
            val view = helper.getView(com.renvenix.golo3.R.id.car_plate_area_text) as TextView
            // The size is already in pixels, so the PX unit applies it without a second scaling.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // The horizontal padding is applied to both sides and the vertical padding to top and
            // bottom.
            view.setPadding(paddingLeft.toInt(), paddingTop.toInt(), paddingLeft.toInt(), paddingTop.toInt())
        }
    }

    private fun initView(){

        // Set before any row exists; bind later reads this value for the bind parameters.
        serialNo = "x"
        SpannableText("序列号:\n$serialNo").getColorSpannable(WindowUtils.getColor(com.renvenix.golo3.R.color.color_333333), serialNo!!)

            // The vehicle type row appears only for the OBD bind type; carType 0 is shown as one
            // label and any other value as the other.
            if (BindDeviceManager.bindType == BindDeviceManager.OBD_TYPE)
                baseViewList.add(
                    BaseView(context).id(ID2).left("车辆类型")
                        .middle( if (BindDeviceManager.carType==0)"乘用车" else "商用车" , BaseView.MyGravity.RIGHT)
                )
            // carType 0 gets brand, model, year and displacement rows; carType 1 gets only the
            // engine type row; other values add none of these.
            if (BindDeviceManager.carType==0){
                baseViewList.add(
                    BaseView(context).id(ID3).left(com.renvenix.golo3.R.string.car_vehicle_brand).right(
                        com.renvenix.golo3.R.drawable.icon_enter)
                )
                baseViewList.add(
                    BaseView(context).id(ID4).left(com.renvenix.golo3.R.string.car_model).right(
                        com.renvenix.golo3.R.drawable.icon_enter)
                )
                baseViewList.add(
                    BaseView(context).id(ID5).left("年        款").right(com.renvenix.golo3.R.drawable.icon_enter)
                )
                baseViewList.add(
                    BaseView(context).id(ID6).left("排        量").right(com.renvenix.golo3.R.drawable.icon_enter)
                )
            }else if (BindDeviceManager.carType==1){
                baseViewList.add(
                    BaseView(context).id(ID7).left("发动机类型").right(com.renvenix.golo3.R.drawable.icon_enter)
                )
            }
            // Rows are added to vehicleInfoLayout in list order, and their clicks are routed here
            // by view id.
            BaseViewUtils.addItems(requireContext(), baseViewList, binding.vehicleInfoLayout) { v ->
                    val id = v.id
                    if (id == ID3) {
                        startActivityForResult(Intent(context, CarBrandActivity::class.java), REQUEST_BRAND)
                    } else if (id == ID4) {
                        // Without a series from CarBrandActivity, opening the model dialog
                        // requires a brand from a VIN or SN lookup that has a series id.
                        if (carSeries == null) {
                            if (carBrand == null) {
                                showToast("请先选择车辆品牌")
                                return@addItems
                            }
                            // The !! throws if isSeriesIdNull is null.
                            if (carBrand?.isSeriesIdNull!!) {
                                showToast("请先选择车辆品牌")
                                return@addItems
                            }
                        }
                        getCarModel()
                    } else if (id == ID5) {
                        showSelectYearDialog()
                    } else if (id == ID6) {
                        // The displacement screen returns its value as the "data" extra under
                        // REQUEST_DISPLACEMENT, and onActivityResult writes it into the ID6 row.
                        InputActivity.start(this, "排量",
                            InputBuilder().hint("请输入排量").length(10).inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL).checkCallBack(DisplaceMentCheck()),
                            false,
                            REQUEST_DISPLACEMENT,
                            DisplacementInputActivity::class.java)
                    } else if (id == ID7) {
                        handlerSelectCarEngine()
                    }
                }

    }

    internal fun setBaseViewText(id: Int, text: String?) {
        // Sets the row's middle text, right-aligned.
        val export = BaseViewUtils.getBaseView(baseViewList, id)
        export.middle(text, BaseView.MyGravity.RIGHT)
    }

    internal fun getBaseViewText(id: Int): String? {
        // Returns null while the row has no middle view; bind treats that the same as empty text.
        val view = BaseViewUtils.getBaseView(baseViewList, id).middleView
        return if (view != null) {
            (view as TextView).text.toString()
        } else null
    }


    private fun showSelectYearDialog() {
        // Lists years from the current one down to 2008 inclusive, newest first, so a current year
        // Y gives Y−2008+1 entries. The row's current text is preselected.
        val currentYear: String = DateUtil.getString4Date("yyyy")
        var currentIntYear = currentYear.toInt()
        val items: MutableList<String> = ArrayList()
        while (currentIntYear >= 2008) {
            items.add(currentIntYear.toString())
            currentIntYear--
        }
        val cy = getBaseViewText(ID5)
        DiaglogUtil.showListSelectDialog(requireContext(), items, cy, object : DiaglogUtil.SingleSelectCallBack<String?> {
            override fun callBack(item: String?) {
                setBaseViewText(ID5, item)
            }
        })
    }

    private fun handlerSelectCarEngine() {
        val carEngineList = vehicleLogic.carEngines
        // With no cached engines, this starts a load and returns. The QUERY_ENGINE reply calls
        // this method again once the list is filled, so the dialog opens after loading.
        if (carEngineList == null || carEngineList.isEmpty()) {
            showProgressDialog(R.string.loading) { vehicleLogic.cancelRequest() }
            vehicleLogic.getCarEngine(null)
            return
        }
        DiaglogUtil.showListSelectDialog(context, carEngineList, carEngine, object : DiaglogUtil.SingleSelectCallBack<CarEngine?> {
            override fun callBack(item: CarEngine?) {
                carEngine = item
                setBaseViewText(ID7, if (item != null) item.engine_name else null)
                // An engine with subtypes opens a second dialog for the subtype; one without
                // subtypes clears any earlier subtype.
                if (item!!.subTypesIsEmpty()) {
                    carEngineSubType = null
                } else {
                    DiaglogUtil.showListSelectDialog(context, item.engine_subtypes, carEngineSubType, object : DiaglogUtil.SingleSelectCallBack<CarEngine.EngineSubType?> {
                        override fun callBack(subType: CarEngine.EngineSubType?) {
                            carEngineSubType = subType
                        }
                    })
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_BRAND) {
            // A new series brings a new subList, so the old index is dropped before the model
            // dialog preselects from it.
            selectedIndex = 0
            carSeries = data.getSerializableExtra("data") as CarSeries
            getBaseViewText(ID3)
            // getCarModel writes the series name into the brand row and then opens the model
            // dialog.
            getCarModel()
        } else if (requestCode == REQUEST_VIN) {
        } else if (requestCode == REQUEST_DISPLACEMENT) {
            val displacement = data.getStringExtra("data")
            setBaseViewText(ID6,displacement)
        }
    }

    override fun onResume() {
        super.onResume()
        issVisible = true
    }

    override fun onPause() {
        super.onPause()
        issVisible = false
        // Clearing focus runs the VIN focus listener, so a short VIN shows its warning toast when
        // the screen pauses.
        binding.etVin.clearFocus()
    }

    override fun refreshUI(isVisible: Boolean) {
        super.refreshUI(isVisible)
    }

    private fun checkBindBtn(){

    }

    fun bind(){
        // The LinkedHashMap keeps insertion order, so the logged parameters appear in the order
        // they are put below.
        val map: MutableMap<String, String?> = LinkedHashMap()

        val vin = binding.etVin.text.toString()
        // Checks run in order VIN, brand, model, year, displacement; the first empty one shows its
        // toast and stops the submit.
        if(StringUtils.isEmpty(vin)){
            showToast(com.renvenix.golo3.R.string.pre_input_vin)
            return
        }

        val brand = getBaseViewText(ID3)
        if(StringUtils.isEmpty(brand)){
            showToast(com.renvenix.golo3.R.string.car_pl_brand)
            return
        }

        val model = getBaseViewText(ID4)
        if(StringUtils.isEmpty(model)){
            showToast(com.renvenix.golo3.R.string.car_pl_model)
            return
        }

        val year = getBaseViewText(ID5)
        if(StringUtils.isEmpty(year)){
            showToast("请选择年款")
            return
        }

        val displacement = getBaseViewText(ID6)
        if(StringUtils.isEmpty(displacement)){
            showToast("请输入排量")
            return
        }

        // The ids come from lookups or the model dialog, while car_series_name and car_type_id are
        // the texts currently shown in the rows.
        map["car_series_id"] = mCarSeriesId
        map["auto_code"] = autoCode
        map["car_series_name"] = brand
        map["car_type_id"] = model
        map["year"] = year
        map["displacement"] = displacement


        // The prefix text and the typed number are joined; prefix "X" with "AB123" gives "XAB123".
        map["mine_car_plate_num"] = binding.carPlatePreText.text.toString() + binding.carPlateEdit.text.toString()
        map["current_mileage"] = binding.carMileageEdit.text.toString()

        map["serial_no"] = serialNo
        map["car_brand_vin"] = vin
        map["name"] = serialNo
        map["chip_id"] = BindDeviceManager.chipID

        Logger.d("my params:${map}")

        // Kept in a field so the dialog callback and bindDevice send this same map.
        bindParams = map

        TipDialog1.Builder(requireContext())
            .content(com.renvenix.golo3.R.string.pre_bind_device_submit_tip)
            .buttonText(com.renvenix.golo3.R.string.Cancel,com.renvenix.golo3.R.string.Ok)
            .buttonClick { dialog, Position, _ ->
                run {
                    dialog.dismiss()
                    // Position 1 is the second button, the confirm text. Only that button shows
                    // progress and sends addCar; the cancel button just dismisses.
                    if(Position == 1){
                        // 添加爱车：结果由事件 96 返回
                        showProgressDialog(R.string.loading) {}
                        vehicleLogic.addCar(bindParams)
                    }
                }
            }
            .build()
            .show()
    }

    private fun bindDevice(){
        // Sends the map built in bind; it runs from the BIND_LOGGER success branch while the
        // progress dialog is still showing.
        vehicleLogic.bindDevice(bindParams)
    }

    private fun bindLogger(){
        // Cancelling the progress dialog cancels the request. On success the dialog stays open
        // across the bindDevice call, and the BIND_DEVICE reply closes it.
        showProgressDialog(R.string.loading) {vehicleLogic.cancelRequest()}
        LinkedHashMap<String,String?>().apply{
            put("serial_no",BindDeviceManager.scanDeviceSerialNo)
            put("imei",BindDeviceManager.loggerIMEI)
            put("sn",BindDeviceManager.loggerNo)
            vehicleLogic.bindLogger(this)
        }
    }

    //通过VIN获取品牌信息
    private fun getBrandByVin() {
        showProgressDialog("正在读取车辆VIN码...") {vehicleLogic.cancelRequest()}
        val map: MutableMap<String, String> = ArrayMap()
        vehicleLogic.getBrandByVin2(map)
    }

    private fun getBrandByVin(vin:String) {
        // The progress dialog closes when GET_VEHICLE_PARSER_INFO_BY_VIN arrives, and cancelling
        // it cancels the request.
        showProgressDialog("正在读取车辆VIN码...") {vehicleLogic.cancelRequest()}
        val map: MutableMap<String, String> = ArrayMap()
        map["vin"] = vin
        vehicleLogic.getBrandByVin2(map)
    }

    private fun getBrandBySN() {

    }

    private fun getCarModel() {
        // Writes the series name into the brand row before the null check, so with no series the
        // row is set to null.
        setBaseViewText(ID3, carSeries?.carSeriesName)
        if (carSeries == null) {
            return
        }
        // Opens the sub-series list with the entry at selectedIndex preselected. The choice sets
        // the model row, autoCode and mCarSeriesId, and remembers its index for the next opening.
        DiaglogUtil.showListSelectDialogPlus(context, carSeries!!.subList, carSeries!!.subList.get(selectedIndex), object : DiaglogUtil.SingleSelectCallBackWithIndex<CarSeries?> {
            override fun callBack(item: CarSeries?, index: Int) {
                setBaseViewText(ID4, item?.carSeriesName)
                autoCode = item?.autoCode!!
                selectedIndex = index
                mCarSeriesId = item!!.carSeriesId
            }
        })
    }


    override fun onMessageReceive(sender: Any?, eventID: Int, vararg args: Any?) {
        // Events arrive here for the ids registered in onAttach, with the reply as args[0].
        super.onMessageReceive(sender, eventID, *args)
        if(sender is VehicleLogic && eventID == VehicleLogic.GET_CAR_PLATE){
            // GET_CAR_PLATE has no branch in the when below and falls to else, so its data is only
            // stored here.
            carPlatePreData =  (args[0] as ServerBean<List<CarPlate>>).data
        }
        if (sender !is VehicleLogic) return
        when (eventID) {
            VehicleLogic.QUERY_ENGINE -> {
                dismissProgressDialog()
                val bean: ServerBean<List<CarEngine>> = args[0] as ServerBean<List<CarEngine>>
                if (bean.isSuc) {
                    // A successful reply with no engines shows a toast instead of calling
                    // handlerSelectCarEngine, which would otherwise start another load.
                    if (vehicleLogic.carEngines.isNullOrEmpty()) showToast("发动机类型加载失败，请重试") else handlerSelectCarEngine()
                } else {
                    // Shows the server message, or a fixed retry text when that message is empty.
                    showToast(if (StringUtils.isEmpty(bean.showMsg())) "发动机类型加载失败，请重试" else bean.showMsg()!!)
                }
            }
            VehicleLogic.GET_MODEL -> {
                dismissProgressDialog()
                val bean: ServerBean<List<CarModel?>> = args[0] as ServerBean<List<CarModel?>>
                if (bean.isSuc) {
                    val list = bean.data
                    if (list != null && !list.isEmpty()) {
                        // Offers the returned models with the first one preselected, and writes
                        // the chosen carType into the model row.
                        DiaglogUtil.showListSelectDialog(context, list, list[0], object : DiaglogUtil.SingleSelectCallBack<CarModel?> {
                            override fun callBack(item: CarModel?) {
                                setBaseViewText(ID4, item?.carType)
                            }
                        })
                        return
                    }
                    // An empty model list falls back to showing the series name in the model row.
                    setBaseViewText(ID4, carSeries?.carSeriesName)
                } else showToast(bean.showMsg())
            }
            VehicleLogic.BIND_DEVICE -> {
                // Closes the progress dialog left open by bindLogger.
                dismissProgressDialog()
                args[0] as ServerBean<JsonObject>
            }
            VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_VIN -> {
                val bean: ServerBean<JsonObject> = args[0] as ServerBean<JsonObject>
                dismissProgressDialog()
                if (bean.isSuc) {
                    var value: BrandInfo? = null
                    val dataJson = bean.data
                    // Parses the "brand" object into BrandInfo; any parse exception leaves value
                    // null.
                    if (dataJson != null && dataJson.has("brand")) {
                        try {
                            value = JsonTools.parseObject(dataJson.get("brand").asJsonObject.toString(), BrandInfo::class.java)
                        } catch (e: Exception) {
                            value = null
                        }
                        if (value != null) {
                            // A blank series id means the VIN was not recognised. The toast asks
                            // for a manual choice, and the rows and ids stay as they were.
                            if (value.carSeriesId.isBlank()) {
                                Logger.d("未能自动识别VIN，请手动选择品牌车型")
                                Toast.makeText(requireActivity(), "未能自动识别VIN，请手动选择品牌车型", Toast.LENGTH_SHORT).show()
                            } else {
                                autoCode = value.autoCode
                                mCarSeriesId = value.carSeriesId
                                Logger.d("xx:autoCode:$autoCode")
                                setBaseViewText(ID3, value.carSeriesName)
                                setBaseViewText(ID4, value.subCarSeriesName)
                                setBaseViewText(ID5, value.year)
                                setBaseViewText(ID6, value.displacement)
                            }
                        }
                    }
                    // Assigned even when null, so a failed parse clears the brand from an earlier
                    // lookup.
                    carBrand = value
                } else {
                    showToast(bean.showMsg())
                }
            }
            VehicleLogic.GET_VEHICLE_PARSER_INFO_BY_SN -> {
                dismissProgressDialog()
                val json: ServerBean<JsonObject> = args[0] as ServerBean<JsonObject>
                if (!json.isSuc) {
                    showToast(json.showMsg())
                    return
                }
                val dataJson = json.data
                val car: BrandInfo? =
                        if(dataJson != null){
                            if(dataJson.has("brand")){
                                var brand: BrandInfo? = null
                                try {
                                    brand = JsonTools.parseObject(dataJson.get("brand").asJsonObject.toString(), BrandInfo::class.java)
                                }catch(e:Exception){
                                    brand = null
                                }
                                if (brand != null) {
                                    autoCode = brand.autoCode
                                    mCarSeriesId = brand.carSeriesId
                                }
                                brand
                            }else {
                                null
                            }
                        }else {
                            null
                        }

                // With no brand, vin becomes empty, so the VIN-history step below is skipped.
                val vin: String? = if (car != null) car.car_brand_vin else ""
                if (car != null) {
                    vinViewShow(!StringUtils.isEmpty(vin))

                    isVinEditable = car.isVinEditable

                    // A VIN in the SN reply starts a VIN lookup with the VIN uppercased. The rows
                    // are filled from SN data below first; the later VIN reply overwrites them
                    // when it carries a series id.
                    if(!vin.isNullOrBlank()) {
                        Logger.d("xxvin:${vin}")
                        val map: MutableMap<String, String> = ArrayMap()
                        map["vin"] = vin.uppercase()
                        vehicleLogic.getBrandByVin2(map)
                    }

                    // Only carType 0 has the ID3 to ID6 rows, so they are written only in that
                    // case.
                    if (BindDeviceManager.carType==0){
                        setBaseViewText(ID3, car.carSeriesName) //品牌
                        setBaseViewText(ID4, car.car_type_id) //车型
                        setBaseViewText(ID5, car.year)
                        setBaseViewText(ID6, car.displacement)
                    }
                } else {
                    // Without a brand, carType 0 rows are blanked and the VIN becomes editable
                    // again.
                    vinViewShow(handSearch)
                    isVinEditable = true
                    if (BindDeviceManager.carType==0){
                        setBaseViewText(ID3, "")
                        setBaseViewText(ID4, "")
                        setBaseViewText(ID5, "")
                        setBaseViewText(ID6, "")
                    }
                }
                if (!StringUtils.isEmpty(vin)) {
                    // Moves the VIN to the front without duplicates: [A, B] with VIN B becomes [B,
                    // A].
                    vinsList.remove(vin)
                    vinsList.add(0, vin!!)
                }

                carBrand = car
            }
            VehicleLogic.BIND_LOGGER -> {
                val serverBean = args[0] as ServerBean<JsonObject>
                // On success the progress dialog stays open through bindDevice; on failure it
                // closes and the server message is shown.
                if (serverBean.isSuc) {
                    bindDevice()
                } else {
                    dismissProgressDialog()
                    showToast(serverBean.getMsg())
                }
            }
            VehicleLogic.ADD_CAR -> {
                Logger.d("addCar res：ADD_CAR1")
                val `object` = args[0] as ServerBean<JsonObject>
                // Success opens the follow-up dialog; either way the progress dialog opened in
                // bind is closed.
                if (`object`.isSuc) {
                    showAddDevDialog(requireContext())
                } else {
                    showToast(`object`.msg)
                }
                dismissProgressDialog()
            }
            else -> {}
        }
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap. Both buttons finish the host
     * activity; the second button first opens the add-device URI.
     */
    fun showAddDevDialog(context: Context) {
        TipDialog1.Builder(context)
            .title(com.renvenix.golo3.R.string.tip_title)
            .content(com.renvenix.golo3.R.string.add_dev_tip)
            .buttonText(com.renvenix.golo3.R.string.pre_cancel,com.renvenix.golo3.R.string.go_to_bind)
            .buttonClick { dial, position, extr ->
                run{
                    dial.dismiss()
                    if(position == 1){
                        IntentUtils.startIntent(requireContext(),UriConstants.appAddDevice)
                        requireActivity().finish()
                    }else{
                        requireActivity().finish()
                    }
                }
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .build()
            .show()
    }

    private fun vinViewShow(isShowVinEdit: Boolean) {

    }

    private fun checkNextBtnState(){

    }

    private fun checkNextBtnState(isEnabled: Boolean){

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the listener registration in onAttach.
        vehicleLogic.removeListener(this)
    }

    private fun performKey(primaryCode: Int, keyCodes: IntArray?) {
        // Cancel closes the keyboard, delete removes one character, codes from 32 up are inserted
        // as characters (code 65 inserts "A"), and any other code is only logged.
        if (primaryCode == Keyboard.KEYCODE_CANCEL) { //取消
            hideCarplateKeyBroad()
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            keyDelete()
        } else if (primaryCode in 32..Int.MAX_VALUE) {
            keyInput(primaryCode)
        } else {
            L.i(TAG, "primaryCode:$primaryCode")
        }
    }

    private fun keyDelete() {
        val editText = binding.carPlateEdit
        val start = editText.selectionStart
        // At the start of the text, or with no cursor, nothing is deleted. With a selection, only
        // the character before selectionStart is removed.
        if (start <= 0) {
            return
        }
        binding.carPlateEdit.text?.delete(start - 1, start)
    }

    private fun keyInput(primaryCode: Int) {
        val editText = binding.carPlateEdit
        val start = editText.selectionStart
        val end = editText.selectionEnd
        // Replaces the current selection with the character; a collapsed selection makes this a
        // plain insert at the cursor.
        binding.carPlateEdit.text?.replace(start, end, java.lang.Character.toString(primaryCode.toChar()))
    }

    internal fun hideCarplateKeyBroad(){
        binding.keyboardView.run{
            // The slide-out runs only when the keyboard is visible, and hideAnimation's end
            // callback sets it to GONE.
            if(this.visibility == View.VISIBLE){
                clearAnimation()
                startAnimation(hideAnimation)
            }
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.carPlateEdit?.run{
            // Also closes the system keyboard, in case the plate field's window had it open.
            imm.hideSoftInputFromWindow(this.windowToken, 0)
        }
    }

    private fun showCarPlateKeyBorad(){
        // Acts only when the keyboard is fully GONE. It closes the system keyboard, stops the
        // plate field from reopening it on focus, then slides the custom keyboard in above other
        // views and hides the prefix grid.
        if(binding.keyboardView.visibility == View.GONE){
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.carPlateEdit.windowToken, 0)
            disableShowSoftInput(binding.carPlateEdit)
            binding.keyboardView.visibility = View.VISIBLE
            binding.keyboardView.bringToFront()
            binding.keyboardView.clearAnimation()
            binding.keyboardView.startAnimation(showAnimation)
            carPlatePreVisible(false)
        }
    }

    private fun disableShowSoftInput(editText: EditText){
        try{
            val cls = EditText::class.java
            // Reflection calls the public setShowSoftInputOnFocus(false). If that fails, TYPE_NULL
            // is set instead, which also keeps the system keyboard from taking input for this
            // field.
            val method = cls.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            method.isAccessible = true
            method.invoke(editText,false)
        }catch(e:Exception){
            editText.inputType = InputType.TYPE_NULL
        }
    }

    @Synchronized
    internal fun createPlatePreView(carPlates: List<CarPlate>?){
        // Rebuilds the grid from scratch, marking as selected the entries whose area equals the
        // current prefix text.
        binding.carPlatePreLayout.removeAllViews()

        carPlates?.forEach { CarPlate ->
            CarPlate.isSelect = binding.carPlatePreText.text.toString() == CarPlate.singleArea
        }

        // Posted so the layout has its measured width. Every cell is sized from the first entry's
        // text plus padding on both sides.
        binding.carPlatePreLayout.post {
            val singleArea = carPlates?.get(0)?.singleArea
            val paint = Paint().apply{
                textSize = WindowUtils.getSp(R.dimen.sp_14)
            }
            val itemPadding = WindowUtils.getDip(com.renvenix.golo3.R.dimen.dp_12)
            val width = paint.measureText(singleArea) + itemPadding*2
            val space = WindowUtils.getDip(R.dimen.dp_10)
            // Fits as many cells as the width allows: width 1000, cell 100 and gap 20 give
            // (900/120)+1 = 8.5, truncated to 8.
            val column = ((binding.carPlatePreLayout.width-width)/(width+space)+1).toInt()
            val recyclerView = MyRecyclerView.Builder(requireContext()).gridType(column).isScroll(false).itemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // gap of `space` between columns and between rows
                    val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                    val position = parent.getChildAdapterPosition(view)
                    // Position is 0-based, so the first column gets no left gap and the first row
                    // no top gap; with 8 columns, position 9 gets both gaps.
                    if (position % spanCount != 0) outRect.left = space.toInt()
                    if (position >= spanCount) outRect.top = space.toInt()
                }
            }).build()
            // The grid is exactly column cells plus column−1 gaps wide, 8×100+7×20 = 940 in the
            // example above.
            val lp = LinearLayout.LayoutParams((width*column+(column-1)*space).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.carPlatePreLayout.addView(recyclerView.rootView,lp)

            val adapter = CarPlatePreAdapter(carPlates).apply {
                textSize = paint.textSize
                paddingLeft = itemPadding
                // Picking a prefix writes it into the prefix text, hides the grid and opens the
                // plate keyboard so the number can be typed next.
                itemClick{
                        _,position ->
                    val item = this@SubmitVehicleAndLoggerInfoFragmentX.binding.carPlatePreText
                    item.text = this@apply.getItem(position)?.singleArea
                    carPlatePreVisible(false)
                    showCarPlateKeyBorad()
                }
            }
            recyclerView?.setBaseAdapter(adapter)
        }
    }

    internal fun carPlatePreVisible(isVisible: Boolean){
        binding.carPlatePreLayout.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    //*******************************************一些变量*******************************************
    private var dp4: Float by Delegates.notNull()

    /**
     * Loaded in onAttach. setLayoutBg draws a gradient background with the select stroke color
     * when focused and the normal one otherwise.
     */
    private var bgColor: Int by Delegates.notNull()
    private var normalStrokeColor: Int by Delegates.notNull()
    private var selectStrokeColor: Int by Delegates.notNull()
    private var strokeWidth : Float by Delegates.notNull()

    private fun setLayoutBg(layout: View, isFocuses: Boolean) {
        DrawableUtils.setRectangleGradient(layout, dp4,bgColor, if(isFocuses) selectStrokeColor else normalStrokeColor, strokeWidth.toInt())
    }
}
