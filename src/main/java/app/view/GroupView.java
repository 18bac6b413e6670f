/*
 * Callbacks for a view that receives a list of GroupModel entries, a failure exception, or a
 * switched BoundDevice together with a checking flag.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

public interface GroupView extends BaseMvpView {
    void onGroupsLoaded(List<GroupModel> groupModelList);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
    void onDeviceSwitched(BoundDevice device, boolean checking);
}
