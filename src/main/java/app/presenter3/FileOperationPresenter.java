/*
 * Runs several kinds of network work for a file view and routes each outcome to a matching
 * FileView callback. Organisation lookups, file preview, net-disk import and public upload use
 * RxJava: each builds an observable from a Retrofit service held in a field, applies
 * applySchedulers, subscribes with a subscriber that forwards to the view, and keeps the
 * Disposable. Generic requests go through the base class's model. Multipart uploads and
 * arbitrary-method requests use plain Retrofit Calls with enqueue callbacks that split results on
 * HTTP 200. Every callback checks getView() for null first, so results arriving with no attached
 * view are dropped.
 */
package app.presenter3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.FileApi;
import app.api.GenericApi2;
import app.api.NetDiskApi;
import app.api.OrganizationApi;
import app.api.RawUrlApi;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import session.UserSession;
import app.view2.FileContract;

import com.valvotra.app.comm.base.BasePresenter;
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

public class FileOperationPresenter extends BasePresenter<GenericApi2, FileContract.FileView> {

    /**
     * Built with createServiceWithTimeout and a value of 60, and used only by uploadFile; the
     * other services come from the plain createService.
     */
    private GenericApi2 uploadApi = RetrofitManager.getInstance().createServiceWithTimeout(GenericApi2.class, true, 60);
    private OrganizationApi groupApi = RetrofitManager.getInstance().createService(OrganizationApi.class, false);
    /**
     * previewApi and fileUploadApi are both FileApi services that differ only in the boolean
     * passed to createService. Preview requests use the first, public uploads the second.
     */
    private FileApi previewApi = RetrofitManager.getInstance().createService(FileApi.class, false);
    private NetDiskApi netDiskApi = RetrofitManager.getInstance().createService(NetDiskApi.class, false);
    private FileApi fileUploadApi = RetrofitManager.getInstance().createService(FileApi.class, true);

    public FileOperationPresenter(Context context) {
        super(context);
    }

