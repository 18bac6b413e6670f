/*
 * View callbacks for user detail: the detail model with a flag that says whether to show edit
 * controls, a loading toggle, and errors.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupUserDetailView extends BaseMvpView {

    void showDetail(GroupUserDetailModel detailModel, boolean showEdit);
    void showLoadingState(boolean show);
    void showError(ExceptionHandler.GivenMessageException e);

}
