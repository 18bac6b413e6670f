/*
 * View callbacks that switch between an empty list, a filtered list, and an error message.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupEmptyView extends BaseMvpView {

	void showError(ExceptionHandler.GivenMessageException e);

	void showEmptyList();

	void showFilteredList();

}
