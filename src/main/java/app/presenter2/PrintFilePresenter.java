/*
 * Presenter that sends print files to a PrintApi, either as a multipart upload or by file id, and
 * in both cases hands the resulting PrintFileTransformModel to onPrintFileTransformed. The upload
 * uses a separately created PrintApi instance and the transform uses the inherited one. Failures
 * go to onRequestFailed, and each subscription is registered through addDisposable.
 */
package app.presenter2;

import android.content.Context;

import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.print.PrintFileTransformModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.utils.ExceptionHandler;

import api.PrintApi;
import contract.PrintFileView;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PrintFilePresenter extends BasePresenter<PrintApi, PrintFileView> {

    /**
     * Built through RetrofitManager with the flag true when the field is initialised, and used
     * only by uploadPrintFile.
     */
    private PrintApi printApi = RetrofitManager.getInstance().createService(PrintApi.class, true);

    public PrintFilePresenter(Context context) {
        super(context);
    }

    /**
     * 打印文件上传
     */
    public void uploadPrintFile(Map<String, RequestBody> params, MultipartBody.Part multipartFiles) {
        addDisposable(printApi.uploadPrintFile(params, multipartFiles)
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {
                    @Override
                    public void onNext(Object object) {
                        // onNext receives an untyped Object from the raw subscriber, so the cast
                        // to PrintFileTransformModel throws ClassCastException if the response
                        // holds another type.
                        handleTransformResult((PrintFileTransformModel) object);
                    }

                    public void handleTransformResult(PrintFileTransformModel fileModel) {
                        if (getView() != null) {
                            getView().onPrintFileTransformed(fileModel);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        // Returns false for every error once the view, if attached, has received
                        // it.
                        return false;
                    }
                }));
    }

    /**
     * 打印文件转换
     */
    public void transformPrintFile(String fileId) {
        // Uses the same callbacks as the upload path, so the callback alone does not tell the view
        // which of the two requests produced the model.
        addDisposable(api.transformPrintFile(fileId)
                .compose(lifecycleTransformer())
                .subscribeWith(new ExitAppSubscriber(getContext(), false) {
                    @Override
                    public void onNext(Object object) {
                        handleTransformResult((PrintFileTransformModel) object);
                    }

                    public void handleTransformResult(PrintFileTransformModel fileModel) {
                        if (getView() != null) {
                            getView().onPrintFileTransformed(fileModel);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                }));
    }

}
