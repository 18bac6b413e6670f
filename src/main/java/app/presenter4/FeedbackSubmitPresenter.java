/*
 * Submits a map of string parameters to the bindBioMetrics endpoint and reports success through
 * LoadView.onDataLoaded.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.UserAuthApi;
import app.presenter.view.LoadView;

import java.util.Map;

public class FeedbackSubmitPresenter extends BasePresenter<UserAuthApi, LoadView> {


    public FeedbackSubmitPresenter(Context context) {
        super(context);
    }



    public void submitFeedback(Map<String, String> params) {

        // The reply body is ignored, and any successful emission counts as done. The subscription
        // is registered through addDisposable.
        addDisposable(model.bindBioMetrics(params)
                .compose(this.transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {


                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onDataLoaded();
                        }
                    }

                    // The exception itself is not passed on: the view only gets the no-argument
                    // onError, and false is returned to the base subscriber.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().onError();
                        }
                        return false;
                    }
                }));
    }


}
