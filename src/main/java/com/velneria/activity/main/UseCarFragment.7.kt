package com.velneria.activity.main

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlGroupInfo
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlInfo
import com.renvenix.golo3.business.logic.map.TravelHistoryInfo
import com.renvenix.golo3.business.logic.map.TravelRealGps
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.business.logic.msg.MsgItemId
import com.renvenix.golo3.business.logic.oil.OilLogic
import com.renvenix.golo3.business.logic.trip.MonthCountInfo
import com.renvenix.golo3.business.logic.trip.OilStatisticInfo
import com.renvenix.golo3.business.logic.trip.SimpleTrip
import com.renvenix.golo3.business.logic.trip.TripRecordLogic
import com.renvenix.golo3.business.logic.trip.TripStatisticsLogic
import com.renvenix.golo3.business.logic.trip.TripTag
import com.renvenix.golo3.business.logic.vehicle.ControlLogic
import com.renvenix.golo3.business.logic.vehicle.DeviceLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.SixUseCarLayoutBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.message.model.ChatMessage
import com.renvenix.golo3.push.TpushObservable
import com.google.gson.internal.LinkedTreeMap
import com.orhanobut.logger.Logger
import com.velneria.activity.car.ble.DataStreamManager

/**
 * Dashboard fragment for the current car. It reacts to PropertyListener events from the vehicle,
 * trip, oil, device and push logic classes by redrawing the map markers and the stat views.
 */
class UseCarFragment : BaseFragment(), PropertyListener {
    internal lateinit var mBinding: SixUseCarLayoutBinding

    @Volatile
    private var vehicleControlGroupInfos: List<VehicleControlGroupInfo> = ArrayList()
    private var currentMarker0: Overlay? = null
    var currentMarker1: Marker? = null
    var currentMarker2: Marker? = null
    private var issVisible: Boolean = false

    var lng: LatLng? = null
    var mMapView: TextureMapView? = null
    var mCarStatus: Int? = null
    var direction: Float = 0.toFloat()
    var realGps: TravelRealGps? = null
    var travelHistoryInfo: TravelHistoryInfo? = null
    private var dsManager: DataStreamManager? = null


