/*
 * Opens a per-user greenDAO database, named after the logged-in user's id, and keeps one DaoMaster
 * and its DaoSession in static fields until release clears them. getInstance builds an OpenHelper.
 * Its onCreate makes all fifteen tables. Its onUpgrade migrates by old schema version: below 50 it
 * drops everything, and from 50 up it renames tables, recreates them and copies rows back with
 * blank padding columns. Versions 50 to 89 also pull history, group, contact and roster rows from
 * a separate "contact_"-prefixed database, and new-friend rows from a legacy table, converting
 * each set through a bulk insert helper. Group member lists are stored as parallel comma-separated
 * strings built by setMemberEntity and written through toContentValues.
 */
package com.renvenix.golo3.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renvenix.golo3.business.im.message.model.GroupEntity;
import com.renvenix.golo3.business.im.message.model.NewMemberEntity;
import com.renvenix.golo3.db.dao.CarGroupShareDao;
import com.renvenix.golo3.db.dao.CommentInfoDao;
import com.renvenix.golo3.db.dao.ContactDao;
import com.renvenix.golo3.db.dao.DiagSoftInfoDao;
import com.renvenix.golo3.db.dao.GroupDao;
import com.renvenix.golo3.db.dao.GroupFriendsDao;
import com.renvenix.golo3.db.dao.HistoryDao;
import com.renvenix.golo3.db.dao.LittleHelpDao;
import com.renvenix.golo3.db.dao.MessageDao;
import com.renvenix.golo3.db.dao.MobileDao;
import com.renvenix.golo3.db.dao.NewFriendsDao;
import com.renvenix.golo3.db.dao.RemoteControlDao;
import com.renvenix.golo3.db.dao.RosterDao;
import com.renvenix.golo3.db.dao.ShoppingCarDao;
import com.renvenix.golo3.db.dao.ShopsDao;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.tools.DES;
import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import message.business.MessageParameters;

/**
 * Registers the app's DAO classes with greenDAO's AbstractDaoMaster. It also holds the static
 * migration helpers that OpenHelper.onUpgrade calls while the database is being opened.
 */
public class DaoMaster extends AbstractDaoMaster {
    private static final String TAG = "DaoMaster";
    /**
     * Stays null until getInstance runs with a logged-in user, and is set back to null by release.
     */
    private static DaoMaster instance;
    /**
     * Every authcode call in this class passes this key, so member fields encoded and decoded here
     * all use the same key.
     */
    public static final String DES_KEY = "0102030405060708";
    /**
     * Mode strings passed to DES.authcode: DECODE is used in setMemberEntity, ENCODE in
     * bulkGroupInsert.
     */
    public static final String DES_DECODE = "DECODE";
    public static final String DES_ENCODE = "ENCODE";

    /**
     * Static, so each constructor call replaces it; getSession on any instance returns the session
     * built by the latest constructor.
     */
    private static DaoSession daoSession;

    /**
     * Lazily opens the database of the current user and wraps it. It returns null, and keeps
     * returning null, while there is no login id or the user is not logged in, so callers must
     * handle a null result.
     */
    public static DaoMaster getInstance() {
        if (instance == null) {
            synchronized (DaoMaster.class) {
                // The database file is named after login_id, so without an id there is no file to
                // open and no instance is made.
                if (!StringUtils.isEmpty(GoloInterface.login_id) && UserInfoManager.getInstance().checkIsLogin()) {
                    // getWritableDatabase creates or upgrades the file before the DaoMaster
                    // exists, so onCreate or onUpgrade runs synchronously inside this first call
                    // and can take as long as the whole migration.
                    SQLiteDatabase db = new OpenHelper(ApplicationConfig.context).getWritableDatabase();
                    instance = new DaoMaster(db);
                }
            }
        }
        return instance;
    }

    /**
     * After this, the next getInstance call opens a new helper against whatever login_id holds at
     * that moment. This is how a switch of user reaches a different database file.
     */
    public static void release() {
        synchronized (DaoMaster.class) {
            instance = null;
            daoSession = null;
        }
    }

