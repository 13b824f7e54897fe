package com.renvenix.golo3.business.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.golo3.business.db.dao.BusiCategoryDao;
import com.renvenix.golo3.business.db.dao.CarGroupBulletinDao;
import com.renvenix.golo3.business.db.dao.CommentByBulletinDao;

public class BusiCategoryHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes every existing install run onUpgrade, which deletes all rows in
     * the three tables.
     */
    private static final int version = 6;
    private static final String DB_NAME = "BusiCategoryDB";

    public BusiCategoryHelper(Context context) {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // false asks for no IF NOT EXISTS guard, so each table must not exist yet.
        BusiCategoryDao.createTable(db, false);
        CarGroupBulletinDao.createTable(db, false);
        CommentByBulletinDao.createTable(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            dropData(db);
            BusiCategoryDao.createTable(db, false);
            CarGroupBulletinDao.createTable(db, false);
            CommentByBulletinDao.createTable(db,false);
        }
    }

    private void dropData(SQLiteDatabase db) {
        // true adds IF EXISTS, so a missing table does not stop the other drops.
        BusiCategoryDao.dropTable(db, true);
        CarGroupBulletinDao.dropTable(db, true);
        CommentByBulletinDao.dropTable(db, true);
    }

    protected String[] getColumnNames(SQLiteDatabase db, String tableName) {
        String[] columnNames = null;
        Cursor cursor = null;
        try {
            // table_info returns one row per column, with the column's name in its name column.
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (null != cursor) {
                int columnIndex = cursor.getColumnIndex("name");
                // Returns null when the result has no name column.
                if (-1 == columnIndex) {
                    return null;
                }
                int index = 0;
                columnNames = new String[cursor.getCount()];
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    columnNames[index] = cursor.getString(columnIndex);
                    index++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columnNames;
    }
}
