/*
 * Abstract sender for chat messages: subclasses supply content preparation, database insert and
 * update, and UI notification, while this class builds and sends the XMPP packet. Callers run
 * initMessage first, which prepares, stores with status init and shows the message, then
 * sendPacket, which sends it and records done or failed. The packet carries what ReceiveTask
 * reads: packet id as message id, body as content and a "time" property.
 */
package com.renvenix.golo3.message.task;

import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.XmppInfo;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.model.ChatMessage;
import com.renvenix.golo3.message.xmpp.XConnection1;

import org.jivesoftware.smack.packet.Message;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 发送消息任务：消息先入库再通过 XMPP 发送（格式见 ReceiveTask），发送结果写回库并通知界面
 */
public abstract class SendTask {

    /**
     * Lets a caller react to a failed send; it is called before the connection is dropped.
     */
    public interface Callback {
        void sendFailed();
    }

    /**
     * 发送前处理自定义内容
     */
    public abstract void DealCustomMessage(ChatMessage message) throws FileNotFoundException;

    public abstract long inertMsgToDb(ChatMessage message);

    public abstract void updateMsgToDb(ChatMessage message);

    public abstract void notifyMessageListenerAdd(ChatMessage message);

    public abstract void notifyMessageListenerUpdate(ChatMessage message);

    /**
     * 处理消息内容、入库并通知界面
     */
    public void initMessage(ChatMessage message) throws IOException {
        // Content is prepared before the insert so the stored row holds the final content; if
        // preparation throws, nothing is stored or shown.
        DealCustomMessage(message);
        message.setStatus(ChatMessage.STATUS.init.name());
        inertMsgToDb(message);
        notifyMessageListenerAdd(message);
    }

    public void sendPacket(ChatMessage message) throws IOException {
        sendPacket(message, null);
    }

    public void sendPacket(ChatMessage message, Callback callback) throws IOException {
        XmppInfo info = UserInfoManager.getInstance().getXmppInfo();
        // Throws before any status change, so the stored message stays at init.
        if (info == null) throw new IOException("xmpp not logged in");
        boolean group = MessageParameters.Type.group.name().equals(message.getRoomType());
        Message packet = new Message(message.getRoomId() + "@" + (group ? "conference." : "") + info.domain,
                group ? Message.Type.groupchat : Message.Type.chat);
        packet.setPacketID(message.getMessageId());
        packet.setBody(message.getContent());
        packet.setProperty("time", message.getTime());
        // On a false result the status becomes failed, the callback runs and restartService drops
        // the connection.
        if (XConnection1.getInstance().sendPacket(packet)) {
            message.setStatus(ChatMessage.STATUS.done.name());
        } else {
            message.setStatus(ChatMessage.STATUS.failed.name());
            if (callback != null) callback.sendFailed();
            restartService();
        }
        // Runs for both outcomes, so the database, the UI and onSendMessageEnd all see the final
        // status.
        updateMsgToDb(message);
        notifyMessageListenerUpdate(message);
        onSendMessageEnd(message);
    }

    /**
     * 一条消息发送结束（成功或失败）
     */
    public void onSendMessageEnd(ChatMessage message) {
    }

    /**
     * 发送失败后断开连接，由子类重新启动消息服务登录
     */
    public void restartService() {
        // Only disconnects; any overriding subclass decides what follows.
        XConnection1.getInstance().disConnect();
    }
}
