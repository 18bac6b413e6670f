/*
 * Sends requests to an address given whole at call time through @Url, which replaces the
 * configured base URL. The three calls are a multipart upload that returns the raw body, and a
 * body post and a query-string get whose data is read as a loose map inside BaseResponse.
 */
package app.api;

import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 *
 * <pre>
 *     desc   : 按完整地址发起请求
 * </pre>
 */
public interface GenericApi2 {

    /**
     * Each params key becomes a part name, and the file part is added after the params parts. The
     * caller must close the returned raw body.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFile(
            @Url String routerUrl,
            @HeaderMap Map<String, String> headers,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file
            );

    /**
     * The params map is passed whole to the configured converter as the request body.
     */
    @POST
    Observable<BaseResponse<Map<String,Object>>> postUrl(
            @Url String routerUrl,
            @Body Map<String, Object> params
    );

    /**
     * Each map value is turned into a query string value, and Retrofit throws on a null key or
     * value.
     */
    @GET
    Observable<BaseResponse<Map<String,Object>>> getUrl(
            @Url String routerUrl,
            @QueryMap Map<String, Object> params
    );
}
