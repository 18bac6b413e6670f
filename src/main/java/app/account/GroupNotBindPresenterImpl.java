/*
 * Drives two network flows for a GroupNotBindView. loadNotBoundUsers asks the inherited service
 * for the models tied to a phone number. bindGroup sends a parameter map to batchAcceptBindMember
 * on OrganizationApi. Both results pass through the inherited responseTransformer before an
 * ExitAppSubscriber forwards them to the view, and each subscription is added to the inherited
 * compositeDisposable.
 */
package app.account;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.company.group.GroupUserNotBindModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.IntegrationApi;
import app.api.OrganizationApi;

import java.util.List;
import java.util.Map;

public class GroupNotBindPresenterImpl extends BaseRemoteRepository<IntegrationApi>
        implements GroupNotBindContract.GroupNotBindPresenter {

    private Context mContext;
    private GroupNotBindContract.GroupNotBindView view;
    private OrganizationApi organizationApi;

    public GroupNotBindPresenterImpl(Context context, GroupNotBindContract.GroupNotBindView view) {
        this.mContext = context;
        this.view = view;
        // OrganizationApi is built separately from the inherited service, so bindGroup talks to a
        // different API interface than loadNotBoundUsers does.
        organizationApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
    }

    @Override
    public void loadNotBoundUsers(String phone) {
        // This subscriber has no shouldShowMessage override, so a failed lookup never reaches the
        // view's onError. Only the base subscriber's default handling applies.
        io.reactivex.observers.DisposableObserver disposable = service.findNotBindCompanyByMobileInt(phone)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<List<GroupUserNotBindModel>>(mContext, true) {

                    @Override
                    public void onNext(List<GroupUserNotBindModel> models) {
                        handleNotBound(models);
                    }

                    public void handleNotBound(List<GroupUserNotBindModel> models) {
                        if (view != null) {
                            // The list is passed on as it was received, so an empty list reaches
                            // the view in the same way a full one does.
                            view.onNotBoundUsers(models);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void bindGroup(Map<String, Object> params) {
        io.reactivex.observers.DisposableObserver disposable = organizationApi.batchAcceptBindMember(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext, true) {

                    @Override
                    public void onNext(Object o) {
                        // The response body is ignored, and any emitted value counts as a
                        // successful bind.
                        if (view != null) {
                            view.onBindSuccess();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        // Unlike in loadNotBoundUsers, bind failures are forwarded to the view
                        // here.
                        if (view != null) {
                            view.onError(message);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
