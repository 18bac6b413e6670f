/*
 * Stores AdminUserModel rows in ADMIN_USER_MODEL, keyed by the text member id, with eight columns:
 * five text fields, two boolean flags and the update time. The bindValues pair writes an entity
 * into an insert or update statement by one-based index, and readKey and the two readEntity
 * methods read it back from a cursor starting at a given column. The Properties ordinals, the
 * CREATE TABLE order, the bind indexes and the cursor offsets are one shared layout, so a column
 * added or moved in one of them has to change in all of them.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.company.member.AdminUserModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AdminUserModel to the ADMIN_USER_MODEL table.
 */
public class AdminUserModelDao extends AbstractDao<AdminUserModel, String> {

    public static final String TABLENAME = "ADMIN_USER_MODEL";

    /**
     * Properties of entity AdminUserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag is the primary key; each constant's last argument is the
         * quoted column name that QueryBuilder conditions use.
         */
        public final static Property memberId = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        public final static Property orgId = new Property(1, String.class, "org_id", false, "ORG_ID");
        public final static Property userId = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property isSu = new Property(5, boolean.class, "is_su", false, "IS_SU");
        public final static Property disableFlag = new Property(6, boolean.class, "disable_flag", false, "DISABLE_FLAG");
        public final static Property updateTime = new Property(7, String.class, "update_time", false, "UPDATE_TIME");
    }

    public AdminUserModelDao(DaoConfig config) {
        super(config);
    }

    public AdminUserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE fails when ADMIN_USER_MODEL already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADMIN_USER_MODEL\" (" + //
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"ORG_ID\" TEXT," + // 1: org_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"NAME\" TEXT," + // 3: name
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"IS_SU\" INTEGER NOT NULL ," + // 5: is_su
                "\"DISABLE_FLAG\" INTEGER NOT NULL ," + // 6: disable_flag
                "\"UPDATE_TIME\" TEXT" + // 7: update_time
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADMIN_USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdminUserModel entity) {
        // Clearing resets every parameter to NULL, so a null text field of this entity is not
        // written with the value bound for the row before it.
        stmt.clearBindings();

        // A null member id is not bound and stays NULL, which the NOT NULL primary key rejects, so
        // it must be set before an insert.
        String v0 = entity.getMember_id();
        if (v0 != null) {
            stmt.bindString(1, v0);
        }

        String v1 = entity.getOrg_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getUser_id();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getName();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }

        String v4 = entity.getAvatar();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        // Both primitive flags go in as 1 or 0, matching their INTEGER NOT NULL columns; IS_SU is
        // index 6 and DISABLE_FLAG index 7, one past their ordinals.
        stmt.bindLong(6, entity.getIs_su() ? 1L : 0L);
        stmt.bindLong(7, entity.isDisable_flag() ? 1L : 0L);

        String v7 = entity.getUpdate_time();
        if (v7 != null) {
            stmt.bindString(8, v7);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdminUserModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; with offset 0 that is column 0, MEMBER_ID.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AdminUserModel readEntity(Cursor cursor, int offset) {
        // Column order is the constructor's argument order; NULL text gives null, and the two
        // flags are true for any nonzero stored value.
        AdminUserModel entity = new AdminUserModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getShort(offset + 5) != 0,
            cursor.getShort(offset + 6) != 0,
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdminUserModel entity, int offset) {
        // Overwrites every field of an existing entity from the row, so no value from its earlier
        // state survives, NULL columns included.
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_su(cursor.getShort(offset + 5) != 0);
        entity.setDisable_flag(cursor.getShort(offset + 6) != 0);
        entity.setUpdate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(AdminUserModel entity, long rowId) {
        // The entity keeps the member id it already had; the row id SQLite returns for the insert
        // has no part in the key of a text-keyed table.
        return entity.getMember_id();
    }

    @Override
    public String getKey(AdminUserModel entity) {
        // Unlike hasKey below, this returns null for a null entity instead of reading from it.
        return entity != null ? entity.getMember_id() : null;
    }

    @Override
    public boolean hasKey(AdminUserModel entity) {
        // save() chooses update when this is true, so an unsaved user with its member id set is
        // updated, matching no row; insertOrReplace writes either case.
        return entity.getMember_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
