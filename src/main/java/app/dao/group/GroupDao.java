/*
 * Reads group rows. It can fetch one group by its id, or a user's groups sorted by name with a
 * locale-aware collation. The user's groups can be all of them, only those whose type is not 1, or
 * only those whose isCurrentUserJoint flag is true. Empty ids return early without running a
 * query.
 */
package app.dao.group;

import com.valvotra.app.comm.dao.GroupModelDao;
import com.valvotra.app.comm.entity.company.group.GroupModel;

import org.greenrobot.greendao.AbstractDao;

import common.util.StringUtils;

import db.BaseDao;

import java.util.List;

public class GroupDao extends BaseDao<GroupModel, Long> {


    public GroupDao(AbstractDao sqlQuery) {
        super(sqlQuery);
    }

    public GroupModel findByOrgId(String orgId) {
        if (!StringUtils.isNotEmpty(orgId)) {
            return null;
        }
        // The org id is matched against the id property. unique() returns null when no row matches
        // and throws when more than one does.
        return queryBuilder()
                .where(GroupModelDao.Properties.id.eq(orgId))
                .unique();
    }


    public List<GroupModel> listSortedByName(String user_id) {
        if (StringUtils.isNotEmpty(user_id)) {
            return nonNullList(queryBuilder()
                    .where(GroupModelDao.Properties.accountId.eq(user_id))
                    .orderRaw("NAME COLLATE LOCALIZED ASC").list());
        } else {
            return nonNullList(null);
        }
    }

    public List<GroupModel> listEnabledSortedByName(String user_id) {
        if (StringUtils.isNotEmpty(user_id)) {
            return nonNullList(queryBuilder()
                    .where(GroupModelDao.Properties.accountId.eq(user_id))
                    .where(GroupModelDao.Properties.type.notEq(1))
                    .orderRaw("NAME COLLATE LOCALIZED ASC").list());
        } else {
            return nonNullList(null);
        }
    }

    public List<GroupModel> listVisibleSortedByName(String user_id) {
        if (StringUtils.isNotEmpty(user_id)) {
            return nonNullList(queryBuilder()
                    .where(GroupModelDao.Properties.accountId.eq(user_id))
                    .where(GroupModelDao.Properties.isCurrentUserJoint.eq(true))
                    .orderRaw("NAME COLLATE LOCALIZED ASC").list());
        } else {
            return nonNullList(null);
        }
    }

}
