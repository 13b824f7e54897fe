/*
 * Shows a vehicle's map screen with three parts: a Baidu map that draws the current car's route or
 * the phone's own position, the current trip's mileage and duration, and, during a trip when
 * opened with fromType "1", lamp and status icons fed by a data stream. Visibility changes drive
 * it. refreshUI(true) builds the map once, then showLocation either loads the car route or asks
 * for a phone fix, and refreshUI(false) stops route polling and pauses the map. Events from
 * VehicleLogic and from the route control arrive in onMessageReceive, which feeds refreshRealGps
 * to show or hide the trip-only views. The location listener registered in onAttach either starts
 * navigation to a marker chosen in markerClick or centers the map on the fix.
 */
package com.velneria.activity.main

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.afollestad.materialdialogs.MaterialDialog
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.renvenix.golo.partner.wxapi.WXManager
import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.map.MapCarSingleRouteControl
import com.renvenix.golo3.business.logic.map.TravelRealGps
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.MapControlImp
import com.renvenix.golo3.business.logic.map.utils.MapUtils
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.databinding.SixCarBodyHeadBinding
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.utils.StatusUtils
import com.renvenix.golo3.general.tools.DateUtil
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.utils.GoloIntentManager
import com.velneria.activity.car.NewCarLandscapeActivity
import com.velneria.activity.car.ble.DataStreamManager
import com.velneria.dock.StreamDock
import com.velneria.utils.CarDataStreamViewUtils
import com.velneria.utils.DefaultNaviCallBack

class NewCarFragment : BaseFragment(), PropertyListener, MapCarSingleRouteControl.MarkerClickLitener {

    /**
     * Set only by startStream; refreshCarLampState reads it with !!, so that method may run only
     * from the callback installed there.
     */
    private var dsManager: DataStreamManager? = null
    private lateinit var mBinding: SixCarBodyHeadBinding
    /**
     * Filled with toString() of a nullable argument, so a missing "fromType" becomes the text
     * "null", which acts like "0" in every check here.
     */
    private var fromType = "0" //"1" 时显示行程底栏与一巴派切换，并开启数据流


    /**
     * While non-null, the next location fix starts navigation from the phone to this position
     * instead of recentering the map; it is cleared after navigating and by the center button.
     */
    internal var mMarker: Marker? = null //点击地图用于导航的 位置
    private var mMapView: TextureMapView? = null //百度地图View
    private var mMapControlImp: MapControlImp? = null
    internal var mSingleRouteControl: MapCarSingleRouteControl? = null
    /**
     * Set only when the marker dialog is confirmed; it makes getLocation warn once that location
     * services are off, then it is reset.
     */
    private var handLocation = false//手动 定位标记
    private lateinit var mTrackClient: TrackClient //GPS定位 client
    private var locationListener: TrackClient.LocationChangedListener? = null
    private lateinit var mVehicleLogic: VehicleLogic
    /**
     * Ensures addMap adds the map view to mapHead once; onDestroy resets it so a new view
     * hierarchy gets a new map.
     */
    private var initMap = false//已经初始化地图
    /**
     * Turned on by the first refresh that sees an active trip and turned off whenever the page is
     * hidden.
     */
    private var autoScroll = false
    /**
     * Set to 1 in onCreateView when the "back" argument is 1; it then keeps the fire indicator
     * hidden and the stream stopped.
     */
    private var backState = 0 //二级页面按钮点击出现数据流的    0 = 可以出现    1 = 不可以出现

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //车况
        mVehicleLogic = VehicleLogic.getInstance()
        // SWITCH_CAR and QUERY_VEHICLES events from this registration are handled in
        // onMessageReceive.
        mVehicleLogic.addListener1(this, VehicleLogic.SWITCH_CAR, VehicleLogic.QUERY_VEHICLES)
        mTrackClient = TrackClient
        // The listener is also kept in locationListener so that getLocation can add it again and
        // onDestroy can remove it.
        mTrackClient.addLocationListener(object : TrackClient.LocationChangedListener {
            override fun onLocationChanged(info: GpsInfo?) {
                //定位结果返回
                val marker = mMarker
                // Stays false when the fix is null or the map control is not built yet, and in
                // both cases the user gets the failure toast.
                var located = false
                if (info != null) {
                    if (marker != null) {
                        // Navigates from the phone's fix to the chosen marker; mMarker is then
                        // cleared so later fixes only recenter the map.
                        GoloIntentManager.navi(
                            context,
                            info.latitude,
                            info.longitude,
                            marker.position.latitude,
                            marker.position.longitude,
                            DefaultNaviCallBack(requireContext())
                        )
                        mMarker = null
                        located = true
                    } else {
                        val latLng = LatLng(info.latitude, info.longitude)
                        mMapControlImp?.apply {
                            clear()
                            addMark(latLng, BitmapDescriptorFactory.fromResource(R.drawable.myposition))
                            // The zoom comes from preferences and defaults to 20; converting
                            // through Number accepts a stored value of any numeric type.
                            val zoom = SPUtils.getInstance()
                                .get("map_zoom", 20)
                            moveToPoint(true, latLng, (zoom!! as Number).toFloat())
                            located = true
                        }
                    }
                }
                if (!located) {
                    showToast(R.string.location_fail)
                }
            }
        }.also { locationListener = it })
        // Read here, before onCreateView, so the fromType check further down already sees the
        // argument.
        fromType = arguments?.getString("fromType").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the binding's root becomes the fragment view returned below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.six_car_body_head, null, false)
        //设置statusbar高度
        val statusBarHeight: Int = StatusUtils.getStatusBarHeight(requireContext())
        mBinding.rlTitle.setPadding(0, statusBarHeight, 0, 0)
        // When the page is opened as a second-level page, the back and extra buttons are hidden
        // and backState blocks the stream and fire indicator.
        if (arguments?.getInt("back") == 1) {
            backState = 1
            mBinding.back.visibility = View.GONE
            mBinding.otherButtons.visibility = View.GONE
        }
        mBinding.dataStream.setOnClickListener {
            // Like the other handlers, this returns early when the click helper reports a repeat
            // click within the given milliseconds.
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            StreamDock(context).dock()
        }

