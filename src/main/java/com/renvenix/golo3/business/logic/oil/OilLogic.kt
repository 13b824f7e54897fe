/*
 * Requests oil-consumption data from the server through the inherited get, each request with its
 * own endpoint name and response type. Every parsed ServerBean is then handed to fireEvent under
 * one of the companion codes. Results arrive only through those events, so callers listen for the
 * codes instead of reading return values.
 */
package com.renvenix.golo3.business.logic.oil

import android.content.Context
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.business.logic.trip.OilStatisticInfo
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean

class OilLogic(context: Context) : BaseLogic(context) {

    companion object {
        /**
         * Both getStatistics and getStatisticsDetail fire this code, so listeners tell the two
         * apart by the payload type.
         */
        const val GET_STATISTICS = 1
        const val GET_STATISTIC_CHART = 2
        const val GET_OIL_STATISTIC = 3
    }

    /**
     * 获取油耗统计概要
     */
    fun getStatistics(params: Map<String, String>?) {
        get("get_oil_statistic", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<OilSimpleStatistics>> {
            override fun onResponse(result: ServerBean<OilSimpleStatistics>) {
                fireEvent(GET_STATISTICS, result)
            }

        })
    }

    /**
     * Calls the same get_oil_statistic endpoint as getStatistics, but parses the reply as
     * OilStatisticInfo and fires GET_OIL_STATISTIC.
     */
    fun getOilStatistic(params: Map<String, String>?) {
        get("get_oil_statistic", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<OilStatisticInfo>> {
            override fun onResponse(result: ServerBean<OilStatisticInfo>) {
                fireEvent(GET_OIL_STATISTIC, result)
            }

        })
    }

    /**
     * 获取油耗统计信息
     */
    fun getStatisticsDetail(params: Map<String, String>?) {
        get("get_oil_statistic_detail", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<OilStatistics>> {
            override fun onResponse(result: ServerBean<OilStatistics>) {
                fireEvent(GET_STATISTICS, result)
            }

        })
    }

    /**
     * 获取统计图表信息
     */
    fun getStatisticsChart(params: Map<String, String>) {
        get("get_oil_statistic_chart", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<OilStatisticsChart>> {
            override fun onResponse(result: ServerBean<OilStatisticsChart>) {
                // Passes along the request's "which" value, which is null when absent, so
                // listeners can match the chart to its request.
                fireEvent(GET_STATISTIC_CHART, result, params.get("which"))
            }

        })
    }

}
