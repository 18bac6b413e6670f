/*
 * View callbacks that show one user's GroupUserDetailModel or an error, with no edit flag or
 * loading toggle.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupUserInfoView extends BaseMvpView {

    void showError(ExceptionHandler.GivenMessageException e);

    void showUserDetail(GroupUserDetailModel groupUserDetailModel);

}
