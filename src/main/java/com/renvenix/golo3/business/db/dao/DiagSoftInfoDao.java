/*
 * Persists DiagSoftBaseInfoDTO records in diag_soft_info_table through greenDAO, one row per
 * record holding a serial number, software id, name and version as text. The Properties ordinals,
 * the column list in createTable, the parameter indexes in bindValues and the cursor offsets in
 * readEntity all follow one order, so a change to one must be made in all of them. On insert a
 * null id lets SQLite assign the INTEGER PRIMARY KEY, which updateKeyAfterInsert writes back into
 * the object.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.diagnose.DiagSoftBaseInfoDTO;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 诊断软件信息表
 */
public class DiagSoftInfoDao extends BaseDao<DiagSoftBaseInfoDTO, Long> {

	public static final String TABLENAME = "diag_soft_info_table";

	/**
	 * Properties of entity DiagSoftBaseInfoDTO.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * serial_no, soft_id and version are plain TEXT columns with no UNIQUE constraint, so
		 * nothing here stops two rows from describing the same software.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property serial_no = new Property(1, String.class, "serial_no", false, "serial_no");
		public final static Property soft_id = new Property(2, String.class, "soft_id", false, "soft_id");
		public final static Property soft_name = new Property(3, String.class, "soft_name", false, "soft_name");
		public final static Property version = new Property(4, String.class, "version", false, "version");
	}

	public DiagSoftInfoDao(DaoConfig config) {
		super(config);
	}

	public DiagSoftInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Only id is INTEGER. Every other column is TEXT, matching the String type of its
		// Property.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.serial_no.columnName + " TEXT," +
				Properties.soft_id.columnName + " TEXT," +
				Properties.soft_name.columnName + " TEXT," +
				Properties.version.columnName + " TEXT );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, DiagSoftBaseInfoDTO entity) {
		// The statement is reused, so clearing it makes a null field bind NULL instead of a value
		// left from the previous entity.
		stmt.clearBindings();
		Long id = entity.getId();
		// When id is null, parameter 1 stays NULL and SQLite picks a fresh row id on insert.
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getSerial_no() != null) {
			stmt.bindString(2, entity.getSerial_no());
		}
		if (entity.getSoft_id() != null) {
			stmt.bindString(3, entity.getSoft_id());
		}
		if (entity.getSoft_name() != null) {
			stmt.bindString(4, entity.getSoft_name());
		}
		if (entity.getVersion() != null) {
			stmt.bindString(5, entity.getVersion());
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected DiagSoftBaseInfoDTO readEntity(Cursor cursor, int offset) {
		DiagSoftBaseInfoDTO entity = new DiagSoftBaseInfoDTO();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, DiagSoftBaseInfoDTO entity, int offset) {
		// Reads are relative to offset, e.g. with offset 0 version is read from column 4. A NULL
		// text column comes back from getString as null.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setSerial_no(cursor.getString(offset + 1));
		entity.setSoft_id(cursor.getString(offset + 2));
		entity.setSoft_name(cursor.getString(offset + 3));
		entity.setVersion(cursor.getString(offset + 4));
	}

	@Override
	protected Long updateKeyAfterInsert(DiagSoftBaseInfoDTO entity, long rowId) {
		// The returned row id becomes the key, so later updates target the inserted row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(DiagSoftBaseInfoDTO entity) {
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
