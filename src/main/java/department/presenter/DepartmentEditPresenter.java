/*
 * Runs two OrganizationApi requests for a GroupActionView. addUsers sends deleteDepartment and
 * reports onSubmitSuccess; updateUsers sends updateDepartment and reports onRemoveSuccess. Only
 * updateUsers overrides shouldShowMessage to send given-message errors to showFailure. Both
 * subscriptions are added to the same disposables container, which is created when first needed.
 */
package department.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import org.prirarel.GroupActionView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DepartmentEditPresenter extends BasePresenter<OrganizationApi,GroupActionView> {

    public DepartmentEditPresenter(Context context) {
        super(context);
    }
    /**
     * The param map goes to the API as is. There is no shouldShowMessage override here, so errors
     * follow ExitAppSubscriber's own handling.
     */
    public void addUsers(Map<String,Object> param){
        Disposable disposable = api.deleteDepartment(param)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),true) {
                    @Override
                    public void onNext(Object value) {
                        if (getView()!=null){
                            getView().onSubmitSuccess();
                        }
                    }
                });
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    /**
     * Success reports onRemoveSuccess when a view is attached.
     */
    public void updateUsers(Map<String,Object> param){
        Disposable disposable = api.updateDepartment(param)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),true) {
                    @Override
                    public void onNext(Object value) {
                        if (getView()!=null){
                            getView().onRemoveSuccess();
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        // The error is passed to the view, and false is returned to
                        // ExitAppSubscriber.
                        if (getView()!=null){
                            getView().showFailure(exception);
                        }
                        return false;
                    }
                });
        // The container is created only once; later calls add to the same one.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }
}
