package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.user.UserInfoModel;

import java.util.List;

/**
 * What a presenter shows on the user's profile: the user and the organisations the user is in.
 */
public interface UserInfoView extends BaseMvpView {
    void showUserInfo(UserInfoModel user);

    void showGroups(List<GroupModel> groups);

    void onError();
}
