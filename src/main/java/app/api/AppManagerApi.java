/*
 * Declares the Retrofit endpoints of the app-manager service: upgrade checks, upgrade history, the
 * latest privacy agreement and a product's app configuration. The first three methods return
 * RxJava Observables of BaseResponse with comm.entity models. The later methods reuse some of the
 * same paths but return a Single of BaseApiResponse with data.bean types, so one endpoint can be
 * read into either model.
 */
package app.api;

import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.AppUpgradeInfo;
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig;
import io.reactivex.Single;
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.comm.entity.appmanager.PrivacyVersionInfo;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
     * Returns the upgrade history one page at a time; page and size go out as query parameters,
     * for example page=1&size=20.
     */
    @GET("appmanager/v2.1/app/findUpgradeHistory")
    Observable<BaseResponse<List<AppUpdateInfo>>> findUpgradeHistory(@Query("app_key") String app_key, @Query("page") int page, @Query("size") int size);

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @GET("appmanager/v2.1/eprivacy/latest/{appKey}")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.PrivacyVersionInfo>> privacyVersion(@Path("appKey") String appKey);

    @GET("appmanager/v2.0/app/findUpgrade")
    Single<BaseApiResponse<AppUpgradeInfo>> appUpgrade(@Query("app_key") String appKey, @Query("version") String version);

    /**
     * The three query values narrow the configuration by product model, role and app version.
     */
    @GET("appmanager/v2.0/product/appConfig")
    Single<BaseApiResponse<ProductAppConfig>> productAppConfig(@Query("model") String model, @Query("role") String role, @Query("version") String version);
}
