/*
 * Maps OrgDepartmentModel objects to rows of the ORG_DEPARTMENT_MODEL table for greenDAO, keyed by
 * a string ID that sits in the second column, after ACCOUNT_ID. Static createTable and dropTable
 * manage the schema, bindValues writes an entity's fields into a prepared statement, and the
 * readEntity variants build a new entity or refill an existing one from a cursor. Property ordinal
 * n is statement parameter n+1 and cursor column offset+n throughout, so the Properties list, the
 * table definition, the bind indices and the read indices must change together. The disable flag
 * is a boolean stored as the INTEGER 0 or 1.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The key type is String because the primary key is the textual ID column, not a SQLite row id.
 */
public class OrgDepartmentModelDao extends AbstractDao<OrgDepartmentModel, String> {

    public static final String TABLENAME = "ORG_DEPARTMENT_MODEL";

    /**
     * Properties of entity OrgDepartmentModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property accountIdProperty;
        public final static Property idProperty;
        public final static Property extIdProperty;
        public final static Property nameProperty;
        public final static Property deptIdPathProperty;
        public final static Property disableFlagProperty;
        public final static Property orgIdProperty;
        public final static Property parentIdProperty;
        public final static Property seqNoProperty;
        public final static Property updateTimeProperty;

        static {
            // Arguments are ordinal, Java type, entity property name, primary-key flag and column
            // name; idProperty at ordinal 1 is the only key, so key handling below uses parameter
            // 2 and column offset+1.
            accountIdProperty = new Property(0, String.class, "account_id", false, "ACCOUNT_ID");
            idProperty = new Property(1, String.class, "id", true, "ID");
            extIdProperty = new Property(2, String.class, "ext_id", false, "EXT_ID");
            nameProperty = new Property(3, String.class, "name", false, "NAME");
            deptIdPathProperty = new Property(4, String.class, "dept_id_path", false, "DEPT_ID_PATH");
            // Declared boolean, so the column is an INTEGER holding 1 or 0 rather than text.
            disableFlagProperty = new Property(5, boolean.class, "disable_flag", false, "DISABLE_FLAG");
            orgIdProperty = new Property(6, String.class, "org_id", false, "ORG_ID");
            parentIdProperty = new Property(7, String.class, "parent_id", false, "PARENT_ID");
            seqNoProperty = new Property(8, int.class, "seq_no", false, "SEQ_NO");
            updateTimeProperty = new Property(9, String.class, "update_time", false, "UPDATE_TIME");
        }
    }

    /**
     * 创建此类的方法
     * @param config         必要配置项
     */
    public OrgDepartmentModelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * 带会话的构造方法
     * @param config         必要配置项
     * @param daoSession     所属会话
     */
    public OrgDepartmentModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        // Same as the single-argument constructor but also ties the DAO to the session passed in.
        super(config, daoSession);
    }

    /**
     * 创建表操作
     * @param db            底层DB设置
     * @param ifNotExists   是否已有表存在
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is declared second to match its ordinal; DISABLE_FLAG and SEQ_NO are NOT NULL because
        // their Java fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_DEPARTMENT_MODEL\" (" + 
            "\"ACCOUNT_ID\" TEXT," + 
            "\"ID\" TEXT PRIMARY KEY NOT NULL ," + 
            "\"EXT_ID\" TEXT," + 
            "\"NAME\" TEXT," + 
            "\"DEPT_ID_PATH\" TEXT," + 
            "\"DISABLE_FLAG\" INTEGER NOT NULL ," + 
            "\"ORG_ID\" TEXT," + 
            "\"PARENT_ID\" TEXT," + 
            "\"SEQ_NO\" INTEGER NOT NULL ," + 
            "\"UPDATE_TIME\" TEXT" + 
            ");");
    }

    /**
     * 删除表操作
     * @param db           底层DB
     * @param ifExists     是否已存在
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_DEPARTMENT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, OrgDepartmentModel entity) {
        // clearBindings resets every parameter to NULL, so null fields skipped below are written
        // as NULL rather than as a previous entity's values.
        stmt.clearBindings();
 
        String accountId = entity.getAccount_id();
        if (accountId != null) {
            stmt.bindString(1, accountId);
        }
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 2 NULL, which SQLite rejects because ID is NOT NULL.
            stmt.bindString(2, id);
        }
 
        String extId = entity.getExt_id();
        if (extId != null) {
            stmt.bindString(3, extId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String deptIdPath = entity.getDept_id_path();
        if (deptIdPath != null) {
            stmt.bindString(5, deptIdPath);
        }
        // The boolean is always bound as a number: true becomes 1, false becomes 0.
        stmt.bindLong(6, entity.getDisable_flag() ? 1L : 0L);
 
        String orgId = entity.getOrg_id();
        if (orgId != null) {
            stmt.bindString(7, orgId);
        }
 
        String parentId = entity.getParent_id();
        if (parentId != null) {
            stmt.bindString(8, parentId);
        }
        // seq_no is a primitive int and is always bound, widened to long.
        stmt.bindLong(9, entity.getSeq_no());
 
        String updateTime = entity.getUpdate_time();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgDepartmentModel entity) {
        // Same binding as the Database overload above, for a raw Android SQLiteStatement; both
        // must keep identical indices.
        stmt.clearBindings();
 
        String accountId = entity.getAccount_id();
        if (accountId != null) {
            stmt.bindString(1, accountId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String extId = entity.getExt_id();
        if (extId != null) {
            stmt.bindString(3, extId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String deptIdPath = entity.getDept_id_path();
        if (deptIdPath != null) {
            stmt.bindString(5, deptIdPath);
        }
        stmt.bindLong(6, entity.getDisable_flag() ? 1L : 0L);
 
        String orgId = entity.getOrg_id();
        if (orgId != null) {
            stmt.bindString(7, orgId);
        }
 
        String parentId = entity.getParent_id();
        if (parentId != null) {
            stmt.bindString(8, parentId);
        }
        stmt.bindLong(9, entity.getSeq_no());
 
        String updateTime = entity.getUpdate_time();
        if (updateTime != null) {
            stmt.bindString(10, updateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads offset+1 because ID is the second column; with offset 0 the key comes from column
        // 1, not from ACCOUNT_ID in column 0.
        return cursor.isNull((offset + 1)) ? null : cursor.getString((offset + 1));
    }

    @Override
    public OrgDepartmentModel readEntity(Cursor cursor, int offset) {
        // disable_flag is rebuilt with getShort != 0, so a stored 1 gives true and 0 gives false;
        // SEQ_NO is read with getInt and no null check since the schema forbids NULL.
        OrgDepartmentModel entity = new OrgDepartmentModel(
            cursor.isNull((offset + 0)) ? null : cursor.getString((offset + 0)), // account_id
            cursor.isNull((offset + 1)) ? null : cursor.getString((offset + 1)), // id
            cursor.isNull((offset + 2)) ? null : cursor.getString((offset + 2)), // ext_id
            cursor.isNull((offset + 3)) ? null : cursor.getString((offset + 3)), // name
            cursor.isNull((offset + 4)) ? null : cursor.getString((offset + 4)), // dept_id_path
            cursor.getShort((offset + 5)) != 0, // disable_flag
            cursor.isNull((offset + 6)) ? null : cursor.getString((offset + 6)), // org_id
            cursor.isNull((offset + 7)) ? null : cursor.getString((offset + 7)), // parent_id
            cursor.getInt((offset + 8)), // seq_no
            cursor.isNull((offset + 9)) ? null : cursor.getString((offset + 9)) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgDepartmentModel entity, int offset) {
        // Refills an existing instance through setters in the same column order as the
        // constructor-based readEntity.
        entity.setAccount_id(cursor.isNull((offset + 0)) ? null : cursor.getString((offset + 0)));
        entity.setId(cursor.isNull((offset + 1)) ? null : cursor.getString((offset + 1)));
        entity.setExt_id(cursor.isNull((offset + 2)) ? null : cursor.getString((offset + 2)));
        entity.setName(cursor.isNull((offset + 3)) ? null : cursor.getString((offset + 3)));
        entity.setDept_id_path(cursor.isNull((offset + 4)) ? null : cursor.getString((offset + 4)));
        entity.setDisable_flag(cursor.getShort((offset + 5)) != 0);
        entity.setOrg_id(cursor.isNull((offset + 6)) ? null : cursor.getString((offset + 6)));
        entity.setParent_id(cursor.isNull((offset + 7)) ? null : cursor.getString((offset + 7)));
        entity.setSeq_no(cursor.getInt((offset + 8)));
        entity.setUpdate_time(cursor.isNull((offset + 9)) ? null : cursor.getString((offset + 9)));
    }

    @Override
    protected final String updateKeyAfterInsert(OrgDepartmentModel entity, long rowId) {
        // The rowId is ignored; the key stays the string ID already set on the entity.
        return entity.getId();
    }

    @Override
    public String getKey(OrgDepartmentModel entity) {
        // Returns null for a null entity instead of dereferencing it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OrgDepartmentModel entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing instances can be refilled in place through
        // the setter-based readEntity.
        return true;
    }
}
