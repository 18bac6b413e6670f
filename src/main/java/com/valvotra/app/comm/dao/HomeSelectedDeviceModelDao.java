/*
 * Stores HomeSelectedDeviceModel objects in a five-column table: an autoincrement integer key plus
 * four nullable text columns. bindValues writes each field at its column position, and readKey and
 * the two readEntity methods read them back from a cursor offset, so the Properties ordinals, the
 * createTable column order, the bind indices and the cursor offsets must stay aligned. Because
 * every data column is nullable, each field is bound only when non-null and read as null when the
 * column is NULL. Inserting with a null id lets SQLite pick the key, which updateKeyAfterInsert
 * copies onto the entity.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.homepage.HomeSelectedDeviceModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HomeSelectedDeviceModel to the HOME_SELECTED_DEVICE_MODEL table.
 */
public class HomeSelectedDeviceModelDao extends AbstractDao<HomeSelectedDeviceModel, Long> {

    public static final String TABLENAME = "HOME_SELECTED_DEVICE_MODEL";

    /**
     * Properties of entity HomeSelectedDeviceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with primary-key flag true; it maps to column "_id", binds at parameter 1 and
         * reads at offset + 0.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property userIdProperty = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property orgIdProperty = new Property(2, String.class, "org_id", false, "ORG_ID");
        public final static Property groupIdProperty = new Property(3, String.class, "group_id", false, "GROUP_ID");
        public final static Property deviceSnProperty = new Property(4, String.class, "device_sn", false, "DEVICE_SN");
    }

    public HomeSelectedDeviceModelDao(DaoConfig config) {
        super(config);
    }

    public HomeSelectedDeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key column has a constraint; the four text columns accept NULL, so a row may
        // hold just an id.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_SELECTED_DEVICE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"ORG_ID\" TEXT," + // 2: org_id
                "\"GROUP_ID\" TEXT," + // 3: group_id
                "\"DEVICE_SN\" TEXT" + // 4: device_sn
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_SELECTED_DEVICE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeSelectedDeviceModel entity) {
        // The statement may be used again for the next entity, so earlier bindings are cleared and
        // every field skipped below reaches SQLite as NULL.
        stmt.clearBindings();

        Long v0 = entity.getId();
        if (v0 != null) {
            // With a null id, parameter 1 stays NULL and SQLite assigns the next row id on insert.
            stmt.bindLong(1, v0);
        }

        String v1 = entity.getUser_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getOrg_id();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getGroup_id();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }

        String v4 = entity.getDevice_sn();
        if (v4 != null) {
            // device_sn has ordinal 4 and therefore binds at position 5.
            stmt.bindString(5, v4);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeSelectedDeviceModel entity) {
        // Wraps the platform statement so both overloads share one mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeSelectedDeviceModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset; with offset 2, for example, device_sn comes
        // from cursor column 6.
        HomeSelectedDeviceModel entity = new HomeSelectedDeviceModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeSelectedDeviceModel entity, int offset) {
        // Overwrites all five fields of the given entity, so fields whose columns are NULL become
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrg_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevice_sn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeSelectedDeviceModel entity, long rowId) {
        // Copies the new row id onto the entity and returns it as the key, e.g. row 5 leaves
        // getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeSelectedDeviceModel entity) {
        // Gives null both for a null entity and for one with no id yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeSelectedDeviceModel entity) {
        // The entity must be non-null; false means it has not been assigned an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
