/*
 * Stores DictInfo rows through greenDAO in a table whose _id key is an auto-incremented SQLite
 * integer. A new entity can be inserted with a null id and gets its key from the database.
 * bindValues, readKey and both readEntity methods share the column order id, code group, code,
 * text, sort. Sort is a primitive int and is always written, while the three text columns may be
 * null.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.global.DictInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DictInfo to the DICT_INFO table.
 */
public class DictInfoDao extends AbstractDao<DictInfo, Long> {

    public static final String TABLENAME = "DICT_INFO";

    /**
     * Properties of entity DictInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps to column _id, not ID, and ordinal 0 is also its cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CodeGroup = new Property(1, String.class, "code_group", false, "CODE_GROUP");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
    }

    public DictInfoDao(DaoConfig config) {
        super(config);
    }

    public DictInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, and AUTOINCREMENT stops SQLite from
        // reusing the id of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE_GROUP\" TEXT," + // 1: code_group
                "\"CODE\" TEXT," + // 2: code
                "\"TEXT\" TEXT," + // 3: text
                "\"SORT\" INTEGER NOT NULL" + // 4: sort
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictInfo entity) {
        // Without the clear, a null field skipped below would keep whatever the statement held
        // from its previous entity.
        stmt.clearBindings();

        Long v0 = entity.getId();
        // A null id is left unbound, so on insert SQLite chooses the next id; a non-null id is
        // written as given.
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }

        String v1 = entity.getCode_group();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getCode();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getText();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
        // No null branch is needed here, because the int getter always yields a value for the NOT
        // NULL column; it is widened to long for binding.
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DictInfo readEntity(Cursor cursor, int offset) {
        // Sort is read with getInt and no isNull check, since its column cannot hold NULL.
        DictInfo entity = new DictInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode_group(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(DictInfo entity, long rowId) {
        // Copies the SQLite row id into the entity. For example, the first insert into an empty
        // table gets rowId 1, so the entity's id becomes 1 and 1 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DictInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DictInfo entity) {
        // Expects a non-null entity; a DictInfo that was never inserted and has no id reports
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to call updateKeyAfterInsert and to refresh existing
        // instances.
        return true;
    }
}
