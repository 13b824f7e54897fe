package com.renvenix.golo3.business.logic.im.message.model;

import android.database.Cursor;
import android.text.SpannableStringBuilder;

import com.renvenix.golo3.business.db.dao.HistoryDao;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.business.logic.im.message.provider.MessageContent;

/**
 * 聊天会话(history_message 表的一行)
 */
public class HistoryEntity {

	private Long id;
	/** 聊天对象(用户或群 id) */
	private String chatRoom;
	/** 聊天类型 single/group */
	private String chatType;
	/** 最后一条消息 */
	private String text;
	private long updateTime;
	/** 草稿 */
	private String draft;
	private int identity;
	/** 有轨迹共享 */
	private boolean track;
	/** 有远程诊断请求 */
	private boolean diag;
	private RosterEntity roster;
	/** 最后一条消息的显示内容(含表情) */
	public SpannableStringBuilder ssb;

	public HistoryEntity(String chatRoom, String chatType) {
		this.chatRoom = chatRoom;
		this.chatType = chatType;
	}

	/**
	 * 从查询结果读出一行；isQueryInfo 为 true 时同时取会话对象的联系人信息
	 */
	public HistoryEntity(Cursor cursor, boolean isSaveTrackUsers, boolean isQueryInfo) {
		chatRoom = cursor.getString(HistoryDao.Properties.chat_room.ordinal);
		chatType = cursor.getString(HistoryDao.Properties.chat_type.ordinal);
		text = cursor.getString(HistoryDao.Properties.text.ordinal);
		updateTime = cursor.getLong(HistoryDao.Properties.update_time.ordinal);
		draft = cursor.getString(HistoryDao.Properties.draft.ordinal);
		identity = cursor.getInt(HistoryDao.Properties.identity.ordinal);
		if (isQueryInfo) {
			roster = MessageContent.getRoster(chatRoom);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getChatRoom() {
		return chatRoom;
	}

	public String getChatType() {
		return chatType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getDraft() {
		return draft;
	}

	public void setDraft(String draft) {
		this.draft = draft;
	}

	public int getIdentity() {
		return identity;
	}

	public boolean isTrack() {
		return track;
	}

	public void setTrack(boolean track) {
		this.track = track;
	}

	public boolean isDiag() {
		return diag;
	}

	public void setDiag(boolean diag) {
		this.diag = diag;
	}

	public RosterEntity getRoster() {
		return roster;
	}

	public void setRoster(RosterEntity roster) {
		this.roster = roster;
	}
}
