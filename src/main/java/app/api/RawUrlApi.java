/*
 * Sends requests to any full address with POST, GET, PUT or DELETE, each with caller-supplied
 * headers. The body is handed back unparsed, so the caller decodes it and must close it.
 */
package app.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 *
 * <pre>
 *     desc   : 用于接口返回类型不是标准类型的情况
 * </pre>
 */
public interface RawUrlApi {

    /**
     * The body map goes through the configured converter. Header keys and values must not be null.
     */
    @POST
    Call<ResponseBody> postRequest(
            @Url String routerUrl,
            @HeaderMap Map<String, String> headers,
            @Body Map<String, Object> params
    );

    /**
     * GET carries its params as a query string, not a body.
     */
    @GET
    Call<ResponseBody> getRequest(
            @Url String routerUrl,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> params
    );

    /**
     * Same shape as postRequest, with the PUT method.
     */
    @PUT
    Call<ResponseBody> putRequest(
            @Url String routerUrl,
            @HeaderMap Map<String, String> headers,
            @Body Map<String, Object> params
    );

    // Retrofit 的 @DELETE 不允许请求体，需用 @HTTP 声明
    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> deleteRequest(
            @Url String routerUrl,
            @HeaderMap Map<String, String> headers,
            @Body Map<String, Object> params
    );
}
