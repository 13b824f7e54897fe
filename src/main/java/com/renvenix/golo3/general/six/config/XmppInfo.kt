/*
 * Serializable XMPP connection details (domain, host address and port) carried inside LoginInfo;
 * port defaults to 0.
 */
package com.renvenix.golo3.general.six.config

import java.io.Serializable

class XmppInfo : Serializable {
    @JvmField
    var domain: String? = null
    @JvmField
    var ip: String? = null
    @JvmField
    var port = 0

    companion object {
        private const val serialVersionUID = -3693680353081825851L
    }
}
