/*
 * Declares the operations-manager endpoints for ads and enterprise shielding. The ad query and ad
 * click paths are each declared twice: as Observable calls read into BaseResponse with comm entity
 * types, and as Single calls read into BaseApiResponse with data.bean types.
 */
package app.api;

import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.BannerData;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * isEnterpriseShielded puts the id into the path, URL-encoded. A null id throws when the request
 * is built.
 */
public interface OperateApi {

    /**
     * 查询需要展示的广告
     */
    @POST("operatemanager/v2.0/disposal/query")
    Observable<BaseResponse<List<OperateAdModel>>> queryDisposalAds(@Body Map<String, Object> map);

    /**
     * 点击广告
     */
    @POST("operatemanager/v2.0/disposal/click")
    Observable<BaseResponse<Object>> clickDisposalAd(@Body Map<String, String> map);

    /**
     * 判断企业是否屏蔽
     */
    @GET("operatemanager/v2.0/shielding/enterprises/{id}")
    Observable<BaseResponse<Boolean>> isEnterpriseShielded(@Path("id") String id);

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @POST("operatemanager/v2.0/disposal/query")
    Single<BaseApiResponse<List<BannerData>>> banners(@Body Map<String, Object> params);

    /**
     * Uses the same click path as clickDisposalAd, but takes an Object-valued map, so non-string
     * values reach the converter as they are.
     */
    @POST("operatemanager/v2.0/disposal/click")
    Single<BaseApiResponse<Object>> click(@Body Map<String, Object> params);
}
