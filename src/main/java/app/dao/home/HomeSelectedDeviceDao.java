/*
 * Keeps the selected device for each user, organization and group. findByKey reads the entry for
 * that triple. replace swaps in a new device id by deleting the existing rows for the triple and
 * then writing a fresh model.
 */
package app.dao.home;

import com.valvotra.app.comm.dao.HomeSelectedDeviceModelDao;
import com.valvotra.app.comm.entity.homepage.HomeSelectedDeviceModel;

import org.greenrobot.greendao.AbstractDao;

import common.util.StringUtils;

import db.BaseDao;

import java.util.List;

public class HomeSelectedDeviceDao extends BaseDao<HomeSelectedDeviceModel, String> {
    
    public HomeSelectedDeviceDao(AbstractDao sqlQuery) {
        super(sqlQuery);
    }
    
    
    public HomeSelectedDeviceModel findByKey(String userId, String orgId, String groupId) {
        
        // All three ids are required; if any is empty, no query runs and null is returned.
        if (!StringUtils.allNotEmpty(userId, orgId, groupId)) {
            return null;
        }
        
        List<HomeSelectedDeviceModel> deviceModelList = queryBuilder()
                .where(HomeSelectedDeviceModelDao.Properties.userIdProperty.eq(userId),
                        HomeSelectedDeviceModelDao.Properties.orgIdProperty.eq(orgId),
                        HomeSelectedDeviceModelDao.Properties.groupIdProperty.eq(groupId))
                .list();
        
        if (deviceModelList == null || deviceModelList.isEmpty()) {
            return null;
        }
        
        // If several rows share the triple, the first in query order is returned.
        return deviceModelList.get(0);
    }
    
    
    public void replace(String userId, String orgId, String groupId, String deviceId) {
        
        // All four values are required; if any is empty, nothing is deleted or written.
        if (!StringUtils.allNotEmpty(userId, orgId, groupId, deviceId)) {
            return;
        }
        
        List<HomeSelectedDeviceModel> deviceModelList = queryBuilder()
                .where(HomeSelectedDeviceModelDao.Properties.userIdProperty.eq(userId),
                        HomeSelectedDeviceModelDao.Properties.orgIdProperty.eq(orgId),
                        HomeSelectedDeviceModelDao.Properties.groupIdProperty.eq(groupId))
                .list();
        
        // Every earlier row for the triple is deleted before the write, so the new device id is
        // not stored beside older rows for the same key.
        if (deviceModelList != null && !deviceModelList.isEmpty()) {
            deleteList(deviceModelList);
        }
        
        update(new HomeSelectedDeviceModel(userId, orgId, groupId, deviceId));
        
    }
    
    
}
