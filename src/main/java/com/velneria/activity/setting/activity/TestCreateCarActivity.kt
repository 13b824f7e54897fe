/*
 * Builds a form for creating a vehicle record and saves it into the in-memory car list held by
 * VehicleLogic. Each of the eight rows holds its current value as right-aligned middle text, and
 * that text is the state the final save reads back. Tapping a row opens an input screen, a picker
 * dialog or a network request. Results flow back through onActivityResult, or as VehicleLogic
 * events in onMessageReceive, and are written into the rows. The type index switches between a
 * brand/model path (0) and an engine path (1). The listener registered in onCreate is removed in
 * onDestroy.
 */
package com.velneria.activity.setting.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.CarEngine
import com.renvenix.golo3.business.interfaces.car.archives.model.CarModel
import com.renvenix.golo3.business.interfaces.car.archives.model.CarSeries
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.velneria.activity.car.CarBrandActivity
import com.velneria.activity.car.VehicleModifyCarNumActivity
import com.velneria.activity.device.InputActivity
import com.velneria.input.CarPlateCheck
import com.velneria.input.InputBuilder
import com.velneria.input.InputKey
import com.velneria.input.MileageCheck
import com.velneria.input.SerialNoCheck
import com.velneria.input.VinCheck
import com.velneria.utils.DiaglogUtil
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

import java.io.Serializable

class TestCreateCarActivity : BaseActivity() {

    //类型
    val types = listOf<String>("成用车","商用车")

    /**
     * Index into types. 0 enables the brand and model rows, and 1 enables only the engine row. It
     * is written only by the type dialog callback, before changeType runs.
     */
    var type = 0
        private set

    /**
     * The CarSeries returned by the brand picker. It must be set before a model list can be
     * requested, and it supplies the series id, name and code when a type 0 record is saved.
     */
    private var selectCarSeries: CarSeries? = null

    private lateinit var vehicleLogic: VehicleLogic

    /**
     * The engine picked in the engine dialog. When type is 1, saving is refused while this is
     * null.
     */
    var currentSelectCarEngine: CarEngine? = null
        private set

