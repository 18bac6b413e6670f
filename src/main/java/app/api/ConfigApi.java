package app.api;

import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import entity.ConfigInfo;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the app configuration kept on the server by key.
 */
public interface ConfigApi {

    /**
     * 获取配置信息 (params: key, ...)
     */
    @GET("appmanager/v2.0/config")
    Observable<BaseResponse<ConfigInfo>> getConfig(@QueryMap Map<String, String> params);
}
