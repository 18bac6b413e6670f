/*
 * Maps ProductDirectory entities to rows of the PRODUCT_DIRECTORY table through greenDAO.
 * createTable and dropTable manage the schema. bindValues writes an entity's four fields into a
 * prepared statement, and readKey and readEntity read them back from a cursor. The key is the text
 * ID column, which the entity supplies itself, so an insert never changes it. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind positions and the 0-based cursor
 * offsets must all stay aligned; reordering one without the others would put values into the wrong
 * fields.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.device.ProductDirectory;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ProductDirectory to the PRODUCT_DIRECTORY table.
 */
public class ProductDirectoryDao extends AbstractDao<ProductDirectory, String> {

    public static final String TABLENAME = "PRODUCT_DIRECTORY";

    /**
     * Properties of entity ProductDirectory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, so this property corresponds to cursor offset +
         * 0 and bind position 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        /**
         * A primitive int, which is why its column is declared NOT NULL and bindValues binds it
         * without a null check.
         */
        public final static Property Seq = new Property(3, int.class, "seq", false, "SEQ");
    }

    public ProductDirectoryDao(DaoConfig config) {
        super(config);
    }

    public ProductDirectoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it when
        // the table already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_DIRECTORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"SEQ\" INTEGER NOT NULL" + // 3: seq
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_DIRECTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductDirectory entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL;
        // without it, a reused statement would keep the previous entity's value at that position.
        stmt.clearBindings();

        String v0 = entity.getId();
        // A null id is left unbound and goes in as NULL, which the NOT NULL primary key rejects;
        // hasKey reports such an entity as keyless.
        if (v0 != null) {
            stmt.bindString(1, v0);
        }

        String v1 = entity.getName();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getCode();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }
        // seq is a primitive, so it is always bound at position 4, and 0 is stored when it was
        // never set.
        stmt.bindLong(4, entity.getSeq());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductDirectory entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the same reader works
        // when they follow other columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ProductDirectory readEntity(Cursor cursor, int offset) {
        ProductDirectory entity = new ProductDirectory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductDirectory entity, int offset) {
        // Fills an existing instance in place, using the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeq(cursor.getInt(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(ProductDirectory entity, long rowId) {
        // The key is the entity's own id; rowId is ignored because a TEXT primary key is not the
        // SQLite rowid.
        return entity.getId();
    }

    @Override
    public String getKey(ProductDirectory entity) {
        // Returns null for a null entity, whereas hasKey expects a non-null entity and
        // dereferences it directly.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProductDirectory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
