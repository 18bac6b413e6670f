/*
 * Hands out one shared instance of each department DAO. getInstance creates the manager on first
 * call, checking again under a class lock, and each getter builds its DAO on first use around the
 * greenDAO dao from AppContext, then returns that same object on later calls.
 */
package department;

import app.AppContext;

/**
 * description: 部门相关实体的dao管理类
 */
public class DaoManager {
    private static DaoManager instance;
    private DepartmentUserConnectDao departmentUserConnectDao;
    private OrgDepartmentDao orgDepartmentDao;

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private DaoManager() {

    }

    public DepartmentUserConnectDao getDepartmentUserConnectDao() {
        if (departmentUserConnectDao == null) {
            departmentUserConnectDao = new DepartmentUserConnectDao(AppContext.getInstance().getDepartmentUserConnectModelDao());
        }
        return departmentUserConnectDao;
    }

    public OrgDepartmentDao getOrgDepartmentDao() {
        if (orgDepartmentDao == null) {
            orgDepartmentDao = new OrgDepartmentDao(AppContext.getInstance().getOrgDepartmentModelDao());
        }
        return orgDepartmentDao;
    }
}
