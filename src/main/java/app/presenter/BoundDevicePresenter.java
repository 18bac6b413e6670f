/*
 * Binds devices and loads a user's groups through an OrganizationApi service built in the
 * constructor, and forwards each result to the attached GroupView. Every request follows the same
 * path: call the service, pass it through transformer(), then subscribe an ExitAppSubscriber. That
 * subscriber casts the untyped payload and hands it to the view only while a view is attached. The
 * observer is then registered in the inherited disposables composite. The two bind methods differ
 * only in the endpoint they call and the flag they pass to onDeviceSwitched: false for bindDevice,
 * true for bindToPersonal.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.http.RetrofitManager;

import app.api.DeviceApi;
import app.api.OrganizationApi;
import app.view.GroupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Map;

public class BoundDevicePresenter extends BasePresenter<DeviceApi, GroupView> {


    /**
     * Built in the constructor with RetrofitManager, and all three requests in this class go
     * through it rather than through the inherited api.
     */
    private OrganizationApi deviceApi;

    public BoundDevicePresenter(Context context) {
        super(context);
        this.deviceApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
    }

    /**
     * 加载用户下的分组列表
     */
    public void loadGroups(String userId) {
        DisposableObserver disposable = deviceApi.findOrgDetailByUserId(userId, true)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: the payload is assumed to be a list of GroupModel, and a
                        // payload of another type throws ClassCastException here.
                        List<GroupModel> dataNodeList = (List<GroupModel>) o;
                        dispatchGroups(dataNodeList);
                    }

                    public void dispatchGroups(List<GroupModel> dataNodeList) {
                        // A result that arrives after the view has been detached is dropped
                        // silently.
                        if (getView() != null) {
                            getView().onGroupsLoaded(dataNodeList);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            // Each failure that the base subscriber passes to this hook reaches
                            // the view together with its exception, and then false is returned.
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                });
        // Creates the inherited composite on first use and reuses it afterwards, so every observer
        // ends up in one composite and they can all be disposed together.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 通过deviceSN 绑定组织下设备
     */
    public void loadBoundDevice(Map<String, Object> queryMap) {
        DisposableObserver disposable = deviceApi.bindDevice(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {

                    @Override
                    public void onNext(Object o) {
                        BoundDevice dataNode = (BoundDevice) o;
                        dispatchBoundDevice(dataNode);
                    }

                    public void dispatchBoundDevice(BoundDevice dataNode) {
                        if (getView() != null) {
                            // Passes false, which is the only difference the view sees from
                            // loadBoundDeviceByMap; that method calls bindToPersonal and passes
                            // true.
                            getView().onDeviceSwitched(dataNode, false);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    /**
     * 通过deviceSN 绑定个人设备
     */
    public void loadBoundDeviceByMap(Map<String, Object> queryMap) {
        DisposableObserver disposable = deviceApi.bindToPersonal(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {

                    @Override
                    public void onNext(Object o) {
                        BoundDevice dataNode = (BoundDevice) o;
                        dispatchBoundDevice(dataNode);
                    }

                    public void dispatchBoundDevice(BoundDevice dataNode) {
                        if (getView() != null) {
                            // Passing true here, against false in loadBoundDevice, is the only
                            // thing that tells the view which bind produced this device.
                            getView().onDeviceSwitched(dataNode, true);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
