/*
 * Sends a scan request through the inherited service and routes the parsed ScanResult or the error
 * to a listener. Each subscription is kept in the inherited compositeDisposable so detachView can
 * drop it. The listener is null-checked on every callback, so answers arriving after detachView
 * are ignored.
 */
package presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.TokenApiService;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 扫描
 */
public class ScanPresenter extends BaseRemoteRepository<TokenApiService> implements ScanContract.ScanAction {

    private ScanContract.ScanListener scanListener;
    private Context mContext;

    public ScanPresenter(Context context, ScanContract.ScanListener scanListener) {
        mContext = context;
        this.scanListener = scanListener;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void scan(Map<String, String> map,String tag) {
        DisposableObserver disposable = service.scan(map)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<ScanResult>(mContext,false) {
                    @Override
                    public void onNext(ScanResult scanResult) {
                        // The tag is captured from this call, so each response carries the tag of
                        // the request that produced it.
                        notifyScanResult(scanResult, tag);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        // The error reaches the listener during this check; after detachView it is
                        // dropped silently.
                        if (scanListener != null)
                            scanListener.onScanError(e);
                        return false;    //不显示错误信息
                    }
                });
        // compositeDisposable may not exist yet, so it is created on first use before the subscription is
        // added.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Does nothing once detachView has cleared the listener.
     */
    public void notifyScanResult(ScanResult scanResult, String tag) {
        if (scanListener != null) {
            scanListener.onScanResult(scanResult,tag);
        }
    }

    /** The screen is gone: no more answers go to it, and the scan still running is dropped. */
    public void detachView() {
        scanListener = null;
        clearDisposables();
    }
}
