/*
 * Serializable login result holding a token, user and XMPP details; isLoginInfoNull is true when
 * the token is empty, the user is missing or the user has no user_id.
 */
package com.renvenix.golo3.general.six.config

import com.renvenix.golo3.general.tools.StringUtils

import java.io.Serializable

class LoginInfo : Serializable {
    @JvmField
    var token: String? = null
    @JvmField
    var user: UserInfo? = null
    @JvmField
    var xmpp: XmppInfo? = null
    val isLoginInfoNull: Boolean
        get() = StringUtils.isEmpty(token) || user == null || StringUtils.isEmpty(user!!.user_id)

    companion object {
        private const val serialVersionUID = -3270406571476936268L
    }
}
