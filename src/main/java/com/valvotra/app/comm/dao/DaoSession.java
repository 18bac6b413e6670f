/*
 * Builds every DAO of the app database over one Database and one identity scope type, and keeps
 * them for the session's life. The constructor clones one config per DAO, gives each clone its own
 * identity scope, builds each DAO on its clone with this session, and registers each DAO under its
 * entity class so the generic session calls find it. clear() empties those scopes and getters hand
 * out the same DAO objects every time. Two sessions over the same database share no cached
 * entities, because each holds its own clones.
 */
package com.valvotra.app.comm.dao;

import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.company.member.AdminModel;
import com.valvotra.app.comm.entity.company.member.AdminUserModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.device.DeviceInfo;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;
import com.valvotra.app.comm.entity.device.ProductDirectory;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.comm.entity.homepage.HomeSelectedDeviceModel;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.comm.entity.push.FollowMessageModel;
import com.valvotra.app.comm.entity.push.PushMessageModel;
import java.util.Map;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over the app database: holds one DAO per stored entity, each with its own copy of
 * the DaoConfig that DaoSchemaManager registered, and (with a session identity scope) caches the
 * entities it loads.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, cloned in the constructor; each clone owns this session's identity scope
     * for that table, and clear() works on these, not on the DAOs.
     */
    private final DaoConfig departmentUserConnectModelDaoConfig;
    private final DaoConfig orgDepartmentModelDaoConfig;
    private final DaoConfig groupDetailModelDaoConfig;
    private final DaoConfig groupModelDaoConfig;
    private final DaoConfig groupUserDetailModelDaoConfig;
    private final DaoConfig adminModelDaoConfig;
    private final DaoConfig adminUserModelDaoConfig;
    private final DaoConfig groupUserModelDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig groupDeviceInfoDaoConfig;
    private final DaoConfig productDirectoryDaoConfig;
    private final DaoConfig productInfoModelDaoConfig;
    private final DaoConfig productPropertyModelDaoConfig;
    private final DaoConfig dictInfoDaoConfig;
    private final DaoConfig homeSelectedDeviceModelDaoConfig;
    private final DaoConfig operateAdModelDaoConfig;
    private final DaoConfig followMessageModelDaoConfig;
    private final DaoConfig pushMessageModelDaoConfig;

    /**
     * Built once in the constructor and final, so every getter call returns the same object for
     * the session's whole life.
     */
    private final DepartmentUserConnectModelDao departmentUserConnectModelDao;
    private final OrgDepartmentModelDao orgDepartmentModelDao;
    private final GroupDetailModelDao groupDetailModelDao;
    private final GroupModelDao groupModelDao;
    private final GroupUserDetailModelDao groupUserDetailModelDao;
    private final AdminModelDao adminModelDao;
    private final AdminUserModelDao adminUserModelDao;
    private final GroupUserModelDao groupUserModelDao;
    private final DeviceInfoDao deviceInfoDao;
    private final GroupDeviceInfoDao groupDeviceInfoDao;
    private final ProductDirectoryDao productDirectoryDao;
    private final ProductInfoModelDao productInfoModelDao;
    private final ProductPropertyModelDao productPropertyModelDao;
    private final DictInfoDao dictInfoDao;
    private final HomeSelectedDeviceModelDao homeSelectedDeviceModelDao;
    private final OperateAdModelDao operateAdModelDao;
    private final FollowMessageModelDao followMessageModelDao;
    private final PushMessageModelDao pushMessageModelDao;

    /**
     * daoConfigMap must hold an entry for each of the 18 DAO classes: a missing one gives null
     * from get and the clone call throws, so no session is made. type chooses whether loaded
     * entities are cached per session or not cached at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The database is handed to the base session first, since its generic methods and each DAO
        // built below work through it.
        super(db);

        // Cloning keeps the shared template config untouched, so the identity scope set up next
        // belongs to this session only and is not seen by another session.
        departmentUserConnectModelDaoConfig = daoConfigMap.get(DepartmentUserConnectModelDao.class).clone();
        // Must run before the DAO is constructed, because the DAO takes its identity scope from
        // the config when it is built; done afterwards the DAO would keep no cache.
        departmentUserConnectModelDaoConfig.initIdentityScope(type);

        orgDepartmentModelDaoConfig = daoConfigMap.get(OrgDepartmentModelDao.class).clone();
        orgDepartmentModelDaoConfig.initIdentityScope(type);

        groupDetailModelDaoConfig = daoConfigMap.get(GroupDetailModelDao.class).clone();
        groupDetailModelDaoConfig.initIdentityScope(type);

        groupModelDaoConfig = daoConfigMap.get(GroupModelDao.class).clone();
        groupModelDaoConfig.initIdentityScope(type);

        groupUserDetailModelDaoConfig = daoConfigMap.get(GroupUserDetailModelDao.class).clone();
        groupUserDetailModelDaoConfig.initIdentityScope(type);

        // AdminModelDao gets its own config clone here, so clearing its scope later affects only
        // admin rows in this session.
        adminModelDaoConfig = daoConfigMap.get(AdminModelDao.class).clone();
        adminModelDaoConfig.initIdentityScope(type);

        adminUserModelDaoConfig = daoConfigMap.get(AdminUserModelDao.class).clone();
        adminUserModelDaoConfig.initIdentityScope(type);

        groupUserModelDaoConfig = daoConfigMap.get(GroupUserModelDao.class).clone();
        groupUserModelDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        groupDeviceInfoDaoConfig = daoConfigMap.get(GroupDeviceInfoDao.class).clone();
        groupDeviceInfoDaoConfig.initIdentityScope(type);

        productDirectoryDaoConfig = daoConfigMap.get(ProductDirectoryDao.class).clone();
        productDirectoryDaoConfig.initIdentityScope(type);

        productInfoModelDaoConfig = daoConfigMap.get(ProductInfoModelDao.class).clone();
        productInfoModelDaoConfig.initIdentityScope(type);

        productPropertyModelDaoConfig = daoConfigMap.get(ProductPropertyModelDao.class).clone();
        productPropertyModelDaoConfig.initIdentityScope(type);

        dictInfoDaoConfig = daoConfigMap.get(DictInfoDao.class).clone();
        dictInfoDaoConfig.initIdentityScope(type);

        homeSelectedDeviceModelDaoConfig = daoConfigMap.get(HomeSelectedDeviceModelDao.class).clone();
        homeSelectedDeviceModelDaoConfig.initIdentityScope(type);

        operateAdModelDaoConfig = daoConfigMap.get(OperateAdModelDao.class).clone();
        operateAdModelDaoConfig.initIdentityScope(type);

        followMessageModelDaoConfig = daoConfigMap.get(FollowMessageModelDao.class).clone();
        followMessageModelDaoConfig.initIdentityScope(type);

        pushMessageModelDaoConfig = daoConfigMap.get(PushMessageModelDao.class).clone();
        pushMessageModelDaoConfig.initIdentityScope(type);

        // Each DAO is given the clone made above and this session, in the same order; the DAOs
        // come after all configs so every scope already exists.
        departmentUserConnectModelDao = new DepartmentUserConnectModelDao(departmentUserConnectModelDaoConfig, this);
        orgDepartmentModelDao = new OrgDepartmentModelDao(orgDepartmentModelDaoConfig, this);
        groupDetailModelDao = new GroupDetailModelDao(groupDetailModelDaoConfig, this);
        groupModelDao = new GroupModelDao(groupModelDaoConfig, this);
        groupUserDetailModelDao = new GroupUserDetailModelDao(groupUserDetailModelDaoConfig, this);
        adminModelDao = new AdminModelDao(adminModelDaoConfig, this);
        adminUserModelDao = new AdminUserModelDao(adminUserModelDaoConfig, this);
        groupUserModelDao = new GroupUserModelDao(groupUserModelDaoConfig, this);
        // DeviceInfoDao is built like the others, with its own cloned config and this session as
        // its owner.
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        groupDeviceInfoDao = new GroupDeviceInfoDao(groupDeviceInfoDaoConfig, this);
        productDirectoryDao = new ProductDirectoryDao(productDirectoryDaoConfig, this);
        productInfoModelDao = new ProductInfoModelDao(productInfoModelDaoConfig, this);
        productPropertyModelDao = new ProductPropertyModelDao(productPropertyModelDaoConfig, this);
        dictInfoDao = new DictInfoDao(dictInfoDaoConfig, this);
        homeSelectedDeviceModelDao = new HomeSelectedDeviceModelDao(homeSelectedDeviceModelDaoConfig, this);
        operateAdModelDao = new OperateAdModelDao(operateAdModelDaoConfig, this);
        followMessageModelDao = new FollowMessageModelDao(followMessageModelDaoConfig, this);
        pushMessageModelDao = new PushMessageModelDao(pushMessageModelDaoConfig, this);

        // Registration maps each entity class to its DAO, so session calls such as insert(entity)
        // or load(Class, key) pick the table from the entity's class; an entity class that is not
        // registered here cannot be used through those calls.
        registerDao(DepartmentUserConnectModel.class, departmentUserConnectModelDao);
        registerDao(OrgDepartmentModel.class, orgDepartmentModelDao);
        registerDao(GroupDetailModel.class, groupDetailModelDao);
        registerDao(GroupModel.class, groupModelDao);
        registerDao(GroupUserDetailModel.class, groupUserDetailModelDao);
        registerDao(AdminModel.class, adminModelDao);
        registerDao(AdminUserModel.class, adminUserModelDao);
        registerDao(GroupUserModel.class, groupUserModelDao);
        // DeviceInfo objects passed to the generic session methods reach deviceInfoDao through
        // this entry.
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(GroupDeviceInfo.class, groupDeviceInfoDao);
        registerDao(ProductDirectory.class, productDirectoryDao);
        registerDao(ProductInfoModel.class, productInfoModelDao);
        registerDao(ProductPropertyModel.class, productPropertyModelDao);
        registerDao(DictInfo.class, dictInfoDao);
        registerDao(HomeSelectedDeviceModel.class, homeSelectedDeviceModelDao);
        registerDao(OperateAdModel.class, operateAdModelDao);
        registerDao(FollowMessageModel.class, followMessageModelDao);
        // This is the last of the 18 registrations; a new entity needs a config, a DAO and an
        // entry here, in the same pattern.
        registerDao(PushMessageModel.class, pushMessageModelDao);
    }

    /** Clears the identity scope of every DAO, so the next loads read the database again. */
    public void clear() {
        // Only the cached objects are dropped; table rows stay as they are, and with identity
        // scope type None there is no scope, so these calls change nothing. After clearing, a load
        // for a key already seen gives a new instance rather than the one handed out earlier.
        departmentUserConnectModelDaoConfig.clearIdentityScope();
        orgDepartmentModelDaoConfig.clearIdentityScope();
        groupDetailModelDaoConfig.clearIdentityScope();
        groupModelDaoConfig.clearIdentityScope();
        groupUserDetailModelDaoConfig.clearIdentityScope();
        adminModelDaoConfig.clearIdentityScope();
        adminUserModelDaoConfig.clearIdentityScope();
        groupUserModelDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        groupDeviceInfoDaoConfig.clearIdentityScope();
        productDirectoryDaoConfig.clearIdentityScope();
        productInfoModelDaoConfig.clearIdentityScope();
        productPropertyModelDaoConfig.clearIdentityScope();
        dictInfoDaoConfig.clearIdentityScope();
        homeSelectedDeviceModelDaoConfig.clearIdentityScope();
        operateAdModelDaoConfig.clearIdentityScope();
        followMessageModelDaoConfig.clearIdentityScope();
        // Every scope made in the constructor is cleared here, so a new DAO config also needs its
        // own line in this list.
        pushMessageModelDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter returns the DAO built in the constructor, so callers share its cache and
     * statements instead of getting a new DAO per call.
     */
    public DepartmentUserConnectModelDao getDepartmentUserConnectModelDao() {
        return departmentUserConnectModelDao;
    }

    public OrgDepartmentModelDao getOrgDepartmentModelDao() {
        return orgDepartmentModelDao;
    }

    public GroupDetailModelDao getGroupDetailModelDao() {
        return groupDetailModelDao;
    }

    public GroupModelDao getGroupModelDao() {
        return groupModelDao;
    }

    public GroupUserDetailModelDao getGroupUserDetailModelDao() {
        return groupUserDetailModelDao;
    }

    /**
     * The admin DAO whose row layout and keys are defined in AdminModelDao.
     */
    public AdminModelDao getAdminModelDao() {
        return adminModelDao;
    }

    public AdminUserModelDao getAdminUserModelDao() {
        return adminUserModelDao;
    }

    public GroupUserModelDao getGroupUserModelDao() {
        return groupUserModelDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public GroupDeviceInfoDao getGroupDeviceInfoDao() {
        return groupDeviceInfoDao;
    }

    public ProductDirectoryDao getProductDirectoryDao() {
        return productDirectoryDao;
    }

    public ProductInfoModelDao getProductInfoModelDao() {
        return productInfoModelDao;
    }

    public ProductPropertyModelDao getProductPropertyModelDao() {
        return productPropertyModelDao;
    }

    public DictInfoDao getDictInfoDao() {
        return dictInfoDao;
    }

    public HomeSelectedDeviceModelDao getHomeSelectedDeviceModelDao() {
        return homeSelectedDeviceModelDao;
    }

    public OperateAdModelDao getOperateAdModelDao() {
        return operateAdModelDao;
    }

    public FollowMessageModelDao getFollowMessageModelDao() {
        return followMessageModelDao;
    }

    /**
     * The last getter; it returns the same PushMessageModelDao that registerDao mapped to
     * PushMessageModel.
     */
    public PushMessageModelDao getPushMessageModelDao() {
        return pushMessageModelDao;
    }
}
