package app.member.contract;

import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;

/**
 * View contract of the member edit screen: the loaded detail (showUserDetail), the saved detail,
 * the member removed from the organisation, or an error (showError).
 */
public interface ColleagueEditView extends GroupUserInfoView {

    void showSaved(GroupUserDetailModel groupUserDetailModel);

    void showDeleted();
}
