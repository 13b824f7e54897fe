/*
 * Maps battery test history records to one SQLite table through greenDAO. The Properties ordinals,
 * the column order in createTable, the 1-based indexes in bindValues and the cursor offsets in
 * readEntity all describe the same thirteen columns in the same order, so adding or moving a
 * column means changing all four together. The battery DaoMaster calls createTable and dropTable
 * from its open helper and registers this class so greenDAO builds it with a DaoConfig. query is
 * the only custom read and pages records for one key by check_time.
 */
package com.renvenix.golo3.battery.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.battery.entity.BatteryTestHistoryEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * greenDAO mapping of BatteryTestHistoryEntity to battery_test_history, keyed by the Long column id.
 */
public class BatteryTestHistoryDao extends AbstractDao<BatteryTestHistoryEntity, Long> {

    public static final String TABLENAME = "battery_test_history";

    /**
     * Ordinals follow the column order in createTable.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the cursor offset readEntity uses and one less than the bind index, e.g.
         * sohValue has ordinal 10, bind index 11 and offset + 10.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property create_time = new Property(1, Long.class, "create_time", false, "create_time");
        public final static Property testType = new Property(2, String.class, "testType", false, "test_type");
        public final static Property check_time = new Property(3, Long.class, "check_time", false, "check_time");
        public final static Property hisLinkBleAddress = new Property(4, String.class, "hisLinkBleAddress", false, "his_link_ble_address");
        public final static Property hisLinkBleName = new Property(5, String.class, "hisLinkBleName", false, "his_link_ble_name");
        public final static Property dcjcDcdy_valCur = new Property(6, String.class, "dcjcDcdy_valCur", false, "dcjc_dcdy_val_cur");
        public final static Property dcjcCcaValueCur = new Property(7, String.class, "dcjcCcaValueCur", false, "dcjc_cca_value_cur");
        public final static Property dcjcRatedCapacityStr = new Property(8, String.class, "dcjcRatedCapacityStr", false, "dcjc_rated_capacity_str");
        public final static Property dcjcNeiZu = new Property(9, String.class, "dcjcNeiZu", false, "dcjc_nei_zu");
        public final static Property sohValue = new Property(10, String.class, "sohValue", false, "soh_value");
        public final static Property socValue = new Property(11, String.class, "socValue", false, "soc_value");
        public final static Property ccaType = new Property(12, String.class, "ccaType", false, "cca_type");
    }

    public BatteryTestHistoryDao(DaoConfig config) {
        super(config);
    }

    public BatteryTestHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Identifiers are double-quoted so names pass through as written; id is INTEGER PRIMARY
        // KEY, which in SQLite aliases the rowid, so an insert with a null id gets a generated
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"battery_test_history\" (" + "\"id\" INTEGER PRIMARY KEY ,"
                + "\"create_time\" INTEGER," + "\"test_type\" TEXT," + "\"check_time\" INTEGER,"
                + "\"his_link_ble_address\" TEXT," + "\"his_link_ble_name\" TEXT," + "\"dcjc_dcdy_val_cur\" TEXT,"
                + "\"dcjc_cca_value_cur\" TEXT," + "\"dcjc_rated_capacity_str\" TEXT," + "\"dcjc_nei_zu\" TEXT,"
                + "\"soh_value\" TEXT," + "\"soc_value\" TEXT," + "\"cca_type\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"battery_test_history\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BatteryTestHistoryEntity entity) {
        // clearBindings resets every parameter to NULL, so the helpers below can skip null values
        // and the column is stored as NULL instead of keeping a value from an earlier use of the
        // statement.
        stmt.clearBindings();
        bindLong(stmt, 1, entity.getId());
        bindLong(stmt, 2, entity.getCreate_time());
        bindString(stmt, 3, entity.getTestType());
        bindLong(stmt, 4, entity.getCheck_time());
        bindString(stmt, 5, entity.getHisLinkBleAddress());
        bindString(stmt, 6, entity.getHisLinkBleName());
        bindString(stmt, 7, entity.getDcjcDcdy_valCur());
        bindString(stmt, 8, entity.getDcjcCcaValueCur());
        bindString(stmt, 9, entity.getDcjcRatedCapacityStr());
        bindString(stmt, 10, entity.getDcjcNeiZu());
        bindString(stmt, 11, entity.getSohValue());
        bindString(stmt, 12, entity.getSocValue());
        bindString(stmt, 13, entity.getCcaType());
    }

    /**
     * Binds only non-null values; a null Long leaves the parameter at the NULL set by
     * clearBindings.
     */
    private static void bindLong(SQLiteStatement stmt, int index, Long value) {
        if (value != null) {
            stmt.bindLong(index, value);
        }
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL id reads back as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected BatteryTestHistoryEntity readEntity(Cursor cursor, int offset) {
        BatteryTestHistoryEntity entity = new BatteryTestHistoryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, BatteryTestHistoryEntity entity, int offset) {
        // Long columns need the isNull test because getLong cannot return null, while String
        // columns come straight from getString; offset shifts every read when this entity's
        // columns do not start at column 0 of the cursor.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCreate_time(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTestType(cursor.getString(offset + 2));
        entity.setCheck_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setHisLinkBleAddress(cursor.getString(offset + 4));
        entity.setHisLinkBleName(cursor.getString(offset + 5));
        entity.setDcjcDcdy_valCur(cursor.getString(offset + 6));
        entity.setDcjcCcaValueCur(cursor.getString(offset + 7));
        entity.setDcjcRatedCapacityStr(cursor.getString(offset + 8));
        entity.setDcjcNeiZu(cursor.getString(offset + 9));
        entity.setSohValue(cursor.getString(offset + 10));
        entity.setSocValue(cursor.getString(offset + 11));
        entity.setCcaType(cursor.getString(offset + 12));
    }

    @Override
    protected Long updateKeyAfterInsert(BatteryTestHistoryEntity entity, long rowId) {
        // Because id aliases the rowid, the new row id is the primary key, and writing it back
        // lets later updates and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(BatteryTestHistoryEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true lets greenDAO write into an existing instance through the three-argument
        // readEntity.
        return true;
    }

    /**
     * One page of records for the vehicle serial, newest first. The result screen stores the serial
     * in testType, so that column is matched. newerThan and olderThan are check_time bounds; 0
     * means no bound.
     */
    public List<BatteryTestHistoryEntity> query(String key, int pageSize, long newerThan, long olderThan) {
        // Conditions added by separate where calls are combined with AND. Example: query(k, 20, 0,
        // 0) returns the 20 rows with testType k and the largest check_time; passing the smallest
        // check_time of that page as olderThan returns the next 20 older rows. Rows with a NULL
        // check_time never satisfy gt or lt, so they appear only when both bounds are 0.
        QueryBuilder<BatteryTestHistoryEntity> qb = queryBuilder();
        qb.where(Properties.testType.eq(key));
        if (newerThan > 0) {
            qb.where(Properties.check_time.gt(newerThan));
        }
        if (olderThan > 0) {
            qb.where(Properties.check_time.lt(olderThan));
        }
        // pageSize goes straight to LIMIT; in a descending SQLite sort, rows with NULL check_time
        // come last.
        return qb.orderDesc(Properties.check_time).limit(pageSize).list();
    }
}
