/*
 * Presenter that sends three independent network requests: creating a group, loading dictionary
 * entries for the app's scope, and binding a device. It passes each result or failure to the
 * attached CompanyCreateView. Each request subscribes as soon as its method is called, and its
 * observer is added to the inherited compositeDisposable, which is created on first use, so
 * pending requests can be disposed together. Group creation uses the inherited api, while the
 * dictionary and device calls go through services built in the constructor. No request depends on
 * another, so the methods may be called in any order.
 */
package group.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.GlobalConfigApi;
import app.api.OrganizationApi;

import ui.CompanyCreateView;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

public class GroupPresenter extends BasePresenter<OrganizationApi, CompanyCreateView> {

    /**
     * Service for dictionary lookups, built once in the constructor rather than taken from the
     * base class.
     */
    private GlobalConfigApi dictApi;
    /**
     * Second OrganizationApi instance, used only by bindDevice; createGroup uses the inherited api
     * instead.
     */
    private OrganizationApi deviceApi;

    /**
     * Builds both extra services right after the base constructor, so every request method can be
     * called as soon as the presenter exists.
     */
    public GroupPresenter(Context context) {
        super(context);

        // 全局信息
        dictApi = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false);
        deviceApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
    }

    /**
     * Sends params unchanged to createCompany and reports the returned GroupModel through
     * onGroupCreated.
     */
    public void createGroup(Map<String, Object> params) {
        DisposableObserver disposable = api.createCompany(params)
                .compose(this.<GroupModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupModel>(getContext(), true) {
                    @Override
                    public void onNext(GroupModel group) {
                        onGroupCreated(group);
                    }

                    public void onGroupCreated(GroupModel group) {
                        // The null check drops the result when no view is attached by the time the
                        // response arrives.
                        if (getView() != null) {
                            getView().onGroupCreated(group);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }

                        return false;
                    }
                });
        // compositeDisposable is created lazily on the first request and reused by later ones, so
        // disposing it cancels every request still in flight.
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    public void loadDictInfos() {
        // The scope is read from AppConstants at call time, so each call requests the entries for
        // whatever scope is current then.
        String scope = AppConstants.getDictScope();
        DisposableObserver disposable = dictApi.findDictByScope(scope)
                .compose(this.<List<DictInfo>>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<List<DictInfo>>(getContext(), true) {
                    @Override
                    public void onNext(List<DictInfo> infos) {
                        onDictLoaded(infos);
                    }

                    public void onDictLoaded(List<DictInfo> infos) {
                        if (getView() != null) {
                            getView().showDictInfos(infos);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }

                        return false;
                    }
                });

        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Binds a device through deviceApi. Unlike the other two requests, it passes false to
     * ExitAppSubscriber and reports errors through showBindFailure rather than showFailure.
     */
    public void bindDevice(Map<String, Object> params) {
        DisposableObserver disposable = deviceApi.bindDevice(params)
                .compose(this.<BoundDevice>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<BoundDevice>(getContext(), false) {
                    @Override
                    public void onNext(BoundDevice device) {
                        onBound(device);
                    }

                    public void onBound(BoundDevice device) {
                        if (getView() != null) {
                            getView().onDeviceBound(device);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showBindFailure(ex);
                        }

                        return false;
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }
}
