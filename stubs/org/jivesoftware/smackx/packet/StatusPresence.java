// Stand-in for org.jivesoftware.smackx.packet.StatusPresence, which no Smack release holds.
package org.jivesoftware.smackx.packet;

import org.jivesoftware.smack.packet.Presence;

/** A presence that carries a status text. */
public class StatusPresence extends Presence {
    public StatusPresence(Type type, String status) {
        super(type);
        setStatus(status);
    }
}
