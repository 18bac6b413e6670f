package app.api;

import com.valvotra.app.comm.entity.user.WechatUser;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the WeChat profile behind a WeChat authorisation code (app_id, code).
 */
public interface WechatApi {

    @GET("userauth/v2.0/wechat/userInfo")
    Observable<BaseResponse<WechatUser>> getWechatUser(@QueryMap Map<String, Object> params);

    // ---- The Kotlin program's repositories: the same endpoint, read into data.bean.WechatUser.

    @GET("userauth/v2.0/wechat/userInfo")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.WechatUser>> wechatUser(@QueryMap Map<String, Object> params);
}
