/*
 * Holds one lazily created wrapper for each of the three group DAOs. Each wrapper is built around
 * the matching greenDAO DAO taken from AppContext, and all of them sit behind a process-wide
 * singleton.
 */
package app.dao.group;

import app.AppContext;
import app.dao.admin.GroupUserDao;

public class GroupDaoManager {


    private static GroupDaoManager instance;

    /**
     * 获取单例
     */
    public static GroupDaoManager getInstance() {
        // Double-checked creation: the outer check avoids locking once the instance exists, and
        // the inner check stops two threads that both saw null from building two managers.
        if (instance == null) {

            synchronized (GroupUserDao.class) {
                if (instance == null) {
                    instance = new GroupDaoManager();
                }
            }
        }
        return instance;
    }

    private GroupDaoManager() {
    }

    private GroupDetailDao groupDetailDao;

    private GroupDao groupDao;

    private GroupUserDetailDao groupUserDetailDao;

    public GroupDetailDao getGroupDetailDao() {
        // Each getter builds its DAO on the first call and returns the same object on later calls.
        if (groupDetailDao == null) {
            groupDetailDao = new GroupDetailDao(AppContext.getInstance().getGroupDetailDao());
        }
        return groupDetailDao;
    }

    public GroupDao getGroupDao() {
        if (groupDao == null) {
            groupDao = new GroupDao(AppContext.getInstance().getGroupDao());
        }
        return groupDao;
    }

    public GroupUserDetailDao getGroupUserDetailDao() {
        if (groupUserDetailDao == null) {
            groupUserDetailDao = new GroupUserDetailDao(AppContext.getInstance().getGroupUserDetailDao());
        }
        return groupUserDetailDao;
    }

}
