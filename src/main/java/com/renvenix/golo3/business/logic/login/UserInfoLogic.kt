/*
 * Submits profile fields to "passport.improve_info". On success, it copies the returned nick name
 * and face into UserInfoManager and sets that object's flags. A "pic" entry is sent as an uploaded
 * file rather than a text field. Every response, successful or not, is fired as event
 * PREFECT_INFO.
 */
package com.renvenix.golo3.business.logic.login

import android.content.Context

import androidx.collection.ArrayMap

import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.google.gson.JsonObject

import java.io.File
import java.util.LinkedHashMap

class UserInfoLogic(context: Context) : BaseLogic(context) {

    companion object {
        const val PREFECT_INFO = 1
    }

    fun prefectInfo(params: MutableMap<String, String>) {
        var files: MutableMap<String, File> = LinkedHashMap()
        if (params.containsKey("pic")) {
            // the picture is uploaded as a file instead of a plain parameter
            files = ArrayMap()
            files["pic"] = File(params["pic"])
            // Removing it keeps the local path from also being sent as a text parameter.
            params.remove("pic")
        }
        post("passport.improve_info", params, files, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
            override fun onResponse(bean: ServerBean<JsonObject>) {
            if (bean.isSuc) {
                val data = bean.getData() as JsonObject
                with(UserInfoManager.getInstance()) {
                    setNickName(data["nick_name"].asString)
                    // A missing or empty face leaves the stored face unchanged.
                    data["face"]?.asString?.let {
                        if (!StringUtils.isEmpty(it)) {
                            setUserFace(it)
                        }
                    }
                    setPrefect()
                    setIsPwd()
                    setShowAccount(params["req"])
                }
            }
            // This runs outside the isSuc check, so listeners also receive failed responses.
            fireEvent(PREFECT_INFO, bean)
            }
        })
    }
}
