/*
 * Loads departments, department-member links and group users for a GroupMemberView. It also sends
 * create-department, remove-member and batch-move requests through OrganizationApi. Each method
 * builds one request and subscribes with an ExitAppSubscriber that hands the response to the
 * matching show method on the view. Every subscription goes into one CompositeDisposable, created
 * on first use. No method waits for another.
 */
package department.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import org.prirarel.GroupMemberView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DepartmentListPresenter extends BasePresenter<OrganizationApi, GroupMemberView> {

    public DepartmentListPresenter(Context context) {
        super(context);
    }

    /**
     * Requests departments with the given orgId, parentId and updateTime, then shows them through
     * showDepartments.
     */
    public void loadDepartments(String orgId,String parentId,int updateTime){
        Disposable disposable = api.findDeptByOrgIdAndUpdateTime(orgId, parentId,updateTime)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object value) {
                        // The unchecked cast only checks that the value is a List; element types
                        // are not verified until elements are read.
                        handleResult((List<OrgDepartmentModel>)value);
                    }

                    // Declared inside the anonymous subscriber. It skips the view when getView
                    // returns null.
                    public void handleResult(List<OrgDepartmentModel> models){
                        if (getView()!=null){
                            getView().showDepartments(models);
                        }
                    }
                });
        // Created on the first request; later requests add to the same container.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Fetches department-member links for departmentId and passes them to showDepartmentUsers,
     * using the same unchecked-cast pattern as loadDepartments.
     */
    public void loadDepartmentUsers(String orgId,String departmentId,int updateTime){
        Disposable disposable = api.findDeptMemberByOrgIdAndUpdateTime(orgId, departmentId,updateTime)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object value) {
                        handleResult((List<DepartmentUserConnectModel>)value);
                    }

                    public void handleResult(List<DepartmentUserConnectModel> models){
                        if (getView()!=null){
                            getView().showDepartmentUsers(models);
                        }
                    }
                });
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Fetches group users with the given orgId, parentId and updateTime and shows them through
     * showGroupUsers.
     */
    public void loadGroupUsers(String orgId,String parentId,int updateTime){
        Disposable disposable = api.findMemberByOrgIdAndUpdateTime(orgId, parentId,updateTime)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object value) {
                        handleResult((List<GroupUserModel>)value);
                    }

                    public void handleResult(List<GroupUserModel> models){
                        if (getView()!=null){
                            getView().showGroupUsers(models);
                        }
                    }
                });
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Sends createDepartment with the given map. The single response is cast to OrgDepartmentModel
     * and shown through showDepartment, so a response of any other type fails with a
     * ClassCastException in onNext.
     */
    public void loadDepartment(Map<String,Object> param){
        Disposable disposable = api.createDepartment(param)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(),true) {
                    @Override
                    public void onNext(Object value) {
                        handleDepartment((OrgDepartmentModel)value);
                    }

                    public void handleDepartment(OrgDepartmentModel model){
                        if (getView()!=null){
                            getView().showDepartment(model);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView()!=null){
                            getView().showFailure(exception);
                        }
                        return false;
                    }
                });
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * The position is not sent to the API. It is captured by the callback and passed back
     * unchanged to showTotalCount on success.
     */
    public void removeUser(Map<String,Object> params,int position){
        Disposable disposable = api.removeDepartmentMember(params)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),true) {
                    @Override
                    public void onNext(Object value) {
                        if (getView()!=null){
                            getView().showTotalCount(position);
                        }
                    }
                });
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Sends batchMoveDepartmentMember with the given params. Success calls showEmptyState, and
     * given-message errors go to showFailure.
     */
    public void deleteDepartment(Map<String,Object> params){
        Disposable disposable = api.batchMoveDepartmentMember(params)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),true) {
                    @Override
                    public void onNext(Object value) {
                        if (getView()!=null){
                            getView().showEmptyState();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView()!=null){
                            getView().showFailure(exception);
                        }
                        return false;
                    }
                });
        // Shares the container that the other methods of this presenter add to.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }
}
