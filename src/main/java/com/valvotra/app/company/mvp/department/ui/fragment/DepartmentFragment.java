/*
 * Shows one department as a list of its child departments followed by its members, and lets the
 * user create a sub-department, add a member by phone, move members in batch, open department
 * settings or remove a member. onAttach reads the department from the fragment arguments,
 * onContentViewCreated wires the host activity's title, indicator, buttons and adapter, and
 * initData fills the list from the local DAOs. Presenter callbacks store each fetched page in a
 * DAO and ask for the next page while pages come back full. Members and member-to-department links
 * are paged in parallel, and the flags membersLoaded and connectsLoaded hold back a single list
 * rebuild until both have finished. onActivityResult chains the batch move from a member picker to
 * a department picker to a presenter call.
 */
package com.valvotra.app.company.mvp.department.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData;
import com.valvotra.app.comm.entity.company.department.response.SelectDepartmentResponseData;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.IndicatorModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectPeopleResponseData;
import com.valvotra.app.comm.entity.enums.AddUserModeEnum;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.OrgPropEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.DepartmentActivity;
import com.valvotra.app.company.mvp.department.ui.MultiSelectDepartmentUserActivity;
import com.valvotra.app.company.mvp.department.ui.SelectDepartmentActivity;
import com.valvotra.app.company.mvp.department.ui.adapter.DepartmentAdapter;
import com.valvotra.app.smartoffice.ui.fragment.group.AddMemberByPhoneFragmentArgs;
import com.valvotra.app.smartoffice.ui.fragment.group.DepartmentEditFragmentArgs;
import com.valvotra.app.company.mvp.member.ui.fragment.MemberInfoFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiEditDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.deiui.feedback.dialog.EditDialogHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.widget.ActionSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.orhanobut.logger.Logger;

import app.dao.admin.DaoProvider;
import app.dao.admin.GroupUserDao;

import app.dao.group.GroupDaoManager;

import common.util.PinyinUtils;
import common.util.ToastUtils2;

import department.DaoManager;
import department.DepartmentUserConnectDao;
import department.OrgDepartmentDao;

import session.UserSession;

import navigation.NavigationUtils;

import department.presenter.DepartmentListPresenter;

import org.prirarel.GroupMemberView;

import listener.SingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Acts both as the adapter's row listener and as the presenter's GroupMemberView, so the presenter
 * delivers fetched data through the show* callbacks below.
 */
