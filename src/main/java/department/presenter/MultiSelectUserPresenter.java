/*
 * Loads data for the multi-select screen through OrganizationApi and hands it to a
 * DepartmentUserView: departments, group users and department-member links. Each method subscribes
 * with a raw ExitAppSubscriber, casts the untyped response to the expected list type and calls the
 * matching show method when a view is attached. All subscriptions go into one CompositeDisposable,
 * created on first use.
 */
package department.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.department.DepartmentUserConnectModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import org.prirarel.DepartmentUserView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MultiSelectUserPresenter extends BasePresenter<OrganizationApi,DepartmentUserView> {

    public MultiSelectUserPresenter(Context context) {
        super(context);
    }

    /**
     * Requests departments with orgId, parentId and updateTime and shows them through
     * showDepartments.
     */
    public void loadDepartments(String orgId,String parentId,int updateTime){
        Disposable disposable = api.findDeptByOrgIdAndUpdateTime(orgId, parentId,updateTime)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(),false) {
                    @Override
                    public void onNext(Object value) {
                        handleResult((List<OrgDepartmentModel>)value);
                    }

                    public void handleResult(List<OrgDepartmentModel> models){
                        if (getView()!=null){
                            getView().showDepartments(models);
                        }
                    }
                });
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Requests group users with the given orgId, parentId and updateTime and passes them to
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
        // The same container collects this presenter's requests once it exists.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Requests the member links of departmentId and hands them to showDepartmentUsers.
     */
    public void loadDepartmentUsers(String orgId,String departmentId,int updateTime){
        Disposable disposable = api.findDeptMemberByOrgIdAndUpdateTime(orgId, departmentId,updateTime)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {
                    @Override
                    public void onNext(Object value) {
                        handleResult((List<DepartmentUserConnectModel>)value);
                    }

                    // Declared on the anonymous subscriber; it does nothing when getView returns
                    // null.
                    public void handleResult(List<DepartmentUserConnectModel> models){
                        if (getView()!=null){
                            getView().showDepartmentUsers(models);
                        }
                    }
                });
        // Created lazily, so whichever of the three load methods runs first creates the container.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }
}
