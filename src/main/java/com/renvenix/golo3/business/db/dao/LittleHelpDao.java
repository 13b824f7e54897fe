/*
 * Persists the little helper's chat messages in the littlehelp table through greenDAO's BaseDao.
 * It maps ChatMessage to twelve columns, with a unique messageId and indexes on roomId and time.
 * Writes go through insertDB and updateDB, which pass the item id through its string setter first,
 * and reads rebuild each message from column ordinals. The query and clear methods select rows by
 * tab item id, and the overloads for one id or several ids all end in the List versions.
 * getMsgs4ItemIds pages through messages newest first, within an optional time window.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.message.model.ChatMessage;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 小助手聊天历史纪录
 * */
public class LittleHelpDao extends BaseDao<ChatMessage, Long> {

    public static final String TABLENAME = "littlehelp";
    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match createTable's column order, since readEntity reads each field by
         * ordinal and bindValues binds at ordinal plus one.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        /**房间拥有者ID*/
        public final static Property roomId = new Property(1, String.class, "roomId", false, "roomId");
        /**房间类型*/
        public final static Property roomType = new Property(2, String.class, "roomType", false, "roomType");
        /**发言人ID*/
        public final static Property speakerId = new Property(3, String.class, "speakerId", false, "speakerId");
        /**消息状态*/
        public final static Property status = new Property(4, String.class, "status", false, "status");
        /**消息标识*/
        public final static Property flag = new Property(5, String.class, "flag", false, "flag");
        /**消息时间戳*/
        public final static Property time = new Property(6, Integer.class, "time", false, "time");
        /**消息正文*/
        public final static Property content = new Property(7, String.class, "content", false, "content");
        /**消息扩展字段*/
        public final static Property expansion = new Property(8, String.class, "expansion", false, "expansion");
        /**消息类型*/
        public final static Property subType = new Property(9, Integer.class, "subType", false, "subType");
        /**服务器返回的消息ID*/
        public final static Property messageId = new Property(10, String.class, "messageId", false, "messageId");
        /**消息所属的tab页*/
        public final static Property itemId = new Property(11, String.class, "itemId", false, "itemId");
    }


    public LittleHelpDao(DaoConfig config) {
        super(config);
    }

    public LittleHelpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表格
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // messageId is UNIQUE, so inserting a second message with the same non-empty server id
        // fails; rows with no messageId are stored as NULL and do not collide.
        db.execSQL("CREATE TABLE " + constraint + "littlehelp(" +
                        Properties.id.columnName + " INTEGER PRIMARY KEY ," +
                        Properties.roomId.columnName + " TEXT," +
                        Properties.roomType.columnName + " TEXT," +
                        Properties.speakerId.columnName + " TEXT," +
                        Properties.status.columnName + " TEXT," +
                        Properties.flag.columnName + " TEXT," +
                        Properties.time.columnName + " INTEGER," +
                        Properties.content.columnName + " TEXT," +
                        Properties.expansion.columnName + " TEXT," +
                        Properties.subType.columnName + " INTEGER," +
                        Properties.messageId.columnName + " TEXT UNIQUE," +
                        Properties.itemId.columnName + " TEXT );"
        );

        // The roomId and time indexes serve lookups by room and the time ordering and ranges used
        // by the queries below.
        db.execSQL("create index if not exists little_roomid on littlehelp(" + Properties.roomId.columnName + ")");
        db.execSQL("create index if not exists little_time on littlehelp(" + Properties.time.columnName + ")");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "littlehelp";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Clearing first makes every column skipped below NULL rather than a prior message's
        // value, so empty strings are stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        if (!StringUtils.isEmpty(entity.getRoomId())) {
            stmt.bindString(2, entity.getRoomId());
        }
        if (!StringUtils.isEmpty(entity.getRoomType())) {
            stmt.bindString(3, entity.getRoomType());
        }
        if (!StringUtils.isEmpty(entity.getSpeakerId())) {
            stmt.bindString(4, entity.getSpeakerId());
        }
        if (!StringUtils.isEmpty(entity.getStatus())) {
            stmt.bindString(5, entity.getStatus());
        }
        if (!StringUtils.isEmpty(entity.getFlag())) {
            stmt.bindString(6, entity.getFlag());
        }
        // time and subType are always bound, as text that SQLite's INTEGER affinity turns back
        // into numbers.
        stmt.bindString(7, String.valueOf(entity.getTime()));
        if (!StringUtils.isEmpty(entity.getContent())) {
            stmt.bindString(8, entity.getContent());
        }
        if (!StringUtils.isEmpty(entity.getExpansion())) {
            stmt.bindString(9, entity.getExpansion());
        }
        stmt.bindString(10, String.valueOf(entity.getSubTypeValue()));
        if (!StringUtils.isEmpty(entity.getMessageId())) {
            stmt.bindString(11, entity.getMessageId());
        }
       // An item id of -1 leaves the column NULL, so such messages never match the itemId filters
       // below.
       if(entity.getItemId()!=-1){
           stmt.bindString(12, entity.getItemId() + "");
       }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected ChatMessage readEntity(Cursor cursor, int offset) {
        // The offset is ignored and columns are read by absolute ordinal, so this relies on the
        // cursor's columns starting at the id.
        ChatMessage entity = new ChatMessage();
        entity.setId(cursor.getLong(Properties.id.ordinal));
        entity.setRoomId(cursor.getString(Properties.roomId.ordinal));
        entity.setRoomType(cursor.getString(Properties.roomType.ordinal));
        entity.setSpeakerId(cursor.getString(Properties.speakerId.ordinal));
        entity.setStatus(cursor.getString(Properties.status.ordinal));
        entity.setFlag(cursor.getString(Properties.flag.ordinal));
        entity.setTime(cursor.getLong(Properties.time.ordinal));
        entity.setContent(cursor.getString(Properties.content.ordinal));
        entity.setExpansion(cursor.getString(Properties.expansion.ordinal));
        entity.setSubTypeValue(cursor.getInt(Properties.subType.ordinal));
        entity.setMessageId(cursor.getString(Properties.messageId.ordinal));
        entity.setItemId(cursor.getString(Properties.itemId.ordinal));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Only the id is refreshed; the other fields keep their current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected Long getKey(ChatMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    public long insertDB(ChatMessage message) {
        // Passes the current item id through the String setter before the insert; the returned row
        // id is also written into the message by updateKeyAfterInsert.
        message.setItemId(message.getItemId() + "");
       return this.insert(message);
    }

    public void updateDB(ChatMessage message) {
        message.setItemId(message.getItemId() + "");
        this.update(message);
    }

    public void delDB(ChatMessage message){
        try{
            // Messages without a saved id (null or 0) are skipped, and a DaoException from delete
            // is printed rather than thrown.
            if(message.getId() != null && message.getId() != 0)
                this.delete(message);
        } catch (DaoException e) {
            e.printStackTrace();
        }
    }

    /**小助手：根据itemId来获取聊天*/
    public List<ChatMessage> getMsgs4ItemIds(int number, long time, long time2, List<Integer> itemId) {
        List<ChatMessage> messages = new ArrayList<>();
        try {
            QueryBuilder<ChatMessage> query = queryBuilder();
            // Example: time 500 and time2 100 keep rows with 100 < time < 500; time 0 and time2
            // 100 keep rows before 100; time 500 and time2 0 keep rows after 500; both 0 apply no
            // time filter.
            query.where(Properties.itemId.in(itemId));
            if(time == 0 && time2 != 0){//时间为0的情况
                query.where(Properties.time.lt(time2));
            }else if(time != 0 && time2 == 0){
                query.where(Properties.time.gt(time));
            }else if(time != 0 && time2 != 0){
                query.where(Properties.time.lt(time));
                query.where(Properties.time.gt(time2));
            }
            // Rows come newest first, capped at number; any exception leaves the empty list
            // created above as the result.
            query.orderDesc(Properties.time);
            query.limit(number);
            messages = query.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }

    /**小助手：根据itemId来获取聊天*/
    public List<ChatMessage> getMsgs4ItemId(int number, long time, long time2, int itemId) {
        // Integer.valueOf produces a single Integer, which resolves to the varargs overload and
        // becomes a one-element list.
        return getMsgs4ItemIds(number, time, time2, Integer.valueOf(itemId));
    }

    /**小助手：根据多个itemId来获取聊天*/
    public List<ChatMessage> getMsgs4ItemIds(int number, long time, long time2, Integer... itemIds) {
        return getMsgs4ItemIds(number, time, time2, Arrays.asList(itemIds));
    }


    /**
     * 小助手：清空itemId属于指定的itemIds的消息
     */
    public void clearMsg4ItemIds(List<Integer> itemIds) {
        // A null or empty list adds no filter, so every message in the table is deleted; rows are
        // removed one at a time through the entity-based delete.
        QueryBuilder<ChatMessage> query = queryBuilder();
        if (itemIds != null && !itemIds.isEmpty())
            query.where(Properties.itemId.in(itemIds));
        List<ChatMessage> messages = query.list();
        for (ChatMessage message : messages)
            this.delete(message);
    }

    /**
     * 小助手：清空itemId属于指定的itemIds的消息
     */
    public void clearmsg4ItemId(int itemId) {
        // Goes through the varargs overload to the List version with a one-element list.
        clearMsg4ItemIds(Integer.valueOf(itemId));
    }

    /**
     * 小助手：清空itemId属于指定的itemIds的消息
     */
    public void clearMsg4ItemIds(Integer... itemIds) {
        // Calling with no arguments passes an empty list, which deletes all messages.
        clearMsg4ItemIds(Arrays.asList(itemIds));
    }

    /**获取时间最新的一条消息*/
    public ChatMessage getLastMessage(){
        QueryBuilder<ChatMessage> query = queryBuilder();
        // Takes the latest message by time, or returns null when the table is empty.
        query.orderDesc(Properties.time);
        query.limit(1);
        List<ChatMessage> messages = query.list();
        if(messages.size()>0){
            return messages.get(0);
        }
        return null;
    }

    /**
     * 清空小助手消息**/
    public void clearLittleHelpMessage(){
        // Removes all rows regardless of item id.
        this.deleteAll();
    }

}
