/*
 * Declares the user-auth endpoints for password, SMS code, biometric and WeChat login,
 * registration, password and phone changes, verification codes, login records and access codes.
 * Most routes appear twice: an Observable call read into BaseResponse with the comm User type, and
 * a Single call read into BaseApiResponse with the data.bean User. That second User shares the
 * simple name, so it is written fully qualified. The unregister call targets the integration
 * service path.
 */
package app.api;

import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.LoginRecord;
import com.valvotra.app.comm.entity.login.LoginRecordInfo;
import com.valvotra.app.comm.entity.login.NeedUpdateInfo;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths are relative and resolve against the Retrofit base URL, which is why none starts with a
 * slash.
 */
public interface UserAuthApi {

    /**
     * 手机密码登录
     */
    @POST("userauth/v2.0/auth/loginMobile")
    Observable<BaseResponse<User>> loginMobile(
            @Body Map<String, Object> params
    );

    /**
     * 手机验证码登录
     */
    @POST("userauth/v2.0/auth/loginMobileWithVerifyCode")
    Observable<BaseResponse<User>> loginMobileWithVerifyCode(@Body Map<String,Object> params);

    /**
     *              注册（手机）
     */
    @POST("userauth/v2.0/auth/registerMobile")
    Observable<BaseResponse<User>> registerMobile(@Body Map<String, String> params);

    /**
     * 设置当前的密码
     */
    @POST("userauth/v2.0/auth/account/setCurrentPassword")
    Observable<BaseResponse<Object>> setCurrentPassword(@Body Map<String, Object> params);

    /**
     * 重置密码
     */
    @POST("userauth/v2.0/auth/account/resetMobilePassword")
    Observable<BaseResponse<Object>> resetMobilePassword(@Body Map<String, Object> param);


    /**
     * 绑定微信账号
     */
    @POST("userauth/v2.0/auth/bindWechat")
    Observable<BaseResponse<User>> bindWechat(@Body Map<String, String> param);

    /**
     * 微信登录接口
     *
     * @param param 参数
     * @return User
     */
    @POST("userauth/v2.0/auth/loginWechat")
    Observable<BaseResponse<User>> loginWechat(@Body Map<String,String> param);

    /**
     * changePassword 修改密码
     */
    @POST("userauth/v2.0/auth/account/changeUserPassword")
    Observable<BaseResponse<Object>> changeUserPassword(@Body Map<String, String> map);

    /**
     * 更换手机
     */
    @POST("userauth/v2.0/auth/account/changeMobile")
    Observable<BaseResponse<Object>> changeMobile(@Body Map<String,String> map);

    /**
     * 指纹认证的设置
     */
    @POST("userauth/v2.0/auth/bindBioMetrics")
    Observable<BaseResponse<Object>> bindBioMetrics(@Body Map<String,String> data);

    /**
     * 指纹认证的结果登陆
     *
     * @return User
     */
    @POST("userauth/v2.0/auth/loginBioMetrics")
    Observable<BaseResponse<User>> loginBioMetrics(@Body Map<String,String> map);

    /**
     * 登录客户端
     *
     * @param targetClientId
     */
    @POST("userauth/v2.0/auth/loginClient")
    Observable<BaseResponse<Object>> loginClient(@Query("target_client_id") String targetClientId);

    /**
     * 查询当前密码是否为空
     *
     * @param uid uid
     * @return true or false
     */
    @GET("userauth/v2.0/auth/account/isCurrentPasswordEmpty")
    Observable<BaseResponse<Boolean>> isCurrentPasswordEmpty(@Query("uid") String uid);

    /**
     * 获取资源访问令牌
     * @return 一个字符串
     */
    @GET("userauth/v2.0/auth/getResourceAccessCode")
    Observable<BaseResponse<String>>getResourceAccessCode(@Query("password") String tempPwd);

    /**
     * 根据用户id获取登录记录
     * @param userId 用户id
     * @return LoginRecordInfo
     */
    @GET("userauth/v2.0/login_record/{userId}")
    Observable<BaseResponse<List<LoginRecordInfo>>> findLoginRecords(@Path("userId") String userId);

    /**
     * 发送验证码
     * @param mobile 手机号
     * @param codeType 验证码类型
     */
    @GET("userauth/v2.0/auth/verifycode/send")
    Observable<BaseResponse<Object>> sendVerifyCode(@Query("mobile") String mobile, @Query("code_type") int codeType);

