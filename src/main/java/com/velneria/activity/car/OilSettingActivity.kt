/*
 * Lets the user pick an oil type and enter an oil price for one vehicle, then saves both through
 * VehicleLogic. onCreate reads the vehicle, registers for update-car events and adds two setting
 * rows to the bound layout. Save sends a field map to updateCar behind a progress dialog. The
 * answer arrives later in onMessageReceive, which closes the dialog and finishes on success.
 */
package com.velneria.activity.car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.OilType
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.PreOilTypeAndPriceBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.input.InputBuilder
import com.velneria.input.PriceCheck
import com.velneria.utils.DiaglogUtil
import com.velneria.utils.VehicleUtils
import com.velneria.view.BaseView
import com.velneria.view.BaseViewUtils

import java.io.Serializable

/**
 * 油品类型和油价设置
 */
class OilSettingActivity : BaseActivity() {

    private var mBinding: PreOilTypeAndPriceBinding? = null
    /**
     * Vehicle returned by checkTransCarCord; later code dereferences it with !!, so the screen
     * expects it to be present.
     */
    private var mCarCord: Vehicle? = null
    var selectOilType: OilType? = null
    private var vehicleLogic: VehicleLogic? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCarCord = VehicleUtils.checkTransCarCord(this)
        vehicleLogic = VehicleLogic.getInstance()
        // 41: 更新车辆信息的事件
        vehicleLogic?.addListener1(this, VehicleLogic.UPDATE_CAR_INFO)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.pre_oil_type_and_price, null, false)
        initView(R.drawable.b_back, R.string.pre_oil_type_and_price, mBinding?.root)
        initOtherView()

    }

    private fun initOtherView() {
        // The stored oil_type is a numeric string. If it is blank or missing, or there is no logic
        // instance, nothing is preselected; otherwise "3", for example, becomes getOilType(3).
        val oilType: OilType? = if (mCarCord?.oil_type.isNullOrBlank() || vehicleLogic == null) {
            null
        } else {
            vehicleLogic?.getOilType(mCarCord?.oil_type!!.toInt())
        }

        selectOilType = oilType
        val oilTypeValue: String = if (oilType == null) {
            ""
        } else {
            oilType.name
        }

        BaseViewUtils.addItems(
            this, listOf(
                BaseView(this).id(ID1).left(R.string.pre_oil_type)
                    .middle(oilTypeValue, BaseView.MyGravity.RIGHT).right(R.drawable.pre_guide)
            ), mBinding!!.oilTypeSettingLayout
        ) { view ->
            if (view.id == ID1) {
                // The offered list depends on the vehicle. The dialog marks the current
                // selectOilType, and the callback updates both that field and the row's middle
                // text.
                val oilTypes4Type = vehicleLogic?.getOilTypes4Type(mCarCord)
                DiaglogUtil.showListSelectDialog(context!!, oilTypes4Type!!,
                    selectOilType, object : DiaglogUtil.SingleSelectCallBack<OilType?> {
                        override fun callBack(t: OilType?) {
                            selectOilType = t
                            view.middle(t?.name, BaseView.MyGravity.RIGHT)
                        }
                    })
            }
        }
        // A borderless 14sp edit field placed inside the price row, prefilled with the stored
        // oil_price and limited to decimal number input.
        val text = AppCompatEditText(this)
        text.background = null
        text.textSize = 14f
        text.setTextColor(WindowUtils.getColor(R.color.color_333333))
        InputBuilder().text(mCarCord!!.oil_price).hint(getString(R.string.pre_please_input))
            .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .handlerEdit(text)
        // The price row reuses ID1 but passes a null click handler, so only the oil-type row
        // reacts to taps.
        BaseViewUtils.addItems(
            this, listOf(
                BaseView(this).id(ID1).left(R.string.pre_oil_price)
                    .middle(text, BaseView.MyGravity.RIGHT).right(R.string.pre_rmb)
            ), mBinding!!.oilPriceSettingLayout, null
        )
        mBinding?.save?.setOnClickListener {
            // With no type chosen, a toast is shown; a price that fails PriceCheck produces no
            // message and sends nothing.
            if (selectOilType == null) {
                showToast(R.string.pre_please_select_oil_type)
            } else {
                val priceStr = text.text.toString()
                if (PriceCheck().isFormatCorrect(priceStr)){
                    // The request carries the car id, the type id as text and the raw price
                    // string; cancelling the dialog cancels the pending request.
                    val cord = ArrayMap<String,String>()
                    cord["mine_car_id"] = mCarCord?.mine_car_id!!
                    cord["oil_type"] = selectOilType?.id.toString()
                    cord["oil_price"] = priceStr
                    showProgressDialog(com.chad.library.R.string.loading) { vehicleLogic?.cancelRequest() }
                    vehicleLogic?.updateCar(cord)
                }
            }
        }
    }

    /**
     * Only UPDATE_CAR_INFO from VehicleLogic is handled. params[0] is cast to a ServerBean:
     * success closes the screen, and failure shows the bean's message.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg params: Any) {

        if (sender is VehicleLogic) {
            if (eventID == VehicleLogic.UPDATE_CAR_INFO) {
                dismissProgressDialog()
                val bean = params[0] as ServerBean<String>
                if (bean.isSuc) {
                    showToast(R.string.change_success)
                    finish()
                } else {
                    showToast(bean.showMsg())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in onCreate so that events stop reaching this activity.
        vehicleLogic?.removeListener(this)
    }

    companion object {
        var ID1 = 256
        var ID2 = 257

        /**
         * JvmOverloads also gives Java callers start(context). A given vehicle is passed as a
         * Serializable extra under car_cord.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context,vehicle: Vehicle?= null){
            val intent = Intent(context, OilSettingActivity::class.java)
            if (vehicle!= null)
            intent.putExtra("car_cord",vehicle as Serializable)
            context.startActivity(intent)
        }
    }
}
