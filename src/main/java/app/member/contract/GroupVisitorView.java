/*
 * View callbacks for a visitor record: a titled VisitorModel, a DeviceVisitorModel, a plain
 * message, an empty state, a request error with a message, or an argument-free onError.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.DeviceVisitorModel;
import com.valvotra.app.comm.entity.company.member.VisitorModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupVisitorView extends BaseMvpView {

    void showVisitor(String title, VisitorModel visitorModel);

    void showDeviceVisitor(DeviceVisitorModel model);

    void showRequestError(ExceptionHandler.GivenMessageException e);

    void showMessage(String message);

    void onError();

    void showEmpty();
}