    /**
     * Creates the fifteen tables in registration order. ifNotExists is forwarded to each DAO, so
     * the same call serves both a fresh file and a partial repair.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        RosterDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        NewFriendsDao.createTable(db, ifNotExists);
        MobileDao.createTable(db, ifNotExists);
        GroupFriendsDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        GroupDao.createTable(db, ifNotExists);
        ShopsDao.createTable(db, ifNotExists);
        CarGroupShareDao.createTable(db, ifNotExists);
        CommentInfoDao.createTable(db, ifNotExists);
        LittleHelpDao.createTable(db, ifNotExists);
        DiagSoftInfoDao.createTable(db, ifNotExists);
        ShoppingCarDao.createTable(db, ifNotExists);
        RemoteControlDao.createTable(db, ifNotExists);
    }

    /**
     * Drops the same fifteen tables. It is used by the upgrade path for old versions below 50,
     * which discards every stored row.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        RosterDao.dropTable(db, ifExists);
        ContactDao.dropTable(db, ifExists);
        NewFriendsDao.dropTable(db, ifExists);
        MobileDao.dropTable(db, ifExists);
        GroupFriendsDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        GroupDao.dropTable(db, ifExists);
        ShopsDao.dropTable(db, ifExists);
        CarGroupShareDao.dropTable(db, ifExists);
        CommentInfoDao.dropTable(db, ifExists);
        LittleHelpDao.dropTable(db, ifExists);
        DiagSoftInfoDao.dropTable(db, ifExists);
        ShoppingCarDao.dropTable(db, ifExists);
        RemoteControlDao.dropTable(db, ifExists);
    }

    /**
     * SQLiteOpenHelper for the per-user file. It decides between a fresh schema and one of several
     * migration paths from the version stored in the file.
     */
    public static class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            // The file name is the login id and the version is appInfo.db_version. Raising
            // db_version makes the next open call onUpgrade with the stored version as oldVersion.
            super(context, GoloInterface.login_id, null, ApplicationConfig.appInfo.db_version);
            Log.i(TAG, "Creating database name" + GoloInterface.login_id);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "Creating tables for schema version " + ApplicationConfig.appInfo.db_version);
            // The file is brand new here, so tables are created without the if-not-exists guard.
            createAllTables(db, false);
        }

        /**
         * Migrates by the stored version. Below 50, all data is dropped and rebuilt. From 50 up,
         * tables are rebuilt one by one and most rows are carried over; the diagnostic-software
         * and shopping tables are kept only from 119 up. Shops is always emptied.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Any file older than version 50 loses all its rows: every table is dropped and
            // onCreate builds the current schema.
            if (oldVersion < 50) {
                dropAllTables(db, true);
                onCreate(db);
            } else {
                // The shops table is rebuilt empty on every upgrade from version 50 up, whatever
                // the old version.
                ShopsDao.dropTable(db, true);
                ShopsDao.createTable(db, true);
                // Versions 50 to 89 keep their data partly in a separate contact_ database and in
                // older table layouts. Each target table is created first and then filled from
                // that older source.
                if (oldVersion < 90) {
                    // The table is created before its backup call so the bulk insert has a target;
                    // the if-not-exists form keeps a table that is already present.
                    HistoryDao.createTable(db, true);
                    backupHistoryData(db);
                    GroupDao.createTable(db, true);
                    backupGroupData(db);
                    ContactDao.createTable(db, true);
                    backupContactData(db);
                    RosterDao.createTable(db, true);
                    backupRosterData(db);
                    NewFriendsDao.createTable(db, true);
                    // Unlike the other backups, the new-friend rows come from the newfriend table
                    // inside this same upgrade database, not from the contact_ file.
                    backupNewFriendsData(db);
                    MobileDao.createTable(db, true);
                    GroupFriendsDao.createTable(db, true);
                    String oldColumns = " select *";
                    // The padded copy uses the form "select *,'','' from temp". The old columns
                    // fill the new table's leading columns by position, and each ,'' fills one
                    // added column. This only works when the new columns sit at the end in the
                    // same order.
                    String newColumns = " select *";
                    // The column count must be read before the rename, because afterwards the name
                    // "message" points at the freshly created table.
                    columns[0] = getColumnNames(db, "message").length;
                    // Renaming moves the old rows aside so createTable can build the current
                    // layout under the original name; temp is dropped once its rows are copied.
                    db.execSQL("ALTER TABLE " + "message" + " RENAME TO " + "temp");
                    MessageDao.createTable(db, true);
                    // 11 is the column count the new message table must have. For example, an old
                    // table with 9 columns gives padding 2 and " select *,'',''".
                    columnPadding[0] = 11 - columns[0];
                    for (int i = 0; i < columnPadding[0]; i++) {
                        newColumns += ",''";
                    }
                    newColumns += " from temp";
                    // Versions 50 to 82 are copied row by row using named columns, so column order
                    // in temp does not matter here.
                    if (oldVersion < 83) {
                        Cursor mCursor = db.rawQuery("select * from " + "temp", null);
                        // Each copied row gets a synthetic messageId built from a running counter:
                        // the first row gets data1, the second data2, and so on in cursor order.
                        int messageId = 0;

                        while (mCursor.moveToNext()) {
                            messageId++;
                            ContentValues values = new ContentValues();
                            values.put(MessageDao.Properties.id.columnName, mCursor.getString(mCursor.getColumnIndex("id")));
                            values.put(MessageDao.Properties.roomId.columnName, mCursor.getString(mCursor.getColumnIndex("roomId")));
                            values.put(MessageDao.Properties.roomType.columnName, mCursor.getString(mCursor.getColumnIndex("roomType")));
                            values.put(MessageDao.Properties.speakerId.columnName, mCursor.getString(mCursor.getColumnIndex("speakerId")));
                            values.put(MessageDao.Properties.status.columnName, mCursor.getString(mCursor.getColumnIndex("status")));
                            values.put(MessageDao.Properties.flag.columnName, mCursor.getString(mCursor.getColumnIndex("flag")));
                            values.put(MessageDao.Properties.time.columnName, mCursor.getString(mCursor.getColumnIndex("time")));
                            values.put(MessageDao.Properties.content.columnName, mCursor.getString(mCursor.getColumnIndex("content")));
                            values.put(MessageDao.Properties.expansion.columnName, mCursor.getString(mCursor.getColumnIndex("expansion")));
                            values.put(MessageDao.Properties.subType.columnName, mCursor.getString(mCursor.getColumnIndex("subType")));
                            values.put(MessageDao.Properties.messageId.columnName, "data" + messageId);
                            db.insert("message", null, values);
                        }
                    } else if (oldVersion <= 89) {
                        LittleHelpDao.createTable(db, true);
                        Cursor mCursor = db.rawQuery("select * from " + "temp", null);
                        int messageId = 0;
                        while (mCursor.moveToNext()) {
                            messageId++;
                            ContentValues values = new ContentValues();
                            values.put(MessageDao.Properties.id.columnName, mCursor.getString(mCursor.getColumnIndex("id")));
                            values.put(MessageDao.Properties.roomId.columnName, mCursor.getString(mCursor.getColumnIndex("roomId")));
                            values.put(MessageDao.Properties.roomType.columnName, mCursor.getString(mCursor.getColumnIndex("roomType")));
                            values.put(MessageDao.Properties.speakerId.columnName, mCursor.getString(mCursor.getColumnIndex("speakerId")));
                            values.put(MessageDao.Properties.status.columnName, mCursor.getString(mCursor.getColumnIndex("status")));
                            values.put(MessageDao.Properties.flag.columnName, mCursor.getString(mCursor.getColumnIndex("flag")));
                            values.put(MessageDao.Properties.time.columnName, mCursor.getString(mCursor.getColumnIndex("time")));
                            values.put(MessageDao.Properties.content.columnName, mCursor.getString(mCursor.getColumnIndex("content")));
                            values.put(MessageDao.Properties.expansion.columnName, mCursor.getString(mCursor.getColumnIndex("expansion")));
                            values.put(MessageDao.Properties.subType.columnName, mCursor.getString(mCursor.getColumnIndex("subType")));
                            values.put(MessageDao.Properties.messageId.columnName, "data" + messageId);
                            // For little-help rows the content column must parse as a JSON object
                            // with an item_id member. Otherwise the parse or getAsString throws,
                            // and the exception leaves onUpgrade.
                            if (mCursor.getString(mCursor.getColumnIndex("roomId")).equals(MessageParameters.LITTLE_HELP_MSG)) {
                                String content = mCursor.getString(mCursor.getColumnIndex("content"));
                                JsonParser parser = new JsonParser();
                                JsonObject object = parser.parse(content).getAsJsonObject();
                                values.put(LittleHelpDao.Properties.itemId.columnName, object.get("item_id").getAsString());
                                db.insert("littlehelp", null, values);
                            } else {
                                db.insert("message", null, values);
                            }
                        }
                    } else {
                        db.execSQL("insert into message" + newColumns);
                    }
                    // temp is dropped only after its rows are copied, so the old rows stay
                    // available until this point.
                    db.execSQL("DROP TABLE temp");
                } else {
                    // From version 90 up the tables already have the current names. littlehelp is
                    // created first so the rename below finds a table even in files that never had
                    // one.
                    LittleHelpDao.createTable(db, true);
                    columns[1] = getColumnNames(db, "littlehelp").length;
                    db.execSQL("ALTER TABLE " + "littlehelp" + " RENAME TO " + "temp1");
                    // Second createTable: after the rename the name is free again, so this builds
                    // the empty current layout that the padded insert fills.
                    LittleHelpDao.createTable(db, true);
                    // 12 must equal the column count of the littlehelp table that the DAO creates.
                    // The same rule holds for the 56, 31, 7, 8, 16, 19, 26 and second 11 used
                    // below.
                    columnPadding[1] = 12 - columns[1];
                    String newColumns = " select *";
                    for (int i = 0; i < columnPadding[1]; i++) {
                        newColumns += ",''";
                    }
                    newColumns += " from temp1";

                    db.execSQL("insert into littlehelp" + newColumns);
                    db.execSQL("DROP TABLE temp1");

                    // group_table is padded up to 56 columns through temp2, using the same rename,
                    // create, copy and drop steps.
                    columns[2] = getColumnNames(db, "group_table").length;
                    db.execSQL("ALTER TABLE group_table RENAME TO temp2");
                    GroupDao.createTable(db, true);
                    columnPadding[2] = 56 - columns[2];
                    newColumns = " select *";
                    for (int i = 0; i < columnPadding[2]; i++) {
                        newColumns += ",''";
                    }
                    newColumns += " from temp2";
                    db.execSQL("insert into group_table" + newColumns);
                    db.execSQL("DROP TABLE temp2");

                    // roster_table is padded up to 31 columns through temp3.
                    columns[3] = getColumnNames(db, "roster_table").length;
                    db.execSQL("ALTER TABLE roster_table RENAME TO temp3");
                    RosterDao.createTable(db, true);
                    columnPadding[3] = 31 - columns[3];
                    newColumns = " select *";
                    for (int i = 0; i < columnPadding[3]; i++) {
                        newColumns += ",''";
                    }
                    newColumns += " from temp3";
                    db.execSQL("insert into roster_table" + newColumns);
                    db.execSQL("DROP TABLE temp3");


                    // Only the history rebuild is wrapped. An exception from it is printed and the
                    // remaining steps still run, with history_message left in whatever state the
                    // failing statement produced.
                    try {
                        columns[4] = getColumnNames(db, "history_message").length;
                        db.execSQL("ALTER TABLE history_message RENAME TO temp4");
                        HistoryDao.createTable(db, true);
                        columnPadding[4] = 7 - columns[4];
                        newColumns = " select *";
                        for (int i = 0; i < columnPadding[4]; i++) {
                            newColumns += ",''";
                        }
                        newColumns += " from temp4";
                        db.execSQL("insert into history_message" + newColumns);
                        db.execSQL("DROP TABLE temp4");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // contact_table and new_friends are rebuilt by padding in their own helpers,
                    // in this order, before the message and group-friends steps.
                    backupContactDao(db);
                    backupNewFriendsDao(db);
                    // Up to version 107 the message table is kept in place and only rows lacking a
                    // messageId get one. Later versions rebuild it with padding to 11 columns.
                    if (oldVersion <= 107) {
                        backupMessageDaoAddMessageId(db);
                    } else {
                        backupMessageDao(db);
                    }
                    // Group-friend rows survive only for versions above 103; older files get an
                    // empty rebuilt table.
                    if (oldVersion > 103) {
                        backupGroupFriendsDao(db);
                    } else {
                        GroupFriendsDao.dropTable(db, true);
                        GroupFriendsDao.createTable(db, true);
                    }
                    if (oldVersion > 109) {
                        backupGroupAddNoticeDao(db);
                    }
                }
                // This step runs for every version from 50 up. Above 118 both tables are rebuilt
                // with padding; otherwise they are replaced by empty current tables.
                if (oldVersion > 118) {
                    backupDiagSoftInfoDao(db);
                    backupShoppingCarDao(db);
                } else {
                    DiagSoftInfoDao.dropTable(db, true);
                    ShoppingCarDao.dropTable(db, true);
                    DiagSoftInfoDao.createTable(db, true);
                    ShoppingCarDao.createTable(db, true);
                }
            }
        }

        private void backupGroupAddNoticeDao(SQLiteDatabase db) {
        }

        /**
         * Rebuilds contact_table through temp5, padding old rows up to 8 columns; it needs the new
         * columns to sit after the old ones.
         */
        private void backupContactDao(SQLiteDatabase db) {
            columns[5] = getColumnNames(db, "contact_table").length;
            db.execSQL("ALTER TABLE contact_table RENAME TO temp5");
            ContactDao.createTable(db, true);
            columnPadding[5] = 8 - columns[5];
            String newColumns = " select *";
            for (int i = 0; i < columnPadding[5]; i++) {
                newColumns += ",''";
            }
            newColumns += " from temp5";
            db.execSQL("insert into contact_table" + newColumns);
            db.execSQL("DROP TABLE temp5");
        }

        /**
         * Rebuilds message through temp6, padding to 11 columns. It is used only for versions
         * above 107, where the old layout already has messageId.
         */
        private void backupMessageDao(SQLiteDatabase db) {
            columns[6] = getColumnNames(db, "message").length;
            db.execSQL("ALTER TABLE message RENAME TO temp6");
            MessageDao.createTable(db, true);
            columnPadding[6] = 11 - columns[6];
            String newColumns = " select *";
            for (int i = 0; i < columnPadding[6]; i++) {
                newColumns += ",''";
            }
            newColumns += " from temp6";
            db.execSQL("insert into message" + newColumns);
            db.execSQL("DROP TABLE temp6");
        }

        /**
         * Keeps the existing message table, since the if-not-exists createTable makes nothing when
         * the table is present. Each row whose messageId is null gets a random UUID, matched by
         * its id; rows that already have a messageId are left unchanged.
         */
        private void backupMessageDaoAddMessageId(SQLiteDatabase db) {
            MessageDao.createTable(db, true);
            Cursor mCursor = db.rawQuery("select * from " + "message", null);
            while (mCursor.moveToNext()) {
                ContentValues cv = new ContentValues();
                if (mCursor.getString(mCursor.getColumnIndex("messageId")) == null) {
                    cv.put(MessageDao.Properties.messageId.columnName, UUID.randomUUID().toString());
                    db.update("message", cv, "id=?", new String[]{mCursor.getString(mCursor.getColumnIndex("id"))});
                }
            }
        }

        /**
         * Rebuilds group_friends_table through temp7, padding to 19 columns.
         */
        private void backupGroupFriendsDao(SQLiteDatabase db) {
            columns[7] = getColumnNames(db, "group_friends_table").length;
            db.execSQL("ALTER TABLE group_friends_table RENAME TO temp7");
            GroupFriendsDao.createTable(db, true);
            columnPadding[7] = 19 - columns[7];
            String newColumns = " select *";
            for (int i = 0; i < columnPadding[7]; i++) {
                newColumns += ",''";
            }
            newColumns += " from temp7";
            db.execSQL("insert into group_friends_table" + newColumns);
            db.execSQL("DROP TABLE temp7");
        }

        /**
         * Rebuilds new_friends through temp8, padding to 16 columns.
         */
        private void backupNewFriendsDao(SQLiteDatabase db) {
            columns[8] = getColumnNames(db, "new_friends").length;
            db.execSQL("ALTER TABLE new_friends RENAME TO temp8");
            NewFriendsDao.createTable(db, true);
            columnPadding[8] = 16 - columns[8];
            String newColumns = " select *";
            for (int i = 0; i < columnPadding[8]; i++) {
                newColumns += ",''";
            }
            newColumns += " from temp8";
            db.execSQL("insert into new_friends" + newColumns);
            db.execSQL("DROP TABLE temp8");
        }

        /**
         * Rebuilds diag_soft_info_table through temp10, padding to 26 columns. The rebuild is
         * skipped only when getColumnNames returns null.
         */
        private void backupDiagSoftInfoDao(SQLiteDatabase db) {
            String[] nfColumns = getColumnNames(db, "diag_soft_info_table");
            if (nfColumns != null) {
                columns[10] = nfColumns.length;
                db.execSQL("ALTER TABLE diag_soft_info_table RENAME TO temp10");
                DiagSoftInfoDao.createTable(db, true);
                columnPadding[10] = 26 - columns[10];
                String newColumns = " select *";
                for (int i = 0; i < columnPadding[10]; i++) {
                    newColumns += ",''";
                }
                newColumns += " from temp10";
                db.execSQL("insert into diag_soft_info_table" + newColumns);
                db.execSQL("DROP TABLE temp10");
            }
        }
        /**
         * Rebuilds shopping_car through temp11, padding to 12 columns, under the same null check
         * as the diagnostic table.
         */
        private void backupShoppingCarDao(SQLiteDatabase db) {
            String[] nfColumns = getColumnNames(db, "shopping_car");
            if (nfColumns != null) {
                columns[11] = nfColumns.length;
                db.execSQL("ALTER TABLE shopping_car RENAME TO temp11");
                ShoppingCarDao.createTable(db, true);
                columnPadding[11] = 12 - columns[11];
                String newColumns = " select *";
                for (int i = 0; i < columnPadding[11]; i++) {
                    newColumns += ",''";
                }
                newColumns += " from temp11";
                db.execSQL("insert into shopping_car" + newColumns);
                db.execSQL("DROP TABLE temp11");
            }
        }
    }

    /**
     * 备份群信息数据
     */
    private static void backupGroupData(SQLiteDatabase db) {
        GoloLog.i("yb", "开始备份群列表");
        // A null result means the old contact_ database or its table could not be read, and then
        // nothing is inserted.
        ContentValues[] cvs = queryGroupDataOldVersion();
        if (cvs != null) {
            bulkGroupInsert(db, "group_table", null, cvs);
        }
    }

    /**
     * 备份联系人数据
     */
    private static void backupContactData(SQLiteDatabase db) {
        GoloLog.i("yb", "开始备份人脉Contact列表");
        // Old contact rows are remapped column by column into the current contact_table layout by
        // bulkContactInsert.
        ContentValues[] cvs = queryContactDataOldVersion();
        if (cvs != null) {
            bulkContactInsert(db, "contact_table", null, cvs);
        }
    }

    /**
     * 备份联系人数据
     */
    private static void backupRosterData(SQLiteDatabase db) {
        GoloLog.i("yb", "开始备份Roster列表");
        // Old roster rows go through bulkRosterInsert, which renames rosterId and fills defaults
        // for refuse and notify.
        ContentValues[] cvs = queryRosterDataOldVersion();
        if (cvs != null) {
            bulkRosterInsert(db, "roster_table", null, cvs);
        }
    }

    /**
     * 备份联系人数据
     */
    private static void backupNewFriendsData(SQLiteDatabase db) {
        GoloLog.i("yb", "开始备份新朋友列表");
        // Reads from the upgrade database itself, so the helper must not close it.
        ContentValues[] cvs = queryNewFriendsOldVersion(db);
        if (cvs != null) {
            bulkNewFriendsInsert(db, "new_friends", null, cvs);
        }
    }

    /**
     * 备份聊天记录数据
     */
    private static void backupHistoryData(SQLiteDatabase db) {
        // History rows are copied without remapping, so their column names must already match
        // history_message.
        ContentValues[] cvs = queryHistoryDataOldVersion();
        if (cvs != null) {
            bulkInsert(db, "history_message", null, cvs);
        }
    }

    /**
     * Opens the user's separate contact_ database, copies every history_message row into
     * ContentValues, drops that table and commits. It returns null when the file or table cannot
     * be read.
     */
    private static ContentValues[] queryHistoryDataOldVersion() {
        ContentValues[] cvs = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // Flag 0 is OPEN_READWRITE, which the drop below needs. A missing file throws an
            // SQLException subclass, which the outer catch turns into a null result.
            db = SQLiteDatabase.openDatabase(ApplicationConfig.context.getApplicationContext().getDatabasePath("contact_" + GoloInterface.login_id).getAbsolutePath(), null, 0);
            db.beginTransaction();// 手动设置一个事务
            try {
                cursor = db.rawQuery("select * from history_message", null);
                if (cursor != null) {
                    int len = cursor.getColumnCount();
                    // The array length comes from getCount, and each row becomes one ContentValues
                    // keyed by column name, with every value read as a string.
                    cvs = new ContentValues[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        ContentValues cv = new ContentValues(len);
                        for (int j = 0; j < len; j++) {
                            cv.put(cursor.getColumnName(j), cursor.getString(j));
                        }
                        cvs[i] = cv;
                        i++;
                    }
                }
                // The drop shares the transaction with the read, so it is committed only if the
                // read succeeded. Once committed, a later open finds no history_message table to
                // copy.
                db.execSQL("drop table if exists history_message");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // The transaction is ended before the file is closed; both run even when reading
                // fails.
                db.endTransaction();
                db.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cvs;
    }

    /**
     * Same steps as the history reader, but reads and drops new_group_table from the contact_ file
     * and logs its path and every value.
     */
    private static ContentValues[] queryGroupDataOldVersion() {
        ContentValues[] cvs = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {

            String path = ApplicationConfig.context.getApplicationContext().getDatabasePath("contact_" + GoloInterface.login_id).getAbsolutePath();
            GoloLog.i("yb", "查询4.0群路径-----" + path);
            db = SQLiteDatabase.openDatabase(path, null, 0);
            db.beginTransaction();// 手动设置一个事务
            try {
                String sql = "select * from new_group_table";
                cursor = db.rawQuery(sql, null);
                if (cursor != null) {
                    int len = cursor.getColumnCount();
                    cvs = new ContentValues[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        ContentValues cv = new ContentValues(len);
                        for (int j = 0; j < len; j++) {
                            GoloLog.i("yb", cursor.getString(j));
                            cv.put(cursor.getColumnName(j), cursor.getString(j));
                        }
                        cvs[i] = cv;
                        i++;
                    }
                }
                db.execSQL("drop table if exists new_group_table");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                db.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cvs;
    }

    /**
     * Reads and drops contact_table from the contact_ file. Its rows are later reduced to the
     * seven fields that bulkContactInsert keeps.
     */
    private static ContentValues[] queryContactDataOldVersion() {
        ContentValues[] cvs = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {

            String path = ApplicationConfig.context.getApplicationContext().getDatabasePath("contact_" + GoloInterface.login_id).getAbsolutePath();
            GoloLog.i("yb", "查询4.0人脉Contact路径-----" + path);
            db = SQLiteDatabase.openDatabase(path, null, 0);
            db.beginTransaction();// 手动设置一个事务
            try {
                String sql = "select * from contact_table";
                cursor = db.rawQuery(sql, null);
                if (cursor != null) {
                    int len = cursor.getColumnCount();
                    cvs = new ContentValues[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        ContentValues cv = new ContentValues(len);
                        for (int j = 0; j < len; j++) {
                            GoloLog.i("yb", cursor.getString(j));
                            cv.put(cursor.getColumnName(j), cursor.getString(j));
                        }
                        cvs[i] = cv;
                        i++;
                    }
                }
                db.execSQL("drop table if exists contact_table");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                db.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cvs;
    }

    /**
     * Reads and drops roster_table from the contact_ file; bulkRosterInsert later renames and
     * defaults several fields.
     */
    private static ContentValues[] queryRosterDataOldVersion() {
        ContentValues[] cvs = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            String path = ApplicationConfig.context.getApplicationContext().getDatabasePath("contact_" + GoloInterface.login_id).getAbsolutePath();
            GoloLog.i("yb", "查询4.0Roster路径-----" + path);
            db = SQLiteDatabase.openDatabase(path, null, 0);
            db.beginTransaction();// 手动设置一个事务
            try {
                String sql = "select * from roster_table";
                cursor = db.rawQuery(sql, null);
                if (cursor != null) {
                    int len = cursor.getColumnCount();
                    cvs = new ContentValues[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        ContentValues cv = new ContentValues(len);
                        for (int j = 0; j < len; j++) {
                            cv.put(cursor.getColumnName(j), cursor.getString(j));
                        }
                        cvs[i] = cv;
                        i++;
                    }
                }
                db.execSQL("drop table if exists roster_table");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                db.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cvs;
    }

    /**
     * Reads and drops the legacy newfriend table from the database passed in. The caller owns that
     * handle, so only the transaction is ended here and the database stays open.
     */
    private static ContentValues[] queryNewFriendsOldVersion(SQLiteDatabase db1) {
        ContentValues[] cvs = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = db1;
            db.beginTransaction();// 手动设置一个事务
            try {
                String sql = "select * from newfriend";
                cursor = db.rawQuery(sql, null);
                if (cursor != null) {
                    int len = cursor.getColumnCount();
                    cvs = new ContentValues[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        ContentValues cv = new ContentValues(len);
                        for (int j = 0; j < len; j++) {
                            GoloLog.i("yb", cursor.getString(j));
                            cv.put(cursor.getColumnName(j), cursor.getString(j));
                        }
                        cvs[i] = cv;
                        i++;
                    }
                }
                db.execSQL("drop table if exists newfriend");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                cvs = null;
                // Nothing was changed, so the nested transaction is ended as successful and the
                // enclosing upgrade transaction is not marked as failed.
                db.setTransactionSuccessful();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cvs;
    }

    /**
     * 分行插数据
     */
    private static int bulkInsert(SQLiteDatabase db, String table,
                                  String nullColumnHack, ContentValues[] initialValues) {
        // Inserts every row in one transaction and returns the number inserted, or 0 if any insert
        // fails. For example, three rows that all insert return 3.
        int result = 0;
        db.beginTransaction();// 手动设置一个事务
        try {
            for (ContentValues cv : initialValues) {
                long rowID = db.insert(table, null, cv);
                // insert returns -1 on failure. Returning here skips setTransactionSuccessful, so
                // the finally block rolls back every row of this batch. Inside onUpgrade, an
                // unmarked nested transaction also makes the enclosing upgrade transaction roll
                // back.
                if (rowID < 0) {
                    result = 0;
                    return result;
                }
            }
            db.setTransactionSuccessful();
            result = initialValues.length;
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Turns old group rows into GroupEntity objects and inserts them through toContentValues in
     * one transaction. It returns the row count, or 0 after the first failed insert, which rolls
     * the batch back.
     */
    private static int bulkGroupInsert(SQLiteDatabase db, String table,
                                       String nullColumnHack, ContentValues[] initialValues) {
        int result = 0;
        db.beginTransaction();// 手动设置一个事务
        try {
            for (ContentValues cv : initialValues) {
                DES des = new DES();
                // String.valueOf turns a missing column into the text "null", and the same holds
                // for leader, grouppath, group_name and des below.
                GroupEntity entity = new GroupEntity(String.valueOf(cv.get("id")), 1);
                entity.setLeader(String.valueOf(cv.get("leader")));
                entity.setGroup_url(String.valueOf(cv.get("grouppath")));
                try {
                    // Any exception while reading the member count falls back to 0.
                    entity.setNumber(cv.getAsInteger("number"));
                } catch (Exception e) {
                    e.printStackTrace();
                    entity.setNumber(0);
                }
                try {
                    // An unreadable creation time falls back to the current time in milliseconds.
                    entity.setCreate_time(cv.getAsLong("create_time"));
                } catch (Exception e) {
                    e.printStackTrace();
                    entity.setCreate_time(System.currentTimeMillis());
                }
                // Only the exact string "1" counts as saved; any other value, or a missing one, is
                // false.
                entity.setIs_save("1".equals(cv.get("is_save")));
                entity.setGroup_name(String.valueOf(cv.get("group_name")));
                entity.setDes(String.valueOf(cv.get("des")));
                // Members come from parallel comma-separated columns indexed by position in
                // user_ids. For example, user_ids "5,6" with user_names "a" gives member 6 the
                // name " ".
                if (cv.get("user_ids") != null) {
                    List<NewMemberEntity> list = new ArrayList<NewMemberEntity>();
                    // user_names, signatures, user_thumbs, car_urls, refuse and member_car_name
                    // may hold fewer entries than user_ids; missing positions get a default.
                    // String.split drops trailing empty entries, so "a,b," gives two entries, and
                    // a missing column becomes the single entry "null".
                    String[] userIds = String.valueOf(cv.get("user_ids")).split(",");
                    String[] userNames = String.valueOf(cv.get("user_names")).split(",");
                    String[] userSigns = String.valueOf(cv.get("signatures")).split(",");
                    String[] userFaces = String.valueOf(cv.get("user_thumbs")).split(",");
                    String[] userCars = String.valueOf(cv.get("car_urls")).split(",");
                    String[] userRefuse = String.valueOf(cv.get("refuse")).split(",");
                    String[] userCarNames = String.valueOf(cv.get("member_car_name")).split(",");
                    for (int i = 0; i < userIds.length; i++) {
                        // Every member records the old group id alongside its own id.
                        NewMemberEntity newMemberEntity = new NewMemberEntity(userIds[i], String.valueOf(cv.get("id")));
                        // Names and signatures pass through authcode in ENCODE mode before
                        // setMemberEntity passes them through DECODE when joining the lists.
                        newMemberEntity.setName(des.authcode(itemAt(userNames, i, " "), DaoMaster.DES_ENCODE, DaoMaster.DES_KEY));
                        newMemberEntity.setSignature(des.authcode(itemAt(userSigns, i, " "), DaoMaster.DES_ENCODE, DaoMaster.DES_KEY));
                        newMemberEntity.setFace(itemAt(userFaces, i, null));
                        newMemberEntity.setCar_url(itemAt(userCars, i, null));
                        newMemberEntity.setRefuse(itemAt(userRefuse, i, null));
                        newMemberEntity.setCar_name(itemAt(userCarNames, i, null));
                        list.add(newMemberEntity);
                    }
                    // Joins the member list back into the entity's parallel comma-separated
                    // fields.
                    setMemberEntity(list, entity);
                }
                // Removed members are rebuilt straight into strings without authcode. Fields
                // absent in the old row get " ", and roles and sexs get "0" for each member.
                if (cv.get("delete_id") != null) {
                    String[] userIds = String.valueOf(cv.get("delete_id")).split(",");
                    String[] userName = String.valueOf(cv.get("delete_name")).split(",");
                    String[] userSigns = String.valueOf(cv.get("delete_signature")).split(",");
                    String[] userFaces = String.valueOf(cv.get("delete_face")).split(",");
                    String[] userCars = String.valueOf(cv.get("delete_carurl")).split(",");
                    String[] userCarNames = String.valueOf(cv.get("delete_carname")).split(",");

                    StringBuilder user_ids = new StringBuilder();
                    StringBuilder user_names = new StringBuilder();
                    StringBuilder signatures = new StringBuilder();
                    StringBuilder faces = new StringBuilder();
                    StringBuilder car_urls = new StringBuilder();

                    StringBuilder car_names = new StringBuilder();
                    StringBuilder roles = new StringBuilder();
                    StringBuilder sexs = new StringBuilder();
                    StringBuilder car_ids = new StringBuilder();
                    StringBuilder user_manage = new StringBuilder();
                    StringBuilder total = new StringBuilder();
                    StringBuilder address = new StringBuilder();
                    StringBuilder rename = new StringBuilder();
                    // The last entry gets no trailing comma. For example, delete_id "7,8" with
                    // delete_name "a" yields delete_name "a, " and delete_roles "0,0".
                    for (int i = 0; i < userIds.length; i++) {
                        if (i == userIds.length - 1) {
                            user_ids.append(userIds[i]);
                            user_names.append(itemAt(userName, i, " "));
                            signatures.append(itemAt(userSigns, i, " "));
                            faces.append(itemAt(userFaces, i, " "));
                            car_urls.append(itemAt(userCars, i, " "));
                            car_names.append(itemAt(userCarNames, i, " "));
                            //roles sexs
                            roles.append("0");
                            sexs.append("0");
                            car_ids.append(" ");
                            user_manage.append(" ");
                            total.append(" ");
                            address.append(" ");
                            rename.append(" ");
                        } else {
                            user_ids.append(userIds[i] + ",");
                            user_names.append(itemAt(userName, i, " ") + ",");
                            signatures.append(itemAt(userSigns, i, " ") + ",");
                            faces.append(itemAt(userFaces, i, " ") + ",");
                            car_urls.append(itemAt(userCars, i, " ") + ",");
                            car_names.append(itemAt(userCarNames, i, " ") + ",");

                            //roles sexs
                            roles.append("0");
                            roles.append(",");
                            sexs.append("0");
                            sexs.append(",");
                            car_ids.append(" ");
                            car_ids.append(",");
                            user_manage.append(" ");
                            user_manage.append(",");
                            total.append(" ");
                            total.append(",");
                            address.append(" ");
                            address.append(",");
                            rename.append(" ");
                            rename.append(",");
                        }
                    }
                    entity.setDelete_id(user_ids.toString());
                    entity.setDelete_name(user_names.toString());
                    entity.setDelete_signature(signatures.toString());
                    entity.setDelete_face(faces.toString());
                    entity.setDelete_carurl(car_urls.toString());
                    entity.setDelete_carname(car_names.toString());
                    entity.setDelete_roles(roles.toString());
                    entity.setDelete_sexs(sexs.toString());
                    entity.setDelete_car_ids(car_ids.toString());
                    entity.setDelete_user_manage(user_manage.toString());
                    entity.setDelete_total(total.toString());
                    entity.setDelete_address(address.toString());
                    entity.setDelete_rename(rename.toString());
                }
                // toContentValues leaves out null fields, so only non-null values are written to
                // the new group_table row.
                long rowID = db.insert(table, null, toContentValues(entity));
                if (rowID < 0) {
                    result = 0;
                    return result;
                }
            }
            db.setTransactionSuccessful();
            result = initialValues.length;
        } finally {
            db.endTransaction();
        }
        return result;
    }


    /**
     * Copies the seven contact fields it keeps and renames update_stamp to updateStamp. It returns
     * the row count, or 0 after a failed insert rolls the batch back.
     */
    private static int bulkContactInsert(SQLiteDatabase db, String table,
                                         String nullColumnHack, ContentValues[] initialValues) {
        int result = 0;
        db.beginTransaction();// 手动设置一个事务
        try {
            for (ContentValues cvs : initialValues) {
                ContentValues cv = new ContentValues();
                // Keys come from each Property's name field, so the insert writes to columns
                // carrying those names.
                cv.put(ContactDao.Properties.contactId.name, cvs.getAsString("contactId"));
                cv.put(ContactDao.Properties.roles.name, cvs.getAsString("roles"));
                cv.put(ContactDao.Properties.logo.name, cvs.getAsString("logo"));
                cv.put(ContactDao.Properties.country.name, cvs.getAsString("country"));
                cv.put(ContactDao.Properties.province.name, cvs.getAsString("province"));
                cv.put(ContactDao.Properties.city.name, cvs.getAsString("city"));
                cv.put(ContactDao.Properties.updateStamp.name, cvs.getAsString("update_stamp"));

                long rowID = db.insert(table, null, cv);
                if (rowID < 0) {
                    result = 0;
                    return result;
                }
            }
            db.setTransactionSuccessful();
            result = initialValues.length;
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Copies roster rows field by field, with rosterId becoming user_id. It uses the same
     * count-or-0 result and rollback rule as the other bulk inserts.
     */
    private static int bulkRosterInsert(SQLiteDatabase db, String table,
                                        String nullColumnHack, ContentValues[] initialValues) {
        int result = 0;
        db.beginTransaction();// 手动设置一个事务
        try {
            for (ContentValues cvs : initialValues) {
                ContentValues cv = new ContentValues();
                cv.put(RosterDao.Properties.user_id.name, cvs.getAsString("rosterId"));
                cv.put(RosterDao.Properties.type.name, cvs.getAsString("type"));
                cv.put(RosterDao.Properties.nick_name.name, cvs.getAsString("nick_name"));
                cv.put(RosterDao.Properties.user_name.name, cvs.getAsString("user_name"));
                cv.put(RosterDao.Properties.signature.name, cvs.getAsString("signature"));
                cv.put(RosterDao.Properties.rename.name, cvs.getAsString("rename"));
                cv.put(RosterDao.Properties.face_url.name, cvs.getAsString("face_url"));
                cv.put(RosterDao.Properties.face_large.name, cvs.getAsString("face_large"));
                cv.put(RosterDao.Properties.face_path.name, cvs.getAsString("face_path"));
                cv.put(RosterDao.Properties.sort_key.name, cvs.getAsString("sort_key"));
                cv.put(RosterDao.Properties.top.name, cvs.getAsString("top"));
                // A missing refuse becomes "0" and a missing notify becomes "1"; every other
                // missing field is put as null.
                cv.put(RosterDao.Properties.refuse.name, cvs.getAsString("refuse") == null ? "0" : cvs.getAsString("refuse"));//为空
                cv.put(RosterDao.Properties.notify.name, cvs.getAsString("notify") == null ? "1" : cvs.getAsString("notify"));
                cv.put(RosterDao.Properties.update_stamp.name, cvs.getAsString("update_stamp"));
                cv.put(RosterDao.Properties.email.name, cvs.getAsString("email"));
                cv.put(RosterDao.Properties.mobile.name, cvs.getAsString("mobile"));
                cv.put(RosterDao.Properties.series.name, cvs.getAsString("series"));
                cv.put(RosterDao.Properties.series_key.name, cvs.getAsString("series_key"));
                cv.put(RosterDao.Properties.series_name.name, cvs.getAsString("series_name"));
                cv.put(RosterDao.Properties.series_name_key.name, cvs.getAsString("series_name_key"));
                cv.put(RosterDao.Properties.car_logo_url.name, cvs.getAsString("car_logo_url"));
                cv.put(RosterDao.Properties.face_drive.name, cvs.getAsString("face_drive"));
                cv.put(RosterDao.Properties.roster_roles.name, cvs.getAsString("roster_roles"));
                cv.put(RosterDao.Properties.sex.name, cvs.getAsString("sex"));
                cv.put(RosterDao.Properties.public_id.name, cvs.getAsString("public_id"));
                cv.put(RosterDao.Properties.public_name.name, cvs.getAsString("public_name"));
                cv.put(RosterDao.Properties.r_type.name, cvs.getAsString("r_type"));
                cv.put(RosterDao.Properties.reg_zone.name, cvs.getAsString("reg_zone"));
                cv.put(RosterDao.Properties.face_ver.name, cvs.getAsString("face_ver"));

                long rowID = db.insert(table, null, cv);
                if (rowID < 0) {
                    result = 0;
                    return result;
                }
            }
            db.setTransactionSuccessful();
            result = initialValues.length;
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Maps legacy newfriend columns onto new_friends under the same transaction and result rules.
     * For example, carlogo becomes car_url, verfiy becomes content and remark becomes rename.
     */
    private static int bulkNewFriendsInsert(SQLiteDatabase db, String table,
                                            String nullColumnHack, ContentValues[] initialValues) {
        int result = 0;
        db.beginTransaction();// 手动设置一个事务
        try {
            for (ContentValues cvs : initialValues) {
                ContentValues cv = new ContentValues();
                cv.put(NewFriendsDao.Properties.car_name.name, cvs.getAsString("carname"));
                cv.put(NewFriendsDao.Properties.car_url.name, cvs.getAsString("carlogo"));
                cv.put(NewFriendsDao.Properties.content.name, cvs.getAsString("verfiy"));
                cv.put(NewFriendsDao.Properties.face_url.name, cvs.getAsString("purikuraUrl"));
                cv.put(NewFriendsDao.Properties.friend_id.name, cvs.getAsString("contactId"));
                cv.put(NewFriendsDao.Properties.isCheck.name, cvs.getAsString("ischeck"));
                cv.put(NewFriendsDao.Properties.nickName.name, cvs.getAsString("nickName"));
                cv.put(NewFriendsDao.Properties.rename.name, cvs.getAsString("remark"));
                cv.put(NewFriendsDao.Properties.role.name, cvs.getAsString("role"));
                cv.put(NewFriendsDao.Properties.sex.name, cvs.getAsString("sex"));
                cv.put(NewFriendsDao.Properties.signature.name, cvs.getAsString("signature"));
                cv.put(NewFriendsDao.Properties.type.name, cvs.getAsString("type"));
                cv.put(NewFriendsDao.Properties.update_time.name, cvs.getAsString("updatetime"));
                cv.put(NewFriendsDao.Properties.userName.name, cvs.getAsString("username"));

                long rowID = db.insert(table, null, cv);
                if (rowID < 0) {
                    result = 0;
                    return result;
                }
            }
            db.setTransactionSuccessful();
            result = initialValues.length;
        } finally {
            db.endTransaction();
        }
        return result;
    }

    protected static String[] getColumnNames(SQLiteDatabase db, String tableName) {
        String[] columnNames = null;
        Cursor c = null;
        try {
            c = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (null == c) {
                return null;
            }

            // Null is returned when the cursor is missing or has no name column; the finally block
            // still closes the cursor.
            int columnIndex = c.getColumnIndex("name");
            if (-1 == columnIndex) {
                return null;
            }

            int index = 0;
            columnNames = new String[c.getCount()];
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                columnNames[index] = c.getString(columnIndex);
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
        return columnNames;
    }

    /**
     * Scratch slots shared by the upgrade helpers, written and then read within the same step.
     * Slot 0 holds the message table below 90; slots 1 to 8 hold littlehelp, group, roster,
     * history, contact, message, group-friends and new-friends; slots 10 and 11 hold the
     * diagnostic and shopping tables.
     */
    private static int[] columnPadding = new int[12];
    private static int[] columns = new int[12];

    @Override
    public AbstractDaoSession newSession() {
        return null;
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return null;
    }

    /**
     * Wraps an already opened, already migrated database, registers the fifteen DAO classes and
     * builds the shared session.
     */
    public DaoMaster(SQLiteDatabase db) {
        // The schema version handed to greenDAO is the same db_version that OpenHelper uses.
        super(db, ApplicationConfig.appInfo.db_version);
        registerDaoClass(RosterDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(NewFriendsDao.class);
        registerDaoClass(MobileDao.class);
        registerDaoClass(GroupFriendsDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(GroupDao.class);
        registerDaoClass(ShopsDao.class);
        registerDaoClass(CarGroupShareDao.class);
        registerDaoClass(CommentInfoDao.class);
        registerDaoClass(LittleHelpDao.class);
        registerDaoClass(DiagSoftInfoDao.class);
        registerDaoClass(ShoppingCarDao.class);
        registerDaoClass(RemoteControlDao.class);
        // The session is built after every registerDaoClass call because it reads their configs
        // from daoConfigMap. It uses session identity scope and replaces the static session.
        daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }


    public DaoSession getSession() {
        return daoSession;
    }

    /**
     * Joins a member list into the group's parallel comma-separated fields, with one position per
     * member. A null or empty list leaves the entity unchanged.
     */
    public static void setMemberEntity(List<NewMemberEntity> userList, GroupEntity groupEntity) {
        if (userList != null && userList.size() > 0) {
            DES des = new DES();
            StringBuilder user_ids = new StringBuilder();
            StringBuilder user_names = new StringBuilder();
            StringBuilder signatures = new StringBuilder();
            StringBuilder faces = new StringBuilder();
            StringBuilder car_urls = new StringBuilder();
            StringBuilder refuses = new StringBuilder();
            StringBuilder car_names = new StringBuilder();
            StringBuilder roles = new StringBuilder();
            StringBuilder sexs = new StringBuilder();
            StringBuilder car_ids = new StringBuilder();
            StringBuilder user_manage = new StringBuilder();
            StringBuilder total = new StringBuilder();
            StringBuilder address = new StringBuilder();
            StringBuilder rename = new StringBuilder();
            for (int i = 0; i < userList.size(); i++) {
                // Null fields become " ", except refuse, which becomes "0". This keeps every
                // joined string at the same number of positions.
                String user_ids_item = userList.get(i).getId() != null ? userList.get(i).getId() : " ";
                String user_names_item = userList.get(i).getName() != null ? userList.get(i).getName() : " ";
                String signatures_item = userList.get(i).getSignature() != null ? userList.get(i).getSignature() : " ";
                String faces_item = userList.get(i).getFace() != null ? userList.get(i).getFace() : " ";
                String car_urls_item = userList.get(i).getCar_url() != null ? userList.get(i).getCar_url() : " ";
                String refuses_item = userList.get(i).getRefuse() != null ? userList.get(i).getRefuse() : "0";
                String car_name_item = userList.get(i).getCar_name() != null ? userList.get(i).getCar_name() : " ";

                String role_item = userList.get(i).getRole() != null ? userList.get(i).getRole() : " ";
                // The boolean sex becomes "1" for true and "0" for false.
                String sex_item = userList.get(i).getSex() ? "1" : "0";
                String car_id_item = userList.get(i).getCar_id() != null ? userList.get(i).getCar_id() : " ";
                String user_manage_item = userList.get(i).getUser_manage() != null ? userList.get(i).getUser_manage() : " ";
                String total_item = userList.get(i).getTotal() != null ? userList.get(i).getTotal() : " ";
                String address_item = userList.get(i).getAddress() != null ? userList.get(i).getAddress() : " ";
                String rename_item = userList.get(i).getRename() != null ? userList.get(i).getRename() : " ";

                // The last member gets no trailing comma. For example, ids "5" and "6" give "5,6",
                // and a null refuse on member 6 gives "x,0" when member 5's refuse is "x".
                if (i == userList.size() - 1) {
                    user_ids.append(user_ids_item);
                    // Names, signatures, faces, addresses and renames pass through authcode in
                    // DECODE mode before joining. Car urls, refuse, car names, roles, sexs, car
                    // ids, user_manage and total are joined unchanged.
                    user_names.append(des.authcode(user_names_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    signatures.append(des.authcode(signatures_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    faces.append(des.authcode(faces_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    car_urls.append(car_urls_item);
                    refuses.append(refuses_item);
                    car_names.append(car_name_item);
                    roles.append(role_item);
                    sexs.append(sex_item);
                    car_ids.append(car_id_item);
                    user_manage.append(user_manage_item);
                    total.append(total_item);
                    address.append(des.authcode(address_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    rename.append(des.authcode(rename_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                } else {
                    user_ids.append(user_ids_item + ",");
                    user_names.append(des.authcode(user_names_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    user_names.append(",");
                    signatures.append(des.authcode(signatures_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    signatures.append(",");
                    faces.append(des.authcode(faces_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    faces.append(",");
                    car_urls.append(car_urls_item);
                    car_urls.append(",");
                    refuses.append(refuses_item);
                    refuses.append(",");
                    car_names.append(car_name_item);
                    car_names.append(",");

                    roles.append(role_item);
                    roles.append(",");

                    sexs.append(sex_item);
                    sexs.append(",");

                    car_ids.append(car_id_item);
                    car_ids.append(",");

                    user_manage.append(user_manage_item);
                    user_manage.append(",");

                    total.append(total_item);
                    total.append(",");

                    address.append(des.authcode(address_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    address.append(",");

                    rename.append(des.authcode(rename_item, DaoMaster.DES_DECODE, DaoMaster.DES_KEY));
                    rename.append(",");
                }
            }
            // A comma inside any joined value would shift every later position when the string is
            // split again.
            groupEntity.setUser_ids(user_ids.toString());
            groupEntity.setUser_names(user_names.toString());
            groupEntity.setSignatures(signatures.toString());
            groupEntity.setUser_thumbs(faces.toString());
            groupEntity.setCar_urls(car_urls.toString());
            groupEntity.setRefuse(refuses.toString());
            groupEntity.setMember_car_name(car_names.toString());
            groupEntity.setRoles(roles.toString());
            groupEntity.setSexs(sexs.toString());
            groupEntity.setCar_ids(car_ids.toString());
            groupEntity.setUser_manage(user_manage.toString());
            groupEntity.setTotal(total.toString());
            groupEntity.setAddress(address.toString());
            groupEntity.setRename(rename.toString());
        }
    }

    /**
     * Builds the insert values for group_table from a GroupEntity. Every value is written as a
     * string, and null fields are left out through putValue.
     */
    public static ContentValues toContentValues(GroupEntity groupEntity) {
        ContentValues cv = new ContentValues();
        putValue(cv, GroupDao.Properties.leader.name, groupEntity.getLeader());
        // Numbers are stored through String.valueOf, so a creation time of 1500 becomes "1500".
        putValue(cv, GroupDao.Properties.number.name, String.valueOf(groupEntity.getNumber()));
        putValue(cv, GroupDao.Properties.create_time.name, String.valueOf(groupEntity.getCreate_time()));
        // Booleans are stored as "1" or "0"; notify and top below follow the same rule.
        putValue(cv, GroupDao.Properties.is_save.name, groupEntity.getIs_save() ? "1" : "0");
        putValue(cv, GroupDao.Properties.group_name.name, groupEntity.getGroup_name());
        putValue(cv, GroupDao.Properties.des.name, groupEntity.getDes());
        putValue(cv, GroupDao.Properties.user_ids.name, groupEntity.getUser_ids());
        putValue(cv, GroupDao.Properties.user_names.name, groupEntity.getUser_names());
        putValue(cv, GroupDao.Properties.signatures.name, groupEntity.getSignatures());
        putValue(cv, GroupDao.Properties.user_thumbs.name, groupEntity.getUser_thumbs());
        putValue(cv, GroupDao.Properties.face_paths.name, groupEntity.getFace_paths());
        putValue(cv, GroupDao.Properties.car_urls.name, groupEntity.getCar_urls());
        putValue(cv, GroupDao.Properties.refuse.name, groupEntity.getRefuse());
        putValue(cv, GroupDao.Properties.group_url.name, groupEntity.getGroup_url());
        putValue(cv, GroupDao.Properties.group_path.name, groupEntity.getGroup_path());
        putValue(cv, GroupDao.Properties.notify.name, groupEntity.getNotify() ? "1" : "0");
        putValue(cv, GroupDao.Properties.top.name, groupEntity.getTop() ? "1" : "0");
        putValue(cv, GroupDao.Properties.update_stamp.name, groupEntity.getUpdate_stamp());
        putValue(cv, GroupDao.Properties.group_refuse.name, groupEntity.getGroup_refuse());
        putValue(cv, GroupDao.Properties.member_car_name.name, groupEntity.getMember_car_name());
        putValue(cv, GroupDao.Properties.drive_url.name, groupEntity.getDrive_url());
        putValue(cv, GroupDao.Properties.delete_id.name, groupEntity.getDelete_id());
        putValue(cv, GroupDao.Properties.delete_name.name, groupEntity.getDelete_name());
        putValue(cv, GroupDao.Properties.delete_signature.name, groupEntity.getDelete_signature());
        putValue(cv, GroupDao.Properties.delete_face.name, groupEntity.getDelete_face());
        putValue(cv, GroupDao.Properties.delete_carurl.name, groupEntity.getDelete_carurl());
        putValue(cv, GroupDao.Properties.delete_carname.name, groupEntity.getDelete_carname());
        putValue(cv, GroupDao.Properties.group_id.name, groupEntity.getGroup_id());


        // Labels are joined with commas; for example, {"a","b"} becomes "a,b".
        StringBuilder label_result = new StringBuilder();
        if (groupEntity.getLabel() != null && groupEntity.getLabel().length > 0) {
            String[] laLabels = groupEntity.getLabel();
            for (int i = 0; i < laLabels.length; i++) {
                if (i != laLabels.length - 1)
                    label_result
                            .append(laLabels[i])
                            .append(",");
                else
                    label_result
                            .append(laLabels[i]);
            }
        }
        // The label column is written only when the joined text is non-empty, so a null or empty
        // label array adds no key.
        if (label_result.length() > 0)
            putValue(cv, GroupDao.Properties.label.name, label_result.toString());
        putValue(cv, GroupDao.Properties.lon.name, groupEntity.getLon());
        putValue(cv, GroupDao.Properties.lat.name, groupEntity.getLat());
        // type, max and count_car_share go through String.valueOf, which never yields null, so
        // those keys are always present.
        putValue(cv, GroupDao.Properties.type.name, String.valueOf(groupEntity.getType()));
        putValue(cv, GroupDao.Properties.distance.name, groupEntity.getDistance());
        putValue(cv, GroupDao.Properties.manage.name, groupEntity.getManage());
        putValue(cv, GroupDao.Properties.max.name, String.valueOf(groupEntity.getMax()));
        putValue(cv, GroupDao.Properties.create_address.name, groupEntity.getCreate_address());

        putValue(cv, GroupDao.Properties.roles.name, groupEntity.getRoles());
        putValue(cv, GroupDao.Properties.sexs.name, groupEntity.getSexs());
        putValue(cv, GroupDao.Properties.car_ids.name, groupEntity.getCar_ids());
        putValue(cv, GroupDao.Properties.user_manage.name, groupEntity.getUser_manage());
        putValue(cv, GroupDao.Properties.total.name, groupEntity.getTotal());
        putValue(cv, GroupDao.Properties.address.name, groupEntity.getAddress());
        putValue(cv, GroupDao.Properties.rename.name, groupEntity.getRename());

        putValue(cv, GroupDao.Properties.delete_roles.name, groupEntity.getDelete_roles());
        putValue(cv, GroupDao.Properties.delete_sexs.name, groupEntity.getDelete_sexs());
        putValue(cv, GroupDao.Properties.delete_car_ids.name, groupEntity.getDelete_car_ids());
        putValue(cv, GroupDao.Properties.delete_user_manage.name, groupEntity.getDelete_user_manage());
        putValue(cv, GroupDao.Properties.delete_total.name, groupEntity.getDelete_total());
        putValue(cv, GroupDao.Properties.delete_address.name, groupEntity.getDelete_address());
        putValue(cv, GroupDao.Properties.delete_rename.name, groupEntity.getDelete_rename());

        putValue(cv, GroupDao.Properties.level.name, groupEntity.getLevel());
        putValue(cv, GroupDao.Properties.classify.name, groupEntity.getClassify());

        putValue(cv, GroupDao.Properties.count_car_share.name, String.valueOf(groupEntity.getCount_car_share()));
        return cv;

    }

    /**
     * Skips null values, so those columns are absent from the ContentValues rather than holding an
     * explicit null.
     */
    private static void putValue(ContentValues contentValues, String key, String value) {
        if (value != null) {
            contentValues.put(key, value);
        }
    }

    /**
     * Returns items[i], or def when the array has no entry at i.
     */
    private static String itemAt(String[] items, int i, String def) {
        // For example, items {"a"} with i = 1 and def " " returns " ".
        return i < items.length ? items[i] : def;
    }
}
