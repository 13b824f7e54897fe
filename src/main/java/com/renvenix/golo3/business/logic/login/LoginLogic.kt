/*
 * Sends login, third-party login, mobile-check, device authorization and device-token requests,
 * and passes each result to listeners through fireEvent using the ids in the companion object.
 * Successful login or authorization stores the user data in UserInfoManager, sets the account and
 * avatar to display, and then calls init. If the server reports success but sends no data, the
 * bean is changed to code -1 with a message before the event fires, so listeners see a failure.
 * refreshAuth puts the stored refresh token in an Authorization header and then reuses auth with
 * grant_type "refresh_token".
 */
package com.renvenix.golo3.business.logic.login

import android.content.Context
import android.os.Build
import com.renvenix.golo3.business.logic.BaseLogic
import com.renvenix.golo3.general.auth.AuthEntity
import com.renvenix.golo3.general.auth.AuthManager
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.config.LoginInfo
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.TelephoneUtils
import com.google.gson.JsonObject

class LoginLogic(context: Context?) : BaseLogic(context) {

    /**
     * 登录
     *
     * @param params
     */
    fun login(params: MutableMap<String, String>?) {
        post("login", params, object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LoginInfo>> {
            override fun onResponse(result: ServerBean<LoginInfo>) {
                // params!! is only evaluated when the response arrives, so a null map fails inside
                // the callback, not at the call.
                loginAfterHandler(result, params!!["login_key"])
            }
        })
    }

    /**
     * 第三方登录
     *
     * @param params
     */
    fun thirdLogin(params: MutableMap<String, String>?) {
        post("logon", params,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<LoginInfo>> {
                override fun onResponse(result: ServerBean<LoginInfo>) {
                    // Passing null makes the displayed account fall back to the user name returned
                    // by the server.
                    loginAfterHandler(result, null)
                }
            })
    }

    fun thirdLoginBindMobileInfo(params: MutableMap<String, String>?) {
        post("user.exists_mobile", params,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>> {
                override fun onResponse(result: ServerBean<JsonObject>) {
                    // The result is passed on without being checked or stored.
                    fireEvent(THIRD_LOGIN_BIND_MOBILE_INFO, result)
                }
            })
    }

    /**
     * 登陆后的处理
     *
     * @param bean         网络数据bean
     * @param showLoginKey 显示登录key
     */
    private fun loginAfterHandler(bean: ServerBean<LoginInfo>, showLoginKey: String?) {
        // On failure nothing is stored, but LOGIN still fires with the server's own bean.
        if (bean.isSuc) {
            val data = bean.getData()
            data?.run {
                val userInfoManager = UserInfoManager.getInstance()
                userInfoManager.setLoginUserInfo(this)

                //显示账号
                if (StringUtils.isEmpty(showLoginKey)) {
                    userInfoManager.setShowAccount(user?.user_name)
                } else {
                    userInfoManager.setShowAccount(showLoginKey)
                }

                //显示头像
                userInfoManager.setShowHead(user?.face_url)
                // init runs only after the account and avatar to display have been set.
                userInfoManager.init()
            } ?: run {
                // Changing the bean here turns a success with no data into a failure for LOGIN
                // listeners.
                bean.code = -1
                bean.msg = "获取登录信息失败，请重试"
            }
        }

        fireEvent(LOGIN, bean)
    }

    /**
     * 账号密码授权
     *
     * @param account
     * 账号
     * @param psw
     * 密码
     */
    fun passwordAuth(account: String, psw: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["username"] = account
        params["password"] = psw
        params["grant_type"] = "password"
        auth(params)
    }

    fun mobileAuth(mobile: String, code: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["phone"] = mobile
        params["passCode"] = code
        // Mobile authorization also uses grant_type "password"; it differs from passwordAuth only
        // in sending phone and passCode instead of username and password.
        params["grant_type"] = "password"
        auth(params)
    }

    fun refreshAuth() {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["grant_type"] = "refresh_token"
        val authServer = AuthManager.authServer
        if (authServer != null) {
            // If there is no saved authorization or no refresh parameters, no header is added, but
            // the request is still sent.
            val authToken = authServer.data?.getRefreshTokenParams()
            if (authToken != null) {
                val heads: MutableMap<String, String> = LinkedHashMap()
                heads["Authorization"] = authToken
                goloInterface.setHeads(heads)
            }
        }
        auth(params)
    }

    /**
     * 授权
     */
    private fun auth(params: MutableMap<String, String>) {
        val urlParams: MutableMap<String, String> = LinkedHashMap()
        //登录
        urlParams["client_id"] = "YOUR_CLIENT_ID"
        urlParams["client_secret"] = "YOUR_CLIENT_SECRET"
        urlParams["app_id"] = "YOUR_APP_ID"
        urlParams["scope"] = "openid profile email phone offline_access im.xmpp"

        //拓展信息
        val extraInfoObj = JsonObject()
        extraInfoObj.addProperty(
            "device_id",
            TelephoneUtils.getAndroidId(ApplicationConfig.context!!)
        )
        extraInfoObj.addProperty("device_brand", Build.BRAND)
        extraInfoObj.addProperty("device_model", Build.MODEL)
        extraInfoObj.addProperty("app_name", ApplicationConfig.appInfo?.app_name)
        extraInfoObj.addProperty("app_version", ApplicationConfig.appInfo?.app_version)
        urlParams["extended_info"] = extraInfoObj.toString()
        // putAll runs after the fixed fields, so a caller key with the same name, such as
        // grant_type, replaces the fixed value.
        urlParams.putAll(params)
        post("uc.deviceauthorization", urlParams,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<AuthEntity>> {
                override fun onResponse(serverBean: ServerBean<AuthEntity>) {
                    if (serverBean.isSuc) {
                        // The authorization is saved for refresh requests too; only the user-info
                        // update below is skipped for them.
                        AuthManager.saveAuth(serverBean)
                        if ("refresh_token" != urlParams["grant_type"] && serverBean.isSuc) {
                            val auth = serverBean.data
                            if (auth != null) {
                                val authInfo = auth.getUserInfo()
                                val userInfoManager = UserInfoManager.getInstance()
                                // Only passwordAuth puts a username in params, so mobile
                                // authorization always displays authInfo.name.
                                val loginKey = params["username"]

                                //显示账号
                                if (StringUtils.isEmpty(loginKey)) {
                                    userInfoManager.setShowAccount(authInfo?.name)
                                } else {
                                    userInfoManager.setShowAccount(loginKey)
                                }

                                //显示头像
                                userInfoManager.setShowHead(authInfo?.picture)
                                userInfoManager.init()
                            } else {
                                serverBean.code = -1
                                serverBean.msg = "登录授权失败，请重试"
                            }
                        }
                    }
                    // AUTH_EVENT fires for both success and failure, after any changes made to the
                    // bean above.
                    fireEvent(AUTH_EVENT, serverBean)
                }
            })
    }


    /**
     * 设置设备token
     *
     * @param params
     */
    fun setDeviceToken(params: MutableMap<String, String>?) {
        post("user.set_device_token", params,
            object : BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<String>> {
                override fun onResponse(result: ServerBean<String>) {
                    fireEvent(SET_UMENG_DEVICE_TOKEN, result)
                }
            })
    }

    /**
     * Event ids passed to fireEvent, so listeners can tell which request a result belongs to.
     */
    companion object {
        const val LOGIN = 1
        const val THIRD_LOGIN_BIND_MOBILE_INFO = 3
        const val SET_UMENG_DEVICE_TOKEN = 4
        const val AUTH_EVENT = 5
    }
}
