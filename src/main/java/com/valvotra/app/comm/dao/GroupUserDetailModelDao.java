/*
 * Stores GroupUserDetailModel objects in a table with an autoincrement integer key and eighteen
 * data columns. Writes go through bindValues, which binds each field at its column position. Reads
 * go through readKey and the two readEntity methods, which walk the same positions from an offset
 * the caller gives. When an entity with a null id is inserted, the id parameter stays unbound,
 * SQLite assigns a new row id, and updateKeyAfterInsert stores it back on the entity so later
 * getKey and hasKey calls see it. The Properties ordinals, the createTable columns, the bind
 * indices and the cursor offsets must stay aligned.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GroupUserDetailModel to the GROUP_USER_DETAIL_MODEL table.
 */
public class GroupUserDetailModelDao extends AbstractDao<GroupUserDetailModel, Long> {

    public static final String TABLENAME = "GROUP_USER_DETAIL_MODEL";

    /**
     * Properties of entity GroupUserDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "_id", not "ID", so queries on this property use that name.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property memberId = new Property(1, String.class, "member_id", false, "MEMBER_ID");
        public final static Property userId = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property orgId = new Property(3, String.class, "org_id", false, "ORG_ID");
        public final static Property avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property employeeNum = new Property(5, String.class, "employee_num", false, "EMPLOYEE_NUM");
        public final static Property extId = new Property(6, String.class, "ext_id", false, "EXT_ID");
        /**
         * type, is_admin, is_su, status and bind_status are primitives: they are always bound and
         * their columns are NOT NULL, so a missing value is stored as 0 or false, never NULL.
         */
        public final static Property type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property isAdmin = new Property(8, boolean.class, "is_admin", false, "IS_ADMIN");
        public final static Property isSu = new Property(9, boolean.class, "is_su", false, "IS_SU");
        public final static Property mobile = new Property(10, String.class, "mobile", false, "MOBILE");
        public final static Property name = new Property(11, String.class, "name", false, "NAME");
        public final static Property originMemberId = new Property(12, String.class, "origin_member_id", false, "ORIGIN_MEMBER_ID");
        public final static Property region = new Property(13, String.class, "region", false, "REGION");
        public final static Property seqNo = new Property(14, String.class, "seq_no", false, "SEQ_NO");
        public final static Property status = new Property(15, boolean.class, "status", false, "STATUS");
        public final static Property deptId = new Property(16, String.class, "dept_id", false, "DEPT_ID");
        public final static Property title = new Property(17, String.class, "title", false, "TITLE");
        public final static Property bindStatus = new Property(18, int.class, "bind_status", false, "BIND_STATUS");
    }

    public GroupUserDetailModelDao(DaoConfig config) {
        super(config);
    }

    public GroupUserDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_USER_DETAIL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMBER_ID\" TEXT," + // 1: member_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"ORG_ID\" TEXT," + // 3: org_id
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"EMPLOYEE_NUM\" TEXT," + // 5: employee_num
                "\"EXT_ID\" TEXT," + // 6: ext_id
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 8: is_admin
                "\"IS_SU\" INTEGER NOT NULL ," + // 9: is_su
                "\"MOBILE\" TEXT," + // 10: mobile
                "\"NAME\" TEXT," + // 11: name
                "\"ORIGIN_MEMBER_ID\" TEXT," + // 12: origin_member_id
                "\"REGION\" TEXT," + // 13: region
                "\"SEQ_NO\" TEXT," + // 14: seq_no
                "\"STATUS\" INTEGER NOT NULL ," + // 15: status
                "\"DEPT_ID\" TEXT," + // 16: dept_id
                "\"TITLE\" TEXT," + // 17: title
                "\"BIND_STATUS\" INTEGER NOT NULL" + // 18: bind_status
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_USER_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupUserDetailModel entity) {
        // The statement may be used again for the next entity, so old values are cleared; every
        // nullable string skipped below then reaches SQLite as NULL instead of an earlier entity's
        // value.
        stmt.clearBindings();

        Long v0 = entity.getId();
        // Leaving parameter 1 NULL for an INTEGER PRIMARY KEY makes SQLite assign the next row id
        // on insert.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }

        String v1 = entity.getMember_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getUser_id();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getOrg_id();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }

        String v4 = entity.getAvatar();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }

        String v5 = entity.getEmployee_num();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }

        String v6 = entity.getExt_id();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }
        stmt.bindLong(8, entity.getType());
        // Booleans are bound as 1 or 0; readEntity turns them back with getShort(...) != 0.
        stmt.bindLong(9, entity.getIs_admin() ? 1L : 0L);
        stmt.bindLong(10, entity.getIs_su() ? 1L : 0L);

        String v10 = entity.getMobile();
        if (v10 != null) {
            stmt.bindString(11, v10);
        }

        String v11 = entity.getName();
        if (v11 != null) {
            stmt.bindString(12, v11);
        }

        String v12 = entity.getOrigin_member_id();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }

        String v13 = entity.getRegion();
        if (v13 != null) {
            stmt.bindString(14, v13);
        }

        String v14 = entity.getSeq_no();
        if (v14 != null) {
            stmt.bindString(15, v14);
        }
        // status is a boolean here and is stored as 0 or 1 like is_admin and is_su.
        stmt.bindLong(16, entity.getStatus() ? 1L : 0L);

        String v16 = entity.getDept_id();
        if (v16 != null) {
            stmt.bindString(17, v16);
        }

        String v17 = entity.getTitle();
        if (v17 != null) {
            stmt.bindString(18, v17);
        }
        stmt.bindLong(19, entity.getBind_status());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupUserDetailModel entity) {
        // Wraps the platform statement so both overloads share one mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL; with offset 2, for example, the key is read
        // from cursor column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupUserDetailModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order starting at offset; the booleans at offset+8, +9 and +15
        // count any nonzero value as true, so a stored 2 also reads as true.
        GroupUserDetailModel entity = new GroupUserDetailModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getInt(offset + 7),
            cursor.getShort(offset + 8) != 0,
            cursor.getShort(offset + 9) != 0,
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.getShort(offset + 15) != 0,
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.getInt(offset + 18)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupUserDetailModel entity, int offset) {
        // Refills an existing entity from the same positions and overwrites every field, the id
        // included, so none of its earlier values remain.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMember_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmployee_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExt_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // type and bind_status use getInt without a null check because their columns are NOT NULL.
        entity.setType(cursor.getInt(offset + 7));
        entity.setIs_admin(cursor.getShort(offset + 8) != 0);
        entity.setIs_su(cursor.getShort(offset + 9) != 0);
        entity.setMobile(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrigin_member_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegion(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSeq_no(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.getShort(offset + 15) != 0);
        entity.setDept_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBind_status(cursor.getInt(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupUserDetailModel entity, long rowId) {
        // Copies the row id SQLite returns onto the entity and also returns it; an insert that
        // yields row 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupUserDetailModel entity) {
        // Null-safe: a null entity gives a null key, as does an entity not yet inserted with a
        // null id.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupUserDetailModel entity) {
        // The entity must be non-null; a false result means it has no id yet, so an insert would
        // get one from SQLite.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
