package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

/**
 * What a presenter shows on an organisation's properties: whether members' phone numbers are hidden.
 */
public interface OrgPropView extends BaseMvpView {
    void showHideMobile(Boolean hideMobile);

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
