/*
 * View callbacks for an invite token: the validated token model, or an expired state, with no
 * separate error callback.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.VelidateOrgInviteTokenModel;

public interface GroupInviteTokenView extends BaseMvpView {

	void showInviteToken(VelidateOrgInviteTokenModel tokenModel);

	void showInviteExpired();

}
