package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

/**
 * What a presenter shows on the feedback screen: static config, the feedback questions, and the answers to a submitted feedback and to changed settings.
 */
public interface FeedbackView extends BaseMvpView {
    void showStaticConfig(StaticConfigInfo data);

    void showFeedbacks(List<QuestionFeedbackModel> data);

    void onFeedbackSubmitted();

    void onSettingsUpdated();

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