public class DepartmentFragment extends BaseMultiStateFragment
        implements DepartmentAdapter.OnItemActionListener, GroupMemberView {

    /**
     * Request codes that onActivityResult switches on; 1003 and 1004 are the two steps of the
     * batch member move.
     */
    private static final int REQUEST_ADD_USER_PHONE = 1000;
    private static final int REQUEST_MEMBER_INFO = 1001;
    private static final int REQUEST_DEPARTMENT_SETTING = 1002;
    private static final int REQUEST_MULTI_SELECT_MEMBERS = 1003;
    private static final int REQUEST_SELECT_DEPARTMENT = 1004;
    /**
     * Page length used for every paged fetch. A page with at least this many rows triggers the
     * next fetch, and a shorter page ends the paging. For example, 230 rows arrive as 100, 100 and
     * 30, and only the page of 30 finishes.
     */
    private static final int PAGE_SIZE = 100;

    private RecyclerView departmentRecyclerView;
    private LinearLayout manageContainer;
    private DepartmentAdapter departmentAdapter;
    /**
     * Department on screen, taken from the arguments in onAttach and replaced by the stored row in
     * refreshDepartment.
     */
    private OrgDepartmentModel orgDepartment;
    /**
     * False only until the first content view is built, so the indicator is added once and later
     * rebuilds just select it.
     */
    private boolean contentCreated = false;
    /**
     * Rows handed to the adapter at construction; they are only changed in place (clear/addAll)
     * and then followed by notifyDataSetChanged.
     */
    private List<DepartmentUserModel> departmentUsers = new LinkedList<>();
    /**
     * Set from the department-settings result; showDepartments consumes it to reload the title and
     * indicator, then clears it.
     */
    private boolean isTitleUpdated = false;
    private boolean isDepartmentDeleted = false;
    /**
     * Each flag marks that its paging has reached its last page; whichever finishes second
     * triggers refreshUserList.
     */
    private boolean membersLoaded = false;
    private boolean connectsLoaded = false;
    /**
     * Members picked in the first step of the batch move, kept until a target department comes
     * back in the second step.
     */
    private List<GroupUserModel> selectedGroupUsers = new ArrayList<>();

    /**
     * 创建presenter
     *
     * @return 新建的presenter
     */
    @Override
    public MvpPresenter createPresenter() {
        // onResume replaces this presenter with a fresh one each time the fragment resumes.
        return createDepartmentPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        // Casts the host, so the fragment assumes it is hosted by DepartmentActivity.
        return this.getDepartmentActivity();
    }

    /**
     * create a instance of Fragment
     *
     * @return the new instance
     */
    public static DepartmentFragment newInstance(OrgDepartmentModel orgDepartmentModel) {
        // Stores the department as a Serializable under the key that onAttach reads back.
        DepartmentFragment fragment = new DepartmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_group_department", orgDepartmentModel);
        fragment.setArguments(args);
        return fragment;
    }

    public DepartmentActivity getDepartmentActivity() {
        // Returns null while the fragment is detached.
        return (DepartmentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_department;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Without arguments orgDepartment stays null, and onContentViewCreated then finishes the
        // activity.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            orgDepartment = (OrgDepartmentModel) arguments.getSerializable(
                    "key_group_department"
            );
        }
    }

    @Override
    protected void onContentViewCreated(View view) {
        // With no department nothing else can be built, so the host is closed before any view is
        // wired.
        if (orgDepartment == null) {
            ((DepartmentActivity) mContentActivity).finish();
            Logger.e("Args should not be null! OrgDepartmentModel");
            return;
        }

        ((DepartmentActivity) mContentActivity).setDepartmentTitle(orgDepartment.getName());

        // 只在第一次进入部门时设置indicator
        if (!this.contentCreated) {
            ((DepartmentActivity) mContentActivity).setIndicatorVisible(true);
            // The indicator entry for this level is not clickable; navigation between levels goes
            // through selectIndicator.
            IndicatorModel indicatorModel = new IndicatorModel();
            indicatorModel.setId(orgDepartment.getId());
            indicatorModel.setName(orgDepartment.getName());
            indicatorModel.setCanClick(false);
            ((DepartmentActivity) mContentActivity).addIndicator(indicatorModel);
        } else {
            ((DepartmentActivity) mContentActivity).selectIndicator(orgDepartment.getId());
        }

        // Stays in the loading state until initData switches to content.
        this.switchToLoadingState();

        // These views are looked up in the activity's layout rather than in the fragment's own
        // view, so every department level shares the same buttons.
        manageContainer = ((DepartmentActivity) mContentActivity).findViewById(
                R.id.department_manage_container
        );

        ((DepartmentActivity) mContentActivity).findViewById(
                R.id.tv_department_create
        ).setOnClickListener(this.getSingleClickListener());

        TextView tvAddUser = (TextView) ((DepartmentActivity) mContentActivity).findViewById(
                R.id.tv_add_user
        );
        // All three buttons share one listener type and are told apart by view id in
        // onSingleClick.
        tvAddUser.setOnClickListener(this.getSingleClickListener());

        ((DepartmentActivity) mContentActivity).findViewById(
                R.id.tv_more_setting
        ).setOnClickListener(this.getSingleClickListener());

        // The add-by-phone button is hidden when the cached group detail has no add-user mode or
        // its mode equals the ONLY_MEMBER code, and is shown for any other code. If no group
        // detail is cached for the org, its visibility is left as it was.
        String orgID = UserSession.getOrgId(mContentActivity);
        GroupDetailModel groupDetail = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(orgID);
        if (groupDetail != null) {
            String mode = (String) groupDetail.getOrg_ext_prop().get(OrgPropEnum.ADD_USER_MODE.getKey());
            if (TextUtils.isEmpty(mode) || Integer.parseInt(mode) == AddUserModeEnum.ONLY_MEMBER.getCode()) {
                tvAddUser.setVisibility(View.GONE);
            } else {
                tvAddUser.setVisibility(View.VISIBLE);
            }
        }

        // Cleared before a new adapter is built over it, so a rebuilt view never shows rows from
        // an earlier build.
        departmentUsers.clear();
        departmentRecyclerView = (RecyclerView) ((DepartmentActivity) mContentActivity).findViewById(
                R.id.department_multi_type_list
        );
        departmentRecyclerView.setLayoutManager(new LinearLayoutManager(mContentActivity));
        departmentAdapter = new DepartmentAdapter(this, departmentRecyclerView, departmentUsers);
        departmentRecyclerView.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemActionListener(this);

        // Set only after the first full setup, so the else branch above runs on every later
        // rebuild.
        this.contentCreated = true;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Reads only the local DAOs; network pages update the list later through refreshUserList.
        List<DepartmentUserModel> data = this.buildDepartmentUsers();
        departmentUsers.addAll(data);
        departmentAdapter.notifyDataSetChanged();

        this.switchToContentState();
    }

    @Override
    public void onResume() {
        // A new presenter is created and attached on every resume, before super.onResume, so
        // callbacks from this point go to the current view.
        setPresenter(this.createDepartmentPresenter());
        ((DepartmentListPresenter) this.getPresenter()).attachView(this);
        super.onResume();

        // Mirrors the activity's manage flag, so each level shows or hides the management buttons
        // the same way.
        this.setManageContainerVisible(
                ((DepartmentActivity) mContentActivity).isManageVisible()
        );
    }

    private void showCreateDepartmentDialog() {
        // Non-empty input sends the name, the current org and this department's id as parent to
        // loadDepartment; empty input only shows a toast. A non-null result in showDepartment then
        // restarts child-department paging.
        DeiUiEditDialogFragment editDialogFragment =
                EditDialogHelper.INSTANCE.createEditDialog(
                        mContentActivity,
                        "请输入部门名称",
                        "",
                        "",
                        "",
                        false,
                        new EditDialogHelper.EditDialogListener() {

                            @Override
                            public void onInputConfirm(@Nullable String name) {
                                if (!TextUtils.isEmpty(name)) {
                                    Map<String, Object> params = new HashMap<>(3);
                                    params.put("name", name);
                                    params.put("org_id", UserSession.getOrgId(mContentActivity));
                                    params.put("parent_id", orgDepartment.getId());

                                    ((DepartmentListPresenter) DepartmentFragment.this.getPresenter())
                                            .loadDepartment(params);
                                } else {
                                    ToastUtils2.showToast("部门名称不能为空");
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
        // Caps the department name at 16 characters.
        editDialogFragment.setEditTextMaxLength(16);
        editDialogFragment.show(getChildFragmentManager(), "");
    }

    private void refreshDepartment() {
        // Re-reads this department by its id so a name changed in settings reaches the title and
        // the indicator.
        orgDepartment = DaoManager.getInstance().getOrgDepartmentDao().findByCode(orgDepartment.getId());
        ((DepartmentActivity) mContentActivity).setDepartmentTitle(orgDepartment.getName());
        ((DepartmentActivity) mContentActivity).updateIndicator(orgDepartment.getId(), orgDepartment.getName());
    }

    private void loadChildDepartments() {
        // Uses the largest sort value already stored for the org and user as the paging cursor, so
        // each call asks for rows after the ones held locally; showDepartments keeps calling this
        // while pages are full.
        String sort = DaoManager.getInstance().getOrgDepartmentDao().getMaxSortValue(
                UserSession.getOrgId(mContentActivity),
                UserSession.getUserId(mContentActivity)
        );
        ((DepartmentListPresenter) this.getPresenter()).loadDepartments(
                UserSession.getOrgId(mContentActivity),
                sort,
                PAGE_SIZE
        );
    }

    private void loadDepartmentMembers() {
        // Same cursor scheme for organisation members of type MEMBER; showGroupUsers continues the
        // paging.
        String sort = DaoProvider.getInstance().getGroupUserDao().getMaxSortOrder(
                UserSession.getUserId(mContentActivity),
                UserSession.getOrgId(mContentActivity),
                CompanyUserTypeEnum.MEMBER
        );
        ((DepartmentListPresenter) this.getPresenter()).loadGroupUsers(
                UserSession.getOrgId(mContentActivity),
                sort,
                PAGE_SIZE
        );
    }

    private void loadDepartmentUserConnects() {
        // Same cursor scheme for member-to-department links; showDepartmentUsers continues the
        // paging.
        String sort = DaoManager.getInstance().getDepartmentUserConnectDao()
                .getMaxSort(UserSession.getOrgId(mContentActivity));
        ((DepartmentListPresenter) this.getPresenter()).loadDepartmentUsers(
                UserSession.getOrgId(mContentActivity),
                sort,
                PAGE_SIZE
        );
    }

    /**
     * Builds rows from stored data only: child departments of this department first, then the
     * members whose ids appear in this department's link rows. For example, 2 child departments
     * and 3 links give the 2 department rows followed by the member rows that listMembersIn
     * returns for those 3 ids.
     */
    private List<DepartmentUserModel> buildDepartmentUsers() {
        DaoManager daoManager = DaoManager.getInstance();

        List<OrgDepartmentModel> orgDepartments
                = daoManager.getOrgDepartmentDao().findByCompanyParentLevel(
                UserSession.getOrgId(mContentActivity),
                UserSession.getUserId(mContentActivity),
                orgDepartment.getId()
        );

        List<DepartmentUserConnectModel> connects
                = daoManager.getDepartmentUserConnectDao().findByDeptAndMember(
                orgDepartment.getId(),
                UserSession.getOrgId(mContentActivity)
        );

        GroupUserDao groupUserDao = DaoProvider.getInstance().getGroupUserDao();
        // Member ids come from the links, so a member without a link row for this department is
        // not listed.
        List<String> memberIds = new ArrayList<>();
        for (DepartmentUserConnectModel connect : connects) {
            memberIds.add(connect.getMember_id());
        }

        List<GroupUserModel> groupUsers = groupUserDao.listMembersIn(
                UserSession.getUserId(mContentActivity),
                UserSession.getOrgId(mContentActivity),
                CompanyUserTypeEnum.MEMBER,
                memberIds,
                null
        );

        List<DepartmentUserModel> dates = new ArrayList<>();

        for (OrgDepartmentModel orgDepartmentModel : orgDepartments) {
            DepartmentUserModel data = new DepartmentUserModel(orgDepartmentModel);
            dates.add(data);
        }

        for (GroupUserModel groupUserModel : groupUsers) {
            DepartmentUserModel data = new DepartmentUserModel(groupUserModel);
            dates.add(data);
        }

        return dates;
    }

    /**
     * Rebuilds the whole list from the DAOs in place; every paging callback that finishes ends up
     * here.
     */
    private void refreshUserList() {
        departmentUsers.clear();
        departmentUsers.addAll(this.buildDepartmentUsers());
        departmentAdapter.notifyDataSetChanged();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // Returns a new listener on each call, one per button wired in onContentViewCreated.
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int id = v.getId();

                if (id == R.id.tv_department_create) {
                    showCreateDepartmentDialog();
                } else if (id == R.id.tv_add_user) {
                    ((DepartmentActivity) mContentActivity).openMainScreen(R.id.addMemberByPhoneFragment,
                            new AddMemberByPhoneFragmentArgs(orgDepartment.getId(), orgDepartment.getName()).toBundle()
                    );
                } else if (id == R.id.tv_more_setting) {
                    // The sheet has two entries: the first opens the multi-select member picker
                    // for REQUEST_MULTI_SELECT_MEMBERS, and the second navigates to the department
                    // edit screen with this department's org id and id.
                    new ActionSheetDialog(mContentActivity)
                            .create()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addItem(
                                    "批量转移人员",
                                    ActionSheetDialog.SheetStyle.Blue,
                                    new ActionSheetDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int which) {
                                            MultiSelectDepartmentUserActivity.startForResult(
                                                    DepartmentFragment.this.mContentActivity,
                                                    DepartmentFragment.this,
                                                    REQUEST_MULTI_SELECT_MEMBERS
                                            );
                                        }
                                    }
                            )
                            .addItem(
                                    "部门设置",
                                    ActionSheetDialog.SheetStyle.Blue,
                                    new ActionSheetDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int which) {
                                            ((DepartmentActivity) mContentActivity).openMainScreen(R.id.departmentEditFragment,
                                                    new DepartmentEditFragmentArgs(orgDepartment.getOrg_id(), orgDepartment.getId()).toBundle()
                                            );
                                        }
                                    }
                            )
                            .show();
                }
            }
        };
    }

    @Override
    public void onBackClick() {
        NavigationUtils.popBack(mContentActivity);
    }

    public DepartmentListPresenter createDepartmentPresenter() {
        // Built with the current content activity, so it should be called only while the fragment
        // is attached.
        return new DepartmentListPresenter(mContentActivity);
    }

    @Override
    protected void onReload() {

    }

    public void setManageContainerVisible(boolean visible) {
        // Rows are bound again as well, so the list redraws along with the management bar.
        manageContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        departmentAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the uppercased first letter of the name's pinyin when that letter is A to Z, and "#"
     * otherwise. A pinyin starting with "w" gives "W", one starting with "3" gives "#", and an
     * empty or null name gives "#" without calling PinyinUtils.
     */
    private String getNameInitial(String name) {
        String defaultInitial = "#";

        if (TextUtils.isEmpty(name)) {
            return defaultInitial;
        }

        String initial = PinyinUtils.toPinyin(name).substring(0, 1).toUpperCase(Locale.CHINESE);

        if (initial.matches("[A-Z]")) {
            initial = initial.toUpperCase(Locale.CHINESE);
        } else {
            initial = defaultInitial;
        }

        return initial;
    }

    @Override
    public void showGroupUsers(List<GroupUserModel> groupUsers) {
        // Each page gets its index letter set before it is saved. A full page fetches the next
        // one. A short or empty page marks members done and rebuilds the list only if the links
        // have already finished, so the list is rebuilt once when both pagings end.
        if (groupUsers != null && !groupUsers.isEmpty()) {
            for (GroupUserModel groupUserModel : groupUsers) {
                groupUserModel.setName_letter(this.getNameInitial(groupUserModel.getName()));
            }
            DaoProvider.getInstance().getGroupUserDao().updateList(groupUsers);

            if (groupUsers.size() >= PAGE_SIZE) {
                this.loadDepartmentMembers();
            } else {
                this.membersLoaded = true;
                if (this.connectsLoaded) {
                    this.refreshUserList();
                }
            }
        } else {
            this.membersLoaded = true;
            if (this.connectsLoaded) {
                this.refreshUserList();
            }
        }
    }

    @Override
    public void showDepartmentUsers(List<DepartmentUserConnectModel> departmentUsers) {
        // Mirrors showGroupUsers for link rows: saves the page, pages on while full, and otherwise
        // marks links done and rebuilds the list only if members are also done.
        DepartmentUserConnectDao dao = DaoManager.getInstance().getDepartmentUserConnectDao();

        if (departmentUsers != null && !departmentUsers.isEmpty()) {
            dao.updateList(departmentUsers);

            if (departmentUsers.size() >= PAGE_SIZE) {
                this.loadDepartmentUserConnects();
            } else {
                this.connectsLoaded = true;
                if (this.membersLoaded) {
                    this.refreshUserList();
                }
            }
        } else {
            this.connectsLoaded = true;
            if (this.membersLoaded) {
                this.refreshUserList();
            }
        }
    }

    @Override
    public void showDepartments(List<OrgDepartmentModel> orgDepartmentModels) {
        // A full page fetches the next one. A short page applies any pending title change first,
        // so the rebuilt list and the title both come from the updated row.
        OrgDepartmentDao orgDepartmentDao = DaoManager.getInstance().getOrgDepartmentDao();

        if (orgDepartmentModels != null && !orgDepartmentModels.isEmpty()) {
            orgDepartmentDao.updateList(orgDepartmentModels);

            if (orgDepartmentModels.size() >= PAGE_SIZE) {
                this.loadChildDepartments();
            } else {
                if (this.isTitleUpdated) {
                    this.refreshDepartment();
                    this.isTitleUpdated = false;
                }
                this.refreshUserList();
            }
        } else {
            // An empty page rebuilds the list only when a title change is pending. The empty state
            // is shown only when no departments are stored for this organisation and user.
            if (this.isTitleUpdated) {
                this.refreshDepartment();
                this.isTitleUpdated = false;
                this.refreshUserList();
            }
            if (this.isDepartmentEmpty()) {
                this.switchToEmptyState();
            }
        }
    }

    @Override
    public void showDepartment(OrgDepartmentModel orgDepartmentModel) {
        // A null result starts no reload.
        if (orgDepartmentModel != null) {
            this.loadChildDepartments();
        }
    }

    @Override
    public void showTotalCount(int count) {
        // The count itself is ignored; the callback only starts both member pagings.
        this.loadDepartmentMembers();
        this.loadDepartmentUserConnects();
    }

    @Override
    public void showFailure(ExceptionHandler.GivenMessageException expt) {
        // Shows the message carried by the presenter's exception as a toast.
        ToastUtils2.showToast(expt.getMessage());
    }

    /**
     * Checks every stored department for the org and user, not just the children of this
     * department.
     */
    private boolean isDepartmentEmpty() {
        DaoManager daoManager = DaoManager.getInstance();

        List<OrgDepartmentModel> models
                = daoManager.getOrgDepartmentDao().findByCompanyAndParent(
                UserSession.getOrgId(mContentActivity),
                UserSession.getUserId(mContentActivity)
        );

        return models.isEmpty();
    }

    @Override
    public void showEmptyState() {
        // After the toast, both member pagings restart so the list reflects the moved members.
        ToastUtils2.showToast("转移成功");
        this.loadDepartmentMembers();
        this.loadDepartmentUserConnects();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. Cases that break fall through to a reset of both flags and a
        // reload of members and links; cases that return skip that reload.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Adding by phone and member details need no extra handling beyond the member
                // reload below.
                case REQUEST_ADD_USER_PHONE:
                case REQUEST_MEMBER_INFO:
                    break;
                case REQUEST_DEPARTMENT_SETTING:
                    if (data != null) {
                        // Missing extras read as false; with no data Intent both flags keep their
                        // previous values.
                        isTitleUpdated = data.getBooleanExtra(
                                "key_is_update_department_title",
                                false
                        );
                        isDepartmentDeleted = data.getBooleanExtra(
                                "key_is_delete_department",
                                false
                        );
                    }
                    // Reloaded before any pop, so the stored departments are refreshed even when
                    // this one was deleted.
                    this.loadChildDepartments();
                    if (isDepartmentDeleted) {
                        // Pops this level after 500 ms on the handler of the current thread, and
                        // returns so no member reload starts for a deleted department.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DepartmentFragment.this.onBackClick();
                            }
                        }, 500);
                        return;
                    }
                    break;
                case REQUEST_MULTI_SELECT_MEMBERS:
                    if (data != null) {
                        // Step one of the batch move: the picked members are stored, then a
                        // single-select department picker is opened.
                        SelectPeopleResponseData selectedPeopleData = (SelectPeopleResponseData) data.getSerializableExtra(
                                "multi_select_department_member_response_data"
                        );
                        if (selectedPeopleData != null) {
                            List<GroupUserModel> groupUsers = selectedPeopleData.getSelectList();
                            this.selectedGroupUsers.clear();
                            this.selectedGroupUsers.addAll(groupUsers);

                            SelectDepartmentRequestData requestData = new SelectDepartmentRequestData();
                            requestData.setMultiSelect(false);
                            SelectDepartmentActivity.startForResult(
                                    mContentActivity,
                                    DepartmentFragment.this,
                                    requestData,
                                    REQUEST_SELECT_DEPARTMENT
                            );
                        }
                    }
                    // Returns so no member reload runs yet; the reload follows the second step.
                    return;
                case REQUEST_SELECT_DEPARTMENT:
                    if (data != null) {
                        SelectDepartmentResponseData responseData = (SelectDepartmentResponseData) data.getSerializableExtra(
                                "select_department_response"
                        );
                        // Only the first chosen department is used; a missing or empty choice
                        // shows a toast instead.
                        if (responseData != null &&
                                responseData.getDepartmentModels() != null &&
                                !responseData.getDepartmentModels().isEmpty() &&
                                responseData.getDepartmentModels().get(0) != null) {
                            // Sends the member ids from step one together with the chosen
                            // department's org and id; showEmptyState handles the success.
                            List<String> memberIDs = new ArrayList<>();
                            for (GroupUserModel groupUserModel : selectedGroupUsers) {
                                memberIDs.add(groupUserModel.getMember_id());
                            }
                            Map<String, Object> params = new HashMap<>(3);
                            params.put("org_id", responseData.getDepartmentModels().get(0).getOrg_id());
                            params.put("dept_id", responseData.getDepartmentModels().get(0).getId());
                            params.put("member_ids", memberIDs);
                            ((DepartmentListPresenter) this.getPresenter())
                                    .deleteDepartment(params);
                        } else {
                            ToastUtils2.showToast("请选择部门");
                        }
                    }

                    return;
                default:
                    return;
            }

            // Both flags are cleared so the rebuild waits until both new pagings have finished.
            this.membersLoaded = false;
            this.connectsLoaded = false;

            this.loadDepartmentMembers();
            this.loadDepartmentUserConnects();
        }
    }

    @Override
    public boolean isFragmentHandleBack() {
        // Returns true to report that this fragment handles the back action itself.
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A department row pushes a nested DepartmentFragment keyed by the department id; a member
        // row opens the member's info screen for REQUEST_MEMBER_INFO.
        DepartmentUserModel data = departmentAdapter.getItem(position);
        if (data.getOrgDepartmentModel() != null) {
            OrgDepartmentModel orgDepartmentModel = data.getOrgDepartmentModel();
            ((DepartmentActivity) mContentActivity).addDepartmentFragment(
                    DepartmentFragment.newInstance(orgDepartmentModel),
                    orgDepartmentModel.getId()
            );
        } else if (data.getGroupUserModel() != null) {
            GroupUserModel groupUserModel = data.getGroupUserModel();

            MemberInfoFragment.startForResult(
                    mContentActivity,
                    this,
                    groupUserModel.getMember_id(),
                    REQUEST_MEMBER_INFO
            );
        }
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        // Only member rows react to a long press; department rows do nothing.
        DepartmentUserModel data = departmentAdapter.getItem(position);

        final GroupUserModel groupUserModel = data.getGroupUserModel();
        if (groupUserModel != null) {
            DialogHelper.Companion.newConfirmDialog(
                    mContentActivity,
                    "是否将该企业人员从部门中移除",
                    "确定",
                    "取消",
                    true,
                    new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Removes one member from this department; the row position goes along
                            // to the presenter with the ids.
                            Map<String, Object> params = new HashMap<>();
                            params.put("dept_id", orgDepartment.getId());
                            params.put("member_id", groupUserModel.getMember_id());
                            params.put("org_id", UserSession.getOrgId(mContentActivity));
                            ((DepartmentListPresenter) DepartmentFragment.this.getPresenter())
                                    .removeUser(params, position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }
            ).show(getChildFragmentManager(), "");
        }
    }

}
