/*
 * Lets the user pick members by walking the department tree. A stack of department ids (path)
 * names the level shown, and showLevel rebuilds the shared rows list for the id at its end. A tap
 * on a department pushes its id and rebuilds the rows. A tap on a member records the member in the
 * adapter, which keeps the picked members across levels. Back pops the stack. Confirm packs every
 * picked member into the activity result. showLevel uses both the adapter and countText, so it
 * depends on initView having run before initData.
 */
package com.valvotra.app.company.mvp.department.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectPeopleResponseData;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.MultiSelectDepartmentUserActivity;
import com.valvotra.app.company.mvp.department.ui.adapter.MultiSelectDepartmentUserAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.dao.admin.DaoProvider;
import department.DaoManager;
import listener.SingleClickListener;
import session.UserSession;

/**
 * Picks members through the organisation's departments: a level shows its departments (tap to go
 * in, back to come out) and its members (tap to check, up to the host's maximum). Confirming
 * returns the picked members as SelectPeopleResponseData under
 * "multi_select_department_member_response_data".
 */
public class MultiSelectDepartUserFragment extends SimpleFragment<AppCompatActivity> {

    /** Department ids from the top level down to the one shown; empty at the top level. */
    private final LinkedList<String> path = new LinkedList<>();
    /**
     * The list is handed to the adapter by reference. showLevel therefore fills it in place and
     * then notifies the adapter.
     */
    private final List<DepartmentUserModel> rows = new ArrayList<>();
    private MultiSelectDepartmentUserAdapter adapter;
    private TextView countText;

    @Override
    public AppCompatActivity getAppActivity() {
        return (MultiSelectDepartmentUserActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_multi_select_depart_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar(getString(R.string.companymvp_pick_department_members), true);
        RecyclerView list = getRootView().findViewById(R.id.multi_select_depart_user_list);
        list.setLayoutManager(new LinearLayoutManager(mContentActivity));
        // The host's intent sets the cap, and the activity's default applies when the extra is
        // absent. In this fragment the cap only appears in the count text.
        int max = mContentActivity.getIntent().getIntExtra(MultiSelectDepartmentUserActivity.KEY_MAX_SELECT_COUNT,
                MultiSelectDepartmentUserActivity.DEFAULT_MAX_SELECT_COUNT);
        adapter = new MultiSelectDepartmentUserAdapter(this, rows, max);
        adapter.setItemListener((view, position) -> {
            // Department rows carry an OrgDepartmentModel and member rows only a GroupUserModel,
            // so a null department means the row is a member.
            DepartmentUserModel row = adapter.getItem(position);
            if (row.getOrgDepartmentModel() != null) {
                // The pushed id becomes the last entry of path, so showLevel lists that
                // department's children and members.
                path.add(row.getOrgDepartmentModel().getId());
                showLevel();
            } else {
                // The row's check flag was flipped by its holder before this call.
                adapter.updateSelection(row.getGroupUserModel());
                updateCount();
            }
        });
        list.setAdapter(adapter);
        countText = getRootView().findViewById(R.id.multi_select_depart_user_count);
        getRootView().findViewById(R.id.multi_select_depart_user_confirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
        showLevel();
    }

    /** Builds the rows of the level at the end of [path]. */
    private void showLevel() {
        String orgId = UserSession.getOrgId(mContentActivity);
        String userId = UserSession.getUserId(mContentActivity);
        // At the top level the parent id passed to the query is "0".
        String deptId = path.isEmpty() ? "0" : path.getLast();
        rows.clear();
        for (OrgDepartmentModel department : DaoManager.getInstance().getOrgDepartmentDao()
                .findByCompanyParentLevel(orgId, userId, deptId)) {
            rows.add(new DepartmentUserModel(department));
        }
        // Members are listed only inside a department; the top level shows departments alone.
        if (!path.isEmpty()) {
            List<String> memberIds = new ArrayList<>();
            for (DepartmentUserConnectModel connect : DaoManager.getInstance().getDepartmentUserConnectDao()
                    .findByDeptAndMember(deptId, orgId)) {
                memberIds.add(connect.getMember_id());
            }
            // An empty id list skips the member query entirely.
            if (!memberIds.isEmpty()) {
                for (GroupUserModel member : DaoProvider.getInstance().getGroupUserDao()
                        .listMembersIn(userId, orgId, CompanyUserTypeEnum.MEMBER, memberIds, null)) {
                    rows.add(new DepartmentUserModel(member));
                }
            }
        }
        // The rebuilt rows hold new model objects carrying whatever flag the query gave them.
        // restoreChecks resets each flag from the adapter's map, so a member picked on another
        // level shows as checked here. It must run after the rows are filled.
        adapter.restoreChecks();
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        // For example, 3 picked members with a cap of 20 display "3/20".
        countText.setText(String.format(Locale.CHINA, "%d/%d", adapter.getSelectedUsers().size(), adapter.getMaxSelectCount()));
    }

    /** Back leaves the department shown for the level above it; at the top level the host closes. */
    @Override
    public boolean onBackPressed() {
        // Leaving a department drops its id, and the level above is rebuilt with its checks
        // restored.
        if (!path.isEmpty()) {
            path.removeLast();
            showLevel();
            return true;
        }
        // At the top level the base class handles back.
        return super.onBackPressed();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.multi_select_depart_user_confirm) {
                    // The copy keeps the pick order of the adapter's linked map. All members go
                    // back as a single page: with 4 picked, the total and current sizes are both 4
                    // and the page is 1 of 1.
                    List<GroupUserModel> picked = new ArrayList<>(adapter.getSelectedUsers());
                    SelectPeopleResponseData data = new SelectPeopleResponseData();
                    data.setSelectList(picked);
                    data.setTotalSize(picked.size());
                    data.setCurrentSize(picked.size());
                    data.setCurrentPage(1);
                    data.setTotalPage(1);
                    Intent result = new Intent();
                    result.putExtra("multi_select_department_member_response_data", data);
                    mContentActivity.setResult(Activity.RESULT_OK, result);
                    mContentActivity.finish();
                }
            }
        };
    }
}
