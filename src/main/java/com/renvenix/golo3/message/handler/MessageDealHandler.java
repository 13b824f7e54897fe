/*
 * Delivers chat message add and update events on a looper thread. notifyMessageAdd and
 * notifyMessageUpdate post codes 0 and 1 with the ChatMessage as obj, and handleMessage unpacks
 * them into the abstract callbacks. Every message, these two included, is then passed on to
 * CustomDealMessage.
 */
package com.renvenix.golo3.message.handler;

import android.os.Looper;
import android.os.Message;

import com.renvenix.golo3.message.model.ChatMessage;

public abstract class MessageDealHandler extends BaseHandler {

    public static final int MESSAGE_OUT = 1;
    public static final int MESSAGE_IN = 0;
    public static final int MESSAGE_NULL = 2;

    public static final int ON_MESSAGE_ADD = 0;
    public static final int ON_MESSAGE_UPDATE = 1;

    public MessageDealHandler(Looper looper) {
        super(looper);
    }

    /**
     * The position travels in arg1 and comes back as the pos argument of onMessageAdd.
     */
    public void notifyMessageAdd(ChatMessage chatMessage, int pos) {
        sendMessage(ON_MESSAGE_ADD, pos, 0, chatMessage);
    }

    public void notifyMessageUpdate(ChatMessage chatMessage) {
        sendMessage(ON_MESSAGE_UPDATE, 0, 0, chatMessage);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A custom message that uses code 0 or 1 is routed here too, and its obj is cast to
        // ChatMessage.
        switch (msg.what) {
            case ON_MESSAGE_ADD:
                onMessageAdd((ChatMessage) msg.obj, msg.arg1);
                break;
            case ON_MESSAGE_UPDATE:
                onMessageUpdate((ChatMessage) msg.obj);
                break;

        }
        // This runs after the switch for every code and always returns true, so the Handler never
        // falls back to its own handling.
        CustomDealMessage(msg);
        return true;
    }

    public void CustomDealMessage(Message msg) {

    }

    public abstract void onMessageAdd(ChatMessage chatMessage, int pos);

    public abstract void onMessageUpdate(ChatMessage chatMessage);
}
