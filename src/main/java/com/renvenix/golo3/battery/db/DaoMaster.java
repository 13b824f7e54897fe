/*
 * Opens the battery test database file once per process and hands out one long-lived greenDAO
 * session over it. getInstance builds the open helper on ApplicationConfig.context, so that
 * context must be set before the first call; the helper creates the table on first open and on a
 * version change drops and recreates it, which deletes all stored history. The file name is fixed,
 * so unlike the per-user business database every login sees the same records.
 */
package com.renvenix.golo3.battery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.golo3.general.six.config.ApplicationConfig;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 蓄电池检测本地数据库：历史记录表与其 session
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;
    private static final String DB_NAME = "battery_test_history.db";
    private static DaoMaster instance;

    private final DaoSession daoSession;

    public static DaoMaster getInstance() {
        if (instance == null) {
            synchronized (DaoMaster.class) {
                if (instance == null) {
                    // getWritableDatabase runs onCreate or onUpgrade before the DaoMaster
                    // registers its DAO.
                    SQLiteDatabase db = new OpenHelper(ApplicationConfig.context).getWritableDatabase();
                    instance = new DaoMaster(db);
                }
            }
        }
        return instance;
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        BatteryTestHistoryDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        BatteryTestHistoryDao.dropTable(db, ifExists);
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            super(context, DB_NAME, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BatteryTestHistoryDao.class);
        // getSession always returns this session, while each newSession call builds a separate one
        // with its own identity scope.
        daoSession = newSession(IdentityScopeType.Session);
    }

    public DaoSession getSession() {
        return daoSession;
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
