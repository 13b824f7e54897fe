/*
 * Maps car group share entries to the car_group_share table. Column names in createTable come from
 * the Properties constants, so a rename there changes the table, and the Properties ordinals fix
 * both the 1-based bind index in bindValues and the cursor offset in readEntity. The business
 * DaoMaster creates, drops and registers this class together with the other DAOs.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.im.group.model.CarGroupShareEntity;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 汽车圈分享表
 */
public class CarGroupShareDao extends BaseDao<CarGroupShareEntity, Long> {

	public static final String TABLENAME = "car_group_share";

	/**
	 * Properties of entity CarGroupShareEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property data_id = new Property(1, String.class, "data_id", false, "data_id");
		public final static Property content = new Property(2, String.class, "content", false, "content");
		public final static Property create_time = new Property(3, Long.class, "create_time", false, "create_time");
		public final static Property car_group_id = new Property(4, String.class, "car_group_id", false, "car_group_id");
		public final static Property type = new Property(5, Integer.class, "type", false, "type");
		public final static Property user_id = new Property(6, String.class, "user_id", false, "user_id");
		public final static Property attitudes = new Property(7, String.class, "attitudes", false, "attitudes");
	}

	public CarGroupShareDao(DaoConfig config) {
		super(config);
	}

	public CarGroupShareDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// id is INTEGER PRIMARY KEY, so it aliases the SQLite rowid and a null id gets a generated
		// value on insert.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.data_id.columnName + " TEXT," +
				Properties.content.columnName + " TEXT," +
				Properties.create_time.columnName + " INTEGER," +
				Properties.car_group_id.columnName + " TEXT," +
				Properties.type.columnName + " INTEGER," +
				Properties.user_id.columnName + " TEXT," +
				Properties.attitudes.columnName + " TEXT );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CarGroupShareEntity entity) {
		// clearBindings sets every parameter to NULL first, so each null field skipped below is
		// stored as NULL; e.g. a null content leaves index 3, the column of ordinal 2, as NULL.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getData_id() != null) {
			stmt.bindString(2, entity.getData_id());
		}
		if (entity.getContent() != null) {
			stmt.bindString(3, entity.getContent());
		}
		if (entity.getCreate_time() != null) {
			stmt.bindLong(4, entity.getCreate_time());
		}
		if (entity.getCar_group_id() != null) {
			stmt.bindString(5, entity.getCar_group_id());
		}
		// type is bound without a null check, unlike the other fields, so every row written here
		// carries a value in the type column.
		stmt.bindLong(6, entity.getType());
		if (entity.getUser_id() != null) {
			stmt.bindString(7, entity.getUser_id());
		}
		if (entity.getAttitudes() != null) {
			stmt.bindString(8, entity.getAttitudes());
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected CarGroupShareEntity readEntity(Cursor cursor, int offset) {
		CarGroupShareEntity entity = new CarGroupShareEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, CarGroupShareEntity entity, int offset) {
		// Offsets match ordinals: create_time has ordinal 3, so it is read at offset + 3. Long
		// columns check isNull because getLong cannot return null; strings come straight from
		// getString, and type comes from getInt with no null check.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setData_id(cursor.getString(offset + 1));
		entity.setContent(cursor.getString(offset + 2));
		entity.setCreate_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
		entity.setCar_group_id(cursor.getString(offset + 4));
		entity.setType(cursor.getInt(offset + 5));
		entity.setUser_id(cursor.getString(offset + 6));
		entity.setAttitudes(cursor.getString(offset + 7));
	}

	@Override
	protected Long updateKeyAfterInsert(CarGroupShareEntity entity, long rowId) {
		// The insert's row id is the id value because id aliases the rowid; writing it back gives
		// the entity its key for later updates.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(CarGroupShareEntity entity) {
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Allows greenDAO to refill an existing instance through the three-argument readEntity.
		return true;
	}
}
