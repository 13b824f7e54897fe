/*
 * Deferred action that opens the oil-statistics URI with the fragment's context; requireContext
 * throws if the fragment is detached by then.
 */
package com.velneria.activity.main

import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.uri.UriConstants

/**
 * Description： 有设备燃油统计跳转
 */
internal class OilStatisticsRunnable(private val fragment: UseCarFragment) : Runnable {
    override fun run() {
        IntentUtils.startIntent(fragment.requireContext(), UriConstants.appOilStatistics)
    }
}
