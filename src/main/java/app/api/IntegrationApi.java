/*
 * Declares the integration service endpoints in two parallel styles: Observable calls read into
 * BaseResponse, and Single calls read into BaseApiResponse. Several pairs use the same path, so a
 * path change must be made in both. QR login for apps and devices is split into scan, confirm and
 * cancel calls. App calls are keyed by app id and session id, and device calls by the device
 * serial. The bgy calls carry identity values only in a header map the caller builds, and most
 * check-in calls take loose parameter maps whose keys the server defines.
 */
package app.api;

import retrofit2.http.Path;
import retrofit2.http.HeaderMap;
import com.valvotra.app.smartoffice.data.bean.*;
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo;
import com.valvotra.app.smartoffice.data.bean.HomePageInfo;
import com.valvotra.app.comm.entity.company.group.GroupUserNotBindModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.DevicePageInfo;
import com.valvotra.app.comm.entity.device.GroupDeviceInfo;
import com.valvotra.app.comm.entity.integration.CloudAppsData;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method yields a cold RxJava source. Nothing is sent until subscription, and each
 * subscription sends a new request.
 */
public interface IntegrationApi {

    /**
     * 查询全部企业集成信息
     */
    @GET("integration/v2.0/orgInt/findAll")
    Observable<BaseResponse<DevicePageInfo>> findAllIntegrationOrgs(@QueryMap Map<String, Object> map);

    /**
     * 注销账户
     */
    @POST("integration/v2.0/accountInt/unregister")
    Observable<BaseResponse<Object>> unregisterAccount(@Body Map<String, Object> map);

    /**
     * 按企业获取设备分组
     *
     * @param org_id
     * @param user_id
     */
    @GET("integration/v2.0/orgInt/findDeviceGroupByOrgId")
    Observable<BaseResponse<List<GroupDeviceInfo>>> findDeviceGroupByOrgId(@Query("org_id") String org_id, @Query("user_id") String user_id);

    /**
     * 根据orgId和sn获取设备信息
     */
    @GET("integration/v2.0/orgInt/findDeviceDetail")
    Observable<BaseResponse<BoundDevice>> findDeviceDetailByOrgId(@Query("org_id") String org_id, @Query("device_sn") String deviceSn);

    /**
     * 取消二维码登录
     */
    @GET("integration/v2.0/cloudAppAuthInt/qrCancel")
    Observable<BaseResponse<Object>> cancelCloudAppQrLogin(@Query("app_id") String appId, @Query("session_id") String sessionId);

    /**
     * 上传二维码已扫
     */
    @GET("integration/v2.0/cloudAppAuthInt/qrScan")
    Observable<BaseResponse<Object>> scanCloudAppQrLogin(@Query("app_id") String appId, @Query("session_id") String sessionId);

    /**
     * 二维码登录确认
     */
    @GET("integration/v2.0/cloudAppAuthInt/qrConfirm")
    Observable<BaseResponse<Object>> confirmCloudAppQrLogin(@Query("app_id") String appId, @Query("session_id") String sessionId);

    /**
     * 根据手机号获取未绑定的企业信息
     */
    @GET("integration/v2.3/orgInt/findNotBindCompanyByMobile")
    Observable<BaseResponse<List<GroupUserNotBindModel>>> findNotBindCompanyByMobileInt(@Query("mobile") String mobile);

    // 设备二维码登录
    @GET("integration/v2.0/deviceAuthInt/qrScan")
    Observable<BaseResponse<Object>> scanDeviceQrLogin(@Query("device_sn") String deviceId);

    @GET("integration/v2.0/deviceAuthInt/qrConfirm")
    Observable<BaseResponse<Object>> confirmDeviceQrLogin(@Query("device_sn") String deviceId);

    /**
     * Uses the same path as deviceQrCancel below, so both must change together.
     */
    @GET("integration/v2.0/deviceAuthInt/qrCancel")
    Observable<BaseResponse<Object>> cancelDeviceQrLogin(@Query("device_sn") String deviceId);

    /**
     * 获取企业云应用
     */
    @GET("integration/v2.0/orgInt/cloudApps")
    Observable<BaseResponse<CloudAppsData>> findCloudApps(@Query("org_id") String orgId);

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @GET("integration/v2.3/orgInt/findNotBindCompanyByMobile")
    Single<BaseApiResponse<List<GroupInviteInfo>>> invitesByMobile(@Query("mobile") String mobile);

    /**
     * Uses the same path as findDeviceGroupByOrgId, but each list element is read as HomePageInfo
     * instead of GroupDeviceInfo.
     */
    @GET("integration/v2.0/orgInt/findDeviceGroupByOrgId")
    Single<BaseApiResponse<List<HomePageInfo>>> homePages(@Query("org_id") String orgId, @Query("user_id") String userId);

    /**
     * The whole map is serialized as the request body, so its key names must match what the server
     * reads.
     */
    @POST("integration/v2.0/orgInt/homeParams")
    Single<BaseApiResponse<Object>> homeParams(@Body Map<String, Object> params);

    /**
     * Single twin of scanCloudAppQrLogin. Both ids go as query parameters, and either one left
     * null is simply omitted.
     */
    @GET("integration/v2.0/cloudAppAuthInt/qrScan")
    Single<BaseApiResponse<Object>> appQrScan(@Query("app_id") String appId, @Query("session_id") String sessionId);

    /**
     * Single twin of confirmCloudAppQrLogin, with the same app_id and session_id query pair.
     */
    @GET("integration/v2.0/cloudAppAuthInt/qrConfirm")
    Single<BaseApiResponse<Object>> appQrConfirm(@Query("app_id") String appId, @Query("session_id") String sessionId);

