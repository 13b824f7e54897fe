/*
 * Maps RosterEntity objects to rows of roster_table through greenDAO, and adds a lookup and a save
 * keyed on the user_id and type pair. createTable builds the columns from Properties, bindValues
 * writes an entity into a statement, and readEntity reads it back, so the column order in all
 * three must stay in step. saveRoster first calls queryRoster and then either updates or inserts.
 * The id comes either from the stored row or from the new row id.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;
import java.util.List;

/**
 * 聊天联系人表
 */
public class RosterDao extends BaseDao<RosterEntity, Long> {

	public static final String TABLENAME = "roster_table";

	/**
	 * Properties of entity RosterEntity.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 is the key. Each ordinal plus one is the bind index in bindValues, and offset
		 * plus the ordinal is the cursor column in readEntity.
		 */
		public final static Property id = new Property(0, Long.class, "id", true, "id");
		public final static Property user_id = new Property(1, String.class, "user_id", false, "user_id");
		public final static Property type = new Property(2, String.class, "type", false, "type");
		public final static Property nick_name = new Property(3, String.class, "nick_name", false, "nick_name");
		public final static Property face_url = new Property(4, String.class, "face_url", false, "face_url");
		public final static Property roster_roles = new Property(5, String.class, "roster_roles", false, "roster_roles");
	}

	public RosterDao(DaoConfig config) {
		super(config);
	}

	public RosterDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// id is INTEGER PRIMARY KEY, so in SQLite it aliases the row id. An insert that leaves id
		// unbound gets a fresh one.
		db.execSQL("CREATE TABLE " + constraint + TABLENAME + "(" +
				Properties.id.columnName + " INTEGER PRIMARY KEY ," +
				Properties.user_id.columnName + " TEXT," +
				Properties.type.columnName + " TEXT," +
				Properties.nick_name.columnName + " TEXT," +
				Properties.face_url.columnName + " TEXT," +
				Properties.roster_roles.columnName + " TEXT );");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLENAME);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, RosterEntity entity) {
		// The statement can be reused for many entities, so earlier bindings are cleared first. A
		// field skipped below because it is null is then bound as NULL and does not keep the
		// previous entity's value.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			// SQLite parameters start at 1, so index 1 is the id column, ordinal 0.
			stmt.bindLong(1, id);
		}
		if (entity.getUser_id() != null) {
			stmt.bindString(2, entity.getUser_id());
		}
		if (entity.getType() != null) {
			stmt.bindString(3, entity.getType());
		}
		if (entity.getNick_name() != null) {
			stmt.bindString(4, entity.getNick_name());
		}
		if (entity.getFace_url() != null) {
			stmt.bindString(5, entity.getFace_url());
		}
		if (entity.getRoster_roles() != null) {
			stmt.bindString(6, entity.getRoster_roles());
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// offset points at the id column. A NULL id gives null, not 0.
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected RosterEntity readEntity(Cursor cursor, int offset) {
		RosterEntity entity = new RosterEntity();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, RosterEntity entity, int offset) {
		// Each column is read at offset plus its ordinal. A NULL id stays null instead of becoming
		// 0.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUser_id(cursor.getString(offset + 1));
		entity.setType(cursor.getString(offset + 2));
		entity.setNick_name(cursor.getString(offset + 3));
		entity.setFace_url(cursor.getString(offset + 4));
		entity.setRoster_roles(cursor.getString(offset + 5));
	}

	@Override
	protected Long updateKeyAfterInsert(RosterEntity entity, long rowId) {
		// Because id aliases the row id, the insert's row id is the key. Writing it back lets the
		// caller's object carry it.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(RosterEntity entity) {
		// A null entity yields a null key instead of throwing.
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * Stored in the type column by name, so only the texts single and group are matched by
	 * queryRoster and saveRoster.
	 */
	public enum Type {
		single, group
	}

	/** 查询联系人，不存在时返回null */
	public RosterEntity queryRoster(String userId, Type type) {
		QueryBuilder<RosterEntity> builder = queryBuilder();
		// Both conditions must hold. The type column is compared with the enum's name, so
		// Type.group matches the text group.
		builder.where(Properties.user_id.eq(userId), Properties.type.eq(type.name()));
		// At most one row is fetched. If several rows share the pair, the first one returned is
		// used.
		List<RosterEntity> list = builder.limit(1).list();
		return list.isEmpty() ? null : list.get(0);
	}

	/** 保存联系人：同一 user_id 和类型已存在时更新，否则插入 */
	public void saveRoster(RosterEntity entity) {
		// type must be exactly single or group. Any other string makes Type.valueOf throw
		// IllegalArgumentException, and null makes it throw NullPointerException, in both cases
		// before anything is written.
		RosterEntity saved = queryRoster(entity.getUser_id(), Type.valueOf(entity.getType()));
		if (saved != null) {
			// Copying the stored id makes update rewrite that row. For example, user 123 of type
			// single stored under id 7 is rewritten in row 7 with all of entity's fields, so
			// fields left null in entity become NULL.
			entity.setId(saved.getId());
			update(entity);
		} else {
			// With no match, a new row is added. An entity whose id is null receives the new row
			// id through updateKeyAfterInsert.
			insert(entity);
		}
	}
}
