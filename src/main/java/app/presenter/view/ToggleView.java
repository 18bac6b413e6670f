/*
 * One callback that switches a view's refreshing indicator on or off.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;

public interface ToggleView extends BaseMvpView {

    void setRefreshing(boolean refreshing);
}
