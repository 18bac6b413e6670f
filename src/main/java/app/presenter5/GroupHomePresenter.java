/*
 * Drives the group home screen: it fetches group detail, device groups, member detail, group
 * lists, ads, weather, user info, cloud apps, a shielding flag, a close notice and a privacy
 * version, and forwards each to HomeView. loadHomePageZip combines the three per-group calls into
 * one HomePageZipInfo; the other loaders are independent requests that may be fired in any order.
 * Each service is created once per presenter as a field. Every subscription joins the shared
 * disposables group, either through the inline null check or through addDisposable.
 */
package app.presenter5;

import android.content.Context;

import app.api.AppManagerApi;
import app.api.CommonApi;
import app.api.GlobalConfigApi;
import app.api.IntegrationApi;
import app.api.LogoutApi;
import app.api.OperateApi;
import app.api.OrganizationApi;
import app.api.UserApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.appmanager.PrivacyVersionInfo;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;
import com.valvotra.app.comm.entity.global.CloseNotify;
import com.valvotra.app.comm.entity.global.WeatherInfo;
import com.valvotra.app.comm.entity.homepage.HomePageZipInfo;
import com.valvotra.app.comm.entity.integration.CloudAppsData;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import session.UserSession;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function3;
import io.reactivex.observers.DisposableObserver;
import org.jetbrains.annotations.NotNull;
import view.HomeView;

import java.util.List;
import java.util.Map;

