/*
 * Gives each logged-in user a separate greenDAO database, built lazily by getInstance and
 * discarded by release. The database file takes its name from GoloInterface.login_id and its
 * version from ApplicationConfig.appInfo.db_version; the open helper creates all fifteen tables on
 * first open and drops and recreates them on an upgrade. The session lives in a static field that
 * the constructor overwrites and release clears, so getSession on any DaoMaster, and the
 * no-argument newSession, return whatever session was built last.
 */
package com.renvenix.golo3.business.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renvenix.golo3.business.db.dao.CarGroupShareDao;
import com.renvenix.golo3.business.db.dao.CommentInfoDao;
import com.renvenix.golo3.business.db.dao.ContactDao;
import com.renvenix.golo3.business.db.dao.DiagSoftInfoDao;
import com.renvenix.golo3.business.db.dao.GroupDao;
import com.renvenix.golo3.business.db.dao.GroupFriendsDao;
import com.renvenix.golo3.business.db.dao.HistoryDao;
import com.renvenix.golo3.business.db.dao.LittleHelpDao;
import com.renvenix.golo3.business.db.dao.MessageDao;
import com.renvenix.golo3.business.db.dao.MobileDao;
import com.renvenix.golo3.business.db.dao.NewFriendsDao;
import com.renvenix.golo3.business.db.dao.RemoteControlDao;
import com.renvenix.golo3.business.db.dao.RosterDao;
import com.renvenix.golo3.business.db.dao.ShoppingCarDao;
import com.renvenix.golo3.business.db.dao.ShopsDao;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.general.tools.StringUtils;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Owns the per-user greenDAO database and its one session.
 */
public class DaoMaster extends AbstractDaoMaster {
    private static final String TAG = "DaoMaster";
    /**
     * Read without the lock on the fast path; written only inside getInstance and release under
     * the class lock.
     */
    private static DaoMaster instance;

    /**
     * Static, so every DaoMaster shares it, and each new DaoMaster replaces it.
     */
    private static DaoSession daoSession;

    /**
     * Returns null until GoloInterface.login_id is non-empty and the user is logged in; callers
     * must handle a null result. The database file is named after login_id, so each user gets
     * their own database.
     */
    public static DaoMaster getInstance() {
        if (instance == null) {
            synchronized (DaoMaster.class) {
                // A refused attempt leaves instance null, so each later call takes the lock and
                // checks login again until it succeeds.
                if (instance == null && !StringUtils.isEmpty(GoloInterface.login_id) && UserInfoManager.getInstance().checkIsLogin()) {
                    // getWritableDatabase runs onCreate or onUpgrade, so the tables exist or have
                    // been rebuilt before the constructor registers the DAOs.
                    SQLiteDatabase db = new OpenHelper(ApplicationConfig.context).getWritableDatabase();
                    instance = new DaoMaster(db);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the cached master and session so the next getInstance builds them again for whatever
     * login_id is current then.
     */
    public static void release() {
        synchronized (DaoMaster.class) {
            // A DaoMaster still held elsewhere keeps its database, but its getSession now returns
            // null because the session field is shared.
            instance = null;
            daoSession = null;
        }
    }

    /**
     * Keep this list, dropAllTables and the registerDaoClass calls in the constructor in step.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // onCreate passes false, so a table that already exists makes execSQL throw.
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

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // onUpgrade passes true, so a table missing from the old file does not stop the others
        // from being dropped.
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
     * The database file name is the login id, and its version is db_version; an upgrade drops and
     * recreates every table.
     */
    public static class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            // login_id is read once here; changing it later does not move an open database until
            // release and a new getInstance.
            super(context, GoloInterface.login_id, null, ApplicationConfig.appInfo.db_version);
            Log.i(TAG, "Creating database name" + GoloInterface.login_id);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "Creating tables for schema version " + ApplicationConfig.appInfo.db_version);
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change that reaches onUpgrade, e.g. db_version going from 3 to 4,
            // deletes every row for this user before the empty tables are recreated.
            Log.i(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    @Override
    public AbstractDaoSession newSession() {
        // Hands back the shared session instead of creating one, so repeated calls return the same
        // object, and null after release.
        return daoSession;
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        // Builds a fresh session on each call, with the requested identity scope, over the same
        // database and DAO configs.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Registers the DAOs in the same order as createAllTables, then replaces the shared static
     * session with one built on this database, using a session-wide identity scope.
     */
    public DaoMaster(SQLiteDatabase db) {
        // Must use the same db_version as OpenHelper, since greenDAO records it as this master's
        // schema version.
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
        // Assigning the static field means that constructing any DaoMaster, even outside
        // getInstance, changes what every DaoMaster's getSession returns.
        daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Returns the shared static session, which comes from the most recently constructed DaoMaster.
     */
    public DaoSession getSession() {
        return daoSession;
    }
}
