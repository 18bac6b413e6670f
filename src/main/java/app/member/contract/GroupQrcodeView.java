/*
 * View callbacks for a group QR code: the token model to render, an empty state when there is
 * none, or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupQrcodeTokenModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupQrcodeView extends BaseMvpView {

	void showError(ExceptionHandler.GivenMessageException e);

	void showQrcode(GroupQrcodeTokenModel token);

	void showQrcodeEmpty();
}
