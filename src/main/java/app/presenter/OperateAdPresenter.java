/*
 * Fetches a list of operations ads for the given query and hands it to the OperateAdView while a
 * view is attached. Failures are left to the ExitAppSubscriber default, because shouldShowMessage
 * is not overridden. The observer is registered through the base class's addSubscription.
 */
package app.presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.http.base.ExitAppSubscriber;

import app.api.OperateApi;
import app.view.OperateAdView;

import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableObserver;

public class OperateAdPresenter extends BasePresenter<OperateApi, OperateAdView> {

    public OperateAdPresenter(Context context) {
        super(context);
    }

    /**
     * 获取运营广告数据
     */
    public void loadOperateAds(Map<String, Object> queryMap) {
        DisposableObserver disposable = api.queryDisposalAds(queryMap)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(),false){
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: a payload that is not a List throws ClassCastException,
                        // while the element types are not checked at this point.
                        List<OperateAdModel> dataNode = (List<OperateAdModel>)o;
                        dispatchAds(dataNode);
                    }

                    public void dispatchAds(List<OperateAdModel> dataNode){
                        if(getView() != null ){
                           getView().onAdsLoaded(dataNode);
                        }
                    }

                });
        addSubscription(disposable);
    }


}
