/*
 * Builds service web page URLs and opens them in a web view, loads them into a given WebView, or
 * stores one for a caller. Each public entry passes a Runnable to location(). That method checks
 * location permission and the location service. When both are on, it shows a progress dialog,
 * stores the Runnable in locationRun, registers the shared listener and starts tracking. On a fix,
 * the listener saves mGpsInfo and runs the stored Runnable. URL builders format missing
 * coordinates as 0, and mContext must be an Activity.
 */
package com.velneria.activity.main

import android.app.Activity
import android.content.Context
import android.webkit.WebView

import com.renvenix.golo3.R
import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.view.GoloProgressDialog
import com.velneria.activity.car.BuyWebViewActivity
import com.velneria.utils.BindMobileHelper

class ServiceUrlHelper(private val mContext: Context) {
    /**
     * Chosen once in init from isOfficial; the four car-detail actions are appended to it as the
     * last path segment.
     */
    private var curBaseUrl: String

    /**
     * Holds the latest fix from the listener; location() clears it first, so builders see either
     * the new fix or null.
     */
    private var mGpsInfo: GpsInfo? = null

    private var mTrackClient: TrackClient? = null
    /**
     * The action waiting for a fix, set by location() and consumed by the listener.
     */
    private var locationRun: Runnable? = null
    private var locationListener: TrackClient.LocationChangedListener? = null

    init {
        mTrackClient = TrackClient
        // The listener is kept once per helper and added by each location() request, as a fix
        // removes it; each callback runs on the app handler, so dialogs and toasts stay on the
        // main thread.
        locationListener = object : TrackClient.LocationChangedListener {
            override fun onLocationChanged(gpsInfo: GpsInfo?) {
                ApplicationConfig.handler?.post(Runnable {
                    GoloProgressDialog.dismissProgressDialog()
                    // On a failed fix only a toast is shown; locationRun stays set and is not run.
                    if (null == gpsInfo) {
                        Utils.showToast(mContext, R.string.location_fail)
                        return@Runnable
                    }
                    mGpsInfo = gpsInfo
                    // Reading and clearing before running keeps a later fix from repeating this
                    // action, while a runnable that calls location() again can still store a new
                    // one.
                    val run = locationRun
                    locationRun = null
                    run?.run()
                })
            }
        }
        // ApplicationConfig.appInfo and its isOfficial must be set before construction; the `!!`
        // throws otherwise.
        curBaseUrl =
            if (ApplicationConfig.appInfo?.isOfficial!!) OFFICIAL_BASE_URL else TEST_BASE_URL
    }

    /**
     * Gets a fresh fix before running the runnable; when permission or the location service is
     * missing, the runnable goes to PermissionUtils with request code 1000 instead, and what
     * happens to it is decided there.
     */
    private fun location(runnable: Runnable?) {
        mGpsInfo = null
        // The cast throws ClassCastException when the helper was built with a non-Activity
        // context.
        if (PermissionUtils.isLocationPermission(mContext as Activity)) {
            if (Utils.isOpenLocation(mContext)) {
                GoloProgressDialog.showProgressDialog(mContext, com.chad.library.R.string.loading, null)
                locationRun = runnable
                locationListener?.let { mTrackClient?.addLocationListener(it) }
                // 通过GPS定位
                mTrackClient?.StartTrack(true)
            } else {
                val msg = mContext.getString(R.string.pre_open_location_service)
                PermissionUtils.openLocation(mContext, msg, 1000, runnable)
            }
        } else {
            val msg = mContext.getString(R.string.request_location_permission)
            PermissionUtils.openSetting(mContext, msg, 1000, runnable)
        }
    }

    fun carWashingHandler() {
        handlerService("washCar")
    }

    fun waxingHandler() {
        handlerService("waxing")
    }

    fun maintainHandler() {
        handlerService("maintain")
    }

    fun paintChipsHandler() {
        handlerService("paintChips")
    }

    /**
     * A click judged too quick by Utils.isTooWorryClick is dropped, and nothing happens here
     * unless a mobile number is bound.
     */
    private fun handlerService(serverAction: String) {
        if (Utils.isTooWorryClick()) {
            return
        }
        if (BindMobileHelper.isBindMobile(mContext)) {
            location(Runnable {
                // Five placeholders in order: longitude, latitude, user mobile, app id, current
                // car id; with no fix this gives lng=0&lat=0.
                val mStartUrl = curBaseUrl + serverAction + "?lng=%s&lat=%s&mobile=%s&app_id=%s&vehicle_id=%s"
                val startUrl: String = if (mGpsInfo == null) {
                    String.format(
                        mStartUrl, 0, 0, UserInfoManager.getInstance().getUserInfo().mobile,
                        "YOUR_APP_ID", VehicleLogic.getInstance().getCurrentCarCord().mine_car_id
                    )
                } else {
                    String.format(
                        mStartUrl, mGpsInfo?.getLongitude(), mGpsInfo?.getLatitude(), UserInfoManager.getInstance().getUserInfo().mobile,
                        "YOUR_APP_ID", VehicleLogic.getInstance().getCurrentCarCord().mine_car_id
                    )
                }
                L.i("JH", "startUrl=$startUrl")
                UrlWebViewActivity.start(
                    mContext, WebViewEntity.create(startUrl),
                    BuyWebViewActivity::class.java
                )
            })
        }
    }

