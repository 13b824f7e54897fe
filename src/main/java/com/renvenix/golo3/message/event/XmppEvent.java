/*
 * Wraps an XMPP connection outcome and an optional packet, and posts it to one static Handler. The
 * message's what is the code's ordinal and its obj is the event itself.
 */
package com.renvenix.golo3.message.event;

import android.os.Handler;

import org.jivesoftware.smack.packet.Packet;

/**
 * XMPP 连接事件，发往消息服务注册的 Handler
 */
public class XmppEvent {

    public enum Code {
        /**
         * Receivers see these as ordinals, so reordering the constants changes the numbers they
         * receive.
         */
        connect_successfully, connect_failed, conflict, pwd_error, send_failed, ping_failed, receive_msg
    }

    /**
     * Shared by all events; replacing it redirects later events, and null makes them be dropped.
     */
    private static Handler target;

    private final Code code;
    private Packet packet;

    public XmppEvent(Code code) {
        this.code = code;
    }

    public static void setTarget(Handler handler) {
        target = handler;
    }

    public Code getCode() {
        return code;
    }

    public Packet getPacket() {
        return packet;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    /**
     * 没有注册 Handler 时事件被丢弃
     */
    public void sendToTarget() {
        Handler handler = target;
        if (handler != null) {
            // Reading the field into a local first means a concurrent setTarget(null) cannot cause
            // a null dereference between the check and the use.
            handler.obtainMessage(code.ordinal(), this).sendToTarget();
        }
    }
}
