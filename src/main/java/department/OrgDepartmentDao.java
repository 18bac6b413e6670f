/*
 * Queries the department table through greenDAO, where each row carries an id, a parent id and a
 * slash-separated id path. Subtree lookups match on that path with LIKE, direct-child counts match
 * on the parent id, and name paths are built by looking up each id in a path. Most queries keep
 * only rows whose disable flag is false; getDeptNamePath looks up each segment regardless of the
 * flag. Two methods use raw SQL on the shared database: one reads the newest update time, and the
 * other loads rows by id through the dao's readEntity.
 */
package department;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.AppContext;
import com.valvotra.app.comm.dao.OrgDepartmentModelDao;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import db.BaseDao;
import org.greenrobot.greendao.AbstractDao;
import common.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Entities are keyed by String ids. queryByIdsInto casts the dao to OrgDepartmentModelDao, so the
 * dao passed in must be of that type.
 */
public class OrgDepartmentDao extends BaseDao<OrgDepartmentModel, String> {
    public OrgDepartmentDao(AbstractDao dao) {
        super(dao);
    }

    public int sumChildCounts(List<OrgDepartmentModel> deptList) {
        int total = 0;
        if (deptList != null) {
            for (OrgDepartmentModel val : deptList) {
                // Nested entries are counted more than once. For a list [A, A/B] where A/B has one
                // child C, A counts B and C, and A/B counts C again, giving 3.
                total += countChildrenOf(val.getDept_id_path());
            }
        }
        return total;
    }


    /**
     * Counts every active department below the path at any depth, not only direct children;
     * countByParentId counts direct children only.
     */
    public int countChildrenOf(String deptPath) {
        return findChildren(deptPath).size();
    }

    /**
     * 查询路径以deptPath/开头的子部门，并去掉路径等于deptPath的那一个
     */
    public List<OrgDepartmentModel> findChildren(String deptPath) {
        // A null or empty path returns an empty list without querying.
        if (!StringUtils.isNotEmpty(deptPath)) {
            return nonNullList(null);
        }
        // Matches paths that start with deptPath followed by "/", so only departments under
        // deptPath are returned.
        List<OrgDepartmentModel> list = nonNullList(queryBuilder().where(OrgDepartmentModelDao.Properties.deptIdPathProperty.like(deptPath + (deptPath.endsWith("/") ? "" : "/") + "%"),
                OrgDepartmentModelDao.Properties.disableFlagProperty.eq(false)).list());
        Iterator<OrgDepartmentModel> it = list.iterator();
        while (it.hasNext()) {
            OrgDepartmentModel node = it.next();
            // The LIKE pattern matches deptPath itself only when deptPath already ends with "/".
            // For "a/b/", the row whose path is "a/b/" is dropped here, and break stops after the
            // first such row.
            if (node.getDept_id_path().equals(deptPath)) {//子列表不包含当前这一个
                it.remove();
                break;
            }
        }
        return list;
    }

    /**
     * Looks up an active department by its id column; null when deptCode is empty or no active row
     * matches.
     */
    public OrgDepartmentModel findByCode(String deptCode) {
        if (!StringUtils.isNotEmpty(deptCode)) {
            return null;
        }
        return queryBuilder().where(OrgDepartmentModelDao.Properties.idProperty.eq(deptCode),
                OrgDepartmentModelDao.Properties.disableFlagProperty.eq(false)).unique();
    }

    // 根据企业、accountId和上级部门查询下级部门
    public List<OrgDepartmentModel> findByCompanyParentLevel(String companyId, String accountId, String parentLevel) {
        // All three ids must be non-empty; otherwise the result is an empty list.
        if (!StringUtils.allNotEmpty(new String[]{companyId, accountId, parentLevel})) {
            return nonNullList(null);
        }
        return nonNullList(queryBuilder().where(OrgDepartmentModelDao.Properties.orgIdProperty.eq(companyId),
                OrgDepartmentModelDao.Properties.accountIdProperty.eq(accountId),
                OrgDepartmentModelDao.Properties.parentIdProperty.eq(parentLevel),
                OrgDepartmentModelDao.Properties.disableFlagProperty.eq(false)).list());
    }

    //查询企业根下的部门
    public List<OrgDepartmentModel> findByCompanyAndParent(String companyId, String accountId) {
        // Same filter as findByCompanyParentLevel, with the parent id fixed to "0".
        return findByCompanyParentLevel(companyId, accountId, "0");
    }

    public String getMaxSortValue(String orgId, String accountId) {
        String val = "0";
        if (!StringUtils.allNotEmpty(orgId, accountId)) {
            return val;
        }
        // Newest-first read of the update-time column, filtered by account and org; the disable
        // flag is not checked.
        String sql = "SELECT " + OrgDepartmentModelDao.Properties.updateTimeProperty.columnName
                + " FROM ORG_DEPARTMENT_MODEL WHERE "
                + OrgDepartmentModelDao.Properties.accountIdProperty.name + "=? AND "
                + OrgDepartmentModelDao.Properties.orgIdProperty.name + "=?"
                + " ORDER BY " + OrgDepartmentModelDao.Properties.updateTimeProperty.columnName + " DESC";
        // Arguments follow the placeholder order: accountId first, then orgId.
        try (Cursor cursor = AppContext.getInstance().getDatabase().rawQuery(sql, new String[]{accountId, orgId})) {
            if (cursor.moveToNext()) {
                val = cursor.getString(0);
            }
        }
        // No row at all, or a null or empty value, yields "0".
        return TextUtils.isEmpty(val) ? "0" : val;
    }

