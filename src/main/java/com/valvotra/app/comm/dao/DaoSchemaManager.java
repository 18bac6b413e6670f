/*
 * Sets up the greenDAO schema for the app's local SQLite database. The master registers one DAO
 * per entity table, the helpers create or rebuild those tables when the database is opened, and
 * openDaoSession ties these together into a ready session. Control runs from openDaoSession
 * through DropOnUpgradeHelper, whose getWritableDb triggers onCreate on a new file or onUpgrade
 * when the stored version is below SCHEMA_VERSION. It then goes into the constructor that
 * registers each DAO class, and finally to newSession, which hands the collected DAO
 * configurations to a DaoSession. The table lists in the constructor, createAllTables and
 * dropAllTables must be kept in step whenever a DAO is added or removed.
 */
package com.valvotra.app.comm.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;

public class DaoSchemaManager extends AbstractDaoMaster {

    /** Schema version of the database. */
    public static final int SCHEMA_VERSION = 10;

    public DaoSchemaManager(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database abstraction so that both
        // constructors share one registration path.
        this(new StandardDatabase(db));
    }

    public DaoSchemaManager(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for the class and stores it in daoConfigMap, which
        // newSession passes on. A DAO left out here is absent from sessions even if its table
        // exists.
        registerDaoClass(DepartmentUserConnectModelDao.class);
        registerDaoClass(OrgDepartmentModelDao.class);
        registerDaoClass(GroupDetailModelDao.class);
        registerDaoClass(GroupModelDao.class);
        registerDaoClass(GroupUserDetailModelDao.class);
        registerDaoClass(AdminModelDao.class);
        registerDaoClass(AdminUserModelDao.class);
        registerDaoClass(GroupUserModelDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(GroupDeviceInfoDao.class);
        registerDaoClass(ProductDirectoryDao.class);
        registerDaoClass(ProductInfoModelDao.class);
        registerDaoClass(ProductPropertyModelDao.class);
        registerDaoClass(DictInfoDao.class);
        registerDaoClass(HomeSelectedDeviceModelDao.class);
        registerDaoClass(OperateAdModelDao.class);
        registerDaoClass(FollowMessageModelDao.class);
        registerDaoClass(PushMessageModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key within the returned session, so loading the same
        // key twice yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * With ifNotExists false, each CREATE fails on a table that already exists. onCreate passes
     * false because it only runs on a fresh database.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DepartmentUserConnectModelDao.createTable(db, ifNotExists);
        OrgDepartmentModelDao.createTable(db, ifNotExists);
        GroupDetailModelDao.createTable(db, ifNotExists);
        GroupModelDao.createTable(db, ifNotExists);
        GroupUserDetailModelDao.createTable(db, ifNotExists);
        AdminModelDao.createTable(db, ifNotExists);
        AdminUserModelDao.createTable(db, ifNotExists);
        GroupUserModelDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        GroupDeviceInfoDao.createTable(db, ifNotExists);
        ProductDirectoryDao.createTable(db, ifNotExists);
        ProductInfoModelDao.createTable(db, ifNotExists);
        ProductPropertyModelDao.createTable(db, ifNotExists);
        DictInfoDao.createTable(db, ifNotExists);
        HomeSelectedDeviceModelDao.createTable(db, ifNotExists);
        OperateAdModelDao.createTable(db, ifNotExists);
        FollowMessageModelDao.createTable(db, ifNotExists);
        PushMessageModelDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, the drop skips tables that an older schema never created instead of
     * failing on them.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        DepartmentUserConnectModelDao.dropTable(db, ifExists);
        OrgDepartmentModelDao.dropTable(db, ifExists);
        GroupDetailModelDao.dropTable(db, ifExists);
        GroupModelDao.dropTable(db, ifExists);
        GroupUserDetailModelDao.dropTable(db, ifExists);
        AdminModelDao.dropTable(db, ifExists);
        AdminUserModelDao.dropTable(db, ifExists);
        GroupUserModelDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        GroupDeviceInfoDao.dropTable(db, ifExists);
        ProductDirectoryDao.dropTable(db, ifExists);
        ProductInfoModelDao.dropTable(db, ifExists);
        ProductPropertyModelDao.dropTable(db, ifExists);
        DictInfoDao.dropTable(db, ifExists);
        HomeSelectedDeviceModelDao.dropTable(db, ifExists);
        OperateAdModelDao.dropTable(db, ifExists);
        FollowMessageModelDao.dropTable(db, ifExists);
        PushMessageModelDao.dropTable(db, ifExists);
    }

    /**
     * Abstract so that subclasses choose the upgrade policy; only table creation is fixed here.
     */
    public abstract static class CreateSchemaHelper extends DatabaseOpenHelper {

        public CreateSchemaHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public CreateSchemaHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }


    public static class DropOnUpgradeHelper extends CreateSchemaHelper {

        public DropOnUpgradeHelper(Context context, String name) {
            super(context, name);
        }

        public DropOnUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates the now empty schema at the new version, so an upgrade ends with all
            // tables present but no rows in any of them.
            onCreate(db);
        }
    }


    /**
     * Each call builds a new helper and a new master over the named database and returns a session
     * with Session identity scope. Opening may first run the create path or the drop-and-recreate
     * path, depending on the version stored in the file.
     */
    public static DaoSession openDaoSession(Context context, String dbName){
        DaoSession daoSession;
        Database db;

        DropOnUpgradeHelper helper = new DropOnUpgradeHelper(context, dbName);
        db = helper.getWritableDb();
        DaoSchemaManager daoMaster = new DaoSchemaManager(db);
        daoSession = daoMaster.newSession();
        return daoSession;
    }

}
