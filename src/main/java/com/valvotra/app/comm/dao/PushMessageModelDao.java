/*
 * Maps PushMessageModel objects to rows of the PUSH_MESSAGE_MODEL table and back for greenDAO. The
 * Properties ordinals, the column order in createTable, the bind indexes in both bindValues
 * overloads and the cursor offsets in both readEntity methods all describe the same twenty
 * columns. A column with ordinal n is bound at index n + 1 and read at offset + n; for example,
 * title has ordinal 17, is bound at index 18 and is read at offset + 17. The string ID column is
 * the primary key, so keys come from the entity rather than from SQLite row ids. The
 * action_properties map is the only field that passes through a converter, becoming one TEXT value
 * on write and a map again on read.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.ValueMapConverter;

import com.valvotra.app.comm.entity.push.PushMessageModel;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PUSH_MESSAGE_MODEL".
 */
public class PushMessageModelDao extends AbstractDao<PushMessageModel, String> {

    /**
     * Table name used by greenDAO's generated statements. createTable and dropTable spell the name
     * out again in their SQL, so a rename must change all three places.
     */
    public static final String TABLENAME = "PUSH_MESSAGE_MODEL";

    /**
     * Properties of entity PushMessageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The true flag on ordinal 0 marks ID as the key, and the ordinals fix the positions
         * used for binding and reading.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CreateTime = new Property(1, String.class, "create_time", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property CreateBy = new Property(3, String.class, "create_by", false, "CREATE_BY");
        public final static Property UpdateBy = new Property(4, String.class, "update_by", false, "UPDATE_BY");
        /**
         * The three int properties map to NOT NULL INTEGER columns, matching primitive getters
         * that can never yield null.
         */
        public final static Property DeleteFlag = new Property(5, int.class, "delete_flag", false, "DELETE_FLAG");
        public final static Property PushType = new Property(6, int.class, "push_type", false, "PUSH_TYPE");
        public final static Property MsgType = new Property(7, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property Action = new Property(8, String.class, "action", false, "ACTION");
        public final static Property ActionType = new Property(9, String.class, "action_type", false, "ACTION_TYPE");
        public final static Property ActionProperties = new Property(10, String.class, "action_properties", false, "ACTION_PROPERTIES");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property SenderClientId = new Property(12, String.class, "sender_client_id", false, "SENDER_CLIENT_ID");
        public final static Property SenderProductGroupId = new Property(13, String.class, "sender_product_group_id", false, "SENDER_PRODUCT_GROUP_ID");
        public final static Property OrgId = new Property(14, String.class, "org_id", false, "ORG_ID");
        public final static Property ReceiverClientId = new Property(15, String.class, "receiver_client_id", false, "RECEIVER_CLIENT_ID");
        public final static Property ToUserId = new Property(16, String.class, "to_user_id", false, "TO_USER_ID");
        public final static Property Title = new Property(17, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(18, String.class, "content", false, "CONTENT");
        public final static Property JumpLink = new Property(19, String.class, "jump_link", false, "JUMP_LINK");
    }

    /**
     * One converter per DAO instance is shared by both bindValues overloads and both readEntity
     * methods. The map's stored text form is therefore whatever this converter writes and reads
     * back.
     */
    private final ValueMapConverter actionPropertiesConverter = new ValueMapConverter();

    public PushMessageModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when a DaoSession builds this DAO, which ties the DAO to that session.
     */
    public PushMessageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false, it fails if the table is already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MESSAGE_MODEL\" (" +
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
                "\"JUMP_LINK\" TEXT);"); // 19: jump_link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "PUSH_MESSAGE_MODEL", which does
        // nothing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MESSAGE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMessageModel entity) {
        // The statement is reused across entities, so clearing it first keeps the previous
        // entity's values out of columns this entity leaves unbound. Any null field then stays
        // NULL in the row.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, which puts NULL into the NOT NULL primary key and
            // makes the insert fail. An id must therefore be set before inserting.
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
        // Primitive int fields are bound unconditionally, so a model that never set them stores 0.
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

        Map<String,String> action_properties = entity.getAction_properties();
        if (action_properties != null) {
            // The map is stored as a single string. An empty map still goes through the converter;
            // only a null map leaves the column NULL.
            stmt.bindString(11, actionPropertiesConverter.convertToDatabaseValue(action_properties));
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

        String jump_link = entity.getJump_link();
        if (jump_link != null) {
            // jump_link has ordinal 19, so its bind index 20 is the last of the twenty
            // placeholders, matching the last column in createTable.
            stmt.bindString(20, jump_link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMessageModel entity) {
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

        Map<String,String> action_properties = entity.getAction_properties();
        if (action_properties != null) {
            stmt.bindString(11, actionPropertiesConverter.convertToDatabaseValue(action_properties));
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

        String jump_link = entity.getJump_link();
        if (jump_link != null) {
            stmt.bindString(20, jump_link);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the first column is read because ID is the whole key. The offset shifts the read
        // when this entity's columns start later in a cursor row; for example, offset 5 reads the
        // key from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushMessageModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinal order. Each nullable column is checked with
        // isNull first, so a NULL column yields null without calling the getter or, for
        // action_properties, the converter.
        PushMessageModel entity = new PushMessageModel(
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
            cursor.isNull(offset + 10) ? null : actionPropertiesConverter.convertToEntityProperty(cursor.getString(offset + 10)), // action_properties
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sender_client_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sender_product_group_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // org_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // receiver_client_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // to_user_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // title
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // content
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // jump_link
        );
        // Returns a new object each call; the identity scope in the session, not this method,
        // decides whether a cached instance is reused.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushMessageModel entity, int offset) {
        // Refills an existing object in place and sets every field, so none of the object's
        // previous field values survive. The offset works as in readKey.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreate_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdate_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_by(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdate_by(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The int columns are read without an isNull check because the schema declares them NOT
        // NULL.
        entity.setDelete_flag(cursor.getInt(offset + 5));
        entity.setPush_type(cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.getInt(offset + 7));
        entity.setAction(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAction_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A NULL column gives a null map. A non-NULL string goes back through the same converter
        // that produced it when binding.
        entity.setAction_properties(cursor.isNull(offset + 10) ? null : actionPropertiesConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSender_client_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSender_product_group_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrg_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceiver_client_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTo_user_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setJump_link(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PushMessageModel entity, long rowId) {
        // The rowId that SQLite returns is ignored, because the key is the string id already bound
        // at index 1. The entity's own id is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PushMessageModel entity) {
        // Accepts a null entity and returns null for it rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PushMessageModel entity) {
        // A null id means the entity has no key. The entity itself is dereferenced here, so it
        // must be non-null, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO, with rows matched by the ID key.
        return true;
    }
    
}
