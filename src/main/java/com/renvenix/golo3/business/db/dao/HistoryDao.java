/*
 * Stores one row per conversation in history_message through greenDAO's BaseDao, mapping
 * HistoryEntity to seven columns keyed by id, with chat_room unique. saveHistory upserts by room
 * and chat type, and the query methods return rows filtered by type or room. getHistoryList also
 * prunes stale lane-track entries in the shared preferences for every single-chat row, then sets
 * each entity's track and diag flags before sorting. sendOverTrack first rebuilds the shared-track
 * user list through getHistoryListAndSaveSharedTrackUsers. It then sends a stop-sharing message to
 * each room whose share record matches the given track id and sn. The two static flags change how
 * every row is read.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.R;
import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.logic.im.message.model.HistoryEntity;
import com.renvenix.golo3.business.logic.im.message.task.SendMessageTask;
import com.renvenix.golo3.business.logic.im.message.task.WorkTask;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.model.LaneTrackInfo;
import com.renvenix.golo3.message.task.SharePreferenceMsgUtils;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 聊天历史纪录表
 * */
public class HistoryDao extends BaseDao<HistoryEntity, Long> {
	public static final String TABLENAME = "history_message";

	/**
	 * 读取记录时传给HistoryEntity构造函数的两个参数
	 * **/
	public static boolean isQueryInfo = false;
	/**
	 * Both flags are static and read on each readEntity call, so a value set here applies to every
	 * later read through any HistoryDao until it is changed back.
	 */
	public static boolean isSaveTrackUsers = false;

