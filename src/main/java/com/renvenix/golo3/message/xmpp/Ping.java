/*
 * Defines a GET IQ whose only child is an XMPP ping element, sent on a timer to check that the
 * connection is alive.
 */
package com.renvenix.golo3.message.xmpp;

import org.jivesoftware.smack.packet.IQ;

/**
 *
 * ping IQ
 *
 */
public class Ping extends IQ {

    public Ping() {
        setType(Type.GET);
    }

    @Override
    public String getChildElementXML() {
        return "<ping xmlns=\"urn:xmpp:ping\"/>";
    }
}
