/*
 * Persists GroupFriendsEntity rows in group_friends_table through greenDAO. Each row holds
 * eighteen columns: the key, user and face data, group id, url and name, car data, content, a
 * creation time and several text status fields. The Properties ordinals 0 to 17 define one column
 * order. createTable creates the columns in that order, bindValues binds each value at parameter
 * ordinal+1, and readEntity reads it at cursor index offset+ordinal. Inserting with a null id lets
 * SQLite pick the INTEGER PRIMARY KEY, and updateKeyAfterInsert stores that id on the entity. Only
 * sex and create_time are numeric; every other non-key field is text.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.im.group.model.GroupFriendsEntity;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 群好友表
 */
public class GroupFriendsDao extends BaseDao<GroupFriendsEntity, Long> {

	public static final String TABLENAME = "group_friends_table";

	/**
	 * Properties of entity GroupFriendsEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinals must stay contiguous and in this order. For example create_time has ordinal 14,
		 * so it is column 15 in createTable, parameter 15 in bindValues and offset+14 in
		 * readEntity.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property user_id = new Property(1, String.class, "user_id", false, "user_id");
		public final static Property sex = new Property(2, Integer.class, "sex", false, "sex");
		public final static Property role = new Property(3, String.class, "role", false, "role");
		public final static Property nick_name = new Property(4, String.class, "nick_name", false, "nick_name");
		public final static Property face_ver = new Property(5, String.class, "face_ver", false, "face_ver");
		public final static Property reg_zone = new Property(6, String.class, "reg_zone", false, "reg_zone");
		public final static Property face_url = new Property(7, String.class, "face_url", false, "face_url");
		public final static Property group_id = new Property(8, String.class, "group_id", false, "group_id");
		public final static Property group_url = new Property(9, String.class, "group_url", false, "group_url");
		public final static Property group_name = new Property(10, String.class, "group_name", false, "group_name");
		public final static Property car_name = new Property(11, String.class, "car_name", false, "car_name");
		public final static Property car_url = new Property(12, String.class, "car_url", false, "car_url");
		public final static Property content = new Property(13, String.class, "content", false, "content");
		/**
		 * create_time is the one Long field besides id, stored in an INTEGER column so its full
		 * long value is kept.
		 */
		public final static Property create_time = new Property(14, Long.class, "create_time", false, "create_time");
		public final static Property in_group = new Property(15, String.class, "in_group", false, "in_group");
		public final static Property type = new Property(16, String.class, "type", false, "type");
		public final static Property is_valid = new Property(17, String.class, "is_valid", false, "is_valid");
	}

	public GroupFriendsDao(DaoConfig config) {
		super(config);
	}

	public GroupFriendsDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Column order here must match the ordinals above. With ifNotExists false this throws if
		// the table already exists.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.user_id.columnName + " TEXT," +
				Properties.sex.columnName + " INTEGER," +
				Properties.role.columnName + " TEXT," +
				Properties.nick_name.columnName + " TEXT," +
				Properties.face_ver.columnName + " TEXT," +
				Properties.reg_zone.columnName + " TEXT," +
				Properties.face_url.columnName + " TEXT," +
				Properties.group_id.columnName + " TEXT," +
				Properties.group_url.columnName + " TEXT," +
				Properties.group_name.columnName + " TEXT," +
				Properties.car_name.columnName + " TEXT," +
				Properties.car_url.columnName + " TEXT," +
				Properties.content.columnName + " TEXT," +
				Properties.create_time.columnName + " INTEGER," +
				Properties.in_group.columnName + " TEXT," +
				Properties.type.columnName + " TEXT," +
				Properties.is_valid.columnName + " TEXT );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, GroupFriendsEntity entity) {
		// The statement is reused between entities, so clearing first turns every skipped null
		// string into NULL instead of an old value.
		stmt.clearBindings();
		Long id = entity.getId();
		// A null id leaves parameter 1 NULL, and SQLite then assigns the next row id.
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getUser_id() != null) {
			stmt.bindString(2, entity.getUser_id());
		}
		// sex is bound without a null check at parameter 3 (ordinal 2 + 1), so every row carries a
		// sex value.
		stmt.bindLong(3, entity.getSex());
		if (entity.getRole() != null) {
			stmt.bindString(4, entity.getRole());
		}
		if (entity.getNick_name() != null) {
			stmt.bindString(5, entity.getNick_name());
		}
		if (entity.getFace_ver() != null) {
			stmt.bindString(6, entity.getFace_ver());
		}
		if (entity.getReg_zone() != null) {
			stmt.bindString(7, entity.getReg_zone());
		}
		if (entity.getFace_url() != null) {
			stmt.bindString(8, entity.getFace_url());
		}
		if (entity.getGroup_id() != null) {
			stmt.bindString(9, entity.getGroup_id());
		}
		if (entity.getGroup_url() != null) {
			stmt.bindString(10, entity.getGroup_url());
		}
		if (entity.getGroup_name() != null) {
			stmt.bindString(11, entity.getGroup_name());
		}
		if (entity.getCar_name() != null) {
			stmt.bindString(12, entity.getCar_name());
		}
		if (entity.getCar_url() != null) {
			stmt.bindString(13, entity.getCar_url());
		}
		if (entity.getContent() != null) {
			stmt.bindString(14, entity.getContent());
		}
		// create_time is also bound unconditionally, at parameter 15, between content at 14 and
		// in_group at 16.
		stmt.bindLong(15, entity.getCreate_time());
		if (entity.getIn_group() != null) {
			stmt.bindString(16, entity.getIn_group());
		}
		if (entity.getType() != null) {
			stmt.bindString(17, entity.getType());
		}
		if (entity.getIs_valid() != null) {
			stmt.bindString(18, entity.getIs_valid());
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected GroupFriendsEntity readEntity(Cursor cursor, int offset) {
		GroupFriendsEntity entity = new GroupFriendsEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, GroupFriendsEntity entity, int offset) {
		// Every read is relative to offset, so the eighteen columns may start anywhere in a joined
		// cursor. With offset 0 the last field, is_valid, comes from column 17.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUser_id(cursor.getString(offset + 1));
		// sex and create_time are read with getInt and getLong to match the INTEGER columns. All
		// the text fields use getString, which returns null for NULL.
		entity.setSex(cursor.getInt(offset + 2));
		entity.setRole(cursor.getString(offset + 3));
		entity.setNick_name(cursor.getString(offset + 4));
		entity.setFace_ver(cursor.getString(offset + 5));
		entity.setReg_zone(cursor.getString(offset + 6));
		entity.setFace_url(cursor.getString(offset + 7));
		entity.setGroup_id(cursor.getString(offset + 8));
		entity.setGroup_url(cursor.getString(offset + 9));
		entity.setGroup_name(cursor.getString(offset + 10));
		entity.setCar_name(cursor.getString(offset + 11));
		entity.setCar_url(cursor.getString(offset + 12));
		entity.setContent(cursor.getString(offset + 13));
		entity.setCreate_time(cursor.getLong(offset + 14));
		entity.setIn_group(cursor.getString(offset + 15));
		entity.setType(cursor.getString(offset + 16));
		entity.setIs_valid(cursor.getString(offset + 17));
	}

	@Override
	protected Long updateKeyAfterInsert(GroupFriendsEntity entity, long rowId) {
		// The row id SQLite returned becomes the key, so later updates and deletes of this object
		// hit the inserted row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(GroupFriendsEntity entity) {
		// A null entity gives a null key rather than throwing.
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
