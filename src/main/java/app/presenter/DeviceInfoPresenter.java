/*
 * Loads a device model's static configuration and the feedback questions for a device type,
 * submits feedback, and reports each outcome to a QuestionFeedbackView. Two GlobalConfigApi
 * instances are kept, one from createService and one from createGsonService, and the question list
 * is fetched with the second. Each Disposable is handed to the inherited addDisposable.
 */
package app.presenter;

import android.content.Context;

import app.api.GlobalConfigApi;
import app.api.OrganizationApi;
import app.view.QuestionFeedbackView;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class DeviceInfoPresenter extends BasePresenter<OrganizationApi, QuestionFeedbackView> {
    private GlobalConfigApi staticConfigApi;
    /**
     * Same interface as staticConfigApi but built by createGsonService; only loadFeedbackQuestions
     * uses it.
     */
    private GlobalConfigApi feedbackApi;

    public DeviceInfoPresenter(Context context) {
        super(context);
        staticConfigApi = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false);
        feedbackApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    }

    public void loadStaticConfig(String model) {
        Disposable disposable = staticConfigApi.findStaticConfig(model)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        // A body that is not a StaticConfigInfo fails this cast.
                        showConfig((StaticConfigInfo) o);
                    }

                    private void showConfig(StaticConfigInfo info) {
                        if (getView() != null)
                            getView().onConfigLoaded(info);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onRequestFailed(givenMessageException);
                        return false;
                    }

                });
        addDisposable(disposable);
    }

    public void loadFeedbackQuestions(String deviceType) {
        Disposable disposable = feedbackApi.getQuestionFeedback(deviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast of the raw Object body to the question list.
                        showFeedbackQuestions((List<QuestionFeedbackModel>) o);
                    }

                    private void showFeedbackQuestions(List<QuestionFeedbackModel> questions) {
                        if (getView() != null)
                            getView().onFeedbackLoaded(questions);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onRequestFailed(givenMessageException);
                        return false;
                    }

                });
        addDisposable(disposable);
    }

    public void submitFeedback(Map<String, String> params) {
        // The call goes to the inherited api, the OrganizationApi service, not to feedbackApi.
        Disposable disposable = api.deleteOrgDevice(params)
                .compose(getTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null)
                            getView().onFeedbackSubmitted();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException givenMessageException) {
                        if (getView() != null)
                            getView().onRequestFailed(givenMessageException);
                        return false;
                    }

                });
        addDisposable(disposable);
    }

}
