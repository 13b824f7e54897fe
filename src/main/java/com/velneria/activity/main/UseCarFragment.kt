/*
 * Shows the car dashboard screen: a map with the car's position, key and recorder shortcut rows, a
 * grid of vehicle control tiles, live gauges driven by a shared data stream, and trip, oil and
 * month statistics. In onAttach the fragment registers as a PropertyListener on several logic
 * objects. Its get* methods send requests, and each result comes back through onMessageReceive,
 * which picks a refresh* method by sender and event id to write into mBinding. A coroutine polls
 * position, last trip and history every 3 s while the screen is resumed. The shared data stream
 * calls refreshYBP, refreshBlue and a mileage method whenever new readings arrive. mBinding and
 * the logic fields must exist before any refresh method runs, so onAttach has to run first, then
 * onCreateView.
 */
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
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.business.interfaces.car.archives.model.Device
import com.renvenix.golo3.databinding.SixCarBodyMenuItemBinding
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.uri.UriConstants
import com.velneria.dock.CarKeyControlDock
import com.velneria.dock.CarKeyDock
import com.velneria.dock.LiveDock
import com.velneria.dock.BaseDock
import com.velneria.dock.LoggerH5Dock
import com.velneria.dock.TfDock
import androidx.collection.ArrayMap
import com.renvenix.golo3.general.six.utils.L
import com.velneria.utils.CarDataStreamViewUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo
import com.google.gson.internal.LinkedTreeMap
import android.content.Intent
import android.widget.ImageView
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.databinding.ItemGoodsLayoutBinding
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.velneria.activity.car.VehicleControl1Activity
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.renvenix.golo3.business.interfaces.car.archives.model.VehicleControlInfo
import com.renvenix.golo3.business.logic.msg.MsgItemId
import com.renvenix.golo3.business.logic.trip.MonthCountInfo
import com.renvenix.golo3.business.logic.trip.OilStatisticInfo
import com.renvenix.golo3.business.logic.trip.TripTag
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.message.model.ChatMessage
import com.velneria.utils.formatTimestamp
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData

/**
 * Implements PropertyListener so that every logic object it registers with in onAttach delivers
 * results to onMessageReceive. Most UI state lives in mBinding and in the nullable fields below,
 * and it is changed both by user actions and by asynchronous server or stream callbacks.
 */
class UseCarFragment : BaseFragment(), PropertyListener {
    /**
     * Created in code in onCreateView rather than inflated. The lifecycle overrides check
     * isInitialized first, so they do nothing if the view was never created.
     */
    lateinit var mMapView: TextureMapView
    lateinit var mVehicleLogic: VehicleLogic  //车辆数据
    /**
     * Assigned near the end of onCreateView. Every refresh method dereferences it, so calling one
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SixUseCarLayoutBinding
    /**
     * Null means no data stream is active, and refreshYBP and refreshBlue then show idle values.
     * Each assignment stores the same DataStreamManager object, so setting this to null only drops
     * the reference here. stop() is what actually halts the stream.
     */
    private var dsManager: DataStreamManager? = null
    /**
     * Set by the GET_HISTORY event and cleared when the car list changes or the car is switched.
     * The reverse-geocode callback reads it to compute the live trip mileage and duration.
     */
    var travelHistoryInfo: TravelHistoryInfo? = null
    /**
     * Last car position from GET_CURR_CAR_INFO. Both map markers in the geocode callback use it,
     * and they read whatever value it holds when the callback runs.
     */
    var lng: LatLng? = null
    /**
     * Makes sure the loading dialog in refreshCurrentCarInfo opens only on the first call without
     * a car. refreshCarData closes it 2000 ms later.
     */
    private var firstLoadCarInfo = false
    private var backRequest = false

    /**
     * 车况数据
     */
    @Volatile
    private var vehicleControlGroupInfos: MutableList<VehicleControlGroupInfo> = ArrayList()
    private lateinit var controlLogic: ControlLogic
    /**
     * car_status from the last GPS update. A value of 0 selects the offline icons and stops the
     * stream, 2 or 3 enables the live trip figures, and any other value shows the online icons.
     */
    var mCarStatus: Int? = null

    /**
     * The circle around the saved parking point. It is removed on each GPS update, when the live
     * car markers take its place.
     */
    var currentMarker0: Overlay? = null
    /**
     * The car marker, whose icon is a view with the car image and the address. The previous marker
     * is removed before a new one is added, so at most one is kept.
     */
    var currentMarker1: Marker? = null
    /**
     * A second marker at the same position with a status icon, replaced in the same way as
     * currentMarker1.
     */
    var currentMarker2: Marker? = null
    /**
     * Arrow drawn to the right of the plate text. The !! in onAttach throws if the drawable lookup
     * returns null.
     */
    private lateinit var mDownDrawable: Drawable
    private lateinit var tripLogic: TripRecordLogic
    private lateinit var oilLogic: OilLogic
    private lateinit var tripStatisticsLogic: TripStatisticsLogic

    /**
     * Last TravelRealGps received. The geocode callback reads its time stamp and mileage at the
     * moment the callback runs, not at the moment the request was made.
     */
    var realGps: TravelRealGps? = null
    /**
     * Created on each delayed pass of refreshCurrentCarInfo and registered for GET_ALL4STATE. It
     * holds the most recently created instance.
     */
    private var deviceLogic: DeviceLogic? = null
    /**
     * Heading from the last GPS update, applied as the rotation of the car image in the marker
     * view.
     */
    var direction = 0f
    /**
     * True between onResume and onPause. The polling loop only requests data while it is true, and
     * car-list or car-switch events are ignored while it is false.
     */
    private var issVisible = false
    /**
     * Most recent trip passed to refreshLastTrip, or null when the placeholders are shown.
     */
    private var lastTrip: SimpleTrip? = null
    /**
     * getCarInfo and stopGetCarInfo act on this only when it is non-null.
     */
    private var mSingleRouteControl: MapCarSingleRouteControl? = null

