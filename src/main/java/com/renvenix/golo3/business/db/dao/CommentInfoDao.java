/*
 * Maps comments to the comment_info table with the same pattern as the other business DAOs: eight
 * columns whose Properties ordinals decide the createTable order, the bind index and the cursor
 * offset. Every field, the Long key and created included, is optional, so any of them may be
 * written and read back as NULL. The business DaoMaster creates, drops and registers this DAO
 * alongside the others.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.o2o.model.CommentInfo;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 评论表
 */
public class CommentInfoDao extends BaseDao<CommentInfo, Long> {

	public static final String TABLENAME = "comment_info";

	/**
	 * Properties of entity CommentInfo.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property content_type = new Property(1, String.class, "content_type", false, "content_type");
		public final static Property data_id = new Property(2, String.class, "data_id", false, "data_id");
		public final static Property share_id = new Property(3, String.class, "share_id", false, "share_id");
		public final static Property created = new Property(4, Long.class, "created", false, "created");
		public final static Property uid = new Property(5, String.class, "uid", false, "uid");
		public final static Property content = new Property(6, String.class, "content", false, "content");
		public final static Property to_uid = new Property(7, String.class, "to_uid", false, "to_uid");
	}

	public CommentInfoDao(DaoConfig config) {
		super(config);
	}

	public CommentInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Column names are taken from Properties so the SQL and the query builders always agree;
		// only id and created are INTEGER, and id as INTEGER PRIMARY KEY aliases the rowid.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.content_type.columnName + " TEXT," +
				Properties.data_id.columnName + " TEXT," +
				Properties.share_id.columnName + " TEXT," +
				Properties.created.columnName + " INTEGER," +
				Properties.uid.columnName + " TEXT," +
				Properties.content.columnName + " TEXT," +
				Properties.to_uid.columnName + " TEXT );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CommentInfo entity) {
		// Resetting all parameters to NULL first lets each null field below simply be skipped;
		// e.g. a comment with no to_uid leaves index 8 NULL instead of reusing an earlier value.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getContent_type() != null) {
			stmt.bindString(2, entity.getContent_type());
		}
		if (entity.getData_id() != null) {
			stmt.bindString(3, entity.getData_id());
		}
		if (entity.getShare_id() != null) {
			stmt.bindString(4, entity.getShare_id());
		}
		if (entity.getCreated() != null) {
			stmt.bindLong(5, entity.getCreated());
		}
		if (entity.getUid() != null) {
			stmt.bindString(6, entity.getUid());
		}
		if (entity.getContent() != null) {
			stmt.bindString(7, entity.getContent());
		}
		if (entity.getTo_uid() != null) {
			stmt.bindString(8, entity.getTo_uid());
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected CommentInfo readEntity(Cursor cursor, int offset) {
		CommentInfo entity = new CommentInfo();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, CommentInfo entity, int offset) {
		// Reads follow ordinal order from offset: created is ordinal 4, bound at index 5 and read
		// at offset + 4. Only id and created need isNull checks, since getLong cannot return null.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setContent_type(cursor.getString(offset + 1));
		entity.setData_id(cursor.getString(offset + 2));
		entity.setShare_id(cursor.getString(offset + 3));
		entity.setCreated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
		entity.setUid(cursor.getString(offset + 5));
		entity.setContent(cursor.getString(offset + 6));
		entity.setTo_uid(cursor.getString(offset + 7));
	}

	@Override
	protected Long updateKeyAfterInsert(CommentInfo entity, long rowId) {
		// id aliases the SQLite rowid, so the rowId returned by the insert is the new comment's
		// primary key and is stored back on the entity.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(CommentInfo entity) {
		// A null entity gives a null key rather than a NullPointerException.
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
