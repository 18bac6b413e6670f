/*
 * Sends one OrganizationApi request through enableStructure and reports the result to a
 * SimpleView. Success calls onFinished. A given-message error is passed to showFailure, and the
 * presenter returns false from shouldShowMessage. The subscription is kept in the presenter's
 * disposables container.
 */
package department.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import org.prirarel.SimpleView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DepartmentDeletePresenter  extends BasePresenter<OrganizationApi,SimpleView> {

    public DepartmentDeletePresenter(Context context) {
        super(context);
    }
    /**
     * The param map is passed to the API unchanged. Each callback checks getView for null before
     * using it.
     */
    public void removeDepartment(Map<String,Object> param){
        Disposable disposable = api.enableStructure(param)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),true) {
                    @Override
                    public void onNext(Object value) {
                        if (getView()!=null){
                            getView().onFinished();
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
        // The container is created on first use and shared by every later request from this
        // presenter.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }
}
