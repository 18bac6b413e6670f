/*
 * Rewrites every outgoing OkHttp request before it is sent. When the URL starts with the Retrofit
 * base URL, the first path segment moves into an X-Service-Id header and is removed from the URL.
 * The request then gets a fixed header set built from the user session, client id and device data.
 * POST bodies are re-sent as JSON text unless the interceptor was built for multipart, in which
 * case the body passes through unchanged; other methods keep their body and only get the new URL
 * and headers.
 */
package app.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.AppContext;
import com.valvotra.app.http.R;
import com.valvotra.app.http.RetrofitManager;

import app.ble.PackageInfoHelper;
import app.ble.DeviceUtils;

import session.UserSession;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okio.Buffer;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @des okhttp 请求拦截器,用来添加统一header
 **/
public class RequestInterceptor implements Interceptor {

    private final static Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Set once per interceptor instance, so a client using it treats all its POSTs as either
     * multipart or JSON.
     */
    private boolean isMultipart;
    private static final String USER_AGENT = "User-Agent";
    private static final String AUTH_HEADER = "Authorization";
    private static final String UID = "user_id";
    private static final String ORG_ID_HEADER = "org_id";
    private static final String CLIENT_ID_HEADER = "client_id";
    private static final String SERVICE_ID_HEADER = "X-Service-Id";
    private static final String MULTIPART_TYPE = "multipart/form-data";
    private static final String JSON_TYPE = "application/json;charset=UTF-8";
    private static final String PNG_TYPE = "image/png";
    private static final String CONTENT_TYPE = "Content-Type";

    public RequestInterceptor(boolean isMultipart) {
        this.isMultipart = isMultipart;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();

        String method = originalRequest.method();
        Map<String, String> headersMap = new HashMap<>();
        String url = originalRequest.url().toString();

        //首段路径作为服务 id 放到 header 里，并从地址中去掉
        if (originalRequest.url().toString().startsWith(RetrofitManager.getBaseUrl())) {
            String s = originalRequest.url().toString().substring(RetrofitManager.getBaseUrl().length());
            // The limit of 2 keeps everything after the first slash together. Example: base +
            // "files/list/all?p=1" gives header X-Service-Id "files" and URL base +
            // "list/all?p=1". With base + "files" there is no slash, so the URL becomes the bare
            // base URL.
            String[] split = s.split("/", 2);
            url = RetrofitManager.getBaseUrl() + (split.length > 1 ? split[1] : "");
            headersMap.put(SERVICE_ID_HEADER, split[0]);
        }

        // A HashMap holds one value per name, so each header here is sent once, in no fixed order.
        headersMap.put(CONTENT_TYPE, JSON_TYPE);
        headersMap.put("Connection", "close");
        // The session getters turn a missing value into an empty string, because
        // Headers.Builder.add rejects null values.
        headersMap.put(UID, getUserId());
        headersMap.put(AUTH_HEADER, getAuthorization());
        headersMap.put(CLIENT_ID_HEADER, AppConstants.getClientId());
        // org_id is sent only when the session holds a non-empty organisation id.
        if (!TextUtils.isEmpty(getOrgId())) {
            headersMap.put(ORG_ID_HEADER, getOrgId());
        }
        // Shaped as <english_name>/<versionName> (<model>;Android<release>);
        headersMap.put(USER_AGENT,
                AppContext.getContext().getString(R.string.english_name) + "/"
                        + PackageInfoHelper.getInstance(AppContext.getContext()).getVersionName()
                        + " (" + DeviceUtils.getDeviceModel()
                        + ";Android" + DeviceUtils.getOsRelease()
                        + ");");

        // Each branch calls headers(), which replaces every header the original request carried,
        // including ones set per call. newBuilder keeps the original method.
        Request request;
        switch (method) {
            case "POST":
                Log.e("Tomas", "isMultiPartRequest:" + isMultipart);
                if (isMultipart) {
                    // The original multipart body and its content type are kept; only the headers
                    // and URL change.
                    request = originalRequest.newBuilder()
                            .headers(buildHeaders(headersMap))
                            .url(url)
                            .post(originalRequest.body())
                            .build();
                } else {
                    //默认请求参数是json
                    request = originalRequest.newBuilder()
                            .headers(buildHeaders(headersMap))
                            .url(url)
                            .post(RequestBody.create(MediaType.parse(JSON_TYPE), bodyToString(originalRequest.body())))
                            .build();
                }
                break;
            case "GET":
                Set<String> queryParam = originalRequest.url().queryParameterNames();
                StringBuilder sb = new StringBuilder();
                for (String key : queryParam) {
                    sb.append(key);
                }

                request = originalRequest.newBuilder()
                        .url(url)
                        .headers(buildHeaders(headersMap))
                        .build();
                break;
            default:
                // Methods such as PUT or DELETE keep their original method and body; only the URL
                // and headers change.
                request = originalRequest.newBuilder()
                        .headers(buildHeaders(headersMap))
                        .url(url)
                        .build();
                break;
        }

        return chain.proceed(request);
    }

