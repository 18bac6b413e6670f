/*
 * Maps ProductPropertyModel entities to the PRODUCT_PROPERTY_MODEL table through greenDAO. Unlike
 * the text-keyed DAOs, the key is the INTEGER _id column declared AUTOINCREMENT, so SQLite can
 * assign it on insert. After an insert, updateKeyAfterInsert writes the returned rowid back into
 * the entity. bindValues and the readers use the same four-column order, with bind position n + 1
 * matching cursor offset + n.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ProductPropertyModel to the PRODUCT_PROPERTY_MODEL table.
 */
public class ProductPropertyModelDao extends AbstractDao<ProductPropertyModel, Long> {

    public static final String TABLENAME = "PRODUCT_PROPERTY_MODEL";

    /**
     * Properties of entity ProductPropertyModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Long id maps to the "_id" column, and a null id means the row has not been inserted
         * yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Model = new Property(1, String.class, "model", false, "MODEL");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    public ProductPropertyModelDao(DaoConfig config) {
        super(config);
    }

    public ProductPropertyModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is the SQLite rowid, so inserting NULL into it makes
        // SQLite choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_PROPERTY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL\" TEXT," + // 1: model
                "\"CODE\" TEXT," + // 2: code
                "\"VALUE\" TEXT" + // 3: value
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_PROPERTY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductPropertyModel entity) {
        stmt.clearBindings();

        // A null id is left unbound, which makes it NULL; that is how a new row gets a generated
        // key.
        Long v0 = entity.getId();
        if (v0 != null) {
            stmt.bindLong(1, v0);
        }

        String v1 = entity.getModel();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getCode();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getValue();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductPropertyModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key as a Long, keeping NULL as null rather than turning it into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProductPropertyModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: id, model, code, value.
        ProductPropertyModel entity = new ProductPropertyModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductPropertyModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProductPropertyModel entity, long rowId) {
        // The rowid returned by the insert is the key, so it is stored in the entity; an insert
        // returning 42 sets id 42, and later updates and deletes then find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProductPropertyModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProductPropertyModel entity) {
        // false exactly when id is null, which for this table means the entity has not been
        // inserted; it expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
