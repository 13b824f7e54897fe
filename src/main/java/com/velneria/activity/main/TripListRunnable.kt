/*
 * Deferred action that opens appTripList through IntentUtils.startUri with the fragment's context;
 * TripListClickListener creates it.
 */
package com.velneria.activity.main

import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.uri.UriConstants

/**
 * Description： 有设备行程统计跳转
 */
internal class TripListRunnable(private val fragment: UseCarFragment) : Runnable {
    override fun run() {
        IntentUtils.startUri(fragment.requireContext(), UriConstants.appTripList)
    }
}
