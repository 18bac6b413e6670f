/*
 * Sends a batchMoveDepartmentMember request for an EmptyAwareView. Success calls showEmptyState. A
 * given-message error goes to showFailure, and false is returned from shouldShowMessage. The
 * subscription joins the presenter's disposables container, which is created on first use.
 */
package department.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import org.prirarel.EmptyAwareView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DepartmentRemovePresenter extends BasePresenter<OrganizationApi,EmptyAwareView> {

    public DepartmentRemovePresenter(Context context) {
        super(context);
    }

    /**
     * The params map is passed to the API unchanged. Both callbacks skip the view when getView is
     * null.
     */
    public void deleteUser(Map<String,Object> params){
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
        // The container is created on the first call and kept for later ones.
        if (disposables == null){
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }
}