public class GroupHomePresenter extends BasePresenter<CommonApi, HomeView> {
    /**
     * groupApi serves several calls: group detail, member detail, and the group lists looked up by
     * user id or by mobile number.
     */
    private OrganizationApi groupApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
    private UserApi userApi = RetrofitManager.getInstance().createService(UserApi.class, false);
    private IntegrationApi cloudAppApi = RetrofitManager.getInstance().createService(IntegrationApi.class, false);
    private GlobalConfigApi weatherApi = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false);
    /**
     * Unlike the other services, this one is built with createGsonService, and only
     * loadCloseNotify uses it. weatherApi is a separate instance of the same interface.
     */
    private GlobalConfigApi closeNotifyApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    private OperateApi operateApi = RetrofitManager.getInstance().createService(OperateApi.class, false);
    private AppManagerApi privacyApi = RetrofitManager.getInstance().createService(AppManagerApi.class, false);
    private LogoutApi generalApi = RetrofitManager.getInstance().createServiceWithTimeout(LogoutApi.class, false, 10);

    public GroupHomePresenter(Context context) {
        super(context);
    }

    /**
     * adCallbackTag and fetchType are never sent to the server. Together with groupId, the
     * anonymous subscriber captures them and passes them back with both the result and the error,
     * so the view can tell which load answered.
     */
    public void loadHomePageZip(String groupId, String userId, String adCallbackTag, String fetchType) {
        // zip waits until each of the three sources has emitted, then pairs their first items into
        // one HomePageZipInfo. If any source fails, the combined stream fails and the error path
        // runs, so the view never receives a partly built page.
        DisposableObserver sub = Observable.zip(fetchGroupDetail(groupId), fetchGroupDevices(groupId, userId),
                fetchGroupUserDetail(groupId, userId),
                new Function3<GroupDetailModel, List<GroupDeviceInfo>, GroupUserDetailModel, HomePageZipInfo>() {
                    @Override
                    public HomePageZipInfo apply(GroupDetailModel groupDetail, List<GroupDeviceInfo> groupDevices,
                            GroupUserDetailModel groupUserDetail)
                            throws Exception {
                        // The arguments must stay in the order of the Function3 type parameters:
                        // detail, device list, member detail.
                        return new HomePageZipInfo(groupDetail, groupDevices, groupUserDetail);
                    }
                })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new ExitAppSubscriber<HomePageZipInfo>(getContext(), true) {
                @Override
                public void onNext(HomePageZipInfo payload) {
                    deliverZip(payload);
                }

                public void deliverZip(HomePageZipInfo zip) {
                    if (getView() != null) {
                        getView().onHomePageZipLoaded(zip, groupId, adCallbackTag, fetchType);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    if (getView() != null) {
                        getView().onHomePageZipError(e, groupId, adCallbackTag, fetchType);
                    }
                    return false;
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    /**
     * Returned without subscribing so that loadHomePageZip can combine it. Called on its own, it
     * sends nothing until something subscribes.
     */
    public Observable<GroupDetailModel> fetchGroupDetail(String groupId) {
        return groupApi.findOrgDetailByOrgId(groupId).compose(applySchedulers());
    }

    /**
     * Device groups come from the IntegrationApi instance, not from groupApi, and the call needs
     * both the group id and the user id.
     */
    public Observable<List<GroupDeviceInfo>> fetchGroupDevices(String groupId, String userId) {
        return cloudAppApi.findDeviceGroupByOrgId(groupId, userId).compose(applySchedulers());
    }

    /**
     * Member detail needs both ids. Like the two helpers above, it only composes schedulers and
     * leaves subscribing to the caller.
     */
    public Observable<GroupUserDetailModel> fetchGroupUserDetail(String groupId, String userId) {
        return groupApi.findOrgUserDetailByOrgIdAndUserId(groupId, userId).compose(applySchedulers());
    }

    /**
     * The true argument is passed to findOrgDetailByUserId as it stands.
     */
    public void loadGroups(String userId) {
        DisposableObserver sub = groupApi.findOrgDetailByUserId(userId, true)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<List<GroupModel>>(getContext(), false) {
                @Override
                public void onNext(List<GroupModel> payload) {
                    deliverGroups(payload);
                }

                public void deliverGroups(List<GroupModel> groups) {
                    if (getView() != null) {
                        getView().onGroupList(groups);
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    // Group list failures go to onHomeError. False is returned after the view has
                    // been told.
                    if (getView() != null) {
                        getView().onHomeError(e);
                    }
                    return false;
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    /**
     * refreshing selects the view callback: false goes to onAdList, true to onAdListUpdated. This
     * loader registers through addDisposable instead of the inline null check used elsewhere.
     */
    public void loadOperateAds(Map<String, Object> filters, boolean refreshing) {
        addDisposable(operateApi.queryDisposalAds(filters)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<List<OperateAdModel>>(getContext(), false) {
                @Override
                public void onNext(List<OperateAdModel> payload) {
                    deliverAds(payload);
                }

                public void deliverAds(List<OperateAdModel> ads) {
                    if (getView() != null) {
                        if (!refreshing) {
                            getView().onAdList(ads);
                        } else {
                            getView().onAdListUpdated(ads);
                        }
                    }
                }

                @Override
                protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                    // Only a first load reports a failure, as onAdList(null). A failed refresh
                    // leaves the ads already shown untouched.
                    if (!refreshing && getView() != null) {
                        getView().onAdList(null);
                    }
                    return false;
                }
            }));
    }

    /**
     * No error hook is overridden here or in the plain loaders below, so their failures stay with
     * ExitAppSubscriber and the view is not called.
     */
    public void loadWeather(String country, String city) {
        DisposableObserver sub = weatherApi.queryWeather(country, city)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<WeatherInfo>(getContext(), false) {
                @Override
                public void onNext(WeatherInfo payload) {
                    deliverWeather(payload);
                }

                public void deliverWeather(WeatherInfo info) {
                    if (getView() != null) {
                        getView().onWeather(info);
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    public void loadCurrentUser() {
        // The user id is read from UserSession when the call starts, so the request follows
        // whoever is signed in at that moment.
        DisposableObserver sub = userApi.getUserInfo(UserSession.getUserId(getContext()))
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<UserInfoModel>(getContext(), false) {
                @Override
                public void onNext(UserInfoModel payload) {
                    deliverUser(payload);
                }

                public void deliverUser(UserInfoModel user) {
                    if (getView() != null) {
                        getView().onUserInfo(user);
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    public void loadJoinedGroups(String mobile) {
        DisposableObserver sub = groupApi.findNotBindCompanyByMobile(mobile)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<List<GroupModel>>(getContext(), false) {
                @Override
                public void onNext(List<GroupModel> payload) {
                    deliverJoinedGroups(payload);
                }

                public void deliverJoinedGroups(List<GroupModel> groups) {
                    if (getView() != null) {
                        // Before delivery, every returned group is marked as not joined by the
                        // current user. The flag is set on the received objects themselves, and
                        // only when a view is attached.
                        for (GroupModel group : groups) {
                            group.setIs_current_user_joint(false);
                        }
                        getView().onGroupListUpdated(groups);
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    public void loadCloseNotify() {
        // A millisecond count is appended as the query string. Each call therefore requests a
        // different URL, and a cache keyed on the full URL cannot answer it.
        String target = AppConstants.CLOSE_NOTIFY_URL + "?" + System.currentTimeMillis();
        // applySchedulers is not composed here; the threads are set directly with subscribeOn and
        // observeOn instead.
        DisposableObserver sub = closeNotifyApi.getCloseNotify(target)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(new ExitAppSubscriber<CloseNotify>(getContext(), false) {
                @Override
                public void onNext(CloseNotify payload) {
                    deliverNotify(payload);
                }

                public void deliverNotify(CloseNotify notification) {
                    if (getView() != null) {
                        getView().onCloseNotify(notification);
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    public void loadCloudApps(String groupId) {
        DisposableObserver sub = cloudAppApi.findCloudApps(groupId)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<CloudAppsData>(getContext(), false) {
                @Override
                public void onNext(CloudAppsData payload) {
                    deliverApps(payload);
                }

                public void deliverApps(CloudAppsData apps) {
                    if (getView() != null) {
                        getView().onCloudApps(apps);
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    /**
     * orgId goes to isEnterpriseShielded, and the returned Boolean is passed to onFlag unchanged.
     */
    public void loadDeviceCheck(String orgId) {
        DisposableObserver sub = operateApi.isEnterpriseShielded(orgId)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<Boolean>(getContext(), false) {
                @Override
                public void onNext(@NotNull Boolean payload) {
                    deliverCheck(payload);
                }

                public void deliverCheck(@NotNull Boolean flag) {
                    if (getView() != null) {
                        getView().onFlag(flag);
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    public void loadPrivacyVersion() {
        // The client identifier is a fixed string, so every call asks for the privacy version of
        // the same client.
        DisposableObserver sub = privacyApi.getPrivacyVersion("deli_eplus_android_phone")
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<PrivacyVersionInfo>(getContext(), false) {
                @Override
                public void onNext(PrivacyVersionInfo payload) {
                    deliverVersion(payload);
                }

                public void deliverVersion(PrivacyVersionInfo versionInfo) {
                    if (getView() != null) {
                        getView().onPrivacyVersion(versionInfo);
                    }
                }
            });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }
}
