/*
 * Runs a name search for the member picker and lets the user change the picker's selection among
 * the hits. initView reads the request from prefs, falls back to defaults without one, and copies
 * its selection into selectedMembers. It then builds a multi- or single-select adapter that shares
 * results and selectedMembers with this fragment. Each text change reruns search, which refills
 * results from the local member store, and taps edit selectedMembers directly. onDestroy sends a
 * copy of the selection over the bus and drops the prefs entry.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectMemberSearchResponseData;
import com.valvotra.app.comm.entity.company.member.request.SelectMemberSearchRequestData;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.member.ui.activity.SelectPeopleActivity;
import com.valvotra.app.company.mvp.member.ui.adapter.MultiSelectPeopleAdapter;
import com.valvotra.app.company.mvp.member.ui.adapter.SelectPeopleBaseAdapter;
import com.valvotra.app.company.mvp.member.ui.adapter.SingleSelectPeopleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bus.RxBus;
import app.dao.admin.DaoProvider;
import listener.SingleClickListener;
import prefs.PrefsUtils;
import session.UserSession;

/**
 * Searches the organisation's members by name for the member picker. The picker's selection comes
 * in through prefs ("key_select_member_search_request_data"); the changed selection goes back over
 * RxBus (SelectMemberSearchResponseData) when leaving, and confirming returns RESULT_OK so the
 * picker submits it.
 */
public class SelectMemberSearchFragment extends SimpleFragment<AppCompatActivity> {

    /**
     * Prefs key under which the picker's request is read here and removed on leaving.
     */
    private static final String KEY_REQUEST_DATA = "key_select_member_search_request_data";

    /**
     * The same list object the adapter shows; search replaces its contents in place.
     */
    private final List<GroupUserModel> results = new ArrayList<>();
    /**
     * Starts as a copy of the request's selection and is the map the adapter checks rows against.
     */
    private final Map<String, GroupUserModel> selectedMembers = new HashMap<>();
    private SelectMemberSearchRequestData requestData;
    /**
     * Either adapter; search only needs notifyDataSetChanged from it.
     */
    private SelectPeopleBaseAdapter adapter;
    private EditText searchInput;

    /**
     * Opens SelectPeopleActivity with FRAGMENT_SEARCH, with the result going to the given
     * fragment.
     */
    public static void startForResult(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = new Intent(activity, SelectPeopleActivity.class);
        intent.putExtra(SelectPeopleActivity.KEY_FRAGMENT, SelectPeopleActivity.FRAGMENT_SEARCH);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (SelectPeopleActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_member_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar(getString(R.string.companymvp_search), true);
        searchInput = getRootView().findViewById(R.id.select_member_search_input);
        RecyclerView list = getRootView().findViewById(R.id.select_member_search_list);
        list.setLayoutManager(new LinearLayoutManager(mContentActivity));
        requestData = (SelectMemberSearchRequestData) PrefsUtils.getObject(mContentActivity, KEY_REQUEST_DATA);
        if (requestData == null) {
            // Without a stored request, the search works as multi-select with DEFAULT_SELECT and
            // the other fields null.
            requestData = new SelectMemberSearchRequestData(true, null, null, null, OldDataShowTypeEnum.DEFAULT_SELECT);
        }
        if (requestData.getSelectedItems() != null) {
            // Copied, so taps never change the request's own map.
            selectedMembers.putAll(requestData.getSelectedItems());
        }
        if (requestData.isMultiSelect()) {
            // Members in the request's old ids are locked when the show type is
            // DEFAULT_SELECT_UNCLICKABLE.
            MultiSelectPeopleAdapter multi = new MultiSelectPeopleAdapter(list, R.layout.item_multi_select_people, results,
                    selectedMembers, requestData.getOldMemberIds(), requestData.getOldDataShowTypeEnum());
            multi.setOnItemClickListener((view, position) -> {
                GroupUserModel member = results.get(position);
                // A tap toggles: a selected member is removed, and an unselected one is added only
                // under the cap. With max 3 and three selected, tapping a fourth changes nothing;
                // a null max never blocks.
                if (selectedMembers.containsKey(member.getMember_id())) {
                    selectedMembers.remove(member.getMember_id());
                } else if (requestData.getMax() == null || selectedMembers.size() < requestData.getMax()) {
                    selectedMembers.put(member.getMember_id(), member);
                }
                // Redraws only that member's rows.
                multi.notifyItemSelection(member.getMember_id(), requestData.getMax());
            });
            adapter = multi;
        } else {
            SingleSelectPeopleAdapter single = new SingleSelectPeopleAdapter(list, R.layout.item_single_select_people, results, selectedMembers);
            single.setOnItemClickListener((view, position) -> {
                // Cleared first so the map holds at most the tapped member.
                selectedMembers.clear();
                GroupUserModel member = results.get(position);
                selectedMembers.put(member.getMember_id(), member);
                // Redraws all rows so the old check clears and the new one shows.
                single.selectPosition(position);
            });
            adapter = single;
        }
        list.setAdapter(adapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, with the trimmed text.
                search(s.toString().trim());
            }
        });
        getRootView().findViewById(R.id.select_member_search_confirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /** Members whose name matches [keyword], in the same store and order as the picker's list. */
    private void search(String keyword) {
        // Cleared first, so an empty or blank keyword leaves the list empty rather than listing
        // everyone.
        results.clear();
        if (!TextUtils.isEmpty(keyword)) {
            List<GroupUserModel> found = DaoProvider.getInstance().getGroupUserDao().searchMembers(
                    UserSession.getCompanyId(mContentActivity), UserSession.getUserId(mContentActivity), keyword, CompanyUserTypeEnum.MEMBER);
            List<String> oldIds = requestData.getOldMemberIds();
            for (GroupUserModel member : found) {
                // Members chosen before are not offered again when the picker does not show them.
                if (requestData.getOldDataShowTypeEnum() == OldDataShowTypeEnum.NOT_DISPLAY
                        && oldIds != null && oldIds.contains(member.getMember_id())) {
                    continue;
                }
                results.add(member);
            }
        }
        // The whole list may change, so all rows are redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.select_member_search_confirm) {
                    // The selection is not posted here; it goes out in onDestroy when the activity
                    // finishes.
                    mContentActivity.setResult(Activity.RESULT_OK);
                    mContentActivity.finish();
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // The picker replaces its selection with this one, confirmed or not.
        RxBus.getInstance().post(new SelectMemberSearchResponseData(new HashMap<>(selectedMembers)));
        // On a configuration change the prefs entry is kept so the recreated fragment reads the
        // request again; otherwise it is removed.
        if (!mContentActivity.isChangingConfigurations()) {
            PrefsUtils.remove(mContentActivity, KEY_REQUEST_DATA);
        }
        super.onDestroy();
    }
}
