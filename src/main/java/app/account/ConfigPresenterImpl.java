/*
 * Fetches configuration for a view. loadConfig sends the parameter map to ConfigApi and runs the
 * response through the inherited responseTransformer. It then hands the resulting ConfigInfo or a
 * failure to the ConfigView. Each subscription is stored in the inherited compositeDisposable, so
 * it can be disposed together with the others held there.
 */
package app.account;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.ConfigApi;
import app.api.UserAuthApi;

import entity.ConfigInfo;

import java.util.Map;

public class ConfigPresenterImpl extends BaseRemoteRepository<UserAuthApi>
        implements ConfigContract.ConfigPresenter {

    private Context mContext;
    private ConfigContract.ConfigView view;
    private ConfigApi configApi;

    public ConfigPresenterImpl(Context context, ConfigContract.ConfigView view) {
        this.mContext = context;
        this.view = view;
        // ConfigApi is not taken from the inherited service. It is created through the timeout
        // variant of RetrofitManager, with the value 10 as the timeout argument.
        configApi = RetrofitManager.getInstance().createServiceWithTimeout(
                ConfigApi.class, false, 10);
    }

    @Override
    public void loadConfig(Map<String, String> params) {
        io.reactivex.observers.DisposableObserver disposable = configApi.getConfig(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<ConfigInfo>(mContext, true) {

                    @Override
                    public void onNext(ConfigInfo configInfo) {
                        handleConfig(configInfo);
                    }

                    public void handleConfig(ConfigInfo configInfo) {
                        if (view != null) {
                            view.onConfigLoaded(configInfo);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException message) {
                        if (view != null) {
                            // A failure is forwarded to the view's onError, and then false is
                            // returned to the base subscriber from this hook.
                            view.onError(message);
                        }
                        return false;
                    }
                });
        // The shared CompositeDisposable is created on the first call only. Every call adds a new
        // entry, and no call cancels a request that is still in flight.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
