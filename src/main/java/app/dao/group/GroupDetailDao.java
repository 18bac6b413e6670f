/*
 * Reads group detail rows and derives organization settings from their extension-property map.
 * isStructureEnabled and getAddUserMode both load the detail by id through findByOrgId, then
 * inspect one key of that map.
 */
package app.dao.group;

import com.valvotra.app.comm.dao.GroupDetailModelDao;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.enums.AddUserModeEnum;
import com.valvotra.app.comm.entity.enums.OrgPropEnum;

import org.greenrobot.greendao.AbstractDao;

import common.util.StringUtils;

import db.BaseDao;

import java.util.List;

public class GroupDetailDao extends BaseDao<GroupDetailModel, String> {

    public GroupDetailDao(AbstractDao sqlQuery) {
        super(sqlQuery);
    }


    public GroupDetailModel findByOrgId(String orgId) {
        if (!StringUtils.isNotEmpty(orgId)) {
            return null;
        }
        return queryBuilder().where(GroupDetailModelDao.Properties.id.eq(orgId)).unique();
    }

    public List<GroupDetailModel> listByGroupId(String accountId) {
        if (!StringUtils.isNotEmpty(accountId)) {
            // Unlike the other lookups, an empty account id returns null instead of going through
            // nonNullList, so callers must check for null.
            return null;
        }
        return nonNullList(queryBuilder()
               .where(GroupDetailModelDao.Properties.accountId.eq(accountId))
               .orderAsc(GroupDetailModelDao.Properties.updateTime)
               .list());
    }


    public boolean isStructureEnabled(String orgId) {
        GroupDetailModel groupDetailModel = findByOrgId(orgId);
        // The value is compared through toString ignoring case, so a Boolean true and the strings
        // "true" or "TRUE" all count. A missing detail, map or key gives false.
        boolean isStructureEnabled = groupDetailModel != null
                && groupDetailModel.getOrg_ext_prop() != null
                && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()) != null
                && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()).toString()
                .equalsIgnoreCase("true");
        return isStructureEnabled;
    }

    /**
     * 入群邀请功能的设置状态
     */
    public AddUserModeEnum getAddUserMode(String orgId){
        GroupDetailModel groupDetailModel = findByOrgId(orgId);
        if (groupDetailModel!=null && groupDetailModel.getOrg_ext_prop()!=null &&
                groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.ADD_USER_MODE.getKey())!=null){
            // The value must be a numeric String: another type makes the cast throw, and
            // non-digits make parseInt throw. No value, or a code matching neither mode, returns
            // null.
            int addUserMode = Integer.parseInt((String) groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.ADD_USER_MODE.getKey()));
            if (addUserMode == AddUserModeEnum.ONLY_MEMBER.getCode())
                return AddUserModeEnum.ONLY_MEMBER;

            if (addUserMode== AddUserModeEnum.ONLY_ADMIN.getCode())
                return AddUserModeEnum.ONLY_ADMIN;
        }
        return null;
    }

}
