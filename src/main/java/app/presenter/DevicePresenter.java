/*
 * Runs device lookup, binding, access-request and permission calls for a DeviceAuthView using
 * three services: the inherited DeviceApi, plus an OrganizationApi and a second DeviceApi that are
 * both built in the constructor. Most methods make a single request whose ExitAppSubscriber casts
 * the payload and forwards it to one view callback while a view is attached. bindDevice instead
 * chains two requests and merges their results into one ProductAndDeviceModel. Every observer is
 * registered for disposal, either through addSubscription or through the disposables composite
 * created on first use. Methods that do not override shouldShowMessage leave failures to the base
 * subscriber.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.CheckUserDeviceAuthModel;
import com.valvotra.app.comm.entity.company.group.DeviceRequestModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.comm.entity.device.ProductAndDeviceModel;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.DeviceApi;
import app.api.OrganizationApi;
import app.view.DeviceAuthView;

import java.util.List;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

public class DevicePresenter extends BasePresenter<DeviceApi, DeviceAuthView> {

    /**
     * Organization service used for the device lookup by serial, for access applications and for
     * permission checks.
     */
    private OrganizationApi deviceApi;
    /**
     * Separate DeviceApi instance used only by loadProductProperties; findProductByModel and
     * findOnlineDataBySn go through the inherited api instead.
     */
    private DeviceApi productApi;

    public DevicePresenter(Context context) {
        super(context);
        this.deviceApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
        this.productApi = RetrofitManager.getInstance().createService(DeviceApi.class, false);
    }

    /**
     * Fetches the property list for the query and passes it to onPropertiesLoaded; no failure hook
     * is overridden here, so errors take the base subscriber's default path.
     */
    public void loadProductProperties(Map<String, Object> queryMap) {
        DisposableObserver disposable = productApi.findAllProperties(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        List<ProductPropertyModel> dataNodeList = (List<ProductPropertyModel>) o;
                        dispatchProperties(dataNodeList);
                    }

                    public void dispatchProperties(List<ProductPropertyModel> dataNodeList) {
                        if (getView() != null) {
                            getView().onPropertiesLoaded(dataNodeList);
                        }
                    }
                });
        addSubscription(disposable);
    }

    /**
     * 查询设备型号信息
     */
    public void bindDevice(final String productModel, final String deviceSn) {
        // Shared by the flatMap step and the final observer: the product info is stored first, the
        // bound device second, and only then is the filled model sent to the view.
        final ProductAndDeviceModel productAndDeviceModel = new ProductAndDeviceModel();
        // Calls findProductByModel first; the observeOn placed after transformer() moves the
        // following flatMap step onto an IO scheduler thread, and the second request is started
        // from there.
        DisposableObserver disposable = api.findProductByModel(productModel)
                .compose(transformer())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<BaseResponse<BoundDevice>>>() {
                    @Override
                    public ObservableSource<BaseResponse<BoundDevice>> apply(Object t) throws Exception {
                        // Records the product info in the shared model, then switches to the
                        // device lookup by serial. An error in either request ends the chain and
                        // reaches the single observer below. The view hears nothing until both
                        // requests succeed.
                        ProductInfoModel dataNode = (ProductInfoModel) t;
                        productAndDeviceModel.setProductInfoModel(dataNode);
                        return deviceApi.findDeviceInfoByDeviceSn(deviceSn);
                    }
                })
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object o) {
                        BoundDevice dataNode = (BoundDevice) o;
                        dispatchBoundDevice(dataNode);
                    }

                    public void dispatchBoundDevice(BoundDevice dataNode) {
                        // Completes the shared model; the product info was already set in the
                        // flatMap step, so the view receives both parts together.
                        productAndDeviceModel.setBoundDevice(dataNode);
                        if (getView() != null) {
                            getView().onProductLoaded(productAndDeviceModel);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null ) {
                            // Failures of either step reach the view only as onError(), without
                            // the exception.
                            getView().onError();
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
     * 通过 设备ID 获取
     */
    public void fetchBoundDevice(String deviceSn) {
        // Looks up one device by its serial and passes it to onDeviceFetched; a failure produces
        // onError().
        DisposableObserver disposable = deviceApi.findDeviceInfoByDeviceSn(deviceSn)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        BoundDevice dataNode = (BoundDevice) o;
                        dispatchBoundDevice(dataNode);
                    }

                    public void dispatchBoundDevice(BoundDevice boundDevice) {
                        if (getView() != null) {
                            getView().onDeviceFetched(boundDevice);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null ) {
                            getView().onError();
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
     * Queries an existing access application for the given serial, id and user; no failure hook is
     * overridden here, so errors use the base subscriber's default path.
     */
    public void requestDevice(String sn,String id,String userId) {
        DisposableObserver disposable = deviceApi.findApplicationByDeviceSnAndUserId(sn, id, userId)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        DeviceRequestModel dataNode = (DeviceRequestModel) o;
                        dispatchRequest(dataNode);
                    }

                    public void dispatchRequest(DeviceRequestModel dataNode){
                        if(getView() != null ){
                            getView().onRequestSent(dataNode);
                        }
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 提交用户信息
     */
    public void submitDeviceInfo(Map<String,String> queryMap) {
        // Submits the application form. The response payload is ignored, and success only triggers
        // onAuthRequired.
        DisposableObserver disposable = deviceApi.applyDevice(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onAuthRequired();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null ) {
                            // Unlike the other failure hooks in this class, this one passes the
                            // exception to the view, through onFetchFailed.
                            getView().onFetchFailed(exception);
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
     *  查询 设备与用户的关系
     */
    public void checkUserDeviceAuth(Map<String,String> queryMap) {
        // Asks the organization service for the user's permission on a device and forwards the
        // CheckUserDeviceAuthModel; a failure gives onError() without details.
        DisposableObserver disposable = deviceApi.findDevicePermissionByUserId(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        CheckUserDeviceAuthModel dataNode = (CheckUserDeviceAuthModel) o;
                        dispatchAuthModel(dataNode);
                    }

                    public void dispatchAuthModel(CheckUserDeviceAuthModel dataNode){
                        if(getView() != null ){
                            getView().onAuthChecked(dataNode);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null ) {
                            getView().onError();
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
     * 获取设备状态
     */
    public void loadDeviceStatus(String deviceSn) {
        // Polls online status through the inherited api and passes false as the subscriber flag,
        // whereas every other method in this class passes true. Failures use the base subscriber's
        // default handling.
        DisposableObserver disposable = api.findOnlineDataBySn(deviceSn)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                    @Override
                    public void onNext(Object o) {
                        DeviceStatusModel dataNode = (DeviceStatusModel) o;
                        dispatchDeviceStatus(dataNode);
                    }

                    public void dispatchDeviceStatus(DeviceStatusModel dataNode) {
                        if (getView() != null) {
                            getView().onStatusLoaded(dataNode);
                        }
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
