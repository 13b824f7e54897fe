/*
 * Serializable login result holding the user record, session token and XMPP details.
 */
package com.renvenix.golo3.six.config;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private static final long serialVersionUID = -3270406571476936268L;
    public UserInfo user;
    public String token;
    public XmppInfo xmpp;

    /**
     * Counts as absent when the token is empty, the user is null or the user id is empty; xmpp is
     * not checked.
     */
    public boolean isLoginInfoNull() {
        if (StringUtils.isEmpty(token) || user == null
                || StringUtils.isEmpty(user.user_id)) {
            return true;
        }
        return false;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setXmpp(XmppInfo xmpp) {
        this.xmpp = xmpp;
    }
}
