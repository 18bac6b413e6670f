/*
 * Looks up a user's membership rows in a group, either by user id with org id or by org id with
 * member id. It also derives whether that user holds an admin or super role there.
 */
package app.dao.group;

import com.valvotra.app.comm.dao.GroupUserDetailModelDao;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;

import org.greenrobot.greendao.AbstractDao;

import common.util.StringUtils;

import db.BaseDao;

import java.util.List;

public class GroupUserDetailDao extends BaseDao<GroupUserDetailModel, Long> {

    public GroupUserDetailDao(AbstractDao sqlQuery) {
        super(sqlQuery);
    }

    public List<GroupUserDetailModel> listByGroupAndUser(String userId, String orgId) {
        if (!StringUtils.allNotEmpty(userId, orgId)) {
            return nonNullList(null);
        }
        return nonNullList(queryBuilder()
                .where(GroupUserDetailModelDao.Properties.userId.eq(userId),
                        GroupUserDetailModelDao.Properties.orgId.eq(orgId))
                .list());
    }

    public boolean isAdminOrSuper(String userId, String groupId) {
        if (!StringUtils.allNotEmpty(userId, groupId)) {
            return false;
        }
        // Only the first matching row is read, and groupId is passed as the org id. An empty list
        // gives false.
        List<GroupUserDetailModel> list = listByGroupAndUser(userId, groupId);
        return !list.isEmpty() && (list.get(0).getIs_admin() || list.get(0).getIs_su());
    }

    /**
     * 查询组内用户
     */
    public GroupUserDetailModel findUserInGroup(String groupID,String memberId) {
        if (!StringUtils.allNotEmpty(groupID, memberId)) {
            return null;
        }
        // unique() returns null when the member is not in the group and throws if more than one
        // row matches.
        GroupUserDetailModel detailModel = queryBuilder()
                .where(GroupUserDetailModelDao.Properties.orgId.eq(groupID),
                        GroupUserDetailModelDao.Properties.memberId.eq(memberId))
                .unique();
        return detailModel;
    }


}
