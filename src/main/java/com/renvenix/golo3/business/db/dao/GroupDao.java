/*
 * Stores GroupEntity records in group_table through greenDAO: id, group id, name, url, leader, a
 * numeric count and a description. Writing and reading rely on one shared column order. The
 * Properties ordinals set it, createTable lays out the columns in it, bindValues binds parameter
 * ordinal+1, and readEntity reads cursor index offset+ordinal. A null id on insert lets SQLite
 * allocate the INTEGER PRIMARY KEY, which updateKeyAfterInsert copies into the entity for later
 * updates and deletes.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.logic.im.message.model.GroupEntity;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 群信息表
 */
public class GroupDao extends BaseDao<GroupEntity, Long> {

	public static final String TABLENAME = "group_table";

	/**
	 * Properties of entity GroupEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * number is the only non-key INTEGER column. The others are TEXT, so new fields must keep
		 * ordinals contiguous and appear in the same place in every method below.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property group_id = new Property(1, String.class, "group_id", false, "group_id");
		public final static Property group_name = new Property(2, String.class, "group_name", false, "group_name");
		public final static Property group_url = new Property(3, String.class, "group_url", false, "group_url");
		public final static Property leader = new Property(4, String.class, "leader", false, "leader");
		public final static Property number = new Property(5, Integer.class, "number", false, "number");
		public final static Property des = new Property(6, String.class, "des", false, "des");
	}

	public GroupDao(DaoConfig config) {
		super(config);
	}

	public GroupDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// With ifNotExists false, creating an existing table throws. With true, the call has no
		// effect on an existing table and does not alter its columns.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.group_id.columnName + " TEXT," +
				Properties.group_name.columnName + " TEXT," +
				Properties.group_url.columnName + " TEXT," +
				Properties.leader.columnName + " TEXT," +
				Properties.number.columnName + " INTEGER," +
				Properties.des.columnName + " TEXT );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, GroupEntity entity) {
		// Clearing ensures that null string fields, which are skipped below, become NULL instead
		// of values from an earlier bind on this statement.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getGroup_id() != null) {
			stmt.bindString(2, entity.getGroup_id());
		}
		if (entity.getGroup_name() != null) {
			stmt.bindString(3, entity.getGroup_name());
		}
		if (entity.getGroup_url() != null) {
			stmt.bindString(4, entity.getGroup_url());
		}
		if (entity.getLeader() != null) {
			stmt.bindString(5, entity.getLeader());
		}
		// number is always bound with no null check, unlike the text fields, so each written row
		// has a number value.
		stmt.bindLong(6, entity.getNumber());
		if (entity.getDes() != null) {
			stmt.bindString(7, entity.getDes());
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected GroupEntity readEntity(Cursor cursor, int offset) {
		GroupEntity entity = new GroupEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, GroupEntity entity, int offset) {
		// With offset 0, des is read from column 6 and number from column 5. A NULL text column
		// yields a null string.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setGroup_id(cursor.getString(offset + 1));
		entity.setGroup_name(cursor.getString(offset + 2));
		entity.setGroup_url(cursor.getString(offset + 3));
		entity.setLeader(cursor.getString(offset + 4));
		entity.setNumber(cursor.getInt(offset + 5));
		entity.setDes(cursor.getString(offset + 6));
	}

	@Override
	protected Long updateKeyAfterInsert(GroupEntity entity, long rowId) {
		// The row id becomes the key, which keeps later updates and deletes of this object aimed
		// at the same row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(GroupEntity entity) {
		// A null entity yields a null key rather than an exception.
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
