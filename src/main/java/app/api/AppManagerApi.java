package app.api;

import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.comm.entity.appmanager.PrivacyVersionInfo;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service. Paths resolve against the base URL of the Retrofit instance that builds it.
 */
public interface AppManagerApi {

    /**
     * 更新app信息检测
     */
    @GET("appmanager/v2.0/app/findUpgrade")
    Observable<BaseResponse<AppUpdateInfo>> findUpgrade(@Query("app_key") String app_key, @Query("version") String version);


    /**
     * 查询隐私协议信息
     */
    @GET("appmanager/v2.1/eprivacy/latest/{appKey}")
    Observable<BaseResponse<PrivacyVersionInfo>> getPrivacyVersion(@Path("appKey") String appKey);

    /**
     * Page number and page size go through unchanged as query values.
     */
    @GET("appmanager/v2.1/app/findUpgradeHistory")
    Observable<BaseResponse<List<AppUpdateInfo>>> findUpgradeHistory(@Query("app_key") String app_key, @Query("page") int page, @Query("size") int size);
}
