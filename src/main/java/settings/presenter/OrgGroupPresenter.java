/*
 * Presenter that updates an organization, loads its details and loads dictionary entries, handing
 * results to the attached OrgView. Organization calls go through the inherited api, and dictionary
 * lookups go through a GlobalConfigApi service built in the constructor. Every request subscribes
 * immediately, is added to the lazily created inherited compositeDisposable, and reports failures
 * through showFailure. createOrgGroup and loadGroupDetail both end in showGroup, so the view gets
 * the same callback for an update and for a load.
 */
package settings.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.GlobalConfigApi;
import app.api.OrganizationApi;

import ui.OrgView;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

public class OrgGroupPresenter extends BasePresenter<OrganizationApi, OrgView> {

    /**
     * Dictionary service created once with createService and a false flag, used only by
     * loadDictInfos.
     */
    private GlobalConfigApi dictApi;

    public OrgGroupPresenter(Context context) {
        super(context);

        dictApi = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false);
    }

    /**
     * Sends params through api.updateOrg and shows the GroupModel that is returned.
     */
    public void createOrgGroup(Map<String, String> params) {
        DisposableObserver disposable = api.updateOrg(params)
                .compose(this.<GroupModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupModel>(getContext(), true) {
                    @Override
                    public void onNext(GroupModel data) {
                        onGroupCreated(data);
                    }

                    public void onGroupCreated(GroupModel data) {
                        if (getView() != null) {
                            getView().showGroup(data);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                });
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Fetches the organization by orgId and shows it. ExitAppSubscriber is passed true here,
     * unlike the same lookup in GroupMemberPresenter.loadGroup.
     */
    public void loadGroupDetail(String orgId) {
        DisposableObserver disposable = api.findOrgInfoByOrgId(orgId)
                .compose(this.<GroupModel>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<GroupModel>(getContext(), true) {
                    @Override
                    public void onNext(GroupModel data) {
                        onGroupLoaded(data);
                    }

                    public void onGroupLoaded(GroupModel group) {
                        if (getView() != null) {
                            getView().showGroup(group);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                });

        // Created on first use and shared by later requests, so a single dispose cancels all that
        // are still pending.
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    public void loadDictInfos() {
        // The scope is read from AppConstants on each call.
        String scope = AppConstants.getDictScope();
        DisposableObserver disposable = dictApi.findDictByScope(scope)
                .compose(this.<List<DictInfo>>applySchedulers())
                .subscribeWith(new ExitAppSubscriber<List<DictInfo>>(getContext(), true) {
                    @Override
                    public void onNext(List<DictInfo> infos) {
                        onDictLoaded(infos);
                    }

                    public void onDictLoaded(List<DictInfo> infos) {
                        if (getView() != null) {
                            getView().showDictInfos(infos);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }

                        return false;
                    }
                });

        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }
}
