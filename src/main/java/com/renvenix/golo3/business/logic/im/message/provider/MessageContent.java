package com.renvenix.golo3.business.logic.im.message.provider;

import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.db.dao.RosterDao;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊天联系人内存缓存，按房间 id(用户 id)保存，退出登录时清空
 */
public class MessageContent {

	public static final Map<String, RosterEntity> rosterList = new ConcurrentHashMap<String, RosterEntity>();

	/**
	 * 先取缓存，没有时从数据库读出并缓存；未登录或没有记录返回 null
	 */
	public static RosterEntity getRoster(String roomId) {
		if (roomId == null) {
			return null;
		}
		RosterEntity roster = rosterList.get(roomId);
		if (roster == null) {
			DaoMaster master = DaoMaster.getInstance();
			if (master != null) {
				roster = master.getSession().getRosterDao().queryRoster(roomId, RosterDao.Type.single);
				if (roster != null) {
					rosterList.put(roomId, roster);
				}
			}
		}
		return roster;
	}

	public static void clear() {
		rosterList.clear();
	}
}
