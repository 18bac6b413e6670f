/*
 * Hands out a single shared provider, created lazily with double-checked locking on a volatile
 * field, whose getters each build their admin DAO on first call. Each DAO wraps the matching
 * greenDAO dao from the session returned by AppContext. Later calls return that same DAO object,
 * so the session must already be usable when a getter first runs.
 */
package app.dao.admin;

import app.AppContext;

public class DaoProvider {
    private static volatile DaoProvider instance;

    private AdminUserDao secondaryDao;

    private AdminDao primaryDao;

    private GroupUserDao groupUserDao;

    public static DaoProvider getInstance() {
        if (instance == null) {
            synchronized (DaoProvider.class) {
                if (instance == null) {
                    instance = new DaoProvider();
                }
            }
        }
        return instance;
    }

    public AdminDao getPrimaryDao() {
        if (primaryDao == null) {
            primaryDao = new AdminDao(AppContext.getDaoSession().getAdminModelDao());
        }
        return primaryDao;
    }

    public AdminUserDao getSecondaryDao() {
        if (secondaryDao == null) {
            secondaryDao = new AdminUserDao(AppContext.getDaoSession().getAdminUserModelDao());
        }
        return secondaryDao;
    }

    public GroupUserDao getGroupUserDao() {
        if (groupUserDao == null) {
            groupUserDao = new GroupUserDao(AppContext.getDaoSession().getGroupUserModelDao());
        }
        return groupUserDao;
    }
}
