/*
 * Process-wide singleton holding the home selected-device DAO, created lazily around the greenDAO
 * DAO from AppContext.
 */
package app.dao.home;

import app.AppContext;

public class HomeDaoManager {
    
    private static HomeDaoManager instance;
    
    public static HomeDaoManager getInstance() {
        // Double-checked locking keeps concurrent first calls from creating two managers.
        if (instance == null) {
            synchronized (HomeDaoManager.class) {
                if (instance == null) {
                    instance = new HomeDaoManager();
                }
            }
        }
        
        return instance;
    }
    
    private HomeDaoManager() {
    
    }
    
    
    private HomeSelectedDeviceDao homeDeviceDao;
    
    public HomeSelectedDeviceDao getHomeDeviceDao() {
        
        // Built on the first call, then reused.
        if (homeDeviceDao == null) {
            homeDeviceDao = new HomeSelectedDeviceDao(AppContext.getInstance().getHomeSelectedDeviceDao());
        }
        
        return homeDeviceDao;
    }
    
    
}
