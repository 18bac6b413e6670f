/*
 * Callbacks the home screen implements, one per kind of data: home page bundle, groups, ads,
 * privacy version, weather, cloud apps, user info, close notice and a flag. Two error callbacks
 * cover the home page bundle and everything else.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.appmanager.PrivacyVersionInfo;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.global.CloseNotify;
import com.valvotra.app.comm.entity.global.WeatherInfo;
import com.valvotra.app.comm.entity.homepage.HomePageZipInfo;
import com.valvotra.app.comm.entity.integration.CloudAppsData;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface HomeView extends BaseMvpView{
    /**
     * The same three extra strings are passed to both the success and the error callback for the
     * home page bundle, so either outcome sees the request's values.
     */
    void onHomePageZipLoaded(HomePageZipInfo homePageZipInfo,String bestCode, String bestSerialNum, String multi456type);
    void onHomePageZipError(ExceptionHandler.GivenMessageException error,String bestCode, String bestSerialNum, String multi456type);
    void onGroupList(List<GroupModel> groupModelList);
    /**
     * Ads and groups each have separate loaded and updated callbacks.
     */
    void onAdList(List<OperateAdModel> adModels);
    void onAdListUpdated(List<OperateAdModel> adModels);
    void onGroupListUpdated(List<GroupModel> groupModelList);
    void onPrivacyVersion(PrivacyVersionInfo versionInfo);
    void onWeather(WeatherInfo weatherInfo);
    void onCloudApps(CloudAppsData cloudAppsData);
    void onUserInfo(UserInfoModel userInfoModel);
    void onCloseNotify(CloseNotify result);
    void onHomeError(ExceptionHandler.GivenMessageException error);
    void onFlag(Boolean flag);
}
