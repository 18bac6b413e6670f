/*
 * Stores GroupUserModel objects in a table of twenty columns with an autoincrement integer key.
 * bindValues writes the fields at fixed parameter positions, and readKey and both readEntity
 * methods read the same positions back from a cursor offset, so the Properties ordinals, the
 * createTable columns, the bind indices and the cursor offsets form one layout that must change
 * together. Strings may be NULL; the five ints and the deletion flag are NOT NULL and always
 * bound. An insert with a null id lets SQLite choose the key, which updateKeyAfterInsert then
 * copies onto the entity.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GroupUserModel to the GROUP_USER_MODEL table.
 */
public class GroupUserModelDao extends AbstractDao<GroupUserModel, Long> {

    public static final String TABLENAME = "GROUP_USER_MODEL";

    /**
     * Properties of entity GroupUserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property maps to column "_id"; ordinal 0 means it is bound at parameter 1 and
         * read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Member_id = new Property(1, String.class, "member_id", false, "MEMBER_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property Org_id = new Property(3, String.class, "org_id", false, "ORG_ID");
        public final static Property Owner_id = new Property(4, String.class, "owner_id", false, "OWNER_ID");
        public final static Property Manager_id = new Property(5, String.class, "manager_id", false, "MANAGER_ID");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(7, String.class, "pinyin", false, "PINYIN");
        public final static Property Sort_letter = new Property(8, String.class, "sort_letter", false, "SORT_LETTER");
        /**
         * Sort_index is an int and is bound without a null check, so entities with no value set
         * are stored with 0.
         */
        public final static Property Sort_index = new Property(9, int.class, "sort_index", false, "SORT_INDEX");
        public final static Property Name_letter = new Property(10, String.class, "name_letter", false, "NAME_LETTER");
        public final static Property Avatar = new Property(11, String.class, "avatar", false, "AVATAR");
        public final static Property Mobile = new Property(12, String.class, "mobile", false, "MOBILE");
        public final static Property Employee_num = new Property(13, String.class, "employee_num", false, "EMPLOYEE_NUM");
        public final static Property User_type = new Property(14, int.class, "user_type", false, "USER_TYPE");
        public final static Property Type = new Property(15, int.class, "type", false, "TYPE");
        public final static Property Bind_type = new Property(16, int.class, "bind_type", false, "BIND_TYPE");
        public final static Property Bind_status = new Property(17, int.class, "bind_status", false, "BIND_STATUS");
        /**
         * Stored as INTEGER 0 or 1; reading treats any nonzero value as true.
         */
        public final static Property Is_deleted = new Property(18, boolean.class, "is_deleted", false, "IS_DELETED");
        /**
         * update_time is the last column, so it sits at ordinal 19, bind position 20 and cursor
         * offset + 19.
         */
        public final static Property updateTimeProperty = new Property(19, String.class, "update_time", false, "UPDATE_TIME");
    }

    public GroupUserModelDao(DaoConfig config) {
        super(config);
    }

    public GroupUserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call is harmless on a database that already has the table;
        // with false it fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_USER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMBER_ID\" TEXT," + // 1: member_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"ORG_ID\" TEXT," + // 3: org_id
                "\"OWNER_ID\" TEXT," + // 4: owner_id
                "\"MANAGER_ID\" TEXT," + // 5: manager_id
                "\"NAME\" TEXT," + // 6: name
                "\"PINYIN\" TEXT," + // 7: pinyin
                "\"SORT_LETTER\" TEXT," + // 8: sort_letter
                "\"SORT_INDEX\" INTEGER NOT NULL ," + // 9: sort_index
                "\"NAME_LETTER\" TEXT," + // 10: name_letter
                "\"AVATAR\" TEXT," + // 11: avatar
                "\"MOBILE\" TEXT," + // 12: mobile
                "\"EMPLOYEE_NUM\" TEXT," + // 13: employee_num
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 14: user_type
                "\"TYPE\" INTEGER NOT NULL ," + // 15: type
                "\"BIND_TYPE\" INTEGER NOT NULL ," + // 16: bind_type
                "\"BIND_STATUS\" INTEGER NOT NULL ," + // 17: bind_status
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 18: is_deleted
                "\"UPDATE_TIME\" TEXT" + // 19: update_time
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupUserModel entity) {
        // The statement may be used again for the next entity, so old bindings are cleared first;
        // each string skipped by a null check below then reaches SQLite as NULL.
        stmt.clearBindings();

        Long v0 = entity.getId();
        if (v0 != null) {
            // A null id leaves parameter 1 NULL, which makes SQLite assign a new row id on insert.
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

        String v4 = entity.getOwner_id();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }

        String v5 = entity.getManager_id();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }

        String v6 = entity.getName();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }

        String v7 = entity.getPinyin();
        if (v7 != null) {
            stmt.bindString(8, v7);
        }

        String v8 = entity.getSort_letter();
        if (v8 != null) {
            stmt.bindString(9, v8);
        }
        // Bind position is ordinal plus one: Sort_index has ordinal 9 and binds at 10.
        stmt.bindLong(10, entity.getSort_index());

        String v10 = entity.getName_letter();
        if (v10 != null) {
            stmt.bindString(11, v10);
        }

        String v11 = entity.getAvatar();
        if (v11 != null) {
            stmt.bindString(12, v11);
        }

        String v12 = entity.getMobile();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }

        String v13 = entity.getEmployee_num();
        if (v13 != null) {
            stmt.bindString(14, v13);
        }
        // User_type, Type, Bind_type and Bind_status are bound at 15 to 18 in that order, matching
        // ordinals 14 to 17; swapping two lines would store values in the wrong columns without
        // any error.
        stmt.bindLong(15, entity.getUser_type());
        stmt.bindLong(16, entity.getType());
        stmt.bindLong(17, entity.getBind_type());
        stmt.bindLong(18, entity.getBind_status());
        // true binds 1 and false binds 0.
        stmt.bindLong(19, entity.getIs_deleted() ? 1L : 0L);

        String v19 = entity.getUpdate_time();
        if (v19 != null) {
            // update_time is bound after the primitives because its column comes last; a null
            // value leaves it NULL.
            stmt.bindString(20, v19);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupUserModel entity) {
        // Wraps the platform statement so both overloads share one mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupUserModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset; with offset 4, for example, Sort_index comes
        // from cursor column 13 and update_time from column 23.
        GroupUserModel entity = new GroupUserModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.getInt(offset + 14),
            cursor.getInt(offset + 15),
            cursor.getInt(offset + 16),
            cursor.getInt(offset + 17),
            cursor.getShort(offset + 18) != 0,
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupUserModel entity, int offset) {
        // Overwrites every field of the given entity, the id included, from the same positions the
        // constructor path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMember_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOwner_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setManager_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPinyin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort_letter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort_index(cursor.getInt(offset + 9));
        entity.setName_letter(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobile(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEmployee_num(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_type(cursor.getInt(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setBind_type(cursor.getInt(offset + 16));
        entity.setBind_status(cursor.getInt(offset + 17));
        // Any nonzero stored value reads as true.
        entity.setIs_deleted(cursor.getShort(offset + 18) != 0);
        entity.setUpdate_time(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupUserModel entity, long rowId) {
        // Writes the row id from SQLite onto the entity and returns it as the key, so after an
        // insert that yields row 7, getId() returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupUserModel entity) {
        // Null-safe: a null entity or an entity with a null id both give null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupUserModel entity) {
        // The entity must be non-null; false means it has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
