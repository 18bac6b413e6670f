/*
 * Loads an organization's visitor list and deletes a visitor, reporting each outcome to the view.
 * The two methods report errors differently: a failed load calls onError with no details, while a
 * failed delete passes the exception to showRequestError. Both return false for every error and
 * keep their subscription in the shared composite, created on first use.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.member.VisitorListModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupVisitorListView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 群访客列表
 */
public class VisitorPresenter extends BasePresenter<OrganizationApi, GroupVisitorListView> {

    public VisitorPresenter(Context context) {
        super(context);
    }

    /**
     * 群访客列表
     */
    public void loadVisitors(Map<String, Object> query) {
        // The caller's query is sent unchanged. The reply is cast to VisitorListModel and shown
        // through showVisitorList.
        Disposable disposable = api.findGuestList(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {

                    @Override
                    public void onNext(Object data) {
                        showVisitors((VisitorListModel) data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            // Only the fact of failure reaches the view here; the exception itself
                            // is not passed on.
                            getView().onError();
                        }
                        return false;
                    }

                    public void showVisitors(VisitorListModel model) {
                        if (getView() != null) {
                            getView().showVisitorList(model);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 删除访客
     */
    public void deleteVisitor(Map<String, String> query) {
        // Sends the query to deleteUser. A success calls showNoVisitors, and this method does not
        // reload the list.
        Disposable disposable = api.deleteUser(query)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().showNoVisitors();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().showRequestError(e);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

}