    /**
     * 将map 里的参数数据添加到 headers 集合里
     */
    private Headers buildHeaders(Map<String, String> headersParams) {

        Headers.Builder headerBuilder = new Headers.Builder();
        if (headersParams != null) {
            for (String key : headersParams.keySet()) {
                // Headers.Builder.add throws on a null value or on characters not allowed in
                // headers, which fails the whole call.
                headerBuilder.add(key, headersParams.get(key));
                // Authorization is masked as *** in the log; every other header value is logged in
                // full.
                Log.d("get http", "get_headers ==》 " + key + "==》" + (AUTH_HEADER.equals(key) ? "***" : headersParams.get(key)));
            }
        }
        return headerBuilder.build();
    }

    /**
     * 将 map 里的参数数据添加到 fromBody集合里
     */
    private RequestBody buildFormBody(Map<String, String> headersParams) {

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (headersParams != null) {
            for (String key : headersParams.keySet()) {
                bodyBuilder.add(key, headersParams.get(key));
                Log.d("post http", "post_Params===" + key + "====" + headersParams.get(key));
            }
        }
        return bodyBuilder.build();
    }

    /**
     * 将 map 里的参数数据添加到 multipartBody集合里
     *
     * @param headersParams headersParams普通参数String
     * @param filePaths     文件路径
     */
    private RequestBody buildMultipartBody(Map<String, String> headersParams, Map<String, String> filePaths) {

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        if (headersParams != null) {
            for (String key : headersParams.keySet()) {
                bodyBuilder.addFormDataPart(key, headersParams.get(key));
                Log.d("post http", "post_Params===" + key + "====" + headersParams.get(key));
            }
        }
        if (filePaths != null) {
            int i = 0;
            for (String key : filePaths.keySet()) {
                i++;
                bodyBuilder.addFormDataPart(key, filePaths.get(key));
                Log.d("post http", "post_Params===" + key + "====" + filePaths.get(key));

                RequestBody fileBody = RequestBody.create(MediaType.parse(MULTIPART_TYPE), new File(filePaths.get(key)));
                bodyBuilder.addFormDataPart(key, i + ".png", fileBody);
            }
        }
        return bodyBuilder.build();
    }

    /**
     * Reads the token twice and returns an empty string when it is null; getUserId and getOrgId
     * follow the same pattern.
     */
    private static String getAuthorization() {
        return UserSession.getToken(AppContext.getContext()) == null ? "" : UserSession.getToken(AppContext.getContext());
    }

    private static String getUserId() {
        return UserSession.getUserId(AppContext.getContext()) == null ? "" : UserSession.getUserId(AppContext.getContext());
    }

    private static String getOrgId() {
        return UserSession.getOrgId(AppContext.getContext()) == null ? "" : UserSession.getOrgId(AppContext.getContext());
    }

    /**
     * Serialises the body into an Okio Buffer and decodes it as UTF-8. A null body gives an empty
     * string. An IOException while writing gives the literal text "did not work", which then
     * becomes the request body.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private static String readBodyString(RequestBody body) {
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            contentType.charset(UTF8);
        }

        return buffer.readString(charset);
    }
}
