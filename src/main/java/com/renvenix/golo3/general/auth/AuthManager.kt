/*
 * Keeps the current auth response in memory and builds token getters and the Authorization header
 * from it. Only checkAuth loads a stored copy from SPUtils, and only while the field is null.
 * saveAuth writes the store first and then the field, and cleanAuth clears both. The getters read
 * the field directly, so they return null until checkAuth or saveAuth has filled it.
 */
package com.renvenix.golo3.general.auth

import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.tools.SPUtils
import com.renvenix.golo3.general.tools.StringUtils

object AuthManager {

    var authServer: ServerBean<AuthEntity>? = null

    /**
     * Gives true only when the data is present and the access, id and refresh tokens are all
     * non-empty. A failed load leaves the field null, so the next call tries the store again.
     */
    fun checkAuth(): Boolean {
        if (authServer == null) {
            authServer = getLocalAuth()
        }
        return if (authServer == null) {
            false
        } else {
            val data = authServer!!.data
            data != null && !StringUtils.isEmpty(data.access_token)
                    && !StringUtils.isEmpty(data.id_token)
                    && !StringUtils.isEmpty(data.refresh_token)
        }
    }

    /**
     * Gives null when no auth has been loaded, because nothing here triggers getLocalAuth.
     */
    fun getAccessToken(): String? = authServer?.run { data?.access_token }

    fun getAccessTokenParam(): String? = authServer?.run { data?.getAccessTokenParams() }

    fun getToken(): String? = authServer?.run { data?.token }

    fun getUserId(): String? = authServer?.run { data?.getAccessTokenMiddleInfo()?.sub }

    fun getJwi(): String? = authServer?.run { data?.getAccessTokenMiddleInfo()?.jwi }

    fun getTokenType(): String? = authServer?.run { data?.token_type }

    /**
     * The header value comes from getAccessTokenParams, not from the raw access_token.
     */
    fun getHeadToken(): Map<String, String>? = getAccessTokenParam()?.let { mutableMapOf("Authorization" to it) }

    fun saveAuth(authServer: ServerBean<AuthEntity>) {
        SPUtils.getInstance("auth_share").save("auth", authServer)
        this.authServer = authServer
    }

    /**
     * Passes a fresh empty ServerBean as the second argument to get; any exception is printed and
     * null is returned.
     */
    private fun  getLocalAuth(): ServerBean<AuthEntity>? {
        try {
            var authServer = ServerBean<AuthEntity>()
            return SPUtils.getInstance("auth_share").get("auth", authServer)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun cleanAuth() {
        authServer = null
        SPUtils.getInstance("auth_share").remove("auth")
    }

}
