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

import jd.ag_2;

import jj.h_2;

import kf.b_2;

import jf.a_2;

/**
 * Loads the industry list for an IndustryView through two chained requests.
 */
public class IndustryPresenter extends BasePresenter<GlobalConfigApi, IndustryView> {

    private GlobalConfigApi vocationApi;

    public IndustryPresenter(Context context) {
        super(context);

        // 静态资源
        vocationApi = RetrofitManager.getInstance().createGsonService(GlobalConfigApi.class);
    }

    public void loadIndustries() {
        // The first request reads the static config "eplus_industry", and its config_value becomes
        // the argument to getGroupVocations. A failure in either request ends in
        // shouldShowMessage, and showIndustries is not called.
        addSubscription(api.findStaticConfig("eplus_industry")
                .compose(this.<StaticConfigInfo>applySchedulers())
                .subscribeOn(b_2.abV())
                .observeOn(b_2.abV())
                .flatMap(new h_2<StaticConfigInfo, ag_2<List<GroupVocationInfo>>>() {
                    @Override
                    public ag_2<List<GroupVocationInfo>> apply(StaticConfigInfo info) throws Exception {
                        return fetchVocations(info);
                    }

                    // Runs only after the first request emits. vocationApi comes from
                    // createGsonService, unlike the inherited api.
                    public ag_2<List<GroupVocationInfo>> fetchVocations(StaticConfigInfo info) throws Exception {
                        return vocationApi.getGroupVocations(info.getConfig_value());
                    }
                })
                .subscribeOn(b_2.abV())
                .observeOn(a_2.Xp())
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

                    // Either stage's failure reaches showFailure here; false is returned on every
                    // path.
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
