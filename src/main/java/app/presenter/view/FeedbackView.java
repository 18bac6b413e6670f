/*
 * View contract that combines a list of feedback models with static config. showFeedbacks and
 * showConfig deliver data, onFailure delivers errors, and onRefresh and onLoadComplete mark
 * list-loading state.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface FeedbackView extends BaseMvpView {
    void onRefresh();

    void onLoadComplete();

    void showFeedbacks(List<QuestionFeedbackModel> questionFeedbackModels);

    void onFailure(ExceptionHandler.GivenMessageException exception);

    void showConfig(StaticConfigInfo staticConfigInfo);
}
