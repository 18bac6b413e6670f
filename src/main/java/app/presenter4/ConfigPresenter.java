/*
 * Loads one static configuration entry by key through the inherited model. The entry goes to the
 * ConfigView, or the error to its onFailure.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.GlobalConfigApi;
import app.presenter.view.ConfigView;

public class ConfigPresenter extends BasePresenter<GlobalConfigApi, ConfigView> {

    public ConfigPresenter(Context context) {
        super(context);
    }


    public void loadStaticConfig(String key) {
        // The subscription is registered through addDisposable, and the subscriber's second
        // argument is false here.
        addDisposable(model.findStaticConfig(key).compose(this.transformer()).subscribeWith(new ExitAppSubscriber<StaticConfigInfo>(getContext(), false) {

            public void onNext(StaticConfigInfo o) {
                onConfigLoaded(o);
            }
            private void onConfigLoaded(StaticConfigInfo config) {
                if (getView() != null) {
                    getView().showConfig(config);
                }
            }

            // Forwards the error to the view and returns false; with a null view, the error is
            // dropped at this point.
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
