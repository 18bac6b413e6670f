/*
 * Queries the department-to-member link table through greenDAO, adding lookups on top of BaseDao;
 * most of them keep only rows whose disable flag is false. Empty ids return an empty list, null or
 * 0 without querying, and list results pass through nonNullList so callers always get a list.
 * getMemberIds turns a company's links, or the links of some of its departments, into member ids.
 * getUnsetMemberIds compares those ids against the company's member rows to find members with no
 * link. One raw SQL read returns the newest update-time value for a company.
 */
package department;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.AppContext;
import com.valvotra.app.comm.dao.DepartmentUserConnectModelDao;
import com.valvotra.app.comm.dao.GroupUserModelDao;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import db.BaseDao;
import org.greenrobot.greendao.AbstractDao;
import common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entities are keyed by Long ids, the type taken by deleteByKey and loadByKey.
 */
public class DepartmentUserConnectDao extends BaseDao<DepartmentUserConnectModel, Long> {
    public DepartmentUserConnectDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 将 List<String>按照maxSize分割成多个List<String>
     *
     * @param target  待分割的List
     * @param maxSize 每个List的最大长度
     * @return 分割结果集
     */
    private List<List<String>> partition(List<String> target, int maxSize) {
        List<List<String>> mList = new ArrayList<>();
        int size = target.size();
        // n is the ceiling of size / maxSize: 1200 ids with maxSize 500 give n = 3 and slices
        // [0,500), [500,1000), [1000,1200). An empty target gives n = 0 and no slices; maxSize
        // must be positive or the division fails.
        int n = (size + maxSize - 1) / maxSize;
        for (int i = 0; i < n; i++) {
            // Each slice is a subList view backed by target, so target must not be structurally
            // changed while the slices are in use.
            List<String> list = target.subList(i * maxSize, ((i + 1) * maxSize > size ? size : (i + 1) * maxSize));
            mList.add(list);
        }
        return mList;
    }