    public void fetchGroupUser(String userId) {
        // A null or empty userId falls back to the session user. The organisation id always comes
        // from the session.
        String targetUserId = TextUtils.isEmpty(userId) ? UserSession.getUserId(getContext()) : userId;
        Disposable disposable = groupApi.findOrgUserDetailByOrgIdAndUserId(UserSession.getOrgId(getContext()), targetUserId).compose(this.applySchedulers()).subscribeWith(new ExitAppSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                handleGroupUser((GroupUserDetailModel) value);
            }

            public void handleGroupUser(GroupUserDetailModel detail) {
                if (getView() != null) {
                    getView().showGroupUserDetail(detail);
                }
            }

            // As in every subscriber here, the error is handed to a view callback and false is
            // returned to the base subscriber.
            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().onError2(e);
                }
                return false;
            }
        });
        addDisposable(disposable);
    }

    /**
     * Looks up the organisation with the given id rather than the session one, and routes failures
     * to onLoadError.
     */
    public void fetchGroupDetail(String orgId) {
        Disposable disposable = groupApi.findOrgDetailByOrgId(orgId).compose(this.applySchedulers()).subscribeWith(new ExitAppSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                handleGroupDetail((GroupDetailModel) value);
            }

            public void handleGroupDetail(GroupDetailModel model) {
                if (getView() != null) {
                    getView().showGroupDetail(model);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().onLoadError(e);
                }
                return false;
            }
        });
        addDisposable(disposable);
    }

    /**
     * Sends params to url and reports the emitted result map to onFormSubmitted. When url is null,
     * path is resolved against the generic API's base URL instead. A method of "get" in any letter
     * case selects getUrl; every other value, null included, posts.
     */
    public void sendRequest(String url, String path, String method, final Map<String, Object> params) {
        // Without a full URL, the path is resolved against the generic API's base URL
        if (url == null) {
            // A single leading slash is dropped before appending, e.g. "/files/list" becomes
            // "files/list". Path must be non-null whenever url is null.
            String relativePath = path.startsWith("/") ? path.substring(1) : path;
            url = RetrofitManager.getBaseUrlFor(GenericApi2.class) + relativePath;
        }
        // Uses BaseSubscriber rather than ExitAppSubscriber. The token-expired and forced-exit
        // hooks are overridden with empty bodies, so those outcomes trigger nothing from this
        // subscriber.
        BaseSubscriber subscriber = new BaseSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                // Unchecked cast: the emission is taken to be a map of names to values.
                handleResult((Map<String, Object>) value);
            }

            public void handleResult(Map<String, Object> result) {
                if (getView() != null) {
                    getView().onFormSubmitted(result);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().onCreateError(e);
                }
                return false;
            }

            @Override
            protected void onTokenExpired(ExceptionHandler.GivenMessageException e) {
            }

            @Override
            protected void onForceExit(ExceptionHandler.GivenMessageException e) {
            }
        };
        Disposable disposable = null;
        if ("get".equalsIgnoreCase(method)) {
            disposable = model.getUrl(url, params).compose(this.applySchedulers()).subscribeWith(subscriber);
        } else {
            disposable = model.postUrl(url, params).compose(this.applySchedulers()).subscribeWith(subscriber);
        }
        // The disposable is added only when the composite already exists. This method does not
        // create it, unlike bindDevice and uploadPublicFile.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Enqueues a multipart upload and reports back keyed by callTag and uploadRequest. HTTP 200
     * goes to onUploadDone with the headers and the parsed JSON body; any other code goes to
     * onUploadResult.
     */
    public void uploadFile(
            String url
            , Map<String, String> metadata
            , @PartMap Map<String, RequestBody> headerParams
            , MultipartBody.Part file
            , final String callTag, final FileUploadRequest uploadRequest) {
        Call<ResponseBody> call = uploadApi.uploadFile(url, metadata, headerParams, file);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> requestCall, Response<ResponseBody> response) {
                try {
                    // Starts empty so that a missing body skips parsing and leaves bodyObj null.
                    String resBody = "";
                    if (response.body() != null) {
                        // string() reads and consumes the body stream, so it is read exactly once
                        // here.
                        resBody = response.body().string();
                    }
                    Headers headers = response.headers();
                    Set<String> names = headers.names();
                    // Headers.get returns the last value for a name, so a header repeated in the
                    // response ends up as a single entry.
                    Map<String, Object> headerMap = new HashMap();
                    for (String item : names) {
                        headerMap.put(item, headers.get(item));
                    }
                    int code = response.code();
                    JsonObject bodyObj = null;
                    if (!TextUtils.isEmpty(resBody)) {
                        // getAsJsonObject throws for a body that is valid JSON but not an object,
                        // e.g. an array. The catch then reports a mapped error code instead of
                        // success.
                        bodyObj = new JsonParser().parse(resBody).getAsJsonObject();
                    }
                    if (getView() != null) {
                        // Only exactly 200 counts as success; a 201 or 204 reaches onUploadResult
                        // with that code.
                        if (code == 200) {
                            getView().onUploadDone(callTag, uploadRequest, code, headerMap, bodyObj);
                        } else {
                            getView().onUploadResult(callTag, uploadRequest, code);
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading or parsing the body is logged and mapped to a code,
                    // reported through the same callback as non-200 responses.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().onUploadResult(callTag, uploadRequest, ExceptionHandler.handleException(e).code);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> requestCall, Throwable t) {
                // ExceptionHandler turns the transport failure into a ResponseThrowable, and only
                // its code is passed on.
                ExceptionHandler.ResponseThrowable throwable = ExceptionHandler.handleException(t);
                if (getView() != null) {
                    getView().onUploadResult(callTag, uploadRequest, throwable.code);
                }
            }
        });

        // CallManager holds the call under callTag once it has been enqueued.
        CallManager.getInstance().register(callTag, call);
    }

    /**
     * Sends a request through a RawUrlApi built fresh on each call with the caller's timeout, and
     * tags every callback with tag.
     */
    public void sendMethodRequest(String url, String method, Map<String, String> headers, Map<String, Object> params, int timeout, final String tag) {
        RawUrlApi api = RetrofitManager.getInstance().createServiceWithTimeout(RawUrlApi.class, false, timeout);
        Call<ResponseBody> call = null;
        // Method must be non-null, since toLowerCase is called on it directly. Matching is
        // case-insensitive, so "POST" and "post" both post.
        switch (method.toLowerCase()) {
            case "get":
                call = api.getRequest(url, headers, params);
                break;
            case "post":
                call = api.postRequest(url, headers, params);
                break;
            case "put":
                call = api.putRequest(url, headers, params);
                break;
            case "delete":
                call = api.deleteRequest(url, headers, params);
                break;
            default:
                // Any other method leaves call null, so nothing is sent and no callback fires.
                break;
        }
        // Unlike uploadFile, this call is not registered with CallManager.
        if (call != null) {
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(@NonNull Call<ResponseBody> requestCall, @NonNull Response<ResponseBody> response) {
                    try {
                        String resBody = "";
                        if (response.body() != null) {
                            resBody = response.body().string();
                        }
                        Headers responseHeaders = response.headers();
                        Set<String> names = responseHeaders.names();
                        Map<String, Object> headerMap = new HashMap();
                        for (String item : names) {
                            headerMap.put(item, responseHeaders.get(item));
                        }
                        int requestCode = response.code();
                        JsonObject bodyObj = null;
                        if (!TextUtils.isEmpty(resBody)) {
                            bodyObj = new JsonParser().parse(resBody).getAsJsonObject();
                        }
                        if (getView() != null) {
                            if (requestCode == 200) {
                                // Success passes the headers, code and body; any other status
                                // reaches onCodeError with the code alone.
                                getView().onRequestSuccess(headerMap, requestCode, bodyObj, tag);
                            } else {
                                getView().onCodeError(response.code(), tag);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            // A read or parse failure reports the HTTP status itself. For example,
                            // a 200 response whose body is not a JSON object reaches onCodeError
                            // with 200.
                            getView().onCodeError(response.code(), tag);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> requestCall, @NonNull Throwable t) {
                    ExceptionHandler.ResponseThrowable throwable = ExceptionHandler.handleException(t);
                    if (getView() != null) {
                        // Transport failures use the code mapped by ExceptionHandler, since no
                        // HTTP status exists.
                        getView().onCodeError(throwable.code, tag);
                    }
                }
            });
        }

    }

    /**
     * previewFlag is passed unchanged to showPreview alongside the returned PreviewFileProperty,
     * and errors go to onPreviewError.
     */
    public void previewFile(String userID, String fileId, final boolean previewFlag) {
        Disposable disposable = previewApi.previewExternalFile(userID, fileId).compose(applySchedulers()).subscribeWith(new ExitAppSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                handlePreview((PreviewFileProperty) value);
            }

            public void handlePreview(PreviewFileProperty property) {
                if (getView() != null) {
                    getView().showPreview(property, previewFlag);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().onPreviewError(e);
                }
                return false;
            }
        });
        addDisposable(disposable);
    }

    public void fetchNetDisk(Map<String, Object> params) {
        // Sends params through importToEPlusNetDisk and shows the resulting WpsNetDiskModel;
        // errors are routed to onRenameError.
        Disposable disposable = netDiskApi.importToEPlusNetDisk(params).compose(this.applySchedulers()).subscribeWith(new ExitAppSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                handleNetDisk(((WpsNetDiskModel) value));
            }

            public void handleNetDisk(WpsNetDiskModel netDiskModel) {
                if (getView() != null) {
                    getView().showWpsNetDisk(netDiskModel);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().onRenameError(e);
                }
                return false;
            }
        });
        addDisposable(disposable);
    }

    public void fetchGroupMembers(Map<String, Object> bodyParams) {
        // Resolves users from bodyParams through findUserInfoByMemberIds. The emission is cast
        // unchecked to a list of GroupUserModel, and errors go to onMoveError.
        Disposable disposable = groupApi.findUserInfoByMemberIds(bodyParams).compose(this.applySchedulers()).subscribeWith(new ExitAppSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                handleGroupUsers((List<GroupUserModel>) value);
            }

            public void handleGroupUsers(List<GroupUserModel> list) {
                if (getView() != null) {
                    getView().showGroupUsers(list);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().onMoveError(e);
                }
                return false;
            }
        });
        addDisposable(disposable);
    }

    /**
     * Uploads part with uParams through fileUploadApi. The request object is not sent; it is
     * echoed back to both callbacks so the view can match each outcome to its request.
     */
    public void uploadPublicFile(final PublicFileUploadRequest request, Map<String, RequestBody> uParams, MultipartBody.Part part) {
        Disposable disposable = fileUploadApi.uploadFile(uParams, part).compose(this.applySchedulers()).subscribeWith(new ExitAppSubscriber(getContext(), false) {
            @Override
            public void onNext(Object value) {
                handleUploadInfo((FileInfo) value);
            }

            public void handleUploadInfo(FileInfo fileInfo) {
                if (getView() != null) {
                    getView().onPublicUploadSuccess(request, fileInfo);
                }
            }

            @Override
            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                if (getView() != null) {
                    getView().onPublicUploadError(request, e);
                }
                return false;
            }
        });
        // The composite is created lazily before the add, as bindDevice does.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

}
