/*
 * Runs the main-admin change in three calls to the presenter: sendCode for the organisation,
 * verifyCode with the entered code and the current user id, and changeMainManager once a member is
 * picked. The token from a successful check is kept and sent with the change, so the picker only
 * opens from onCodeVerified. The picked member arrives over the bus before the picker returns
 * RESULT_OK, and on success the host activity closes with RESULT_OK.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectPeopleResponseData;
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.company.mvp.member.ui.activity.SelectPeopleActivity;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

import app.bus.RxBus;
import app.member.contract.ManagerChangeView;
import company.presenter.ManagerChangePresenter;
import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import listener.SingleClickListener;
import session.UserSession;

/**
 * Changes the organisation's main admin: a code sent to the main admin's phone is checked, then
 * the new main admin is picked among the members (one, in the member picker).
 */
public class ChangeSuVerifyCodeFragment extends BaseFragment implements ManagerChangeView {

    /**
     * Matches the picker's result in onActivityResult.
     */
    private static final int REQUEST_PICK_MAIN_MANAGER = 1;

    private EditText codeInput;
    /**
     * Set in onCodeVerified and sent as "token" with the change request.
     */
    private String token;
    /**
     * Set from the bus; null until the picker posts a non-empty selection.
     */
    private GroupUserModel pickedMember;
    private Disposable pickSubscription;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupContentActivity.class);
        intent.putExtra("key_fragment", GroupContentActivity.FRAGMENT_CHANGE_MAIN_MANAGER);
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
        return R.layout.fragment_change_su_verify_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar(getString(R.string.companymvp_change_main_manager), true);
        // The one input read when next is tapped.
        codeInput = getRootView().findViewById(R.id.et_change_su_code);
        getRootView().findViewById(R.id.tv_change_su_send).setOnClickListener(this);
        getRootView().findViewById(R.id.tv_change_su_next).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Send asks for a new code; next checks the typed code, and a successful check
                // opens the picker.
                if (v.getId() == R.id.tv_change_su_send) {
                    ((ManagerChangePresenter) getPresenter()).sendCode(UserSession.getOrgId(mContentActivity));
                } else if (v.getId() == R.id.tv_change_su_next) {
                    // Trimmed, so a code of only spaces counts as empty and no request is sent.
                    String code = codeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        Toasty.normal(mContentActivity, "验证码不能为空").show();
                        return;
                    }
                    ((ManagerChangePresenter) getPresenter()).verifyCode(UserSession.getOrgId(mContentActivity),
                            UserSession.getUserId(mContentActivity), code);
                }
            }
        };
    }

    @Override
    public void onCodeSent() {
        Toasty.normal(mContentActivity, "验证码已发送").show();
    }

    @Override
    public void onCodeVerified(String token) {
        // Kept for onActivityResult, which runs after the picker finishes.
        this.token = token;
        // The picker hands the picked member over the bus before it finishes.
        if (pickSubscription != null) pickSubscription.dispose();
        // Subscribed before the picker starts so its post is not missed; a repeated check replaces
        // the earlier subscription.
        pickSubscription = RxBus.getInstance().toObservable(SelectPeopleResponseData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getSelectList() != null && !data.getSelectList().isEmpty()) {
                        // Single-select, so only the first member is taken.
                        pickedMember = data.getSelectList().get(0);
                    }
                });
        SelectPeopleRequestData requestData = new SelectPeopleRequestData();
        // Picks one member; no selected ids or show type are set, unlike in the add-admin picker.
        requestData.setMultiSelect(false);
        requestData.setTitle(getString(R.string.companymvp_change_main_manager));
        Intent intent = new Intent(mContentActivity, SelectPeopleActivity.class);
        intent.putExtra(SelectPeopleActivity.KEY_REQUEST_DATA, requestData);
        startActivityForResult(intent, REQUEST_PICK_MAIN_MANAGER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or another request code ends the flow without a change.
        if (requestCode != REQUEST_PICK_MAIN_MANAGER || resultCode != Activity.RESULT_OK) {
            return;
        }
        // If the picker returned without posting a member, a toast asks to pick someone.
        if (pickedMember == null) {
            Toasty.normal(mContentActivity, "请选择人员").show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        params.put("token", token);
        // The new main admin is sent by member id.
        params.put("new_su_member_id", pickedMember.getMember_id());
        ((ManagerChangePresenter) getPresenter()).changeMainManager(params);
    }

    @Override
    public void onMainManagerChanged() {
        Toasty.normal(mContentActivity, "主管理员已更换").show();
        // RESULT_OK tells the screen that opened this one that the main admin changed.
        mContentActivity.setResult(Activity.RESULT_OK);
        mContentActivity.finish();
    }

    /**
     * Adding admins is not used here, so this callback stays empty.
     */
    @Override
    public void onManagersAdded() {
    }

    @Override
    public void showError(ExceptionHandler.GivenMessageException e) {
        // Errors from any of the three calls show their message and leave the screen open.
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    @Override
    public void onDestroy() {
        // Stops bus posts after the fragment is gone.
        if (pickSubscription != null) pickSubscription.dispose();
        super.onDestroy();
    }
}
