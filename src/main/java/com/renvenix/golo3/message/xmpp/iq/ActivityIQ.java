/*
 * IQ packet holding four strings of an activity notice, each set and read through plain accessors.
 * getChildElementXML returns null, so the packet's XML carries no child element built from these
 * fields.
 */
package com.renvenix.golo3.message.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * 活动通知
 */
public class ActivityIQ extends IQ {
    private String activityType;
    private String ring;
    private String post_id;
    private String replyRole;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getReplyRole() {
        return replyRole;
    }

    public void setReplyRole(String replyRole) {
        this.replyRole = replyRole;
    }

    @Override
    public String getChildElementXML() {
        // Null means no child payload; the fields live only on the object.
        return null;
    }
}