    // 部门id较多时分批查询
    public List<DepartmentUserConnectModel> findByDeptIds(List<String> deptIds) {
        if (deptIds != null && !deptIds.isEmpty()) {
            List<DepartmentUserConnectModel> modelList = new ArrayList<>();
            // Up to 499 ids go into one IN clause; 500 or more are split into batches of 500, so
            // no query binds more than 500 ids. Batch results are appended in batch order.
            if (deptIds.size() < 500) {
                modelList = queryBuilder().where(DepartmentUserConnectModelDao.Properties.DeptId.in(deptIds), DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false)).list();
            } else {
                List<List<String>> mList = partition(deptIds, 500);
                for (List<String> list : mList) {
                    List<DepartmentUserConnectModel> modelList1 = queryBuilder().where(DepartmentUserConnectModelDao.Properties.DeptId.in(list), DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false)).list();
                    modelList.addAll(modelList1);
                }
            }
            return nonNullList(modelList);
        }
        // Null or empty deptIds returns an empty list without querying.
        return nonNullList(null);
    }

    public List<DepartmentUserConnectModel> findByDeptAndMembers(String companyId, List<String> deptIds) {
        if (StringUtils.isNotEmpty(companyId) && deptIds != null && !deptIds.isEmpty()) {
            // Unlike findByDeptIds, the ids are not batched, so the whole list goes into one IN
            // clause.
            return nonNullList(queryBuilder().where(DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false),
                    DepartmentUserConnectModelDao.Properties.OrgId.eq(companyId),
                    DepartmentUserConnectModelDao.Properties.DeptId.in(deptIds)).list());
        }
        return nonNullList(null);
    }

    public List<DepartmentUserConnectModel> findByDeptAndMember(String deptId, String companyId) {
        if (StringUtils.allNotEmpty(deptId, companyId)) {
            return nonNullList(queryBuilder().where(DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false),
                    DepartmentUserConnectModelDao.Properties.OrgId.eq(companyId),
                    DepartmentUserConnectModelDao.Properties.DeptId.eq(deptId)).list());
        }
        return nonNullList(null);
    }

    public String getDeptId(String companyId, final String memberId) {
        DepartmentUserConnectModel model = findConnection(companyId, memberId);
        // Empty string, not null, when either id is empty or the member has no active link.
        return model != null ? model.getDept_id() : "";
    }

    public DepartmentUserConnectModel findConnection(String companyId, final String memberId) {
        if (!StringUtils.allNotEmpty(companyId, memberId)) {
            return null;
        }
        // limit(1) keeps at most one row, so a member linked to several departments yields only
        // the first row the database returns; unique() gives null when none match.
        return queryBuilder().where(DepartmentUserConnectModelDao.Properties.OrgId.eq(companyId),
                DepartmentUserConnectModelDao.Properties.MemberId.eq(memberId),
                DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false)).limit(1).unique();
    }

    public int countDeptMembers(String companyId, final String memberId) {
        if (!StringUtils.allNotEmpty(companyId, memberId)) {
            return 0;
        }
        // First finds the member's active links in the company, then counts active links in the
        // department of the first one. That second query filters only by department id and the
        // flag, not by companyId.
        List<DepartmentUserConnectModel> departmentUSerlist = queryBuilder().where(DepartmentUserConnectModelDao.Properties.OrgId.eq(companyId),
                DepartmentUserConnectModelDao.Properties.MemberId.eq(memberId),
                DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false)).list();
        if (departmentUSerlist != null && !departmentUSerlist.isEmpty()) {
            List<DepartmentUserConnectModel> deptUsers = queryBuilder().where(DepartmentUserConnectModelDao.Properties.DeptId.eq(departmentUSerlist.get(0).getDept_id()),
                    DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false)).list();
            return deptUsers == null ? 0 : deptUsers.size();
        }
        return 0;
    }

    public boolean isDirector(String orgId, String accountId) {
        DepartmentUserConnectModel departmentUserConnect = findConnection(orgId, accountId);
        // False when there is no active link; otherwise the director flag of the single link that
        // findConnection picks.
        return departmentUserConnect != null && departmentUserConnect.getDirector();
    }


    /**
     * Takes only a company id and returns every active link in that company; no member filter is
     * applied.
     */
    public List<DepartmentUserConnectModel> findByMember(String companyId) {
        if (!StringUtils.isNotEmpty(companyId)) {
            return nonNullList(null);
        }
        List<DepartmentUserConnectModel> recordList = queryBuilder().where(DepartmentUserConnectModelDao.Properties.OrgId.eq(companyId),
                DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false)).list();
        return nonNullList(recordList);
    }

    public List<String> getMemberIds(String companyId, @Nullable List<String> deptIds) {
        List<String> memberIds = new ArrayList<>();
        if (!StringUtils.isNotEmpty(companyId)) {
            return memberIds;
        }
        List<DepartmentUserConnectModel> recordList;
        // Null deptIds means the whole company. An empty list goes to findByDeptAndMembers, which
        // returns nothing, so the result is empty. A member with several matching links appears
        // once per link.
        if (deptIds == null) {
            recordList = findByMember(companyId);
        } else {
            recordList = findByDeptAndMembers(companyId, deptIds);
        }
        for (DepartmentUserConnectModel dep : recordList) {
            memberIds.add(dep.getMember_id());
        }
        return memberIds;
    }

    public String getMaxSort(String companyId) {
        String val = "0";
        if (!StringUtils.isNotEmpty(companyId)) {
            return val;
        }
        // Reads the update-time column of the company's rows, newest first, and keeps only the
        // first row; unlike the query-builder methods, it does not filter on the disable flag.
        String sql = "SELECT " + DepartmentUserConnectModelDao.Properties.UpdateTime.columnName
                + " FROM DEPARTMENT_USER_CONNECT_MODEL WHERE "
                + DepartmentUserConnectModelDao.Properties.OrgId.name + "=?"
                + " ORDER BY " + GroupUserModelDao.Properties.updateTimeProperty.columnName + " DESC";
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = AppContext.getInstance().getDatabase().rawQuery(sql, new String[]{companyId})) {
            if (cursor.moveToNext()) {
                val = cursor.getString(0);
            }
        }
        // No row at all, or a null or empty stored value, yields "0".
        return TextUtils.isEmpty(val) ? "0" : val;
    }

    /**
     * Active links in the department within the company that have the director flag set.
     */
    public List<DepartmentUserConnectModel> findManagers(String companyId, String deptId) {
        if (!StringUtils.allNotEmpty(companyId, deptId)) {
            return nonNullList(null);
        }
        return nonNullList(queryBuilder().where(DepartmentUserConnectModelDao.Properties.OrgId.eq(companyId),
                DepartmentUserConnectModelDao.Properties.DeptId.eq(deptId),
                DepartmentUserConnectModelDao.Properties.DisableFlag.eq(false),
                DepartmentUserConnectModelDao.Properties.Director.eq(true)).list());
    }

    /**
     * The ids of the company's members that no department holds. Null when the company has no
     * department links at all, so that every member counts as unassigned.
     */
    @Nullable
    public List<String> getUnsetMemberIds(String companyId, @Nullable List<String> deptIds) {
        // Because this goes through getMemberIds, an empty companyId, an empty deptIds list, or
        // departments without links also give null, not an empty list.
        List<String> linkedIds = getMemberIds(companyId, deptIds);
        if (linkedIds.isEmpty()) {
            return null;
        }
        List<String> unsetIds = new ArrayList<>();
        // Candidates are the company's member rows that are not deleted and whose user type is the
        // MEMBER code.
        for (com.valvotra.app.comm.entity.company.member.GroupUserModel member : AppContext.getDaoSession().getGroupUserModelDao()
                .queryBuilder()
                .where(GroupUserModelDao.Properties.Org_id.eq(companyId),
                        GroupUserModelDao.Properties.User_type.eq(com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum.MEMBER.getCode()),
                        GroupUserModelDao.Properties.Is_deleted.eq(false))
                .list()) {
            // Both contains checks scan their lists linearly; the second one lists a member id
            // only once even when several rows share it. Example: linked [a, b] and members [a, c,
            // c, d] give [c, d].
            if (!linkedIds.contains(member.getMember_id()) && !unsetIds.contains(member.getMember_id())) {
                unsetIds.add(member.getMember_id());
            }
        }
        // An empty list means every member has a link, which is distinct from the null returned
        // above.
        return unsetIds;
    }
}
