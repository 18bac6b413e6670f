/*
 * Presenter that sets an organization's hide-mobile property and, once the request emits, echoes
 * the requested value to the attached OrgPropView.
 */
package settings.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.enums.OrgPropEnum;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.OrganizationApi;

import ui.OrgPropView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

public class OrgPropPresenter extends BasePresenter<OrganizationApi, OrgPropView> {
    public OrgPropPresenter(Context context) {
        super(context);
    }


    public void setHideMobile(String orgId, final Boolean hideMobile) {
        // A capacity of 3 gives a table of 4 with a resize threshold of 3, so the three entries
        // fit without resizing.
        Map<String, String> params = new HashMap<>(3);
        params.put("org_id", orgId);
        params.put("key", OrgPropEnum.HIDE_MOBILE.getKey());
        // The flag is sent as the string "true" or "false". A null hideMobile throws
        // NullPointerException here, before any request is made.
        params.put("value", hideMobile.toString());

        DisposableObserver<Object> disposable = api.setOrgProp(params)
                .compose(OrgPropPresenter.this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        // Shows the value that was requested, not one read from the emitted value,
                        // which is discarded.
                        if (getView() != null) getView().showHideMobile(hideMobile);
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
}
