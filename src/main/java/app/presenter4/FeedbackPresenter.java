/*
 * Serves a feedback screen through four separately built API clients rather than the inherited
 * model. It loads a static config entry, loads a question list, requests a verification code, and
 * submits an answer map. Each result goes to a FeedbackView callback and handled errors go to
 * onFailure. Every subscription is registered through addDisposable. None of the calls uses
 * another's result, so the caller chooses their order.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.GlobalConfigApi;
import app.api.IntegrationApi;
import app.api.OrganizationApi;
import app.api.UserAuthApi;
import app.presenter.view.FeedbackView;
import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<OrganizationApi, FeedbackView> {

    /**
     * Plain client for the static config call; a second client of the same interface is kept for
     * the question list.
     */
    private GlobalConfigApi configApi = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false);
    /**
     * Built with createGsonService and used only by loadQuestions.
     */
    private GlobalConfigApi configListApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    /**
     * Used only for sending verification codes.
     */
    private UserAuthApi verifyApi = RetrofitManager.getInstance().createService(UserAuthApi.class, false);
    /**
     * Used only by submitAnswer.
     */
    private IntegrationApi feedbackApi = RetrofitManager.getInstance().createService(IntegrationApi.class, false);


    public FeedbackPresenter(Context context) {
        super(context);
    }


    public void loadConfig(String key) {
        // The subscriber's second argument is false here, while the verify and submit calls pass
        // true.
        addDisposable(configApi.findStaticConfig(key).compose(transformer()).subscribeWith(new ExitAppSubscriber<StaticConfigInfo>(getContext(), false) {

            public void onNext(StaticConfigInfo o) {
                onConfigLoaded(o);
            }

            private void onConfigLoaded(StaticConfigInfo config) {
                if (getView() != null) {
                    getView().showConfig(config);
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

    public void loadQuestions(String key) {

        // transformer() is not applied here; instead, the scheduling is set by hand. The request
        // runs on Schedulers.io() and results arrive on the Android main thread.
        addDisposable(configListApi.getQuestionFeedback(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExitAppSubscriber<List<QuestionFeedbackModel>>(getContext(), false) {

                    public void onNext(List<QuestionFeedbackModel> o) {
                        onQuestions(o);
                    }

                    private void onQuestions(List<QuestionFeedbackModel> feedbacks) {
                        if (getView() != null) {
                            getView().showFeedbacks(feedbacks);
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


    /**
     * 关于验证码的操作
     */
    public void verifyCode(String phone, int type) {
        // Requests a code for the phone and type; success only triggers onRefresh, and the body is
        // ignored.
        addDisposable(verifyApi.sendVerifyCode(phone, type)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    public void onNext(Object o) {
                        if (getView() != null) {
                            getView().onRefresh();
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


    public void submitAnswer(Map<String, Object> params) {
        // Sends the answer map to unregisterAccount and signals onLoadComplete on success.
        addDisposable(feedbackApi.unregisterAccount(params)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                    // RxJava 2 never emits null items, which the NonNull annotation records for
                    // this parameter.
                    public void onNext(@NonNull Object o) {
                        if (getView() != null) {
                            getView().onLoadComplete();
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
