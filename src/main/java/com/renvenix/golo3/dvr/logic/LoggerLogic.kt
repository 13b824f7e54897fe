/*
 * Asks the server for the set of web links tied to a recorder and fires the JSON answer as
 * GET_LOGGER_H5 to registered listeners such as LoggerH5Handler.
 */
package com.renvenix.golo3.dvr.logic

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

class LoggerLogic : BaseLogic() {
    companion object {
        /** 获取H5连接 */
        const val GET_LOGGER_H5 = 1
    }

    fun getLoggerH5(params: Map<String, String>) {
        get("xiaojing.get_resources_url", params, object :
                BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
            override fun onResponse(result: ServerBean<JsonObject>) {
                // Failed responses are fired too, and the listener reads their status.
                fireEvent(GET_LOGGER_H5, result)
            }
        })
    }
}
