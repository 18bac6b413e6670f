/*
 * Member profile screen hosted in GroupContentActivity. start or startForResult passes the member
 * id. onContentViewCreated reads the id, builds the toolbar (with a management menu only for
 * admins), finds the views, and reads from the group detail DAO whether departments apply.
 * initData, which onReload also calls, asks GroupUserDetailPresenter for the detail.
 * showUserDetail stores the answer in memberDetail, writes it to the local DAO and renders it
 * through showMemberDetail. The management menu opens EditColleagueFragment for a result. A
 * returned model replaces memberDetail and re-renders; otherwise the activity finishes with
 * RESULT_OK. memberDetail and showDepartment are the state shared between these steps.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.GroupUserBindTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.CircleImageView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.member.contract.GroupUserInfoView;

import department.DaoManager;
import department.OrgDepartmentDao;

import es.dmoral.toasty.Toasty;

import app.dao.group.GroupDaoManager;

import listener.SingleClickListener;

import company.presenter.GroupUserDetailPresenter;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoFragment extends BaseMultiStateFragment implements Toolbar.OnMenuItemClickListener, GroupUserInfoView {
    /**
     * Built through newPresenter. initData casts presenter to GroupUserDetailPresenter, so the two
     * must agree.
     */
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Passed to EditColleagueFragment and matched in onActivityResult to pick up the edited
     * member.
     */
    private static final int REQUEST_EDIT_MEMBER = 1;

    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    public static final int REQUEST_CODE_MEMBER_INFO = 17;

    /**
     * Launches through the given fragment, so that fragment's onActivityResult gets the result.
     * context only fills in the target class. When request is null the intent is built but nothing
     * is started.
     */
    public static void startForResult(Context context, Fragment fragment, String memberId, Integer request) {
        Intent intent = new Intent();
        intent.setClass(context, GroupContentActivity.class);
        intent.putExtra("key_member_id", memberId);
        intent.putExtra("key_fragment", 32);
        if (request != null) {
            fragment.startActivityForResult(intent, request);
        }
    }

    /**
     * Same extras as startForResult (member id and 32 under key_fragment), started without
     * expecting a result.
     */
    public static void start(Context context, String memberId) {
        Intent intent = new Intent();
        intent.setClass(context, GroupContentActivity.class);
        intent.putExtra("key_member_id", memberId);
        intent.putExtra("key_fragment", 32);
        context.startActivity(intent);
    }

    public GroupContentActivity getGroupActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_company_member_info;
    }

    private String memberId;
    private TagFlowLayout tagLayout;
    private TextView phoneView;
    private TextView nameView;
    private TextView departmentView;
    private CircleImageView avatarView;
    /**
     * Null until showUserDetail succeeds. onMenuItemClick checks it before opening the editor.
     */
    private GroupUserDetailModel memberDetail;
    private TagAdapter<String> tagAdapter;

    private TextView positionView;
    private TextView employeeNumberView;

    @Override
    protected void onContentViewCreated(View contentView) {
        // An empty id calls finish(), but finish only schedules closing, so the rest of this setup
        // still runs.
        memberId = ((GroupContentActivity) mContentActivity).getIntent().getStringExtra("key_member_id");
        if (TextUtils.isEmpty(memberId)) {
            ((GroupContentActivity) mContentActivity).finish();
        }
        initToolbar();
        avatarView = ((GroupContentActivity) mContentActivity).findViewById(R.id.iv_member_info_avatar);
        nameView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_member_info_name);
        phoneView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_member_info_phone);
        tagLayout = ((GroupContentActivity) mContentActivity).findViewById(R.id.member_info_labels_tag);
        departmentView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_department);
        positionView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_position);
        employeeNumberView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_number);
        phoneView.setOnClickListener(getSingleClickListener());
        ((GroupContentActivity) mContentActivity).findViewById(R.id.iv_call).setOnClickListener(getSingleClickListener());

        // Read once per view creation from the org's structure setting. showMemberDetail later
        // narrows it per member, so this visibility is only the initial state.
        showDepartment = GroupDaoManager.getInstance().getGroupDetailDao().isStructureEnabled(UserSession.getOrgId(mContentActivity));
        if (showDepartment) {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.layout_department_container).setVisibility(View.VISIBLE);
        } else {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.layout_department_container).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onReload() {
        initData();
    }

    private void showMemberDetail() {
        // Guard that closes the screen instead of rendering a missing member, so none of the
        // getters below run on null.
        if (memberDetail == null) {
            ((GroupContentActivity) mContentActivity).finish();
            return;
        }
        nameView.setText(memberDetail.getName());
        // With no mobile number the phone row becomes INVISIBLE, not GONE, so it keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(memberDetail.getMobile())) {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.layout_phone).setVisibility(View.VISIBLE);
            phoneView.setText(memberDetail.getMobile());
        } else {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.layout_phone).setVisibility(View.INVISIBLE);
        }
        // An empty avatar skips loading, so the avatar view keeps whatever image it already had.
        if (!TextUtils.isEmpty(memberDetail.getAvatar())) {
            ImageLoader.loadAvatar(mContentActivity, memberDetail.getAvatar(), avatarView);
        }
        // Each optional field follows the same rule: a value is shown in high_level_text_color,
        // and a missing value shows the placeholder text in low_level_text_color. The employee
        // number below does the same.
        if (!TextUtils.isEmpty(memberDetail.getTitle())) {
            positionView.setText(memberDetail.getTitle());
            positionView.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
        } else {
            positionView.setText("未设置");
            positionView.setTextColor(ContextCompat.getColor(mContentActivity, R.color.low_level_text_color));
        }

        if (!TextUtils.isEmpty(memberDetail.getEmployee_num())) {
            employeeNumberView.setText(memberDetail.getEmployee_num());
            employeeNumberView.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
        } else {
            employeeNumberView.setText("未设置");
            employeeNumberView.setTextColor(ContextCompat.getColor(mContentActivity, R.color.low_level_text_color));
        }
        // The status label appears for every bind status other than the BIND code and is hidden
        // only for BIND.
        if (memberDetail.getBind_status() != GroupUserBindTypeEnum.BIND.getCode()) {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_member_status).setVisibility(View.VISIBLE);
        } else {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_member_status).setVisibility(View.GONE);
        }
        initTags();
        // Department row: it is shown only when the org has structure enabled and the member's
        // type equals the MEMBER code. This overrides the visibility set in onContentViewCreated.
        if (showDepartment && memberDetail.getType() == CompanyUserTypeEnum.MEMBER.getCode()) {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.layout_department_container).setVisibility(View.VISIBLE);
        } else {
            ((GroupContentActivity) mContentActivity).findViewById(R.id.layout_department_container).setVisibility(View.GONE);
        }
        // An empty id or "0" counts as no department. Otherwise the department is found by code
        // and its dept_id_path is turned into a name path. If the department is not found,
        // departmentView keeps its previous text and colour. An empty name path keeps the old text
        // but still switches to the high colour.
        if (TextUtils.isEmpty(memberDetail.getDept_id()) || memberDetail.getDept_id().equals("0")) {
            departmentView.setText("未设置");
            departmentView.setTextColor(ContextCompat.getColor(mContentActivity, R.color.low_level_text_color));
        } else {
            OrgDepartmentDao orgDepartmentDao = DaoManager.getInstance().getOrgDepartmentDao();
            OrgDepartmentModel department = orgDepartmentDao.findByCode(memberDetail.getDept_id());
            if (department != null) {
                String deptNameLine = orgDepartmentDao.getDeptNamePath(department.getDept_id_path());
                if (!TextUtils.isEmpty(deptNameLine)) {
                    departmentView.setText(deptNameLine);
                }
                departmentView.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
            }
        }
    }

    private void initToolbar() {
        initBlueSingleTitleToolbar(getString(R.string.user_detail), true);
        // The management menu is added only when the local DAO says the logged-in user is admin or
        // super in this org. Otherwise onMenuItemClick is never registered.
        boolean hasPermission = GroupDaoManager.getInstance().getGroupUserDetailDao().isAdminOrSuper(UserSession.getUserId(mContentActivity), UserSession.getOrgId(mContentActivity));
        if (hasPermission) {
            mToolbar.inflateMenu(R.menu.menu_management);
            mToolbar.setOnMenuItemClickListener(this);
        }
        // Back navigation closes the whole activity directly rather than relying on the toolbar's
        // default up handling.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GroupContentActivity) mContentActivity).finish();
            }
        });
    }

    private void initTags() {
        // With no tags the flow layout is hidden and tv_empty_tag shows. Otherwise the empty label
        // is hidden.
        if (memberDetail.getTags() == null || memberDetail.getTags().size() == 0) {
            tagLayout.setVisibility(View.GONE);
            ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_empty_tag).setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_empty_tag).setVisibility(View.GONE);
            // The copy is shared by the adapter and the click listener, so the position a click
            // reports indexes the same list that was drawn.
            final List<String> tagList = new ArrayList<>();
            tagList.addAll(memberDetail.getTags());
            tagAdapter = new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // tagLayout is given as parent only for layout params. attachToRoot is false
                    // because the flow layout adds each returned view itself.
                    View layout = ((GroupContentActivity) mContentActivity).getLayoutInflater().inflate(R.layout.item_tag_label, tagLayout, false);
                    TextView labeView = layout.findViewById(R.id.tv_label);
                    labeView.setText(o);
                    return layout;
                }

            };
            tagLayout.setAdapter(tagAdapter);
            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A click opens ManageTagFragment titled with that tag. Returning true marks
                    // the click as consumed.
                    ManageTagFragment.start(mContentActivity, tagList.get(position));
                    return true;
                }
            });
        }
    }

    @Override
    public void initData() {
        ((GroupUserDetailPresenter) presenter).loadGroupUserDetail(memberId, UserSession.getOrgId(mContentActivity));
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int id = v.getId();
                // Both the call icon and the phone text dial the number currently shown.
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                if (id == R.id.iv_call || id == R.id.tv_member_info_phone) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneView.getText()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MemberInfoFragment.this.startActivity(intent);
                }
            }
        };
    }

    /**
     * Stays false until onContentViewCreated reads the org setting, so any render before that
     * hides the department row.
     */
    private boolean showDepartment = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_EDIT_MEMBER:
                // With an edited model, the screen re-renders from the returned copy and marks the
                // activity's result OK for its caller. With no model, it returns OK and closes the
                // profile.
                if (data != null && data.getSerializableExtra("group_member_model") != null) {
                    memberDetail = (GroupUserDetailModel) data.getSerializableExtra("group_member_model");
                    ((GroupContentActivity) mContentActivity).setResult(Activity.RESULT_OK);
                    showMemberDetail();
                } else {
                    ((GroupContentActivity) mContentActivity).setResult(Activity.RESULT_OK);
                    ((GroupContentActivity) mContentActivity).finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Tapping management with no loaded detail does nothing but still reports the click as
        // handled.
        if (item.getItemId() == R.id.menu_management) {
            if (memberDetail != null) {
                EditColleagueFragment.startForResult(mContentActivity, this, REQUEST_EDIT_MEMBER, memberDetail.getMember_id(), memberDetail.getOrg_id());
            }
            return true;
        }

        return false;
    }

    @Override
    public void showUserDetail(GroupUserDetailModel detail) {
        // The content state is entered before rendering. A null detail shows the error state, from
        // which onReload calls initData again.
        if (detail != null) {
            switchToContentState();
            memberDetail = detail;
            GroupDaoManager.getInstance().getGroupUserDetailDao().update(memberDetail);
            showMemberDetail();
        } else {
            switchToErrorState();
        }
    }

    @Override
    public void showError(ExceptionHandler.GivenMessageException exception) {
        // The message is toasted and the error state allows a reload through onReload.
        Toasty.normal(mContentActivity, exception.getMessage()).show();
        switchToErrorState();
    }

    public GroupUserDetailPresenter newPresenter() {
        // Presenter bound to the host activity context held in mContentActivity.
        return new GroupUserDetailPresenter(mContentActivity);
    }
}
