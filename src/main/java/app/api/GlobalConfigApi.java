/*
 * Declares the Retrofit endpoints of the global-config service: weather by coordinates, dictionary
 * entries by scope, static config by key, advertisements and industry lists. Three of the methods
 * take a full @Url and return the body without the BaseResponse wrapper, so their JSON must map
 * straight onto the model or list.
 */
package app.api;

import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.GroupIndustry;
import io.reactivex.Single;
import com.valvotra.app.comm.entity.global.CloseNotify;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.comm.entity.global.GroupVocationInfo;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.comm.entity.global.WeatherInfo;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GlobalConfigApi {

    /**
     * 天气Api
     *
     * @param longitude   经度
     * @param latitude 纬度
     */
    @GET("globalconfig/v2.0/weather/query")
    Observable<BaseResponse<WeatherInfo>> queryWeather(@Query("longitude") String longitude, @Query("latitude") String latitude);


    /**
     * Fetches every dictionary entry in one scope; the scope string selects which code map is
     * returned.
     */
    @GET("globalconfig/v2.0/codeMap/all/scope")
    Observable<BaseResponse<List<DictInfo>>> findDictByScope(@Query("scope") String scope);

    /**
     * 系统关闭通知
     */
    @GET
    Observable<CloseNotify> getCloseNotify(@Url String url);

    /**
     * Like getCloseNotify, it takes the whole URL from the caller and parses the body as a bare
     * JSON array of QuestionFeedbackModel.
     */
    @GET
    Observable<List<QuestionFeedbackModel>> getQuestionFeedback(@Url String url);

    /**
     * 获取静态配置
     */
    @GET("globalconfig/v2.1/config/find/key")
    Observable<BaseResponse<StaticConfigInfo>> findStaticConfig(@Query("key") String key);

    /**
     * 获取分组职业
     */
    @GET
    Observable<List<GroupVocationInfo>> getGroupVocations(@Url String url);

    /**
     * 广告
     */
    @GET("appmanager/v2.0/ad/deli_eplus_android_phone")
    Observable<BaseResponse<String>> findAdvertisement(@Query("version") String version);

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @GET("globalconfig/v2.0/industry/list")
    Single<BaseApiResponse<List<GroupIndustry>>> industries();
}
