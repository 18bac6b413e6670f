/*
 * View callbacks that show a group notice as plain text, or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupNoticeView extends BaseMvpView {

	void showError(ExceptionHandler.GivenMessageException e);

	void showNotice(String notice);
}
