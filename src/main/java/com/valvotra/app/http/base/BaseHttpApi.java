/*
 * Sends HTTP requests to full URLs through one shared OkHttp client with a 5 s connect timeout and
 * a 10 s read timeout. POST bodies are the string map written as JSON; GET puts the map in the
 * query. post blocks and returns the body text. The async methods all end in enqueue, which
 * reports through the HttpCallback on OkHttp's worker thread: onFailure for transport or parse
 * errors, onError for a non-2xx status, and onSuccess with the JSON read into the type that
 * answerType finds.
 */
package com.valvotra.app.http.base;

import com.valvotra.app.http.utils.JsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP calls to full URLs (a printer on the local network, a device's own page): a blocking
 * POST that answers the body text, and asynchronous GET/POST whose JSON answer is read into the
 * callback's type argument.
 */
public class BaseHttpApi {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * Shared by every call so that connections and threads are pooled; both timeouts apply to
     * every request made here.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    /** POSTs params as JSON (an empty object for null) and answers the body text. */
    public static String post(String path, Map<String, String> params) throws IOException {
        try (Response response = CLIENT.newCall(postRequest(path, params, null)).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException naming the status code and
            // URL, so callers never receive an error page as if it were the answer.
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " at " + path);
            return body.string();
        }
    }

    public static <T> void postAsync(String path, Map<String, String> params, HttpCallback<T> callback) {
        enqueue(postRequest(path, params, null), callback);
    }

    public static <T> void postAsyncWithHeaders(String path, Map<String, String> params, Map<String, String> headers,
                                                HttpCallback<T> callback) {
        enqueue(postRequest(path, params, headers), callback);
    }

    /** GET with params as the query. */
    public static <T> void getAsyncWithHeaders(String path, Map<String, String> params, Map<String, String> headers,
                                               HttpCallback<T> callback) {
        HttpUrl url = HttpUrl.parse(path);
        // HttpUrl.parse gives null for a string that is not an http or https URL; that reaches the
        // callback as onFailure instead of being thrown to the caller.
        if (url == null) {
            callback.onFailure(new IOException("bad URL " + path));
            return;
        }
        HttpUrl.Builder query = url.newBuilder();
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) query.addQueryParameter(e.getKey(), e.getValue());
        Request.Builder request = new Request.Builder().url(query.build()).get();
        // header replaces any earlier value under the same name, so a later map entry cannot add a
        // second copy.
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) request.header(e.getKey(), e.getValue());
        enqueue(request.build(), callback);
    }

    private static Request postRequest(String path, Map<String, String> params, Map<String, String> headers) {
        // A null map still sends a body, the literal {}; a map such as a=1 is written as
        // {"a":"1"}.
        String json = params == null ? "{}" : JsonUtils.toJson(params);
        Request.Builder request = new Request.Builder().url(path).post(RequestBody.create(JSON, json));
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) request.header(e.getKey(), e.getValue());
        return request.build();
    }

    private static <T> void enqueue(Request request, HttpCallback<T> callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path here, including the early return for a bad
                // status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.onError(response, new IOException("HTTP " + response.code() + " at " + request.url()));
                        return;
                    }
                    String text = body == null ? "" : body.string();
                    // Gson gives null for an empty text, so onSuccess may receive null when the
                    // server sent no body.
                    T value = JsonUtils.fromJson(text, answerType(callback));
                    callback.onSuccess(value);
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /** T of the callback's class (an anonymous HttpCallback<T>), else String. */
    private static Type answerType(HttpCallback<?> callback) {
        // When the callback's class extends a parameterized superclass, as an anonymous new
        // X<Device>(){} does, T is its first type argument; otherwise the answer is read as a
        // String.
        Type t = callback.getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) return ((ParameterizedType) t).getActualTypeArguments()[0];
        return String.class;
    }
}
