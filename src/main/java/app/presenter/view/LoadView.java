/*
 * Two callbacks that signal whether loading data succeeded or failed.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;

public interface LoadView extends BaseMvpView {

    void onError();

    void onDataLoaded();
}
