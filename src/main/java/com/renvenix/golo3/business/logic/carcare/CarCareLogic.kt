/*
 * Sends car-care requests (newest diagnosis icons, nearby repair shops, nearby technicians,
 * battery test) as GET calls through BaseLogic. Each method passes the caller's params unchanged.
 * Its callback fires an event with the whole ServerBean, without checking success. Listeners tell
 * the requests apart by the event codes in the companion object.
 */
package com.renvenix.golo3.business.logic.carcare

import android.content.Context

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

class CarCareLogic(context: Context) : BaseLogic(context) {


    /**
     * Event codes passed to fireEvent, one per request method below; a listener matches on these
     * to cast the result to the right ServerBean type.
     */
    companion object {
        const val DIAG_ICONS = 1
        const val REPAIR_SHOP = 2
        const val AUTO_MECHANIC = 3
        const val TEST_BATTERY = 4
    }

    /**
     * Result arrives as ServerBean<List<DiagIconEntity>> under DIAG_ICONS.
     */
    fun getDiagIcons(params: MutableMap<String, String>) {
        get("get_diagnose_newest_icons", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<DiagIconEntity>>> {
            override fun onResponse(result: ServerBean<List<DiagIconEntity>>) {
                fireEvent(DIAG_ICONS, result)
            }
        })
    }

    /**
     * Result arrives as ServerBean<List<GarageEntity>> under REPAIR_SHOP.
     */
    fun getRepairShop(params: MutableMap<String, String>) {
        get("near.repair_shop", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<GarageEntity>>> {
            override fun onResponse(result: ServerBean<List<GarageEntity>>) {
                fireEvent(REPAIR_SHOP, result)
            }
        })
    }

    /**
     * Result arrives as ServerBean<List<MechanicEntity>> under AUTO_MECHANIC.
     */
    fun getAutoMechanic(params: MutableMap<String, String>) {
        get("near.technician", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<MechanicEntity>>> {
            override fun onResponse(result: ServerBean<List<MechanicEntity>>) {
                fireEvent(AUTO_MECHANIC, result)
            }
        })
    }

    /**
     * The battery result stays a raw JsonObject, so listeners of TEST_BATTERY must read its fields
     * by name themselves.
     */
    fun testBattery(params: Map<String, String>) {
        get("start_battery_diagnose", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
            override fun onResponse(result: ServerBean<JsonObject>) {
                fireEvent(TEST_BATTERY, result)
            }
        })
    }
}
