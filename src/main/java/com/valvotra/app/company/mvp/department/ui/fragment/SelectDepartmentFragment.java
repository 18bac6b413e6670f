/*
 * Shows one level of an organisation's department tree so the user can pick departments in
 * single-select or multi-select mode. The list comes from the local database and is then topped up
 * by three paging chains through the presenter: departments, group users and department-user
 * links. Each full page received is saved and triggers the next request. The selection map lives
 * in the hosting SelectDepartmentActivity and is shared by every stacked instance of this
 * fragment. Opening a child department pushes a new instance with a narrower request. Confirming
 * splits the selection into pages of PAGE_SIZE, posts them on RxBus and returns the result to the
 * caller.
 */
package com.valvotra.app.company.mvp.department.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData;
import com.valvotra.app.comm.entity.company.department.response.SelectDepartmentResponseData;
import com.valvotra.app.comm.entity.company.group.IndicatorModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.SelectDepartmentActivity;
import com.valvotra.app.company.mvp.department.ui.adapter.MultiSelectDepartmentAdapter;
import com.valvotra.app.company.mvp.department.ui.adapter.SelectDepartmentBaseAdapter;
import com.valvotra.app.company.mvp.department.ui.adapter.SingleSelectDepartmentAdapter;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.orhanobut.logger.Logger;

import app.bus.RxBus;
import listener.SingleClickListener;
import department.DaoManager;
import department.DepartmentUserConnectDao;
import department.OrgDepartmentDao;
import navigation.NavigationUtils;
import common.util.PinyinUtils;
import department.presenter.MultiSelectUserPresenter;
import app.ble.ScreenUtils;
import session.UserSession;
import app.dao.admin.DaoProvider;
import org.prirarel.DepartmentUserView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the list adapters' item listener and as the presenter's view, so the presenter's show
 * callbacks land back here to save each page and decide whether to fetch more.
 */
