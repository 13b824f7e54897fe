/*
 * Wraps two server calls that read and change a service authorization setting, and turns each HTTP
 * response into an event for listeners of this logic. Reads fire GET_AUTHORIZED_STATE and writes
 * fire SET_AUTHORIZED_STATE.
 */
package com.renvenix.golo3.dvr.logic

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

class AuthorizedLogic : BaseLogic() {
    companion object {
        /** 获取授权状态 */
        const val GET_AUTHORIZED_STATE = 60929
        /** 设置授权状态 */
        const val SET_AUTHORIZED_STATE = 60930
    }

    fun isAuthorized(params: Map<String, String>) {
        get(
            "xiaojing.get_service_settings",
            params,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
                override fun onResponse(result: ServerBean<JsonObject>) {
                    // The whole ServerBean, failed or not, is passed on, so listeners must check
                    // its status themselves.
                    fireEvent(GET_AUTHORIZED_STATE, result)
                }
            })
    }

    fun authorize(params: Map<String, String>) {
        post(
            "xiaojing.set_service_setting",
            params,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                override fun onResponse(result: ServerBean<String>) {
                    // The request params go along as a second event argument, so a listener can
                    // tell which setting value this response answers.
                    fireEvent(SET_AUTHORIZED_STATE, result, params)
                }
            })
    }

}
