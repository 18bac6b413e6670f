/*
 * Callbacks for loading static configuration: the StaticConfigInfo on success, or the error on
 * failure.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface StaticConfigView extends BaseMvpView {
    void onStaticConfig(StaticConfigInfo resultInfo);
    void onConfigError(ExceptionHandler.GivenMessageException error);
}
