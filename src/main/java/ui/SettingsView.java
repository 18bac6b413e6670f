package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

/**
 * What a presenter shows on the settings screen: static config, the feedback questions, and the answer to saved settings.
 */
public interface SettingsView extends BaseMvpView {
    void showStaticConfig(StaticConfigInfo data);

    void showFeedbacks(List<QuestionFeedbackModel> data);

    void onSettingsSaved();

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
