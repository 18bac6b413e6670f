package com.valvotra.app.comm.router;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData;
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData;
import com.valvotra.app.comm.entity.tools.ScanResult;

/**
 * The company module's screens, opened from other modules. The methods taking an activity, an
 * optional fragment and a request code open the screen for a result (to the fragment when given).
 */
public interface IRouterCompanyProvider extends IProvider {

    /** The organisation list to switch to another one. */
    void selectCompany(Activity activity, @Nullable Fragment fragment, int requestCode);

    /** The create-organisation form; the device (if any) is bound to the organisation created. */
    void createCompany(Activity activity, @Nullable Fragment fragment, @Nullable String deviceSn, int requestCode);

    /** An organisation the user was invited to, with the user's member entry in it. */
    void openGroupDetail(Activity activity, @Nullable Fragment fragment, String groupId, String memberId,
                         boolean isInvited, boolean showJoin, boolean showMembers, int requestCode);

    /** Department picker; the choice is posted on RxBus as SelectDepartmentResponseData. */
    void openDepartmentPicker(Activity activity, @Nullable Fragment fragment, SelectDepartmentRequestData requestData, int requestCode);

    /** People picker; the choice is posted on RxBus as SelectPeopleResponseData. */
    void openPeoplePicker(Activity activity, @Nullable Fragment fragment, SelectPeopleRequestData requestData, int requestCode);

    /** The signed-in organisation's department information. */
    void openDepartmentInfo(boolean isEdit);

    void openDepartmentSelect();

    void openMemberList();

    void openMemberInfo(String orgId, String memberId, boolean showEdit, boolean showContact);

    /** The QR code a member scans to activate his account in the organisation. */
    void openEmployeeQrCode();

    void openOrgInfoEdit();

    /** The signed-in user's member page in the organisation. */
    void openUserPage();

    /** The department structure of the organisation. */
    void openStructurePage(boolean isEdit);

    /** The organisation's member page (organisations without departments). */
    void openOrgPage();

    /** A scanned "org_invitation" code. */
    void handleOrgInvitation(ScanResult scanResult);

    /** A scanned "org_member_activation" code. */
    void handleMemberActivation(ScanResult scanResult);
}