    /**
     * Set only by handlerService(Runnable) just before it calls the caller's runnable; null until
     * the first such call completes.
     */
    var servierUrl: String? = null

    /**
     * Both handlerInterests overloads build the same interests URL from user id, car id and
     * coordinates; this one opens it in UrlWebViewActivity.
     */
    fun handlerInterests(car_id: String) {
        location(Runnable {
            val biaxinUrl: String
            biaxinUrl = if (ApplicationConfig.appInfo?.isOfficial!!) {
                "https://h5.example/?action=mine_interest.index&user_id=%s&mine_car_id=%s&longitude=%s&latitude=%s"
            } else {
                "https://h5-test.example/?action=mine_interest.index&user_id=%s&mine_car_id=%s&longitude=%s&latitude=%s"
            }
            // Without a fix the longitude and latitude are formatted as 0, e.g.
            // longitude=0&latitude=0.
            val url: String = if (mGpsInfo == null) {
                String.format(
                    biaxinUrl,
                    UserInfoManager.getInstance().getUserInfo().user_id, car_id, 0, 0
                )
            } else {
                String.format(
                    biaxinUrl,
                    UserInfoManager.getInstance().getUserInfo().user_id, car_id,
                    mGpsInfo?.getLongitude(), mGpsInfo?.getLatitude()
                )
            }
            UrlWebViewActivity.start(mContext, WebViewEntity.create(url))
        })
    }

    /**
     * Same URL as the other overload, but loaded into the caller's WebView instead of a new
     * activity.
     */
    fun handlerInterests(car_id: String, webView: WebView) {
        location(Runnable {
            val biaxinUrl: String
            biaxinUrl = if (ApplicationConfig.appInfo?.isOfficial!!) {
                "https://h5.example/?action=mine_interest.index&user_id=%s&mine_car_id=%s&longitude=%s&latitude=%s"
            } else {
                "https://h5-test.example/?action=mine_interest.index&user_id=%s&mine_car_id=%s&longitude=%s&latitude=%s"
            }
            val url: String = if (mGpsInfo == null) {
                String.format(
                    biaxinUrl,
                    UserInfoManager.getInstance().getUserInfo().user_id, car_id, 0, 0
                )
            } else {
                String.format(
                    biaxinUrl,
                    UserInfoManager.getInstance().getUserInfo().user_id, car_id,
                    mGpsInfo?.getLongitude(), mGpsInfo?.getLatitude()
                )
            }
            webView.loadUrl(url)
        })
    }
    /**
     * Builds the car service index URL into servierUrl, then calls run so the caller can read it;
     * the page is not opened here.
     */
    fun handlerService(run: Runnable) {
        location(Runnable {
            val baseUrl: String =
                if (ApplicationConfig.appInfo?.isOfficial!!) "https://service.example/car_service/index.html" else "https://service-test.example/car_service/index.html"
            val serviceUrl: String = baseUrl + "?app_id=%s&ver=%s&user_id=%s&sn=%s&token=%s&brand=%s&vin=%s&lng=%s&lat=%s&mobile=%s&vehicle_id=%s"
            val vehicle: Vehicle? = VehicleLogic.getInstance().getCurrentCarCord()
            // Each vehicle field falls back to "" when there is no current vehicle or the field is
            // empty, so no null reaches the format call.
            val sn =
                if (vehicle == null || StringUtils.isEmpty(vehicle.serial_no)) "" else vehicle.serial_no
            val car_id =
                if (vehicle == null || StringUtils.isEmpty(vehicle.mine_car_id)) "" else vehicle.mine_car_id
            val car_series_name =
                if (vehicle == null || StringUtils.isEmpty(vehicle.car_series_name)) "" else vehicle.car_series_name
            val vin =
                if (vehicle == null || StringUtils.isEmpty(vehicle.car_brand_vin)) "" else vehicle.car_brand_vin
            // Coordinates become strings here, "0" when no fix arrived.
            val lng: String = if (mGpsInfo != null) mGpsInfo?.getLongitude().toString() else "0"
            val lat: String = if (mGpsInfo != null) mGpsInfo?.getLatitude().toString() else "0"
            // Eleven placeholders filled in order: app id, app version, login id, serial number,
            // token, series name as brand, VIN, lng, lat, mobile, car id.
            servierUrl = String.format(
                serviceUrl,
                "YOUR_APP_ID",
                ApplicationConfig.appInfo?.app_version,
                GoloInterface.login_id,
                sn,
                GoloInterface.login_token,
                car_series_name,
                vin,
                lng,
                lat,
                UserInfoManager.getInstance().getUserInfo().mobile,
                car_id
            )
            run.run()
        })
    }

    companion object {
        private const val OFFICIAL_BASE_URL = "https://service.example/#/goods/car-detail/"
        private const val TEST_BASE_URL = "https://service-test.example/#/goods/car-detail/"
    }
}
