/*
 * Maps ProductInfoModel entities to the PRODUCT_INFO_MODEL table through greenDAO, keyed by the
 * text MODEL column that the entity supplies. bindValues writes the seven fields into a statement,
 * and readKey and readEntity read them back from a cursor starting at a column offset. Properties
 * ordinal n, CREATE TABLE column n, bind position n + 1 and cursor offset + n all refer to the
 * same field, so they must change together. No key is generated on insert; the model string stays
 * the identity of the row.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ProductInfoModel to the PRODUCT_INFO_MODEL table.
 */
public class ProductInfoModelDao extends AbstractDao<ProductInfoModel, String> {

    public static final String TABLENAME = "PRODUCT_INFO_MODEL";

    /**
     * Properties of entity ProductInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * MODEL, not a numeric id, is the primary key, so two entities with the same model string
         * address the same row.
         */
        public final static Property Model = new Property(0, String.class, "model", true, "MODEL");
        /**
         * The property name group_id matches the entity's getGroup_id and setGroup_id, which the
         * binder and the readers call.
         */
        public final static Property GroupId = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        /**
         * Status and Seq are primitive ints, mirrored by NOT NULL columns, while the five text
         * columns may hold NULL.
         */
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Seq = new Property(6, int.class, "seq", false, "SEQ");
    }

    public ProductInfoModelDao(DaoConfig config) {
        super(config);
    }

    public ProductInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order fixes the bind positions: for example DESCRIPTION is column index 4 and is
        // bound at position 5.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_INFO_MODEL\" (" + //
                "\"MODEL\" TEXT PRIMARY KEY NOT NULL ," + // 0: model
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"NAME\" TEXT," + // 2: name
                "\"ICON\" TEXT," + // 3: icon
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"SEQ\" INTEGER NOT NULL" + // 6: seq
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductInfoModel entity) {
        // Clearing first makes every skipped null text field an SQL NULL instead of a leftover
        // value from the previous entity bound on this statement.
        stmt.clearBindings();

        // A null model is left unbound, and the NOT NULL primary key then rejects the row.
        String v0 = entity.getModel();
        if (v0 != null) {
            stmt.bindString(1, v0);
        }

        String v1 = entity.getGroup_id();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getName();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getIcon();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }

        String v4 = entity.getDescription();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        // Both ints are bound unconditionally: an entity with status 1 and seq 3 binds 1 at
        // position 6 and 3 at position 7, and unset values store 0.
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getSeq());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductInfoModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the MODEL text at the entity's first column, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ProductInfoModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 2, MODEL comes from cursor column
        // 2 and SEQ from column 8.
        ProductInfoModel entity = new ProductInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductInfoModel entity, int offset) {
        // Refreshes an existing instance field by field from the same column layout.
        entity.setModel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setSeq(cursor.getInt(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(ProductInfoModel entity, long rowId) {
        // The model string is the key, so rowId is not written back.
        return entity.getModel();
    }

    @Override
    public String getKey(ProductInfoModel entity) {
        // Null-safe, unlike hasKey, which expects a non-null entity.
        return entity != null ? entity.getModel() : null;
    }

    @Override
    public boolean hasKey(ProductInfoModel entity) {
        return entity.getModel() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
