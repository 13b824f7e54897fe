package com.renvenix.golo3.business.logic.im.message.provider;

import com.renvenix.golo3.business.logic.im.message.event.MessageDealHandlerCustom;

import java.util.ArrayList;

/**
 * 聊天消息监听(界面注册的 MessageDealHandlerCustom)
 */
public class MessageListenerProvider {

	private static final ArrayList<MessageDealHandlerCustom> handlers = new ArrayList<MessageDealHandlerCustom>();

	public static ArrayList<MessageDealHandlerCustom> getMessageHandlers() {
		return handlers;
	}

	public static void addMessageHandler(MessageDealHandlerCustom handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public static void removeMessageHandler(MessageDealHandlerCustom handler) {
		handlers.remove(handler);
	}
}
