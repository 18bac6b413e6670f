/*
 * View callbacks for an admin listing: the AdminZipModel payload, an admin count, an empty state,
 * or an error.
 */
package app.member.contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.member.AdminZipModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface GroupAdminView extends BaseMvpView {

    void showAdminZip(AdminZipModel groupUserModelList);

    void showError(ExceptionHandler.GivenMessageException e);

    void showAdminCount(int count);

    void showAdminEmpty();
}
