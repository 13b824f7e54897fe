/*
 * Fetches the new-energy car list from the "get_evs_list" endpoint with caller-supplied
 * parameters, logs both the parameters and the reply, and passes the parsed
 * ServerBean<NewEnergyResponse> to listeners through fireEvent.
 */
package com.renvenix.golo3.business.logic.newenergy

import android.content.Context

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.orhanobut.logger.Logger

/**
 * 新能源车接口逻辑层
 */
class NewEnergyLogic(context: Context) : BaseLogic(context) {
    /**
     * Event code that tags results of getNewEnergyCarList when they are fired.
     */
    companion object {
        /**
         * 型号列表请求
         */
        const val GET_NEW_ENERGY_CAR_LIST = 0X01
    }

    /**
     *获取型号列表
     */
    fun getNewEnergyCarList(params: Map<String, String>) {
        Logger.d("getNewEnergyCarList my params:$params")
        get("get_evs_list",
                params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<NewEnergyResponse>> {
                    override fun onResponse(result: ServerBean<NewEnergyResponse>) {
                        Logger.d("my result:$result")
                        // The result is forwarded as received, with no check of its contents here.
                        fireEvent(GET_NEW_ENERGY_CAR_LIST, result)
                    }
                }
        )
    }
}
