/*
 * Lets the user pick one or several company members from a local, letter-indexed list and returns
 * the picks to the opening activity. The request arrives as a serialized argument and is validated
 * in onContentViewCreated, which then builds either a single- or multi-select adapter over the
 * shared memberList and selectedMembers map. Taps, select-all and the search screen all edit
 * selectedMembers, keyed by member id, and the count label is rebuilt from its size after each
 * change. submitSelection posts the chosen members on RxBus, split into pages of at most
 * MAX_PAGE_SIZE, then finishes the activity with RESULT_OK. A window overlay shows the touched
 * index letter and is removed in onDestroy.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectMemberSearchResponseData;
import com.valvotra.app.comm.entity.company.member.reponse.SelectPeopleResponseData;
import com.valvotra.app.comm.entity.company.member.request.SelectMemberSearchRequestData;
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.member.ui.activity.SelectPeopleActivity;
import com.valvotra.app.company.mvp.member.ui.adapter.MultiSelectPeopleAdapter;
import com.valvotra.app.company.mvp.member.ui.adapter.SelectPeopleBaseAdapter;
import com.valvotra.app.company.mvp.member.ui.adapter.SingleSelectPeopleAdapter;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.uikit.view.letterview.LetterListView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.orhanobut.logger.Logger;

import app.dao.admin.DaoProvider;
import app.dao.admin.GroupUserDao;

import app.member.contract.GroupMemberManageView;

import company.presenter.MemberListPresenter;

import session.UserSession;

import prefs.PrefsUtils;

import app.bus.RxBus;

import listener.SingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class SelectMemberFragment extends BaseMultiStateFragment implements GroupMemberManageView {

    /**
     * Request code for the search screen; onActivityResult matches on it and submits the selection
     * when that screen returns RESULT_OK.
     */
    private static final int SEARCH_REQUEST_CODE = 1;
    /**
     * Serves two roles: the chunk size when posting results and the largest limit shown in the
     * count label.
     */
    private static final int MAX_PAGE_SIZE = 200;
    private ConstraintLayout selectAllContainer;
    private ConstraintLayout countContainer;
    private TextView countText;
    private TextView confirmCountText;
    private TextView confirmButton;
    private LetterListView letterListView;
    private TextView overlayText;
    private SelectPeopleBaseAdapter memberAdapter;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never reassigned, for notifyDataSetChanged to show new data.
     */
    private List<GroupUserModel> memberList = new ArrayList<>();
    private RecyclerView memberRecyclerView;
    private SelectPeopleRequestData requestData;
    private boolean isMultiSelect;
    private List<String> selectedMemberIds;
    private OldDataShowTypeEnum mShowTypeEnum;
    private Integer maxSelectCount;
    /**
     * Current picks keyed by member id, so selecting the same member twice cannot add a duplicate;
     * its size drives the count label and its values become the result.
     */
    private Map<String, GroupUserModel> selectedMembers = new HashMap<>();
    private Handler mHandler;
    private HideOverlayRunnable hideOverlayTask;
    private ConstraintLayout bottomConfirmContainer;
    private WindowManager windowManager;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getSelectPeopleActivity();
    }

    /**
     * Stores the request under the argument key that onAttach reads back, so the fragment is
     * rebuilt from arguments rather than from constructor state.
     */
    public static SelectMemberFragment newInstance(SelectPeopleRequestData requestData) {
        SelectMemberFragment fragment = new SelectMemberFragment();
        Bundle args = new Bundle();
        args.putSerializable("select_people_request_data", requestData);
        fragment.setArguments(args);
        return fragment;
    }

    public SelectPeopleActivity getSelectPeopleActivity() {
        return (SelectPeopleActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_people;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            requestData = (SelectPeopleRequestData) getArguments().getSerializable("select_people_request_data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        memberRecyclerView = contentView.findViewById(R.id.select_member_list);
        countText = contentView.findViewById(R.id.select_member_count_number_count);
        selectAllContainer = contentView.findViewById(R.id.select_member_select_all_container);
        selectAllContainer.setOnClickListener(getSingleClickListener());
        countContainer = contentView.findViewById(R.id.select_member_count_number_container);
        bottomConfirmContainer = contentView.findViewById(R.id.select_member_bottom_confirm_container);
        confirmCountText = contentView.findViewById(R.id.select_member_count_number_confirm);
        confirmCountText.setOnClickListener(getSingleClickListener());
        confirmButton = contentView.findViewById(R.id.member_bottom_confirm_btn);
        letterListView = contentView.findViewById(R.id.select_member_letter_list);
        overlayText = (TextView) LayoutInflater.from(mContentActivity).inflate(R.layout.overlay, null);
        contentView.findViewById(R.id.group_list_search_view).setOnClickListener(getSingleClickListener());

        return contentView;
    }

    @Override
    protected void onContentViewCreated(View contentView) {

        // A missing request means onAttach found no arguments; the screen cannot work without it,
        // so the activity is closed before any view setup.
        if (requestData == null) {
            Logger.e(SelectPeopleActivity.class.getSimpleName(), "-->初始化错误!");
            ((SelectPeopleActivity) mContentActivity).finish();
            return;
        }
        // The loading state is set first; initAdapter switches to content only if local members
        // were found.
        switchToLoadingState();
        isMultiSelect = requestData.isMultiSelect();
        selectedMemberIds = requestData.getSelectedMemberIds();
        mShowTypeEnum = requestData.getOldDataShowTypeEnum();
        maxSelectCount = requestData.getMax();

        // An invalid request closes the activity with the error code before any adapter or overlay
        // is created, so onDestroy has no overlay to remove.
        if (!isSelectionValid()){
            ((SelectPeopleActivity) mContentActivity).setResult(JsSDKResultCode.OVAL_ERROR.getCode());
            ((SelectPeopleActivity) mContentActivity).finish();
            return;
        }

        initAdapter();
        initHelpers();

        initOverlayView();
    }

    /**
     * Rules only apply to single-select mode. For example, two preselected ids, or a show type of
     * NOT_DISPLAY or DEFAULT_SELECT_UNCLICKABLE, are rejected; multi-select requests always pass.
     */
    private boolean isSelectionValid() {
        if (!requestData.isMultiSelect()) {
            if (selectedMemberIds != null && selectedMemberIds.size() > 1){
                Logger.e("单选已选人员不能为多个");
                return false;
            }
            if (mShowTypeEnum == OldDataShowTypeEnum.NOT_DISPLAY || mShowTypeEnum == OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE){
                Logger.e("单选已选人员默认选中方式不正确");
                return false;
            }
        }
        return true;
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContentActivity);
        memberRecyclerView.setLayoutManager(layoutManager);

        memberList.clear();
        // This local list shadows the field; only the field instance is handed to the adapter, so
        // the results are copied into it instead of being assigned.
        List<GroupUserModel> memberList = loadMembers();
        if (memberList!=null && !memberList.isEmpty()){
            this.memberList.addAll(memberList);
            switchToContentState();
        }
        if (isMultiSelect) {
            // The multi-select adapter also receives the preselected ids and show type so it can
            // mark earlier picks on its rows.
            memberAdapter = new MultiSelectPeopleAdapter(memberRecyclerView, R.layout.item_multi_select_people, this.memberList, selectedMembers, selectedMemberIds, mShowTypeEnum);
            countText.setText(buildCountText());
            ((MultiSelectPeopleAdapter) memberAdapter).setOnItemClickListener(new MultiSelectPeopleAdapter.OnMultiItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    GroupUserModel memberModel = memberAdapter.getItem(position);
                    toggleMemberSelection(memberModel);
                    ((MultiSelectPeopleAdapter) memberAdapter).notifyItemSelection(memberModel.getMember_id(), maxSelectCount);
                    countText.setText(buildCountText());
                }
            });
            // Select-all is offered only when there is no limit.
            if (maxSelectCount == null) {
                selectAllContainer.setVisibility(View.VISIBLE);
            }
            countContainer.setVisibility(View.VISIBLE);
            confirmCountText.setOnClickListener(getSingleClickListener());
        } else {
            memberAdapter = new SingleSelectPeopleAdapter(memberRecyclerView, R.layout.item_single_select_people, this.memberList, selectedMembers);
            ((SingleSelectPeopleAdapter) memberAdapter).setOnItemClickListener(new SingleSelectPeopleAdapter.OnSingleItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    GroupUserModel memberModel = memberAdapter.getItem(position);
                    // Clearing first keeps at most one entry, so the toggle that follows always
                    // adds the tapped member, unless maxSelectCount is zero.
                    selectedMembers.clear();
                    toggleMemberSelection(memberModel);
                    ((SingleSelectPeopleAdapter) memberAdapter).selectPosition(position);
                }
            });
            bottomConfirmContainer.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(getSingleClickListener());
        }
        memberRecyclerView.setAdapter(memberAdapter);

        ((MemberListPresenter) getPresenter()).indexLetters(((MemberListPresenter) getPresenter()).extractLetters(this.memberList));
    }

    private void initHelpers() {
        // Created on the main thread, so the delayed hide task runs there and may touch the
        // overlay view.
        mHandler = new Handler();
        hideOverlayTask = new HideOverlayRunnable();
        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());
    }

    private void initOverlayView() {
        overlayText.setVisibility(View.INVISIBLE);
        // The overlay is neither focusable nor touchable, so touches on the letter bar and list
        // pass through it; TRANSLUCENT allows a see-through background.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) ((SelectPeopleActivity) mContentActivity).getSystemService(Context.WINDOW_SERVICE);
        // Added straight to the window rather than to the fragment layout, so it must be removed
        // explicitly in onDestroy or it outlives the fragment.
        windowManager.addView(overlayText, layoutParams);
    }

    @Override
    protected void onReload() {
        // Clears in place because the adapter shares this list; the presenter's result then
        // arrives through showMemberList.
        if (memberList != null) {
            memberList.clear();
        }
        initData();
    }

    @Override
    public void initData() {
        ((MemberListPresenter) getPresenter()).loadMembers(CompanyUserTypeEnum.MEMBER);
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // A new listener object is returned on each call; the view id alone decides which action
        // runs.
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                int id = view.getId();
                if (view.getId() == R.id.select_member_select_all_container) {
                    // The checkbox state is flipped by hand and the new value is passed to the
                    // adapter, so both always agree on the toggle direction.
                    CheckBox cbSelectAll = ((SelectPeopleActivity) mContentActivity).findViewById(R.id.select_member_select_all_cb);
                    boolean checked = cbSelectAll.isChecked();
                    cbSelectAll.setChecked(!checked);
                    ((MultiSelectPeopleAdapter) memberAdapter).selectAll(maxSelectCount, !checked);
                    countText.setText(buildCountText());
                } else if (id == R.id.select_member_count_number_confirm || id == R.id.member_bottom_confirm_btn) {
                    submitSelection();
                } else if (id == R.id.group_list_search_view) {
                    // The search screen gets the current picks, limit and preselection rules
                    // through stored preferences rather than the intent.
                    PrefsUtils.putObject(mContentActivity, "key_select_member_search_request_data",
                            new SelectMemberSearchRequestData(isMultiSelect, requestData.getMax(), selectedMembers, requestData.getSelectedMemberIds(), requestData.getOldDataShowTypeEnum()));
                    SelectMemberSearchFragment.startForResult(mContentActivity, SelectMemberFragment.this, SEARCH_REQUEST_CODE);
                    // Search results come back on RxBus; the incoming map replaces selectedMembers
                    // entirely, so picks made in search are authoritative.
                    RxBus.getInstance().subscribe2(SelectMemberSearchResponseData.class, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleSearchResult((SelectMemberSearchResponseData) o);
                        }

                        public void handleSearchResult(SelectMemberSearchResponseData data) throws Exception {
                            if (data != null && data.getSelectItems() != null) {
                                selectedMembers.clear();
                                selectedMembers.putAll(data.getSelectItems());
                                countText.setText(buildCountText());
                                memberAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * 提交选人
     */
    private void submitSelection() {
        // Map iteration order sets the order of members in the result.
        List<GroupUserModel> selectList = new ArrayList<>();

        for (Map.Entry<String, GroupUserModel> entry : selectedMembers.entrySet()) {
            selectList.add(entry.getValue());
        }

        SelectPeopleResponseData responseData = new SelectPeopleResponseData();
        responseData.setTotalSize(selectList.size());

        // Pages are only built when there are more than 200 picks. For example, 450 picks give
        // totalPage 2+1 = 3, with chunks starting at 0, 200 and 400, sizes 200, 200 and 50, and
        // currentPage end/200 = 1, 2 and 3.
        if (selectList.size() > MAX_PAGE_SIZE){
            responseData.setTotalPage(selectList.size() % MAX_PAGE_SIZE == 0 ? selectList.size() / MAX_PAGE_SIZE : (selectList.size() / MAX_PAGE_SIZE) + 1);
            int page = 0;
            // The loop variable holds the start index, not a page number; it jumps by 200 each
            // pass until it reaches the list size.
            while (page < selectList.size()){
                List<GroupUserModel> subList = new ArrayList<>();
                int start = page;
                int end = page + MAX_PAGE_SIZE;
                // The last chunk is cut at the list size so subList never runs past the end.
                if (selectList.size() > end){
                    subList.addAll(selectList.subList(start, end));
                }else {
                    subList.addAll(selectList.subList(start, selectList.size()));
                }
                responseData.setCurrentSize(subList.size());
                responseData.setCurrentPage(end / MAX_PAGE_SIZE);
                responseData.setSelectList(subList);
                RxBus.getInstance().post(responseData);
                page = end;
            }
        }else {
            // At 200 picks or fewer, including zero, one post carries everything as page 1 of 1.
            responseData.setCurrentSize(selectList.size());
            responseData.setCurrentPage(1);
            responseData.setTotalPage(1);
            responseData.setSelectList(selectList);
            RxBus.getInstance().post(responseData);
        }
        Intent resultIntent = new Intent();
        // The intent only signals that a result was posted; the members themselves travel on
        // RxBus.
        resultIntent.putExtra("select_people_response_data", true);
        ((SelectPeopleActivity) mContentActivity).setResult(Activity.RESULT_OK, resultIntent);
        ((SelectPeopleActivity) mContentActivity).finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful search return submits at once, using the picks that the RxBus search
        // subscriber copied into selectedMembers.
        if (resultCode == Activity.RESULT_OK && requestCode == SEARCH_REQUEST_CODE) {
            submitSelection();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending hide task is dropped first, so it cannot run against an overlay that has
        // been removed or set to null.
        if (mHandler != null) {
            mHandler.removeCallbacks(hideOverlayTask);
        }
        if (windowManager != null && overlayText != null) {
            // The immediate remove detaches the view before the window goes away; setting it to
            // null keeps a later call from removing it twice.
            windowManager.removeViewImmediate(overlayText);
            overlayText = null;
        }
        // Ends the RxBus subscriptions, including the search-result subscriber made on each search
        // tap.
        RxBus.getInstance().unsubscribe();
    }

    /**
     * 构造计数文本
     */
    private String buildCountText() {
        String total = "";
        String selected = "";
        // The shown limit is capped at 200. For example, 3 picks with max 50 give "3/50", with max
        // 500 give "3/200", and with no max give "3" plus a unit suffix.
        if (maxSelectCount != null) {
            if (maxSelectCount <= MAX_PAGE_SIZE) {
                total = "/" + maxSelectCount;
            } else {
                total = "/" + MAX_PAGE_SIZE;
            }
        } else {
            total = "人";
        }
        // Shows "0" until the adapter exists.
        selected = memberAdapter != null && selectedMembers != null ? (selectedMembers.size() + "") : "0";
        return selected + total;
    }

    private void toggleMemberSelection(GroupUserModel memberModel) {
        // Tapping a selected member always removes it; adding is allowed only while below the
        // limit. For example, with max 2 and two picks, a third tap changes nothing.
        if (selectedMembers.containsKey(memberModel.getMember_id())) {
            selectedMembers.remove(memberModel.getMember_id());
        } else {
            // A null limit becomes Integer.MAX_VALUE, so the size check never blocks.
            int max = maxSelectCount == null ? Integer.MAX_VALUE : maxSelectCount;
            if (selectedMembers.size() < max) {
                selectedMembers.put(memberModel.getMember_id(), memberModel);
            }
        }
    }

    @NonNull
    public MemberListPresenter newPresenter() {
        return new MemberListPresenter(mContentActivity);
    }

    @Override
    public void showMemberList(List<GroupUserModel> list) {
        // The list is rebuilt from the local DAO through loadMembers rather than from the passed
        // list, so the NOT_DISPLAY filtering is applied again.
        if (null != memberList) {
            memberList.clear();
        }
        memberList.addAll(loadMembers());
        // Runs before the adapter refresh so the count label and selection marks are current when
        // rows rebind.
        loadSelectedMembers();
        memberAdapter.notifyDataSetChanged();
        ((MemberListPresenter) getPresenter()).indexLetters(((MemberListPresenter) getPresenter()).extractLetters(memberList));
        switchToContentState();
    }

    @Override
    public void showCount(int totalCount) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showStatus(int position, String letter) {
        ((LinearLayoutManager) memberRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        overlayText.setText(letter);
        overlayText.setVisibility(View.VISIBLE);
        // Removing the earlier hide task before posting a new one keeps the overlay visible while
        // letters keep changing, then hides it 700 ms after the last change.
        mHandler.removeCallbacks(hideOverlayTask);
        mHandler.postDelayed(hideOverlayTask, 700);
    }

    @Override
    public void hideLoading() {
        // The local table, not memberList, decides whether anything exists at all.
        List<GroupUserModel> localMemberList = DaoProvider.getInstance().getGroupUserDao().listMembersByType(UserSession.getUserId(mContentActivity), UserSession.getCompanyId(mContentActivity), CompanyUserTypeEnum.MEMBER);
        if (localMemberList.isEmpty()) {
            switchToEmptyState();
        } else {
            loadSelectedMembers();
            memberAdapter.notifyDataSetChanged();
            // memberList can still be empty when local members exist, for example when NOT_DISPLAY
            // removed every preselected member, so it gets the empty state too.
            if (memberList.isEmpty()) {
                switchToEmptyState();
            } else {
                switchToContentState();
            }
            ((MemberListPresenter) getPresenter()).indexLetters(((MemberListPresenter) getPresenter()).extractLetters(memberList));
        }
    }

    @Override
    public void showError(ExceptionHandler.GivenMessageException errorInfo) {

    }

    private class HideOverlayRunnable implements Runnable {
        @Override
        public void run() {
            // GONE rather than INVISIBLE, so the overlay takes no space until the next letter is
            // shown.
            overlayText.setVisibility(View.GONE);
        }
    }

    private class LetterTouchListener implements LetterListView.OnTouchingLetterChangedListener {

        /**
         * The presenter receives the full list and the touched letter and works out where to
         * scroll.
         */
        @Override
        public void onTouchingLetterChanged(String s, int index) {
            ((MemberListPresenter) getPresenter()).scrollToLetter(memberList, s);
        }
    }

    /**
     * Reads the current user's company members from the local DAO; isEmpty is called on the
     * result, so the DAO must return a list, never null.
     */
    private List<GroupUserModel> loadMembers() {
        List<GroupUserModel> membersList = DaoProvider.getInstance().getGroupUserDao().listMembersByType(UserSession.getUserId(mContentActivity), UserSession.getCompanyId(mContentActivity), CompanyUserTypeEnum.MEMBER);
        // With NOT_DISPLAY and a non-empty preselection, earlier picks are removed here so they
        // cannot be chosen again.
        if (!membersList.isEmpty() && selectedMemberIds != null && !selectedMemberIds.isEmpty() && mShowTypeEnum == OldDataShowTypeEnum.NOT_DISPLAY){
            // The iterator's remove is used so the list can shrink safely while it is walked.
            Iterator<GroupUserModel> iterator = membersList.iterator();
            while (iterator.hasNext()){
                GroupUserModel memberModel = iterator.next();
                if (selectedMemberIds.contains(memberModel.getMember_id())){
                    iterator.remove();
                }
            }
        }
        return membersList;
    }

    /**
     * 加载已选人员信息并进行标记
     */
    private List<GroupUserModel> loadSelectedMembers() {
        List<GroupUserModel> selectedMemberList = new ArrayList<>();
        GroupUserDao groupUserDao = DaoProvider.getInstance().getGroupUserDao();
        if (selectedMemberIds != null && !selectedMemberIds.isEmpty()) {
            // Only when earlier picks are to be shown is selectedMembers handed to the DAO;
            // otherwise null is passed, so the map is not given to it.
            if (mShowTypeEnum != OldDataShowTypeEnum.NOT_DISPLAY){
                selectedMemberList = groupUserDao.listMembersIn(UserSession.getUserId(mContentActivity), UserSession.getCompanyId(mContentActivity), CompanyUserTypeEnum.MEMBER, selectedMemberIds, selectedMembers);
            }else {
                selectedMemberList = groupUserDao.listMembersIn(UserSession.getUserId(mContentActivity), UserSession.getCompanyId(mContentActivity), CompanyUserTypeEnum.MEMBER, selectedMemberIds, null);
            }
        }

        // The count is rebuilt after the DAO query because that call may have received
        // selectedMembers; single-select mode has no count label.
        if (isMultiSelect){
            countText.setText(buildCountText());
        }
        return selectedMemberList;
    }

    @Override
    protected void onReplaceSomeView(LayoutInflater inflater) {
        super.onReplaceSomeView(inflater);
        // Inflated without a parent because the layout is handed to the multi-state layout rather
        // than added here.
        View emptyTargetView = inflater.inflate(R.layout.layout_common_empty_view_with_no_toolbar, null);
        ImageView okView = emptyTargetView.findViewById(R.id.iv_common_empty);
        okView.setImageResource(R.mipmap.ic_null_attendance);
        TextView tvEmptyTextView = emptyTargetView.findViewById(R.id.tv_common_empty_text);
        tvEmptyTextView.setText("暂无可选同事");
        TextView tvOperate = emptyTargetView.findViewById(R.id.tv_common_empty_operate);
        // INVISIBLE keeps the action view's space in the layout while hiding it.
        tvOperate.setVisibility(View.INVISIBLE);
        // 3 is the empty state
        superMultiStateLayout.bindRootView(emptyTargetView, 3);
    }
}
