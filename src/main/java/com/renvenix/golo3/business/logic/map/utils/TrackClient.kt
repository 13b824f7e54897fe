/*
 * Obtains a device location through the Baidu LocationClient, keeps the latest fix in info,
 * uploads it when a user is logged in, and passes it once to each waiting listener. Callers
 * register with addLocationListener and then call StartTrack, which creates the client on first
 * use, applies fresh options and starts it. Baidu then calls onReceiveLocation, which updates
 * info, queues the upload on a background pool, posts each listener to ApplicationConfig.handler,
 * and stops and releases the client. The object's own monitor guards the listener set and the
 * client fields.
 */
package com.renvenix.golo3.business.logic.map.utils

import android.util.ArrayMap
import android.util.Log

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.GoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.orhanobut.logger.Logger

/**
 * As a Kotlin object there is one instance per process, so every caller shares the same client,
 * info and listener set.
 */
object TrackClient : BDAbstractLocationListener() {
    // region Constants
    private const val TAG = "TrackClient"
    // endregion

    // region Properties
    private var locationClient: LocationClient? = null
    private var locationOption: LocationClientOption? = null
    var info: GpsInfo? = null
    
    private var isOne = false
    
    private val listeners = mutableSetOf<LocationChangedListener>()
    //endregion

    //region Lifecycle
    override fun onReceiveLocation(bdLocation: BDLocation?) {

        // 处理近实时定位结果
        Logger.d("onReceiveLocationxx")
        // Only a null result or TypeServerError returns early, which leaves the client running and
        // the listeners registered; other error types go on below.
        if (bdLocation == null || bdLocation.locType == BDLocation.TypeServerError) {
            // 错误处理
            logError("Failed to get location, locType: ${bdLocation?.locType}")
            return
        }

        val addr = bdLocation.addrStr
        // With a blank address, info keeps its previous value (null before the first fix) and
        // nothing is uploaded, yet listeners are still notified and the client is stopped.
        if (!addr.isNullOrBlank()) {
            val gpsPoint = LatLng(bdLocation.latitude, bdLocation.longitude)
            info = GpsInfo().apply {
                setLatLng(gpsPoint)
                latitude = bdLocation.latitude
                longitude = bdLocation.longitude
                direction = bdLocation.direction.toInt()
                speed = bdLocation.speed
                collectionTime = bdLocation.getTime()
                coordinateType = 2
                addrStr = bdLocation.addrStr
                address = bdLocation.address.address
                city = bdLocation.city
                cityCode = bdLocation.cityCode
            }

            // 登录状态下上传当前位置
            ThreadPoolManager.getInstance("up_load_gps").startTaskThread {
                // Here this is the TrackClient object: only the read of info shares a lock with
                // listener changes and client stop, and the request runs outside it. info is read
                // when the task runs and may already hold a newer fix.
                if (UserInfoManager.getInstance()
                        .checkIsLogin()
                ) {
                    val parString: MutableMap<String, String> =
                        ArrayMap()
                    synchronized(this) {
                        // info!! holds because info was assigned before this task was queued and
                        // this file never sets it back to null.
                        parString["lon"] = info!!.longitude.toString()
                        parString["lat"] = info!!.latitude.toString()
                    }
                    val parData = GoloInterface(
                        ApplicationConfig.context
                    )
                    parData.postSync<ServerBean<String>>(
                        "lbs.update_location",
                        parString,
                        null
                    )
                }
            }
        }
        // Removal is deferred into each posted task because removing from listeners while
        // iterating it here would throw ConcurrentModificationException; if handler is null,
        // nothing is posted and the listener stays registered.
        synchronized(this) {
            for (listener in listeners) {
                ApplicationConfig.handler?.post {
                    listener.onLocationChanged(info)
                    removeLocationListener(listener)
                }
            }
            // Stops after the first accepted callback even when StartTrack asked for repeating
            // fixes; the nested synchronized block in stopClient is fine because the monitor is
            // reentrant.
            stopClient()
        }
    }

    fun stopTrack() {
    }
    //endregion

    //region Utility Methods
    private fun initLocationClientIfNeeded() {
        LocationClient.setAgreePrivacy(true)
        if (locationClient == null) {
            locationClient = LocationClient(ApplicationConfig.context)
            locationClient!!.registerLocationListener(this)
            // This option object is replaced by initOptions straight after, in StartTrack.
            locationOption = LocationClientOption()
        }
    }
    
    private fun initOptions(isOnce: Boolean) {
        val option = LocationClientOption().apply {
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setCoorType("bd09ll")
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(false)
            setNeedDeviceDirect(false)
            setIgnoreKillProcess(false)
            // A span of 0 asks for a single fix; 5000 requests one every 5 seconds.
            setScanSpan(if (isOnce) 0 else 5000)
        }

        locationOption = option
        isOne = isOnce
    }
    
    private fun logError(message: String) {
        Log.e(TAG, message);
    }

    private fun logInfo(tag: String, message: String) {
            Log.i(tag, message);
    }
    //endregion
    
    //region Nested types
    interface LocationChangedListener {
        fun onLocationChanged(info: GpsInfo?)
    }
    //endregion

    //region Listeners
    fun clearLocationListeners() {

            synchronized(this) {
                listeners.clear()
            }

    }

    fun removeLocationListener(listener: LocationChangedListener) {
        synchronized(this) {
            listeners.remove(listener)
        }
    }

    fun addLocationListener(listener: LocationChangedListener) {
        synchronized(this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }
    //endregion

    fun StartTrack(isOnce: Boolean) {
        synchronized(this) {
            initLocationClientIfNeeded()

            initOptions(isOnce)

            // If the client is already started, the new options are not applied and the running
            // request keeps its old ones.
            locationClient?.let { client ->
                if (!client.isStarted) {
                    client.setLocOption(locationOption)
                    client.start()
                    Logger.d("onReceiveLocationxx client.start()")
                }
            }
        }
    }

    fun stopClient() {
        synchronized(this) {

            locationClient?.let { client ->
                if (client.isStarted) {
                    client.stop()
                }
                // Unregistering and nulling the client makes the next StartTrack build a fresh
                // client and register this listener again.
                client.unRegisterLocationListener(this)
            }
            locationClient = null
            locationOption = null
        }
    }

    fun finalize() {
        logInfo(TAG, "finalize")
        stopTrack()
        clearLocationListeners()
    }
}
