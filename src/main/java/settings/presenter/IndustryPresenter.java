/*
 * Presenter that loads the list of industries in two chained requests. It first reads the static
 * config entry "eplus_industry" through the inherited api. It then passes that entry's
 * config_value to getGroupVocations on a service built with createGsonService. Because the second
 * request is made inside flatMap, it starts only after the first emits, and an error in the first
 * ends the chain before the second is sent. The final list is delivered on the Android main thread
 * to showIndustries, and failures go to showFailure.
 */
package settings.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.global.GroupVocationInfo;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.GlobalConfigApi;

import ui.IndustryView;

import java.util.List;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class IndustryPresenter extends BasePresenter<GlobalConfigApi, IndustryView> {

    /**
     * Gson-based service used only for the second request in the chain.
     */
    private GlobalConfigApi vocationApi;

    public IndustryPresenter(Context context) {
        super(context);

        // 静态资源
        vocationApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    }

    public void loadIndustries() {
        addSubscription(api.findStaticConfig("eplus_industry")
                .compose(this.<StaticConfigInfo>applySchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<StaticConfigInfo, ObservableSource<List<GroupVocationInfo>>>() {
                    @Override
                    public ObservableSource<List<GroupVocationInfo>> apply(StaticConfigInfo info) throws Exception {
                        return fetchVocations(info);
                    }

                    public ObservableSource<List<GroupVocationInfo>> fetchVocations(StaticConfigInfo info) throws Exception {
                        // The config entry's value is used unchanged as the argument of the second
                        // request.
                        return vocationApi.getGroupVocations(info.getConfig_value());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExitAppSubscriber<List<GroupVocationInfo>>(getContext(), false) {
                    @Override
                    public void onNext(List<GroupVocationInfo> data) {
                        onIndustriesLoaded(data);
                    }

                    public void onIndustriesLoaded(List<GroupVocationInfo> data) {
                        if (getView() != null) {
                            getView().showIndustries(data);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException ex) {
                        if (getView() != null) {
                            getView().showFailure(ex);
                        }
                        return false;
                    }
                }));
    }
}
