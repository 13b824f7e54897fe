package com.renvenix.golo3.business.logic.im.message.task;

import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.interfaces.im.mine.model.NotDisturbTime;
import com.renvenix.golo3.business.logic.im.message.event.MessageDealHandlerCustom;
import com.renvenix.golo3.business.logic.im.message.event.Notifications;
import com.renvenix.golo3.business.logic.im.message.model.HistoryEntity;
import com.renvenix.golo3.business.logic.im.message.provider.MessageListenerProvider;
import com.renvenix.golo3.business.logic.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息的通知、会话列表刷新
 */
public class WorkTask {

	/**
	 * 当前不在已开启的免打扰时段内(时段可跨零点，如 "22:00-07:00")
	 */
	public static boolean getIsNoti() {
		List<NotDisturbTime> times = Singlton.getInstance(CommonInfoManager.class).getNotDisturbTimes4Open();
		if (times == null || times.isEmpty()) {
			return true;
		}
		long now = DateUtil.getDate4String(DateUtil.getString4Date("HH:mm"), "HH:mm").getTime();
		for (NotDisturbTime time : times) {
			long from = time.fromTime2long();
			long to = time.toTime2Long();
			boolean in = from <= to ? (now >= from && now < to) : (now >= from || now < to);
			if (in) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 通知栏提示
	 */
	public static void startNoti(ChatMessage message) {
		Notifications.getInstance().showNotify(message);
	}

	/**
	 * 通知界面重新读取会话列表
	 */
	public static void notifyMessageGetHistoryListener() {
		ArrayList<MessageDealHandlerCustom> handlers = MessageListenerProvider.getMessageHandlers();
		for (int i = handlers.size() - 1; i >= 0; i--) {
			handlers.get(i).sendMessage(MessageDealHandlerCustom.ON_HISTORY_LIST_REFRESH, -1,
					MessageDealHandlerCustom.GET_HISTORY, null);
		}
	}

	/**
	 * 登录后整理会话列表(过期的轨迹共享用户)，并通知界面
	 */
	public static void updateHistoryList() {
		DaoMaster master = DaoMaster.getInstance();
		if (master != null) {
			master.getSession().getHistoryDao().getHistoryListAndSaveSharedTrackUsers();
		}
		notifyMessageGetHistoryListener();
	}

	/**
	 * 会话按更新时间排序，最新的在前
	 */
	public static void SortHistory(List<HistoryEntity> list) {
		Collections.sort(list, new Comparator<HistoryEntity>() {
			@Override
			public int compare(HistoryEntity o1, HistoryEntity o2) {
				return Long.compare(o2.getUpdateTime(), o1.getUpdateTime());
			}
		});
	}
}
