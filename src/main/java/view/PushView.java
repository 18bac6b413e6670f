/*
 * Callbacks for a view listing push messages: the loaded list, or the error that stopped it.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.push.PushModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface PushView extends BaseMvpView {
    void onPushList(List<PushModel> pushModelList);
    void onPushError(ExceptionHandler.GivenMessageException error);
}
