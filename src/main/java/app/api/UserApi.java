package app.api;

import com.valvotra.app.comm.entity.user.UserInfoModel;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.UserInfo;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the user profile endpoints of userauth.
 */
public interface UserApi {

    /**
     * 获取用户信息
     */
    @GET("userauth/v2.0/user/info")
    Observable<BaseResponse<UserInfoModel>> getUserInfo(@Query("user_id") String userId);

    /**
     * 查询用户信息（同 getUserInfo，用于刷新）
     */
    @GET("userauth/v2.0/user/info")
    Observable<BaseResponse<UserInfoModel>> findUserInfo(@Query("user_id") String userId);

    /**
     * 绑定手机号
     */
    @POST("userauth/v2.0/user/bindPhone")
    Observable<BaseResponse<Object>> bindPhone(@Body Map<String, Object> params);

    // ---- The Kotlin program's repositories: the same endpoints, read into data.bean types.

    @GET("userauth/v2.0/user/info")
    Single<BaseApiResponse<UserInfo>> userInfo(@Query("user_id") String userId);

    /**
     * 修改用户资料：id 及 name / avatar_url / gender / birthday / region_name 中的任意项
     */
    @POST("userauth/v2.0/user/update")
    Single<BaseApiResponse<Object>> updateUser(@Body Map<String, Object> params);

    /**
     * 表单提交（表单字段及已上传文件的地址）
     */
    @POST("userauth/v2.0/user/submitForm")
    Observable<BaseResponse<Object>> submitForm(@Body Map<String, Object> params);

    /**
     * 信息提交
     */
    @POST("userauth/v2.0/user/submitInfo")
    Observable<BaseResponse<Object>> submitInfo(@Body Map<String, Object> params);
}