    /**
     * Dispatches on the sender type and then on eventID. args[0] is cast unchecked to the payload
     * that each event carries.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        // While isRefresh is false, every event is dropped, including the reset events and GPS
        // updates.
        if (!isRefresh) {
            return
        }
        when (sender) {
            is ControlLogic -> if (eventID == 1) {
                val bean = args[0] as ServerBean<VehicleControlInfo>
                if (bean.isSuc) {
                    val controlInfo = bean.data
                    if (controlInfo != null) {
                        vehicleControlGroupInfos = controlInfo.control_item
                        showControlItemViews1()
                    }
                }
            }
            is DeviceLogic -> {
                if (eventID == 34) {
                    val bean = args[0] as ServerBean<Any>
                    // Gson parses an untyped object into a LinkedTreeMap and stores JSON numbers
                    // as Double, hence the cast to Double values.
                    if (bean.isSuc && bean.data is LinkedTreeMap<*, *>) {
                        val data = bean.data as LinkedTreeMap<String, Double>
                        handlerOutSideDevice(mBinding.icSound, "0739", data)
                        handlerOutSideDevice(mBinding.icTmps, "073A", data)
                        handlerOutSideDevice(mBinding.icWifi, "0738", data)
                        handlerOutSideDevice(mBinding.icBattery, "073B", data)
                    }
                }
            }
            is VehicleLogic -> when (eventID) {
                // Switching or resetting the car clears the map and the trip stats, and forgets
                // the trip history. Without this, the next GPS event would measure from the
                // previous trip's start time and mileage. It runs only while the fragment is
                // visible.
                4, 57 -> {
                    if (!issVisible) {
                        return
                    }
                    mMapView?.map?.clear()
                    mBinding.tvFire.visibility = View.GONE
                    mBinding.realMileageText.setText("")
                    mBinding.realTimesText.setText("")
                    mBinding.realMileageText.visibility = View.GONE
                    mBinding.realTimesText.visibility = View.GONE
                    travelHistoryInfo = null
                    refreshYBP()
                    stopGetCarInfo()
                    refreshCarData()
                    releaseDsManager()
                }
                92 -> {
                    // Kept for the reverse-geocode callback, which uses it as the start point for
                    // mileage and duration.
                    travelHistoryInfo = args[0] as TravelHistoryInfo

                }
                91 -> {
                    val travelGps = args[0] as TravelRealGps
                    Logger.d("xxxxTravelRealGps:${travelGps?.ds?.size}  ${travelGps?.gps?.lat}")
                    Logger.d("xxxxTravelRealGps:mile:${travelGps?.mile}")
                    VehicleLogic.getInstance().currentCarCord?.let {
                        val nian = it.car_producing_year
                        mBinding.tvYear.setText("${it.car_series_name}（${nian}款）")
                    }

                    // Each !! throws if the payload has no gps block or no coordinates.
                    setLocation(travelGps?.gps?.lat!!, travelGps?.gps?.lon!!)
                    direction = travelGps?.gps?.direction!!.toFloat()
                    lng = LatLng(travelGps?.gps?.lat!!, travelGps?.gps?.lon!!)

                    mCarStatus = travelGps?.car_status
                    realGps = travelGps
                    currentMarker0?.remove()
                    // The callback runs later. It reads mCarStatus, direction, lng and realGps at
                    // that moment, so a newer GPS event that arrives first decides what gets
                    // drawn.
                    val listener = object : OnGetGeoCoderResultListener {
                        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {

                        }

                        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {

                            Logger.d("trip_sn xxbig number:反地理编码")
                            val view = LayoutInflater.from(context).inflate(R.layout.map_car_hint_layout, null)
                            val imgCar = view.findViewById<ImageView>(R.id.img_car)
                            when (mCarStatus) {
                                0 -> imgCar.setImageResource(R.drawable.map_record_end_offline)
                                else -> imgCar.setImageResource(R.drawable.map_record_end_online)
                            }
                            imgCar.setRotation(direction)
                            val deviceName: String? = result?.address


                            view.findViewById<TextView>(R.id.tv_hint).let {
                                it.text = deviceName

                                // With trip history present, a tripSn of 0 hides the live stats.
                                if (travelHistoryInfo != null && travelGps.tripSn == 0) {
                                    Logger.d("trip_sn xxbig numberxxxx:trip_sn == 0")
                                    mBinding.tvFire.visibility = View.GONE
                                    mBinding.realMileageText.visibility = View.GONE
                                    mBinding.realTimesText.visibility = View.GONE
                                }
                            }

                            // Live stats are computed only for status 2 or 3, and only when trip
                            // history exists.
                            when (mCarStatus) {
                                3, 2 -> {
                                    travelHistoryInfo?.let {

                                        val startTime: Long = if (travelHistoryInfo != null) travelHistoryInfo!!?.trip_start_time!! else System.currentTimeMillis() / 1000
                                        // Duration is in seconds. It is 0 when either timestamp is
                                        // missing. For example, a sys_time_stamp of 4000 and a
                                        // start of 400 give 3600.
                                        val time = if ((realGps?.gps?.sys_time_stamp == 0) || (startTime <= 0)) {
                                            0L
                                        } else {
                                            (realGps?.gps?.sys_time_stamp!! - startTime)
                                        }
                                        var mMile = if (travelHistoryInfo == null) 0.0 else travelHistoryInfo?.mileage!!?.toDouble()
                                        if (travelHistoryInfo?.mileage!! == -1.0) {
                                            // without a total-mileage data stream entry nothing can be shown
                                            val list = realGps?.ds?.filter {
                                                it.id.equals("0000051A")
                                            }
                                            if (list.isNullOrEmpty()) return@let
                                            mMile = list[0].value!!.toDouble()
                                            Logger.d("trip_sn xxxbig number:xxmMile${mMile}")
                                        }
                                        // Trip mileage is the current total minus the start total.
                                        // For example, 12345.6 - 12300.0 = 45.6, which is below
                                        // 100 and so is formatted with two digits.
                                        val mile = realGps?.mile!! - mMile
                                        // A start mileage of 0.0 counts as unknown, so the texts
                                        // keep their previous values.
                                        if (mMile == 0.0) {
                                            Logger.d("trip_sn xxbig number:mMile mMile == 0.0" + " speed:" + travelGps.speed)
                                        } else {

                                            Logger.d("trip_sn xxbig number:mile${mile}")
                                            Logger.d("trip_sn xxbig number:mMile${mMile}")
                                            Logger.d("trip_sn xxbig number:realGps?.mile!!:${realGps?.mile!!}")

                                            var mileag = if (mile > 100) "${StringUtils.roundSaveInt(mile)}" else "${StringUtils.roundSaveDigit(mile, 2)}"
                                            mBinding.realMileageText.text = "${mileag}km"
                                            // toHourTime takes milliseconds, hence the * 1000.
                                            val map = DateUtil.toHourTime(time * 1000)

                                            var hour = map["hour"].toString()
                                            var min = map["min"].toString()
                                            // Pads to two digits, so hour 1 and min 5 show as
                                            // "01:05".
                                            if (map["hour"]!! < 10) {
                                                hour = "0" + map["hour"]
                                            }
                                            if (map["min"]!! < 10) {
                                                min = "0" + map["min"]
                                            }
                                            mBinding.realTimesText.text = "${hour}:${min}"

                                            // A stopped car hides the stats even though they were
                                            // just computed.
                                            if (travelGps.speed == 0) {
                                                Logger.d("trip_sn xxbig number:speed == 0 hide")
                                                mBinding.tvFire.visibility = View.GONE
                                                mBinding.realMileageText.visibility = View.GONE
                                                mBinding.realTimesText.visibility = View.GONE
                                            } else {
                                                Logger.d("trip_sn xxbig number:speed == 0 show")
                                                mBinding.tvFire.visibility = View.VISIBLE
                                                mBinding.realMileageText.visibility = View.VISIBLE
                                                mBinding.realTimesText.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                }
                            }

                            // Removing the old marker first keeps a single car marker on the map.
                            // The as? cast leaves the field null if the map is gone.
                            currentMarker1?.remove()
                            val mOption = MarkerOptions().position(lng) //坐标位置
                                    .draggable(false) //设置是否可拖动
                                    .icon(BitmapDescriptorFactory.fromView(view))
                                    .anchor(0.5f, 0.5f)
                            currentMarker1 = mMapView?.map?.addOverlay(mOption) as? Marker

                            // The second marker uses the start icon and sits at the same position,
                            // underneath the hint view.
                            val bitmapDescriptor = when (mCarStatus) {
                                0 -> BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_offline)
                                else -> BitmapDescriptorFactory.fromResource(R.drawable.map_record_start_online)
                            }

                            currentMarker2?.remove()
                            val markerOption = MarkerOptions().position(lng) //坐标位置
                                    .draggable(false) //设置是否可拖动
                                    .icon(bitmapDescriptor)
                                    .anchor(0.5f, 0.5f)
                            currentMarker2 = mMapView?.map?.addOverlay(markerOption) as? Marker

                        }
                    }

                    // Markers are drawn only when this reverse-geocode lookup answers, not by this
                    // event directly.
                    MapUtils.reverseLatLng(listener, "${travelGps.gps?.lat!!}", "${travelGps.gps?.lon}", 1)

                    // Any status other than 0 counts as online.
                    if (mCarStatus != 0) {
                        // The null check makes sure the callbacks are registered and start(true)
                        // is called only once per online period, not on every GPS event.
                        if (dsManager == null) {
                            // DataStreamManager is an object, so dsManager refers to that shared
                            // instance rather than a new one.
                            dsManager = DataStreamManager.apply {
                                setTrackRun { realTrackRun() }
                                setBlueConnection { realBlueNum() }
                                setAllMileageRun { realTotalRun() }
                                start(true)
                            }
                        }
                    } else {
                        // Offline: hide the live stats and stop the stream.
                        mBinding.tvFire.visibility = View.GONE
                        mBinding.realMileageText.visibility = View.GONE
                        mBinding.realTimesText.visibility = View.GONE

                        if (dsManager != null) {
                            dsManager?.apply {
                                stop()
                                dsManager = null
                            }
                            // The dashboard is refreshed only when a stream was actually stopped.
                            refreshYBP()
                        }
                    }
                }
            }
            is TripStatisticsLogic -> if (eventID == 20) {
                val info = args[0] as ServerBean<MonthCountInfo>
                refreshMonthCount(info.data)
            }
            is TripRecordLogic -> when (eventID) {
                5 -> {
                    val info = args[0] as ServerBean<SimpleTrip>
                    refreshLastTrip(info.data)
                }
                6 -> {
                    val info = args[0] as ServerBean<TripTag>
                    refreshTripTag(info.data)
                }
            }
            is TpushObservable -> {
                when (eventID) {
                    TpushObservable.RECEIVE_MSG -> {
                        val message = args[0] as ChatMessage
                        // Only single-trip messages reload the last trip.
                        if (MsgItemId.SINGLE_TRIP.itemId == message.itemId) {
                            getLastTrip()
                        }
                    }
                }
            }
            is OilLogic -> if (eventID == 3) {
                val response = args[0] as ServerBean<OilStatisticInfo>
                refreshOilStatistic(response.data)
            }
        }

    }

}
