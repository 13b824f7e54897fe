package com.velneria.activity.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo
import com.renvenix.golo3.business.logic.map.MapCarSingleRouteControl
import com.renvenix.golo3.business.logic.map.TravelHistoryInfo
import com.renvenix.golo3.business.logic.map.TravelRealGps
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.business.logic.oil.OilLogic
import com.renvenix.golo3.business.logic.trip.SimpleTrip
import com.renvenix.golo3.business.logic.trip.TripRecordLogic
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.push.TpushObservable
import com.orhanobut.logger.Logger
import com.velneria.activity.car.ble.DataStreamManager
import com.velneria.utils.getMapInfoLinearlayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that registers itself as a listener on several logic objects when attached and, while
 * alive, polls the current car's data every 3 seconds.
 */
class UseCarFragment : BaseFragment(), PropertyListener {
    lateinit var mMapView: TextureMapView
    lateinit var mVehicleLogic: VehicleLogic  //车辆数据
    lateinit var mBinding: SixUseCarLayoutBinding
    private var dsManager: DataStreamManager? = null
    var travelHistoryInfo: TravelHistoryInfo? = null
    var lng: LatLng? = null
    private var firstLoadCarInfo = false
    @Volatile
    private var vehicleControlGroupInfos: List<VehicleControlGroupInfo> = ArrayList()
    private var controlLogic: ControlLogic? = null
    var mCarStatus: Int? = null

    var currentMarker0: Overlay? = null
    var currentMarker1: Marker? = null
    var currentMarker2: Marker? = null
    private var mDownDrawable: Drawable? = null
    private var tripLogic: TripRecordLogic? = null
    private var oilLogic: OilLogic? = null
    private var tripStatisticsLogic: TripStatisticsLogic? = null

    var realGps: TravelRealGps? = null
    private var deviceLogic: DeviceLogic? = null
    var direction = 0f
    private var issVisible = false
    private var lastTrip: SimpleTrip? = null
    private var mSingleRouteControl: MapCarSingleRouteControl? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! makes attach fail at once if the arrow drawable cannot be loaded.
        mDownDrawable = WindowUtils.getDra(R.drawable.user_car_jiantou)!!
        controlLogic = ControlLogic(context)
        controlLogic?.addListener1(this, 1)
        mVehicleLogic = VehicleLogic.getInstance()
        mVehicleLogic.addListener1(this, 57, 4, 91, 92)

