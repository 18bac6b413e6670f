/*
 * Connects a file view to several remote services. The Rx-based methods pass each request through
 * the inherited responseTransformer, keep the subscription as a disposable, and hand the result to
 * the FileContract.FileView. Each of these methods sends its errors to its own view method. The
 * two upload methods instead enqueue raw Retrofit Calls and turn HTTP status codes or mapped
 * exception codes into view callbacks keyed by a caller-supplied tag. Every delivery checks that
 * the view is non-null first. Service proxies are built once in the constructor, except the
 * RawUrlApi proxy, which is built anew on every uploadFile call.
 */
package app.presenter3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.FileApi;
import app.api.GenericApi2;
import app.api.NetDiskApi;
import app.api.OrganizationApi;
import app.api.RawUrlApi;
import app.view2.FileContract;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.comm.entity.netdisk.WpsNetDiskModel;
import com.valvotra.app.http.CallManager;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.BaseSubscriber;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.PublicFileUploadRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import session.UserSession;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.PartMap;

/**
 * Implements the upload side of the contract while delivering to a separate FileView. service,
 * responseTransformer, addDisposable and compositeDisposable are not declared here and come from
 * the base repository.
 */
public class RequestPresenter extends BaseRemoteRepository<GenericApi2> implements FileContract.UploadView {

    private Context mContext;
    /**
     * May be null; every callback below checks it before delivering, so a request that finishes
     * after the view is gone is silently dropped.
     */
    private FileContract.FileView view;
    private GenericApi2 commonApi;
    private FileApi uploadApi;
    private OrganizationApi groupApi;
    private FileApi fileApi;
    private NetDiskApi netDiskApi;

    public RequestPresenter(Context context, FileContract.FileView view) {
        mContext = context;
        this.view = view;
        // Built with a timeout of 30 and the flag set to true. It is used only for the multipart
        // upload in uploadFileWithParts.
        commonApi = RetrofitManager.getInstance().createServiceWithTimeout(GenericApi2.class, true ,30);
        groupApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
        // fileApi and uploadApi are two proxies of the same FileApi interface, differing only in
        // the boolean flag. fileApi serves the preview lookup in setFileShared, and uploadApi
        // serves uploadPublicFile.
        fileApi = RetrofitManager.getInstance().createService(FileApi.class, false);
        uploadApi = RetrofitManager.getInstance().createService(FileApi.class, true);
        netDiskApi = RetrofitManager.getInstance().createService(NetDiskApi.class, false);
    }

