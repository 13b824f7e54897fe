/*
 * Checks the server for a newer app version and, when asked to, starts downloading it; every
 * response is also sent to observers as a NEW_MSG event. Two public entry points share one request
 * path. A flag set before the request decides whether a successful reply starts a download, and it
 * is cleared after each reply. A separate method checks the diagnosis app's version and starts the
 * download on any successful reply that has data.
 */
package com.velneria.utils

import android.content.Context
import androidx.collection.ArrayMap
import com.renvenix.golo3.business.interfaces.im.mine.interfaces.AboutSoftwareLogic
import com.renvenix.golo3.business.interfaces.im.mine.model.UpdateInfo
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.PropertyObservable
import com.velneria.activity.setting.activity.UpdateManager
import java.util.LinkedHashMap

class AppUpdate : PropertyObservable() {
    /**
     * Set only by checkUpdateAndShowDownLoad; whichever reply arrives first reads it and then
     * clears it.
     */
    private var showShowDownLoad = false
    private fun checkUpdateRequest(context: Context?) {
        val params = ArrayMap<String?, String?>()
        params["language"] = "zh"
        params["vision_no"] = ApplicationConfig.appInfo?.app_version
        params["app_id"] = "YOUR_APP_ID"
        params["is_test"] = ApplicationConfig.appInfo?.testVersion
        AboutSoftwareLogic(context).checkUpdate(params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<UpdateInfo>> {
            override fun onResponse(response: ServerBean<UpdateInfo>) {
                if (response.isSuc() && showShowDownLoad) {
                    val update = response.data
                    update?.run {
                        val manager = UpdateManager(context, this)
                        // The download starts on the handler's thread; if the handler is null,
                        // nothing starts.
                        ApplicationConfig.handler?.post { manager.startDownload() }
                    }
                }
                // Observers get the response whether it succeeded or not, before the flag is
                // cleared.
                fireEvent(NEW_MSG, response)
                showShowDownLoad = false
            }
        })
    }

    fun checkUpdate(context: Context?) {
        checkUpdateRequest(context)
    }

    fun checkUpdateAndShowDownLoad(context: Context?) {
        showShowDownLoad = true
        checkUpdateRequest(context)
    }

    /**
     * 用于诊断APP的版本更新
     */
    fun checkDiagnosisUpdate(context: Context?, currentVersion: String) {
        val params: MutableMap<String, String?> = LinkedHashMap()
        params["language"] = "zh"
        params["vision_no"] = currentVersion
        params["app_id"] = DiagnoseAppInfo.APP_ID
        params["is_test"] = ApplicationConfig.appInfo?.testVersion!!
        val mAboutSoftwareLogic = AboutSoftwareLogic(context)
        mAboutSoftwareLogic.checkUpdate(params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<UpdateInfo>> {
            override fun onResponse(serverBean: ServerBean<UpdateInfo>) {
                // Unlike the main check, no flag is consulted here: a successful reply with data
                // always starts a download.
                if (serverBean.isSuc()) {
                    val update = serverBean.getData()
                    update?.run {
                        val manager = UpdateManager(context,this)
                        ApplicationConfig.handler?.post {
                            manager.startDownload()
                        }
                    }
                }
                fireEvent(NEW_MSG, serverBean)
            }
        })
    }

    companion object {
        const val NEW_MSG = 1
    }
}
