/*
 * Runs two kinds of request: file uploads through a FileApi built from RetrofitManager, and form
 * submissions through the inherited service. A successful upload goes to onFileUploaded and a
 * successful form to onUploadDone. Both send errors to onUploadError without showing a message.
 * Subscriptions are added to the inherited compositeDisposable, which this code never creates, so
 * it must already exist when a request starts.
 */
package presenter;

import android.content.Context;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.FileApi;
import app.api.UserApi;

import java.util.Map;

import io.reactivex.observers.DisposableObserver;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传
 */
public class UploadPresenter extends BaseRemoteRepository<UserApi> implements UploadContract.UploadAction {

    private FileApi uploadApi;
    private UploadContract.UploadListener uploadListener;
    private Context mContext;

    public UploadPresenter(Context context, UploadContract.UploadListener uploadListener) {
        mContext = context;
        this.uploadListener = uploadListener;
        // The second createService argument is true. The file API is built once per presenter and
        // reused for every upload.
        uploadApi = RetrofitManager.getInstance().createService(FileApi.class, true);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void uploadFile(Map<String, RequestBody> paramMap, MultipartBody.Part body) {
        DisposableObserver disposable = uploadApi.uploadFile(paramMap, body)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<FileInfo>(mContext,false) {
                    @Override
                    public void onNext(FileInfo fileInfo) {
                        notifyFileUploaded(fileInfo);
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (uploadListener != null)
                            uploadListener.onUploadError(e);
                        return false;    //不显示错误信息
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void submitForm(Map<String, Object> paramMap) {
        DisposableObserver disposable = service.submitForm(paramMap)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object object) {
                        // The form response body is ignored; any emitted value counts as success.
                        notifyUploadDone();
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        // Same handling as uploads: the error reaches the listener, if any, and no
                        // message is shown.
                        if (uploadListener != null)
                            uploadListener.onUploadError(e);
                        return false;
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Both notify methods skip the call when no listener is set.
     */
    public void notifyFileUploaded(FileInfo fileInfo) {
        if (uploadListener != null) {
            uploadListener.onFileUploaded(fileInfo);
        }
    }

    public void notifyUploadDone() {
        if (uploadListener != null) {
            uploadListener.onUploadDone();
        }
    }
}
