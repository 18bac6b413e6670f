/*
 * Stores GroupDetailModel records through greenDAO in seventeen columns of text, int counters and
 * one map of extended properties. The text primary key is the second column (ordinal 1), not the
 * first, so readKey reads offset + 1 and updateKeyAfterInsert returns the entity's own id. The
 * four counts and the type are primitive ints in NOT NULL columns and are always bound; every
 * other field may be null. The map goes through orgExtPropConverter as a JSON string on write and
 * is parsed back on read, so it fits in one TEXT column.
 */
package com.valvotra.app.comm.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import java.util.Map;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GroupDetailModel to the GROUP_DETAIL_MODEL table.
 */
public class GroupDetailModelDao extends AbstractDao<GroupDetailModel, String> {

    public static final String TABLENAME = "GROUP_DETAIL_MODEL";

    /**
     * One converter per DAO instance, shared by bindValues and both readEntity methods; it turns a
     * map into a JSON object string with Gson and back.
     */
    private final ExtPropConverter orgExtPropConverter = new ExtPropConverter();

    /**
     * Properties of entity GroupDetailModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is a plain nullable column; the primary-key flag is on ordinal 1, id.
         */
        public final static Property accountId = new Property(0, String.class, "account_id", false, "ACCOUNT_ID");
        public final static Property id = new Property(1, String.class, "id", true, "ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property area = new Property(4, String.class, "area", false, "AREA");
        /**
         * The int properties map to INTEGER NOT NULL columns, so an entity whose count was never
         * set stores 0, never NULL.
         */
        public final static Property adminCount = new Property(5, int.class, "admin_count", false, "ADMIN_COUNT");
        public final static Property deviceCount = new Property(6, int.class, "device_count", false, "DEVICE_COUNT");
        public final static Property guestCount = new Property(7, int.class, "guest_count", false, "GUEST_COUNT");
        public final static Property memberCount = new Property(8, int.class, "member_count", false, "MEMBER_COUNT");
        public final static Property industry = new Property(9, String.class, "industry", false, "INDUSTRY");
        public final static Property industryCategory = new Property(10, String.class, "industry_category", false, "INDUSTRY_CATEGORY");
        public final static Property industryItem = new Property(11, String.class, "industry_item", false, "INDUSTRY_ITEM");
        public final static Property ownerId = new Property(12, String.class, "owner_id", false, "OWNER_ID");
        public final static Property size = new Property(13, String.class, "size", false, "SIZE");
        public final static Property type = new Property(14, int.class, "type", false, "TYPE");
        public final static Property updateTime = new Property(15, String.class, "update_time", false, "UPDATE_TIME");
        /**
         * Typed String because the column holds the converted JSON text, not the map itself.
         */
        public final static Property orgExtProp = new Property(16, String.class, "org_ext_prop", false, "ORG_EXT_PROP");
    }

    public GroupDetailModelDao(DaoConfig config) {
        super(config);
    }

