/*
 * Reads and updates cloud settings on the server. getSetting sends a GET and fires its
 * CloudSettingInfo result as GET_SETTING, and setSetting sends a POST and fires its JsonObject
 * result as SET_SETTING.
 */
package com.renvenix.golo3.dvr.logic

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.dvr.bean.CloudSettingInfo
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject

class CloudSettingLogic : BaseLogic() {
    /**
     * These ids repeat values used by other logic classes (LoggerLogic also fires 1), so a
     * listener has to check the sender before the event id, as LoggerH5Handler does.
     */
    companion object {
        /** 获取设置 */
        const val GET_SETTING = 1
        /** 更新设置 */
        const val SET_SETTING = 2
    }

    fun getSetting(params: Map<String, String>) {
        get("xiaojing.settings", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<CloudSettingInfo>> {
                    override fun onResponse(result: ServerBean<CloudSettingInfo>) {
                        fireEvent(GET_SETTING, result)
                    }
                })
    }

    fun setSetting(params: Map<String, String>) {
        post("xiaojing.set_settings", params,
                object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
                    override fun onResponse(result: ServerBean<JsonObject>) {
                        fireEvent(SET_SETTING, result)
                    }
                })
    }
}
