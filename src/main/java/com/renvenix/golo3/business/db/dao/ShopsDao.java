/*
 * Maps BaseShopEntity objects to rows of the SQLite table shops_table through the greenDAO BaseDao
 * framework. The Properties ordinals fix each column's position, and createTable, bindValues and
 * readEntity must all keep that same order: bindValues writes parameter ordinal + 1, and
 * readEntity reads column ordinal. The id column is an INTEGER PRIMARY KEY, so SQLite assigns it
 * on insert when no id is bound, and updateKeyAfterInsert copies that row id back into the entity.
 * createTable must run before any insert or query, and queryBaseShopEntityById finds a single shop
 * by its shop_id text.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.business.interfaces.o2o.shops.model.BaseShopEntity;
import com.renvenix.golo3.general.tools.StringUtils;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

public class ShopsDao extends BaseDao<BaseShopEntity, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable; changing one
     * without the others points them at different tables.
     */
    public static final String TABLENAME = "shops_table";

    /**
     * Properties of entity BaseShopEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column, and the true flag marks it as the primary key. Each ordinal
         * equals the column's position in createTable, so a new column is appended here, in
         * createTable, in bindValues and in readEntity with the next ordinal.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property shop_id = new Property(1, String.class, "shop_id", false, "shop_id");
        public final static Property shop_name = new Property(2, String.class, "shop_name", false, "shop_name");
        public final static Property shop_roles = new Property(3, String.class, "shop_roles", false, "shop_roles");
        public final static Property reg_zone = new Property(4, String.class, "reg_zone", false, "reg_zone");
        public final static Property face_ver = new Property(5, String.class, "face_ver", false, "face_ver");
        public final static Property attribute = new Property(6, String.class, "attribute", false, "attribute");
        public final static Property shop_signature = new Property(7, String.class, "shop_signature", false, "shop_signature");
        public final static Property shop_thumb_url = new Property(8, String.class, "shop_thumb_url", false, "shop_thumb_url");
        public final static Property shop_face_url = new Property(9, String.class, "shop_face_url", false, "shop_face_url");
        public final static Property shop_address = new Property(10, String.class, "shop_address", false, "shop_address");
        public final static Property shop_star_level = new Property(11, String.class, "shop_star_level", false, "shop_star_level");
        public final static Property shop_phone = new Property(12, String.class, "shop_phone", false, "shop_phone");

    }

    public ShopsDao(DaoConfig config) {
        super(config);
    }

    public ShopsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // every open leaves an existing table and its rows untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert with no id
        // bound gets the next row id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"shops_table\" (" + "\"id\" INTEGER PRIMARY KEY ,"
                + "\"shop_id\" TEXT," + "\"shop_name\" TEXT," + "\"shop_roles\" TEXT,"
                + "\"reg_zone\" TEXT," + "\"face_ver\" TEXT," + "\"attribute\" TEXT,"
                + "\"shop_signature\" TEXT," + "\"shop_thumb_url\" TEXT," + "\"shop_face_url\" TEXT,"
                + "\"shop_address\" TEXT," + "\"shop_star_level\" TEXT," + "\"shop_phone\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"shops_table\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BaseShopEntity entity) {
        // The statement is reused across entities, so clearing first makes every slot skipped
        // below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Null and empty strings, as judged by StringUtils.isEmpty, are both left unbound and
        // stored as NULL, so an empty shop_id reads back as null. Parameters are 1-based while
        // ordinals are 0-based, hence the + 1: shop_id, ordinal 1, binds parameter 2, and
        // shop_phone, ordinal 12, binds parameter 13.
        if (!StringUtils.isEmpty(entity.getShop_id())) {
            stmt.bindString(Properties.shop_id.ordinal + 1, entity.getShop_id());
        }

        if (!StringUtils.isEmpty(entity.getShop_name())) {
            stmt.bindString(Properties.shop_name.ordinal + 1, entity.getShop_name());
        }

        if (!StringUtils.isEmpty(entity.getShop_roles())) {
            stmt.bindString(Properties.shop_roles.ordinal + 1, entity.getShop_roles());
        }

        if (!StringUtils.isEmpty(entity.getReg_zone())) {
            stmt.bindString(Properties.reg_zone.ordinal + 1, entity.getReg_zone());
        }

        if (!StringUtils.isEmpty(entity.getFace_ver())) {
            stmt.bindString(Properties.face_ver.ordinal + 1, entity.getFace_ver());
        }

        if (!StringUtils.isEmpty(entity.getAttribute())) {
            stmt.bindString(Properties.attribute.ordinal + 1, entity.getAttribute());
        }

        if (!StringUtils.isEmpty(entity.getShop_signature())) {
            stmt.bindString(Properties.shop_signature.ordinal + 1, entity.getShop_signature());
        }

        if (!StringUtils.isEmpty(entity.getShop_thumb_url())) {
            stmt.bindString(Properties.shop_thumb_url.ordinal + 1, entity.getShop_thumb_url());
        }

        if (!StringUtils.isEmpty(entity.getShop_face_url())) {
            stmt.bindString(Properties.shop_face_url.ordinal + 1, entity.getShop_face_url());
        }

        if (!StringUtils.isEmpty(entity.getShop_address())) {
            stmt.bindString(Properties.shop_address.ordinal + 1, entity.getShop_address());
        }

        if (!StringUtils.isEmpty(entity.getShop_star_level())) {
            stmt.bindString(Properties.shop_star_level.ordinal + 1, entity.getShop_star_level());
        }

        if (!StringUtils.isEmpty(entity.getShop_phone())) {
            stmt.bindString(Properties.shop_phone.ordinal + 1, entity.getShop_phone());
        }
    }

    /** @inheritdoc */
    @Override
    protected Long getKey(BaseShopEntity entity) {
        // A null entity yields a null key rather than throwing.
        return entity == null ? null : entity.getId();
    }

    /** @inheritdoc */
    @Override
    protected BaseShopEntity readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills each field from the column at that property's ordinal,
        // so the cursor's columns must follow the createTable order.
        BaseShopEntity entity = new BaseShopEntity();
        entity.setId(cursor.getLong(Properties.id.ordinal));
        entity.setShop_id(cursor.getString(Properties.shop_id.ordinal));
        entity.setShop_name(cursor.getString(Properties.shop_name.ordinal));
        entity.setShop_roles(cursor.getString(Properties.shop_roles.ordinal));
        entity.setReg_zone(cursor.getString(Properties.reg_zone.ordinal));
        entity.setFace_ver(cursor.getString(Properties.face_ver.ordinal));
        entity.setAttribute(cursor.getString(Properties.attribute.ordinal));
        entity.setShop_signature(cursor.getString(Properties.shop_signature.ordinal));
        entity.setShop_thumb_url(cursor.getString(Properties.shop_thumb_url.ordinal));
        entity.setShop_face_url(cursor.getString(Properties.shop_face_url.ordinal));
        entity.setShop_address(cursor.getString(Properties.shop_address.ordinal));
        entity.setShop_star_level(cursor.getString(Properties.shop_star_level.ordinal));
        entity.setShop_phone(cursor.getString(Properties.shop_phone.ordinal));
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, BaseShopEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a NULL key column yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BaseShopEntity entity, long rowId) {
        // Copies the row id SQLite assigned during the insert into the entity, so later updates
        // and deletes by key reach the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Looks up by the shop_id text column, not by the numeric id key; a null argument returns null
     * without running a query.
     */
    public BaseShopEntity queryBaseShopEntityById(String shop_id) {
        if (shop_id == null) {
            return null;
        }
        QueryBuilder<BaseShopEntity> qb = queryBuilder();
        qb.where(Properties.shop_id.eq(shop_id));
        // Limiting to one row keeps unique() from failing when several rows share a shop_id; with
        // no match it returns null.
        qb.limit(1);
        return qb.unique();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity.
        return true;
    }

}
