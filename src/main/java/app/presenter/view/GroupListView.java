/*
 * View callbacks that receive a list of group models, or a bare error signal with no details.
 */
package app.presenter.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupModel;

import java.util.List;

public interface GroupListView extends BaseMvpView {

    void showGroups(List<GroupModel> groupModels );
    void onError();

}
