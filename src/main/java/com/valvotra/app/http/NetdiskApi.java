/*
 * Retrofit service with one endpoint that posts a parameter map to netdisk/finish.
 */
package com.valvotra.app.http;

import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetdiskApi {
    /**
     * RetrofitManager reads this field reflectively; an empty value falls back to the default base
     * URL.
     */
    String BASE_URL = AppConstants.BASE_URL;
    /**
     * 告诉服务器传输完成
     */
    @POST("netdisk/finish")
    Observable<BaseResponse<JSONObject>> finishNetdisk(@Body Map<String, Object> params);
}
