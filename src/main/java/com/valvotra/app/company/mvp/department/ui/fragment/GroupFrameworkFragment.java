/*
 * Shows an organization's top-level departments, first from the local database and then from the
 * server, where departments, members and department–member links each arrive in pages of PAGE_SIZE
 * and each page is written back to the database. Each of the three streams asks its presenter for
 * the rows after the highest sort value already stored, so a full page triggers another request
 * and a short or empty page marks that stream finished. The list and the empty or content state
 * are redrawn once the finished flags line up. A banner counts members with no department, and
 * editors can create a top-level department or move picked members into one department through two
 * chained screens. Each initData call swaps in a fresh presenter, which reports back through the
 * GroupMemberView callbacks.
 */
package com.valvotra.app.company.mvp.department.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData;
import com.valvotra.app.comm.entity.company.department.response.SelectDepartmentResponseData;
import com.valvotra.app.comm.entity.company.group.IndicatorModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectPeopleResponseData;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.DepartmentActivity;
import com.valvotra.app.company.mvp.department.ui.MultiSelectDepartmentUserActivity;
import com.valvotra.app.company.mvp.department.ui.SelectDepartmentActivity;
import com.valvotra.app.company.mvp.department.ui.adapter.GroupDepartmentAdapter;
import com.valvotra.app.deiui.feedback.dialog.EditDialogHelper;
import com.valvotra.app.deiui.feedback.dialog.DeiUiEditDialogFragment;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import department.DaoManager;
import department.DepartmentUserConnectDao;
import department.OrgDepartmentDao;

import app.dao.group.GroupDaoManager;

import listener.SingleClickListener;

import app.dao.admin.DaoProvider;
import app.dao.admin.GroupUserDao;

import department.presenter.DepartmentListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import session.UserSession;

import common.util.PinyinUtils;
import common.util.ToastUtils2;

import org.prirarel.GroupMemberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 描述：企业架构
 */
