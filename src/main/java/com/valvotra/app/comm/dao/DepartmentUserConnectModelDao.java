/*
 * Stores DepartmentUserConnectModel rows in DEPARTMENT_USER_CONNECT_MODEL under a Long key that
 * SQLite assigns. The bindValues pair writes the seven fields into a statement by one-based index,
 * readKey and the two readEntity methods read them back from a cursor at a given offset, and
 * updateKeyAfterInsert copies the new row id into the entity after an insert. The Properties
 * ordinals, the CREATE TABLE order, the bind indexes and the cursor offsets are one layout that
 * must stay in step.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DepartmentUserConnectModel to the DEPARTMENT_USER_CONNECT_MODEL table.
 */
public class DepartmentUserConnectModelDao extends AbstractDao<DepartmentUserConnectModel, Long> {

    public static final String TABLENAME = "DEPARTMENT_USER_CONNECT_MODEL";

    /**
     * Properties of entity DepartmentUserConnectModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property maps to the _id column, not an ID column, so queries on the key must
         * use this constant rather than a name built from the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "member_id", false, "MEMBER_ID");
        public final static Property DeptId = new Property(2, String.class, "dept_id", false, "DEPT_ID");
        public final static Property OrgId = new Property(3, String.class, "org_id", false, "ORG_ID");
        public final static Property Director = new Property(4, boolean.class, "director", false, "DIRECTOR");
        public final static Property DisableFlag = new Property(5, boolean.class, "disable_flag", false, "DISABLE_FLAG");
        public final static Property UpdateTime = new Property(6, String.class, "update_time", false, "UPDATE_TIME");
    }

    public DepartmentUserConnectModelDao(DaoConfig config) {
        super(config);
    }

    public DepartmentUserConnectModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite give each new row a higher id than any it has given before,
        // even after deletes, so an id is never used again in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPARTMENT_USER_CONNECT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMBER_ID\" TEXT," + // 1: member_id
                "\"DEPT_ID\" TEXT," + // 2: dept_id
                "\"ORG_ID\" TEXT," + // 3: org_id
                "\"DIRECTOR\" INTEGER NOT NULL ," + // 4: director
                "\"DISABLE_FLAG\" INTEGER NOT NULL ," + // 5: disable_flag
                "\"UPDATE_TIME\" TEXT" + // 6: update_time
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPARTMENT_USER_CONNECT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DepartmentUserConnectModel entity) {
        // Clearing resets every parameter to NULL, so a field that is null now is not written with
        // the previous entity's value.
        stmt.clearBindings();

        // A null id is not bound, so _id gets NULL and SQLite chooses the next id; a set id is
        // written as given and replaces nothing unless it clashes with a row already there.
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }

        String v1 = entity.getMember_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getDept_id();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getOrg_id();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        // The two primitive flags are stored as 1 or 0 in their INTEGER NOT NULL columns, indexes
        // 5 and 6.
        stmt.bindLong(5, entity.getDirector() ? 1L : 0L);
        stmt.bindLong(6, entity.getDisable_flag() ? 1L : 0L);

        String v6 = entity.getUpdate_time();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DepartmentUserConnectModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes back as a Long, or null when the column is NULL; offset is where the
        // entity's columns start in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DepartmentUserConnectModel readEntity(Cursor cursor, int offset) {
        // Columns are read in constructor order; NULL text gives null and both flags read true for
        // any nonzero stored value.
        DepartmentUserConnectModel entity = new DepartmentUserConnectModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getShort(offset + 4) != 0,
            cursor.getShort(offset + 5) != 0,
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DepartmentUserConnectModel entity, int offset) {
        // Refills a held entity in place, setting all seven fields, the id among them, from the
        // row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMember_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDept_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirector(cursor.getShort(offset + 4) != 0);
        entity.setDisable_flag(cursor.getShort(offset + 5) != 0);
        entity.setUpdate_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DepartmentUserConnectModel entity, long rowId) {
        // SQLite's row id for the insert becomes the entity's id: if the largest id this table has
        // given so far is 41, the new row and the entity both get 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DepartmentUserConnectModel entity) {
        // A null entity gives a null key instead of being read.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DepartmentUserConnectModel entity) {
        // Before the first insert the id is null, so save() inserts; once updateKeyAfterInsert has
        // set it, save() updates that row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
