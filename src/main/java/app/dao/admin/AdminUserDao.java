/*
 * Stores and reads merged admin-user records of an organization. saveMergedAdminUsers joins admin
 * entries with group users by member id and writes the merged rows through updateList.
 * listByOrgIdAndFlag reads the enabled rows for one role of one organization. findLatestVersion
 * returns the newest stored update time of an organization, or "0" when there is none.
 */
package app.dao.admin;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.AppContext;

import com.valvotra.app.comm.dao.AdminUserModelDao;
import com.valvotra.app.comm.entity.company.member.AdminModel;
import com.valvotra.app.comm.entity.company.member.AdminUserModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.AdminRoleEnum;

import org.greenrobot.greendao.AbstractDao;

import common.util.StringUtils;

import db.BaseDao;

import java.util.ArrayList;
import java.util.List;

public class AdminUserDao extends BaseDao<AdminUserModel, String> {

    public AdminUserDao(AbstractDao sqlQuery) {
        super(sqlQuery);
    }

    /**
     * @param isSu admin/superAdmin
     */
    public List<AdminUserModel> listByOrgIdAndFlag(String orgId, boolean isSu) {
        // A null or empty org id skips the query, and the result is whatever nonNullList gives for
        // null.
        if (!StringUtils.isNotEmpty(orgId)) {
            return nonNullList(null);
        }
        // Only rows with disableFlag false are returned, so disabled admins are left out for
        // either flag value.
        return nonNullList(queryBuilder()
                .where(AdminUserModelDao.Properties.orgId.eq(orgId),
                        AdminUserModelDao.Properties.isSu.eq(isSu),
                        AdminUserModelDao.Properties.disableFlag.eq(false))
                .list());
    }

    public void saveMergedAdminUsers(@Nullable List<AdminModel> adminList,
                                     @Nullable List<GroupUserModel> userList) {

        // Nothing is written unless both lists hold at least one entry, because the join needs a
        // match on each side.
        if ((adminList == null || adminList.size() <= 0)
                || userList == null || userList.size() <= 0) {
            return;
        }

        String memberId;

        List<AdminUserModel> adminUserList = new ArrayList<>();

        for (AdminModel adminModel : adminList) {
            memberId = adminModel.getMember_id();

            // Nested-loop join on member id: each admin/user pair with equal ids yields one row.
            // Two admins and three users, with one match each, give two rows, and a member id
            // repeated in userList yields one row per repeat. equals is called on the admin's
            // member id, so it must be non-null.
            for (GroupUserModel groupUserModel : userList) {
                if (memberId.equals(groupUserModel.getMember_id())) {
                    AdminUserModel adminUserModel = new AdminUserModel();
                    adminUserModel.setAvatar(groupUserModel.getAvatar());
                    adminUserModel.setName(groupUserModel.getName());
                    adminUserModel.setUser_id(groupUserModel.getUser_id());
                    adminUserModel.setOrg_id(adminModel.getOrg_id());
                    adminUserModel.setMember_id(adminModel.getMember_id());
                    // is_su is true only when the role string equals the SU description; any other
                    // role gives false. The role must be non-null.
                    adminUserModel.setIs_su(adminModel.getRole().equals(AdminRoleEnum.SU.getDescription()));
                    adminUserModel.setDisable_flag(adminModel.isDisable_flag());
                    adminUserModel.setUpdate_time(adminModel.getUpdate_time());
                    adminUserList.add(adminUserModel);
                }
            }
        }

        updateList(adminUserList);
    }

    // 取该组织下最新的更新时间，没有时为 "0"
    public String findLatestVersion(String orgId) {
        if (!StringUtils.isNotEmpty(orgId)) {
            return "0";
        }

        // Sorting update times in descending order puts the newest first, so only the first row is
        // read.
        String sql = "SELECT " + AdminUserModelDao.Properties.updateTime.columnName
                + " FROM ADMIN_USER_MODEL"
                + " WHERE " + AdminUserModelDao.Properties.orgId.name + "=?"
                + " ORDER BY " + AdminUserModelDao.Properties.updateTime.columnName
                + " DESC";
        String version = "0";
        // try-with-resources closes the cursor even when the query or the read throws.
        try (Cursor cursor = AppContext.getInstance().getDatabase().rawQuery(sql, new String[]{orgId})) {
            if (cursor.moveToNext()) {
                version = cursor.getString(0);
            }
        }

        // A NULL or empty column value falls back to "0", as does an org with no rows, because
        // version keeps its initial "0".
        return TextUtils.isEmpty(version) ? "0" : version;
    }

}
