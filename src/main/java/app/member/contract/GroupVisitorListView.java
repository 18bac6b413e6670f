/*
 * View callbacks for a visitor list: the VisitorListModel, an empty state, a request error with a
 * message, and a separate onError with no argument.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.member.VisitorListModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupVisitorListView extends BaseMvpView {

    void showVisitorList(VisitorListModel visitorListModel);

    void showRequestError(ExceptionHandler.GivenMessageException e);

    void onError();

    void showNoVisitors();
}
