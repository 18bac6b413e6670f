/*
 * View callbacks that set a title and a subtitle as strings.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;

public interface GroupTitleView extends BaseMvpView {

	void showTitle(String title);

	void showSubtitle(String subtitle);

}
