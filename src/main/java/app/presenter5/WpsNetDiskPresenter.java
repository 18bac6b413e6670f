package app.presenter5;

import android.content.Context;

import app.api.NetDiskApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.netdisk.FindWPSNetDiskModel;
import com.valvotra.app.http.base.ExitAppSubscriber;

import jh.b_2;
import kb.e_2;
import view.WpsNetDiskView;

public class WpsNetDiskPresenter extends BasePresenter<NetDiskApi, WpsNetDiskView> {
    public WpsNetDiskPresenter(Context context) {
        super(context);
    }

    /**
     * Only success reaches the view. With no shouldShowMessage override, a failed lookup produces
     * no WpsNetDiskView callback.
     */
    public void findWpsNetDisk(String deviceSn) {
        e_2 sub = api.findWpsNetDisk(deviceSn)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<FindWPSNetDiskModel>(getContext(), false) {
                @Override
                public void onNext(FindWPSNetDiskModel model) {
                    deliverModel(model);
                }

                public void deliverModel(FindWPSNetDiskModel payload) {
                    // The view can be null when the response arrives; the model is then dropped.
                    if (getView() != null) {
                        getView().onWpsNetDiskFound(payload);
                    }
                }
            });
        if (disposables == null) {
            disposables = new b_2();
        }
        disposables.c(sub);
    }
}