    /**
     * Single twin of cancelCloudAppQrLogin.
     */
    @GET("integration/v2.0/cloudAppAuthInt/qrCancel")
    Single<BaseApiResponse<Object>> appQrCancel(@Query("app_id") String appId, @Query("session_id") String sessionId);

    /**
     * Sends the same device_sn query as scanDeviceQrLogin.
     */
    @GET("integration/v2.0/deviceAuthInt/qrScan")
    Single<BaseApiResponse<Object>> deviceQrScan(@Query("device_sn") String sn);

    /**
     * Sends the same device_sn query as confirmDeviceQrLogin.
     */
    @GET("integration/v2.0/deviceAuthInt/qrConfirm")
    Single<BaseApiResponse<Object>> deviceQrConfirm(@Query("device_sn") String sn);

    /**
     * Sends the same device_sn query as cancelDeviceQrLogin.
     */
    @GET("integration/v2.0/deviceAuthInt/qrCancel")
    Single<BaseApiResponse<Object>> deviceQrCancel(@Query("device_sn") String sn);

    // Door and check-in partner services (BGY), answered in their own envelope {errno, errmsg, data};
    // the headers carry token, client_type, uuid and v1_member_id.

    @POST("integration/v2.0/bgy/login")
    Single<BaseBgyApiResponse<BgyDoorLoginData>> bgyLogin(@HeaderMap Map<String, String> headers);

    /**
     * Identity values travel in the header map and command fields in the body map. The two maps
     * are built separately by the caller.
     */
    @POST("integration/v2.0/bgy/door/command")
    Single<BaseBgyApiResponse<Object>> bgyDoorCommand(@HeaderMap Map<String, String> headers, @Body Map<String, Object> params);

    /**
     * The id is substituted into the path and URL-encoded. A null id makes Retrofit throw when it
     * builds the request.
     */
    @POST("integration/v2.0/bgy/door/stop/{id}")
    Single<BaseBgyApiResponse<Object>> bgyStopDevice(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * Uses the same header map as the other bgy calls. The result is read as BgyCheckSuccessInfo.
     */
    @POST("integration/v2.0/bgy/checkin")
    Single<BaseBgyApiResponse<BgyCheckSuccessInfo>> bgyCheckIn(@HeaderMap Map<String, String> headers, @Body Map<String, Object> params);

    /**
     * Takes headers only, with no body or query.
     */
    @GET("integration/v2.0/bgy/home")
    Single<BaseBgyApiResponse<BgyHomeInfo>> bgyHome(@HeaderMap Map<String, String> headers);

    // Check-in (attendance) service.

    @GET("integration/v2.0/checkin/groupRecord")
    Single<BaseApiResponse<CheckInGroupRecord>> checkInGroupRecord(@QueryMap Map<String, Object> params);

    /**
     * Takes the same kind of loose query map as checkInGroupRecord, but the data is a list of
     * per-user records.
     */
    @GET("integration/v2.0/checkin/userRecords")
    Single<BaseApiResponse<List<CheckInUserRecord>>> checkInUserRecords(@QueryMap Map<String, Object> params);

    /**
     * The query map keys are passed through unchanged. A null value in the map throws.
     */
    @GET("integration/v2.0/checkin/schedule")
    Single<BaseApiResponse<CheckInSchedule>> checkInSchedule(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters, so only the path and any headers reach the server.
     */
    @GET("integration/v2.0/checkin/supportType")
    Single<BaseApiResponse<CheckInSupportType>> checkInSupportType();

    /**
     * The door id is URL-encoded into the path. The data is read as a bare Integer.
     */
    @POST("integration/v2.0/checkin/door/{doorId}/open")
    Single<BaseApiResponse<Integer>> openDoor(@Path("doorId") String doorId);

    /**
     * Puts the door id in the path and the command fields in the body.
     */
    @POST("integration/v2.0/checkin/door/{doorId}/command")
    Single<BaseApiResponse<Object>> doorCommand(@Path("doorId") String doorId, @Body Map<String, Object> params);

    /**
     * Query map lookup whose data is read as CheckInStatus.
     */
    @GET("integration/v2.0/checkin/status")
    Single<BaseApiResponse<CheckInStatus>> checkInStatus(@QueryMap Map<String, Object> params);

    /**
     * The reply is read as the same CheckInStatus type as checkInStatus, so it can be handled like
     * a status query result.
     */
    @POST("integration/v2.0/checkin/punch")
    Single<BaseApiResponse<CheckInStatus>> checkInPunch(@Body Map<String, Object> params);

    /**
     * The body map is sent as is.
     */
    @POST("integration/v2.0/checkin/unbind")
    Single<BaseApiResponse<Object>> checkInUnbind(@Body Map<String, Object> params);

    /**
     * Takes no parameters. The data is a bare Boolean.
     */
    @GET("integration/v2.0/checkin/checkLogin")
    Single<BaseApiResponse<Boolean>> checkInCheckLogin();

    /**
     * The login result is read as CheckInLoginData.
     */
    @POST("integration/v2.0/checkin/login")
    Single<BaseApiResponse<CheckInLoginData>> checkInLogin(@Body Map<String, Object> params);

    /**
     * The body map is sent as is.
     */
    @POST("integration/v2.0/checkin/logout")
    Single<BaseApiResponse<Object>> checkInLogout(@Body Map<String, Object> params);

    /**
     * Keyed by org_id and member_id. A null value drops that query parameter.
     */
    @GET("integration/v2.0/checkin/permission")
    Single<BaseApiResponse<CheckInMemberPermission>> checkInPermission(@Query("org_id") String orgId, @Query("member_id") String memberId);
}
