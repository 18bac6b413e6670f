/*
 * Keeps one greenDAO session for the process behind a lazily built, double-checked singleton, and
 * hands out each DAO from it, so all callers share one database. The database is opened on the
 * first call to getInstance or getDaoSession.
 */
package app;

import com.valvotra.app.comm.dao.DaoSchemaManager;
import com.valvotra.app.comm.dao.DaoSession;
import com.valvotra.app.comm.dao.DepartmentUserConnectModelDao;
import com.valvotra.app.comm.dao.DeviceInfoDao;
import com.valvotra.app.comm.dao.DictInfoDao;
import com.valvotra.app.comm.dao.GroupDetailModelDao;
import com.valvotra.app.comm.dao.GroupDeviceInfoDao;
import com.valvotra.app.comm.dao.GroupModelDao;
import com.valvotra.app.comm.dao.GroupUserDetailModelDao;
import com.valvotra.app.comm.dao.HomeSelectedDeviceModelDao;
import com.valvotra.app.comm.dao.OrgDepartmentModelDao;
import com.valvotra.app.comm.dao.ProductInfoModelDao;
import com.valvotra.app.comm.dao.ProductPropertyModelDao;

import org.greenrobot.greendao.database.Database;

/**
 * The app database: opened once per process on first use (tables created by DaoSchemaManager,
 * dropped and created again when the schema version changes) and reached through one DaoSession.
 */
public class AppContext {

    /** File name of the app database. */
    public static final String DB_NAME = "smart_office.db";

    /**
     * volatile lets other threads see a fully built instance through the first, unlocked check.
     */
    private static volatile AppContext instance;

    /**
     * Set once in the constructor; every getter reads its DAO from this session.
     */
    private final DaoSession daoSession;

    private AppContext(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public static AppContext getInstance() {
        // The fast path skips the lock once the instance exists.
        if (instance == null) {
            synchronized (AppContext.class) {
                // Checked again under the lock so two first callers do not both open the database.
                if (instance == null) {
                    // If opening throws, instance stays null and the next call tries again.
                    instance = new AppContext(DaoSchemaManager.openDaoSession(util.AppContext.getContext(), DB_NAME));
                }
            }
        }
        // Not null here: either it was set earlier, or it was just built under the lock.
        return instance;
    }

    /**
     * Static shortcut that also triggers the first open.
     */
    public static DaoSession getDaoSession() {
        return getInstance().daoSession;
    }

    /**
     * The raw database behind the session, for queries outside the DAOs.
     */
    public Database getDatabase() {
        return daoSession.getDatabase();
    }

    public GroupModelDao getGroupDao() {
        return daoSession.getGroupModelDao();
    }

    public GroupDetailModelDao getGroupDetailDao() {
        return daoSession.getGroupDetailModelDao();
    }

    public GroupUserDetailModelDao getGroupUserDetailDao() {
        return daoSession.getGroupUserDetailModelDao();
    }

    public HomeSelectedDeviceModelDao getHomeSelectedDeviceDao() {
        return daoSession.getHomeSelectedDeviceModelDao();
    }

    public DepartmentUserConnectModelDao getDepartmentUserConnectModelDao() {
        return daoSession.getDepartmentUserConnectModelDao();
    }

    public OrgDepartmentModelDao getOrgDepartmentModelDao() {
        return daoSession.getOrgDepartmentModelDao();
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return daoSession.getDeviceInfoDao();
    }

    public GroupDeviceInfoDao getGroupDeviceInfoDao() {
        return daoSession.getGroupDeviceInfoDao();
    }

    public ProductInfoModelDao getProductInfoModelDao() {
        return daoSession.getProductInfoModelDao();
    }

    public ProductPropertyModelDao getProductPropertyModelDao() {
        return daoSession.getProductPropertyModelDao();
    }

    /** The global dictionary (organisation sizes and other code lists). */
    public DictInfoDao getDictInfoHelper() {
        // Despite the method name, this returns the DictInfo DAO of the session.
        return daoSession.getDictInfoDao();
    }
}