        tripStatisticsLogic = TripStatisticsLogic(context)
        tripStatisticsLogic?.addListener1(this, 17, 19, 20)
        tripLogic = TripRecordLogic(context)
        tripLogic?.addListener1(this, 5, 6)
        oilLogic = OilLogic(context)
        oilLogic?.addListener1(this, 1, 3)
        TpushObservable.addListener(this, TpushObservable.RECEIVE_MSG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached. The fragment returns the root itself.
        val dataBinding = DataBindingUtil.inflate<SixUseCarLayoutBinding>(inflater,
            com.renvenix.golo3.R.layout.six_use_car_layout,null,false)

        // The map view is built in code and fills mapContainer. It needs the context to be
        // non-null here.
        mMapView = TextureMapView(context)
        // Zoom gestures are off, so the user cannot pinch-zoom this map.
        mMapView.map.uiSettings.isZoomGesturesEnabled = false
        MapUtils.setBaiduMapStyle(mMapView)
        dataBinding.mapContainer.addView(mMapView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        // Added after the map, so this info layout is drawn on top of it.
        dataBinding.mapContainer.addView(getMapInfoLinearlayout(requireContext()))

        // 地图环境一定要执行生命周期回调
        mMapView.onCreate(context, savedInstanceState)
        dataBinding.bindDeviceLayout.setOnClickListener(BindDeviceClick(dataBinding.bindDeviceLayout, this))
        dataBinding.oilMoreText.setOnClickListener(OilMoreClick(dataBinding.oilMoreText, this))
        dataBinding.avgOilLayout.setOnClickListener(AvgOilClick(dataBinding.avgOilLayout, this))
        dataBinding.avgSpeedLayout.setOnClickListener(AvgSpeedClick(dataBinding.avgSpeedLayout, this))
        dataBinding.avgOilPriceLayout.setOnClickListener(AvgOilPriceClick(dataBinding.avgOilPriceLayout, this))
        dataBinding.driveMoreText.setOnClickListener(DriveMoreClick(dataBinding.driveMoreText, this))
        dataBinding.driveLayout.setOnClickListener(DriveClick(dataBinding.driveLayout, this))
        dataBinding.mapClick.setOnClickListener(MapClick(dataBinding.mapClick, this))
        dataBinding.clYbp.setOnClickListener(ClYbpClick(dataBinding.clYbp, this))
        dataBinding.clYbp.visibility = View.GONE
        dataBinding.mrl.visibility = View.VISIBLE
        dataBinding.llCheckYbp.setOnClickListener(CheckYbpClick(dataBinding.llCheckYbp, dataBinding))
        dataBinding.imgCheckMap.setOnClickListener(CheckMapClick(dataBinding.imgCheckMap, dataBinding))
        dataBinding.hud.setOnClickListener(HudClick(dataBinding.hud, this))
        dataBinding.huds.setOnClickListener(HudsClick(dataBinding.huds, this))
        dataBinding.carPlateText.setOnClickListener(CarPlateClick(1500L, dataBinding.carPlateText, this))
        // Must be set before anything reads the lateinit mBinding. The coroutines below read it
        // only after their delays.
        mBinding = dataBinding
        refreshFunction()
        refreshTripTag()
        refreshLastTrip()
        refreshMonthCount()
        refreshOilStatistic()
        //轮询获取车辆信息
        lifecycleScope.launch(Dispatchers.IO) {
            delay(3000)

            //获取车辆状态
            while (true) {
                //更新车辆信息数据
                if (mVehicleLogic.currentCarCord != null && !mVehicleLogic.currentCarCord!!.serial_no.isNullOrBlank() && issVisible) {
                    mVehicleLogic.getCurrCarInfo(mVehicleLogic.currentCarCord?.serial_no)
                    Logger.d("getLastTrip")
                    getLastTrip()
                    val carSerialNo = mVehicleLogic.currentCarCord?.serial_no

                    mVehicleLogic.getHistory(carSerialNo)
                    delay(3000)
                } else {

                    // Screen updates have to run on the main thread, so this step leaves the IO
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        refreshOnMain(this@UseCarFragment)
                    }
                    // Both branches wait 3 seconds, so neither path spins without pause.
                    delay(3000)
                }
            }
        }
        //读取上一次点位
        lifecycleScope.launch {
            delay(2000)
            // 上次停车点
            val lat = SPUtils.getInstance("addr").get(
                "lat", 0.toDouble()
            ) as Double
            // This local lng shadows the lng property, which stays unchanged. The key is "lnt",
            // not "lng".
            val lng = SPUtils.getInstance("addr").get(
                "lnt", 0.toDouble()
            ) as Double
            // 0.0 is the default when nothing was saved, so a zero in either coordinate counts as
            // no stored point.
            if (lat != 0.0 && lng != 0.0) {
                setLocation(lat, lng)
                // Marks the last parking point with a 50-metre circle whose fill and 5-pixel
                // stroke use the same blue.
                val circleOptions = CircleOptions().center(LatLng(lat, lng))
                    .radius(50)
                    .fillColor(ContextCompat.getColor(context, R.color.my_blue))
                    .stroke(Stroke(5, ContextCompat.getColor(context, R.color.my_blue)))
                // Kept in currentMarker0 so the overlay can be reached later.
                currentMarker0 = mMapView?.map?.addOverlay(circleOptions)
            }
        }
        return mBinding.root
    }

}