    @Override
    public void getFileInfo(String userId) {
        // A null or empty userId falls back to the signed-in user's id from UserSession. The
        // organization id always comes from the session.
        if(TextUtils.isEmpty(userId)){
            userId = UserSession.getUserId(mContext);
        }
        addDisposable(groupApi.findOrgUserDetailByOrgIdAndUserId(UserSession.getOrgId(mContext), userId)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<GroupUserDetailModel>(mContext, false) {

                    @Override
                    public void onNext(GroupUserDetailModel model) {
                        deliverGroupUser(model);
                    }

                    public void deliverGroupUser(GroupUserDetailModel model) {
                        if (view != null) {
                            view.showGroupUserDetail(model);
                        }
                    }

                    // Errors are handed to view.onError2, and false is returned to the base
                    // subscriber. The other Rx methods below follow the same pattern with their
                    // own view error method.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onError2(e);
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void deleteFile(String orgId) {

        // Only looks up the organization detail for orgId and passes it to view.showGroupDetail;
        // no other request is made. Failures go to view.onDeleteError.
        addDisposable(groupApi.findOrgDetailByOrgId(orgId)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<GroupDetailModel>(mContext, false) {
                    @Override
                    public void onNext(GroupDetailModel model) {
                        deliverGroupDetail(model);
                    }

                    public void deliverGroupDetail(GroupDetailModel model) {
                        if (view != null) {
                            view.showGroupDetail(model);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onDeleteError(e);
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void requestFolder(String dir, String fileId, String action, Map<String, Object> params) {
        // A non-null dir is used as the whole url. Otherwise fileId is appended to the base url
        // registered for GenericApi2, with one leading slash removed, so fileId "/a/b" and "a/b"
        // both give the base followed by "a/b".
        String url = dir;
        if(url == null){
            String baseUrl = RetrofitManager.getBaseUrlFor(GenericApi2.class);
            url = baseUrl + (fileId.startsWith("/") ? fileId.substring(1) : fileId);
        }

        BaseSubscriber<Map<String,Object>> subscriber = new BaseSubscriber<Map<String,Object>>(mContext, false) {

            @Override
            public void onNext(Map<String,Object> data) {
                deliverResult(data);
            }

            public void deliverResult(Map<String,Object> data) {
                if (view != null) {
                    view.onFormSubmitted(data);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (view != null) {
                    view.onRenameError(e);
                }
                return false;
            }

            // These empty overrides replace the base class's token-expiry and forced-exit handling
            // for this request, so those two cases produce no action from this subscriber.
            @Override
            protected void onTokenExpired(ExceptionHandler.GivenMessageException e) {}

            @Override
            protected void onForceExit(ExceptionHandler.GivenMessageException e) {}
        };

        Disposable d = null;

        // Only an action equal to "get", ignoring case, sends a GET. Any other value, including
        // null, sends a POST with the same params.
        if("get".equalsIgnoreCase(action)){
            d = service.getUrl(url, params)
                    .compose(responseTransformer())
                    .subscribeWith(subscriber);
        }else {
            // This goes through the inherited service field, not the commonApi proxy built in the
            // constructor.
            d = service.postUrl(url, params)
                    .compose(responseTransformer())
                    .subscribeWith(subscriber);
        }

        // The subscription is tracked only when the inherited container already exists. Otherwise
        // the request still runs but is not added for later disposal, unlike uploadPublicFile,
        // which creates the container when needed.
        if(compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void uploadFileWithParts(String url, Map<String, String> headers, @PartMap Map<String, RequestBody> params, MultipartBody.Part file, String requestTag, FileUploadRequest fileUploadRequest) {

        // A plain Call is used instead of an Rx stream, so the outcome is reported through the
        // Callback below and is never added to the disposable container.
        Call<ResponseBody> call = commonApi.uploadFile(url, headers, params, file);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // string() reads and consumes the body, so it can be read only once. For
                    // non-2xx responses Retrofit leaves body() null, so result stays "" and no
                    // JSON is parsed.
                    ResponseBody responseBody = response.body();
                    String result = "";
                    if(responseBody != null){
                        result = responseBody.string();
                    }

                    // OkHttp's Headers.get returns the last value for a name. Repeated headers
                    // therefore collapse to one entry; for example, two Set-Cookie lines leave
                    // only the second in headerMap.
                    Headers responseHeaders = response.headers();
                    Set<String> names = responseHeaders.names();
                    Map<String, Object> headerMap = new HashMap<>();
                    for(String key : names) {
                        headerMap.put(key, responseHeaders.get(key));
                    }
                    int statusCode = response.code();

                    // getAsJsonObject throws when the body is valid JSON but not an object, for
                    // example an array. That sends the response to the catch block below rather
                    // than to onUploadDone.
                    JsonObject jsonObject = null;
                    if (!TextUtils.isEmpty(result)) {
                        JsonParser jsonParser = new JsonParser();
                        jsonObject = jsonParser.parse(result).getAsJsonObject();
                    }

                    if (view != null) {
                        // Only exactly 200 counts as success. A 201 or 204 is reported through
                        // onUploadResult with its code, just like an error status.
                        if (statusCode == 200) {
                            view.onUploadDone(requestTag, fileUploadRequest, statusCode, headerMap, jsonObject);
                        } else {
                            view.onUploadResult(requestTag, fileUploadRequest, statusCode);
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading or parsing the body is logged and mapped to a code,
                    // as network failures are.
                    e.printStackTrace();
                    if (view != null) {
                        view.onUploadResult(requestTag, fileUploadRequest, ExceptionHandler.handleException(e).code);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ExceptionHandler.ResponseThrowable responseThrowable = ExceptionHandler.handleException(t);
                if(view != null) {
                    view.onUploadResult(requestTag, fileUploadRequest, responseThrowable.code);
                }
            }
        });

        // Registered under requestTag after being enqueued. The same tag is echoed to every view
        // callback, so a caller can match results to requests.
        CallManager.getInstance().register(requestTag, call);
    }

    @Override
    public void uploadFile(String url, String method, Map<String, String> headers, Map<String, Object> params, int timeout, String requestTag) {
        // A new RawUrlApi proxy is created on every call so that the caller's timeout applies to
        // this request alone.
        RawUrlApi api = RetrofitManager.getInstance().createServiceWithTimeout(RawUrlApi.class, false, timeout);
        Call<ResponseBody> call = null;

        // The method is matched in lower case, so "POST" and "post" behave alike. Any method other
        // than get, post, put or delete leaves call null.
        switch (method.toLowerCase()) {
            case "get":
                call = api.getRequest(url, headers, params);
                break;
            case "post":
                String contentType = headers.get("Content-Type");
                // form-encoded requests carry their parameters in the query string
                if (contentType != null && contentType.contains("application/x-www-form-urlencoded")) {
                    // Pairs are written as key=value, percent-encoded (UTF-8), joined by "&", in the
                    // map's iteration order, after "?" (or "&" when the url already has a query).
                    // For example, {a=1, b=x&y} gives url?a=1&b=x%26y. An empty map leaves a bare
                    // trailing "?" or "&".
                    StringBuilder stringBuffer = new StringBuilder(url);
                    stringBuffer.append(url.contains("?") ? "&" : "?");
                    int index = 0;
                    StringBuilder contents = new StringBuilder();
                    Set<Map.Entry<String, Object>> entries = params.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        index++;
                        contents.append(Uri.encode(entry.getKey()));
                        contents.append("=");
                        contents.append(Uri.encode(String.valueOf(entry.getValue())));
                        if (index != params.size()) {
                            contents.append("&");
                        }
                    }
                    stringBuffer.append(contents);
                    url = stringBuffer.toString();
                }
                call = api.postRequest(url, headers, params);
                break;
            case "put":
                contentType = headers.get("Content-Type");
                // Builds the form-encoded query string in the same way as the post branch; the
                // params map is still passed to putRequest as well.
                if (contentType != null && contentType.contains("application/x-www-form-urlencoded")) {
                    StringBuilder stringBuffer = new StringBuilder(url);
                    stringBuffer.append(url.contains("?") ? "&" : "?");
                    int index = 0;
                    StringBuilder contents = new StringBuilder();
                    Set<Map.Entry<String, Object>> entries = params.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        index++;
                        contents.append(Uri.encode(entry.getKey()));
                        contents.append("=");
                        contents.append(Uri.encode(String.valueOf(entry.getValue())));
                        if (index != params.size()) {
                            contents.append("&");
                        }
                    }
                    stringBuffer.append(contents);
                    url = stringBuffer.toString();
                }

                call = api.putRequest(url, headers, params);
                break;
            case "delete":
                // Delete passes headers and params through unchanged, with no query-string
                // building.
                call = api.deleteRequest(url, headers, params);
                break;
        }

        // When no call was built, nothing is sent and the view receives no callback for
        // requestTag.
        if (call != null) {
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        ResponseBody responseBody = response.body();
                        String result = "";
                        if (responseBody != null) {
                            // Reads the body once; for non-2xx responses it is null here, leaving
                            // result empty.
                            result = responseBody.string();
                        }

                        Headers responseHeaders = response.headers();
                        Set<String> names = responseHeaders.names();
                        Map<String, Object> headerMap = new HashMap<>();
                        for (String key : names) {
                            headerMap.put(key, responseHeaders.get(key));
                        }
                        int statusCode = response.code();
                        JsonObject jsonObject = null;
                        if (!TextUtils.isEmpty(result)) {
                            JsonParser jsonParser = new JsonParser();
                            jsonObject = jsonParser.parse(result).getAsJsonObject();
                        }
                        if (view != null) {
                            // As in uploadFileWithParts, only status 200 reaches onRequestSuccess.
                            // Every other status goes to onCodeError with the raw HTTP code.
                            if (statusCode == 200) {
                                view.onRequestSuccess(headerMap, statusCode, jsonObject, requestTag);
                            } else {
                                view.onCodeError(response.code(), requestTag);
                            }
                        }
                    } catch (Exception e) {
                        // Unlike uploadFileWithParts, a parse or read failure here reports the
                        // HTTP status rather than a mapped exception code. For example, a 200
                        // response whose body is a JSON array ends up as onCodeError(200,
                        // requestTag).
                        e.printStackTrace();
                        if (view != null) {
                            view.onCodeError(response.code(), requestTag);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Network-level failures such as timeouts or no connection have no HTTP code,
                    // so ExceptionHandler maps the throwable to its own code.
                    ExceptionHandler.ResponseThrowable responseThrowable = ExceptionHandler.handleException(t);
                    if (view != null) {
                        view.onCodeError(responseThrowable.code, requestTag);
                    }
                }
            });
        }
    }

    @Override
    public void setFileShared(String dirId, String action, boolean filePermission) {
        // Requests the external-file preview for dirId and action. filePermission is not sent; it
        // is captured by the subscriber and handed back to view.showPreview together with the
        // result.
        addDisposable(fileApi.previewExternalFile(dirId, action)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<PreviewFileProperty>(mContext, false) {
                    @Override
                    public void onNext(PreviewFileProperty model) {
                        deliverPreview(model);
                    }

                    public void deliverPreview(PreviewFileProperty model) {
                        if (view != null) {
                            view.showPreview(model, filePermission);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onMoveError(e);
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void requestFileList(Map<String, Object> params) {
        // Sends params unchanged to the net-disk import endpoint and passes the returned model to
        // view.showWpsNetDisk. Failures go to view.onCreateError.
        addDisposable(netDiskApi.importToEPlusNetDisk(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<WpsNetDiskModel>(mContext, false) {
                    @Override
                    public void onNext(WpsNetDiskModel model) {
                        deliverWpsNetDisk(model);
                    }

                    public void deliverWpsNetDisk(WpsNetDiskModel model) {
                        if (view != null) {
                            view.showWpsNetDisk(model);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onCreateError(e);
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void requestFileDetail(Map<String, Object> params) {
        // Looks up user info for the member ids carried in params. The resulting list goes to
        // view.showGroupUsers, and failures go to view.onLoadError.
        addDisposable(groupApi.findUserInfoByMemberIds(params)
                .compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<List<GroupUserModel>>(mContext, false) {
                    @Override
                    public void onNext(List<GroupUserModel> model) {
                        deliverGroupUsers(model);
                    }

                    public void deliverGroupUsers(List<GroupUserModel> model) {
                        if (view != null) {
                            view.showGroupUsers(model);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onLoadError(e);
                        }
                        return false;
                    }
                }));
    }

    @Override
    public void uploadPublicFile(PublicFileUploadRequest params, Map<String, RequestBody> requestBodyMap, MultipartBody.Part file) {
        // Only requestBodyMap and file are uploaded. params is not sent and is returned to the
        // view with the FileInfo or the error, so the caller can tell which request finished.
        Disposable d = uploadApi.uploadFile(requestBodyMap, file).compose(responseTransformer())
                .subscribeWith(new ExitAppSubscriber<FileInfo>(mContext, false) {
                    @Override
                    public void onNext(FileInfo model) {
                        deliverUploadInfo(model);
                    }

                    public void deliverUploadInfo(FileInfo model) {
                        if (view != null) {
                            view.onPublicUploadSuccess(params, model);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (view != null) {
                            view.onPublicUploadError(params, e);
                        }
                        return false;
                    }
                });

        // Creates the container when the base has none yet, so this upload is always tracked for
        // disposal.
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }
}