    public GroupDetailModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The SQL column order must match the ordinals: ID is second here, and moving it would
        // break readKey's offset + 1 and every bind position after it.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_DETAIL_MODEL\" (" + //
                "\"ACCOUNT_ID\" TEXT," + // 0: account_id
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"ADDRESS\" TEXT," + // 3: address
                "\"AREA\" TEXT," + // 4: area
                "\"ADMIN_COUNT\" INTEGER NOT NULL ," + // 5: admin_count
                "\"DEVICE_COUNT\" INTEGER NOT NULL ," + // 6: device_count
                "\"GUEST_COUNT\" INTEGER NOT NULL ," + // 7: guest_count
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 8: member_count
                "\"INDUSTRY\" TEXT," + // 9: industry
                "\"INDUSTRY_CATEGORY\" TEXT," + // 10: industry_category
                "\"INDUSTRY_ITEM\" TEXT," + // 11: industry_item
                "\"OWNER_ID\" TEXT," + // 12: owner_id
                "\"SIZE\" TEXT," + // 13: size
                "\"TYPE\" INTEGER NOT NULL ," + // 14: type
                "\"UPDATE_TIME\" TEXT," + // 15: update_time
                "\"ORG_EXT_PROP\" TEXT" + // 16: org_ext_prop
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_DETAIL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupDetailModel entity) {
        // Clearing first makes every null field that is skipped below become SQL NULL rather than
        // a value left from an earlier bind.
        stmt.clearBindings();

        String v0 = entity.getAccount_id();
        if (v0 != null) {
            stmt.bindString(1, v0);
        }

        // A null id leaves parameter 2 as NULL, which the NOT NULL primary key rejects.
        String v1 = entity.getId();
        if (v1 != null) {
            stmt.bindString(2, v1);
        }

        String v2 = entity.getName();
        if (v2 != null) {
            stmt.bindString(3, v2);
        }

        String v3 = entity.getAddress();
        if (v3 != null) {
            stmt.bindString(4, v3);
        }

        String v4 = entity.getArea();
        if (v4 != null) {
            stmt.bindString(5, v4);
        }
        // The counts bind unconditionally at positions 6 to 9, one above their ordinals 5 to 8.
        stmt.bindLong(6, entity.getAdmin_count());
        stmt.bindLong(7, entity.getDevice_count());
        stmt.bindLong(8, entity.getGuest_count());
        stmt.bindLong(9, entity.getMember_count());

        String v9 = entity.getIndustry();
        if (v9 != null) {
            stmt.bindString(10, v9);
        }

        String v10 = entity.getIndustry_category();
        if (v10 != null) {
            stmt.bindString(11, v10);
        }

        String v11 = entity.getIndustry_item();
        if (v11 != null) {
            stmt.bindString(12, v11);
        }

        String v12 = entity.getOwner_id();
        if (v12 != null) {
            stmt.bindString(13, v12);
        }

        String v13 = entity.getSize();
        if (v13 != null) {
            stmt.bindString(14, v13);
        }
        // type is ordinal 14 and binds at position 15; update_time (ordinal 15) follows at 16.
        stmt.bindLong(15, entity.getType());

        String v15 = entity.getUpdate_time();
        if (v15 != null) {
            stmt.bindString(16, v15);
        }

        // A null map leaves the column NULL, while an empty map is converted and stored as {}. For
        // example, a map with key "floor" and value 3 is stored as {"floor":3}.
        Map<String, Object> v16 = entity.getOrg_ext_prop();
        if (v16 != null) {
            stmt.bindString(17, orgExtPropConverter.convertToDatabaseValue(v16));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupDetailModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column of this entity's block, so with offset 0 it is read from
        // cursor column 1 and with offset 4 from column 5.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public GroupDetailModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; the five int columns use getInt with no isNull check
        // because they are NOT NULL.
        GroupDetailModel entity = new GroupDetailModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getInt(offset + 7),
            cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.getInt(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : orgExtPropConverter.convertToEntityProperty(cursor.getString(offset + 16))
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupDetailModel entity, int offset) {
        // Refreshes every field of an existing instance from the row, including the key and the
        // converted map.
        entity.setAccount_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdmin_count(cursor.getInt(offset + 5));
        entity.setDevice_count(cursor.getInt(offset + 6));
        entity.setGuest_count(cursor.getInt(offset + 7));
        entity.setMember_count(cursor.getInt(offset + 8));
        entity.setIndustry(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIndustry_category(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIndustry_item(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOwner_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSize(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setType(cursor.getInt(offset + 14));
        entity.setUpdate_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // The isNull check means the converter only receives real text. Gson parses numbers in an
        // Object-valued map as Double by default, so a stored 3 comes back as 3.0.
        entity.setOrg_ext_prop(cursor.isNull(offset + 16) ? null : orgExtPropConverter.convertToEntityProperty(cursor.getString(offset + 16)));
    }

    @Override
    protected final String updateKeyAfterInsert(GroupDetailModel entity, long rowId) {
        // rowId is ignored because the key is the text id the entity already carried when it was
        // inserted.
        return entity.getId();
    }

    @Override
    public String getKey(GroupDetailModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GroupDetailModel entity) {
        // Expects a non-null entity; only a missing id makes it false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh existing instances in place and run the key
        // write-back after insert.
        return true;
    }
}
