/*
 * Shows the organisation's main administrator and links to the change-main-admin and add-manager
 * screens. initView looks up the views and wires both actions. initData first draws the main admin
 * cached in the secondary AdminUserDao for the current org, then asks AdminPresenter to load the
 * admin list. The presenter answers through the GroupAdminView callbacks. showAdminZip merges the
 * reply into the DAO and redraws from it. showAdminEmpty and showAdminCount both reload and post a
 * SwitchGroupModel on RxBus. Both render paths write the shared mainAdmin field.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.member.AdminModel;
import com.valvotra.app.comm.entity.company.member.AdminUserModel;
import com.valvotra.app.comm.entity.company.member.AdminZipModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.homepage.SwitchGroupModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.CircleImageView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import app.dao.admin.AdminUserDao;
import app.dao.admin.DaoProvider;

import app.bus.RxBus;

import app.member.contract.GroupAdminView;

import es.dmoral.toasty.Toasty;

import listener.SingleClickListener;

import company.presenter.AdminPresenter;

import session.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerFragment extends BaseFragment implements GroupAdminView {

    /**
     * Request code matched in onActivityResult for the people-selection result.
     */
    private static final int REQUEST_SELECT_PEOPLE = 1;
    private CircleImageView managerAvatarView;
    private TextView managerNameView;
    /**
     * Holds the last main admin found. A later query that finds none does not clear it, so the
     * previous name and avatar stay on screen.
     */
    private AdminUserModel mainAdmin;
    private TextView changeMainManagerView;

    /**
     * Delegates to newPresenter. loadAdmins later casts getPresenter() back to AdminPresenter, so
     * the two must stay the same type.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    /**
     * Opens GroupContentActivity with 38 under key_fragment and no other extras; this screen reads
     * everything from UserSession and the DAO.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupContentActivity.class);
        intent.putExtra("key_fragment", 38);
        context.startActivity(intent);
    }

    public GroupContentActivity getGroupActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both the change and set-manager views share the same dispatching listener logic from
        // getSingleClickListener.
        initBlueSingleTitleToolbar("管理员", true);

        managerNameView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_manager_name);
        managerAvatarView = ((GroupContentActivity) mContentActivity).findViewById(R.id.iv_manager_avatar);
        changeMainManagerView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_change_main_manager);
        changeMainManagerView.setOnClickListener(getSingleClickListener());
        ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_set_manager).setOnClickListener(getSingleClickListener());
    }

    @Override
    public void initData() {
        // Cached path: the first admin flagged true for the current org becomes mainAdmin. With an
        // empty list mainAdmin keeps its earlier value, which is null on a fresh fragment, so the
        // views keep their layout defaults.
        AdminUserDao adminUserDao = DaoProvider.getInstance().getSecondaryDao();
        List<AdminUserModel> mainAdminUsers = adminUserDao.listByOrgIdAndFlag(UserSession.getOrgId(mContentActivity), true);
        if (!mainAdminUsers.isEmpty()) {
            mainAdmin = mainAdminUsers.get(0);
        }
        if (mainAdmin != null) {
            managerNameView.setText(mainAdmin.getName());
            // 管理员头像
            ImageLoader.loadPlaceholderAlt(mContentActivity, mainAdmin.getAvatar(), R.mipmap.icon_default_avatar_40, managerAvatarView);

        }
        // The network refresh runs after the cached draw, so stored data shows first and is
        // replaced when showAdminZip arrives.
        loadAdmins();
    }

    private void loadAdmins() {
        // Request body for AdminPresenter.loadAdmins. The org comes from the session, and
        // update_time and size are sent as the strings "0" and "500".
        Map<String, Object> postModel = new HashMap<>();
        postModel.put("org_id", UserSession.getOrgId(mContentActivity));
        postModel.put("update_time", "0");
        postModel.put("size", "500");
        ((AdminPresenter) getPresenter()).loadAdmins(postModel);
    }

    @Override
    public void showAdminZip(AdminZipModel zip) {
        // A null zip changes nothing on screen.
        if (zip != null) {
            List<AdminModel> admins = zip.getAdminModels();
            List<GroupUserModel> users = zip.getGroupUserModels();

            AdminUserDao adminUserDao = DaoProvider.getInstance().getSecondaryDao();
            // Merging must come before the query below so that the flagged lookup sees the fresh
            // admins and users.
            adminUserDao.saveMergedAdminUsers(admins, users);

            List<AdminUserModel> mainAdminUsers = adminUserDao.listByOrgIdAndFlag(UserSession.getOrgId(mContentActivity), true);
            if (mainAdminUsers != null && !mainAdminUsers.isEmpty()) {
                mainAdmin = mainAdminUsers.get(0);
            }
            if (mainAdmin != null) {
                managerNameView.setText(mainAdmin.getName());
                // 管理员头像
                ImageLoader.loadPlaceholderAlt(mContentActivity, mainAdmin.getAvatar(), R.mipmap.icon_default_avatar_40, managerAvatarView);
            }
        }
    }

    @Override
    public void showAdminEmpty() {
        // Refetches the list and tells RxBus subscribers about a group switch, using a
        // SwitchGroupModel with both fields null. showAdminCount does the same.
        loadAdmins();
        RxBus.getInstance().post(new SwitchGroupModel(null, null));
    }

    @Override
    public void showError(ExceptionHandler.GivenMessageException exception) {
        // Server-side errors are only toasted; the screen keeps whatever it already shows.
        Toasty.normal(mContentActivity, exception.getMessage()).show();
    }

    @Override
    public void showAdminCount(int count) {
        loadAdmins();
        RxBus.getInstance().post(new SwitchGroupModel(null, null));
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Dispatches by view id: tv_change_main_manager opens the verification step for
                // changing the main admin, and tv_set_manager opens AddManagerFragment.
                int id = v.getId();
                if (id == R.id.tv_change_main_manager) {
                    ChangeSuVerifyCodeFragment.start(mContentActivity);
                } else if (id == R.id.tv_set_manager) {
                    AddManagerFragment.start(mContentActivity);
                }
            }
        };
    }

    @NonNull
    public AdminPresenter newPresenter() {
        // Presenter bound to the host activity context held in mContentActivity.
        return new AdminPresenter(mContentActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_PEOPLE:
                // For REQUEST_SELECT_PEOPLE, a result whose select_people_response_data is false
                // only shows a toast. A result with no intent passes without any message.
                if (data != null) {
                    boolean success = data.getBooleanExtra("select_people_response_data", false);
                    if (!success) {
                        Toasty.normal(mContentActivity, "请选择人员").show();
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }
}
