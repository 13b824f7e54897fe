/*
 * Turns history-update and list-refresh events into handler messages and back into callbacks. The
 * two notify methods post codes 3 and 4 with the position as the first argument and
 * NOT_GET_HISTORY as the second. CustomDealMessage runs the base handling first and then sends
 * these two codes to the abstract callbacks. onMessageAdd and onMessageUpdate are empty here, so a
 * subclass has to implement only the two history callbacks.
 */
package com.renvenix.golo3.business.logic.im.message.event;

import android.os.Looper;
import android.os.Message;

import com.renvenix.golo3.business.logic.im.message.model.HistoryEntity;
import com.renvenix.golo3.message.handler.MessageDealHandler;
import com.renvenix.golo3.message.model.ChatMessage;

public abstract class MessageDealHandlerCustom extends MessageDealHandler
{
    public static final int NOT_GET_HISTORY = 0;
    public static final int GET_HISTORY = 1;
    public static final int ON_MESSAGE_HISTORY_UPDATE = 3;
    public static final int ON_HISTORY_LIST_REFRESH = 4;

    public MessageDealHandlerCustom(Looper looper)
    {
        super(looper);
    }

    public void notifyMessageHistoryUpdate(HistoryEntity message, int position)
    {
        // The entity goes in obj and the position in arg1, which are the two fields
        // CustomDealMessage reads back for code 3.
        sendMessage(ON_MESSAGE_HISTORY_UPDATE, position, NOT_GET_HISTORY, message);
    }

    public void notifyHistoryListRefresh(int position)
    {
        // Nothing is attached, so the refresh callback receives only the position.
        sendMessage(ON_HISTORY_LIST_REFRESH, position, NOT_GET_HISTORY, null);
    }

    @Override
    public void onMessageAdd(ChatMessage message, int position)
    {
    }

    @Override
    public void onMessageUpdate(ChatMessage message)
    {
    }

    public abstract void onMessageHistoryUpdate(HistoryEntity message, int position);

    public abstract void onHistoryListRefresh(int position);

    @Override
    public void CustomDealMessage(Message message)
    {
        // The base class sees every message before the switch; codes other than 3 and 4 get no
        // further handling here.
        super.CustomDealMessage(message);
        switch (message.what)
        {
            case ON_MESSAGE_HISTORY_UPDATE:
                // The cast needs obj to be a HistoryEntity; in the code shown, only
                // notifyMessageHistoryUpdate posts code 3.
                onMessageHistoryUpdate((HistoryEntity) message.obj, message.arg1);
                break;

            case ON_HISTORY_LIST_REFRESH:
                onHistoryListRefresh(message.arg1);
                break;
        }
    }

}
