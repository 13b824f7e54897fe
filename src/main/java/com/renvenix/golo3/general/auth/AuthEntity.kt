/*
 * Holds the token response of an authorization call and builds values from it: a refresh delay
 * from expire_in, "type token" header strings exposed to WebView JavaScript, and the decoded JSON
 * payloads of the access and ID tokens as the two nested classes.
 */
package com.renvenix.golo3.general.auth

import android.util.Base64
import android.webkit.JavascriptInterface

import com.renvenix.golo3.general.six.utils.JsonTools
import com.google.gson.JsonObject

import java.io.Serializable

//授权接口返回参数
data class AuthEntity(
        val access_token: String?,
        val id_token: String?,
        val expire_in: Long?,
        val refresh_token: String?,
        val scope: String?,
        val token_type: String?,
        val token: String?
) : Serializable {

    /**
     * This is ninety percent of expire_in, truncated to Long. For example, 3600 gives 3240, and a
     * null expire_in gives 6480.
     */
    val timeOut:Long
    get() = (expire_in?.toDouble()?.times(0.9) ?: 6480.0).toLong()

    /**
     * It is declared outside the constructor, so the data class's equals, hashCode, copy and
     * toString ignore it.
     */
    @JvmField
    var signParam: String? = null

    @JavascriptInterface
    fun getRefreshTokenParams(): String {
        // A null token_type or refresh_token is printed as the text null.
        return "$token_type $refresh_token"
    }

    @JavascriptInterface
    fun getAccessTokenParams(): String {
        return "$token_type $access_token"
    }


    fun getAccessTokenMiddleInfo(): AccessTokenMiddleInfo? {
        val accessTokens = access_token?.split(".") ?: listOf()
        // The token needs at least two dot-separated segments. A null or undotted token returns
        // null.
        if (accessTokens.size > 1) {
            val accessTokenInfo = accessTokens[1]
            // The second segment is decoded with the URL-safe base64 alphabet and read as UTF-8
            // JSON.
            val payloadJson = String(Base64.decode(accessTokenInfo, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
            return JsonTools.parseObject(payloadJson, AccessTokenMiddleInfo::class.java)
        }
        return null
    }

    fun getUserInfo(): IdTokenUserInfo? {
        var idTokens = id_token?.split(".") ?: listOf()
        if (idTokens.size > 1) {
            var payloadJson = String(Base64.decode(idTokens[1], Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
            return JsonTools.parseObject(payloadJson, IdTokenUserInfo::class.java)
        }
        return null
    }


    data class IdTokenUserInfo(
            val birthdate: String,
            val picture: String,
            val nickname: String,
            val name: String,
            val gender: String,
            val updatedAt: String,
            val email: String,
            val email_verified: Boolean,
            val xmpp: JsonObject,
            val iss: String,
            val sub: String,
            val exp: Long,
            val iat: Long,
            val nbf: Long,
            val nonce: String,
            val jwi: String
    ) : Serializable


    data class AccessTokenMiddleInfo(
            val iss: String,
            val sub: String,
            val exp: Long,
            val iat: Long,
            val nbf: Long,
            val scope: String,
            val clientIp: String,
            val aud: String,
            val jwi: String
    ) : Serializable
}
