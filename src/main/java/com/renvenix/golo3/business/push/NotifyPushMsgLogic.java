/*
 * Keys the inherited counter by Integer item ids, and put(ChatMessage) runs the inherited keyed
 * put before firing NEW_MSG with the whole message, so listeners see the count change first.
 */
package com.renvenix.golo3.business.push;

import com.renvenix.golo3.message.model.ChatMessage;

/**
 * 小助手通知的未读数，按消息的 item_id 计数；
 * 收到新通知时先发事件 1("add", item_id)，再发事件 256(消息)
 */
public class NotifyPushMsgLogic extends BasePushMapMsgLogic<Integer> {

	public static final int NEW_MSG = 256;

	@Override
	protected Class<Integer> getKeyClass() {
		return Integer.class;
	}

	public void put(ChatMessage message) {
		put(message.getItemId());
		fireEvent(NEW_MSG, message);
	}
}
