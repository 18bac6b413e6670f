/*
 * View contract that receives a user's info together with that user's login record list in one
 * call, or a failure exception instead.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.login.LoginRecordInfo;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface UserLoginRecordView extends BaseMvpView {

    void showUserAndLoginRecords(UserInfoModel userInfoModel, List<LoginRecordInfo> loginLogRecords);

    void onFailure(ExceptionHandler.GivenMessageException exception);

}
