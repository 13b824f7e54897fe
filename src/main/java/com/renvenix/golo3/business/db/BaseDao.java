/*
 * Gives every greenDAO DAO in this package raw-SQL update, delete and query helpers on the
 * inherited db. Each write runs under one process-wide lock. It joins the caller's transaction
 * when the current thread already holds the database lock, and otherwise opens and commits its
 * own. The queries skip both the lock and the transaction and return cursors that the caller must
 * close.
 */
package com.renvenix.golo3.business.db;

import android.content.ContentValues;
import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 数据库操作基类
 */
public abstract class BaseDao<T, K> extends AbstractDao<T, K> {
    /**
     * Static, so writes through any BaseDao subclass wait on the same monitor.
     */
    private static final Object objLock = new Object();

    public BaseDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public BaseDao(DaoConfig config) {
        super(config);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int result = 0;
        // True while this thread is inside a transaction. The write then joins it, and commit or
        // rollback is left to the caller.
        if (db.isDbLockedByCurrentThread()) {
            synchronized (objLock) {
                result = db.update(table, values, whereClause, whereArgs);
            }
        } else {
            // If the update throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the write back.
            db.beginTransaction();
            try {
                synchronized (objLock) {
                    result = db.update(table, values, whereClause, whereArgs);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Number of rows changed; 0 when no row matches whereClause.
        return result;
    }

    /**
     * conflictAlgorithm is one of SQLiteDatabase's CONFLICT_ constants and decides what happens
     * when the update breaks a constraint.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
        int result = 0;
        if (db.isDbLockedByCurrentThread()) {
            synchronized (objLock) {
                result = db.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
            }
        } else {
            db.beginTransaction();
            try {
                synchronized (objLock) {
                    result = db.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return result;
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        int result = 0;
        if (db.isDbLockedByCurrentThread()) {
            synchronized (objLock) {
                result = db.delete(table, whereClause, whereArgs);
            }
        } else {
            db.beginTransaction();
            try {
                synchronized (objLock) {
                    result = db.delete(table, whereClause, whereArgs);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * Runs any statement via execSQL, so no row count comes back, unlike the three-argument
     * delete.
     */
    public void delete(String sql, String[] args) {
        if (db.isDbLockedByCurrentThread()) {
            synchronized (objLock) {
                db.execSQL(sql, args);
            }
        } else {
            db.beginTransaction();
            try {
                synchronized (objLock) {
                    db.execSQL(sql, args);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * query and the two-argument sqlQuery do the same thing. The caller owns the returned cursor
     * and must close it.
     */
    public Cursor query(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public Cursor sqlQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public Cursor sqlQuery(String table, String[] columns, String selection,
                              String[] selectionArgs, String groupBy, String having, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
}
