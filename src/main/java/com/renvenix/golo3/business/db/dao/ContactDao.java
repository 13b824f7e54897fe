/*
 * Maps ContactEntity objects to rows of contact_table in SQLite through greenDAO. Each Property
 * ordinal fixes a column's position, and that one order is shared by the column list in
 * createTable, the 1-based parameter indexes in bindValues and the cursor offsets in readEntity.
 * An entity inserted with a null id gets a row id from SQLite, which updateKeyAfterInsert copies
 * back. queryContact adds a single-row lookup by user_id to the inherited operations.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.im.friends.model.ContactEntity;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;
import java.util.List;

/**
 * 人脉联系人表
 */
public class ContactDao extends BaseDao<ContactEntity, Long> {

	public static final String TABLENAME = "contact_table";

	/**
	 * Properties of entity ContactEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Only id is the primary key. A new column needs the next ordinal, and it must be added at
		 * the same position in createTable, bindValues and readEntity.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property user_id = new Property(1, String.class, "user_id", false, "user_id");
		public final static Property nick_name = new Property(2, String.class, "nick_name", false, "nick_name");
		public final static Property face_url = new Property(3, String.class, "face_url", false, "face_url");
		public final static Property roles = new Property(4, Integer.class, "roles", false, "roles");
	}

	public ContactDao(DaoConfig config) {
		super(config);
	}

	public ContactDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// With ifNotExists false this statement fails if the table already exists, so callers pass
		// true when the table may be there.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.user_id.columnName + " TEXT," +
				Properties.nick_name.columnName + " TEXT," +
				Properties.face_url.columnName + " TEXT," +
				Properties.roles.columnName + " INTEGER );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, ContactEntity entity) {
		// Clearing first makes any field skipped below bind as NULL, not as a value left from an
		// earlier entity on the same reused statement.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getUser_id() != null) {
			stmt.bindString(2, entity.getUser_id());
		}
		if (entity.getNick_name() != null) {
			stmt.bindString(3, entity.getNick_name());
		}
		if (entity.getFace_url() != null) {
			stmt.bindString(4, entity.getFace_url());
		}
		// Unlike the string fields, roles has no null check, so every row written here carries a
		// roles value.
		stmt.bindLong(5, entity.getRoles());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected ContactEntity readEntity(Cursor cursor, int offset) {
		ContactEntity entity = new ContactEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, ContactEntity entity, int offset) {
		// offset+n reads the column with ordinal n, so this works wherever this table's columns
		// begin in a wider cursor.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUser_id(cursor.getString(offset + 1));
		entity.setNick_name(cursor.getString(offset + 2));
		entity.setFace_url(cursor.getString(offset + 3));
		entity.setRoles(cursor.getInt(offset + 4));
	}

	@Override
	protected Long updateKeyAfterInsert(ContactEntity entity, long rowId) {
		// Storing the row id SQLite returned as the key lets later updates and deletes of this
		// object find the same row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(ContactEntity entity) {
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	/** 按用户id查询，不存在时返回null */
	public ContactEntity queryContact(String userId) {
		QueryBuilder<ContactEntity> builder = queryBuilder();
		builder.where(Properties.user_id.eq(userId));
		// user_id has no UNIQUE constraint, so several rows may match. With no ordering, limit(1)
		// keeps whichever row the query returns first, and no match gives an empty list and so
		// null.
		List<ContactEntity> list = builder.limit(1).list();
		return list.isEmpty() ? null : list.get(0);
	}
}
