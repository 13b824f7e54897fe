/*
 * Converts an incoming XMPP chat message into a ChatMessage and routes it through the owning
 * GoloService's hooks. receive runs on the service's main-thread handler; it decides offline or
 * online, then either extends the service's offline window or raises a notification and refreshes
 * the unread count. toChatMessage is static and can be used alone.
 */
package com.renvenix.golo3.message.task;

import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.model.ChatMessage;
import com.renvenix.golo3.message.service.GoloService;

import org.jivesoftware.smack.packet.Message;

/**
 * 接收消息任务：把 XMPP 消息转成 ChatMessage 交给消息服务
 * 消息体为 ChatMessage 的 content(JSON)，包 id 为 messageId，属性 "time" 为发送时间
 */
public class ReceiveTask {

    /**
     * 是否已刷新过未读消息数
     */
    public static boolean isShowUnReadMsg = false;

    /**
     * Owner whose hooks receive calls, and whose delayOfflineEnd keeps the offline window open.
     */
    private final GoloService service;

    public ReceiveTask(GoloService service) {
        this.service = service;
    }

    public void receive(Message packet) {
        // Messages with an empty body are dropped before any flag changes or hook runs.
        if (StringUtils.isEmpty(packet.getBody())) return;
        // The finally block clears the flag even if conversion or a hook throws.
        GoloService.isDEALINGMSG = true;
        try {
            ChatMessage message = toChatMessage(packet);
            boolean off = isOffline(packet);
            service.startReceiveMessage(message, off);
            // Offline messages only extend the window; online ones also notify and mark that the
            // unread count was refreshed.
            if (off) {
                service.delayOfflineEnd();
            } else {
                service.startNoti(message);
                isShowUnReadMsg = true;
                service.refreshMsgCount();
            }
        } finally {
            GoloService.isDEALINGMSG = false;
        }
    }

    /**
     * 带延迟投递标记，或在离线消息接收结束前到达的消息视为离线消息
     */
    private boolean isOffline(Message packet) {
        // Either delay-marker namespace, or arrival before the service's offline window closes,
        // makes a message offline; so in the first 3000 ms after connect even live messages count
        // as offline.
        return packet.getExtension("delay", "urn:xmpp:delay") != null
                || packet.getExtension("x", "jabber:x:delay") != null
                || !GoloService.isRecOffMsgEnd;
    }

    public static ChatMessage toChatMessage(Message packet) {
        ChatMessage message = new ChatMessage();
        String from = packet.getFrom();
        if (packet.getType() == Message.Type.groupchat) {
            message.setRoomType(MessageParameters.Type.group.name());
            message.setRoomId(org.jivesoftware.smack.util.StringUtils.parseName(from));
            message.setSpeakerId(org.jivesoftware.smack.util.StringUtils.parseResource(from));
        } else {
            message.setRoomType(MessageParameters.Type.single.name());
            message.setRoomId(org.jivesoftware.smack.util.StringUtils.parseName(from));
            // In single chat the sender's node part serves as both room and speaker.
            message.setSpeakerId(message.getRoomId());
        }
        String body = packet.getBody().trim();
        // The body is trimmed first, so "  {..." is stored as JSON content; any other body becomes
        // plain text of TYPE_TEXT.
        if (body.startsWith("{")) {
            message.setContent(body);
        } else {
            message.setType(ChatMessage.TYPE_TEXT);
            message.setText(body);
        }
        message.setMessageId(packet.getPacketID());
        Object time = packet.getProperty("time");
        // Only a Long "time" property is used; otherwise the local clock plus
        // server_time_deviation stands in.
        message.setTime(time instanceof Long ? (Long) time : System.currentTimeMillis() + MessageParameters.server_time_deviation);
        message.setStatus(ChatMessage.STATUS.done.name());
        message.setFlag(ChatMessage.FLAG.unread.name());
        return message;
    }
}
