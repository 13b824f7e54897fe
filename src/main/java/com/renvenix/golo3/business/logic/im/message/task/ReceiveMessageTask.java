package com.renvenix.golo3.business.logic.im.message.task;

import android.database.SQLException;

import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.push.NotifyPushMsgLogic;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.ThreadPoolManager;
import com.renvenix.golo3.message.model.ChatMessage;

/**
 * 收到的小助手通知：存入本地消息表并计入未读数。
 * 已保存过的消息(相同 messageId)不会重复计数。
 */
public class ReceiveMessageTask {

	private static final String TAG = "ReceiveMessageTask";
	private final ChatMessage message;

	public ReceiveMessageTask(ChatMessage message) {
		this.message = message;
	}

	/**
	 * 在后台线程处理
	 */
	public void receive() {
		ThreadPoolManager.getInstance(TAG).startTaskThread(this::receiveNoThread);
	}

	/**
	 * 在当前线程处理(未登录时没有数据库，只计未读数)
	 */
	public void receiveNoThread() {
		DaoMaster master = DaoMaster.getInstance();
		if (master != null) {
			try {
				master.getSession().getLittleHelpDao().insertDB(message);
			} catch (SQLException e) {
				L.e(TAG, "receive", "message already saved: " + message.getMessageId());
				return;
			}
		}
		Singlton.getInstance(NotifyPushMsgLogic.class).put(message);
	}
}