public class GroupFrameworkFragment extends BaseMultiStateFragment implements
        GroupMemberView {

    /**
     * Request code whose OK result reloads all data and redraws the unassigned-member banner.
     */
    private static final int REQUEST_CODE_UNSET_USER = 1;
    /**
     * Request code for the member multi-select screen; its OK result opens the department picker.
     */
    private static final int REQUEST_CODE_MULTI_SELECT_MEMBER = 1003;
    /**
     * Request code for the single department picker that ends the move flow.
     */
    private static final int REQUEST_CODE_SELECT_DEPARTMENT = 1004;
    /**
     * Page size shared by all three server streams: a page shorter than this ends a stream, and a
     * full page asks for the next one.
     */
    private static final int PAGE_SIZE = 100;
    private RecyclerView mRecyclerView;
    private TextView unsetUserText;
    private GroupDepartmentAdapter departmentAdapter;
    private TextView createDepartmentView;
    /**
     * Read once in onCreate; it decides whether the unassigned banner and the empty-state create
     * button appear.
     */
    private boolean hasEditPermission = false;
    private RefreshLayout mRefreshLayout;
    /**
     * These three flags mark which paging stream has reached its last page; each callback redraws
     * the list only after it sees the other two set.
     */
    private boolean loadMemberAllFinished = false;
    private boolean loadDepartmentUserConnectFinished = false;
    private boolean loadDepartmentAllFinished = false;
    /**
     * Reassigned, not just refilled, by each countUnsetUsers call, so it always holds the latest
     * DAO result.
     */
    private List<GroupUserModel> unsetUsers = new ArrayList<>();
    private List<OrgDepartmentModel> departments = new ArrayList<>();
    /**
     * Members picked in the multi-select screen, kept until the department picker returns so that
     * their ids can be sent with the chosen department.
     */
    private List<GroupUserModel> selectedMembers = new ArrayList<>();

    @Override
    public MvpPresenter createPresenter() {
        // The presenter made here is replaced each time initData runs.
        return createDepartmentPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getDepartmentActivity();
    }

    public DepartmentActivity getDepartmentActivity() {
        // The fragment assumes DepartmentActivity as its host; any other host makes this cast
        // throw ClassCastException.
        return (DepartmentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_framework;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onResume, which sets the activity's manage flag to false, so this captures
        // the flag as it was when the fragment was created.
        hasEditPermission = getDepartmentActivity().isManageVisible();
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        ((DepartmentActivity) mContentActivity).setToolbarTitle(getString(R.string.group_framework));
        // 添加企业架构选项
        showRootIndicator();
        // The loading state stays until initData finds local departments or a stream callback
        // switches to content or empty.
        switchToLoadingState();
        unsetUserText = ((DepartmentActivity) mContentActivity).findViewById(R.id.tv_num_unset_user);
        mRecyclerView = ((DepartmentActivity) mContentActivity).findViewById(R.id.rv_group_department);
        departments.clear();
        // The banner shows only with edit permission and a non-zero count; the second
        // countUnsetUsers call re-reads the database for the number shown in the text.
        if (hasEditPermission && countUnsetUsers() != 0) {
            ((DepartmentActivity) mContentActivity).findViewById(R.id.layout_unset_user).setVisibility(View.VISIBLE);
            unsetUserText.setText(String.format(Locale.CHINA, "还有%d名企业人员尚未分配部门", countUnsetUsers()));
        } else {
            ((DepartmentActivity) mContentActivity).findViewById(R.id.layout_unset_user).setVisibility(View.GONE);
        }
        ((DepartmentActivity) mContentActivity).findViewById(R.id.layout_unset_user).setOnClickListener(getSingleClickListener());
        createDepartmentView = ((DepartmentActivity) mContentActivity).findViewById(R.id.tv_group_framework_create_department);
        createDepartmentView.setOnClickListener(getSingleClickListener());

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContentActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A tap resolves the department at the tapped adapter position and opens it as a child
        // screen keyed by its id.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                OrgDepartmentModel orgDepartmentModel = GroupFrameworkFragment.this.departmentAdapter.getItem(position);
                ((DepartmentActivity) mContentActivity).openDepartment(DepartmentFragment.newInstance(orgDepartmentModel), orgDepartmentModel.getId());
            }
        });
        // The adapter shares the departments list, so later clear and addAll calls followed by
        // notifyDataSetChanged redraw it without a new adapter.
        departmentAdapter = new GroupDepartmentAdapter(this.mRecyclerView, R.layout.item_group_department, this.departments);
        mRecyclerView.setAdapter(departmentAdapter);
        ((DepartmentActivity) mContentActivity).findViewById(R.id.tv_multi_change_dept).setOnClickListener(this);
        mRefreshLayout = (RefreshLayout) ((DepartmentActivity) mContentActivity).findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh restarts all three streams from the highest sort values now stored, so
        // only newer rows are fetched, and a callback that sees the streams finished stops the
        // spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新获取部门列表
                loadDepartments();
                loadMembers();
                loadDepartmentUserConnects();
            }
        });
    }

    @Override
    protected void onReplaceSomeView(LayoutInflater inflater) {
        super.onReplaceSomeView(inflater);

        // Custom empty state: an icon and text, plus a create-department action shown only to
        // editors.
        View emptyView = inflater.inflate(R.layout.layout_common_empty_view_with_no_toolbar, null);

        ImageView imageView = emptyView.findViewById(R.id.iv_common_empty);
        imageView.setImageResource(R.mipmap.organizational);

        TextView tvEmptyText = emptyView.findViewById(R.id.tv_common_empty_text);
        tvEmptyText.setText("暂无企业架构");

        TextView tvEmptyOperate = emptyView.findViewById(R.id.tv_common_empty_operate);
        if (hasEditPermission) {
            tvEmptyOperate.setVisibility(View.VISIBLE);
            tvEmptyOperate.setText(R.string.create_department);
            tvEmptyOperate.setOnClickListener(getSingleClickListener());
        } else {
            // INVISIBLE rather than GONE keeps the hidden button's layout space.
            tvEmptyOperate.setVisibility(View.INVISIBLE);
        }

        superMultiStateLayout.bindRootView(emptyView, 3);
    }

    @Override
    public void initData() {
        // A new presenter is created and attached on every call, and the previous one is detached
        // first. This includes the repeat calls after a move or after returning from the
        // unassigned-members screen.
        MvpPresenter oldPresenter = getPresenter();
        if (oldPresenter != null) {
            oldPresenter.destroy();
        }
        setPresenter(createDepartmentPresenter());
        ((DepartmentListPresenter) getPresenter()).attachView(this);
        // 先显示本地数据库已有数据
        String userId = UserSession.getUserId(mContentActivity);
        String orgId = UserSession.getOrgId(mContentActivity);
        // Local rows are shown first; the query passes orgId then userId, the same pair
        // getDepartmentModels uses.
        List<OrgDepartmentModel> orgDepartmentModels = DaoManager.getInstance().getOrgDepartmentDao().findByCompanyAndParent(orgId, userId);
        if (orgDepartmentModels != null) {
            departments.clear();
            departments.addAll(orgDepartmentModels);
            departmentAdapter.notifyDataSetChanged();
            // An empty local result keeps the loading state until the server streams report back.
            if (orgDepartmentModels.size() > 0) {
                switchToContentState();
            }
        }

        // The three streams run independently, and their order of completion does not matter
        // because each callback checks the other two flags before redrawing.
        loadDepartments();
        loadMembers();
        loadDepartmentUserConnects();
    }

    private void loadDepartments() {
        // The largest stored sort value acts as the paging cursor, so after showDepartments saves
        // a page, the next call here starts past it.
        String fromDateTime = DaoManager.getInstance().getOrgDepartmentDao().getMaxSortValue(UserSession.getOrgId(mContentActivity), UserSession.getUserId(mContentActivity));
        //开始获取部门列表
        ((DepartmentListPresenter) getPresenter()).loadDepartments(UserSession.getOrgId(mContentActivity),
                fromDateTime,
                PAGE_SIZE);
    }

    private void loadMembers() {
        String fromMemberDateTime = DaoProvider.getInstance().getGroupUserDao().getMaxSortOrder(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity), CompanyUserTypeEnum.MEMBER);
        ((DepartmentListPresenter) getPresenter()).loadGroupUsers(UserSession.getOrgId(mContentActivity),
                fromMemberDateTime,
                PAGE_SIZE);
    }

    private void loadDepartmentUserConnects() {
        // This cursor is keyed by the org alone, while the other two cursors also take the user
        // id.
        String fromDateTime = DaoManager.getInstance().getDepartmentUserConnectDao().getMaxSort(UserSession.getOrgId(mContentActivity));
        ((DepartmentListPresenter) getPresenter()).loadDepartmentUsers(UserSession.getOrgId(mContentActivity),
                fromDateTime,
                PAGE_SIZE);
    }

    /**
     * Returns how many members of type MEMBER lack a department link and stores those members in
     * unsetUsers. A null id list from the link DAO is treated as nobody being linked, so every
     * member counts; a non-null list limits the lookup to those ids.
     */
    private int countUnsetUsers() {
        //获取所有未分配部门的人员id
        List<String> unsetIds = DaoManager.getInstance().getDepartmentUserConnectDao().getUnsetMemberIds(UserSession.getOrgId(mContentActivity), (List) null);
        GroupUserDao groupUserDao = DaoProvider.getInstance().getGroupUserDao();
        if (unsetIds != null) {
            unsetUsers.clear();
            unsetUsers = groupUserDao.listMembersIn(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity), CompanyUserTypeEnum.MEMBER, unsetIds, null);
            return unsetUsers.size();
        } else {
            unsetUsers = groupUserDao.listMembersByType(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity), CompanyUserTypeEnum.MEMBER);
            return unsetUsers.size();
        }
    }

    public DepartmentListPresenter createDepartmentPresenter() {
        return new DepartmentListPresenter(mContentActivity);
    }

    @Override
    public void onResume() {
        // Each return to this screen turns off and resets the activity's manage state, re-adds the
        // root indicator, and shows the manage container only in manage mode.
        super.onResume();
        ((DepartmentActivity) mContentActivity).setManageVisible(false);
        ((DepartmentActivity) mContentActivity).resetState();
        showRootIndicator();
        setDepartmentManageVisible(((DepartmentActivity) mContentActivity).isManageMode());
    }

    private void showRootIndicator() {
        IndicatorModel root = new IndicatorModel();
        // Id "0" is the same parent_id used when a top-level department is created.
        root.setId("0");
        root.setName("企业架构");
        root.setCanClick(true);
        ((DepartmentActivity) mContentActivity).addIndicator(root);
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // A new listener object is returned per call, and onSingleClick routes the clicked view by
        // its id.
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                int vId = view.getId();
                if (vId == R.id.layout_unset_user) {
                    //跳转到未分配部门列表
                    ((DepartmentActivity) mContentActivity).openMainScreen(R.id.memberFragment, null);
                } else if (vId == R.id.tv_common_empty_operate || vId == R.id.tv_group_framework_create_department) {
                    // 弹出创建部门对话框
                    showCreateDepartmentDialog();
                } else if (vId == R.id.tv_multi_change_dept) {
                    // 批量修改部门
                    MultiSelectDepartmentUserActivity.start(mContentActivity, GroupFrameworkFragment.this, REQUEST_CODE_MULTI_SELECT_MEMBER);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled screen leaves all state unchanged, including
        // selectedMembers.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // initData reloads everything with a fresh presenter before the banner is
                // recomputed from the database.
                case REQUEST_CODE_UNSET_USER:
                    //刷新数据
                    initData();
                    if (hasEditPermission && countUnsetUsers() != 0) {
                        ((DepartmentActivity) mContentActivity).findViewById(R.id.layout_unset_user).setVisibility(View.VISIBLE);
                        unsetUserText.setText(String.format(Locale.CHINA, "还有%d名企业人员尚未分配部门", countUnsetUsers()));
                    } else {
                        ((DepartmentActivity) mContentActivity).findViewById(R.id.layout_unset_user).setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_CODE_MULTI_SELECT_MEMBER:
                    // The move flow has two steps: the members chosen here are stored, then a
                    // single-department picker opens, and its result is handled in the next case.
                    if (data == null) {
                        break;
                    }
                    // The selection is read under this key; a null extra or null response ends
                    // this case without any message.
                    SelectPeopleResponseData responseData = (SelectPeopleResponseData) data.getSerializableExtra("multi_select_department_member_response_data");
                    if (responseData == null) {
                        break;
                    }
                    List<GroupUserModel> selects = responseData.getSelectList();
                    selectedMembers.clear();
                    selectedMembers.addAll(selects);
                    SelectDepartmentRequestData requestData = new SelectDepartmentRequestData();
                    // Single select, so only the first returned department is used below.
                    requestData.setMultiSelect(false);
                    SelectDepartmentActivity.startForResult(mContentActivity, GroupFrameworkFragment.this, requestData, REQUEST_CODE_SELECT_DEPARTMENT);
                    break;
                case REQUEST_CODE_SELECT_DEPARTMENT:
                    if (data == null) {
                        break;
                    }
                    SelectDepartmentResponseData selectDepartmentResponseData = (SelectDepartmentResponseData) data.getSerializableExtra("select_department_response");
                    // Any missing or empty selection ends the flow with a prompt to pick a
                    // department, and selectedMembers keeps the earlier choice.
                    if (selectDepartmentResponseData == null
                            || selectDepartmentResponseData.getDepartmentModels() == null
                            || selectDepartmentResponseData.getDepartmentModels().isEmpty()
                            || selectDepartmentResponseData.getDepartmentModels().get(0) == null) {
                        ToastUtils2.showToast("请选择部门");
                        break;
                    }
                    List<String> updateIds = new ArrayList<>();
                    for (GroupUserModel groupUserModel : selectedMembers) {
                        updateIds.add(groupUserModel.getMember_id());
                    }
                    // Request body: the chosen department's org and id plus every selected member
                    // id. For example, with two members picked and department D, member_ids holds
                    // both member ids and dept_id is D's id.
                    Map<String, Object> map = new HashMap<>(3);
                    map.put("org_id", selectDepartmentResponseData.getDepartmentModels().get(0).getOrg_id());
                    map.put("dept_id", selectDepartmentResponseData.getDepartmentModels().get(0).getId());
                    map.put("member_ids", updateIds);
                    ((DepartmentListPresenter) presenter).deleteDepartment(map);
                    break;
            }
        }
    }

    private void showCreateDepartmentDialog() {
        // Input is capped at 16 characters; empty input is refused with a toast and sends no
        // request.
        DeiUiEditDialogFragment deiUiEditDialogFragment = EditDialogHelper.INSTANCE.createEditDialog(
                mContentActivity,
                "请输入部门名称",
                "",
                "",
                "",
                false,
                new EditDialogHelper.EditDialogListener() {
                    @Override
                    public void onInputConfirm(String inputData) {
                        if (!TextUtils.isEmpty(inputData)) {
                            Map<String, Object> map = new HashMap<>(3);
                            map.put("name", inputData);
                            map.put("org_id", UserSession.getOrgId(mContentActivity));
                            // parent_id "0" makes the new department top-level, the same id as the
                            // root indicator.
                            map.put("parent_id", "0");
                            ((DepartmentListPresenter) getPresenter()).loadDepartment(map);
                        } else {
                            ToastUtils2.showToast("部门名称不能为空");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        deiUiEditDialogFragment.setEditTextMaxLength(16);
        deiUiEditDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void onBackClick() {
        ((DepartmentActivity) mContentActivity).finish();
    }

    /**
     * Rebuilds the list from the database rather than from the page just received, so rows saved
     * by every stream appear, then refreshes the banner.
     */
    private void refreshDepartmentList() {
        departments.clear();
        departments.addAll(getDepartmentModels());
        departmentAdapter.notifyDataSetChanged();
        if (hasEditPermission && countUnsetUsers() != 0) {
            ((DepartmentActivity) mContentActivity).findViewById(R.id.layout_unset_user).setVisibility(View.VISIBLE);
            unsetUserText.setText(String.format(Locale.CHINA, "还有%d名企业人员尚未分配部门", countUnsetUsers()));
        } else {
            ((DepartmentActivity) mContentActivity).findViewById(R.id.layout_unset_user).setVisibility(View.GONE);
        }
    }

    private List<OrgDepartmentModel> getDepartmentModels() {
        return DaoManager.getInstance().getOrgDepartmentDao().findByCompanyAndParent(UserSession.getOrgId(mContentActivity),
                UserSession.getUserId(mContentActivity));
    }

    @Override
    public void showGroupUsers(List<GroupUserModel> groupUserModelList) {
        // An empty page means this stream is done. The list is redrawn only if the other two
        // streams are also done, so whichever stream finishes last stops the spinner and picks the
        // empty or content state.
        if (groupUserModelList == null || groupUserModelList.isEmpty()) {
            loadMemberAllFinished = true;
            if (loadDepartmentAllFinished && loadDepartmentUserConnectFinished) {
                //隐藏加载动画
                mRefreshLayout.finishRefresh(true);
                //加载完本地数据库数据之后，更新适配器数据
                if (isDepartmentListEmpty()) {
                    switchToEmptyState();
                } else {
                    switchToContentState();
                    refreshDepartmentList();
                }
            }
            return;
        }
        // Each member gets an index letter from the pinyin of its name before it is saved.
        for (GroupUserModel groupUserModel : groupUserModelList) {
            groupUserModel.setName_letter(getNameIndexLetter(groupUserModel.getName()));
        }
        GroupUserDao groupUserDao = DaoProvider.getInstance().getGroupUserDao();
        groupUserDao.updateList(groupUserModelList);
        // Example: 100 rows means more may exist, so loadMembers asks again from the new max sort
        // order; 37 rows ends the stream.
        if (groupUserModelList.size() < PAGE_SIZE) {
            loadMemberAllFinished = true;
            if (loadDepartmentAllFinished && loadDepartmentUserConnectFinished) {
                //隐藏加载动画
                mRefreshLayout.finishRefresh(true);
                //加载完本地数据库数据之后，更新适配器数据
                if (isDepartmentListEmpty()) {
                    switchToEmptyState();
                } else {
                    switchToContentState();
                    refreshDepartmentList();
                }
            }
        } else {
            loadMembers();
        }
    }

    @Override
    public void showDepartments(List<OrgDepartmentModel> orgDepartmentList) {
        OrgDepartmentDao orgDepartmentDao = DaoManager.getInstance().getOrgDepartmentDao();
        // Unlike the other two callbacks, an empty department page stops the spinner and shows the
        // empty state at once, without waiting for the other streams; content is still shown only
        // once both are finished.
        if (orgDepartmentList == null || orgDepartmentList.isEmpty()) {
            loadDepartmentAllFinished = true;
            //隐藏加载动画
            mRefreshLayout.finishRefresh(true);
            //加载完本地数据库数据之后，更新适配器数据
            if (isDepartmentListEmpty()) {
                switchToEmptyState();
            } else {
                if (loadMemberAllFinished && loadDepartmentUserConnectFinished) {
                    switchToContentState();
                    refreshDepartmentList();
                }
            }
            return;
        }
        orgDepartmentDao.updateList(orgDepartmentList);
        // A short page while other streams are pending only sets the flag, and a later callback
        // does the redraw. This branch switches to content without the emptiness check that the
        // empty-page branch makes.
        if (orgDepartmentList.size() < PAGE_SIZE) {
            loadDepartmentAllFinished = true;
            if (loadMemberAllFinished && loadDepartmentUserConnectFinished) {
               //隐藏加载动画
                mRefreshLayout.finishRefresh(true);
            //加载完本地数据库数据之后，更新适配器数据
                switchToContentState();
                refreshDepartmentList();
            }
        } else {
            loadDepartments();
        }
    }

    @Override
    public void showDepartmentUsers(List<DepartmentUserConnectModel> departmentUserConnects) {
        DepartmentUserConnectDao departmentUserConnectDao = DaoManager.getInstance().getDepartmentUserConnectDao();
        // Same completion rule as showGroupUsers: the list is redrawn only when members and
        // departments are both finished.
        if (departmentUserConnects == null || departmentUserConnects.isEmpty()) {
            loadDepartmentUserConnectFinished = true;
            if (loadMemberAllFinished && loadDepartmentAllFinished) {
                mRefreshLayout.finishRefresh(true);
                //加载完本地数据库数据之后，更新适配器数据
                if (isDepartmentListEmpty()) {
                    switchToEmptyState();
                } else {
                    switchToContentState();
                    refreshDepartmentList();
                }
            }
            return;
        }
        // Links are saved before the size check, so countUnsetUsers in refreshDepartmentList
        // already sees them.
        departmentUserConnectDao.updateList(departmentUserConnects);
        if (departmentUserConnects.size() < PAGE_SIZE) {
            loadDepartmentUserConnectFinished = true;
            if (loadMemberAllFinished && loadDepartmentAllFinished) {
                mRefreshLayout.finishRefresh(true);
                //加载完本地数据库数据之后，更新适配器数据
                if (isDepartmentListEmpty()) {
                    switchToEmptyState();
                } else {
                    switchToContentState();
                    refreshDepartmentList();
                }
            }
        } else {
            loadDepartmentUserConnects();
        }
    }

    @Override
    public void showDepartment(OrgDepartmentModel model) {
        // A non-null created department triggers a department fetch from the current cursor, so
        // the new row is pulled and saved through showDepartments.
        if (model != null) {
            loadDepartments();
        }
    }

    @Override
    public void showFailure(ExceptionHandler.GivenMessageException e) {
        ToastUtils2.showToast(e.getMessage());
    }

    @Override
    public void showTotalCount(int count) {

    }

    @Override
    public void showEmptyState() {
        // Here this callback signals a finished member move: it shows a success message, then
        // initData reloads everything with a new presenter.
        ToastUtils2.showToast("转移成功");
        //移动成功后刷新数据
        initData();
    }


    @Override
    protected void onReload() {

    }

    /**
     * Example: if the pinyin starts with "w", the letter is "W"; a leading digit or symbol gives
     * "#", and so does an empty name.
     */
    private String getNameIndexLetter(String nickName) {
        String defaultLetter = "#";
        if (TextUtils.isEmpty(nickName)) {
            return defaultLetter;
        }
        String head = PinyinUtils.toPinyin(nickName).substring(0, 1).toUpperCase(Locale.CHINESE);
        return head.matches("[A-Z]") ? head.toUpperCase(Locale.CHINESE) : defaultLetter;
    }

    /**
     * Public so the host can toggle the manage container; onResume also calls it with the
     * activity's manage mode.
     */
    public void setDepartmentManageVisible(boolean visible) {
        ((DepartmentActivity) mContentActivity).findViewById(R.id.department_manage_container).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Queries the database on each call instead of reading the adapter list, so it reflects the
     * rows saved from the latest page.
     */
    private boolean isDepartmentListEmpty() {
        return getDepartmentModels().isEmpty();
    }

    @Override
    public boolean isFragmentHandleBack() {
        // Returning true keeps back presses with the fragment, and onBackClick then closes the
        // whole activity.
        return true;
    }
}
