package app.api;

import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Unlike the other services, this path has no leading service segment.
 */
public interface LogoutApi {
    /**
     * The service goes in this fixed header, and the per-call header map is added alongside it.
     */
    @Headers("X-Service-Id: userauth")
    @POST("v2.0/auth/logout")
    Observable<BaseResponse<Object>> logout(@HeaderMap Map<String, String> headerParams);
}
