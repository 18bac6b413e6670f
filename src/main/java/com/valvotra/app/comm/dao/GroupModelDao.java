/*
 * Stores GroupModel objects in a SQLite table keyed by a text ID, moving values between entity
 * getters and setters and columns in one fixed order. The Properties ordinals, the column order in
 * createTable, the bind positions in bindValues and the cursor offsets in both readEntity methods
 * describe the same nine-column layout, so adding or moving a column means changing all four
 * together. Nullable strings become SQL NULL by being left unbound, while the int and boolean
 * fields are always bound and their columns are NOT NULL. The caller supplies the key; the
 * database does not assign it.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GroupModel to the GROUP_MODEL table.
 */
public class GroupModelDao extends AbstractDao<GroupModel, String> {

    public static final String TABLENAME = "GROUP_MODEL";

    /**
     * Properties of entity GroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: bindValues binds this column at that position
         * plus one because SQLite parameters start at 1, and readEntity reads it at offset plus
         * that position.
         */
        public final static Property id = new Property(0, String.class, "id", true, "ID");
        public final static Property accountId = new Property(1, String.class, "account_id", false, "ACCOUNT_ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property ownerId = new Property(4, String.class, "owner_id", false, "OWNER_ID");
        public final static Property size = new Property(5, String.class, "size", false, "SIZE");
        public final static Property industry = new Property(6, String.class, "industry", false, "INDUSTRY");
        public final static Property updateTime = new Property(7, String.class, "update_time", false, "UPDATE_TIME");
        /**
         * Stored as INTEGER 0 or 1, and read back as true for any nonzero value.
         */
        public final static Property isCurrentUserJoint = new Property(8, boolean.class, "is_current_user_joint", false, "IS_CURRENT_USER_JOINT");
    }

    public GroupModelDao(DaoConfig config) {
        super(config);
    }

    public GroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MODEL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: account_id
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"OWNER_ID\" TEXT," + // 4: owner_id
                "\"SIZE\" TEXT," + // 5: size
                "\"INDUSTRY\" TEXT," + // 6: industry
                "\"UPDATE_TIME\" TEXT," + // 7: update_time
                "\"IS_CURRENT_USER_JOINT\" INTEGER NOT NULL" + // 8: is_current_user_joint
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupModel entity) {
        // The statement may be used again for another entity, so earlier bindings are cleared
        // first; any parameter a null check below leaves unbound then reaches SQLite as NULL.
        stmt.clearBindings();

        String v0 = entity.getId();
        // A null ID stays unbound, which makes it NULL, and the NOT NULL primary key rejects that,
        // so the ID must be set before insert.
        if (v0 != null) {
            stmt.bindString(1, v0);
        }

        String v1 = entity.getAccount_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getName();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        stmt.bindLong(4, entity.getType());

        String v4 = entity.getOwner_id();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }

        String v5 = entity.getSize();
        if (v5 != null) {
            stmt.bindString(6, v5);
        }

        String v6 = entity.getIndustry();
        if (v6 != null) {
            stmt.bindString(7, v6);
        }

        String v7 = entity.getUpdate_time();
        if (v7 != null) {
            stmt.bindString(8, v7);
        }
        // true binds 1 and false binds 0, matching the getShort(...) != 0 test used when reading.
        stmt.bindLong(9, entity.isIs_current_user_joint() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupModel entity) {
        // Wraps the platform statement so both overloads share one column mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public GroupModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; with offset 3, for example, type comes from cursor
        // column 6 and the joint flag from column 11.
        GroupModel entity = new GroupModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getShort(offset + 8) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccount_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setOwner_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIndustry(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_current_user_joint(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(GroupModel entity, long rowId) {
        // The key is the text ID already on the entity, so the row id from SQLite is ignored and
        // nothing is written back.
        return entity.getId();
    }

    @Override
    public String getKey(GroupModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupModel entity) {
        // The entity must be non-null here, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
