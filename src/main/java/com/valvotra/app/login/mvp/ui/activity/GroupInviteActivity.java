/*
 * Shows organizations that the signed-in mobile is not yet bound to and lets the user join several
 * at once. initData asks the presenter for the list. A null or empty result goes straight to the
 * smart office access screen; otherwise the rows fill the adapter. Row taps toggle selection in
 * selectedUsers, capped at 8, and the join button confirms in a dialog, then sends each
 * selection's member id and organization id to bindGroup. Returning from an organization's detail
 * page with RESULT_OK reloads the list, and Back ends the whole process.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.company.group.GroupUserNotBindModel;
import com.valvotra.app.comm.entity.login.ShowGuidanceInstance;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import com.valvotra.app.login.mvp.ui.adapter.GroupInviteAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;
import com.valvotra.app.uikit.view.widget.SimpleDividerItemDecoration;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;

import app.ble.ScreenUtils;
import app.ble.StatusBarHelper;

import common.util.ToastUtils2;

import es.dmoral.toasty.Toasty;

import app.account.GroupNotBindContract;
import app.account.GroupNotBindPresenterImpl;

import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业邀请
 */
@Route(path = "/login/GroupInviteActivity")
public class GroupInviteActivity extends AppCompatActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener
        , GroupNotBindContract.GroupNotBindView {

    /**
     * Request code for the organization detail page. onActivityResult reloads the list only for
     * this code.
     */
    private static final int REQUEST_CODE = 1000;

    private TextView joinButton;
    private RecyclerView recyclerView;
    /**
     * Rows shown by the adapter, refilled by onNotBoundUsers.
     */
    private List<GroupUserNotBindModel> userList = new ArrayList<>();
    private GroupInviteAdapter adapter;
    /**
     * Selected rows keyed by organization id, so a row is added or removed by its id. The same map
     * is handed to the adapter.
     */
    private Map<String, GroupUserNotBindModel> selectedUsers = new HashMap<>();

    private GroupNotBindContract.GroupNotBindPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setDarkMode(this);
        StatusBarHelper.setColor(this, getResources().getColor(R.color.deli_main_color));

        setContentView(R.layout.activity_group_invite);
        presenter = new GroupNotBindPresenterImpl(this, this);

        initView();
        initData();
    }

    private void initView() {
        initToolbar();

        joinButton = findViewById(R.id.tv_group_invite_join);
        joinButton.setOnClickListener(this);
        joinButton.setEnabled(true);

        recyclerView = findViewById(R.id.rv_group_invite);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, ScreenUtils.dip2px(10.0F)));
        adapter = new GroupInviteAdapter(recyclerView, R.layout.item_group_invite_mvp, userList, selectedUsers);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter vh, View view, int position) {
                GroupUserNotBindModel groupUserModel = adapter.getItem(position);
                // A checked row is unchecked and removed. An unchecked row is added only while
                // fewer than 8 are selected.
                if (groupUserModel.isCheck()) {
                    groupUserModel.setCheck(false);
                    selectedUsers.remove(groupUserModel.getId());
                } else {
                    // Because the check is size < 8, the eighth selection is allowed. With 8
                    // already chosen, a ninth tap leaves the row unchecked and shows the limit
                    // toast.
                    if (selectedUsers != null && selectedUsers.size() < 8) {
                        groupUserModel.setCheck(true);
                        selectedUsers.put(groupUserModel.getId(), groupUserModel);
                    } else {
                        Toasty.normal(GroupInviteActivity.this, "至多可选8个企业").show();
                    }
                }
                // Refreshes the whole list because the tapped row's check state changed on its
                // model. The join button is then enabled only while something is selected.
                adapter.notifyDataSetChanged();
                joinButton.setEnabled(selectedUsers.size() > 0);
                joinButton.setText("加入企业");
            }

            @Override
            public void onItemChildClick(BaseRecyclerAdapter vh, View view, int position) {
                // Opens the organization's detail page for the row's organization id and member
                // id, expecting a result under REQUEST_CODE.
                GroupUserNotBindModel groupUserModel = adapter.getItem(position);
                RouterHelper.getProvider(IRouterCompanyProvider.class)
                        .openGroupDetail(GroupInviteActivity.this, null, groupUserModel.getId()
                                , groupUserModel.getUser_detail().getMember_id(), true, true, true, REQUEST_CODE);
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.single_title_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.deli_main_color));
        // The last call wins, so the toolbar has no navigation icon and leaving goes through
        // onBackPressed.
        toolbar.setNavigationIcon(null);
        TextView title = toolbar.findViewById(R.id.toolbar_title_tv);
        title.setText("企业邀请");
        title.setTextColor(Color.WHITE);
    }

    /**
     * Loads the unbound organizations for the mobile saved in the session. It is also re-run from
     * onActivityResult.
     */
    private void initData() {
        String mobile = UserSession.getMobile(this);
        presenter.loadNotBoundUsers(mobile);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_group_invite_join) {
            // With nothing selected the tap does nothing, even though onNotBoundUsers enables the
            // button.
            if (selectedUsers.size() > 0) {
                DialogHelper.instance.showConfirm(GroupInviteActivity.this, "是否确认加入？", "确定", "取消", true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Builds one entry per selected organization, pairing member_id with
                        // org_id. The order follows the map's iteration order.
                        List<Map<String, Object>> memberInfoDtos = new ArrayList<>();
                        for (Map.Entry<String, GroupUserNotBindModel> entry : selectedUsers.entrySet()) {
                            GroupUserNotBindModel user = entry.getValue();
                            Map<String, Object> userInfo = new HashMap<>();
                            userInfo.put("member_id", user.getUser_detail().getMember_id());
                            userInfo.put("org_id", user.getId());
                            memberInfoDtos.add(userInfo);
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("member_info_dtos", memberInfoDtos);
                        params.put("user_id", UserSession.getUserId(GroupInviteActivity.this));
                        presenter.bindGroup(params);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(getSupportFragmentManager(), "");
            }

        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onNotBoundUsers(List<GroupUserNotBindModel> list) {
        // With no organizations to join, the guidance flag is cleared and the smart office access
        // screen opens. This activity is not finished.
        if (list == null || list.isEmpty()) {
            ShowGuidanceInstance.getInstance().setShowGuidance(false);
            RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
        } else {
            // userList is the list object given to the adapter, so it is cleared and refilled
            // rather than reassigned.
            userList.clear();
            userList.addAll(list);
            adapter.notifyDataSetChanged();
            // Enabled here before any selection, which leaves the size check in onClick to keep an
            // empty join from being sent.
            joinButton.setEnabled(true);
        }
    }

    @Override
    public void onBindSuccess() {
        // After the bind succeeds, moves on to the smart office access screen.
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
    }

    @Override
    public void onError(ExceptionHandler.GivenMessageException message) {
        ToastUtils2.showToast(message.getMessage());
    }

    @Override
    public void onBackPressed() {
        // 退出应用
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Kills background processes for this package and finishes, then System.exit(0) ends the
        // current process. Back therefore leaves the app instead of returning to an earlier
        // screen.
        am.killBackgroundProcesses(getPackageName());
        finish();
        System.exit(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (resultCode == RESULT_OK) {
            // A RESULT_OK from the organization detail page re-runs initData to fetch a fresh
            // list.
            if (requestCode == REQUEST_CODE) {
                initData();
            }
        }
    }
}
