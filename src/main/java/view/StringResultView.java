/*
 * Callbacks for a text result, or an error signal with no details.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;

public interface StringResultView extends BaseMvpView {
    void onText(String result);
    void onError();
}
