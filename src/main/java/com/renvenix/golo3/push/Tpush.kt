/*
 * Registers the device with the Tencent XG push SDK and reports the outcome to the caller as a
 * ServerBean. The initialized flag is set before the SDK call. It is cleared again on a failed
 * registration or on unRegister, so register can run again only after one of those. deleteToken
 * does not call the SDK; it sends a device_token update through LoginLogic.
 */
package com.renvenix.golo3.push

import com.renvenix.golo3.business.logic.login.LoginLogic
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

import kotlin.jvm.JvmStatic

object Tpush {
    private var initialized = false

    private const val TAG = "Tpush"

    @JvmStatic
    fun register(reponseCallBack: BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String?>>?) {
        // A call while registration is pending, or after it has succeeded, returns at once and
        // never invokes its callback.
        if (initialized) return
        else initialized = true

        val context = ApplicationConfig.context
        XGPushConfig.enableDebug(context, false)
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                L.i(TAG, "onSuccess", "data=$data flag=$flag")
                val bean = ServerBean<String?>()
                // Code 0 marks success to the callback.
                bean.code = 0
                // A null data becomes the text "null" here.
                bean.data = data.toString()
                if (reponseCallBack != null)
                    reponseCallBack.onResponse(bean)
            }

            override fun onFail(data: Any?, errCode: Int, msg: String?) {
                L.i(TAG, "onFail", "data=$data errCode=$errCode msg=$msg")
                val bean = ServerBean<String?>()
                // Failure passes the SDK error code errCode and leaves data unset. It also clears the
                // flag so register can be retried.
                bean.code = errCode
                if (reponseCallBack != null)
                    reponseCallBack.onResponse(bean)
                initialized = false
            }
        })
    }

    /**
     * 反注册
     */
    @JvmStatic
    fun unRegister() {
        XGPushManager.unregisterPush(ApplicationConfig.context)
        initialized = false
    }

    @JvmStatic
    fun deleteToken() {
        val map = HashMap<String, String>()
        // The token is overwritten with the literal "-", and the map is handed to
        // LoginLogic.setDeviceToken.
        map["device_token"] = "-"
        LoginLogic(ApplicationConfig.context).setDeviceToken(map)
    }
}
