/*
 * Checks location access for an activity. It requests the location permission, then either starts
 * tracking or sends the user to turn on location services or to grant the permission in settings.
 * Every outcome reaches the caller through LocationCheckCallBack with one of the ACTION_ codes.
 * The REQUEST_ codes are the request codes handed to PermissionUtils for those two screens.
 */
package com.velneria.view

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.map.utils.GpsInfo
import com.renvenix.golo3.business.logic.map.utils.TrackClient
import com.renvenix.golo3.general.tools.PermissionUtils
import com.renvenix.golo3.general.tools.Utils

object LocationCheck {
    const val REQUEST_LOCATION = 1000
    const val REQUEST_SETTING = 2000
    const val ACTION_START_LOCATION = 1
    const val ACTION_START_SETTING = 2
    const val ACTION_GET_LOCATION = 3
    @JvmStatic
    fun check(
        activity: Activity,
        callBack: LocationCheckCallBack
    ) {
        PermissionUtils.reqLocationPermission(activity as Activity,
            object : PermissionUtils.RequestPermissionCallBack {
                override fun agree() {
                    // The permission is granted, but fixes can only be tracked when location
                    // services are on. Otherwise the user is first asked to switch them on.
                    if (Utils.isOpenLocation(activity)) {
                        // Every fix from TrackClient is forwarded as ACTION_GET_LOCATION, so the
                        // callback may run more than once. The listener leaves TrackClient when the
                        // activity is destroyed.
                        TrackClient.addLocationListener(object : TrackClient.LocationChangedListener {
                            override fun onLocationChanged(info: GpsInfo?) {
                                callBack.callBack(ACTION_GET_LOCATION, info)
                            }
                        }.also { listener ->
                            (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                                if (event == Lifecycle.Event.ON_DESTROY) TrackClient.removeLocationListener(listener)
                            })
                        })
                        // The listener and its destroy observer are registered before
                        // StartTrack(true), so fixes produced once tracking starts already have a
                        // receiver.
                        TrackClient.StartTrack(true)
                    } else {
                        // Location services are off. The prompt uses REQUEST_LOCATION, and its
                        // lambda reports ACTION_START_LOCATION with no GpsInfo.
                        PermissionUtils.openLocation(
                            activity, activity.getString(R.string.pre_get_location_require),
                            REQUEST_LOCATION
                        ) {
                            callBack.callBack(ACTION_START_LOCATION, null)
                        }
                    }

                }

                // The permission is refused. The user is routed to settings under REQUEST_SETTING,
                // and the lambda reports ACTION_START_SETTING with a null GpsInfo.
                override fun rejection() {
                    PermissionUtils.openSetting(
                        activity, activity.getString(R.string.request_location_permission),
                        REQUEST_SETTING
                    ) {
                        callBack.callBack(ACTION_START_SETTING, null)
                    }
                }
            })
    }

    /**
     * action carries one of the ACTION_ constants. gpsInfo is only passed from TrackClient for
     * ACTION_GET_LOCATION, and it stays nullable even then.
     */
    interface LocationCheckCallBack {
        fun callBack(action: Int?, gpsInfo: GpsInfo?)
    }
}