    /**
     * The engine subtype, or null when the chosen engine has no subtypes. On save its code becomes
     * vehicle_type, and a null subtype gives 0.
     */
    var currentSelectEngineSubType: CarEngine.EngineSubType? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes this activity to the GET_MODEL and QUERY_ENGINE events, which arrive
        // asynchronously in onMessageReceive.
        vehicleLogic = VehicleLogic.getInstance()
        // 16: car models loaded, 68: engine types loaded
        vehicleLogic.addListener1(
            this,
            VehicleLogic.GET_MODEL,
            VehicleLogic.QUERY_ENGINE
        )
        // Must be assigned before init, because init appends every row to this list.
        baseViews = ArrayList()
        init()
    }

    private lateinit var baseViews: MutableList<BaseView>

    private fun init() {
        // Inflated with no parent because initView takes the root as the page content. The
        // complete button it sets up leads to rightClick.
        val binding = DataBindingUtil.inflate<BaseItemsLayoutBinding>(
            inflater, R.layout.base_items_layout,null, false)
        initView(R.drawable.six_back, "创建车辆",
            binding.root, R.string.complete)

        // Rows are added in display order: type, serial number, plate, VIN, brand, model, engine,
        // mileage. The id on each row is used for both lookup and click dispatch, so it need not
        // follow display order.
        BaseView(this).left("类型").id(ID1).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        BaseView(this).left("序列号").id(ID8).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        BaseView(this).left("车牌").id(ID2).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        BaseView(this).left("车辆VIN码").id(ID3).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        BaseView(this).left("车辆品牌").id(ID4).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        BaseView(this).left("车辆型号").id(ID5).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        BaseView(this).left("发动机类型").id(ID7).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        BaseView(this).left("当前里程").id(ID6).middle("", BaseView.MyGravity.RIGHT)
            .right(R.drawable.icon_enter).run { baseViews.add(this) }

        // The handler receives the tapped row and dispatches on its id.
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout) {
            when (it.id) {
                // Opens with the current type preselected. The chosen string is mapped back to its
                // index, and changeType runs only when the index differs, so picking the same type
                // keeps the existing row values.
                ID1 -> DiaglogUtil.showListSelectDialog(
                    this,
                    types,
                    types[type],
                    object : DiaglogUtil.SingleSelectCallBack<String> {
                        override fun callBack(data: String) {
                            val index = types.indexOf(data)
                            if (index != type) {
                                type = index
                                changeType()
                            }

                        }
                    }
                )
                // The plate input is prefilled with the row text, uppercased, limited to 8
                // characters and validated by CarPlateCheck. The builder travels to the input
                // screen as the "inputBuilder" extra.
                ID2 -> {
                    val builder =
                        InputBuilder().text((it.middleView as TextView).text.toString())
                            .hint(getString(R.string.car_pl_plate))
                            .isUpCase(true).length(8).inputChars(InputKey.validChars)
                            .checkCallBack(
                                CarPlateCheck()
                            )
                    val intent = Intent(context, VehicleModifyCarNumActivity::class.java)
                    intent.putExtra("inputBuilder", builder as Serializable)
                    startActivityForResult(intent, REQUEST_PLATE)
                }

                // The VIN input is uppercased, limited to 17 characters and validated by VinCheck.
                // Its result comes back under REQUEST_VIN.
                ID3 -> {
                    val builder =
                        InputBuilder().text((it.middleView as TextView).text.toString())
                            .hint(getString(R.string.pre_input_vin)).isUpCase(true).length(17)
                            .inputChars(
                                InputKey.validChars
                            )
                            .checkCallBack(
                                VinCheck()
                            )

                    InputActivity.start(
                        this, getString(R.string.car_vin), builder, false, REQUEST_VIN
                    )
                }

                // The brand screen returns a CarSeries under the "data" extra, which
                // onActivityResult handles.
                ID4 -> {
                    val intent = Intent(context, CarBrandActivity::class.java)
                    startActivityForResult(intent, REQUEST_BRAND)
                }

                ID5 ->{

                    // The model request needs the series detailId, so the request is blocked until
                    // a brand has been picked.
                    if(selectCarSeries == null){
                        showToast("请先选择车辆品牌")
                        return@addItems
                    }

                    // The models arrive later as a GET_MODEL event, which dismisses this progress
                    // dialog. Cancelling the dialog cancels the request.
                    val param = ArrayMap<String, String>()
                    param["lan_id_or_name"] = "CN"
                    param["detailId"] = selectCarSeries!!.detailId
                    vehicleLogic.getCarModel(param)
                    showProgressDialog(com.chad.library.R.string.loading) { vehicleLogic.cancelRequest() }
                }

                ID6 ->{
                    // The row shows the value with the km suffix added in onActivityResult, so
                    // "120km" is prefilled here as "120".
                    var mileage = (it.middleView as TextView).text.toString()
                    if(!StringUtils.isEmpty(mileage)) {
                        // drop the "km" suffix
                        mileage = mileage.substring(0, mileage.length - 2)
                    }
                    // The mileage input uses a numeric keyboard that allows decimals and is
                    // validated by MileageCheck.
                    val builder =
                        InputBuilder().text(mileage).hint(getString(R.string.pre_input_init_mileage))
                            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            .checkCallBack(MileageCheck())
                    InputActivity.start(
                        this, getString(R.string.pre_current_mileage), builder, REQUEST_MILEAGE
                    )
                }

                ID7 ->{
                    // The engine list may have to be fetched from the network before it can be
                    // shown.
                    handlerSelectCarEngine()
                }

                ID8 -> {
                    // The serial number input accepts only digits, up to 12 of them, and is
                    // validated by SerialNoCheck.
                    val builder = InputBuilder().text((it.middleView as TextView).text.toString())
                        .hint("请输入序列号")
                        .length(12)
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .inputChars(InputKey.numberChars)
                        .checkCallBack(SerialNoCheck())
                    InputActivity.start(
                        this, "序列号", builder, false, REQUEST_SERAILNO
                    )
                }

            }
        }
        // Sets the type row text and the enabled state of the rows for the initial type 0.
        changeType()
    }

    /**
     * Enables the rows of the active path and dims the inactive rows to 0.3 alpha. It also clears
     * the text of the inactive rows, so switching type discards the brand and model text, or the
     * engine text, already shown.
     */
    internal fun changeType() {
        if(type in 0..types.size){
            setText(ID1, types[type])
        }

        BaseViewUtils.getBaseView(baseViews, ID7)?.run {
            root.isEnabled = type == 1
            root.alpha = if(type == 1) 1f else 0.3f
            if(type == 0) {
                middle("", BaseView.MyGravity.RIGHT)
            }
        }

        //品牌
        BaseViewUtils.getBaseView(baseViews, ID4)?.run {
            root.isEnabled = type == 0
            root.alpha = if(type == 0) 1f else 0.3f
            if(type == 1) {
                middle("", BaseView.MyGravity.RIGHT)
            }
        }
        //车型型号
        BaseViewUtils.getBaseView(baseViews, ID5)?.run {
            root.isEnabled = type == 0
            root.alpha = if(type == 0) 1f else 0.3f
            if(type == 1) {
                middle("", BaseView.MyGravity.RIGHT)
            }
        }
    }

    /**
     * Does nothing when no row has the given id. Passing "" clears a row.
     */
    internal fun setText(id: Int, text: String?) {
        BaseViewUtils.getBaseView(baseViews, id)?.middle(text, BaseView.MyGravity.RIGHT)
    }

    /**
     * Returns the displayed value of a row. rightClick relies on this text as the form state.
     */
    private fun getBaseViewText(id: Int): String{
        return (BaseViewUtils.getBaseView(baseViews, id).middleView as TextView).text.toString()
    }

    /**
     * 确定按钮
     */
    override fun rightClick(clickIndex: Int, view: View) {
        // Checks the fields in a fixed order: serial number, plate, VIN, the fields for the
        // current type, then mileage. The first failure shows a toast and returns, so nothing is
        // saved.
        super.rightClick(clickIndex, view)
        //序列号
        val serialNo = getBaseViewText(ID8)
        if(StringUtils.isEmpty(serialNo)){
            showToast("请输入序列号")
            return
        }

        // A non-null result means a car record with this serial number is already held, so the
        // serial number must be unique.
        val existCar = vehicleLogic.getCarCord4SerialNo(serialNo)
        if(existCar != null){
            showToast("你已经存在相同的序列号")
            return
        }

        //车牌
        val plate = getBaseViewText(ID2)
        if(StringUtils.isEmpty(plate)){
            showToast("请输入车牌号")
            return
        }
        if(vehicleLogic.hasCurPlateNum(plate)) {
            showToast(R.string.car_the_same)
            return
        }

        //VIN码
        val vin = getBaseViewText(ID3)
        if(StringUtils.isEmpty(vin)){
            showToast("请输入VIN码")
            return
        }
        if(vehicleLogic.hasSameVin(vin)) {
            showToast(R.string.pre_has_same_vin)
            return
        }

        //车辆型号
        val model: String
        // Type 0 requires brand and model text, and the model text is later stored as car_type_id.
        // Other types require an engine and save an empty model.
        if(type == 0) {
            //车辆品牌
            val brand = getBaseViewText(ID4)
            if(StringUtils.isEmpty(brand)){
                showToast(R.string.car_pl_brand)
                return
            }
            model = getBaseViewText(ID5)
            if(StringUtils.isEmpty(model)){
                showToast(R.string.car_pl_model)
                return
            }
        }else{
            if(type == 1 && currentSelectCarEngine == null){
                showToast("请选择发动机类型")
                return
            }
            model = ""
        }


        //当前里程
        val mileage = getBaseViewText(ID6)
        if(StringUtils.isEmpty(mileage)){
            showToast(R.string.pre_input_init_mileage)
            return
        }


        // is_commercial stores the type index as "0" or "1". created is in epoch seconds, so
        // 1700000000123 ms becomes 1700000000.
        val cord = Vehicle()
        cord.serial_no = serialNo
        cord.is_commercial = type.toString()
        cord.user_id = UserInfoManager.getInstance().userInfo.user_id
        cord.created = (System.currentTimeMillis()/1000)
        cord.mine_car_plate_num = plate
        cord.car_brand_vin = vin
        // Strips the km suffix added in onActivityResult, so "120km" is stored as "120".
        cord.current_mileage = mileage.substring(0, mileage.length - 2)
        if(type == 0) {
            // A non-empty parentId takes precedence over carSeriesId as the stored series id.
            if(!StringUtils.isEmpty(selectCarSeries?.parentId)) {
                cord.car_series_id = selectCarSeries?.parentId
            }else{
                cord.car_series_id = selectCarSeries?.carSeriesId
            }
            cord.car_series_name = selectCarSeries?.carSeriesName
            cord.car_type_id = model
            cord.auto_code = selectCarSeries?.autoCode
        } else if(type == 1) {
            cord.commercial_engine_type = currentSelectCarEngine?.engine_type
            // The subtype code string is parsed to an Int, so "3" gives 3. With no subtype the
            // value is 0.
            cord.vehicle_type = currentSelectEngineSubType?.run {
                code!!.toInt()
            }?:0
        }
        // The record is appended to the in-memory list, the serial number is registered, and the
        // screen closes.
        vehicleLogic.carCords.add(cord)
        SerialNoTestLogic.put(serialNo, true)
        finish()
    }

    /**
     * When the engine cache is empty, this shows a progress dialog and requests the list. The
     * QUERY_ENGINE handler calls this method again once the list is loaded. Otherwise it shows the
     * engine picker, followed by a subtype picker when the engine has subtypes.
     */
    private fun handlerSelectCarEngine(){
        val carEngines = vehicleLogic.carEngines
        if(carEngines == null || carEngines.isEmpty()){
            showProgressDialog(com.chad.library.R.string.loading) { vehicleLogic.cancelRequest() }
            vehicleLogic.getCarEngine(null)
            return
        }
        //选择商用车
        DiaglogUtil.showListSelectDialog(
            context,
            carEngines,
            currentSelectCarEngine,
            object : DiaglogUtil.SingleSelectCallBack<CarEngine?> {
                override fun callBack(data: CarEngine?) {
                    currentSelectCarEngine = data
                    setText(ID7, data?.engine_name)

                    // With no subtypes, any earlier subtype is dropped and the row keeps only the
                    // engine name. Otherwise a second dialog runs, and the row then reads
                    // "Engine(Subtype)".
                    if(data?.subTypesIsEmpty()!!){
                        currentSelectEngineSubType = null
                    } else{
                        //选择发动机subtype
                        DiaglogUtil.showListSelectDialog(
                            context,
                            data.engine_subtypes,
                            currentSelectEngineSubType,
                            object : DiaglogUtil.SingleSelectCallBack<CarEngine.EngineSubType?> {
                                override fun callBack(data1: CarEngine.EngineSubType?) {
                                    currentSelectEngineSubType = data1
                                    setText(ID7, "${currentSelectCarEngine?.engine_name}(${data1?.name})")
                                }
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * Only OK results that carry data are handled. Each request code writes its "data" string
     * extra into the matching row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_BRAND) {
                // The series is always replaced. The brand text is updated and the model row
                // cleared only when the series name changes, so a model picked for another series
                // is not kept.
                selectCarSeries = data.getSerializableExtra("data") as CarSeries
                val brand = getBaseViewText(ID4)
                if(selectCarSeries?.carSeriesName != brand){
                    selectCarSeries?.carSeriesName?.let { setText(ID4, it) }
                    setText(ID5, "")
                }
            } else if (requestCode == REQUEST_PLATE) {
                setText(ID2, data.getStringExtra("data"))
            } else if (requestCode == REQUEST_VIN) {
                setText(ID3, data.getStringExtra("data"))
            } else if (requestCode == REQUEST_MILEAGE) {
                // Appends the km suffix that the mileage click handler and rightClick both strip
                // by removing the last two characters.
                setText(ID6, data.getStringExtra("data") + "km")
            } else if (requestCode == REQUEST_SERAILNO) {
                setText(ID8, data.getStringExtra("data"))
            }

        }
    }

    override fun onMessageReceive(observerble: Any?, eventType: Int, vararg args: Any?) {
        super.onMessageReceive(observerble, eventType, *args)
        // Only events from VehicleLogic are handled. Both branches dismiss the progress dialog
        // started by the matching request.
        if (observerble is VehicleLogic) {
            //加载车款
            if (eventType == VehicleLogic.GET_MODEL) {
                dismissProgressDialog()
                @Suppress("UNCHECKED_CAST") val data =
                    args[0] as ServerBean<List<CarModel?>>
                if (data.isSuc) {
                    val models: List<CarModel?>? = data.data
                    if (models != null && !models.isEmpty()) {
                        // Preselects the last model whose carType equals the current row text.
                        // When the list is empty, the series name is written into the model row
                        // instead.
                        val modelName =
                            getBaseViewText(ID5)
                        var selModel: CarModel? = null
                        if (!StringUtils.isEmpty(modelName)) {
                            for (value in models) {
                                if (value != null && value.carType == modelName) {
                                    selModel = value
                                }
                            }
                        }
                        DiaglogUtil.showListSelectDialog(
                            this, models, selModel,
                            object : DiaglogUtil.SingleSelectCallBack<CarModel?> {
                                override fun callBack(data: CarModel?) {
                                    setText(ID5, data?.carType)
                                }
                            })
                    } else {
                        setText(ID5, selectCarSeries?.carSeriesName)
                    }
                } else {
                    showToast(data.showMsg())
                }
            }else if(eventType == VehicleLogic.QUERY_ENGINE){
                //发动机类型
                dismissProgressDialog()

                // On success, the engines are read from the vehicleLogic.carEngines cache rather
                // than from this result. A non-empty cache reopens the picker.
                @Suppress("UNCHECKED_CAST") val result =  args[0] as ServerBean<List<CarEngine?>?>


                if (result.isSuc) {
                    val engines = vehicleLogic.carEngines
                    if (engines == null || engines.isEmpty()) {
                        showToast("发动机类型加载失败，请重试")
                    } else {
                        handlerSelectCarEngine()
                    }
                }else{
                    // Uses the default failure text when the server gives an empty message.
                    val msg = if (StringUtils.isEmpty(result.showMsg())) "发动机类型加载失败，请重试" else result.showMsg()
                    showToast(msg)
                }
            }
        }
    }

    companion object {
        /**
         * Row ids, used to find a row with getBaseView and to dispatch clicks.
         */
        private const val ID1 = 100
        private const val ID2 = 101
        private const val ID3 = 102
        private const val ID4 = 103
        private const val ID5 = 104
        private const val ID6 = 105
        private const val ID7 = 106
        private const val ID8 = 107

        /**
         * Request codes matched in onActivityResult.
         */
        private const val REQUEST_BRAND = 1000
        private const val REQUEST_PLATE = 1002
        private const val REQUEST_VIN = 1003
        private const val REQUEST_MILEAGE = 1004
        private const val REQUEST_SERAILNO = 1005
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in onCreate so that VehicleLogic events no longer reach
        // this destroyed activity.
        vehicleLogic.removeListener(this)
    }
}