        mBinding.realTripShare.setOnClickListener {
            //行程分享
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // No route control yet or an empty share URL both lead to the failure toast instead of
            // a share.
            val url = mSingleRouteControl?.getRealTripShareUrl()
            if (StringUtils.isEmpty(url)) {
                showToast(R.string.pre_real_trip_share_url_fail)
            } else {
                val title = getString(R.string.pre_real_trip_share)
                val desc = getString(R.string.pre_real_trip_share_tip)
                WXManager.getInstance(context)
                    ?.shareUrl(
                        0, url, BitmapFactory.decodeResource(
                            resources,
                            R.drawable.golo_launch
                        ), title, desc
                    )
            }
        }
        //定位事件
        mBinding.center.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            // Without a known car position, a fresh phone fix is requested; mMarker is cleared
            // first so that fix recenters the map instead of starting navigation.
            if (mSingleRouteControl == null || mSingleRouteControl?.carLocationIsEmpty() == true) {
                mMarker = null
                getLocation(PermissionUtils.isLocationPermission(requireActivity()))
            } else {
                mSingleRouteControl?.backCenter()
            }
        }
        //返回键
        mBinding.back.setOnClickListener {
            if (Utils.isTooWorryClick(1500)) {
                return@setOnClickListener
            }
            requireActivity().finish()
        }
        //一巴派切换
        mBinding.llYbpChange.setOnClickListener {
            if (Utils.isTooWorryClick(500)) return@setOnClickListener //0.5s之内不让连续点击
            //判断是否登录状态
            if (UserInfoManager.getInstance().checkIsLogin()) {
                // A logged-in user reaches the landscape screen only through the bound-car and
                // bound-device checks; otherwise a dialog is shown.
                skipOilStatisticsActivity("请绑定设备后再查看数据") {
                    startActivity(Intent(requireActivity(), NewCarLandscapeActivity::class.java))
                }
            } else {
                IntentUtils.startIntent(it.context, UriConstants.appLogin)
            }
        }
        if (fromType == "1") {
            mBinding.tripBottom.visibility = View.VISIBLE
            mBinding.llYbpChange.visibility = View.VISIBLE
        }
        // The permission result on every view creation is passed to getLocation, which starts the
        // first fix when location is allowed.
        locationPermission()
        return mBinding.root
    }

    /**
     * The callback set below pulls the latest trackStatusInfo with !! and repaints the icons; it
     * is installed again on each refresh with an active trip.
     */
    private fun startStream(){
        if (dsManager == null) {
            dsManager = DataStreamManager
        }
        dsManager!!.setTrackRun {
            val info = dsManager!!.trackStatusInfo!!
            this.refreshCarLampState(info)
        }
    }

    private fun stopStream(){}


    //刷新车灯等状态数据
    private fun refreshCarLampState(trackStatusInfo: TrackStatusInfo) {

        // Only the driving-range and oil-life icons at the end use these threshold entries, each
        // together with its own reading.
        val map = dsManager!!.trackDataThresholdInfoMap

        //转弯灯
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainLeftlightM,
            trackStatusInfo.monturnleftlamp
        )
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainRightlightM,
            trackStatusInfo.monturnrightlamp
        )
        // 雾灯
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainWulightM,
            trackStatusInfo.monfoglamp
        )
        // 近光灯
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainNearlightM,
            trackStatusInfo.mondippedheadlamp
        )
        // 远光灯
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainFarlightM, trackStatusInfo.monhighbeamlamp
        )
        // 示宽灯
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainLittlelightM,
            trackStatusInfo.monsidelamp
        )
        // 危险警告灯
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainDangerlightM,
            trackStatusInfo.monhazardlamp
        )
        //空调
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainAirconditionM,
            trackStatusInfo.monaircondition
        )
        //急启急加速
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainStopcarM,
            trackStatusInfo.monaccelerator
        )
        //急刹车
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainStoplightM,
            trackStatusInfo.monbrakelamp
        )
        //手刹
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainParkingM,
            trackStatusInfo.monparking
        )
        //安全带
        CarDataStreamViewUtils.setImageResourceColor1M(
            mBinding.newCarMainSafeM,
            trackStatusInfo.monseatbelt
        )
        //电门状态
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainKeyM,
            trackStatusInfo
        )
        //abs
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainAbsM,
            trackStatusInfo.monabs
        )
        //srs
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainSrsM,
            trackStatusInfo.monsrs
        )
        //ecm
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainEcmM,
            trackStatusInfo.monecm
        )
        //wiper
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainWiperM,
            trackStatusInfo.monwindscreenwiper
        )
        //续航（公里）
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainRemainingM,
            trackStatusInfo.monremainoil,
            trackStatusInfo.monoilpercent,
            map["0000040C"],
            map["0000040D"]
        )
        //机油寿命（%）
        CarDataStreamViewUtils.setImageResourceColorM(
            mBinding.newCarMainOilM,
            trackStatusInfo.monoillife,
            map["00000404"]
        )
    }

    /**
     * Adds a map view that fills mapHead (-1 is MATCH_PARENT) and applies the app map style. If
     * the view exposes a map, the route control and map control are built on it. The fragment also
     * becomes the route control's marker-click and UPDATE_TIME listener. Without a map, both
     * controls stay null and every later use of them is skipped.
     */
    private fun addMap() {
        mMapView = TextureMapView(context, BaiduMapOptions()).apply { showZoomControls(false) }
        mBinding.mapHead.addView(mMapView, RelativeLayout.LayoutParams(-1, -1))
        MapUtils.setBaiduMapStyle(mMapView)
        mMapView?.apply {
            map?.apply {
                //路线图初始化
                mSingleRouteControl = MapCarSingleRouteControl(this, this@NewCarFragment.context, null, 1)
                mSingleRouteControl?.setMarkerClickListener(this@NewCarFragment)
                mSingleRouteControl?.addListener1(
                    this@NewCarFragment,
                    MapCarSingleRouteControl.UPDATE_TIME
                )
                //地图操作对象初始化
                mMapControlImp = MapControlImp(this)
            }
        }
    }

    //刷新卡片数据
    private fun refreshFunctionViews() {
    }

    /**
     * 定位，参数为是否已授权定位权限
     */
    internal fun getLocation(isRequestPermission: Boolean) {
        // A track starts only when permission is granted and location services are on. With
        // services off, a toast appears only after a marker dialog; otherwise nothing happens.
        if (isRequestPermission) {
            if (Utils.isOpenLocation(context)) {
                // A fix removes the listener, so each request adds it again.
                locationListener?.let { mTrackClient.addLocationListener(it) }
                mTrackClient.StartTrack(true)
            } else if (handLocation) {
                showToast("打开位置服务才可以使用导航功能")
                handLocation = false
            }
        } else {
            showToast(R.string.request_location_permission)
        }
    }

    /**
     * 定位授权
     */
    private fun locationPermission() {
        // Both outcomes go to getLocation; the boolean tells it whether location may be used.
        PermissionUtils.reqLocationPermission(requireActivity(), object : PermissionUtils.RequestPermissionCallBack {
            override fun agree() {
                getLocation(true)
            }

            override fun rejection() {
                getLocation(false)
            }
        })
    }

    /**
     * Called with true when the page becomes visible and with false when it is left.
     */
    override fun refreshUI(isRefreshAble: Boolean) {
        super.refreshUI(isRefreshAble)
        if (isRefreshAble) {
            // Builds the map on the first visible refresh only; later refreshes reuse it.
            if (!initMap) {
                addMap()
                initMap = true
            }
            StatusUtils.translucentStatusBar(this, true)
            mMapView?.run {
                // Clears the old overlays so that showLocation can draw the route or position
                // again on an empty map.
                map?.clear()
                onResume()
            }
            showLocation()//刷新地图路线或定位
            refreshFunctionViews()

        } else {
            //离开页面时 关闭地图路线
            stopBatchRoll()
            // With the page hidden, route polling stops and autoScroll is reset, so the next trip
            // refresh turns it on again.
            stopStream()//离开车辆页面停止数据流
            mMapView?.onPause()
            autoScroll = false
        }
    }

    /**
     * Uses the car route when the vehicle logic returns serials; otherwise it falls back to a
     * phone fix so the map still has a center.
     */
    @Synchronized
    private fun showLocation() {
        //自动定位
        if (!StringUtils.isEmpty(mVehicleLogic.getSns(null))) {
            //展示地图车辆路线
            getBatchRoll()
        } else {
            //首页对地图定位
            getLocation(PermissionUtils.isLocationPermission(requireActivity()))
        }
    }

    /**
     * Loads the current car's history by serial number before starting batch polling, which keeps
     * sending UPDATE_TIME events.
     */
    private fun getBatchRoll() {
        mSingleRouteControl?.let {
            it.getHistory(mVehicleLogic.currentCarCord?.serial_no)
        }
        mSingleRouteControl?.getBatchRool()
    }

    private fun stopBatchRoll() {
        mSingleRouteControl?.stop()
    }

    /**
     * Events are dropped while the page is not being refreshed, so a hidden page neither restarts
     * polling nor changes views.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any) {
        if (!isRefresh()) return
        if (sender is VehicleLogic) {
            when (eventID) {
                VehicleLogic.SWITCH_CAR -> {
                    refreshFunctionViews()
                    // On a car switch, the trip fields are reset to their empty state, and polling
                    // is restarted for the new car.
                    refreshRealGps(null, null, null, null)
                    stopBatchRoll()
                    getBatchRoll()
                    //视车而定切换
                    stopStream()
                }
                VehicleLogic.QUERY_VEHICLES -> refreshUI()
            }
            // After any vehicle event, a commercial car hides the data stream button, which
            // overrides the visibility set in refreshRealGps.
            mVehicleLogic.currentCarCord?.run {
                if (this.isCommercial()) {
                    mBinding.dataStream.visibility = View.GONE
                }
            }
        } else if (sender is MapCarSingleRouteControl) {
            //参数依次为 里程、时长、开始时间
            when (eventID) {
                // A non-empty payload is read as mileage, duration in seconds and start time, so
                // it must carry at least three values.
                MapCarSingleRouteControl.UPDATE_TIME -> if (args.isNotEmpty()) {
                    val miles = args[0].toString()
                    val times = args[1].toString()
                    val startTime = args[2].toString()
                    refreshRealGps(miles, times, startTime, mSingleRouteControl?.realGps)
                } else {
                    refreshRealGps(null, null, null, null)
                }
            }
        }
    }

    /**
     * 刷新行程数据
     */
    @Synchronized
    private fun refreshRealGps(
        miles: String?, times: String?, startTime: String?,
        realGps: TravelRealGps?
    ) {
        // Counts as a trip only when realGps has a gps record with a trip_sn greater than 0.
        val onJourney = realGps != null && realGps.gps?.trip_sn?.let { it > 0 } == true
        //暂时只有再行程中才处理自动滚动
        if (onJourney && !autoScroll) {
            autoScroll = true
        }
        // Only passenger cars toggle the share and data stream buttons; with fromType "1", the
        // stream also starts during a trip and stops otherwise.
        if (VehicleLogic.getInstance().currentCarCord.isPassenger()) {
            mBinding.realTripShare.visibility = if (onJourney) View.VISIBLE else View.INVISIBLE
            mBinding.dataStream.visibility = if (onJourney) View.VISIBLE else View.GONE
            //只有一巴派切换进来行驶时，设置数据流
            if (fromType == "1") {
                //设置数据流卡片
                if (onJourney && backState == 0) {
                    startStream()
                }else{
                    stopStream()
                }

            }
        }
        // The fire indicator needs both an active trip and backState 0.
        mBinding.tvFire.visibility = if (onJourney && backState == 0) View.VISIBLE else View.GONE
        if (onJourney) {
            // An empty mileage counts as 0.0 and is then shown with the under-100 format.
            val mileAge = if (StringUtils.isEmpty(miles)) {
                0.0
            } else {
                miles!!.toDouble()
            }
            // Over 100 km the mileage is shown as a rounded whole number; otherwise it keeps the
            // precision given by the digit argument 1.
            if (mileAge > 100) {
                val realMile = StringUtils.roundSaveInt(mileAge)
                mBinding.realMileageText.text = "${realMile}km"
            } else {
                val realMile = StringUtils.roundSaveDigit(mileAge, 1)
                mBinding.realMileageText.text = "${realMile}km"
            }
            // The duration arrives in seconds and is turned into milliseconds for the helper. If
            // the helper splits 3700 s into hour 1 and min 1, both parts are padded and the text
            // is "01:01".
            val result = DateUtil.toHourTime(times!!.toLong() * 1000)
            val hour = result["hour"]!!
            val minute = result["min"]!!
            val s = hour.toString()
            val s1 = minute.toString()
            var strHour = s
            if (hour < 10) {
                strHour = "0$hour"
            }
            var strMinute = s1
            if (minute < 10) {
                strMinute = "0$minute"
            }
            mBinding.realTimesText.text = "${strHour}:${strMinute}"
        } else {
            mBinding.realMileageText.text = "--km"
            mBinding.realTimesText.text = "00:00"
        }
    }

    /**
     * After confirmation, the marker is stored and the permission flow runs again, and the next
     * fix in the location listener starts navigation to it.
     */
    override fun markerClick(marker: Marker) {
        MaterialDialog.Builder(context)
            .content(R.string.pre_nav_this)
            .negativeText(R.string.Cancel)
            .positiveText(R.string.Ok)
            .onPositive { _, _ ->
                handLocation = true
                mMarker = marker
                locationPermission()
            }
            .show()
    }

    /**
     * Unregisters the vehicle, location and route listeners and stops tracking and polling. It
     * then shuts down the map and resets initMap.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVehicleLogic.removeListener(this)
        mTrackClient.stopTrack()
        locationListener?.let { mTrackClient.removeLocationListener(it) }
        mSingleRouteControl?.stop()
        mSingleRouteControl?.removeListener(this)
        mMapView?.apply {
            setMapCustomStyleEnable(false)//关闭自定义
            onDestroy()
        }
        initMap = false
    }

    /**
     * 检查车辆是否绑定，若绑定，则直接跳转，若未绑定，则提示去绑定
     */
    internal fun skipOilStatisticsActivity(tip: String?, skipRun: Runnable?) {
        // Three outcomes: with a car and a non-blank serial number, skipRun runs right away. With
        // a car but no device, a dialog shows tip and offers device binding. With no car, a dialog
        // offers adding a car.
        val logic = VehicleLogic.getInstance()
        if (logic.isHasCar) {
            //有车辆，判断是否绑定设备以查看一巴派
            //直接跳转，不再弹出框
            val serialNo = logic.currentCarCord?.serial_no
            // A bound device is recognized only by a non-blank serial_no on the current car.
            if (!serialNo.isNullOrBlank()) {
                skipRun?.run()
                return
            }
            //未绑定设备
            MaterialDialog.Builder(context)
                .title(R.string.diag_alert_title_info)
                .content(tip!!)
                .negativeText(R.string.Cancel)
                .positiveText(R.string.pre_bind_device)
                .onPositive { _, _ ->
                    IntentUtils.startIntent(requireContext(), UriConstants.appAddDevice)
                }.show()
        } else {
            //未绑定车辆
            MaterialDialog.Builder(requireContext())
                .title(R.string.diag_alert_title_info)
                .content("请绑定车辆后再查看数据")
                .negativeText(R.string.Cancel)
                .positiveText("添加车辆")
                .onPositive { dialog, _ ->
                    IntentUtils.startIntent(context, UriConstants.appAddCarX)
                    dialog.dismiss()
                }
                .show()
        }
    }
}
