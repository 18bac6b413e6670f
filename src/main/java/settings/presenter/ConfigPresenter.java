/*
 * Presenter that loads a static configuration entry and a list of question feedback, and sends two
 * write requests, passing each result to the attached FeedbackView. Every subscription is
 * registered through the inherited addSubscription rather than a locally created
 * CompositeDisposable. The reads use services built in the constructor, while both writes go
 * through the inherited api. Failures on every request are handed to the view's showFailure, and
 * each handler returns false.
 */
package settings.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.GlobalConfigApi;
import app.api.OrganizationApi;

import ui.FeedbackView;

import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfigPresenter extends BasePresenter<OrganizationApi, FeedbackView> {

    /**
     * Built with createService and used only for static config lookups.
     */
    private GlobalConfigApi configApi;
    /**
     * Built with createGsonService and used only by loadFeedbacks; both fields share the
     * GlobalConfigApi interface but come from different factory methods.
     */
    private GlobalConfigApi feedbackApi;

    public ConfigPresenter(Context context) {
        super(context);

        // 静态资源
        configApi = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false);
        feedbackApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    }

    /**
     * Fetches the config entry stored under key and delivers it through onStaticConfigLoaded;
     * ExitAppSubscriber is passed false here, as in loadFeedbacks.
     */
    public void loadStaticConfig(String key) {
        addSubscription(configApi.findStaticConfig(key)
                .compose(this.<StaticConfigInfo>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<StaticConfigInfo>(getContext(), false) {
                    @Override
                    public void onNext(StaticConfigInfo data) {
                        onStaticConfigLoaded(data);
                    }

                    public void onStaticConfigLoaded(StaticConfigInfo data) {
                        // The result is dropped if no view is attached when the response arrives.
                        if (getView() != null) {
                            getView().showStaticConfig(data);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                }));
    }

    /**
     * Takes a full URL rather than a key and sets threads explicitly instead of using
     * applySchedulers. The request runs on an io() thread and onNext arrives on the Android main
     * thread, so the view can be updated directly.
     */
    public void loadFeedbacks(String url) {
        addSubscription(feedbackApi.getQuestionFeedback(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExitAppSubscriber<List<QuestionFeedbackModel>>(getContext(), false) {
                    @Override
                    public void onNext(List<QuestionFeedbackModel> data) {
                        onFeedbacksLoaded(data);
                    }

                    public void onFeedbacksLoaded(List<QuestionFeedbackModel> data) {
                        if (getView() != null) {
                            getView().showFeedbacks(data);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                }));
    }

    /**
     * Sends content through api.sendDismissSms. The emitted value is ignored, and only its arrival
     * triggers onFeedbackSubmitted.
     */
    public void submitFeedback(String content) {
        addSubscription(api.sendDismissSms(content)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onFeedbackSubmitted();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                }));
    }

    /**
     * Sends params through api.dismissOrg. As with submitFeedback, the emitted value is discarded
     * and ExitAppSubscriber is passed true.
     */
    public void updateSettings(Map<String, String> params) {
        addSubscription(api.dismissOrg(params)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onSettingsUpdated();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                }));
    }
}
