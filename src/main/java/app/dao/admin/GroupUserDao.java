/*
 * Runs greenDAO queries over the GROUP_USER_MODEL table, scoped mostly by owner and organisation
 * id, and turns the rows into GroupUserModel lists, single records, counts, a sort value and index
 * letters. Fixed conditions go through the inherited QueryBuilder. Queries with a variable-length
 * IN list or a pair of LIKE patterns are built as raw SQL strings, run through the session
 * database, and mapped back with the dao's readEntity. Most methods first check their id arguments
 * with StringUtils.isAllNotEmpty and return early without touching the database. Most queries also
 * filter out rows whose Is_deleted flag is set.
 */
package app.dao.admin;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.comm.dao.GroupUserModelDao;
import com.valvotra.app.comm.dao.GroupUserModelDao.Properties;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.GroupUserBindTypeEnum;

import common.util.StringUtils;

import db.BaseDao;

import app.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The raw-SQL methods cast the inherited dao field back to GroupUserModelDao so they can reuse its
 * row-to-entity mapping.
 */
public class GroupUserDao extends BaseDao<GroupUserModel, Long> {
    public GroupUserDao(AbstractDao<GroupUserModel, Long> config) {
        super(config);

    }

    /**
     *  根据welinkId及公司id获取公司用户
     */
    public GroupUserModel findByGroupAndUser(String welinkId, String orgId) {
        // If the check fails, null is returned, which is the same result the caller gets when no
        // row matches.
        if(!StringUtils.isAllNotEmpty(welinkId, orgId)){
            return null;
        }

        // unique() yields null when nothing matches, and greenDAO throws if more than one
        // undeleted row has this member and org.
        return queryBuilder()
                .where(
                        Properties.Member_id.eq(welinkId),
                        Properties.Org_id.eq(orgId),
                        Properties.Is_deleted.eq(false))
                .unique();
    }

