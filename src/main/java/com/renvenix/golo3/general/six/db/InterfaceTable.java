/*
 * Local SQLite key-value store mapping keys to URLs. All instances share one SQLiteOpenHelper,
 * created on first use from the application context. A lookup reads a single row. insertArray
 * writes a batch in one transaction and replaces rows that have the same key. clearTable deletes
 * every row and keeps the table.
 */
package com.renvenix.golo3.general.six.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.ConfigEntity;

import java.util.List;

/**
 * 本地接口地址表：action -> url（由 config_service.urls 的结果填充）
 */
public class InterfaceTable {

    private static final String DB_NAME = "interface.db";
    private static final String TABLE = "interface_table";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    private static Helper helper;

    /**
     * Synchronized so that concurrent first calls create only one helper.
     */
    private static synchronized Helper getHelper() {
        if (helper == null) {
            helper = new Helper(ApplicationConfig.context);
        }
        return helper;
    }

    /**
     * 按 key 查找 url，没有时返回 null
     */
    public String searchValue4Key(String key) {
        // The key goes in as a selection argument, not concatenated into SQL.
        Cursor cursor = getHelper().getReadableDatabase().query(TABLE, new String[]{VALUE}, KEY + "=?", new String[]{key}, null, null, null);
        try {
            // key is the primary key, so there is at most one row; no row gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The finally block closes the cursor even when reading the row throws.
            cursor.close();
        }
    }

    public void clearTable() {
        getHelper().getWritableDatabase().delete(TABLE, null, null);
    }

    public void insertArray(List<ConfigEntity.Url> urls) {
        SQLiteDatabase db = getHelper().getWritableDatabase();
        // One transaction: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and none of the batch is kept.
        db.beginTransaction();
        try {
            for (ConfigEntity.Url url : urls) {
                ContentValues values = new ContentValues();
                values.put(KEY, url.key);
                values.put(VALUE, url.value);
                // A key already in the table, or repeated within urls, is overwritten, so the last
                // value wins.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Schema version 1. Raising it triggers onUpgrade, which discards all stored rows.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + KEY + " TEXT PRIMARY KEY, " + VALUE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops every row and recreates an empty table.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
