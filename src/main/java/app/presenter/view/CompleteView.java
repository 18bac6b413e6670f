/*
 * Single callback telling a view that an operation has completed.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;

public interface CompleteView extends BaseMvpView {
    void onComplete();
}