    /**
     * 根据名称精确匹配搜索
     *
     * @param myWeLinkId 当前用户welinkId
     * @param orgId      公司id
     * @param keyWord    搜索关键字
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> listMembersByName(String myWeLinkId, String orgId, String keyWord) {
        // The keyword is compared with eq, so only an exact name matches; searchMembers does
        // substring matching instead.
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId, keyWord))
            return nonNullList(null);

        List<GroupUserModel> groupUserModels = queryBuilder()
                .where(
                        Properties.Org_id.eq(orgId),
                        Properties.Name.eq(keyWord),
                        Properties.Owner_id.eq(myWeLinkId),
                        Properties.Is_deleted.eq(false))
                .list();

        return nonNullList(groupUserModels);
    }

    /**
     * 根据公司id查询当前用户隶属公司的成员列表
     * 隶属成员列表
     *
     * @param myWeLinkId 当前使用者
     * @param orgId      公司id
     * @param userType   用户类型，member隶属成员, other非隶属成员
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> listMembersByType(String myWeLinkId, String orgId, CompanyUserTypeEnum userType) {
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId))
            return nonNullList(null);

        // Shares its builder with countMembersByType, so for the same arguments this list's size
        // equals that count.
        return nonNullList(queryMembersByType(myWeLinkId, orgId, userType)
                .list());
    }

    /**
     * @param myWeLinkId 当前使用者
     * @param orgId      公司id
     * @param userType   用户类型，member隶属成员, other非隶属成员
     * @return int
     */
    public int countMembersByType(String myWeLinkId, String orgId, CompanyUserTypeEnum userType) {
        // Invalid ids give 0, where the list variant returns through nonNullList instead.
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId)) {
            return 0;
        }

        // The long count from greenDAO is narrowed to int.
        return (int) queryMembersByType(myWeLinkId, orgId, userType).buildCount().count();
    }

    /**
     * userType must be non-null because getCode is called on it; results come back ascending by
     * Sort_letter.
     */
    private QueryBuilder<GroupUserModel> queryMembersByType(String myWeLinkId, String orgId, CompanyUserTypeEnum userType) {
        return queryBuilder()
                .where(
                        Properties.Owner_id.eq(myWeLinkId),
                        Properties.Org_id.eq(orgId),
                        Properties.User_type.eq(userType.getCode()),
                        Properties.Is_deleted.eq(false))
                .orderAsc(Properties.Sort_letter);
    }

    /**
     * 根据当前用户及公司id列出公司成员
     *
     * @param myWeLinkId
     * @param orgId
     * @param ignoredWeLinkIds 除外的welinkId
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> listMembersExcluding(String myWeLinkId, String orgId, List<String> ignoredWeLinkIds) {
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId))
            return nonNullList(null);

        // 以占位符绑定参数，避免SQL注入
        List<String> args = new ArrayList<>();
        // The bound arguments must follow the placeholder order in the SQL: owner first, then org,
        // then one value per excluded id.
        args.add(myWeLinkId);
        args.add(orgId);
        StringBuilder builder = new StringBuilder();
        // When ignoredWeLinkIds is null, no placeholders or arguments are added after owner and
        // org.
        if (ignoredWeLinkIds != null) {
            for (int i = 0; i < ignoredWeLinkIds.size(); i++) {
                // For ids ["a","b","c"] this loop builds "?,?,?" and extends args to [owner, org,
                // "a", "b", "c"].
                builder.append("?");
                args.add(String.valueOf(ignoredWeLinkIds.get(i)));
                if (i != ignoredWeLinkIds.size() - 1) builder.append(",");
            }
        }

        // The MEMBER type code and the deleted flag 0 are written into the SQL as literals; only
        // the caller-supplied values go through placeholders.
        String sql =
                "SELECT * FROM GROUP_USER_MODEL" +
                        " WHERE " +
                        GroupUserModelDao.Properties.Owner_id.name + "=? AND " +
                        GroupUserModelDao.Properties.Org_id.name + "=? AND " +
                        GroupUserModelDao.Properties.User_type.name + "='" + CompanyUserTypeEnum.MEMBER.getCode() + "' AND " +
                        GroupUserModelDao.Properties.Is_deleted.name + "=" + 0 + " AND " +
                        GroupUserModelDao.Properties.Member_id.name + " NOT IN (" + builder + ")";
        List<GroupUserModel> result = new ArrayList<>();
        try (Cursor cursor = AppContext.getDaoSession()
                .getDatabase()
                .rawQuery(sql, args.toArray(new String[0]))) {
            // moveToFirst returns false on an empty result, which leaves the list empty; the
            // do-while reads the current row before advancing, so the first row is not skipped.
            if (cursor.moveToFirst()) {
                do {
                    // readEntity with offset 0 relies on SELECT * returning columns in the order
                    // the generated dao expects.
                    GroupUserModel GroupUserModel = new GroupUserModel();
                    ((GroupUserModelDao) dao).readEntity(cursor, GroupUserModel, 0);
                    result.add(GroupUserModel);
                } while (cursor.moveToNext());
            }
        }
        // This returns a fresh ArrayList directly rather than passing through nonNullList.
        return result;
    }

    /**
     * 模糊搜索匹配
     * 根据用户名称或排序名称搜索公司信息;无模糊关键字请使用{@link #listMembersExcluding(String, String, List)}
     *
     * @param myWeLinkId       当前用户welinkId
     * @param orgId            公司id
     * @param ignoredWeLinkIds 除外的welinkId
     * @param fuzzySearch      搜索关键字
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> searchMembersExcluding(String myWeLinkId, String orgId, List<String> ignoredWeLinkIds, String fuzzySearch) {
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId))
            return nonNullList(null);

        // 以占位符绑定参数，避免SQL注入；顺序与语句中的占位符一致
        List<String> args = new ArrayList<>();
        // The args order is owner, org, the name pattern, the pinyin pattern, then the excluded
        // ids, which matches the order of the ? marks in the statement below.
        args.add(myWeLinkId);
        args.add(orgId);
        //查询拼音前后拼接%
        args.add("%" + fuzzySearch + "%");
        // Both patterns are identical: a fuzzySearch of "li" binds "%li%" to both the Name and the
        // Pinyin LIKE, so a hit in either column qualifies.
        args.add("%" + fuzzySearch + "%");
        StringBuilder builder = new StringBuilder();
        if (ignoredWeLinkIds != null) {
            for (int i = 0; i < ignoredWeLinkIds.size(); i++) {
                builder.append("?");
                args.add(String.valueOf(ignoredWeLinkIds.get(i)));
                if (i != ignoredWeLinkIds.size() - 1) builder.append(",");
            }
        }

        // The OR is parenthesised so that the owner, org, type and deleted conditions apply to
        // both LIKE branches.
        String sql =
                "SELECT * FROM GROUP_USER_MODEL" +
                        " WHERE " +
                        GroupUserModelDao.Properties.Owner_id.name + "=? AND " +
                        GroupUserModelDao.Properties.Org_id.name + "=? AND " +
                        GroupUserModelDao.Properties.User_type.name + "='" + CompanyUserTypeEnum.MEMBER.getCode() + "' AND " +
                        GroupUserModelDao.Properties.Is_deleted.name + "=" + 0 +
                        " AND (" +
                        GroupUserModelDao.Properties.Name.name + " LIKE ? OR " +
                        GroupUserModelDao.Properties.Pinyin.name + " LIKE ?" + ") AND " +
                        GroupUserModelDao.Properties.Member_id.name + " NOT IN (" + builder + ")";

        List<GroupUserModel> result = new ArrayList<>();
        try (Cursor cursor = AppContext.getDaoSession()
                .getDatabase()
                .rawQuery(sql, args.toArray(new String[0]))) {
            if (cursor.moveToFirst()) {
                do {
                    GroupUserModel groupUserModel = new GroupUserModel();
                    ((GroupUserModelDao) dao).readEntity(cursor, groupUserModel, 0);
                    result.add(groupUserModel);
                } while (cursor.moveToNext());
            }
        }
        return result;
    }

    /**
     * 根据welinkId、公司列出公司用户
     *
     * @param myWeLinkId
     * @param orgId
     * @param userType
     * @param welinkIds  包含的welinkId
     * @param userMap    返回读取到的用户
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> listMembersIn(String myWeLinkId, String orgId, CompanyUserTypeEnum userType, @NonNull List<String> welinkIds, @Nullable Map<String, GroupUserModel> userMap) {
        // welinkIds must be non-null because size() is called on it; userType must be non-null for
        // getCode.
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId))
            return nonNullList(null);

        // 以占位符绑定参数，避免SQL注入
        List<String> args = new ArrayList<>();
        args.add(myWeLinkId);
        args.add(orgId);
        StringBuilder builder = new StringBuilder();
        // This produces the same comma-separated placeholders as the exclusion builders, e.g. two
        // ids give "?,?", with each id appended to args after owner and org.
        for (int i = 0; i < welinkIds.size(); i++) {
            args.add(String.valueOf(welinkIds.get(i)));
            if (i < welinkIds.size() - 1) {
                builder.append("?").append(",");
            } else {
                builder.append("?");
            }
        }

        String sql =
                "SELECT * FROM GROUP_USER_MODEL" +
                        " WHERE " +
                        GroupUserModelDao.Properties.Owner_id.name + "=? AND " +
                        GroupUserModelDao.Properties.Org_id.name + "=? AND " +
                        GroupUserModelDao.Properties.User_type.name + "='" + userType.getCode() + "' AND " +
                        GroupUserModelDao.Properties.Is_deleted.name + "=" + 0 + " AND " +
                        GroupUserModelDao.Properties.Member_id.name + " IN (" + builder + ")";
        List<GroupUserModel> result = new ArrayList<>();
        try (Cursor cursor = AppContext.getDaoSession()
                .getDatabase()
                .rawQuery(sql, args.toArray(new String[0]))) {
            if (cursor.moveToFirst()) {
                do {
                    GroupUserModel groupUserModel = new GroupUserModel();
                    ((GroupUserModelDao) dao).readEntity(cursor, groupUserModel, 0);
                    result.add(groupUserModel);
                    // When a map is given it is filled keyed by member id; if two rows share a
                    // member id, the later row replaces the earlier one.
                    if (userMap != null)
                        userMap.put(groupUserModel.getMember_id(), groupUserModel);
                } while (cursor.moveToNext());
            }
        }
        return result;
    }

    /**
     * 获取对应用户的末尾排序值
     *
     * @param myWeLinkId 当前使用者
     * @param orgId      公司id
     * @param memberType 用户类型，member隶属成员, other非隶属成员
     * @return String
     */
    public String getMaxSortOrder(String myWeLinkId, String orgId, CompanyUserTypeEnum memberType) {
        // "0" is the fallback both for invalid ids and for an empty result.
        String result = "0";
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId)) {
            return result;
        }

        // Selects only the Sort_index column of matching rows, highest first, so the first row
        // carries the largest value under the column's SQL ordering.
        String sql =
                "SELECT " + GroupUserModelDao.Properties.Sort_index.columnName + " FROM GROUP_USER_MODEL" +
                        " WHERE " +
                        GroupUserModelDao.Properties.Owner_id.name + "=? AND " +
                        GroupUserModelDao.Properties.Org_id.name + "=? AND " +
                        GroupUserModelDao.Properties.User_type.name + "='" + memberType.getCode() + "' " +
                        "ORDER BY " + GroupUserModelDao.Properties.Sort_index.columnName + " DESC";
        try (Cursor cursor = AppContext.getDaoSession()
                .getDatabase()
                .rawQuery(sql, new String[]{myWeLinkId, orgId})) {
            // On a fresh cursor moveToNext lands on the first row; only that row is read.
            if (cursor.moveToNext()) {
                result = cursor.getString(0);
            }
        }
        // A null or empty column value is also mapped to "0". For example, no rows gives "0", and
        // a top row of "12" gives "12".
        return TextUtils.isEmpty(result) ? "0" : result;
    }

    /**
     * 根据公司id和公司管理者列出公司成员
     * 部门用户
     *
     * @param myWeLinkId 当前使用者
     * @param orgId      公司id
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> listMembersByManager(String myWeLinkId, String orgId) {
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId))
            return nonNullList(null);

        // Scopes by Manager_id instead of Owner_id and does not filter by user type, so both
        // member and non-member rows under this manager are returned.
        return nonNullList(queryBuilder()
                .where(
                        Properties.Org_id.eq(orgId),
                        Properties.Manager_id.eq(myWeLinkId),
                        Properties.Is_deleted.eq(false))
                .list());
    }

    /**
     * 统计未绑定账号（未激活）的隶属成员数量
     *
     * @param myWeLinkId 当前使用者
     * @param orgId      公司id
     * @return int
     */
    public int countUnboundMembers(String myWeLinkId, String orgId) {
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId))
            return 0;

        // Counts undeleted MEMBER rows whose Bind_type differs from the BIND code, i.e. members
        // not yet bound to an account.
        return (int) queryBuilder()
                .where(
                        Properties.Owner_id.eq(myWeLinkId),
                        Properties.Org_id.eq(orgId),
                        Properties.User_type.eq(CompanyUserTypeEnum.MEMBER.getCode()),
                        Properties.Is_deleted.eq(false),
                        Properties.Bind_type.notEq(GroupUserBindTypeEnum.BIND.getCode()))
                .buildCount().count();
    }

    /**
     * 根据sortOrder搜索公司隶属成员,非成员
     *
     * @param myWeLinkId 当前用户welinkId
     * @param orgId      公司id
     * @param sortOrder  搜索关键字
     * @param userType   用户类型member隶属成员, other非隶属成员
     * @param size       返回大小，所有为-1
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> listMembersWithLimit(String myWeLinkId, String orgId, String sortOrder, CompanyUserTypeEnum userType, int size) {
        // sortOrder is required here and is matched exactly against Sort_letter.
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId, sortOrder))
            return nonNullList(null);

        QueryBuilder<GroupUserModel> queryBuilder = queryBuilder()
                .where(Properties.Owner_id.eq(myWeLinkId),
                        Properties.Org_id.eq(orgId),
                        Properties.User_type.eq(userType.getCode()),
                        Properties.Is_deleted.eq(false),
                        Properties.Sort_letter.eq(sortOrder));

        // Passing -1 returns every match; any other size is handed to limit, e.g. 20 yields at
        // most 20 rows. No ordering is set, so which rows are kept follows the database's return
        // order.
        if (size != -1) {
            queryBuilder.limit(size);
        }
        List<GroupUserModel> groupUserModels = queryBuilder.list();

        return nonNullList(groupUserModels);
    }

    /**
     * 根据welinkId及公司id列出此部门下的用户
     * 部门首字母集合
     *
     * @param myWeLinkId
     * @param orgId
     * @param memberType 用户类型，member隶属成员, other非隶属成员
     * @return List<String>
     */
    public List<String> listIndexLetters(String myWeLinkId, String orgId, CompanyUserTypeEnum memberType) {
        // Invalid ids return this empty, modifiable list.
        List<String> dataList = new ArrayList<>();
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId)) {
            return dataList;
        }

        // DISTINCT makes each Sort_letter appear once, so the comparator never sees two equal "@"
        // or "#" entries.
        String sql =
                "SELECT DISTINCT " + GroupUserModelDao.Properties.Sort_letter.columnName + " FROM GROUP_USER_MODEL" +
                        " WHERE " +
                        GroupUserModelDao.Properties.Owner_id.name + "=? AND " +
                        GroupUserModelDao.Properties.Org_id.name + "=? AND " +
                        GroupUserModelDao.Properties.User_type.name + "='" + memberType.getCode() + "' AND " +
                        GroupUserModelDao.Properties.Is_deleted.name + "=" + 0;
        try (Cursor cursor = AppContext.getDaoSession()
                .getDatabase()
                .rawQuery(sql, new String[]{myWeLinkId, orgId})) {
            if (cursor.moveToFirst()) {
                do {
                    // Values are taken as-is, so a null Sort_letter would reach the comparator as
                    // null.
                    String sortOrder = cursor.getString(0);
                    dataList.add(sortOrder);
                } while (cursor.moveToNext());
            }
        }
        //排序
        Collections.sort(dataList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // "@" is forced to the front and "#" to the back, and every other letter uses
                // String.compareTo. For example, ["B","#","A","@"] sorts to ["@","A","B","#"].
                if (o1.equals("@") || o2.equals("#")) {
                    return -1;
                } else if (o1.equals("#") || o2.equals("@")) {
                    return 1;
                } else {
                    return o1.compareTo(o2);
                }
            }
        });

        return dataList;
    }

    /**
     * 模糊搜索匹配
     * 根据用户名称或排序名称搜索公司信息
     *
     * @param myWeLinkId 当前用户welinkId
     * @param orgId      公司id
     * @param fuzzySearch      模糊搜索关键字
     * @param userType userType 用户类型，member隶属成员, other非隶属成员
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> searchMembers(String myWeLinkId, String orgId, String fuzzySearch, CompanyUserTypeEnum userType) {
        // Unlike searchMembersExcluding, an empty fuzzySearch returns early here instead of
        // running the query.
        if (!StringUtils.isAllNotEmpty(myWeLinkId, orgId, fuzzySearch))
            return nonNullList(null);

        // The nested or() is one where condition, so rows match when Name or Pinyin contains the
        // keyword and all the other conditions hold; results are ordered by Sort_letter.
        QueryBuilder<GroupUserModel> query = queryBuilder()
                .where(
                        Properties.Owner_id.eq(orgId),
                        Properties.Org_id.eq(myWeLinkId),
                        Properties.User_type.eq(userType.getCode()),
                        Properties.Is_deleted.eq(false),
                        queryBuilder()
                                .or(Properties.Name.like("%" + fuzzySearch + "%"),
                                        Properties.Pinyin.like("%" + fuzzySearch + "%")))
                .orderAsc(Properties.Sort_letter);

        return nonNullList(query.list());
    }

    /**
     * 根据公司id查找第一位成员
     *
     * @param groupId    公司id
     * @param myWeLinkId 当前使用者
     * @return GroupUserModel，无结果时返回空的GroupUserModel
     */
    public GroupUserModel findFirstMember(String myWeLinkId, String groupId) {
        // There is no empty-argument guard; groupId is matched against both Owner_id and
        // Manager_id, and myWeLinkId against Org_id.
        List<GroupUserModel> response = queryBuilder()
                .where(
                        Properties.Owner_id.eq(groupId),
                        Properties.Org_id.eq(myWeLinkId),
                        Properties.Is_deleted.eq(false),
                        Properties.Manager_id.eq(groupId))
                .list();
        // With several matches, the first in the database's return order is used, since the query
        // sets no ordering.
        if (response != null && !response.isEmpty()) {
            return response.get(0);
        }
        // The method never returns null; no match yields a newly constructed GroupUserModel.
        return new GroupUserModel();
    }

    /**
     * 当前使用者在公司中的成员记录
     *
     * @param userId 当前使用者的用户id
     * @param orgId  公司id
     * @return List<GroupUserModel>
     */
    public List<GroupUserModel> findUsers(String userId, String orgId) {
        // Matches on User_id, not Member_id, and returns every undeleted row for that user in the
        // org.
        if (!StringUtils.isAllNotEmpty(userId, orgId))
            return nonNullList(null);

        return nonNullList(queryBuilder()
                .where(
                        Properties.User_id.eq(userId),
                        Properties.Org_id.eq(orgId),
                        Properties.Is_deleted.eq(false))
                .list());
    }

}
