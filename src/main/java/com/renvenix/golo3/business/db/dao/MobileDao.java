/*
 * Persists MobileEntity records, a phone number, a name and a user id, in mobile_table through
 * greenDAO. The Properties ordinals set one column order that createTable, bindValues (parameter
 * ordinal+1) and readEntity (cursor offset+ordinal) all follow. Inserting with a null id lets
 * SQLite assign the INTEGER PRIMARY KEY, which updateKeyAfterInsert copies back into the entity.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.im.friends.model.MobileEntity;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 手机通讯录表
 */
public class MobileDao extends BaseDao<MobileEntity, Long> {

	public static final String TABLENAME = "mobile_table";

	/**
	 * Properties of entity MobileEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * mobile and user_id are plain TEXT columns with no UNIQUE constraint, so the same number
		 * can be stored in more than one row.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property mobile = new Property(1, String.class, "mobile", false, "mobile");
		public final static Property name = new Property(2, String.class, "name", false, "name");
		public final static Property user_id = new Property(3, String.class, "user_id", false, "user_id");
	}

	public MobileDao(DaoConfig config) {
		super(config);
	}

	public MobileDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// With ifNotExists false this throws if mobile_table already exists.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.mobile.columnName + " TEXT," +
				Properties.name.columnName + " TEXT," +
				Properties.user_id.columnName + " TEXT );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, MobileEntity entity) {
		// The statement is reused, so clearing first makes skipped null fields bind NULL instead
		// of values from an earlier entity.
		stmt.clearBindings();
		Long id = entity.getId();
		// With a null id, parameter 1 stays NULL and SQLite picks a new row id.
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getMobile() != null) {
			stmt.bindString(2, entity.getMobile());
		}
		if (entity.getName() != null) {
			stmt.bindString(3, entity.getName());
		}
		if (entity.getUser_id() != null) {
			stmt.bindString(4, entity.getUser_id());
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected MobileEntity readEntity(Cursor cursor, int offset) {
		MobileEntity entity = new MobileEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, MobileEntity entity, int offset) {
		// With offset 0, user_id is read from column 3. getString returns null for NULL columns,
		// so absent values stay null.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setMobile(cursor.getString(offset + 1));
		entity.setName(cursor.getString(offset + 2));
		entity.setUser_id(cursor.getString(offset + 3));
	}

	@Override
	protected Long updateKeyAfterInsert(MobileEntity entity, long rowId) {
		// The row id becomes the key, so later updates and deletes match the inserted row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(MobileEntity entity) {
		// A null entity gives a null key instead of an exception.
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
