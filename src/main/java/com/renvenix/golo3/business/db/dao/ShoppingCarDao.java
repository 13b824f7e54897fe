/*
 * Maps ShoppingCarDTO cart items to rows of the shopping_car table through greenDAO. createTable,
 * bindValues and readEntity must agree on column order: ordinal n is bind index n + 1 and cursor
 * column offset + n. The table has no unique column besides id, so saving the same goods_id twice
 * gives two rows.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.diagnose.ShoppingCarDTO;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 购物车表
 */
public class ShoppingCarDao extends BaseDao<ShoppingCarDTO, Long> {

	public static final String TABLENAME = "shopping_car";

	/**
	 * Properties of entity ShoppingCarDTO.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property goods_id = new Property(1, String.class, "goods_id", false, "goods_id");
		public final static Property goods_name = new Property(2, String.class, "goods_name", false, "goods_name");
		public final static Property price = new Property(3, String.class, "price", false, "price");
		/**
		 * count is the only numeric column besides the key.
		 */
		public final static Property count = new Property(4, Integer.class, "count", false, "count");
	}

	public ShoppingCarDao(DaoConfig config) {
		super(config);
	}

	public ShoppingCarDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// price is a TEXT column, so SQL comparisons or sorting on it compare text, not numbers.
		// For example, 10 sorts before 9.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.goods_id.columnName + " TEXT," +
				Properties.goods_name.columnName + " TEXT," +
				Properties.price.columnName + " TEXT," +
				Properties.count.columnName + " INTEGER );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, ShoppingCarDTO entity) {
		// The statement can be reused, so old bindings are cleared. A null field skipped below is
		// then NULL rather than the previous item's value.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		if (entity.getGoods_id() != null) {
			stmt.bindString(2, entity.getGoods_id());
		}
		if (entity.getGoods_name() != null) {
			stmt.bindString(3, entity.getGoods_name());
		}
		if (entity.getPrice() != null) {
			stmt.bindString(4, entity.getPrice());
		}
		// count is a primitive int, so it is always bound. An item whose count was never set is
		// stored as 0.
		stmt.bindLong(5, entity.getCount());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// offset points at the id column. NULL gives null, not 0.
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected ShoppingCarDTO readEntity(Cursor cursor, int offset) {
		ShoppingCarDTO entity = new ShoppingCarDTO();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, ShoppingCarDTO entity, int offset) {
		// The id stays null for a NULL column. The other columns are read at offset plus their
		// ordinal.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setGoods_id(cursor.getString(offset + 1));
		entity.setGoods_name(cursor.getString(offset + 2));
		entity.setPrice(cursor.getString(offset + 3));
		entity.setCount(cursor.getInt(offset + 4));
	}

	@Override
	protected Long updateKeyAfterInsert(ShoppingCarDTO entity, long rowId) {
		// id aliases the row id, so the insert's row id is written back as the item's key.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(ShoppingCarDTO entity) {
		// A null item yields a null key.
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
