/*
 * Stores ChatMessage records in the message table through greenDAO: room, speaker, status, flag,
 * time, content, an extension field, a numeric subtype and the server message id. bindValues
 * writes each field at parameter ordinal+1. readEntity rebuilds a message from fixed column
 * ordinals, and createTable adds a UNIQUE constraint on messageId plus indexes on roomId and time.
 * insertDB and updateDB are thin wrappers that route callers through the inherited insert and
 * update. An insert with a null id gets a row id from SQLite, which updateKeyAfterInsert writes
 * back for later updates.
 */
package com.renvenix.golo3.business.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo3.business.db.BaseDao;
import com.renvenix.golo3.business.db.DaoSession;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.message.model.ChatMessage;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;


/**
 * 聊天消息(小助手以外的单聊、群聊)
 * */
public class MessageDao extends BaseDao<ChatMessage, Long> {

    /**
     * createTable, dropTable and the index statements spell the table name as a literal, so
     * renaming the table means changing this constant and those strings together.
     */
    public static final String TABLENAME = "message";
    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 also set each column's position in createTable and the fixed indexes
         * readEntity reads from.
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
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表格
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE throws when message already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Property ordinals, which bindValues turns into parameter
        // indexes (ordinal+1). messageId is UNIQUE, so inserting a message whose server id is
        // already stored fails. Rows without a messageId bind NULL there and do not collide, since
        // SQLite allows repeated NULLs in a UNIQUE column.
        db.execSQL("CREATE TABLE " + constraint + "message(" +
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
                        Properties.messageId.columnName + " TEXT UNIQUE );"
        );

        // The indexes on roomId and time back room lookups and the time ordering and range filters
        // below.
        db.execSQL("create index if not exists message_roomid on message(" + Properties.roomId.columnName + ")");
        // "if not exists" lets both index statements be repeated harmlessly, for example when
        // createTable runs again with ifNotExists true.
        db.execSQL("create index if not exists message_time on message(" + Properties.time.columnName + ")");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // The literal name here matches TABLENAME. With ifExists false, dropping a missing table
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "message";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // The statement is reused, so clearing first makes every field skipped below NULL; empty
        // strings are stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns a new row id on insert.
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
        // time and subType are bound as decimal text; the INTEGER affinity of their columns stores
        // them as integers.
        stmt.bindString(7, String.valueOf(entity.getTime()));
        if (!StringUtils.isEmpty(entity.getContent())) {
            stmt.bindString(8, entity.getContent());
        }
        if (!StringUtils.isEmpty(entity.getExpansion())) {
            stmt.bindString(9, entity.getExpansion());
        }
        // subType goes through getSubTypeValue, the int form that readEntity restores with
        // setSubTypeValue. For example, 3 is bound as "3", stored as integer 3 and read back as 3
        // by getInt.
        stmt.bindString(10, String.valueOf(entity.getSubTypeValue()));
        if (!StringUtils.isEmpty(entity.getMessageId())) {
            stmt.bindString(11, entity.getMessageId());
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's block in the cursor, at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected ChatMessage readEntity(Cursor cursor, int offset) {
        ChatMessage entity = new ChatMessage();
        // Columns are read by their fixed ordinals, so the cursor must follow this table's column
        // layout starting at column 0.
        entity.setId(cursor.getLong(Properties.id.ordinal));
        entity.setRoomId(cursor.getString(Properties.roomId.ordinal));
        entity.setRoomType(cursor.getString(Properties.roomType.ordinal));
        entity.setSpeakerId(cursor.getString(Properties.speakerId.ordinal));
        entity.setStatus(cursor.getString(Properties.status.ordinal));
        entity.setFlag(cursor.getString(Properties.flag.ordinal));
        // time is read with getLong even though its Property type is Integer. The INTEGER column
        // holds whatever whole number bindValues stored.
        entity.setTime(cursor.getLong(Properties.time.ordinal));
        entity.setContent(cursor.getString(Properties.content.ordinal));
        entity.setExpansion(cursor.getString(Properties.expansion.ordinal));
        // setSubTypeValue mirrors the getSubTypeValue used when writing, so the subtype
        // round-trips as an int.
        entity.setSubTypeValue(cursor.getInt(Properties.subType.ordinal));
        entity.setMessageId(cursor.getString(Properties.messageId.ordinal));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected Long getKey(ChatMessage entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // Copying the row id into the message makes the key that getKey returns match the stored
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns the row id from insert, which updateKeyAfterInsert has also put into message.
     * Because messageId is UNIQUE, a repeated server id makes this insert fail.
     */
    public long insertDB(ChatMessage message) {
        return this.insert(message);
    }

    public void updateDB(ChatMessage message) {
        // update finds the row by the key from getKey, so message must already carry an id, for
        // example one assigned by insertDB.
        this.update(message);
    }
}
