/*
 * Presenter that fetches one static configuration entry by a fixed key and passes the
 * StaticConfigInfo result to a StaticConfigContract.View. It keeps its own context and view from
 * the constructor and uses them in place of getContext() and getView().
 */
package app.presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.base.ExitAppSubscriber;

import app.api.GlobalConfigApi;
import contract.StaticConfigContract;

public class StaticConfigPresenter extends BasePresenter<GlobalConfigApi, StaticConfigContract.View> implements StaticConfigContract.Presenter {

    private Context mContext;
    /**
     * Set once in the constructor and read in handleConfig. This class never clears it.
     */
    private StaticConfigContract.View view;

    public StaticConfigPresenter(Context context, StaticConfigContract.View v) {
        super(context);
        mContext = context;
        view = v;
    }

    /**
     * 获取本地打印机厂商配置接口
     */
    @Override
    public void loadLocalPrintConfig() {
        // The key string is fixed in the code. No shouldShowMessage override is given, so failures
        // take ExitAppSubscriber's own path.
        io.reactivex.observers.DisposableObserver disposable = api.findStaticConfig("eplus_localprint_nonsupport").compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber(mContext, false) {
                    @Override
                    public void onNext(Object object) {
                        handleConfig((StaticConfigInfo) object);
                    }

                    /**
                     * 处理配置返回结果
                     */
                    public void handleConfig(StaticConfigInfo info) {
                        if (view != null) {
                            view.onConfigLoaded(info);
                        }
                    }
                });
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

}
