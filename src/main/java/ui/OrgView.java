package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

/**
 * What a presenter shows on an organisation's screen: the organisation (made or loaded) and the dictionary entries it picks from.
 */
public interface OrgView extends BaseMvpView {
    void showGroup(GroupModel group);

    void showDictInfos(List<DictInfo> infos);

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