	/**
	 * Properties of entity HistoryEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinals must follow the column order in createTable: bindValues uses ordinal plus one
		 * as the bind index, and readEntity reads the id by ordinal.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		/** 聊天人 */
		public final static Property chat_room = new Property(1, String.class, "chat_room", false, "chat_room");
		/** 聊天类型 */
		public final static Property chat_type = new Property(2, String.class, "chat_type", false, "chat_type");
		/** 最后一条消息 */
		public final static Property text = new Property(3, String.class, "text", false, "text");
		/** 时间 */
		public final static Property update_time = new Property(4, Integer.class, "update_time", false, "update_time");
		/** 草稿 */
		public final static Property draft = new Property(5, String.class, "draft", false, "draft");
		/** 身份 */
		public final static Property identity = new Property(6, Integer.class, "identity", false, "identity");
	}

	public HistoryDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** 创建表 */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// chat_room is UNIQUE, so the table can hold only one row per room whatever its chat_type.
		db.execSQL("CREATE TABLE " + constraint + "history_message("
				+ Properties.id.columnName + " INTEGER PRIMARY KEY ,"
				+ Properties.chat_room.columnName + " TEXT UNIQUE,"
				+ Properties.chat_type.columnName + " TEXT,"
				+ Properties.text.columnName + " TEXT,"
				+ Properties.update_time.columnName + " INTEGER,"
				+ Properties.draft.columnName + " TEXT,"
				+ Properties.identity.columnName + " INTEGER );");
	}

	/** 删除表 */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "history_message";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, HistoryEntity entity) {
		// Clearing first matters because the statement is reused: any column skipped below is
		// written as NULL instead of keeping a previous entity's value, so an empty room, type,
		// text or draft is stored as NULL.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (!StringUtils.isEmpty(entity.getChatRoom())) {
			stmt.bindString(2, entity.getChatRoom());
		}
		if (!StringUtils.isEmpty(entity.getChatType())) {
			stmt.bindString(3, entity.getChatType());
		}
		if (!StringUtils.isEmpty(entity.getText()))
			stmt.bindString(4, entity.getText());
		stmt.bindLong(5, entity.getUpdateTime());
		if (!StringUtils.isEmpty(entity.getDraft())) {
			stmt.bindString(6, entity.getDraft());
		}
		// identity is bound as text; SQLite's INTEGER affinity stores numeric text such as "3" as
		// the integer 3.
		stmt.bindString(7, String.valueOf(entity.getIdentity()));
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	protected HistoryEntity readEntity(Cursor cursor, int offset) {
		// The offset is not used: HistoryEntity reads its own columns from the cursor, shaped by
		// the two static flags, and the id comes from the absolute column ordinal.
		HistoryEntity entity = new HistoryEntity(cursor, isSaveTrackUsers,
				isQueryInfo);
		entity.setId(cursor.getLong(Properties.id.ordinal));
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, HistoryEntity entity, int offset) {
		// Only the id is refreshed here; the other fields of an existing entity are left as they
		// are.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	@Override
	protected Long getKey(HistoryEntity entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	protected Long updateKeyAfterInsert(HistoryEntity entity, long rowId) {
		// Writes the SQLite row id back so a later update on the same object targets the inserted
		// row.
		entity.setId(rowId);
		return rowId;
	}

	/** 获取聊天历史信息 */
	public List<HistoryEntity> getHistoryList(String owner) {
		QueryBuilder<HistoryEntity> builder = queryBuilder();
		// Only single chats are loaded; group rows are neither returned nor pruned here.
		builder.where(Properties.chat_type.eq(MessageParameters.Type.single.name()));
		List<HistoryEntity> listAll = builder.list();
		List<HistoryEntity> showList = new ArrayList<HistoryEntity>();
		for (HistoryEntity history : listAll) {

			// With an owner, the owner's own room and the logged-in id's room are also hidden;
			// without one, only the four special rooms are dropped. Track pruning and the flags
			// below still run for every loaded row, shown or not.
			if (owner != null) {
				if (!MessageParameters.LITTLE_HELP_MSG.equals(history.getChatRoom())
						&& !MessageParameters.GOLO_GROUP.equals(history.getChatRoom())
						&& !MessageParameters.GOLO_NEWS.equals(history.getChatRoom())
						&& !MessageParameters.GOLO_VMT_CUSTOM.equals(history.getChatRoom())) {
					if (!history.getChatRoom().equals(owner)
							&& !history.getChatRoom().equals(GoloInterface.login_id)) {
						showList.add(history);
					}
				}
			} else {
				if (!MessageParameters.LITTLE_HELP_MSG.equals(history.getChatRoom())
						&& !MessageParameters.GOLO_GROUP.equals(history.getChatRoom())
						&& !MessageParameters.GOLO_NEWS.equals(history.getChatRoom())
						&& !MessageParameters.GOLO_VMT_CUSTOM.equals(history.getChatRoom())) {
					showList.add(history);
				}
			}
			// The stored value is a comma-separated list of user-timestamp pairs, for example
			// "u1-5000,u2".
			String tracksString = SharePreferenceMsgUtils.getInstance()
					.getLaneTrackUsers(history.getChatRoom());
			if (!"".equals(tracksString)) {
				String tracks[] = tracksString.split(",");
				for (int i = 0; i < tracks.length; i++) {
					String tempStr[] = tracks[i].split("-");
					if (tempStr.length == 2) {
						long tempTimes = Long.parseLong(tempStr[1]);
						// Example: a pair stored at 5000 ms and checked at 90,000,000 ms is
						// 89,995,000 ms old, above 86,400,000 (24 hours), so that user's share is
						// set to "0" and then removed.
						if ((System.currentTimeMillis() - tempTimes) > 24 * 60 * 60 * 1000) {
							// 24个小时以上无数据清除
							SharePreferenceMsgUtils.getInstance()
									.saveLaneTrackUsersIDbyRoomId(
											history.getChatRoom(), tempStr[0],
											"0", System.currentTimeMillis(),
											MessageParameters.Type.valueOf(history.getChatType()));
							SharePreferenceMsgUtils
									.getInstance()
									.saveAllSharedLaneTrackUserInfo(
											history.getChatRoom(),
											"0",
											MessageParameters.Type.valueOf(history.getChatType()),
											System.currentTimeMillis());
							SharePreferenceMsgUtils.getInstance()
									.clearLaneTrackUser(history.getChatRoom(),
											tempStr[0]);
						}

					} else {
						// 没有时间戳的记录直接清除
						SharePreferenceMsgUtils
								.getInstance()
								.saveLaneTrackUsersIDbyRoomId(
										history.getChatRoom(), tempStr[0], "0",
										System.currentTimeMillis(),
										MessageParameters.Type.valueOf(history.getChatType()));
						SharePreferenceMsgUtils
								.getInstance()
								.saveAllSharedLaneTrackUserInfo(
										history.getChatRoom(),
										"0",
										MessageParameters.Type.valueOf(history.getChatType()),
										System.currentTimeMillis());
						SharePreferenceMsgUtils.getInstance()
								.clearLaneTrackUser(history.getChatRoom(),
										tempStr[0]);
					}

				}
				// Re-read after pruning so the track flag reflects only the entries that survived.
				tracksString = SharePreferenceMsgUtils.getInstance()
						.getLaneTrackUsers(history.getChatRoom());
				if (!"".equals(tracksString)) {
					history.setTrack(true);
				} else {
					history.setTrack(false);
				}
			} else {
				history.setTrack(false);
			}
			// The remote request key joins the logged-in id and the room, so the diag flag is per
			// user and per room.
			String uidRoomId = GoloInterface.login_id + history.getChatRoom();
			String remoteRequest = SharePreferenceMsgUtils.getInstance()
					.getRemoterequestString(uidRoomId);
			if (remoteRequest.length() > 0) {
				history.setDiag(true);
			} else {
				history.setDiag(false);
			}

		}
		// Sorting covers only the filtered list that is returned.
		WorkTask.SortHistory(showList);
		return showList;
	}

	/** 重置共享轨迹用户，并保存仍有轨迹共享用户的会话 */
	public void getHistoryListAndSaveSharedTrackUsers() {
		// This call with status "2" and no room must run before the loop, which then re-adds each
		// room that still has track users with status "1".
		SharePreferenceMsgUtils.getInstance().saveSharedTrackUsers(null, "2",
				null, 0);

		QueryBuilder<HistoryEntity> builder = queryBuilder();
		// Unlike getHistoryList, every row of any chat type is scanned; chat_type must name a
		// MessageParameters.Type constant or valueOf throws.
		List<HistoryEntity> listAll = builder.list();
		for (HistoryEntity historyEntity : listAll) {
			String tracksString = SharePreferenceMsgUtils.getInstance()
					.getLaneTrackUsers(historyEntity.getChatRoom());
			if (!"".equals(tracksString)) {
				SharePreferenceMsgUtils.getInstance().saveSharedTrackUsers(
						historyEntity.getChatRoom(),
						"1",
						MessageParameters.Type.valueOf(historyEntity.getChatType()),
						0);
			}
		}

	}

	/** 查询组消息 */
	public List<HistoryEntity> queryGroupHistory() {
		try {
			QueryBuilder<HistoryEntity> builder = queryBuilder();
			builder.where(Properties.chat_type.eq(MessageParameters.Type.group.name()));
			// The query runs twice when rows exist; an empty result or any exception gives null
			// rather than an empty list, so callers must check for null.
			if (builder.list().size() > 0) {
				return builder.list();
			} else {
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 查询Chat_Room 对应的记录，不存在时返回null */
	public HistoryEntity queryHistory(String chatRoom, MessageParameters.Type type) {
		try {
			QueryBuilder<HistoryEntity> builder = queryBuilder();
			builder.where(Properties.chat_room.eq(chatRoom));
			builder.where(Properties.chat_type.eq(type.name()));
			// Because chat_room is unique, at most one row can match, so the first element is the
			// only one.
			if (builder.list().size() > 0) {
				return builder.list().get(0);
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 保存历史记录 */
	public void saveHistory(HistoryEntity entity) {
		try {
			// 先按Room和类型查询，如果有，然后update
			// 若没有，直接 insert
			QueryBuilder<HistoryEntity> builder = queryBuilder();
			builder.where(Properties.chat_room.eq(entity.getChatRoom()));
			builder.where(Properties.chat_type.eq(entity.getChatType()));
			List<HistoryEntity> hisEntities = builder.list();
			// 表示存在
			if (hisEntities != null && hisEntities.size() > 0) {
				// Copying the stored row id onto the incoming entity lets update overwrite that
				// row rather than add a second one for the same room and type.
				entity.setId(hisEntities.get(0).getId());
				update(entity);
			} else {
				insert(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the rows matching room and type; a null roomId does nothing. Example: room o'k
	 * becomes the literal 'o''k' in the WHERE clause, while the type name comes from the enum and
	 * goes in unescaped.
	 */
	public void deleteHistory(String roomId, MessageParameters.Type chatType) {
		if (roomId != null) {
			// 转义单引号，防止SQL注入
			String sql = String.format(Properties.chat_room.columnName
					+ "='%s' and " + Properties.chat_type.columnName + "='%s'",
					roomId.replace("'", "''"), chatType.name());
			delete(TABLENAME, sql, null);
		}
	}

	public void clearHistory() {
		// Removes every conversation row of all chat types.
		deleteAll();
	}

	public void sendOverTrack(String trackid, String sn) {
		// Rebuilding the shared-track user list first makes getSharedTrackUsersOrg below reflect
		// the current history rows.
		this.getHistoryListAndSaveSharedTrackUsers();
		String lasTracktList = SharePreferenceMsgUtils.getInstance()
				.getSharedTrackUsersOrg();
		if (!"".equals(lasTracktList)) {
			// The sender label is the user's nickname, falling back to the track_mine string when
			// there is no user or the nickname is empty.
			String sendTrackerString = ApplicationConfig.context
					.getString(R.string.track_mine);
			UserInfo userInfo = UserInfoManager.getInstance()
					.getUserInfoAndCheck();
			if (userInfo != null) {
				sendTrackerString = userInfo.nick_name;
				if (StringUtils.isEmpty(sendTrackerString)) {
					sendTrackerString = ApplicationConfig.context
							.getString(R.string.track_mine);
				}
			} else {
				sendTrackerString = ApplicationConfig.context
						.getString(R.string.track_mine);
			}

			// Each entry is read as room-flag, where flag "0" means a single chat and anything
			// else a group; for example "r1-0" goes to room r1 as a single chat.
			String tracksString[] = lasTracktList.split(",");
			for (int i = 0; i < tracksString.length; i++) {
				String tracks[] = tracksString[i].split("-");
				if ("0".equals(tracks[1])) {
					// 个人聊天
					LaneTrackInfo shareInfo = SharePreferenceMsgUtils
							.getInstance().selectSharetrackWithRoomID(
									tracks[0], GoloInterface.login_id);
					if (shareInfo != null) {
						// A stop message is sent only when the room's share record matches both
						// trackid and sn and its share status is "1"; send failures are printed
						// and the loop continues.
						if (shareInfo.getTrackId().equals(trackid)
								&& shareInfo.getSn().equals(sn)
								&& "1".equals(shareInfo.getShareStatus())) {
							List<String> dataStrings = new ArrayList<String>();
							dataStrings.add(tracks[0]);
							try {
								new SendMessageTask()
										.sendLanetrackMessageNoThread(
												dataStrings,
												sendTrackerString
														+ ApplicationConfig.context
																.getString(R.string.somebody_stop_shared_track),
												"", "", "", MessageParameters.Type.single, "0");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					// 群聊天
					LaneTrackInfo shareInfo = SharePreferenceMsgUtils
							.getInstance().selectSharetrackWithRoomID(
									tracks[0], GoloInterface.login_id);
					if (shareInfo != null) {
						// Same match rule as the single-chat branch, but the message is sent as a
						// group message.
						if (shareInfo.getTrackId().equals(trackid)
								&& shareInfo.getSn().equals(sn)
								&& "1".equals(shareInfo.getShareStatus())) {
							List<String> dataStrings = new ArrayList<String>();

							dataStrings.add(tracks[0]);
							try {
								new SendMessageTask()
										.sendLanetrackMessageNoThread(
												dataStrings,
												sendTrackerString
														+ ApplicationConfig.context
																.getString(R.string.somebody_stop_shared_track),
												"", "", "", MessageParameters.Type.group, "0");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}

			}
		}
	}
}