    /**
     * Creates the logic objects and subscribes to their event ids. This must happen before
     * onCreateView, because the refresh calls there use these lateinit fields. onDestroy removes
     * the listener from mVehicleLogic and TpushObservable.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mDownDrawable = WindowUtils.getDra(R.drawable.user_car_jiantou)!!
        controlLogic = ControlLogic(context)
        controlLogic?.addListener1(this, ControlLogic.VEHICLE_CONTROL_INFO)
        // Shared VehicleLogic instance that holds the current car (currentCarCord) and the device
        // cache that getDevice and showControlItemViews1 read.
        mVehicleLogic = VehicleLogic.getInstance()
        mVehicleLogic.addListener1(this, VehicleLogic.SWITCH_CAR, VehicleLogic.QUERY_VEHICLES, VehicleLogic.GET_CURR_CAR_INFO, VehicleLogic.GET_HISTORY)

        tripStatisticsLogic = TripStatisticsLogic(context)
        tripStatisticsLogic?.addListener1(this, TripStatisticsLogic.TRIP_GET_WEEK_STATISTICS, TripStatisticsLogic.TRIP_IN_MONTH_STATISTICS, TripStatisticsLogic.TRIP_GET_MONTH_COUNT)
        tripLogic = TripRecordLogic(context)
        tripLogic?.addListener1(this, TripRecordLogic.LAST_TRIP, TripRecordLogic.TRIP_TAG)
        oilLogic = OilLogic(context)
        oilLogic?.addListener1(this, OilLogic.GET_STATISTICS, OilLogic.GET_OIL_STATISTIC)
        TpushObservable.addListener(this, TpushObservable.RECEIVE_MSG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToParent false; the binding root is returned as the
        // fragment's view at the end.
        val dataBinding = DataBindingUtil.inflate<SixUseCarLayoutBinding>(inflater,
            com.renvenix.golo3.R.layout.six_use_car_layout,null,false)

        // The map view is built here and added to mapContainer at full size. Pinch zoom is turned
        // off, so the zoom level comes from setLocation, which sets 16.
        mMapView = TextureMapView(context)
        mMapView.map.uiSettings.isZoomGesturesEnabled = false
        MapUtils.setBaiduMapStyle(mMapView)
        dataBinding.mapContainer.addView(mMapView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        // Added after the map, so this info view is drawn on top of it.
        dataBinding.mapContainer.addView(getMapInfoLinearlayout(requireContext()))

        // 地图环境一定要执行生命周期回调
        mMapView.onCreate(context, savedInstanceState)
        // Each click listener class gets its view plus either this fragment or, for the two
        // toggles, the binding. The plate text listener also gets 1500L.
        dataBinding.bindDeviceLayout.setOnClickListener(LoginOrAddDeviceClickListener(dataBinding.bindDeviceLayout, this))
        dataBinding.oilMoreText.setOnClickListener(OilStatisticsClickListener(dataBinding.oilMoreText, this))
        dataBinding.avgOilLayout.setOnClickListener(OilStatisticsClickListener(dataBinding.avgOilLayout, this))
        dataBinding.avgSpeedLayout.setOnClickListener(OilStatisticsClickListener(dataBinding.avgSpeedLayout, this))
        dataBinding.avgOilPriceLayout.setOnClickListener(OilStatisticsClickListener(dataBinding.avgOilPriceLayout, this))
        dataBinding.driveMoreText.setOnClickListener(TripListClickListener(dataBinding.driveMoreText, this))
        dataBinding.driveLayout.setOnClickListener(TripListClickListener2(dataBinding.driveLayout, this))
        dataBinding.mapClick.setOnClickListener(RealTripClickListener(dataBinding.mapClick, this))
        dataBinding.clYbp.setOnClickListener(LandscapeClickListener(dataBinding.clYbp, this))
        // Starts with the mrl panel showing and the clYbp panel hidden. The llCheckYbp and
        // imgCheckMap listeners receive the binding for switching between them.
        dataBinding.clYbp.visibility = View.GONE
        dataBinding.mrl.visibility = View.VISIBLE
        dataBinding.llCheckYbp.setOnClickListener(YbpVisibleClickListener(dataBinding.llCheckYbp, dataBinding))
        dataBinding.imgCheckMap.setOnClickListener(MrlVisibleClickListener(dataBinding.imgCheckMap, dataBinding))
        dataBinding.hud.setOnClickListener(CarHudClickListener(dataBinding.hud, this))
        dataBinding.huds.setOnClickListener(HudsClickListener(dataBinding.huds, this))
        dataBinding.carPlateText.setOnClickListener(SelectCarClickListener(1500L, dataBinding.carPlateText, this))
        // Must be assigned before the refresh calls below, all of which write through mBinding.
        mBinding = dataBinding
        // Called without data, these fill every section with the default rows and "--"
        // placeholders until results arrive in onMessageReceive.
        refreshFunction()
        refreshTripTag()
        refreshLastTrip()
        refreshMonthCount()
        refreshOilStatistic()
        //轮询获取车辆信息
        lifecycleScope.launch(Dispatchers.IO) {
            // The first poll happens 3 s after the view is created, and every later pass also
            // waits 3 s whichever branch it takes.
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

                    // hideTvFire changes views, so it is switched to the main dispatcher.
                    withContext(Dispatchers.Main) {
                        hideTvFire(this@UseCarFragment)
                    }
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
            val lng = SPUtils.getInstance("addr").get(
                "lnt", 0.toDouble()
            ) as Double
            // A point counts as absent if either coordinate is exactly 0.0. For example, lat 22.5
            // with lng 0.0 draws nothing.
            if (lat != 0.0 && lng != 0.0) {
                setLocation(lat, lng)
                val circleOptions = CircleOptions().center(LatLng(lat, lng))
                    .radius(50)
                    .fillColor(ContextCompat.getColor(context, R.color.my_blue))
                    .stroke(Stroke(5, ContextCompat.getColor(context, R.color.my_blue)))
                // Kept in currentMarker0 so the first GET_CURR_CAR_INFO update can remove the
                // circle.
                currentMarker0 = mMapView?.map?.addOverlay(circleOptions)
            }
        }
        return mBinding.root
    }

    /**
     * 跳转油量统计页面
     */
    internal fun skipOilStatisticsActivity(tips: String?, runnable: Runnable?) {
        // Three outcomes. With no car, a dialog offers to add one. With a car but no device
        // serial, a dialog shows tips and offers device binding, and tips!! throws if tips is
        // null. Otherwise runnable runs.
        if (VehicleLogic.getInstance().isHasCar) {
            val carCord = VehicleLogic.getInstance().currentCarCord
            // A blank serial counts the same as a missing car record here.
            if (carCord == null || carCord?.serial_no.isNullOrBlank()) {
                MaterialDialog.Builder(context).title(R.string.diag_alert_title_info)
                    .content(tips!!).negativeText(R.string.Cancel)
                    .positiveText(R.string.pre_bind_device).onPositive { dialog, which ->
                        IntentUtils.startIntent(requireContext(), UriConstants.appAddDevice)
                    }.show()
            } else {
                runnable?.run()
            }
        } else {
            MaterialDialog.Builder(requireContext()).title(R.string.diag_alert_title_info)
                .content("请绑定车辆后再查看数据").negativeText(R.string.Cancel)
                .positiveText("添加车辆").onPositive { dialog, which ->
                    IntentUtils.startIntent(context, UriConstants.appAddCarX)
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * Formats str+unit into format, then applies the size and colour spans to the str part and
     * calls the bold style span. For example, format "%1$s", str "12.5" and unit "km" give
     * "12.5km" with "12.5" at the sp_16 size.
     */
    private fun setSpan(
        tvView: TextView,
        format: String,
        str: String,
        unit: String,
        colorId: Int
    ) {
        val contentStr = String.format(format, str + unit)

        tvView.text =
            SpannableText(contentStr).getSizeSpannable(WindowUtils.getDip(com.chad.library.R.dimen.sp_16), str)
                .getColorSpannable(colorId, str).getStyleSpannable(Typeface.BOLD).builder()
    }
    /**
     * Same as the overload above, with the colour fixed to color_black.
     */
    private fun setSpan(
        tvView: TextView,
        format: String,
        str: String,
        unit: String
    ) {
        setSpan(
            tvView, format, str, unit, WindowUtils.getColor(R.color.color_black)
        )
    }

    /**
     * 重新获取配置遥控钥匙还是其他
     */
    private fun refreshFunction(device: Device? = null) {
        mBinding.apply {
            // Clearing first keeps repeated calls from stacking duplicate items.
            keyCarLayout.removeAllViews()
            // The three lists are read by the same index: label, icon and dock. The loop runs over
            // list3, so list and list2 need at least as many entries.
            val list = ArrayList<Int>()
            val list2 = ArrayList<Int>()
            val list3 = ArrayList<Any>()
            list.add(R.string.car_key_tab1)
            list.add(R.string.car_key_tab2)
            list.add(R.string.car_key_tab3)
            list.add(R.string.car_key_tab4)

            list2.add(R.drawable.key_open_door_new)
            list2.add(R.drawable.key_close_door_new)
            list2.add(R.drawable.key_find_car_new)
            list2.add(R.drawable.key_more_new)

            // The string passed to each CarKeyControlDock is used as given. These three docks line
            // up with the first three labels and icons, and CarKeyDock goes with the fourth.
            list3.add(CarKeyControlDock(requireContext(), "02"))
            list3.add(CarKeyControlDock(requireContext(), "01"))
            list3.add(CarKeyControlDock(requireContext(), "0D"))
            list3.add(CarKeyDock(requireContext()))
            keyCarLayout.visibility = View.VISIBLE
            tvKeyCarTitle.visibility = View.VISIBLE
            vKeyCarLine.visibility = View.VISIBLE
            val color = WindowUtils.getColor(R.color.color_black)
            val fontSize = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
            val imgSize = WindowUtils.getDip(R.dimen.dp_56).toInt()
            // Width 0 with weight 1 splits the row evenly, so four items each take a quarter.
            for (i in list3.indices) {
                val itemBinding = DataBindingUtil.inflate<SixCarBodyMenuItemBinding>(
                    layoutInflater, R.layout.six_car_body_menu_item, null, false
                )

                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.weight = 1f
                keyCarLayout.addView(itemBinding.root, layoutParams)
                itemBinding.apply {
                    //菜单名
                    menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    menuText.setTextColor(color)
                    menuText.text = getString(list[i])
                    //菜单图标
                    val menuIconLayoutParams = LinearLayout.LayoutParams(imgSize, imgSize)
                    menuLogo.layoutParams = menuIconLayoutParams
                    menuLogo.setImageResource(list2[i])
                    // Clicking an item calls dock() on the dock at the same index. list3 is typed
                    // Any, so the BaseDock cast is needed.
                    root.setOnClickListener(object : OnSingleClickListener(1500) {
                        override fun onSingleClick(v: View) {
                            (list3[i] as BaseDock).dock()
                        }
                    })

                }
            }


            // The recorder row is built the same way from list0, list02 and list03.
            otherLayout.removeAllViews()
            val list0 = ArrayList<Int>()
            val list02 = ArrayList<Int>()
            val list03 = ArrayList<Any>()
            list0.add(R.string.pre_live)
            list0.add(R.string.pre_cloud_photo)
            list0.add(R.string.tf_card_use_car)
            list02.add(R.drawable.icon_live_new)
            list02.add(R.drawable.icon_cloud_photo_new)
            list02.add(R.drawable.tf_card_use_car_n)

            list03.add(LiveDock(requireContext()))
            list03.add(LoggerH5Dock(requireContext()).cloudPhotoType())
            list03.add(TfDock(requireContext()))
            otherLayout.visibility = View.VISIBLE
            tvLoggerTitle.visibility = View.VISIBLE
            vLoggerLine.visibility = View.VISIBLE
            val color0 = WindowUtils.getColor(R.color.color_black)
            val fontSize0 = WindowUtils.getSp(com.chad.library.R.dimen.sp_14)
            val imgSize0 = WindowUtils.getDip(R.dimen.dp_56).toInt()
            // The fourth slot is an empty placeholder that keeps the three items aligned with the row above
            for (i in 0..3) {
                val itemBinding = DataBindingUtil.inflate<SixCarBodyMenuItemBinding>(
                    layoutInflater, R.layout.six_car_body_menu_item, null, false
                )

                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.weight = 1f
                otherLayout.addView(itemBinding.root, layoutParams)
                // At i == 3 the empty item has already been added, so the break only skips filling
                // it in. Moving this check above addView would leave three wider cells.
                if (i==3){
                    break
                }
                itemBinding.apply {
                    //菜单名
                    menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize0)
                    menuText.setTextColor(color0)
                    menuText.text = getString(list0[i])
                    //菜单图标
                    val menuIconLayoutParams = LinearLayout.LayoutParams(imgSize0, imgSize0)
                    menuLogo.layoutParams = menuIconLayoutParams
                    menuLogo.setImageResource(list02[i])
                    root.setOnClickListener(object : OnSingleClickListener(1500) {
                        override fun onSingleClick(v: View) {
                            (list03[i] as BaseDock).dock()
                        }
                    })

                }
            }

            if (device != null) {//有生效数据
                // This checks that device_type is a substring of the literal, not that it equals
                // it. A type "golo" shows the key row, while "golo_4AP_X" hides it. device_type!!
                // throws if the type is null.
                if ("golo_4AP".contains(device.device_type!!)) {
                    keyCarLayout.visibility = View.VISIBLE
                    tvKeyCarTitle.visibility = View.VISIBLE
                    vKeyCarLine.visibility = View.VISIBLE
                } else {
                    keyCarLayout.visibility = View.GONE
                    tvKeyCarTitle.visibility = View.GONE
                    vKeyCarLine.visibility = View.GONE
                }
                // Uses the same substring test against "GL_DASHCAM" to decide whether the recorder
                // row is shown.
                if ("GL_DASHCAM".contains(device.device_type!!)) {
                    otherLayout.visibility = View.VISIBLE
                    tvLoggerTitle.visibility = View.VISIBLE
                    vLoggerLine.visibility = View.VISIBLE
                } else {
                    otherLayout.visibility = View.GONE
                    tvLoggerTitle.visibility = View.GONE
                    vLoggerLine.visibility = View.GONE
                }
            } else {//没有生效设备显示
                keyCarLayout.visibility = View.VISIBLE
                tvKeyCarTitle.visibility = View.VISIBLE
                vKeyCarLine.visibility = View.VISIBLE
                otherLayout.visibility = View.VISIBLE
                tvLoggerTitle.visibility = View.VISIBLE
                vLoggerLine.visibility = View.VISIBLE
            }
        }
    }


    /**
     * With true, it makes the status bar translucent and reloads all car data. With false, it
     * stops route polling.
     */
    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        if (isRefreshAble) {
            StatusUtils.translucentStatusBar(requireActivity(), true)
            refreshCarData()
        } else {
            //刷新TP等数据终止
            stopGetCarInfo()
            //释放全域数据监控管理
            releaseDsManager()
        }
    }

    /**
     * 刷新车辆数据
     */
    private fun refreshCarData() {
        // The order matters: refreshCurrentCarInfo sets up the layout and stream first, and the
        // remaining calls send requests whose results arrive later. The dialog is closed after
        // 2000 ms whether or not responses have come, and not at all if ApplicationConfig.handler
        // is null.
        Logger.d("xxrefreshCarData")
        refreshCurrentCarInfo()
        getCarInfo()
        getDevice()
        getMonthCount()
        getOilStatistic()
        getTripTag()
        getControlGood()
        ApplicationConfig.handler?.postDelayed({
            dismissProgressDialog()
        }, 2000)
    }

    /**
     * With a non-empty serial it requests control items, and the VEHICLE_CONTROL_INFO result
     * redraws the tiles. With an empty serial it clears the list and shows the default tiles only
     * when no device is cached. With no serial it shows the default tiles.
     */
    private fun getControlGood(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            if(serialNo.isNotEmpty()){
                val paramsMap = ArrayMap<String, String>()
                paramsMap.put("serial_no", serialNo)
                controlLogic.getControlItems(paramsMap)
            }else{
                vehicleControlGroupInfos.clear()
                showControlItemViews1(mVehicleLogic.getDevice(serialNo)==null)
            }
            // Returning Unit keeps the let result non-null, so the ?: run branch runs only when
            // the car or serial is null, whatever getControlItems returns.
            Unit
        }?:run{
            vehicleControlGroupInfos.clear()
            showControlItemViews1(true)
        }
    }
    /**
     * Called from the IO polling loop and on a single-trip push. It sends the serial with is_point
     * "1", and the LAST_TRIP result goes to refreshLastTrip. Nothing is sent when the car or
     * serial is null.
     */
    private fun getLastTrip(){
        mVehicleLogic.currentCarCord?.let {
            val serialNo = it.serial_no
            if(serialNo!=null){
                val options = ArrayMap<String, String>()
                options.put("serial_no", serialNo)
                options.put("is_point", "1")
                tripLogic.getLastTrip(options)
            }
        }
    }
    /**
     * Uses the cached Device when there is one. Otherwise it queries, and in the callback it
     * switches to the UI thread before refreshing. requireActivity throws if the fragment is
     * detached when the reply arrives, and the Device cast throws if getData() is null or of
     * another type.
     */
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
            // Unit keeps the ?: run fallback limited to a null car or serial.
            Unit
        }?:run {
            refreshFunction()
        }
    }
    /**
     * A blank serial shows the placeholders without sending a request. The TRIP_GET_MONTH_COUNT
     * result goes to refreshMonthCount.
     */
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
    /**
     * Any non-null serial is sent, and only a null serial falls back to the placeholders. The
     * GET_OIL_STATISTIC result goes to refreshOilStatistic.
     */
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

    /**
     * Same pattern as getOilStatistic. The TRIP_TAG result goes to refreshTripTag.
     */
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


    /**
     * With a serial it asks mSingleRouteControl for history, if that control is set. With no car
     * or serial it stops route polling.
     */
    private fun getCarInfo(){
        mVehicleLogic.currentCarCord?.serial_no?.let { serialNo ->
            L.e("Lack------", "UseCarF")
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

    /**
     * With a car, it shows the plate with the arrow and the year. A blank serial stops the stream
     * and resets the gauges. Otherwise, after 1000 ms it registers a new DeviceLogic and either
     * starts the stream or re-hooks its callbacks. Both branches keep hasCarLayout visible.
     */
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
                if (dsManager != null) {
                    dsManager!!.stop()
                    dsManager = null
                }
                refreshYBP()
            } else {
                // Without a handler nothing is posted and the no-car layout below is shown
                ApplicationConfig.handler?.postDelayed({
                    // Runs 1000 ms later on the handler's thread. Inside this lambda, this is the
                    // fragment, so the fragment is what gets registered as the listener.
                    val logic = DeviceLogic(context)
                    logic.addListener1(this, DeviceLogic.GET_ALL4STATE)
                    deviceLogic = logic
                    // On first use, all three callbacks are wired up before start(true), so the
                    // first readings already reach refreshYBP, refreshBlue and the mileage view.
                    if (dsManager == null) {
                        dsManager = DataStreamManager
                        dsManager!!.setTrackRun {
                            refreshYBP()
                        }
                        dsManager!!.setBlueConnection {
                            refreshBlue()
                        }

                        dsManager!!.setAllMileageRun {
                            mBinding.theTravelMileage.let {
                                // Runs on each mileage update and dereferences trackStatusInfo and
                                // mTrackDashboardLogic with !!, so it throws if either is null at
                                // that moment.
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
                        // mileage callback switches to refreshTravelMileage.
                        dsManager!!.setTrackRun {
                            refreshYBP()
                        }
                        dsManager!!.setAllMileageRun { refreshTravelMileage() }
                    }
                }, 1000)
            }
        } ?: let {
            // This no-car branch runs when currentCarCord is null. It also runs when the car
            // branch's last expression is null, which happens when handler is null and postDelayed
            // is skipped.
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
            // Stops the shared stream and drops the reference, so later gauge refreshes take the
            // idle path.
            dsManager?.stop()
            dsManager = null
        }
    }

    private fun refreshTotalMileage() {
        // Same body as refreshTravelMileage: both show the total mileage.
        refreshTravelMileage()
    }

    /**
     * Passes "1" only when a stream exists and isBleConnection is true. A missing stream or a null
     * flag gives "0".
     */
    private fun refreshBlue() {
        CarDataStreamViewUtils.setImageResourceColor(
            mBinding.icBlue, if (null == dsManager) "0" else if (dsManager?.isBleConnection
                    ?: false
            ) "1" else "0"
        )
    }

    /**
     * Idle path (no stream): zero gauges, empty lamps, and the fixed default strings shown. Live
     * path: gauges from trackStatusInfo. Speed is clamped at 240 and engine speed at 8000. The
     * comparison uses the integer part, so "255.3" gives 240, "240.9" passes as 240.9, and text
     * that is not a number gives 0.
     */
    fun refreshYBP() {
        refreshBlue()
        if (dsManager == null) {
            mBinding.myProgress2.setPercent(0.0f)
            mBinding.myProgress1.setPercent(0.0f)
            CarDataStreamViewUtils.setImageResourceColor(
                mBinding.newCarMainBattery,
                mBinding.voltageTv,
                null,
                null,
                "",
                ""
            )
            CarDataStreamViewUtils.setImageResourceColor(
                mBinding.waterTenperature,
                mBinding.waterTemperatureTv,
                "0.0",
                "110"
            )
            CarDataStreamViewUtils.setImageResourceColor(
                mBinding.newCarMainOil,
                null,
                "20"
            )
            CarDataStreamViewUtils.setImageResourceColorM(
                mBinding.newCarMainOilM,
                null,
                "20"
            )

            refreshCarLampState()
            // With no stream this reads "0L". With a stream but no percentage it reads "--%".
            mBinding.drivingManifoldPressure.text = "0L"
            mBinding.theTravelMileage.text = "0 km"
        } else {
            // If trackStatusInfo is null, the gauges and lamps keep their previous values, and
            // only the percentage text changes to "--%".
            val trackStatusInfo = dsManager!!.trackStatusInfo
            val trackDataThresholdInfoMap = dsManager!!.trackDataThresholdInfoMap

            if (trackStatusInfo != null) {
                trackStatusInfo.moncarspeed?.let { ev ->
                    if ((ev.toDoubleOrNull()?.toInt() ?: 0) <= 240) {
                        mBinding.myProgress2.setPercent(ev.toFloatOrNull() ?: 0f)
                    } else {
                        mBinding.myProgress2.setPercent(240.0f)
                    }
                } ?: let {
                    mBinding.myProgress2.setPercent(0.0f)
                }

                trackStatusInfo.monenginespeed?.let { ev ->
                    if ((ev.toDoubleOrNull()?.toInt() ?: 0) <= 8000) {
                        mBinding.myProgress1.setPercent(ev.toFloatOrNull() ?: 0f)
                    } else {
                        mBinding.myProgress1.setPercent(8000.0f)
                    }
                } ?: let {
                    mBinding.myProgress1.setPercent(0.0f)
                }

                // Voltage thresholds arrive as two values separated by "|"
                var minTm = ""
                var maxTm = ""
                // Splitting "10|15" gives min "10" and max "15". Trailing empty parts are dropped.
                // A value without "|", or with only one part, leaves both strings empty.
                trackDataThresholdInfoMap["000001F0"]?.let {
                    if (!StringUtils.isEmpty(it) && it.contains("|")) {
                        val dataStr = it.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (dataStr.size > 1) {
                            minTm = dataStr[0]
                            maxTm = dataStr[1]
                        }
                    }
                }

                // The maximum threshold is passed before the minimum.
                CarDataStreamViewUtils.setImageResourceColor(
                    mBinding.newCarMainBattery,
                    mBinding.voltageTv,
                    trackStatusInfo.monvoltage,
                    trackStatusInfo.appmonvoltage,
                    maxTm,
                    minTm
                )
                // The threshold entry is passed unchanged, or null if it is missing from the map.
                CarDataStreamViewUtils.setImageResourceColor(
                    mBinding.waterTenperature,
                    mBinding.waterTemperatureTv,
                    trackStatusInfo.monwatertemp,
                    trackDataThresholdInfoMap["00000305"]
                )
                refreshCarLampState(trackStatusInfo)
                CarDataStreamViewUtils.setImageResourceColor(
                    mBinding.newCarMainOil,
                    trackStatusInfo.monoillife,
                    trackDataThresholdInfoMap["00000404"]
                )
                CarDataStreamViewUtils.setImageResourceColorM(
                    mBinding.newCarMainOilM,
                    trackStatusInfo.monoillife,
                    trackDataThresholdInfoMap["00000404"]
                )
            }
            // Shows the percentage with a "%" suffix when it is present and non-empty.
            if ((null != trackStatusInfo) && null != trackStatusInfo.monoilpercent && trackStatusInfo.monoilpercent!!.isNotEmpty()
            ) {
                mBinding.drivingManifoldPressure.text = trackStatusInfo.monoilpercent + "%"
            } else {
                mBinding.drivingManifoldPressure.text = ("--%")
            }
        }
    }

    // Shows the track status on the lamp views; without a status every view is reset.
    private fun refreshCarLampState(trackStatusInfo: TrackStatusInfo? = null) {
        if (trackStatusInfo != null) {
            // Each indicator exists twice, as a main view and an M-suffixed view. Both sets are
            // written from the same fields, so a new indicator needs both updated.
            CarDataStreamViewUtils.showCarPRDN(mBinding.newCarMainP, mBinding.newCarMainR, mBinding.newCarMainN, mBinding.newCarMainD, trackStatusInfo.mongears)
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLeftlight, trackStatusInfo.monturnleftlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRightlight, trackStatusInfo.monturnrightlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWulight, trackStatusInfo.monfoglamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainNearlight, trackStatusInfo.mondippedheadlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainFarlight, trackStatusInfo.monhighbeamlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLittlelight, trackStatusInfo.monsidelamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainDangerlight, trackStatusInfo.monhazardlamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAircondition, trackStatusInfo.monaircondition);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStopcar, trackStatusInfo.monaccelerator);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStoplight, trackStatusInfo.monbrakelamp);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainParking, trackStatusInfo.monparking);
            // The seat belt views use the setImageResourceColor1 variants.
            CarDataStreamViewUtils.setImageResourceColor1(mBinding.newCarMainSafe, trackStatusInfo.monseatbelt);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainKey, trackStatusInfo);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAbs, trackStatusInfo.monabs);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainSrs, trackStatusInfo.monsrs);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainEcm, trackStatusInfo.monecm);
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWiper, trackStatusInfo.monwindscreenwiper);
            // Uses dsManager!!. This is reached only from refreshYBP with a status read from a
            // non-null stream, and a call with a status while dsManager is null would throw.
            val trackDataThresholdInfoMap: LinkedTreeMap<String, String> = dsManager!!.trackDataThresholdInfoMap
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRemaining, trackStatusInfo.monremainoil, trackStatusInfo.monoilpercent, trackDataThresholdInfoMap["0000040C"],
                    trackDataThresholdInfoMap["0000040D"]);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLeftlightM, trackStatusInfo.monturnleftlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRightlightM, trackStatusInfo.monturnrightlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWulightM, trackStatusInfo.monfoglamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainNearlightM, trackStatusInfo.mondippedheadlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainFarlightM, trackStatusInfo.monhighbeamlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLittlelightM, trackStatusInfo.monsidelamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainDangerlightM, trackStatusInfo.monhazardlamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAirconditionM, trackStatusInfo.monaircondition);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStopcarM, trackStatusInfo.monaccelerator);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStoplightM, trackStatusInfo.monbrakelamp);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainParkingM, trackStatusInfo.monparking);
            CarDataStreamViewUtils.setImageResourceColor1M(mBinding.newCarMainSafeM, trackStatusInfo.monseatbelt);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainKeyM, trackStatusInfo);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAbsM, trackStatusInfo.monabs);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainSrsM, trackStatusInfo.monsrs);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainEcmM, trackStatusInfo.monecm);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWiperM, trackStatusInfo.monwindscreenwiper);
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRemainingM, trackStatusInfo.monremainoil, trackStatusInfo.monoilpercent, trackDataThresholdInfoMap["0000040C"], trackDataThresholdInfoMap["0000040D"]);
        } else {
            // The reset path passes a null gear and empty strings, with one exception: the main
            // seat belt view gets "-1" while its M twin gets "".
            CarDataStreamViewUtils.showCarPRDN(mBinding.newCarMainP, mBinding.newCarMainR, mBinding.newCarMainN, mBinding.newCarMainD, null)
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLeftlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRightlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWulight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainNearlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainFarlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainLittlelight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainDangerlight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAircondition, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStopcar, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainStoplight, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainParking, "")
            CarDataStreamViewUtils.setImageResourceColor1(mBinding.newCarMainSafe, "-1")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainKey, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainAbs, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainSrs, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainEcm, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainWiper, "")
            CarDataStreamViewUtils.setImageResourceColor(mBinding.newCarMainRemaining, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLeftlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRightlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWulightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainNearlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainFarlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainLittlelightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainDangerlightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAirconditionM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStopcarM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainStoplightM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainParkingM, "")
            CarDataStreamViewUtils.setImageResourceColor1M(mBinding.newCarMainSafeM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainKeyM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainAbsM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainSrsM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainEcmM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainWiperM, "")
            CarDataStreamViewUtils.setImageResourceColorM(mBinding.newCarMainRemainingM, "")
        }
    }

    /**
     * Updates only views that are currently visible. The Double is cut to an integer string, so
     * 1.0 gives "1" and 2.7 gives "2", and a missing key passes null.
     */
    private fun handlerOutSideDevice(
        imageView: ImageView,
        key: String,
        map: LinkedTreeMap<String, Double>
    ) {
        if (imageView.visibility == View.VISIBLE) {
            val state = map[key]?.toInt()?.toString()
            CarDataStreamViewUtils.setImageResourceColor(imageView, state)
        }
    }
    
    /**
     * Lays out tiles in a RelativeLayout grid, four per row. isNoCar shows twelve fixed tiles with
     * ids 100 to 111. Otherwise it shows the bought and supported items from
     * vehicleControlGroupInfos. When there is no cached device, or the type matches "golo_4AP", it
     * hides the section and returns.
     */
    private fun showControlItemViews1(isNoCar: Boolean = false) {
        mBinding.goodsLayout.removeAllViews()

        // Each tile is a quarter of the screen width, so four tiles fill a row.
        val width = WindowUtils.getScreenWidthAndHeight()[0] / 4
        val topSpacing = WindowUtils.getDip(R.dimen.dp_6).toInt()
        val viewIdList = arrayListOf<Int>()
        val displayDataList = arrayListOf<VehicleControlGroupInfo>()

        if (isNoCar) {
            mBinding.goodsLayout.visibility = View.VISIBLE
            mBinding.tvControlTitle.visibility = View.VISIBLE
            mBinding.vGoodsLine.visibility = View.VISIBLE
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(100)
                group_name = "车门"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(101)
                group_name = "车窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(102)
                group_name = "鸣笛"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(103)
                group_name = "双闪"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(104)
                group_name = "遥控锁车自动升窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(105)
                group_name = "遥控开车门自动降窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(106)
                group_name = "行车自动落锁"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(107)
                group_name = "寻车"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(108)
                group_name = "天窗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(109)
                group_name = "车灯"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(110)
                group_name = "防盗"
            })
            displayDataList.add(VehicleControlGroupInfo().apply {
                viewIdList.add(111)
                group_name = "后备箱"
            })
        } else {
            // Tiles are counted only when a device is cached for the current serial and its type
            // is not a substring of "golo_4AP". Any other case gives 0.
            val data: Int = mVehicleLogic.getCurrentCarCord()?.serial_no?.let {
                mVehicleLogic.getDevice(it)?.let {
                    if ("golo_4AP".contains(it.device_type!!)) {
                        0
                    } else {
                        vehicleControlGroupInfos.size
                    }
                } ?: 0
            } ?: 0
            if (data == 0) {
                mBinding.goodsLayout.visibility = View.GONE
                mBinding.tvControlTitle.visibility = View.GONE
                mBinding.vGoodsLine.visibility = View.GONE
                return
            } else {
                mBinding.goodsLayout.visibility = View.VISIBLE
                mBinding.tvControlTitle.visibility = View.VISIBLE
                mBinding.vGoodsLine.visibility = View.VISIBLE
            }

            // Each tile id is 100 plus its index in the source list, so ids stay unique when items
            // are skipped. For example, items 0 and 2 get ids 100 and 102.
            for (index in 0 until data) {
                vehicleControlGroupInfos[index].let {
                    if ((it.is_buy == 1) && (it.is_support == 1)) {
                        viewIdList.add(100 + index)
                        displayDataList.add(it)
                    }
                }

            }

        }


        // Hides the whole section when nothing passes the filter.
        if (displayDataList.size == 0) {
            mBinding.tvControlTitle.visibility = View.GONE
            mBinding.goodsLayout.visibility = View.GONE
            mBinding.vGoodsLine.visibility = View.GONE
        } else {
            mBinding.tvControlTitle.visibility = View.VISIBLE
            mBinding.goodsLayout.visibility = View.VISIBLE
            mBinding.vGoodsLine.visibility = View.VISIBLE
        }

        displayDataList.forEachIndexed { index, vehicleControlGroupInfo ->
            val params = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

            val controlBinding = DataBindingUtil.inflate<ItemGoodsLayoutBinding>(
                layoutInflater,
                R.layout.item_goods_layout,
                null,
                false
            )
            // Picks the icon by the exact group name. A name with no case here keeps the layout's
            // default image.
            when (vehicleControlGroupInfo.group_name) {
                "双闪" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_ss
                    )
                }
                "遥控开车门自动降窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_kmzdjc
                    )
                }
                "遥控锁车自动升窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_sczdsc
                    )
                }
                "行车自动落锁" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_xczdls
                    )
                }
                "寻车" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_xc
                    )
                }
                "天窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_tc
                    )
                }
                "车灯" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_cd
                    )
                }
                "防盗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_fd
                    )
                }
                "鸣笛" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_md
                    )
                }
                "车窗" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_cc
                    )
                }
                "车门" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_cm
                    )
                }
                "后备箱" -> {
                    ImageLoader.loadImg(
                        controlBinding.img,
                        R.drawable.icon_hbx
                    )
                }
            }
            controlBinding.name.text = vehicleControlGroupInfo.group_name
            controlBinding.root.run {
                // The id is needed for the RelativeLayout rules on later tiles. The tag is the
                // display index.
                id = viewIdList[index]
                tag = index
                if (index > 0) {
                    // The rules use display positions. Index 0 has no rules. Index 2 sits right of
                    // tile 1. Index 4 goes below tile 0 with topSpacing. Index 5 goes below tile
                    // 1, right of tile 4, and aligned to tile 4's top, which carries the same
                    // offset.
                    if (index % 4 == 0) {
                        //大于第一行的块
                        params.addRule(RelativeLayout.BELOW, viewIdList[index - 4])
                        params.topMargin = topSpacing
                    } else if (index < 4) {
                        //第一行的块，都是通过右边对齐上一个块的左边定位的
                        params.addRule(RelativeLayout.RIGHT_OF, viewIdList[index - 1])
                        params.addRule(RelativeLayout.ALIGN_TOP, viewIdList[index - 1])
                    } else {
                        //非第一行、非第一列的块
                        params.addRule(RelativeLayout.BELOW, viewIdList[index - 4])
                        params.addRule(RelativeLayout.RIGHT_OF, viewIdList[index - 1])
                        params.addRule(RelativeLayout.ALIGN_TOP, viewIdList[index - 1])
                    }
                }


            }
            mBinding.goodsLayout.addView(controlBinding.root, params)
            controlBinding.root.setOnClickListener {
                // The default tiles check login: a logged-in user goes through
                // skipOilStatisticsActivity with an empty runnable, and others get the login page.
                // Real tiles open VehicleControl1Activity.
                if (isNoCar) {
                    if (UserInfoManager.getInstance().checkIsLogin()) {
                        skipOilStatisticsActivity("请绑定设备后再查看数据") {
                        }
                    } else {
                        IntentUtils.startIntent(context, UriConstants.appLogin)
                    }
                } else {
                    val intent = Intent(activity, VehicleControl1Activity::class.java)
                    requireActivity().startActivity(intent)

                }
            }
        }
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        // Every event is dropped while isRefresh is false.
        if (!isRefresh) {
            return
        }
        when (sender) {
            is ControlLogic -> if (eventID == ControlLogic.VEHICLE_CONTROL_INFO) {
                // Because of generic erasure the cast only checks ServerBean. A mismatched payload
                // type shows up later as a ClassCastException when data is read.
                val bean = args[0] as ServerBean<VehicleControlInfo>
                if (bean.isSuc) {
                    val controlInfo = bean.data
                    if (controlInfo != null) {
                        // Replaces the whole list reference in the volatile field instead of
                        // changing the old list.
                        vehicleControlGroupInfos = controlInfo.control_item
                        showControlItemViews1()
                    }
                }
            }
            is DeviceLogic -> {
                if (eventID == DeviceLogic.GET_ALL4STATE) {
                    val bean = args[0] as ServerBean<Any>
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
                // Handled only while resumed. It clears all map overlays and the live trip texts,
                // drops the history, resets gauges with the current stream, stops route polling,
                // and then reloads everything for the new car.
                VehicleLogic.QUERY_VEHICLES, VehicleLogic.SWITCH_CAR -> {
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
                VehicleLogic.GET_HISTORY -> {
                    // Stored for the geocode callback, which uses its start time and mileage as
                    // the baseline.
                    travelHistoryInfo = args[0] as TravelHistoryInfo

                }
                VehicleLogic.GET_CURR_CAR_INFO -> {
                    // The !! calls on lat, lon and direction throw if the update has no GPS fix.
                    // Map centring, the stored fields and the stream decision follow, while the
                    // markers are drawn later in the geocode callback.
                    val travelGps = args[0] as TravelRealGps
                    Logger.d("xxxxTravelRealGps:${travelGps?.ds?.size}  ${travelGps?.gps?.lat}")
                    Logger.d("xxxxTravelRealGps:mile:${travelGps?.getMile()}")
                    VehicleLogic.getInstance().currentCarCord?.let {
                        val nian = it.car_producing_year
                        mBinding.tvYear.setText("${it.car_series_name}（${nian}款）")
                    }

                    // Recenters the map at zoom 16 on every update.
                    setLocation(travelGps?.gps?.lat!!, travelGps?.gps?.lon!!)
                    direction = travelGps?.gps?.direction!!.toFloat()
                    lng = LatLng(travelGps?.gps?.lat!!, travelGps?.gps?.lon!!)

                    mCarStatus = travelGps?.car_status
                    realGps = travelGps
                    // Removes the parking circle now that the live position replaces it.
                    currentMarker0?.remove()
                    val listener = object : OnGetGeoCoderResultListener {
                        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {

                        }

                        // Builds the marker view: offline or online car image by status, rotated
                        // by direction, with the geocoded address as the hint text.
                        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {

                            Logger.d("trip_sn xxbig number:反地理编码")
                            val view = LayoutInflater.from(context).inflate(R.layout.map_car_hint_layout, null)
                            val imgCar = view.findViewById<ImageView>(R.id.img_car)!!
                            when (mCarStatus) {
                                0 -> imgCar.setImageResource(R.drawable.map_record_end_offline)
                                else -> imgCar.setImageResource(R.drawable.map_record_end_online)
                            }
                            imgCar.setRotation(direction)
                            val deviceName: String? = result?.address


                            view.findViewById<TextView>(R.id.tv_hint)!!.let {
                                it.text = deviceName

                                // When there is history but the update reports trip_sn 0, the live
                                // trip texts are hidden.
                                if (travelHistoryInfo != null && travelGps.getTripSn() == 0) {
                                    Logger.d("trip_sn xxbig numberxxxx:trip_sn == 0")
                                    mBinding.tvFire.visibility = View.GONE
                                    mBinding.realMileageText.visibility = View.GONE
                                    mBinding.realTimesText.visibility = View.GONE
                                }
                            }

                            when (mCarStatus) {
                                // Status 3 or 2 with history present computes the live figures.
                                // Elapsed time is sys_time_stamp minus trip_start_time, for
                                // example 10000 − 6400 = 3600, and it becomes 0 when either value
                                // is 0 or less.
                                3, 2 -> {
                                    travelHistoryInfo?.let {

                                        val startTime: Long = if (travelHistoryInfo != null) travelHistoryInfo!!?.trip_start_time!! else System.currentTimeMillis() / 1000
                                        val time = if ((realGps?.gps?.sys_time_stamp == 0) || (startTime <= 0)) {
                                            0L
                                        } else {
                                            (realGps?.gps?.sys_time_stamp!! - startTime)
                                        }
                                        var mMile = if (travelHistoryInfo == null) 0.0 else travelHistoryInfo?.mileage!!.toDouble()
                                        // A history mileage of -1.0 switches the baseline to the
                                        // data stream value. return@let leaves only this let
                                        // block, so the markers below are still drawn.
                                        if (travelHistoryInfo?.mileage!! == -1.0) {
                                            // without a total-mileage data stream entry nothing can be shown
                                            val list = realGps?.ds?.filter {
                                                it.id.equals("0000051A")
                                            }
                                            if (list.isNullOrEmpty()) return@let
                                            mMile = list[0].value!!.toDouble()
                                            Logger.d("trip_sn xxxbig number:xxmMile${mMile}")
                                        }
                                        // Live mileage is the current value minus the baseline,
                                        // for example 12345.6 − 12300.0 = 45.6. Values over 100 go
                                        // through roundSaveInt, and smaller ones through
                                        // roundSaveDigit with 2 digits.
                                        val mile = realGps?.getMile()!! - mMile
                                        // A baseline of 0.0 shows nothing, and only the speed is
                                        // logged.
                                        if (mMile == 0.0) {
                                            Logger.d("trip_sn xxbig number:mMile mMile == 0.0" + " speed:" + travelGps.getSpeed())
                                        } else {

                                            Logger.d("trip_sn xxbig number:mile${mile}")
                                            Logger.d("trip_sn xxbig number:mMile${mMile}")
                                            Logger.d("trip_sn xxbig number:realGps?.mile!!:${realGps?.getMile()!!}")

                                            var mileag = if (mile > 100) "${StringUtils.roundSaveInt(mile)}" else "${StringUtils.roundSaveDigit(mile, 2)}"
                                            mBinding.realMileageText.text = "${mileag}km"
                                            // Seconds are multiplied by 1000 before toHourTime.
                                            // Hour and minute values under 10 get a leading zero,
                                            // so 1 and 5 print as "01:05".
                                            val map = DateUtil.toHourTime(time * 1000)

                                            var hour = map["hour"].toString()
                                            var min = map["min"].toString()
                                            if (map["hour"]!! < 10) {
                                                hour = "0" + map["hour"]
                                            }
                                            if (map["min"]!! < 10) {
                                                min = "0" + map["min"]
                                            }
                                            mBinding.realTimesText.text = "${hour}:${min}"

                                            // A speed of 0 hides the figures just computed, and
                                            // any other speed shows them.
                                            if (travelGps.getSpeed() == 0) {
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

                            currentMarker1?.remove()
                            // Both markers sit at the same lng, centred by anchor 0.5, 0.5. Each
                            // replaces its predecessor.
                            val mOption = MarkerOptions().position(lng) //坐标位置
                                    .draggable(false) //设置是否可拖动
                                    .icon(BitmapDescriptorFactory.fromView(view))
                                    .anchor(0.5f, 0.5f)
                            // as? gives null if the overlay added is not a Marker.
                            currentMarker1 = mMapView?.map?.addOverlay(mOption) as? Marker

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

                    // The coordinates are passed as strings. The listener above receives the
                    // address.
                    MapUtils.reverseLatLng(listener, "${travelGps.gps?.lat!!}", "${travelGps.gps?.lon}", 1)

                    // A non-zero status starts the shared stream if none is running, with the
                    // mileage callback going to refreshTotalMileage. Status 0 hides the live
                    // figures, stops the stream and resets the gauges.
                    if (mCarStatus != 0) {
                        if (dsManager == null) {
                            dsManager = DataStreamManager.apply {
                                setTrackRun { refreshYBP() }
                                setBlueConnection { refreshBlue() }
                                setAllMileageRun { refreshTotalMileage() }
                                start(true)
                            }
                        }
                    } else {
                        mBinding.tvFire.visibility = View.GONE
                        mBinding.realMileageText.visibility = View.GONE
                        mBinding.realTimesText.visibility = View.GONE

                        if (dsManager != null) {
                            dsManager?.apply {
                                stop()
                                dsManager = null
                            }
                            refreshYBP()
                        }
                    }
                }
            }
            is TripStatisticsLogic -> if (eventID == TripStatisticsLogic.TRIP_GET_MONTH_COUNT) {
                val info = args[0] as ServerBean<MonthCountInfo>
                // A null data field leaves the "--" placeholders.
                refreshMonthCount(info.data)
            }
            is TripRecordLogic -> when (eventID) {
                TripRecordLogic.LAST_TRIP -> {
                    val info = args[0] as ServerBean<SimpleTrip>
                    refreshLastTrip(info.data)
                }
                TripRecordLogic.TRIP_TAG -> {
                    val info = args[0] as ServerBean<TripTag>
                    refreshTripTag(info.data)
                }
            }
            is TpushObservable -> {
                when (eventID) {
                    TpushObservable.RECEIVE_MSG -> {
                        val message = args[0] as ChatMessage
                        // Only single-trip pushes trigger a fresh last-trip request. Other
                        // messages are ignored.
                        if (MsgItemId.SINGLE_TRIP.itemId == message.itemId) {
                            getLastTrip()
                        }
                    }
                }
            }
            is OilLogic -> if (eventID == OilLogic.GET_OIL_STATISTIC) {
                val response = args[0] as ServerBean<OilStatisticInfo>
                refreshOilStatistic(response.data)
            }
        }

    }

    // Shows the total travel mileage from the current track status and the server total
    private fun refreshTravelMileage() {
        // Needs dsManager, its trackStatusInfo and mTrackDashboardLogic all non-null, and throws
        // otherwise.
        CarDataStreamViewUtils.setTotalMileage(
            mBinding.theTravelMileage,
            dsManager!!.trackStatusInfo!!.monodometer,
            dsManager!!.mTrackDashboardLogic!!.totalMilageFromServer
        )
    }

    /**
     * With info, it shows the oil, cost, mileage and drive time totals. Without info, every field
     * shows "--".
     */
    private fun refreshMonthCount(info: MonthCountInfo? = null) {
        if (info != null) {
            mBinding.tvMonthUseOil.text = "${info.oil_count}L"
            mBinding.monthOilPrice.text = "${info.op_count}元"
            mBinding.tvMonthMileage.text = "${info.mileage_count}km"
            if (!info.time_total.isNullOrEmpty()) {
                // time_total is parsed with toInt, so a non-integer string such as "12.5" throws
                // NumberFormatException.
                val hm4Minutes = DateUtil.getHM4Minutes(info.time_total.toInt())
                mBinding.tvMonthDriveTimes.text = hm4Minutes
            } else {
                mBinding.tvMonthDriveTimes.text = "--h"
            }
        } else {
            mBinding.tvMonthUseOil.text = "--L"
            mBinding.monthOilPrice.text = "--元"
            mBinding.tvMonthMileage.text = "--km"
            mBinding.tvMonthDriveTimes.text = "--h"
        }
    }

    /**
     * 刷新油耗统计
     *
     */
    private fun refreshOilStatistic(info: OilStatisticInfo? = null) {
        // The first pass fills the three averages, rounded to 1, 1 and 2 digits, plus the rating.
        // Without info, it shows "--" with the same units.
        info?.run {
            setSpan(mBinding.closestUseOilText, "%1\$s", StringUtils.roundSaveDigit(OilAvg.toDouble(), 1).toString(),"L/100km")
            setSpan(mBinding.avgSpeedText, "%1\$s", StringUtils.roundSaveDigit(SpeedAvg.toDouble(), 1).toString(),"km/h")
            setSpan(mBinding.avgOilPriceText, "%1\$s", StringUtils.roundSaveDigit(PriceAvg.toDouble(), 2).toString(),"元/km")
            mBinding.oilLevelText.text = "油耗评级" + Level.title
        } ?: run {
            setSpan(mBinding.closestUseOilText, "%1\$s", "--","L/100km")
            setSpan(mBinding.avgSpeedText, "%1\$s", "--","km/h")
            setSpan(mBinding.avgOilPriceText, "%1\$s","--","元/km")
            mBinding.oilLevelText.text = "油耗评级--"
        }
        //根据info的真实数据填入
        info?.run {
            // Each comparison shows its absolute value rounded to 2 digits. A positive value gets
            // compare_g with icon_jiantou_s, a negative value gets compare_r with icon_jiantou_x,
            // and zero or null hides both the text and the arrow.
            OilAvgCompare?.run {
                val compare = StringUtils.roundSaveDigit(Math.abs(OilAvgCompare.toDouble()), 2)
                mBinding.tvClosestUseOil.text = "${compare}%"
                mBinding.imgClosestUseOil.visibility = View.VISIBLE
                mBinding.tvClosestUseOil.visibility = View.VISIBLE
                if (OilAvgCompare.toDouble() > 0) {
                    mBinding.tvClosestUseOil.setTextColor(requireActivity().getColor(R.color.compare_g))
                    mBinding.imgClosestUseOil.setImageResource(R.drawable.icon_jiantou_s)
                } else if (OilAvgCompare.toDouble() < 0) {
                    mBinding.tvClosestUseOil.setTextColor(requireActivity().getColor(R.color.compare_r))
                    mBinding.imgClosestUseOil.setImageResource(R.drawable.icon_jiantou_x)
                } else {
                    mBinding.tvClosestUseOil.visibility = View.GONE
                    mBinding.imgClosestUseOil.visibility = View.GONE
                }
            } ?: kotlin.run {
                mBinding.tvClosestUseOil.visibility = View.GONE
                mBinding.imgClosestUseOil.visibility = View.GONE
            }
            SpeedAvgCompare?.run {
                val compare = StringUtils.roundSaveDigit(Math.abs(SpeedAvgCompare.toDouble()), 2)
                mBinding.tvAvgSpeed.visibility = View.VISIBLE
                mBinding.tvAvgSpeed.text = "${compare}%"
                mBinding.imgAvgSpeed.visibility = View.VISIBLE
                if (SpeedAvgCompare.toDouble() > 0) {
                    mBinding.tvAvgSpeed.setTextColor(requireActivity().getColor(R.color.compare_g))
                    mBinding.imgAvgSpeed.setImageResource(R.drawable.icon_jiantou_s)
                } else if (SpeedAvgCompare.toDouble() < 0) {
                    mBinding.tvAvgSpeed.setTextColor(requireActivity().getColor(R.color.compare_r))
                    mBinding.imgAvgSpeed.setImageResource(R.drawable.icon_jiantou_x)
                } else {
                    mBinding.tvAvgSpeed.visibility = View.GONE
                    mBinding.imgAvgSpeed.visibility = View.GONE
                }
            } ?: kotlin.run {
                mBinding.tvAvgSpeed.visibility = View.GONE
                mBinding.imgAvgSpeed.visibility = View.GONE
            }

            PriceAvgCompare?.run {
                val compare = StringUtils.roundSaveDigit(Math.abs(PriceAvgCompare.toDouble()), 2)
                mBinding.tvAvgOilPrice.visibility = View.VISIBLE
                mBinding.tvAvgOilPrice.text = "${compare}%"
                mBinding.imgAvgOilPrice.visibility = View.VISIBLE
                if (PriceAvgCompare.toDouble() > 0) {
                    mBinding.tvAvgOilPrice.setTextColor(requireActivity().getColor(R.color.compare_g))
                    mBinding.imgAvgOilPrice.setImageResource(R.drawable.icon_jiantou_s)
                } else if (PriceAvgCompare.toDouble() < 0) {
                    mBinding.tvAvgOilPrice.setTextColor(requireActivity().getColor(R.color.compare_r))
                    mBinding.imgAvgOilPrice.setImageResource(R.drawable.icon_jiantou_x)
                } else {
                    mBinding.tvAvgOilPrice.visibility = View.GONE
                    mBinding.imgAvgOilPrice.visibility = View.GONE
                }
            } ?: kotlin.run {
                mBinding.tvAvgOilPrice.visibility = View.GONE
                mBinding.imgAvgOilPrice.visibility = View.GONE
            }

            // Both update-time views get the same formatted text, or both are hidden.
            UpdateTime?.run {
                mBinding.tvOilUpdateTime.visibility = View.VISIBLE
                mBinding.tvUpdateTime.visibility = View.VISIBLE
                mBinding.tvOilUpdateTime.text =
                    "数据更新于" + formatTimestamp((UpdateTime).toLong())
                mBinding.tvUpdateTime.text = "数据更新于" + formatTimestamp((UpdateTime).toLong())
            } ?: kotlin.run {
                mBinding.tvOilUpdateTime.visibility = View.GONE
                mBinding.tvUpdateTime.visibility = View.GONE
            }
        } ?: kotlin.run {
            // Without info the comparison texts are cleared and all arrows and update times
            // hidden.
            mBinding.tvClosestUseOil.text = ""
            mBinding.tvAvgSpeed.text = ""
            mBinding.tvAvgOilPrice.text = ""
            mBinding.imgClosestUseOil.visibility = View.GONE
            mBinding.imgAvgSpeed.visibility = View.GONE
            mBinding.imgAvgOilPrice.visibility = View.GONE
            mBinding.tvOilUpdateTime.visibility = View.GONE
            mBinding.tvUpdateTime.visibility = View.GONE
        }
    }

    /**
     * Stores the trip, then shows mileage as an integer above 100 and with one digit otherwise
     * (100.0 itself takes the one-digit branch). Drive time is getHM4Minutes of Duration / 60.
     */
    private fun refreshLastTrip(data: SimpleTrip? = null) {
        lastTrip = data
        if (data != null) {
            val trip = data.TripMileage

            val mileageText =
                if (trip > 100.0) StringUtils.roundSaveInt(trip)
                    .toString() else StringUtils.roundSaveDigit(trip, 1).toString()
            setSpan(mBinding.mileageText, "%1\$s", mileageText, "km")
            setSpan(
                mBinding.driveTimesText,
                "%1\$s",
                DateUtil.getHM4Minutes(data.Duration / 60), ""
            )
        } else {
            setSpan(mBinding.mileageText, "%1\$s", "--", "km")
            setSpan(mBinding.driveTimesText, "%1\$s", "--", "")
        }


    }

    private fun refreshTripTag(data: TripTag? = null) {

        // Loads the server icon when a tag is present, and the default level drawable otherwise.
        if (data != null) {
            ImageLoader.loadImg(mBinding.levelImg, data.icon)
        } else
            mBinding.levelImg.setImageResource(R.drawable.icon_drive_level)

    }


    /**
     * Removes the listener from VehicleLogic and TpushObservable, stops route polling, and stops
     * and drops the shared stream.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVehicleLogic.removeListener(this)
        stopGetCarInfo()
        TpushObservable.removeListener(this)

        dsManager?.stop()
        dsManager = null
    }

    override fun onResume() {
        super.onResume()
        // Turns on polling and car-switch handling, then forwards the resume to the map view.
        issVisible = true
        if (::mMapView.isInitialized) {
            val mapView = mMapView
            mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses polling requests. The loop keeps running but only hides the fire indicator until
        // the next resume.
        issVisible = false
        if (::mMapView.isInitialized) {
            val mapView = mMapView
            mapView.onPause()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The polling loop uses the fragment's lifecycleScope rather than the view's, so it ends
        // with the fragment, not here.
        if (::mMapView.isInitialized) {
            val mapView = mMapView
            mapView.onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mMapView.isInitialized) {
            val mapView = mMapView
            mapView.onSaveInstanceState(outState)
        }
    }

    /**
     * 设置地图上的位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private fun setLocation(latitude: Double, longitude: Double) {
        // Called for the saved parking point and on every GPS update. It sets the location data
        // and animates to zoom 16 at that point.
        val locData = MyLocationData.Builder()
            .latitude(latitude)
            .longitude(longitude).build()
        mMapView?.map?.setMyLocationData(locData)
        val latLng = LatLng(latitude, longitude)
        val u = MapStatusUpdateFactory.newLatLngZoom(latLng, 16f)
        mMapView?.map?.animateMapStatus(u)
    }

    private fun releaseDsManager() {

    }
}
