/*
 * Stores AdminModel rows in ADMIN_MODEL, keyed by the text member id. The bindValues pair writes
 * an entity's five fields into an insert or update statement, and readKey and the two readEntity
 * methods turn a cursor row back into a key or an entity. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes (ordinal plus one) and the cursor offsets must all agree,
 * so a new column has to go in at the same position in each of them.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.company.member.AdminModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AdminModel to the ADMIN_MODEL table.
 */
public class AdminModelDao extends AbstractDao<AdminModel, String> {

    public static final String TABLENAME = "ADMIN_MODEL";

    /**
     * Properties of entity AdminModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; QueryBuilder conditions built from
         * these constants use the quoted column name, the last argument.
         */
        public final static Property memberId = new Property(0, String.class, "member_id", true, "MEMBER_ID");
        public final static Property orgId = new Property(1, String.class, "org_id", false, "ORG_ID");
        public final static Property role = new Property(2, String.class, "role", false, "ROLE");
        public final static Property disableFlag = new Property(3, boolean.class, "disable_flag", false, "DISABLE_FLAG");
        public final static Property updateTime = new Property(4, String.class, "update_time", false, "UPDATE_TIME");
    }

    public AdminModelDao(DaoConfig config) {
        super(config);
    }

    public AdminModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table and its rows are left as they are, so the call
        // can run on every open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADMIN_MODEL\" (" + //
                "\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"ORG_ID\" TEXT," + // 1: org_id
                "\"ROLE\" TEXT," + // 2: role
                "\"DISABLE_FLAG\" INTEGER NOT NULL ," + // 3: disable_flag
                "\"UPDATE_TIME\" TEXT" + // 4: update_time
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADMIN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdminModel entity) {
        // A reused statement still holds the previous entity's values, so clearing first makes a
        // field that is null now go in as NULL instead of the last row's value.
        stmt.clearBindings();

        // member_id is skipped when null, which leaves NULL in a NOT NULL primary key column and
        // the insert fails, so it must be set before saving.
        String v0 = entity.getMember_id();
        if (v0 != null) {
            stmt.bindString(1, v0);
        }

        String v1 = entity.getOrg_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getRole();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        stmt.bindLong(4, entity.isDisable_flag() ? 1L : 0L);

        String v4 = entity.getUpdate_time();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdminModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: with offset 3, member_id
        // is read from column 3 and update_time from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AdminModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the five columns in order; a NULL text column gives null, and
        // DISABLE_FLAG reads true for any nonzero value, 2 as well as 1.
        AdminModel entity = new AdminModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getShort(offset + 3) != 0,
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdminModel entity, int offset) {
        // Refills an entity that is already held instead of making a new one, using the same
        // per-column rules as the constructor call above.
        entity.setMember_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRole(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisable_flag(cursor.getShort(offset + 3) != 0);
        entity.setUpdate_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(AdminModel entity, long rowId) {
        // The key is the member id the entity already carries; the SQLite row id is ignored,
        // because the table is keyed by text.
        return entity.getMember_id();
    }

    @Override
    public String getKey(AdminModel entity) {
        return entity != null ? entity.getMember_id() : null;
    }

    @Override
    public boolean hasKey(AdminModel entity) {
        // save() updates whenever the member id is set, and an update matches no row for an admin
        // not yet stored; insertOrReplace covers both cases.
        return entity.getMember_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
