/*
 * Loads the group entries tied to a user id from the inherited model and hands them to a
 * GroupListView. On handled failures, it calls the view's onError instead.
 */
package app.presenter4;

import android.content.Context;

import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.OrganizationApi;
import app.presenter.view.GroupListView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GroupPresenter extends BasePresenter<OrganizationApi, GroupListView> {


    public GroupPresenter(Context context) {
        super(context);
    }



    public void loadGroups(String userId) {
        // The user id comes from the caller rather than the session, so the caller decides whose
        // groups are loaded.
        Disposable disposable = model.findCompanyInfoByUserId(userId)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<List<GroupModel>>(getContext(), false) {

                    public void onNext(List<GroupModel> o) {
                        onGroups(o);
                    }

                    // The list is forwarded unchanged, so an empty result still reaches
                    // showGroups.
                    private void onGroups(List<GroupModel> groups) {
                        if (getView() != null) {
                            getView().showGroups(groups);
                        }
                    }

                    // The view learns only that a failure happened; the exception details are not
                    // passed to onError.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().onError();
                        }
                        return false;
                    }
                });
        // Creates the base presenter's container on first use before adding the subscription.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }




}
