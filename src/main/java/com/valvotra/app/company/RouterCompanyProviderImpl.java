package com.valvotra.app.company;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData;
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.company.mvp.department.ui.SelectDepartmentActivity;
import com.valvotra.app.company.mvp.member.ui.activity.SelectPeopleActivity;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.group.CreateGroupFragmentArgs;
import com.valvotra.app.smartoffice.ui.fragment.group.GroupInfoFragmentArgs;
import com.valvotra.app.smartoffice.ui.fragment.group.JoinGroupFragmentArgs;
import com.valvotra.app.smartoffice.ui.fragment.group.MemberInfoFragmentArgs;
import com.valvotra.app.smartoffice.ui.fragment.group.MyGroupInfoFragmentArgs;
import com.valvotra.app.smartoffice.ui.fragment.group.MyGroupListFragmentArgs;

import java.util.Map;

/**
 * Opens the main program's organisation screens (organisation list, create form, members and
 * departments, invitation QR code, organisation info, joining by a scanned code). They are screens
 * of the main graph: the request codes get no answer, the screens save their changes themselves.
 */
@Route(path = "/company/routerCompanyProviderImpl")
public class RouterCompanyProviderImpl extends BaseRouterProvider implements IRouterCompanyProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void selectCompany(Activity activity, @Nullable Fragment fragment, int requestCode) {
        openMainScreen(context, R.id.myGroupListFragment, new MyGroupListFragmentArgs(0).toBundle());
    }

    /** The create form (type 0: a new organisation); the device joins it through the device screens. */
    @Override
    public void createCompany(Activity activity, @Nullable Fragment fragment, @Nullable String deviceSn, int requestCode) {
        openMainScreen(context, R.id.createGroupFragment, new CreateGroupFragmentArgs(0).toBundle());
    }

    /** The organisation the user was invited to, where he joins or leaves it. */
    @Override
    public void openGroupDetail(Activity activity, @Nullable Fragment fragment, String groupId, String memberId,
                                boolean isInvited, boolean showJoin, boolean showMembers, int requestCode) {
        openMainScreen(context, R.id.myGroupInfoFragment, new MyGroupInfoFragmentArgs(groupId).toBundle());
    }

    /** The web page waits for the choice on RxBus (SelectDepartmentResponseData), which the picker posts. */
    @Override
    public void openDepartmentPicker(Activity activity, @Nullable Fragment fragment, SelectDepartmentRequestData requestData, int requestCode) {
        SelectDepartmentActivity.startForResult(activity, fragment, requestData, requestCode);
    }

    /** The web page waits for the choice on RxBus (SelectPeopleResponseData), which the picker posts. */
    @Override
    public void openPeoplePicker(Activity activity, @Nullable Fragment fragment, SelectPeopleRequestData requestData, int requestCode) {
        Intent intent = new Intent(activity, SelectPeopleActivity.class)
                .putExtra(SelectPeopleActivity.KEY_REQUEST_DATA, requestData);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The organisation's departments and members, where a department is opened and edited. */
    @Override
    public void openDepartmentInfo(boolean isEdit) {
        openMainScreen(context, R.id.memberFragment, null);
    }

    @Override
    public void openDepartmentSelect() {
        openMainScreen(context, R.id.selectDeptFragment, null);
    }

    @Override
    public void openMemberList() {
        openMainScreen(context, R.id.memberFragment, null);
    }

    @Override
    public void openMemberInfo(String orgId, String memberId, boolean showEdit, boolean showContact) {
        openMainScreen(context, R.id.memberInfoFragment, new MemberInfoFragmentArgs(orgId, memberId).toBundle());
    }

    /** The organisation's QR code that members scan to join and activate their membership. */
    @Override
    public void openEmployeeQrCode() {
        openMainScreen(context, R.id.groupInviteQrCodeFragment, null);
    }

    @Override
    public void openOrgInfoEdit() {
        openMainScreen(context, R.id.groupInfoFragment, new GroupInfoFragmentArgs(false).toBundle());
    }

    /** The signed-in user's own information. */
    @Override
    public void openUserPage() {
        openMainScreen(context, R.id.mineInfoFragment, null);
    }

    /** The department tree with its members. */
    @Override
    public void openStructurePage(boolean isEdit) {
        openMainScreen(context, R.id.memberFragment, null);
    }

    /** The organisation's members (an organisation without departments lists them flat). */
    @Override
    public void openOrgPage() {
        openMainScreen(context, R.id.memberFragment, null);
    }

    @Override
    public void handleOrgInvitation(ScanResult scanResult) {
        openJoinGroup(scanResult);
    }

    /**
     * An activation code joins the user to the organisation an admin registered him in, through
     * the same join screen as an invitation.
     */
    @Override
    public void handleMemberActivation(ScanResult scanResult) {
        openJoinGroup(scanResult);
    }

    /** The join screen with the code's token, organisation, inviting admin and department. */
    private void openJoinGroup(ScanResult scanResult) {
        Map<String, Object> params = scanResult.getCode_param();
        JoinGroupFragmentArgs args = new JoinGroupFragmentArgs(
                param(params, "token", ""), param(params, "org_name", ""), param(params, "org_id", ""),
                param(params, "admin_id", ""), param(params, "dept_id", "0"));
        openMainScreen(context, R.id.joinGroupFragment, args.toBundle());
    }

    private static String param(@Nullable Map<String, Object> params, String key, String absent) {
        Object value = params == null ? null : params.get(key);
        return value == null ? absent : String.valueOf(value);
    }
}
