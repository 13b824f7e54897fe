/*
 * Builds one greenDAO DAO per entity for a single database connection and registers each under its
 * entity class. Every DAO gets its own clone of the config found in the shared map, so the shared
 * configs are left untouched. The clone also carries this session's identity scope, the
 * per-session cache that maps a key to one entity object. clear() empties all fifteen of those
 * caches without touching the database.
 */
package com.renvenix.golo3.business.db;

import android.database.sqlite.SQLiteDatabase;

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
import com.renvenix.golo3.business.interfaces.diagnose.DiagSoftBaseInfoDTO;
import com.renvenix.golo3.business.interfaces.diagnose.ShoppingCarDTO;
import com.renvenix.golo3.business.interfaces.im.friends.model.ContactEntity;
import com.renvenix.golo3.business.interfaces.im.friends.model.MobileEntity;
import com.renvenix.golo3.business.interfaces.im.friends.model.NewFriendsEntity;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.business.interfaces.im.group.model.CarGroupShareEntity;
import com.renvenix.golo3.business.interfaces.im.group.model.GroupFriendsEntity;
import com.renvenix.golo3.business.interfaces.o2o.model.CommentInfo;
import com.renvenix.golo3.business.interfaces.o2o.shops.model.BaseShopEntity;
import com.renvenix.golo3.business.logic.diag.RemoteControl;
import com.renvenix.golo3.business.logic.im.message.model.GroupEntity;
import com.renvenix.golo3.business.logic.im.message.model.HistoryEntity;
import com.renvenix.golo3.message.model.ChatMessage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is kept in a field so clear() can reach its identity scope.
     */
    private final DaoConfig messageDaoConfig;
    private final MessageDao messageDao;

    private final DaoConfig rosterDaoConfig;
    private final RosterDao rosterDao;

    private final DaoConfig contactDaoConfig;
    private final ContactDao contactDao;

    private final DaoConfig groupDaoConfig;
    private final GroupDao groupDao;

    private final DaoConfig historyDaoConfig;
    private final HistoryDao historyDao;

    private final DaoConfig newFriendsConfig;
    private final NewFriendsDao newFriendsDao;

    private final DaoConfig mobileConfig;
    private final MobileDao mobileDao;

    private final DaoConfig groupFriendsConfig;
    private final GroupFriendsDao groupFriendsDao;

    /**
     * 商家
     */
    private final DaoConfig shopsDaoConfig;
    private final ShopsDao shopsDao;

    /**
     * 汽车圈
     */
    private final DaoConfig carGroupShareDaoConfig;
    private final CarGroupShareDao carGroupShareDao;

    /**
     * 评论
     */
    private final DaoConfig commentInfoDaoConfig;
    private final CommentInfoDao commentInfoDao;

    /**
     * 小助手消息
     */
    private final DaoConfig littleHelpDaoConfig;
    private final LittleHelpDao littleHelpDao;

    /**
     * 汽车诊断DiagSoftInfoDao
     */
    private final DaoConfig diagSoftInfoDaoConfig;
    private final DiagSoftInfoDao diagSoftInfoDao;

    /**
     * 购物车DAO
     */
    private final DaoConfig shoppingCarDaoConfig;
    private final ShoppingCarDao shoppingCarDao;

    /**
     * 远程控制
     */
    private final DaoConfig remoteControlConfig;
    private final RemoteControlDao remoteControlDao;

    /**
     * daoConfigMap must hold an entry for each of the fifteen DAO classes; a missing one makes get
     * return null and clone throw. type decides whether the cloned configs create a cache, and
     * with IdentityScopeType.None greenDAO leaves the scope null.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);
        messageDao = new MessageDao(messageDaoConfig, this);
        registerDao(ChatMessage.class, messageDao);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);
        historyDao = new HistoryDao(historyDaoConfig, this);
        registerDao(HistoryEntity.class, historyDao);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);
        groupDao = new GroupDao(groupDaoConfig, this);
        registerDao(GroupEntity.class, groupDao);

        rosterDaoConfig = daoConfigMap.get(RosterDao.class).clone();
        rosterDaoConfig.initIdentityScope(type);
        rosterDao = new RosterDao(rosterDaoConfig, this);
        registerDao(RosterEntity.class, rosterDao);

        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);
        contactDao = new ContactDao(contactDaoConfig, this);
        registerDao(ContactEntity.class, contactDao);

        newFriendsConfig = daoConfigMap.get(NewFriendsDao.class).clone();
        newFriendsConfig.initIdentityScope(type);
        newFriendsDao = new NewFriendsDao(newFriendsConfig, this);
        registerDao(NewFriendsEntity.class, newFriendsDao);

        mobileConfig = daoConfigMap.get(MobileDao.class).clone();
        mobileConfig.initIdentityScope(type);
        mobileDao = new MobileDao(mobileConfig, this);
        registerDao(MobileEntity.class, mobileDao);

        groupFriendsConfig = daoConfigMap.get(GroupFriendsDao.class).clone();
        groupFriendsConfig.initIdentityScope(type);
        groupFriendsDao = new GroupFriendsDao(groupFriendsConfig, this);
        registerDao(GroupFriendsEntity.class, groupFriendsDao);

        shopsDaoConfig = daoConfigMap.get(ShopsDao.class).clone();
        shopsDaoConfig.initIdentityScope(type);
        shopsDao = new ShopsDao(shopsDaoConfig, this);
        registerDao(BaseShopEntity.class, shopsDao);

        carGroupShareDaoConfig = daoConfigMap.get(CarGroupShareDao.class).clone();
        carGroupShareDaoConfig.initIdentityScope(type);
        carGroupShareDao = new CarGroupShareDao(carGroupShareDaoConfig, this);
        registerDao(CarGroupShareEntity.class, carGroupShareDao);

        commentInfoDaoConfig = daoConfigMap.get(CommentInfoDao.class).clone();
        commentInfoDaoConfig.initIdentityScope(type);
        commentInfoDao = new CommentInfoDao(commentInfoDaoConfig, this);
        registerDao(CommentInfo.class, commentInfoDao);

        littleHelpDaoConfig = daoConfigMap.get(LittleHelpDao.class).clone();
        littleHelpDaoConfig.initIdentityScope(type);
        littleHelpDao = new LittleHelpDao(littleHelpDaoConfig, this);
        // ChatMessage was already registered to messageDao. greenDAO keeps one DAO per entity
        // class, so this later entry makes session-level calls with a ChatMessage go to
        // littleHelpDao.
        registerDao(ChatMessage.class, littleHelpDao);
        diagSoftInfoDaoConfig = daoConfigMap.get(DiagSoftInfoDao.class).clone();
        diagSoftInfoDaoConfig.initIdentityScope(type);
        diagSoftInfoDao = new DiagSoftInfoDao(diagSoftInfoDaoConfig, this);
        registerDao(DiagSoftBaseInfoDTO.class, diagSoftInfoDao);


        shoppingCarDaoConfig = daoConfigMap.get(ShoppingCarDao.class).clone();
        shoppingCarDaoConfig.initIdentityScope(type);
        shoppingCarDao = new ShoppingCarDao(shoppingCarDaoConfig, this);
        registerDao(ShoppingCarDTO.class, shoppingCarDao);
        
        remoteControlConfig = daoConfigMap.get(RemoteControlDao.class).clone();
        remoteControlConfig.initIdentityScope(type);
        remoteControlDao = new RemoteControlDao(remoteControlConfig, this);
        registerDao(RemoteControl.class, remoteControlDao);
    }

    /**
     * Drops every cached entity so later loads re-read rows from the database. Each scope is
     * dereferenced, so this needs a session built with a type that creates scopes.
     */
    public void clear() {
        messageDaoConfig.getIdentityScope().clear();
        historyDaoConfig.getIdentityScope().clear();
        groupDaoConfig.getIdentityScope().clear();
        rosterDaoConfig.getIdentityScope().clear();
        contactDaoConfig.getIdentityScope().clear();
        newFriendsConfig.getIdentityScope().clear();
        mobileConfig.getIdentityScope().clear();
        groupFriendsConfig.getIdentityScope().clear();
        shopsDaoConfig.getIdentityScope().clear();
        carGroupShareDaoConfig.getIdentityScope().clear();
        commentInfoDaoConfig.getIdentityScope().clear();
        littleHelpDaoConfig.getIdentityScope().clear();
        diagSoftInfoDaoConfig.getIdentityScope().clear();
        shoppingCarDaoConfig.getIdentityScope().clear();
        remoteControlConfig.getIdentityScope().clear();
    }

    /**
     * Only ten of the fifteen DAOs have getters here. The DAOs for new friends, mobiles, car group
     * shares, diagnostic software info and shopping carts are reached through their entity class
     * in the session's registry.
     */
    public MessageDao getMessageDao() {
        return messageDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public RosterDao getRosterDao() {
        return rosterDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public GroupFriendsDao getGroupFriendsDao() {
        return groupFriendsDao;
    }

    public ShopsDao getShopsDao() {
        return shopsDao;
    }

    /**
     * Returns the DAO for CommentInfo entities.
     */
    public CommentInfoDao getReviewDao() {
        return commentInfoDao;
    }

    public LittleHelpDao getLittleHelpDao() {
        return littleHelpDao;
    }

    public RemoteControlDao getRemoteControlDao() {
        return remoteControlDao;
    }
}
