package com.valvotra.app.http;

import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import jd.ab_2;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetdiskApi {
    /**
     * Read reflectively by RetrofitManager. Here it equals the default base URL.
     */
    String BASE_URL = AppConstants.BASE_URL;
    /**
     * 告诉服务器传输完成
     */
    @POST("netdisk/finish")
    ab_2<BaseResponse<JSONObject>> finishNetdisk(@Body Map<String, Object> params);
}