    /**
     * 获取需要更新的信息
     */
    @GET("userauth/v2.0/user/need_update")
    Observable<BaseResponse<NeedUpdateInfo>> getNeedUpdateInfo();

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @POST("userauth/v2.0/auth/loginMobile")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.User>> passwordLogin(@Body Map<String, Object> params);

    /**
     * Uses the same route as loginMobileWithVerifyCode, with Object values allowed in the body.
     */
    @POST("userauth/v2.0/auth/loginMobileWithVerifyCode")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.User>> smsCodeLogin(@Body Map<String, Object> params);

    /**
     * Uses the same route as registerMobile, which accepts only String values.
     */
    @POST("userauth/v2.0/auth/registerMobile")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.User>> register(@Body Map<String, Object> params);

    /**
     * Unlike resetMobilePassword, which reads the data as Object, this reads the reply's data as a
     * User.
     */
    @POST("userauth/v2.0/auth/account/resetMobilePassword")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.User>> resetPassword(@Body Map<String, Object> params);

    /**
     * Uses the same route as loginBioMetrics, decoded into the data.bean User.
     */
    @POST("userauth/v2.0/auth/loginBioMetrics")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.User>> biometricLogin(@Body Map<String, Object> params);

    /**
     * Uses the same bindBioMetrics route. The result is read only as Object.
     */
    @POST("userauth/v2.0/auth/bindBioMetrics")
    Single<BaseApiResponse<Object>> bindBiometrics(@Body Map<String, Object> params);

    /**
     * Uses the same route as loginWechat.
     */
    @POST("userauth/v2.0/auth/loginWechat")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.User>> wechatLogin(@Body Map<String, Object> params);

    /**
     * Like bindWechat, it reads the reply's data as a User.
     */
    @POST("userauth/v2.0/auth/bindWechat")
    Single<BaseApiResponse<com.valvotra.app.smartoffice.data.bean.User>> wechatBind(@Body Map<String, Object> params);

    /**
     * codeType is an int sent as its decimal string.
     */
    @GET("userauth/v2.0/auth/verifycode/send")
    Single<BaseApiResponse<Object>> sendSmsCode(@Query("mobile") String mobile, @Query("code_type") int codeType);

    /**
     * The data is a bare Boolean for the given uid.
     */
    @GET("userauth/v2.0/auth/account/isCurrentPasswordEmpty")
    Single<BaseApiResponse<Boolean>> passwordEmpty(@Query("uid") String uid);

    /**
     * Uses the same route as setCurrentPassword.
     */
    @POST("userauth/v2.0/auth/account/setCurrentPassword")
    Single<BaseApiResponse<Object>> setPassword(@Body Map<String, Object> params);

    /**
     * Uses the same route as changeUserPassword, which takes a String-only map.
     */
    @POST("userauth/v2.0/auth/account/changeUserPassword")
    Single<BaseApiResponse<Object>> changePassword(@Body Map<String, Object> params);

    /**
     * Uses the same route as changeMobile.
     */
    @POST("userauth/v2.0/auth/account/changeMobile")
    Single<BaseApiResponse<Object>> changeMobileNumber(@Body Map<String, Object> params);

    /**
     * Uses the same route as getResourceAccessCode. The data is a bare String.
     */
    @GET("userauth/v2.0/auth/getResourceAccessCode")
    Single<BaseApiResponse<String>> accessCode(@Query("password") String password);

    /**
     * userId is URL-encoded into the path, and a null value throws.
     */
    @GET("userauth/v2.0/login_record/{userId}")
    Single<BaseApiResponse<List<LoginRecord>>> loginRecords(@Path("userId") String userId);

    /**
     * Adds sid beside target_client_id, while loginClient sends only the client id. Either value
     * left null is dropped from the URL.
     */
    @POST("userauth/v2.0/auth/loginClient")
    Single<BaseApiResponse<Object>> clientLogin(@Query("target_client_id") String clientId, @Query("sid") String sid);

    /**
     * sid goes into the path and the params map into the body.
     */
    @POST("userauth/v2.0/auth/session/{sid}")
    Single<BaseApiResponse<Object>> updateSession(@Path("sid") String sid, @Body Map<String, Object> params);

    @POST("integration/v2.0/accountInt/unregister")
    Single<BaseApiResponse<Object>> unregister(@Body Map<String, Object> params);
}
