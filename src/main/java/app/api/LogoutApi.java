package app.api;

import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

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

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @POST("v2.0/auth/logout")
    Single<BaseApiResponse<Object>> signOut();
}
