/*
 * Stores GroupDeviceInfo records through greenDAO, with an auto-incremented integer _id key and
 * five nullable text columns. A new entity can be inserted with a null id, and
 * updateKeyAfterInsert then copies the id that SQLite assigned back into it. The Properties
 * ordinals, the column order, the bind positions (ordinal + 1) and the cursor offsets follow the
 * same order, so they must change together.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GroupDeviceInfo to the GROUP_DEVICE_INFO table.
 */
public class GroupDeviceInfoDao extends AbstractDao<GroupDeviceInfo, Long> {

    public static final String TABLENAME = "GROUP_DEVICE_INFO";

    /**
     * Properties of entity GroupDeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key's column is _id, while every other property's column is its name in upper case.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property orgId = new Property(1, String.class, "org_id", false, "ORG_ID");
        public final static Property groupId = new Property(2, String.class, "group_id", false, "GROUP_ID");
        public final static Property groupName = new Property(3, String.class, "group_name", false, "GROUP_NAME");
        public final static Property groupIcon = new Property(4, String.class, "group_icon", false, "GROUP_ICON");
        public final static Property groupFocusedIcon = new Property(5, String.class, "group_focused_icon", false, "GROUP_FOCUSED_ICON");
    }

    public GroupDeviceInfoDao(DaoConfig config) {
        super(config);
    }

    public GroupDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the row id, and AUTOINCREMENT keeps SQLite from handing
        // out the id of a deleted highest row again.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORG_ID\" TEXT," + // 1: org_id
                "\"GROUP_ID\" TEXT," + // 2: group_id
                "\"GROUP_NAME\" TEXT," + // 3: group_name
                "\"GROUP_ICON\" TEXT," + // 4: group_icon
                "\"GROUP_FOCUSED_ICON\" TEXT" + // 5: group_focused_icon
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupDeviceInfo entity) {
        // Needed because null fields below are skipped; only the clear turns them into SQL NULL
        // instead of an earlier entity's value.
        stmt.clearBindings();

        Long v0 = entity.getId();
        // A null id stays unbound, so SQLite assigns one on insert; a non-null id is written as
        // given, so a plain insert with an id already in the table hits the primary-key
        // constraint.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }

        String v1 = entity.getOrg_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getGroup_id();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getGroup_name();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }

        String v4 = entity.getGroup_icon();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }

        String v5 = entity.getGroup_focused_icon();
        if (v5 != null) {
            // The last field binds at position 6, matching ordinal 5.
            stmt.bindString(6, v5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupDeviceInfo entity) {
        // Wraps the Android statement so that both overloads run the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check makes a NULL key come back as null rather than the 0 that getLong would
        // give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupDeviceInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments run in column order, with NULL text columns becoming null fields.
        GroupDeviceInfo entity = new GroupDeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupDeviceInfo entity, int offset) {
        // Overwrites every field, key included, so an instance refreshed from the row keeps
        // nothing stale.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroup_icon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroup_focused_icon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupDeviceInfo entity, long rowId) {
        // Writes the generated id back into the entity. For example, if ids 1 to 4 were used and
        // row 4 was later deleted, AUTOINCREMENT still gives the next insert rowId 5, and the
        // entity's id becomes 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupDeviceInfo entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupDeviceInfo entity) {
        // Expects a non-null entity; it reports whether an id was set or assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits the key write-back above and in-place refresh of existing
        // instances.
        return true;
    }
}
