/*
 * Loads one member's detail through the presenter and fills the name, position and staff-number
 * fields, then saves the edited fields or deletes the member. The member and organisation ids come
 * from the host intent and are sent with every call. Save and delete each close the host activity
 * with RESULT_OK on success; errors only show a toast and keep the screen open.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

import app.member.contract.ColleagueEditView;
import company.presenter.ColleagueEditPresenter;
import es.dmoral.toasty.Toasty;
import listener.SingleClickListener;

/**
 * Edits one member of an organisation (name, position, staff number) or removes the member. The
 * caller gets RESULT_OK with the saved detail under "group_member_model", or RESULT_OK without it
 * when the member was removed.
 */
public class EditColleagueFragment extends BaseFragment implements ColleagueEditView {

    /**
     * Both ids are read from the intent in initData and key every request.
     */
    private String memberId;
    private String orgId;
    private EditText nameInput;
    private EditText titleInput;
    private EditText numberInput;

    /**
     * Started from the fragment, so its onActivityResult gets the request code; the activity only
     * gives the context for the intent.
     */
    public static void startForResult(Activity activity, Fragment fragment, int requestCode, String memberId, String orgId) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupContentActivity.class);
        intent.putExtra("key_fragment", GroupContentActivity.FRAGMENT_EDIT_COLLEAGUE);
        intent.putExtra("key_member_id", memberId);
        intent.putExtra("key_org_id", orgId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ColleagueEditPresenter(mContentActivity);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_edit_colleague;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar(getString(R.string.companymvp_colleague_edit), true);
        // Filled by showUserDetail and read again on save.
        nameInput = getRootView().findViewById(R.id.et_colleague_name);
        titleInput = getRootView().findViewById(R.id.et_colleague_title);
        numberInput = getRootView().findViewById(R.id.et_colleague_number);
        getRootView().findViewById(R.id.tv_colleague_save).setOnClickListener(this);
        getRootView().findViewById(R.id.tv_colleague_delete).setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = mContentActivity.getIntent();
        // Read from the host activity's intent, where startForResult put them.
        memberId = intent.getStringExtra("key_member_id");
        orgId = intent.getStringExtra("key_org_id");
        // Without either id nothing can be loaded, so the screen closes at once without setting a
        // result.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(orgId)) {
            mContentActivity.finish();
            return;
        }
        ((ColleagueEditPresenter) getPresenter()).loadMember(memberId, orgId);
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_colleague_save) {
                    // Only the name is required; position and staff number may be empty and are
                    // then sent as empty strings.
                    String name = nameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toasty.normal(mContentActivity, "姓名不能为空").show();
                        return;
                    }
                    // A new map per call, so fields added for a save never reach a delete.
                    Map<String, String> params = memberParams();
                    params.put("name", name);
                    params.put("title", titleInput.getText().toString().trim());
                    params.put("employee_num", numberInput.getText().toString().trim());
                    ((ColleagueEditPresenter) getPresenter()).saveMember(params);
                } else if (v.getId() == R.id.tv_colleague_delete) {
                    ((ColleagueEditPresenter) getPresenter()).deleteMember(memberParams());
                }
            }
        };
    }

    /**
     * Holds the two ids that both save and delete send.
     */
    private Map<String, String> memberParams() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("org_id", orgId);
        return params;
    }

    @Override
    public void showUserDetail(GroupUserDetailModel detail) {
        // With no detail the fields stay as they are.
        if (detail == null) {
            return;
        }
        nameInput.setText(detail.getName());
        titleInput.setText(detail.getTitle());
        numberInput.setText(detail.getEmployee_num());
    }

    @Override
    public void showSaved(GroupUserDetailModel detail) {
        Intent data = new Intent();
        // The saved detail, not the typed values, goes back to the caller.
        data.putExtra("group_member_model", detail);
        // setResult must come before finish for the caller to receive it.
        mContentActivity.setResult(Activity.RESULT_OK, data);
        mContentActivity.finish();
    }

    @Override
    public void showDeleted() {
        mContentActivity.setResult(Activity.RESULT_OK);
        mContentActivity.finish();
    }

    @Override
    public void showError(ExceptionHandler.GivenMessageException e) {
        // A failed load, save or delete shows the message and leaves the screen open.
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }
}
