/*
 * Stores DeviceInfo objects in a SQLite table through greenDAO. The device serial is a text
 * primary key, and the other six columns are nullable text. The Properties ordinals, the CREATE
 * TABLE column order, the bind positions in bindValues and the cursor offsets in readEntity all
 * follow the same order 0 to 6, so adding or moving a column means changing all of them together.
 * The key always comes from the entity itself and never from the SQLite row id.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.device.DeviceInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DeviceInfo to the DEVICE_INFO table.
 */
public class DeviceInfoDao extends AbstractDao<DeviceInfo, String> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true), and each ordinal is also the cursor
         * offset used by readEntity, so DeviceSn is read at offset + 0.
         */
        public final static Property DeviceSn = new Property(0, String.class, "device_sn", true, "DEVICE_SN");
        public final static Property GroupId = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property BelongOrgId = new Property(2, String.class, "belong_org_id", false, "BELONG_ORG_ID");
        public final static Property AppId = new Property(3, String.class, "app_id", false, "APP_ID");
        public final static Property Model = new Property(4, String.class, "model", false, "MODEL");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property ProductIcon = new Property(6, String.class, "product_icon", false, "PRODUCT_ICON");
    }

    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }

    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DEVICE_INFO"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"DEVICE_SN\" TEXT PRIMARY KEY NOT NULL ," + // 0: device_sn
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"BELONG_ORG_ID\" TEXT," + // 2: belong_org_id
                "\"APP_ID\" TEXT," + // 3: app_id
                "\"MODEL\" TEXT," + // 4: model
                "\"NAME\" TEXT," + // 5: name
                "\"PRODUCT_ICON\" TEXT" + // 6: product_icon
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises a SQLite error; with
        // true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // A null field below is simply not bound, so this clear is what makes it SQL NULL instead
        // of a value left from an earlier bind on the same statement.
        stmt.clearBindings();

        // A null serial leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so
        // writing such an entity fails.
        String v0 = entity.getDevice_sn();
        if (v0 != null) {
            // Bind positions are 1-based, one above the ordinal: ordinal 0 binds at 1 and ordinal
            // 6 (product_icon) binds at 7.
            stmt.bindString(1, v0);
        }

        String v1 = entity.getGroup_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getBelong_org_id();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getApp_id();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }

        String v4 = entity.getModel();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }

        String v5 = entity.getName();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }

        String v6 = entity.getProduct_icon();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Wraps the Android statement so that both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which need not be 0 when
        // other columns come first; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and each NULL column becomes a null field rather than
        // an empty string.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Overwrites every field of an existing instance, including the key, so no stale value
        // survives a reload of the row.
        entity.setDevice_sn(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBelong_org_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApp_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProduct_icon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // The text key is set by the caller before insert, so rowId is ignored and the entity's
        // own serial is returned as the key.
        return entity.getDevice_sn();
    }

    @Override
    public String getKey(DeviceInfo entity) {
        return entity != null ? entity.getDevice_sn() : null;
    }

    @Override
    public boolean hasKey(DeviceInfo entity) {
        // Expects a non-null entity, unlike getKey; an entity without a serial reports false.
        return entity.getDevice_sn() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that the entity has setters, so it may write keys back
        // and refresh instances in place.
        return true;
    }
}
