/*
 * Maps FollowMessageModel objects to and from the SQLite table FOLLOW_MESSAGE_MODEL for greenDAO,
 * keyed by a text id rather than the SQLite row id. createTable and dropTable manage the schema,
 * and the bindValues overloads copy an entity's 21 fields into a prepared statement. The
 * readEntity methods rebuild an entity, or refill an existing one, from a cursor row. Column order
 * is the contract that ties these together: property ordinal N is SQL column N, bind index N+1 and
 * cursor position offset+N. The action_properties map is the only field that is not stored as is;
 * the shared propertiesConverter turns it into one TEXT column and back.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotra.app.comm.entity.push.FollowMessageModel;

import app.ValueMapConverter;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "FOLLOW_MESSAGE_MODEL".
*/
public class FollowMessageModelDao extends AbstractDao<FollowMessageModel, String> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL, which spell it out
     * rather than using this constant.
     */
    public static final String TABLENAME = "FOLLOW_MESSAGE_MODEL";

    /**
     * Properties of entity FollowMessageModel.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, and only id passes true, which marks
         * it as the primary key. Ordinals 0 to 20 must stay in step with the column order in
         * createTable, the bind indexes (ordinal + 1) and the cursor offsets in both readEntity
         * methods. Inserting a property in the middle means renumbering every later ordinal and
         * index.
         */
        public final static Property idProperty = new Property(0, String.class, "id", true, "ID");
        public final static Property createTimeProperty = new Property(1, String.class, "create_time", false, "CREATE_TIME");
        public final static Property updateTimeProperty = new Property(2, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property createByProperty = new Property(3, String.class, "create_by", false, "CREATE_BY");
        public final static Property updateByProperty = new Property(4, String.class, "update_by", false, "UPDATE_BY");
        /**
         * delete_flag, push_type and msg_type are primitive int, so their columns are INTEGER NOT
         * NULL and bindValues binds them without a null check.
         */
        public final static Property deleteFlagProperty = new Property(5, int.class, "delete_flag", false, "DELETE_FLAG");
        public final static Property pushTypeProperty = new Property(6, int.class, "push_type", false, "PUSH_TYPE");
        public final static Property msgTypeProperty = new Property(7, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property actionProperty = new Property(8, String.class, "action", false, "ACTION");
        public final static Property actionTypeProperty = new Property(9, String.class, "action_type", false, "ACTION_TYPE");
        /**
         * The type is String.class because the column holds the converter's text form, while the
         * entity itself holds a Map<String, String>.
         */
        public final static Property actionPropertiesProperty = new Property(10, String.class, "action_properties", false, "ACTION_PROPERTIES");
        public final static Property urlProperty = new Property(11, String.class, "url", false, "URL");
        public final static Property senderClientIdProperty = new Property(12, String.class, "sender_client_id", false, "SENDER_CLIENT_ID");
        public final static Property senderProductGroupIdProperty = new Property(13, String.class, "sender_product_group_id", false, "SENDER_PRODUCT_GROUP_ID");
        public final static Property orgIdProperty = new Property(14, String.class, "org_id", false, "ORG_ID");
        public final static Property receiverClientIdProperty = new Property(15, String.class, "receiver_client_id", false, "RECEIVER_CLIENT_ID");
        public final static Property toUserIdProperty = new Property(16, String.class, "to_user_id", false, "TO_USER_ID");
        public final static Property titleProperty = new Property(17, String.class, "title", false, "TITLE");
        public final static Property contentProperty = new Property(18, String.class, "content", false, "CONTENT");
        public final static Property msgProcessingTypeProperty = new Property(19, String.class, "msg_processing_type", false, "MSG_PROCESSING_TYPE");
        public final static Property jumpLinkProperty = new Property(20, String.class, "jump_link", false, "JUMP_LINK");
    }

    /**
     * One converter instance serves both bindValues overloads when writing and both readEntity
     * methods when reading, so the text form written is the one parsed back.
     */
    private final ValueMapConverter propertiesConverter = new ValueMapConverter();

    public FollowMessageModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config, for use when the DAO is created by a DaoSession.
     */
    public FollowMessageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The flag only adds a prefix, so the statement still errors when ifNotExists is false and
        // the table exists. For example, true gives CREATE TABLE IF NOT EXISTS
        // "FOLLOW_MESSAGE_MODEL" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only TEXT column declared NOT NULL, and the three INTEGER columns match the
        // primitive int fields. Every other column accepts NULL, which is what bindValues leaves
        // in place for a null field.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_MESSAGE_MODEL\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: create_time
                "\"UPDATE_TIME\" TEXT," + // 2: update_time
                "\"CREATE_BY\" TEXT," + // 3: create_by
                "\"UPDATE_BY\" TEXT," + // 4: update_by
                "\"DELETE_FLAG\" INTEGER NOT NULL ," + // 5: delete_flag
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 6: push_type
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 7: msg_type
                "\"ACTION\" TEXT," + // 8: action
                "\"ACTION_TYPE\" TEXT," + // 9: action_type
                "\"ACTION_PROPERTIES\" TEXT," + // 10: action_properties
                "\"URL\" TEXT," + // 11: url
                "\"SENDER_CLIENT_ID\" TEXT," + // 12: sender_client_id
                "\"SENDER_PRODUCT_GROUP_ID\" TEXT," + // 13: sender_product_group_id
                "\"ORG_ID\" TEXT," + // 14: org_id
                "\"RECEIVER_CLIENT_ID\" TEXT," + // 15: receiver_client_id
                "\"TO_USER_ID\" TEXT," + // 16: to_user_id
                "\"TITLE\" TEXT," + // 17: title
                "\"CONTENT\" TEXT," + // 18: content
                "\"MSG_PROCESSING_TYPE\" TEXT," + // 19: msg_processing_type
                "\"JUMP_LINK\" TEXT);"); // 20: jump_link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "FOLLOW_MESSAGE_MODEL", which SQLite rejects
        // if the table is absent. With true it becomes DROP TABLE IF EXISTS
        // "FOLLOW_MESSAGE_MODEL".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_MESSAGE_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowMessageModel entity) {
        // Clearing first matters because a null field is simply not bound. The parameter must fall
        // back to NULL rather than keep the value from the previous entity bound to the same
        // statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which the ID column's NOT NULL primary key constraint
        // rejects on insert.
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so each is the property ordinal plus one. For example, id
            // (ordinal 0) binds at 1 and jump_link (ordinal 20) binds at 21.
            stmt.bindString(1, id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(2, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(3, update_time);
        }
 
        String create_by = entity.getCreate_by();
        if (create_by != null) {
            stmt.bindString(4, create_by);
        }
 
        String update_by = entity.getUpdate_by();
        if (update_by != null) {
            stmt.bindString(5, update_by);
        }
        // The int values widen to long for bindLong and are bound unconditionally, because they
        // can never be null.
        stmt.bindLong(6, entity.getDelete_flag());
        stmt.bindLong(7, entity.getPush_type());
        stmt.bindLong(8, entity.getMsg_type());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(9, action);
        }
 
        String action_type = entity.getAction_type();
        if (action_type != null) {
            stmt.bindString(10, action_type);
        }
 
        // Only a null map stays NULL in the column. An empty map is not null, so it still goes
        // through the converter and is stored as whatever text the converter produces for it.
        Map<String, String> action_properties = entity.getAction_properties();
        if (action_properties != null) {
            // The map is written as a single string in the ACTION_PROPERTIES column, and
            // readEntity parses it back with the same converter.
            stmt.bindString(11, propertiesConverter.convertToDatabaseValue(action_properties));
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String sender_client_id = entity.getSender_client_id();
        if (sender_client_id != null) {
            stmt.bindString(13, sender_client_id);
        }
 
        String sender_product_group_id = entity.getSender_product_group_id();
        if (sender_product_group_id != null) {
            stmt.bindString(14, sender_product_group_id);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(15, org_id);
        }
 
        String receiver_client_id = entity.getReceiver_client_id();
        if (receiver_client_id != null) {
            stmt.bindString(16, receiver_client_id);
        }
 
        String to_user_id = entity.getTo_user_id();
        if (to_user_id != null) {
            stmt.bindString(17, to_user_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(19, content);
        }
 
        String msg_processing_type = entity.getMsg_processing_type();
        if (msg_processing_type != null) {
            stmt.bindString(20, msg_processing_type);
        }
 
        String jump_link = entity.getJump_link();
        if (jump_link != null) {
            stmt.bindString(21, jump_link);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's own
     * SQLiteStatement. Any change to columns or indexes has to be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowMessageModel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(2, create_time);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(3, update_time);
        }
 
        String create_by = entity.getCreate_by();
        if (create_by != null) {
            stmt.bindString(4, create_by);
        }
 
        String update_by = entity.getUpdate_by();
        if (update_by != null) {
            stmt.bindString(5, update_by);
        }
        stmt.bindLong(6, entity.getDelete_flag());
        stmt.bindLong(7, entity.getPush_type());
        stmt.bindLong(8, entity.getMsg_type());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(9, action);
        }
 
        String action_type = entity.getAction_type();
        if (action_type != null) {
            stmt.bindString(10, action_type);
        }
 
        Map<String, String> action_properties = entity.getAction_properties();
        if (action_properties != null) {
            stmt.bindString(11, propertiesConverter.convertToDatabaseValue(action_properties));
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String sender_client_id = entity.getSender_client_id();
        if (sender_client_id != null) {
            stmt.bindString(13, sender_client_id);
        }
 
        String sender_product_group_id = entity.getSender_product_group_id();
        if (sender_product_group_id != null) {
            stmt.bindString(14, sender_product_group_id);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(15, org_id);
        }
 
        String receiver_client_id = entity.getReceiver_client_id();
        if (receiver_client_id != null) {
            stmt.bindString(16, receiver_client_id);
        }
 
        String to_user_id = entity.getTo_user_id();
        if (to_user_id != null) {
            stmt.bindString(17, to_user_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(19, content);
        }
 
        String msg_processing_type = entity.getMsg_processing_type();
        if (msg_processing_type != null) {
            stmt.bindString(20, msg_processing_type);
        }
 
        String jump_link = entity.getJump_link();
        if (jump_link != null) {
            stmt.bindString(21, jump_link);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor position where this entity's columns begin, so the key is read from
        // column offset + 0. A NULL ID gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FollowMessageModel readEntity(Cursor cursor, int offset) {
        // The arguments go in constructor parameter order, and each is read from offset plus its
        // ordinal. The three int fields use getInt directly because their columns are NOT NULL.
        // Every other field turns a NULL column into a Java null, and action_properties is parsed
        // by the converter only when its column is not NULL.
        FollowMessageModel entity = new FollowMessageModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // create_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // update_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // create_by
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // update_by
            cursor.getInt(offset + 5), // delete_flag
            cursor.getInt(offset + 6), // push_type
            cursor.getInt(offset + 7), // msg_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // action
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // action_type
            cursor.isNull(offset + 10) ? null : propertiesConverter.convertToEntityProperty(cursor.getString(offset + 10)), // action_properties
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sender_client_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sender_product_group_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // org_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // receiver_client_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // to_user_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // title
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // content
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // msg_processing_type
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // jump_link
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FollowMessageModel entity, int offset) {
        // Overwrites every field of the given entity, including id, from the row starting at
        // offset. A NULL column sets the field to null rather than leaving the old value in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreate_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdate_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_by(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdate_by(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDelete_flag(cursor.getInt(offset + 5));
        entity.setPush_type(cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.getInt(offset + 7));
        entity.setAction(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAction_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The converter is called only for non-NULL text, so a NULL column gives a null map, which
        // matches the case where bindValues wrote nothing.
        entity.setAction_properties(cursor.isNull(offset + 10) ? null : propertiesConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSender_client_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSender_product_group_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrg_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceiver_client_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTo_user_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMsg_processing_type(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setJump_link(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FollowMessageModel entity, long rowId) {
        // The rowId that SQLite returns is ignored because the key is the entity's own text id.
        // The key after insert is therefore whatever id the entity already carried when it was
        // bound.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FollowMessageModel entity) {
        // Returns null for a null entity instead of throwing, so callers can pass a missing entity
        // and get a missing key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FollowMessageModel entity) {
        // Unlike getKey, this dereferences entity without a check, so it requires a non-null
        // argument. It reports true for any non-null id, including an empty string.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this type may be written back through
        // update calls on existing entities.
        return true;
    }
    
}
