/*
 * Presenter that loads a static configuration entry and question feedback and saves settings,
 * reporting each outcome to the attached SettingsView. The reads use two GlobalConfigApi services
 * built in the constructor, one through createService and one through createGsonService. The save
 * goes through the inherited api. Subscriptions are registered through the inherited
 * addSubscription, and every failure is routed to showFailure.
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

import ui.SettingsView;

import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackPresenter extends BasePresenter<OrganizationApi, SettingsView> {

    private GlobalConfigApi configApi;
    /**
     * Gson-based service used only by loadFeedbacks; configApi serves loadStaticConfig.
     */
    private GlobalConfigApi feedbackApi;

    public FeedbackPresenter(Context context) {
        super(context);

        // 静态资源
        configApi = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false);
        feedbackApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    }

    /**
     * Looks up the static config entry for key and shows it if a view is still attached when it
     * arrives.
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
     * Applies io() and main-thread schedulers directly rather than through applySchedulers. The
     * request runs off the main thread and the list reaches showFeedbacks on the main thread.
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
     * Sends params through api.quitOrg and calls onSettingsSaved when any value is emitted; the
     * value itself is not read.
     */
    public void saveFeedbackSettings(Map<String, Object> params) {
        addSubscription(api.quitOrg(params)
                .compose(this.<Object>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onSettingsSaved();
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
