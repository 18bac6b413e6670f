/*
 * Defines the view and presenter pair for finding not-yet-bound users by phone number and for
 * binding them from an object-valued parameter map. The view is told of the user list, of a
 * successful bind, or of an error.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.company.group.GroupUserNotBindModel;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.IntegrationApi;

import java.util.List;
import java.util.Map;

public class GroupNotBindContract extends BaseRemoteRepository<IntegrationApi> {

    public interface GroupNotBindView {
        void onNotBoundUsers(List<GroupUserNotBindModel> models);
        void onBindSuccess();
        void onError(ExceptionHandler.GivenMessageException e);
    }

    public interface GroupNotBindPresenter {
        void loadNotBoundUsers(String phone);
        void bindGroup(Map<String, Object> params);
    }
}
