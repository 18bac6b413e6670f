package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

/**
 * View of creating a company: the industry list, the created group, the device bound to it, or a
 * failure (bind failures apart from the others).
 */
public interface CompanyCreateView extends BaseMvpView {

    void showDictInfos(List<DictInfo> infos);

    void onGroupCreated(GroupModel group);

    void onDeviceBound(BoundDevice device);

    void showFailure(ExceptionHandler.GivenMessageException ex);

    void showBindFailure(ExceptionHandler.GivenMessageException ex);
}
