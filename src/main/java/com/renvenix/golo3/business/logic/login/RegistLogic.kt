/*
 * Sends verification-code, password-reset and registration requests, and passes each server result
 * to listeners through fireEvent. Both verification-code methods fire GET_CODE; they differ only
 * in the endpoint and in the type of result they parse. A successful reset marks the user as
 * having a password. A successful registration stores the caller's login key and local avatar path
 * as the account and avatar to display.
 */
package com.renvenix.golo3.business.logic.login

import android.content.Context
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.google.gson.JsonObject
import java.io.File

/**
 * 注册
 */
class RegistLogic(context: Context?) : BaseLogic(context) {
    /**
     * 获取验证码
     *
     * @param params
     */
    fun getVerifyCode(params: MutableMap<String, String>?) {
        post("verify.send_code", params,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
                override fun onResponse(result: ServerBean<JsonObject>) {
                    fireEvent(GET_CODE, result)
                }
            })
    }

    fun getVerifyCode1(params: MutableMap<String, String>?) {
        // This fires the same GET_CODE id as getVerifyCode, so listeners cannot tell which of the
        // two requests answered.
        post("verify.request", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
            override fun onResponse(result: ServerBean<String>) {
                fireEvent(GET_CODE, result)
            }
        })
    }

    /**
     * 重置密码
     *
     * @param params
     */
    fun resetPsw(params: MutableMap<String, String>?) {
        post("verify.reset_pass", params,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
                override fun onResponse(result: ServerBean<JsonObject>) {
                    // The password flag is set only on success, but RESET_PSW fires either way.
                    if (result.isSuc) {
                        UserInfoManager.getInstance().setIsPwd()
                    }
                    fireEvent(RESET_PSW, result)
                }
            })
    }

    /**
     * 注册
     *
     * @param params
     */
    fun resist(params: MutableMap<String, String>, fileParams: MutableMap<String, File>?) {
        post("register", params, fileParams, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
            override fun onResponse(result: ServerBean<JsonObject>) {
                if (result.isSuc) {
                    val userInfoManager = UserInfoManager.getInstance()
                    // The account comes from the caller's "loginKey" entry, not from the server
                    // response; a missing key passes null.
                    userInfoManager.setShowAccount(params["loginKey"])
                    if (fileParams != null && fileParams.containsKey("pic")) {
                        // The avatar shown is the path of the local file that was uploaded, not an
                        // address returned by the server.
                        userInfoManager.setShowHead(fileParams["pic"]?.path)
                    } else {
                        // Without a "pic" file, an empty string replaces any avatar stored before.
                        userInfoManager.setShowHead("")
                    }
                }
                fireEvent(REGIST, result)
            }
        })
    }

    /**
     * Event ids for this class's fireEvent calls; both verification-code requests share GET_CODE.
     */
    companion object {
        const val GET_CODE = 1
        const val RESET_PSW = 3
        const val REGIST = 4
    }
}
