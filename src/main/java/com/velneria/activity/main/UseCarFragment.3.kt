package com.velneria.activity.main

import android.graphics.drawable.Drawable
import android.view.View
import androidx.collection.ArrayMap
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo
import com.renvenix.golo3.business.logic.map.MapCarSingleRouteControl
import com.renvenix.golo3.business.logic.oil.OilLogic
import com.renvenix.golo3.business.logic.trip.TripRecordLogic
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.PropertyListener
import com.velneria.activity.car.ble.DataStreamManager
import com.velneria.utils.CarDataStreamViewUtils

class UseCarFragment : BaseFragment(), PropertyListener {

    private var backRequest = false
    lateinit var mBinding: SixUseCarLayoutBinding
    lateinit var mVehicleLogic:VehicleLogic
    private var deviceLogic: DeviceLogic? = null
    private lateinit var oilLogic: OilLogic
    private var firstLoadCarInfo = false
    private lateinit var mDownDrawable: Drawable
    private lateinit var tripLogic: TripRecordLogic
    private lateinit var tripStatisticsLogic: TripStatisticsLogic
    private lateinit var controlLogic: ControlLogic

    /**
     * 车况数据
     */
    @Volatile
    private var vehicleControlGroupInfos: MutableList<VehicleControlGroupInfo> =
        ArrayList<VehicleControlGroupInfo>()
    private var mSingleRouteControl: MapCarSingleRouteControl? = null
    private fun getControlGood(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            if(serialNo.isNotEmpty()){
                val paramsMap = ArrayMap<String, String>()
                paramsMap.put("serial_no", serialNo)
                controlLogic.getControlItems(paramsMap)
            }else{
                vehicleControlGroupInfos.clear()
                // The flag depends on whether a device is cached under the empty serial.
                showControlItemViews1(mVehicleLogic.getDevice(serialNo)==null)
            }
            // Unit keeps the let result non-null, so the fallback below runs only when there is no
            // current car or no serial number.
            Unit
        }?:run{
            vehicleControlGroupInfos.clear()
            showControlItemViews1(true)
        }
    }
    private fun getLastTrip(){
        mVehicleLogic.currentCarCord?.let {
            val serialNo = it.serial_no
            // A null serial leaves the trip view untouched rather than refreshing it empty.
            if(serialNo!=null){
                val options = ArrayMap<String, String>()
                options.put("serial_no", serialNo)
                options.put("is_point", "1")
                tripLogic.getLastTrip(options)
            }
        }
    }
    private fun getDevice(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            mVehicleLogic.getDevice(serialNo)?.let {
                refreshFunction(it)
            }?:run {
                val options = ArrayMap<String, String>()
                options.put("serial_no", serialNo)

                mVehicleLogic.queryDevice(options){ bean ->
                    requireActivity().runOnUiThread {
                        refreshFunction(bean.getData() as Device)
                    }
                }
            }
            Unit
        }?:run {
            refreshFunction()
        }
    }
    private fun getMonthCount(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            if(serialNo.isBlank()){
                refreshMonthCount()
            }else{
                val options = ArrayMap<String, String>()
                options.put("serial_no", serialNo)
                tripStatisticsLogic.getMonthCount(options)
            }
            Unit
        }?:run {
            refreshMonthCount()
        }
    }
    private fun getOilStatistic(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            val options = ArrayMap<String, String>()
            options.put("serial_no", serialNo)
            oilLogic.getOilStatistic(options)
            Unit
        }?:run {
            refreshOilStatistic()
        }
    }

    private fun getTripTag(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            val options = ArrayMap<String, String>()
            options.put("serial_no", serialNo)
            tripLogic.getTripTag(options)
            Unit
        }?:run {
            refreshTripTag()
        }
    }


    private fun getCarInfo(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            L.e("Lack------", "UseCarF")
            // With no route control, this let yields null, so stopGetCarInfo also runs and does
            // nothing.
            mSingleRouteControl?.let { singleRouteControl ->
                singleRouteControl.getHistory(serialNo)
                Unit
            }
        }?:run {
            stopGetCarInfo()
        }
    }

    private fun stopGetCarInfo(){
        L.e("Lack------", "UseCarF: Stop")
        mSingleRouteControl?.stop()
    }

    private var dsManager: DataStreamManager? = null

    private fun refreshCurrentCarInfo() {
        mVehicleLogic.currentCarCord?.let {
            //有车
            mBinding.hasCarLayout.visibility = View.VISIBLE
            mBinding.noCarLayout.visibility = View.GONE
            mBinding.carPlateText.visibility = View.VISIBLE
            mBinding.tvYear.visibility = View.VISIBLE
            mBinding.carPlateText.text = it.mine_car_plate_num
            mBinding.carPlateText.setCompoundDrawablesWithIntrinsicBounds(null, null, mDownDrawable, null)

           var iconserial= mVehicleLogic.currentCarCord?.serial_no

            if (iconserial.isNullOrBlank()) {
                // A car without a serial has no data stream, so stop it and clear the reference so
                // a later serial starts a fresh one.
                if (dsManager != null) {
                    dsManager!!.stop()
                    dsManager = null
                }
                refreshYBP()
            } else {
                // Without a handler nothing is posted and the no-car layout below is shown
                ApplicationConfig.handler?.postDelayed({
                    // Each delayed run builds and registers a new DeviceLogic (listener 34) and
                    // replaces the previous reference.
                    val logic = DeviceLogic(context)
                    logic.addListener1(this, 34)
                    deviceLogic = logic
                    if (dsManager == null) {
                        // DataStreamManager is an object, so this and the other callbacks are
                        // shared by every holder; it is started only when dsManager is null, and
                        // is reset only by stopping and nulling it.
                        dsManager = DataStreamManager
                        dsManager!!.setTrackRun {
                            refreshYBP()
                        }
                        dsManager!!.setBlueConnection {
                            refreshBlue()
                        }

                        dsManager!!.setAllMileageRun {
                            mBinding.theTravelMileage.let {
                                CarDataStreamViewUtils.setTotalMileage(
                                    it,
                                    dsManager!!.trackStatusInfo!!.monodometer,
                                    dsManager!!.mTrackDashboardLogic!!.totalMilageFromServer
                                )
                            }
                        }
                        dsManager!!.start(true)
                    } else {
                        // On later calls the Bluetooth callback stays as set before, while the
                        // mileage callback switches to refreshBlue1.
                        dsManager!!.setTrackRun {
                            refreshYBP()
                        }
                        dsManager!!.setAllMileageRun { refreshBlue1() }
                    }
                }, 1000)
            }
        } ?: let {
            // The loading dialog is shown only on the first call without a car; the flag is never
            // reset here.
            if (!firstLoadCarInfo) {
                //加载车辆信息
                showProgressDialog("加载车辆信息...", null)
                firstLoadCarInfo = true
            }
            //没有车辆
            mBinding.hasCarLayout.visibility = View.VISIBLE
            mBinding.noCarLayout.visibility = View.GONE
            mBinding.carPlateText.visibility = View.GONE
            mBinding.tvYear.visibility = View.GONE
            // Nulling dsManager lets the next car start the stream again with start(true).
            dsManager?.stop()
            dsManager = null
        }
    }
}