public class SelectDepartmentFragment extends BaseMultiStateFragment
        implements MultiSelectDepartmentAdapter.OnItemListener, SingleSelectDepartmentAdapter.OnItemListener, DepartmentUserView {

    private RecyclerView                    departmentRecyclerView;
    private SelectDepartmentBaseAdapter     departmentAdapter;
    private SelectDepartmentRequestData     requestData;
    private OldDataShowTypeEnum             mShowTypeEnum;
    /**
     * Department ids chosen before this screen opened. The same list instance is given to the
     * adapter and to child requests, so removing an id in onItemCheckChanged changes what every
     * holder sees.
     */
    private List<String>                    mOldDepartmentIds;
    /**
     * Null means no selection limit. Only then is the select-all row shown, and the count text
     * leaves out the "/max" part.
     */
    private Integer                         maxCount;
    private TextView                        countText;
    private TextView                        singleConfirmView;
    private TextView                        childDepartmentText;
    private ConstraintLayout                countContainer;
    private ConstraintLayout                selectAllContainer;
    private CheckBox                        selectAllCheckBox;
    /**
     * This list object is handed to the adapter, so every refresh clears and refills it in place
     * and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private List<OrgDepartmentModel>        departmentList = new ArrayList<>();
    /**
     * One value serves three purposes: the server page size, the full-page test that decides
     * whether to request another page, and the chunk size used when the selection is returned.
     */
    private static final int                PAGE_SIZE = 100;


    /**
     * Returns a MultiSelectUserPresenter, which the loaders below depend on because they cast
     * getPresenter() to that type.
     */
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return createDepartmentPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getSelectDepartmentActivity();
    }


    /**
     * False only until onContentViewCreated first finishes. The first run adds a breadcrumb entry;
     * a later run on the same instance only sets the activity's current department id, so the
     * breadcrumb does not get a duplicate entry.
     */
    private boolean initialized = false;

    /**
     * The request is stored in the arguments Bundle under the key that onAttach reads, so the
     * fragment can be re-created from its arguments.
     */
    public static SelectDepartmentFragment newInstance(SelectDepartmentRequestData requestData) {
        SelectDepartmentFragment fragment = new SelectDepartmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("select_department_request_data", requestData);
        fragment.setArguments(args);
        return fragment;
    }

    public SelectDepartmentActivity getSelectDepartmentActivity() {
        return (SelectDepartmentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_department_level;
    }

    /**
     * When there are no arguments, requestData stays null, and onContentViewCreated then finishes
     * the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            requestData = (SelectDepartmentRequestData) getArguments().getSerializable("select_department_request_data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        selectAllContainer = rootView.findViewById(R.id.select_department_select_all_container);
        // getSingleClickListener builds a new listener on each call, so each view gets its own
        // instance. All of them dispatch on the clicked view's id.
        selectAllContainer.setOnClickListener(getSingleClickListener());
        selectAllCheckBox = rootView.findViewById(R.id.select_department_select_all_cb);
        childDepartmentText = rootView.findViewById(R.id.child_department_tv);
        countContainer = rootView.findViewById(R.id.select_department_count_number_container);
        countText = rootView.findViewById(R.id.select_department_count_number_txt);
        rootView.findViewById(R.id.select_department_count_number_confirm).setOnClickListener(getSingleClickListener());
        countContainer.setOnClickListener(getSingleClickListener());
        singleConfirmView = rootView.findViewById(R.id.select_department_single_confirm);
        singleConfirmView.setOnClickListener(getSingleClickListener());
        departmentRecyclerView = rootView.findViewById(R.id.select_department_list);

        return rootView;
    }

    @Override
    protected void onReload() {

    }

    /**
     * The order of steps matters here: read the request, validate single-select input, set up the
     * breadcrumb and header, then pick the adapter that matches the mode.
     */
    @Override
    protected void onContentViewCreated(View contentView) {
        // Without request data there is nothing to show, so the screen closes and an error is
        // logged.
        if (requestData == null) {
            ((SelectDepartmentActivity) mContentActivity).finish();
            Logger.e("Args should not be null! OrgDepartmentModel");
            return;
        }

        // 回显
        mOldDepartmentIds = requestData.getOldDepartmentIds();
        // The show type copied here decides both the validity check below and whether old ids are
        // hidden or pre-checked in the list.
        maxCount = requestData.getMax();
        mShowTypeEnum = requestData.getShowTypeEnum();

        // 验证单选传参
        if (!isSingleSelectValid()) {
            ((SelectDepartmentActivity) mContentActivity).setResult(JsSDKResultCode.OVAL_ERROR.getCode());
            ((SelectDepartmentActivity) mContentActivity).finish();
            return;
        }

        // A non-null model means this is a child level opened from a parent row. Null means the
        // top level.
        OrgDepartmentModel orgDepartmentModel = requestData.getOrgDepartmentModel();

        // 展示面包屑的情况下，创建顶级目录
        if (orgDepartmentModel != null) {
            ((SelectDepartmentActivity) mContentActivity).setActivityTitle(orgDepartmentModel.getName());
            // 设置当前部门ID为进入的最后一个子部门
            if (!initialized) {
                ((SelectDepartmentActivity) mContentActivity).showIndicator(true);
                // The breadcrumb entry for the level the user entered is not clickable.
                IndicatorModel indicator = new IndicatorModel();
                indicator.setId(orgDepartmentModel.getId());
                indicator.setName(orgDepartmentModel.getName());
                indicator.setCanClick(false);
                ((SelectDepartmentActivity) mContentActivity).addIndicator(indicator);
            } else  {
                ((SelectDepartmentActivity) mContentActivity).setCurrentDepartmentId(orgDepartmentModel.getId());
            }

            // Child levels get a "sub-departments" header with 10dp vertical padding. The top
            // level gets empty text with zero vertical padding, which collapses the header.
            childDepartmentText.setText("下级部门");

            childDepartmentText.setPadding(
                    ScreenUtils.dip2px(15f),
                    ScreenUtils.dip2px(10f),
                    ScreenUtils.dip2px(15f),
                    ScreenUtils.dip2px(10f));
        } else {
            // 重置当前部门ID为顶级ID
            ((SelectDepartmentActivity) mContentActivity).setCurrentDepartmentId("0");
            // Clears the header on the top level. initData and refreshDepartments clear it again
            // whenever a query returns no rows.
            childDepartmentText.setText("");
            childDepartmentText.setPadding(
                    ScreenUtils.dip2px(15f),
                    ScreenUtils.dip2px(0f),
                    ScreenUtils.dip2px(15f),
                    ScreenUtils.dip2px(0f));
        }

        // Both adapters receive the activity's shared selection map, so a pick made at any level
        // shows up on every level.
        if (requestData.isMultiSelect()) {
            departmentAdapter = new MultiSelectDepartmentAdapter(departmentRecyclerView,
                    R.layout.multi_select_department_list_item,
                    departmentList,
                    ((SelectDepartmentActivity) mContentActivity).getSelectedItems(),
                    mOldDepartmentIds,
                    mShowTypeEnum,
                    requestData.isCanMultiSelectChildAndParent());

            // Select-all is offered only when there is no maximum. The whole list cannot be
            // checked within a limit, so with a max the row stays hidden.
            if (maxCount == null) {
                selectAllContainer.setVisibility(View.VISIBLE);
            }
            ((MultiSelectDepartmentAdapter) departmentAdapter).setListener(this);
            countContainer.setVisibility(View.VISIBLE);
            // Fills in the count bar before any data loads, so it reflects picks carried over from
            // other levels.
            updateSelectedCount();
        } else {
            // Single mode hides select-all and the count bar and shows a plain confirm button in
            // their place.
            departmentAdapter = new SingleSelectDepartmentAdapter(
                    departmentRecyclerView, R.layout.single_select_department_list_item, departmentList,
                    ((SelectDepartmentActivity) mContentActivity).getSelectedItems(), requestData.isCanMultiSelectChildAndParent());
            selectAllContainer.setVisibility(View.GONE);
            ((SingleSelectDepartmentAdapter) departmentAdapter).setListener(this);
            singleConfirmView.setVisibility(View.VISIBLE);
        }
        // The layout manager is set before the adapter, as RecyclerView needs it to lay out rows.
        departmentRecyclerView.setLayoutManager(new LinearLayoutManager(mContentActivity));
        departmentRecyclerView.setAdapter(departmentAdapter);

        // Set only after a successful setup. The early returns above leave it false.
        initialized = true;
    }

    /**
     * 校验单选模式下传入的已选部门参数
     * @return 参数是否有效
     */
    private boolean isSingleSelectValid() {

        /*
         * 单选时：
         * 已选部门不能超过1个
         * 已选部门的展示方式不能是 OldDataShowTypeEnum.NOT_DISPLAY 或 OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE
         */
        if (!requestData.isMultiSelect()) {
            // For example, a single-select request that carries two old ids fails here. A
            // single-select request with one id and a selectable show type passes.
            if (mOldDepartmentIds != null && mOldDepartmentIds.size() > 1) {
                Logger.e("单选已选人员不能为多个");
                return false;
            } else {
                // These two show types are rejected in single mode; any other show type passes.
                if (mShowTypeEnum == OldDataShowTypeEnum.NOT_DISPLAY || mShowTypeEnum == OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE) {
                    Logger.e("单选已选人员默认选中方式不正确");
                    return false;
                }
            }
        }
        // Multi-select requests always pass.
        return true;
    }

    /**
     * Shows local rows at once, then starts all three server paging chains, whatever the local
     * result was.
     */
    @Override
    public void initData() {
        List<OrgDepartmentModel> orgDepartmentModels = queryDepartments();
        // A null query result leaves the list and the loading state as they were. An empty but
        // non-null result still switches to content and clears the header.
        if (orgDepartmentModels != null) {
            departmentList.clear();
            departmentList.addAll(orgDepartmentModels);
            departmentAdapter.notifyDataSetChanged();
            switchToContentState();

            if (orgDepartmentModels.isEmpty()) {
                childDepartmentText.setText("");
            }
        }
        // Each of these three calls starts its own chain. Each chain continues in its show
        // callback for as long as pages come back full.
        loadDepartmentPage();
        loadUsers();
        loadUserConnects();
    }

    /**
     * The value from getMaxSortOrder, for member-type users of this user and company, is passed as
     * the starting position. The users from each full page are saved before this runs again, so
     * each call reads a value that includes the rows just saved.
     */
    private void loadUsers() {
        // The variable name suggests member ids, but it holds whatever getMaxSortOrder returns,
        // and that value is passed straight on as the paging argument.
        String memberIds = DaoProvider.getInstance().getGroupUserDao()
                .getMaxSortOrder(UserSession.getUserId(mContentActivity),
                        UserSession.getCompanyId(mContentActivity), CompanyUserTypeEnum.MEMBER);
        ((MultiSelectUserPresenter) getPresenter()).loadGroupUsers(UserSession.getCompanyId(mContentActivity),
                memberIds, PAGE_SIZE);
    }

    /**
     * Same pattern as loadUsers: the largest stored sort value for the company marks where the
     * next page of department-user links starts.
     */
    private void loadUserConnects() {
        String maxSort = DaoManager.getInstance().getDepartmentUserConnectDao().getMaxSort(UserSession.getCompanyId(mContentActivity));
        ((MultiSelectUserPresenter) getPresenter()).loadDepartmentUsers(UserSession.getCompanyId(mContentActivity),
                maxSort, PAGE_SIZE);
    }

    /**
     * 单选模式下，恢复已选部门的选中状态
     */
    @Override
    public void onResume() {
        // Restores the highlight for single mode when the screen comes back, for example after the
        // user returns from a deeper level where a different department was picked.
        super.onResume();
        // The selection map holds at most one entry in single mode, so reading only the first
        // entry is enough.
        if (!requestData.isMultiSelect()) {
            Map<String, OrgDepartmentModel> selectedItems = ((SelectDepartmentActivity) mContentActivity).getSelectedItems();
            if (selectedItems != null && selectedItems.size() > 0) {
                Iterator<Map.Entry<String, OrgDepartmentModel>> itemsIterator = selectedItems.entrySet().iterator();
                // Only the first entry is used. The adapter is told to select that department by
                // id.
                if (itemsIterator.hasNext()) {
                    Map.Entry<String, OrgDepartmentModel> memberModelEntry = itemsIterator.next();
                    OrgDepartmentModel selectedMember = memberModelEntry.getValue();
                    ((SingleSelectDepartmentAdapter) departmentAdapter).selectById(selectedMember.getId());
                }
            }
        }
    }

    /**
     * Reads the direct children of requestData's parent id for the current company and user. The
     * top level uses parent "0".
     */
    private List<OrgDepartmentModel> queryDepartments() {
        List<OrgDepartmentModel> orgDepartmentModels = DaoManager.getInstance().getOrgDepartmentDao()
                .findByCompanyParentLevel(UserSession.getCompanyId(mContentActivity),
                        UserSession.getUserId(mContentActivity),
                        requestData.getParentId());
        if (orgDepartmentModels != null && !orgDepartmentModels.isEmpty()) {
            // In NOT_DISPLAY mode the old ids are removed from the visible rows. For example,
            // children A, B and C with old ids [B] leave A and C.
            if (mOldDepartmentIds != null && !mOldDepartmentIds.isEmpty() && mShowTypeEnum == OldDataShowTypeEnum.NOT_DISPLAY) {
                Iterator<OrgDepartmentModel> iterator = orgDepartmentModels.iterator();
                // Removing through the iterator rather than the list avoids a
                // ConcurrentModificationException while the loop runs.
                while (iterator.hasNext()) {
                    OrgDepartmentModel model = iterator.next();
                    if (mOldDepartmentIds.contains(model.getId())) {
                        iterator.remove();
                    }
                }
            }
        }

        return orgDepartmentModels;

    }

    /**
     * The largest stored department sort value for this company and user is the paging position.
     * showDepartments saves each page before it calls this again.
     */
    private void loadDepartmentPage() {
        String maxSortValue = DaoManager.getInstance().getOrgDepartmentDao().getMaxSortValue(
                UserSession.getCompanyId(mContentActivity),
                UserSession.getUserId(mContentActivity));
        ((MultiSelectUserPresenter) getPresenter()).loadDepartments(UserSession.getCompanyId(mContentActivity),
                maxSortValue, PAGE_SIZE);
    }

    /**
     * Handles four clickable views: the select-all row, the two confirm buttons, and the count
     * container. The count container's id matches neither branch below.
     */
    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                int id = view.getId();
                // Select-all flips the checkbox first and then passes the new state and maxCount
                // to the adapter. This branch is reachable only in multi mode, where the row is
                // visible.
                if (id == R.id.select_department_select_all_container) {
                    boolean currentChecked = selectAllCheckBox.isChecked();
                    selectAllCheckBox.setChecked(!currentChecked);
                    ((MultiSelectDepartmentAdapter) departmentAdapter).selectAll(maxCount, !currentChecked);
                    updateSelectedCount();
                } else if (id == R.id.select_department_single_confirm || id == R.id.select_department_count_number_confirm) {
                    // Gathers the shared selection map from every level into one list, in the
                    // map's iteration order.
                    List<OrgDepartmentModel> orgDepartmentModels = new ArrayList<>();
                    Map<String, OrgDepartmentModel> items = ((SelectDepartmentActivity) mContentActivity).getSelectedItems();
                    for (Map.Entry<String, OrgDepartmentModel> entry : items.entrySet()) {
                        orgDepartmentModels.add(entry.getValue());
                    }
                    SelectDepartmentResponseData responseData = new SelectDepartmentResponseData();
                    responseData.setSelectUser(requestData.isSelectUser());
                    responseData.setTotalSize(orgDepartmentModels.size());
                    // 所有数
                    if (orgDepartmentModels.size() > PAGE_SIZE) {
                        // Ceiling division. For 250 selected departments, 250 % 100 = 50, so
                        // totalPage = 250 / 100 + 1 = 3.
                        responseData.setTotalPage(orgDepartmentModels.size() % PAGE_SIZE == 0 ? orgDepartmentModels.size() / PAGE_SIZE : orgDepartmentModels.size() / PAGE_SIZE + 1);
                        // For 250 items the loop runs with i = 0, 100 and 200. tmp is 100, 200 and
                        // 300, so currentPage is 1, 2 and 3, and the page sizes are 100, 100 and
                        // 50.
                        for (int i = 0; i < orgDepartmentModels.size(); i += PAGE_SIZE) {
                            List<OrgDepartmentModel> currentModels = new ArrayList<>();
                            int tmp = i + PAGE_SIZE;
                            // The last chunk stops at the list size, so subList never runs past
                            // the end.
                            if (orgDepartmentModels.size() > tmp) {
                                currentModels.addAll(orgDepartmentModels.subList(i, tmp));
                            } else {
                                currentModels.addAll(orgDepartmentModels.subList(i, orgDepartmentModels.size()));
                            }
                            responseData.setCurrentSize(currentModels.size());
                            // tmp / PAGE_SIZE turns the chunk's end offset into a 1-based page
                            // number.
                            responseData.setCurrentPage(tmp / PAGE_SIZE);
                            responseData.setDepartmentModels(currentModels);
                            // The same response object is changed and posted for every page, so
                            // after the loop it holds the values of the last page. That is the
                            // object put into the Intent below.
                            RxBus.getInstance().post(responseData);
                        }
                    } else {
                        responseData.setCurrentSize(orgDepartmentModels.size());
                        responseData.setCurrentPage(1);
                        responseData.setTotalPage(1);
                        responseData.setDepartmentModels(orgDepartmentModels);
                        RxBus.getInstance().post(responseData);
                    }
                    // An exact count of 100 takes the single-page branch, because the test above
                    // requires strictly more than PAGE_SIZE.
                    Intent intent = new Intent();
                    intent.putExtra("select_department_response", responseData);
                    intent.putExtra("select_department_response_data", true);
                    ((SelectDepartmentActivity) mContentActivity).setResult(Activity.RESULT_OK, intent);
                    ((SelectDepartmentActivity) mContentActivity).finish();
                }
            }
        };
    }

    /**
     * Builds the presenter with the content activity. The loaders cast getPresenter() to this
     * type.
     */
    public MultiSelectUserPresenter createDepartmentPresenter() {
        return new MultiSelectUserPresenter(mContentActivity);
    }


    /**
     * Unlike initData, an empty result leaves the rows already shown in place and only clears the
     * header text.
     */
    private void refreshDepartments() {
        List<OrgDepartmentModel> orgDepartmentModels = queryDepartments();
        if (orgDepartmentModels != null && !orgDepartmentModels.isEmpty()) {
            childDepartmentText.setText("下级部门");
            departmentList.clear();
            departmentList.addAll(orgDepartmentModels);
            departmentAdapter.notifyDataSetChanged();
        } else {
            childDepartmentText.setText("");
        }

        // Always leaves the loading state, even when no rows were found.
        switchToContentState();
    }

    /**
     * Saves each received page locally first, so the next getMaxSortValue call sees it. A full
     * page requests the next one. A short or empty page ends the chain and redraws from the
     * database.
     */
    @Override
    public void showDepartments(List<OrgDepartmentModel> departments) {
        OrgDepartmentDao orgDepartmentDao = DaoManager.getInstance().getOrgDepartmentDao();
        if (departments != null && !departments.isEmpty()) {
            orgDepartmentDao.updateList(departments);
            // For example, 100 rows request another page, while 37 rows end paging and refresh the
            // list.
            if (departments.size() >= PAGE_SIZE) {
                loadDepartmentPage();
            } else {
                // Called for its side effects: it runs the DAO lookup with the selection map and,
                // in multi mode, updates the count bar. Its return value is not used here.
                queryDisplayedDepartments();
                departmentAdapter.notifyDataSetChanged();
                refreshDepartments();
            }
        } else {
            // An empty server page ends department paging. The list is refreshed and the view
            // leaves the loading state.
            queryDisplayedDepartments();
            departmentAdapter.notifyDataSetChanged();
            refreshDepartments();
        }
    }

    /**
     * Null or empty pages end the user chain without saving anything.
     */
    @Override
    public void showGroupUsers(List<GroupUserModel> users) {
        if (users == null) {
            return;
        }
        if (users.size() <= 0) {
            return;
        }
        // Each user gets an index letter from getNameLetter before the page is saved.
        for (GroupUserModel user : users) {
            user.setName_letter(getNameLetter(user.getName()));
        }
        DaoProvider.getInstance().getGroupUserDao().updateList(users);
        // A full page of 100 or more starts the next request. A shorter page ends the chain.
        if (users.size() >= PAGE_SIZE) {
            loadUsers();
        }
    }

    /**
     * Saves each non-empty page of department-user links and asks for the next one when the page
     * is full. Null or empty pages end the chain.
     */
    @Override
    public void showDepartmentUsers(List<DepartmentUserConnectModel> models) {
        DepartmentUserConnectDao departmentUserConnectDao = DaoManager.getInstance().getDepartmentUserConnectDao();
        if (models != null && !models.isEmpty()) {
            departmentUserConnectDao.updateList(models);
            if (models.size() >= PAGE_SIZE) {
                loadUserConnects();
            }
        }
    }

    /**
     * Returns an upper-case letter from A to Z taken from the first character of the name's
     * pinyin, or "#" for an empty name or any other character.
     */
    private String getNameLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Locale.CHINESE is set explicitly, so the upper-casing does not depend on the device
        // locale.
        String letter = PinyinUtils.getPinyin(name).substring(0, 1).toUpperCase(Locale.CHINESE);
        return letter.matches("[A-Z]") ? letter.toUpperCase(Locale.CHINESE) : "#";
    }

    /**
     * Looks up the old department ids for this user and company. In NOT_DISPLAY mode a null map is
     * passed, so hidden old ids are not put into the selection.
     */
    private List<OrgDepartmentModel> queryDisplayedDepartments() {
        String userId = UserSession.getUserId(mContentActivity);
        String companyId = UserSession.getCompanyId(mContentActivity);
        OrgDepartmentDao departmentDao = DaoManager.getInstance().getOrgDepartmentDao();
        List<OrgDepartmentModel> deptModels;
        Map<String, OrgDepartmentModel> selectMap;
        // In every other mode the activity's shared selection map is passed to the DAO together
        // with the old ids.
        if (mShowTypeEnum == OldDataShowTypeEnum.NOT_DISPLAY) {
            selectMap = null;
            deptModels = departmentDao.queryByIdsInto(userId, companyId, mOldDepartmentIds, selectMap);
        } else {
            selectMap = ((SelectDepartmentActivity) mContentActivity).getSelectedItems();
            deptModels = departmentDao.queryByIdsInto(userId, companyId, mOldDepartmentIds, selectMap);
        }
        // The count bar exists only in multi mode, so single mode skips the update.
        if (requestData.isMultiSelect()) {
            updateSelectedCount();
        }
        return deptModels;
    }


    /**
     * Single-select row tap. It clears any active search, registers the item with the activity
     * (passing maxCount), and moves the adapter's highlight to this row.
     */
    @Override
    public void onItemClick(View view, int position) {
        OrgDepartmentModel item = departmentAdapter.getItem(position);
        ((SelectDepartmentActivity) mContentActivity).resetSearch();

        ((SelectDepartmentActivity) mContentActivity).selectDepartment(item, maxCount);
        ((SingleSelectDepartmentAdapter) departmentAdapter).selectById(item.getId());

    }

    /**
     * Opens the tapped department as a new stacked level. Mode, show type, child-and-parent flag,
     * max and old ids are copied; the new parent id is the tapped department's id.
     */
    @Override
    public void onChildEnterClick(View view, int position) {
        OrgDepartmentModel item = departmentAdapter.getItem(position);
        // A new request object is built, and the local name shadows the field, hence the explicit
        // this.requestData reads below.
        SelectDepartmentRequestData requestData = new SelectDepartmentRequestData();
        requestData.setMultiSelect(this.requestData.isMultiSelect());
        requestData.setShowTypeEnum(this.requestData.getShowTypeEnum());
        requestData.setCanMultiSelectChildAndParent(this.requestData.isCanMultiSelectChildAndParent());
        requestData.setMax(this.requestData.getMax());
        requestData.setOldDepartmentIds(mOldDepartmentIds);
        requestData.setOrgDepartmentModel(item);
        // The pushed fragment is keyed by the department id, and that id also becomes the parent
        // id for its child query.
        requestData.setParentId(item.getId());
        ((SelectDepartmentActivity) mContentActivity).pushFragment(SelectDepartmentFragment.newInstance(requestData), item.getId());
    }

    /**
     * Multi-select checkbox change. It updates the shared selection, the old-id list, the adapter
     * and the count, in that order.
     */
    @Override
    public void onItemCheckChanged(View view, int position) {
        // Any single change means the list may no longer be fully selected, so select-all is
        // unchecked without checking the other rows.
        selectAllCheckBox.setChecked(false);

        OrgDepartmentModel item = departmentAdapter.getItem(position);

        ((SelectDepartmentActivity) mContentActivity).selectDepartment(item, maxCount);

        // After selectDepartment runs, a missing key means this tap removed the item from the
        // selection.
        if (!((SelectDepartmentActivity) mContentActivity).getSelectedItems().containsKey(item.getId())) {
            // 取消选中时，如果少了已选项，则需要处理原始已选数据
            if (mShowTypeEnum == OldDataShowTypeEnum.DEFAULT_SELECT && mOldDepartmentIds != null) {
                mOldDepartmentIds.remove(item.getId());
            }
        }

        ((MultiSelectDepartmentAdapter) departmentAdapter).toggleSelect(item.getId(), maxCount);
        // Looks up the item's descendants by its id path and passes them to the activity, so the
        // shared selection can be adjusted for child departments too.
        List<OrgDepartmentModel> modelList = DaoManager.getInstance().getOrgDepartmentDao().findChildren(item.getDept_id_path());
        ((SelectDepartmentActivity) mContentActivity).updateSelectedList(modelList);
        updateSelectedCount();
    }

    /**
     * Arrow tap on a row. It builds the same child request as onChildEnterClick and pushes the
     * same kind of level.
     */
    @Override
    public void onItemArrowClick(View view, int position) {

        OrgDepartmentModel item = departmentAdapter.getItem(position);

        SelectDepartmentRequestData requestData = new SelectDepartmentRequestData();
        requestData.setMultiSelect(this.requestData.isMultiSelect());
        requestData.setShowTypeEnum(this.requestData.getShowTypeEnum());
        requestData.setCanMultiSelectChildAndParent(this.requestData.isCanMultiSelectChildAndParent());
        requestData.setMax(this.requestData.getMax());
        requestData.setOldDepartmentIds(mOldDepartmentIds);
        requestData.setOrgDepartmentModel(item);
        requestData.setParentId(item.getId());
        ((SelectDepartmentActivity) mContentActivity).pushFragment(SelectDepartmentFragment.newInstance(requestData), item.getId());

    }

    /**
     * Builds the count bar text from the shared selection map and the total child count of the
     * selected departments.
     */
    private void updateSelectedCount() {
        Map<String, OrgDepartmentModel> items = ((SelectDepartmentActivity) mContentActivity).getSelectedItems();
        List<OrgDepartmentModel> orgDepartmentModels = new ArrayList<>();
        // 拿到所有选中的节点路径之和，如果为0，即代表选中的仅是叶子节点。
        if (items != null && items.size() > 0) {
            for (Map.Entry<String, OrgDepartmentModel> entry : items.entrySet()) {
                orgDepartmentModels.add(entry.getValue());
            }
        }
        // Zero means every selected department has no children.
        int count = DaoManager.getInstance().getOrgDepartmentDao().sumChildCounts(orgDepartmentModels);
        // Example with 3 selected, 5 children and max 10: "<selected>3(包含5个子部门)/10". With no
        // children and no max it reads "<selected>3个部门".
        if (count == 0) {
            if (maxCount != null) {
                countText.setText(
                        String.format(Locale.CHINA, "%s%d%s%d",
                                getResources().getString(R.string.selected),
                                ((SelectDepartmentActivity) mContentActivity).getSelectedItems().size(),
                                "/",
                                maxCount
                        ));
            } else {
                countText.setText(String.format(Locale.CHINA, "%s%d%s",
                        getResources().getString(R.string.selected),
                        ((SelectDepartmentActivity) mContentActivity).getSelectedItems().size(),
                        "个部门"));
            }
        } else {
            // With children and a max, the child count is placed between the selected number and
            // "/max".
            if (maxCount != null) {
                countText.setText(
                        String.format(
                                Locale.CHINA,
                                "%s%d(包含%d个子部门)%s%d",
                                getResources().getString(R.string.selected),
                                ((SelectDepartmentActivity) mContentActivity).getSelectedItems().size(),
                                count,
                                "/",
                                maxCount
                        ));
            } else {
                countText.setText(String.format(
                        Locale.CHINA,
                        "%s(包含%d个子部门)",
                        String.format(
                                Locale.CHINA,
                                "%s%d%s",
                                getResources().getString(R.string.selected),
                                ((SelectDepartmentActivity) mContentActivity).getSelectedItems().size(),
                                "个部门"
                        ),
                        count));
            }
        }
    }

    // 返回逻辑，一级部门返回时退出
    @Override
    public void onBackClick() {
        // The keyboard is hidden before the screen may close.
        NavigationUtils.hideKeyboard(mContentActivity);
        // Only the top level, whose parent id is "0", finishes the activity here. At deeper levels
        // nothing is done in this method.
        if (requestData.getParentId().equals("0")) {
            ((SelectDepartmentActivity) mContentActivity).finish();
        }
    }

    /**
     * Returns true, which tells the host that this fragment handles the back press through
     * onBackClick.
     */
    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }

}
