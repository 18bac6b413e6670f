/*
 * Lists the organisation's current admins from the local store and adds new ones picked in the
 * member picker. initData fills managerIds and the shown names. A tap on the pick button first
 * subscribes to the bus, then opens SelectPeopleActivity in multi-select mode with the current
 * admins locked. Members posted over the bus collect in pickedMembers until the picker returns
 * RESULT_OK. Those that are not already admins then go to the presenter's addManagers, and success
 * closes the host activity.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.member.AdminUserModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectPeopleResponseData;
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.company.mvp.member.ui.activity.SelectPeopleActivity;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bus.RxBus;
import app.dao.admin.DaoProvider;
import app.member.contract.ManagerChangeView;
import company.presenter.ManagerChangePresenter;
import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import listener.SingleClickListener;
import session.UserSession;

/**
 * Adds admins to the organisation: shows the admins the app knows, and picks more among the
 * members (the admins already there stay checked in the picker).
 */
public class AddManagerFragment extends BaseFragment implements ManagerChangeView {

    /**
     * Request code checked in onActivityResult to match the picker's result.
     */
    private static final int REQUEST_PICK_MANAGERS = 1;

    /**
     * Filled by the bus subscription, possibly over several posts, and emptied at the start of
     * each pick.
     */
    private final List<GroupUserModel> pickedMembers = new ArrayList<>();
    /**
     * Ids of the admins read in initData; sent to the picker as locked and used to drop them from
     * the request.
     */
    private final List<String> managerIds = new ArrayList<>();
    private Disposable pickSubscription;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupContentActivity.class);
        intent.putExtra("key_fragment", GroupContentActivity.FRAGMENT_ADD_MANAGER);
        context.startActivity(intent);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ManagerChangePresenter(mContentActivity);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_add_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar(getString(R.string.companymvp_add_manager), true);
        getRootView().findViewById(R.id.tv_add_manager_pick).setOnClickListener(this);
    }

    @Override
    public void initData() {
        StringBuilder names = new StringBuilder();
        managerIds.clear();
        String orgId = UserSession.getOrgId(mContentActivity);
        // Main admins are read first, then the others, so the main admin's name leads; for a main
        // admin A and others B and C the text is A、B、C.
        for (boolean mainManager : new boolean[]{true, false}) {
            for (AdminUserModel admin : DaoProvider.getInstance().getSecondaryDao().listByOrgIdAndFlag(orgId, mainManager)) {
                managerIds.add(admin.getMember_id());
                // The separator goes only between names, never before the first.
                if (names.length() > 0) names.append("、");
                names.append(admin.getName());
            }
        }
        ((TextView) getRootView().findViewById(R.id.tv_add_manager_current)).setText(names);
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_add_manager_pick) {
                    pickManagers();
                }
            }
        };
    }

    private void pickManagers() {
        // Cleared so a second pick does not keep members from an earlier one.
        pickedMembers.clear();
        // The picker hands the picked members over the bus, a page at a time, before it finishes.
        if (pickSubscription != null) pickSubscription.dispose();
        // Subscribed before the picker starts so no post is missed; observing on the main thread
        // keeps the adds on the same thread that reads the list in onActivityResult.
        pickSubscription = RxBus.getInstance().toObservable(SelectPeopleResponseData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getSelectList() != null) pickedMembers.addAll(data.getSelectList());
                });
        SelectPeopleRequestData requestData = new SelectPeopleRequestData();
        requestData.setMultiSelect(true);
        requestData.setTitle(getString(R.string.companymvp_add_manager));
        // A copy, so the picker gets its own list.
        requestData.setSelectedMemberIds(new ArrayList<>(managerIds));
        // Current admins show as checked but cannot be unchecked.
        requestData.setOldDataShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE);
        Intent intent = new Intent(mContentActivity, SelectPeopleActivity.class);
        intent.putExtra(SelectPeopleActivity.KEY_REQUEST_DATA, requestData);
        startActivityForResult(intent, REQUEST_PICK_MANAGERS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the admins unchanged.
        if (requestCode != REQUEST_PICK_MANAGERS || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> memberIds = new ArrayList<>();
        // Only new admins are sent: with managerIds [a, b] and picks [a, c], the request holds
        // [c].
        for (GroupUserModel member : pickedMembers) {
            if (!managerIds.contains(member.getMember_id())) memberIds.add(member.getMember_id());
        }
        // If nothing new was picked, or only current admins, a toast asks to pick someone and no
        // request is made.
        if (memberIds.isEmpty()) {
            Toasty.normal(mContentActivity, "请选择人员").show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        params.put("member_ids", memberIds);
        ((ManagerChangePresenter) getPresenter()).addManagers(params);
    }

    @Override
    public void onManagersAdded() {
        // Shown only after the presenter reports success; the screen then closes.
        Toasty.normal(mContentActivity, "已添加管理员").show();
        mContentActivity.finish();
    }

    /**
     * The code and main-admin callbacks of the shared view stay empty, as this screen only calls
     * addManagers.
     */
    @Override
    public void onCodeSent() {
    }

    @Override
    public void onCodeVerified(String token) {
    }

    @Override
    public void onMainManagerChanged() {
    }

    @Override
    public void showError(ExceptionHandler.GivenMessageException e) {
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    @Override
    public void onDestroy() {
        // Disposed so bus posts stop reaching a destroyed fragment.
        if (pickSubscription != null) pickSubscription.dispose();
        super.onDestroy();
    }
}
