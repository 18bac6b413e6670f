/*
 * Offers two network calls to an UploadCallback view. uploadFile sends multipart form fields and
 * one file part through a FileApi service built in the constructor, while submit sends a map
 * through the inherited UserApi service. Each emitted upload result is cast to FileInfo and passed
 * to onFileUploaded, and each submit response triggers onSuccess. Errors from either call reach
 * onError, and both subscriptions are added to the presenter's CompositeDisposable.
 */
package presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.FileApi;
import app.api.UserApi;

import callback.UploadCallback;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<UserApi, UploadCallback> {

    private FileApi fileService;

    public UploadPresenter(Context context) {
        super(context);
        // A separate service is created because uploads go through FileApi, while the inherited
        // apiService is typed to UserApi by the superclass parameter.
        fileService = RetrofitManager.getInstance().createService(FileApi.class, true);
    }

    /**
     * 文件上传
     */
    public void uploadFile(Map<String, RequestBody> map, MultipartBody.Part part) {
        Disposable disposable = fileService.uploadFile(map, part)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber(getContext(), true) {
                    @Override
                    public void onNext(Object object) {
                        // The raw subscriber delivers Object, so the response must be a FileInfo
                        // or this cast throws ClassCastException.
                        handleFileUploaded((FileInfo) object);
                    }

                    public void handleFileUploaded(FileInfo data) {
                        // Delivery is skipped if the view detached before the upload finished.
                        if (getMvpView() != null) {
                            getMvpView().onFileUploaded(data);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException error) {
                        // Routes the failure to the view, when one is attached, and returns false
                        // to the base subscriber.
                        if (getMvpView() != null)
                            getMvpView().onError(error);
                        return false;
                    }
                });
        // Created lazily, since the inherited field may still be null on the first request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 信息提交
     */
    public void submit(Map<String, Object> map) {
        Disposable disposable = apiService.submitInfo(map)
                .compose(applySchedulers())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {
                    @Override
                    public void onNext(Object data) {
                        if (getMvpView() != null)
                            getMvpView().onSuccess();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException error) {
                        if (getMvpView() != null)
                            getMvpView().onError(error);
                        return false;
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