    public String getDeptNamePath(String idPath) {
        String rtn = "";
        if (!StringUtils.isNotEmpty(idPath)) {
            return rtn;
        }
        // Each segment costs one query. Example: "a/b/c" with no row for b builds "/NameA/NameC",
        // and replaceFirst strips the leading slash to give "NameA/NameC"; if no segment matches,
        // the result is empty.
        String[] idPaths = idPath.split("/");
        if (idPaths != null) {
            for (int i = 0; i < idPaths.length; i++) {
                String deptId = idPaths[i];
                // There is no disable-flag filter here, so disabled departments still contribute
                // their names.
                OrgDepartmentModel dept = queryBuilder().where(OrgDepartmentModelDao.Properties.idProperty.eq(deptId)).unique();
                if (dept != null) {
                    rtn += "/" + dept.getName();
                }
            }
        }
        return rtn.replaceFirst("/", "");
    }

    public List<String> findIdsByName(String name) {
        List<String> ids = new ArrayList<>();
        if (!StringUtils.isNotEmpty(name)) {
            return ids;
        }
        // name is matched against dept_id_path wrapped in %, then kept only where it is a whole id
        // of the path. Only ids of active departments are returned.
        List<OrgDepartmentModel> list = nonNullList(queryBuilder().where(OrgDepartmentModelDao.Properties.deptIdPathProperty.like("%" + name + "%"),
                OrgDepartmentModelDao.Properties.disableFlagProperty.eq(false)).list());
        for (OrgDepartmentModel model : list) {
            // Example: name "12" keeps path "3/12/5" because "/3/12/5/" contains "/12/". It drops
            // "3/123", which the LIKE matched.
            if (("/" + model.getDept_id_path() + "/").contains("/" + name + "/")) {
                ids.add(model.getId());
            }
        }
        return ids;
    }

    public List<OrgDepartmentModel> queryByIdsInto(String accountId, String companyId, List<String> ids, @Nullable Map<String, OrgDepartmentModel> resultDeptMap) {
        List<OrgDepartmentModel> resultList = new ArrayList<>();
        if (!StringUtils.allNotEmpty(accountId, companyId)) {
            return resultList;
        }
        StringBuilder idsString = new StringBuilder();
        if (ids != null && !ids.isEmpty()) {
            String[] args = new String[ids.size() + 2];
            args[0] = accountId;
            args[1] = companyId;
            // For ids [x, y] this builds "?,?" and args [accountId, companyId, x, y], matching the
            // placeholder order in the SQL below.
            for (int i = 0; i < ids.size(); i++) {
                if (i < ids.size() - 1) {
                    idsString.append("?").append(",");
                } else {
                    idsString.append("?");
                }
                args[i + 2] = ids.get(i);
            }
            String idStrWithComma = idsString.toString();
            String sql = "SELECT * FROM ORG_DEPARTMENT_MODEL WHERE "
                    + OrgDepartmentModelDao.Properties.accountIdProperty.name + "=? AND "
                    + OrgDepartmentModelDao.Properties.orgIdProperty.name + "=? AND "
                    + OrgDepartmentModelDao.Properties.disableFlagProperty.name + "=0 AND "
                    + OrgDepartmentModelDao.Properties.idProperty.name + " IN (" + idStrWithComma + ")";
            try (Cursor cursor = AppContext.getInstance().getDatabase().rawQuery(sql, args)) {
                if (cursor.moveToFirst()) {
                    do {
                        OrgDepartmentModel orgDepartmentModel = new OrgDepartmentModel();
                        OrgDepartmentModelDao dao = (OrgDepartmentModelDao) this.dao;
                        // readEntity at offset 0 reads columns in the entity's declared order, so
                        // it relies on SELECT * returning them in that order.
                        dao.readEntity(cursor,orgDepartmentModel,0);
                        resultList.add(orgDepartmentModel);

                        // When a map is passed, each loaded row is also stored under its id,
                        // replacing any earlier entry with that id.
                        if (resultDeptMap != null) {
                            resultDeptMap.put(orgDepartmentModel.getId(), orgDepartmentModel);
                        }
                    } while (cursor.moveToNext());
                }
            }
        }
        // Empty when either id is empty or ids is null or empty; the map is then left untouched.
        return resultList;
    }

    /**
     * Counts only direct children, through the parent id column, unlike countChildrenOf.
     */
    public int countByParentId(String parentId) {
        if (!StringUtils.isNotEmpty(parentId)) {
            return 0;
        }
        return nonNullList(queryBuilder().where(OrgDepartmentModelDao.Properties.parentIdProperty.eq(parentId),
                OrgDepartmentModelDao.Properties.disableFlagProperty.eq(false)).list()).size();
    }

    /**
     * The id of the department and of every department under it (found by its id path).
     */
    public List<String> getDepartmentAndChildIds(String deptId) {
        List<String> ids = new ArrayList<>();
        // The result is empty when the id is empty or matches no active department.
        OrgDepartmentModel department = findByCode(deptId);
        if (department == null) {
            return ids;
        }
        ids.add(department.getId());
        // The department itself comes first, and the contains check keeps each child id once.
        for (OrgDepartmentModel child : findChildren(department.getDept_id_path())) {
            if (!ids.contains(child.getId())) {
                ids.add(child.getId());
            }
        }
        return ids;
    }
}
