/*
 * Maps OperateAdModel objects to rows of the OPERATE_AD_MODEL SQLite table for greenDAO, keyed by
 * a string ID rather than a numeric row id. createTable and dropTable manage the schema,
 * bindValues copies an entity's fields into a prepared statement for writing, and the two
 * readEntity variants build a new entity or refill an existing one from a cursor row. Each column
 * is tied to one position: Property ordinal n is statement parameter n+1 and cursor column
 * offset+n, so the Properties list, the CREATE TABLE column order, the bind indices and the read
 * indices must change together. The tags map and the durations list are each stored in a single
 * TEXT column through two converter instances held by this DAO.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotra.app.comm.entity.operate.OperateAdModel;

import app.MapListConverter;
import app.ValueMapConverter;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The key type is String because the primary key is the textual ID column, so entities are looked
 * up and cached by that string.
 */
public class OperateAdModelDao extends AbstractDao<OperateAdModel, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable; renaming one without the
     * others points the DAO at a different table.
     */
    public static final String TABLENAME = "OPERATE_AD_MODEL";
    /**
     * Turns the entity's Map<String, String> of tags into the text stored in TAGS and back again;
     * used by both bindValues overloads and both readEntity variants.
     */
    private final ValueMapConverter tagsConverter;
    /**
     * Turns the entity's List<Map<String, Object>> of durations into the text stored in DURATIONS
     * and back; used on every write and read of that column.
     */
    private final MapListConverter durationsConverter;

    /**
     * Properties of entity OperateAdModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Button_text;
        public final static Property Campaign_id;
        public final static Property Content_uri;
        public final static Property End_time;
        public final static Property Img_url;
        public final static Property Place_holder;
        public final static Property Start_time;
        public final static Property Title;
        public final static Property Status;
        public final static Property Seq;
        public final static Property Tags;
        public final static Property Text;
        public final static Property Update_time;
        public final static Property Video_url;
        public final static Property Format;
        public final static Property Name;
        public final static Property Durations;
        public final static Property Local_file_path;
        public final static Property Org_id;

        static {
            // Arguments are ordinal, Java type, entity property name, primary-key flag and column
            // name; only Id is marked as key. Example: Tags has ordinal 11, so bindValues binds it
            // at parameter 12 and readEntity reads it from column offset+11.
            Id = new Property(0, String.class, "id", true, "ID");
            Button_text = new Property(1, String.class, "button_text", false, "BUTTON_TEXT");
            Campaign_id = new Property(2, String.class, "campaign_id", false, "CAMPAIGN_ID");
            Content_uri = new Property(3, String.class, "content_uri", false, "CONTENT_URI");
            End_time = new Property(4, String.class, "end_time", false, "END_TIME");
            Img_url = new Property(5, String.class, "img_url", false, "IMG_URL");
            Place_holder = new Property(6, String.class, "place_holder", false, "PLACE_HOLDER");
            Start_time = new Property(7, String.class, "start_time", false, "START_TIME");
            Title = new Property(8, String.class, "title", false, "TITLE");
            // Status and Seq are primitive ints, created as INTEGER NOT NULL and bound on every
            // write with no null check.
            Status = new Property(9, int.class, "status", false, "STATUS");
            Seq = new Property(10, int.class, "seq", false, "SEQ");
            // Declared as String because the column holds the converter's text form, even though
            // the entity field is a Map.
            Tags = new Property(11, String.class, "tags", false, "TAGS");
            Text = new Property(12, String.class, "text", false, "TEXT");
            Update_time = new Property(13, String.class, "update_time", false, "UPDATE_TIME");
            Video_url = new Property(14, String.class, "video_url", false, "VIDEO_URL");
            Format = new Property(15, String.class, "format", false, "FORMAT");
            Name = new Property(16, String.class, "name", false, "NAME");
            // Also declared as String for the same reason; the entity field is a list of maps.
            Durations = new Property(17, String.class, "durations", false, "DURATIONS");
            Local_file_path = new Property(18, String.class, "local_file_path", false, "LOCAL_FILE_PATH");
            Org_id = new Property(19, String.class, "org_id", false, "ORG_ID");
        }
    }

    /**
     * 创建此类的方法
     * @param config         必要配置项
     */
    public OperateAdModelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        // Both constructors create their own converter pair, so each DAO instance holds separate
        // converters.
        super(config);
        this.tagsConverter = new ValueMapConverter();
        this.durationsConverter = new MapListConverter();
    }

    /**
     * 带会话的构造方法
     * @param config         必要配置项
     * @param daoSession     所属会话
     */
    public OperateAdModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        // Same as the single-argument constructor but also ties the DAO to the session passed in.
        super(config, daoSession);
        this.tagsConverter = new ValueMapConverter();
        this.durationsConverter = new MapListConverter();
    }

    /**
     * 创建表操作
     * @param db            底层DB设置
     * @param ifNotExists   是否已有表存在
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can be run on every database open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here matches the Property ordinals; ID is the only NOT NULL text column,
        // and STATUS and SEQ are NOT NULL because their Java fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"OPERATE_AD_MODEL\" (" + 
            "\"ID\" TEXT PRIMARY KEY NOT NULL ," + 
            "\"BUTTON_TEXT\" TEXT," + 
            "\"CAMPAIGN_ID\" TEXT," + 
            "\"CONTENT_URI\" TEXT," + 
            "\"END_TIME\" TEXT," + 
            "\"IMG_URL\" TEXT," + 
            "\"PLACE_HOLDER\" TEXT," + 
            "\"START_TIME\" TEXT," + 
            "\"TITLE\" TEXT," + 
            "\"STATUS\" INTEGER NOT NULL ," + 
            "\"SEQ\" INTEGER NOT NULL ," + 
            "\"TAGS\" TEXT," + 
            "\"TEXT\" TEXT," + 
            "\"UPDATE_TIME\" TEXT," + 
            "\"VIDEO_URL\" TEXT," + 
            "\"FORMAT\" TEXT," + 
            "\"NAME\" TEXT," + 
            "\"DURATIONS\" TEXT," + 
            "\"LOCAL_FILE_PATH\" TEXT," + 
            "\"ORG_ID\" TEXT" + 
            ");");
    }

    /**
     * 删除表操作
     * @param db           底层DB
     * @param ifExists     是否已存在
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that was never created does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPERATE_AD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, OperateAdModel entity) {
        // clearBindings resets every parameter to NULL, so a field skipped below because it is
        // null is stored as NULL instead of a value left over from the previous entity bound to a
        // reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        // If id is null, parameter 1 stays NULL and SQLite rejects the row because ID is declared
        // NOT NULL.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String buttonText = entity.getButton_text();
        if (buttonText != null) {
            stmt.bindString(2, buttonText);
        }
 
        String campaignId = entity.getCampaign_id();
        if (campaignId != null) {
            stmt.bindString(3, campaignId);
        }
 
        String contentUri = entity.getContent_uri();
        if (contentUri != null) {
            stmt.bindString(4, contentUri);
        }
 
        String endTime = entity.getEnd_time();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String imgUrl = entity.getImg_url();
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
 
        String placeHolder = entity.getPlace_holder();
        if (placeHolder != null) {
            stmt.bindString(7, placeHolder);
        }
 
        String startTime = entity.getStart_time();
        if (startTime != null) {
            stmt.bindString(8, startTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        // Ints are widened to long for bindLong; SEQ at parameter 11 follows STATUS at 10,
        // matching ordinals 9 and 10.
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getSeq());
 
        Map<String, String> tags = entity.getTags();
        if (tags != null) {
            // The map is converted to text only when present; a null map leaves TAGS as NULL,
            // which readEntity turns back into a null map.
            stmt.bindString(12, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(13, text);
        }
 
        String updateTime = entity.getUpdate_time();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
 
        String videoUrl = entity.getVideo_url();
        if (videoUrl != null) {
            stmt.bindString(15, videoUrl);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(16, format);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(17, name);
        }
 
        List<Map<String, Object>> durations = entity.getDurations();
        if (durations != null) {
            // A null list leaves DURATIONS NULL; otherwise the converter's text form is bound at
            // parameter 18 (ordinal 17).
            stmt.bindString(18, durationsConverter.convertToDatabaseValue(durations));
        }
 
        String localFilePath = entity.getLocal_file_path();
        if (localFilePath != null) {
            stmt.bindString(19, localFilePath);
        }
 
        String orgId = entity.getOrg_id();
        if (orgId != null) {
            stmt.bindString(20, orgId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OperateAdModel entity) {
        // Same binding as the Database overload above, for a raw Android SQLiteStatement; both
        // overloads must list the same fields at the same indices.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String buttonText = entity.getButton_text();
        if (buttonText != null) {
            stmt.bindString(2, buttonText);
        }
 
        String campaignId = entity.getCampaign_id();
        if (campaignId != null) {
            stmt.bindString(3, campaignId);
        }
 
        String contentUri = entity.getContent_uri();
        if (contentUri != null) {
            stmt.bindString(4, contentUri);
        }
 
        String endTime = entity.getEnd_time();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String imgUrl = entity.getImg_url();
        if (imgUrl != null) {
            stmt.bindString(6, imgUrl);
        }
 
        String placeHolder = entity.getPlace_holder();
        if (placeHolder != null) {
            stmt.bindString(7, placeHolder);
        }
 
        String startTime = entity.getStart_time();
        if (startTime != null) {
            stmt.bindString(8, startTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getSeq());
 
        Map<String, String> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(12, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(13, text);
        }
 
        String updateTime = entity.getUpdate_time();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
 
        String videoUrl = entity.getVideo_url();
        if (videoUrl != null) {
            stmt.bindString(15, videoUrl);
        }
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(16, format);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(17, name);
        }
 
        List<Map<String, Object>> durations = entity.getDurations();
        if (durations != null) {
            stmt.bindString(18, durationsConverter.convertToDatabaseValue(durations));
        }
 
        String localFilePath = entity.getLocal_file_path();
        if (localFilePath != null) {
            stmt.bindString(19, localFilePath);
        }
 
        String orgId = entity.getOrg_id();
        if (orgId != null) {
            stmt.bindString(20, orgId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0 because ID is the first column; a NULL value yields
        // a null key.
        return cursor.isNull((offset + 0)) ? null : cursor.getString((offset + 0));
    }

    @Override
    public OperateAdModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order; each nullable text column becomes null on
        // SQL NULL, and TAGS and DURATIONS go through their converters only when non-NULL, so the
        // converters never receive a null string.
        OperateAdModel entity = new OperateAdModel(
            cursor.isNull((offset + 0)) ? null : cursor.getString((offset + 0)), // id
            cursor.isNull((offset + 1)) ? null : cursor.getString((offset + 1)), // button_text
            cursor.isNull((offset + 2)) ? null : cursor.getString((offset + 2)), // campaign_id
            cursor.isNull((offset + 3)) ? null : cursor.getString((offset + 3)), // content_uri
            cursor.isNull((offset + 4)) ? null : cursor.getString((offset + 4)), // end_time
            cursor.isNull((offset + 5)) ? null : cursor.getString((offset + 5)), // img_url
            cursor.isNull((offset + 6)) ? null : cursor.getString((offset + 6)), // place_holder
            cursor.isNull((offset + 7)) ? null : cursor.getString((offset + 7)), // start_time
            cursor.isNull((offset + 8)) ? null : cursor.getString((offset + 8)), // title
            cursor.getInt((offset + 9)), // status
            cursor.getInt((offset + 10)), // seq
            cursor.isNull((offset + 11)) ? null : tagsConverter.convertToEntityProperty(cursor.getString((offset + 11))), // tags
            cursor.isNull((offset + 12)) ? null : cursor.getString((offset + 12)), // text
            cursor.isNull((offset + 13)) ? null : cursor.getString((offset + 13)), // update_time
            cursor.isNull((offset + 14)) ? null : cursor.getString((offset + 14)), // video_url
            cursor.isNull((offset + 15)) ? null : cursor.getString((offset + 15)), // format
            cursor.isNull((offset + 16)) ? null : cursor.getString((offset + 16)), // name
            cursor.isNull((offset + 17)) ? null : durationsConverter.convertToEntityProperty(cursor.getString((offset + 17))), // durations
            cursor.isNull((offset + 18)) ? null : cursor.getString((offset + 18)), // local_file_path
            cursor.isNull((offset + 19)) ? null : cursor.getString((offset + 19)) // org_id
        );
        // offset lets the caller read this entity's 20 columns from a cursor whose first column
        // for this table is not column 0.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OperateAdModel entity, int offset) {
        // Refills an existing instance through setters in the same column order as the
        // constructor-based readEntity, so a cached object can be updated without replacing it.
        entity.setId(cursor.isNull((offset + 0)) ? null : cursor.getString((offset + 0)));
        entity.setButton_text(cursor.isNull((offset + 1)) ? null : cursor.getString((offset + 1)));
        entity.setCampaign_id(cursor.isNull((offset + 2)) ? null : cursor.getString((offset + 2)));
        entity.setContent_uri(cursor.isNull((offset + 3)) ? null : cursor.getString((offset + 3)));
        entity.setEnd_time(cursor.isNull((offset + 4)) ? null : cursor.getString((offset + 4)));
        entity.setImg_url(cursor.isNull((offset + 5)) ? null : cursor.getString((offset + 5)));
        entity.setPlace_holder(cursor.isNull((offset + 6)) ? null : cursor.getString((offset + 6)));
        entity.setStart_time(cursor.isNull((offset + 7)) ? null : cursor.getString((offset + 7)));
        entity.setTitle(cursor.isNull((offset + 8)) ? null : cursor.getString((offset + 8)));
        // STATUS and SEQ are read with getInt and no isNull check, since the schema declares them
        // NOT NULL.
        entity.setStatus(cursor.getInt((offset + 9)));
        entity.setSeq(cursor.getInt((offset + 10)));
        // A NULL TAGS column sets the field to null rather than passing anything to the converter.
        entity.setTags(cursor.isNull((offset + 11)) ? null : tagsConverter.convertToEntityProperty(cursor.getString((offset + 11))));
        entity.setText(cursor.isNull((offset + 12)) ? null : cursor.getString((offset + 12)));
        entity.setUpdate_time(cursor.isNull((offset + 13)) ? null : cursor.getString((offset + 13)));
        entity.setVideo_url(cursor.isNull((offset + 14)) ? null : cursor.getString((offset + 14)));
        entity.setFormat(cursor.isNull((offset + 15)) ? null : cursor.getString((offset + 15)));
        entity.setName(cursor.isNull((offset + 16)) ? null : cursor.getString((offset + 16)));
        entity.setDurations(cursor.isNull((offset + 17)) ? null : durationsConverter.convertToEntityProperty(cursor.getString((offset + 17))));
        entity.setLocal_file_path(cursor.isNull((offset + 18)) ? null : cursor.getString((offset + 18)));
        entity.setOrg_id(cursor.isNull((offset + 19)) ? null : cursor.getString((offset + 19)));
    }

    @Override
    protected final String updateKeyAfterInsert(OperateAdModel entity, long rowId) {
        // The SQLite rowId is ignored because the key is the caller-supplied string ID, which does
        // not change on insert.
        return entity.getId();
    }

    @Override
    public String getKey(OperateAdModel entity) {
        // Returns null for a null entity instead of dereferencing it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OperateAdModel entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing instances can be refilled in place, which
        // the setter-based readEntity supports.
        return true;
    }
}
