/*
 * Fetches one member's detail by org id and mobile and shows it in the view; any error is passed
 * to the view instead. The subscription is kept in the shared composite, created on first use.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupUserInfoView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 群单个成员详情
 */
public class GroupUserDetailPresenter extends BasePresenter<OrganizationApi, GroupUserInfoView> {

    public GroupUserDetailPresenter(Context context) {
        super(context);
    }

    public void loadGroupUserDetail(String orgId, String mobile) {
        // onNext casts the reply item to GroupUserDetailModel, and a null view skips the display.
        Disposable disposable = api.findUserDetailByMemberId(orgId, mobile)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {

                    @Override
                    public void onNext(Object data) {
                        showUserDetail((GroupUserDetailModel) data);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().showError(e);
                        }
                        // Returns false for every error, after giving the error to the view.
                        return false;
                    }

                    public void showUserDetail(GroupUserDetailModel model) {
                        if (getView() != null) {
                            getView().showUserDetail(model);
                        }
                    }
                });

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

}
