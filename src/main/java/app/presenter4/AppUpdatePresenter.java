/*
 * Fetches one page of upgrade history for a fixed application identifier string. The list goes to
 * an AppUpdateView, or the error to its onFailure, and the subscription is registered through the
 * base presenter's addDisposable.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.AppManagerApi;
import app.presenter.view.AppUpdateView;

import java.util.List;

public class AppUpdatePresenter extends BasePresenter<AppManagerApi, AppUpdateView> {


    public AppUpdatePresenter(Context context) {
        super(context);
    }


    /**
     * page and pageSize are passed straight to the request without any range check here.
     */
    public void checkAppUpdate(int page, int pageSize) {
        addDisposable(model.findUpgradeHistory("deli_eplus_android_phone", page, pageSize)
                .compose(this.transformer())
                .subscribeWith(new ExitAppSubscriber<List<AppUpdateInfo>>(getContext(), false) {

                    // The list is forwarded unchanged, so an empty page still reaches showUpdates.
                    public void onNext(List<AppUpdateInfo> o) {
                        onUpdates(o);
                    }

                    private void onUpdates(List<AppUpdateInfo> updates) {
                        if (getView() != null) {
                            getView().showUpdates(updates);
                        }

                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().onFailure(e);
                        }
                        return false;
                    }
                }));
    }
}
