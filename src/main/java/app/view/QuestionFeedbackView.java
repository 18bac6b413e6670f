/*
 * Callbacks for a view that receives a list of QuestionFeedbackModel entries or a
 * StaticConfigInfo, a data-free signal after a submit, or a failure carrying its exception.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface QuestionFeedbackView extends BaseMvpView {
    void onFeedbackLoaded(List<QuestionFeedbackModel> feedbackModels);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
    void onConfigLoaded(StaticConfigInfo info);
    void onFeedbackSubmitted();
}
