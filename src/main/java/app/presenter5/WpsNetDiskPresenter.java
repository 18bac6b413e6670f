/*
 * Looks up the net-disk record for one device serial and passes it to a WpsNetDiskView, keeping
 * the subscription in the shared disposables group.
 */
package app.presenter5;

import android.content.Context;

import app.api.NetDiskApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.netdisk.FindWPSNetDiskModel;
import com.valvotra.app.http.base.ExitAppSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import view.WpsNetDiskView;

public class WpsNetDiskPresenter extends BasePresenter<NetDiskApi, WpsNetDiskView> {
    public WpsNetDiskPresenter(Context context) {
        super(context);
    }

    /**
     * There is no error override, so ExitAppSubscriber alone handles a failed lookup and the view
     * receives no callback.
     */
    public void findWpsNetDisk(String deviceSn) {
        DisposableObserver sub = api.findWpsNetDisk(deviceSn)
            .compose(applySchedulers())
            .subscribeWith(new ExitAppSubscriber<FindWPSNetDiskModel>(getContext(), false) {
                @Override
                public void onNext(FindWPSNetDiskModel model) {
                    deliverModel(model);
                }

                public void deliverModel(FindWPSNetDiskModel payload) {
                    if (getView() != null) {
                        getView().onWpsNetDiskFound(payload);
                    }
                }
            });
        // disposables is created lazily before the first add.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }
}
