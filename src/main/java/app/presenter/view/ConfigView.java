/*
 * View contract for receiving a loaded StaticConfigInfo object, or the exception raised instead of
 * it.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface ConfigView extends BaseMvpView{

    void showConfig(StaticConfigInfo staticConfigInfo);
    void onFailure(ExceptionHandler.GivenMessageException e);
}
