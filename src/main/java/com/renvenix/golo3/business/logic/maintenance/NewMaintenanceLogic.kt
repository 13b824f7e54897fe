/*
 * Requests maintenance data from "golo.get_mileage_tabs" with the caller's parameters, parsed as
 * MaintenanceData. It forwards the response to listeners as event GET_NEW_MAINTENANCE_DATA without
 * inspecting it.
 */
package com.renvenix.golo3.business.logic.maintenance

import android.content.Context

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean

class NewMaintenanceLogic(context: Context) : BaseLogic(context) {

    companion object {
        const val GET_NEW_MAINTENANCE_DATA = 1
    }

    fun getMaintenanceData(params: Map<String, String>) {
        get("golo.get_mileage_tabs", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<MaintenanceData>> {
            override fun onResponse(result: ServerBean<MaintenanceData>) {
                // Failed responses are forwarded too, so listeners must check success themselves.
                fireEvent(GET_NEW_MAINTENANCE_DATA, result)
            }
        })
    }

}
