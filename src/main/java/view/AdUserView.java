/*
 * Callbacks a view implements to receive a ConfigInfo result, an ad list, user info or a request
 * error. It repeats ResultView's two methods and adds the ad and user callbacks.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import entity.ConfigInfo;

import java.util.List;

public interface AdUserView extends BaseMvpView {
    void onResult(ConfigInfo resultInfo);
    void onRequestError(ExceptionHandler.GivenMessageException error);
    void onAdList(List<OperateAdModel> adModels);
    void onUserInfo(UserInfoModel userInfoModel);
}
