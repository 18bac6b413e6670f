package app.api;

import com.valvotra.app.comm.entity.push.ImportPushMessagePageInfo;
import com.valvotra.app.comm.entity.push.PushModel;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.PageInfo;
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage;
import com.valvotra.app.smartoffice.data.bean.UserNotifyUnRead;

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
 * Retrofit service for the push messages and notifications a user receives.
 */
public interface PushApi {

    /**
     * 推送消息列表（filters 原样作为查询参数）
     */
    @GET("push/v2.0/push/list")
    Observable<BaseResponse<List<PushModel>>> getPushList(@QueryMap Map<String, Object> filters);

    /**
     * 回执：消息已送达或已处理
     */
    @POST("push/v2.0/push/ack")
    Observable<BaseResponse<Object>> acknowledgePush(@Body Map<String, Object> payload);

    /**
     * 重要推送消息分页：user_id, client_id, page, size
     */
    @GET("push/v2.0/push/import/page")
    Observable<BaseResponse<ImportPushMessagePageInfo>> getImportPushPage(@QueryMap Map<String, Object> options);

    /**
     * 对重要推送消息执行操作
     */
    @POST("push/v2.0/push/import/action")
    Observable<BaseResponse<Object>> submitImportPushAction(@Query("message_id") String messageId, @Query("user_id") String userId,
                                                          @Query("client_id") String clientId, @Query("action_code") int actionCode);

    // ---- The Kotlin program's repositories (notifications), read into data.bean types.

    /**
     * 未读消息数：global 按类型计数，orgs 按组织计数
     */
    @GET("push/v2.0/notify/unread")
    Single<BaseApiResponse<UserNotifyUnRead>> unreadNotify(@Query("user_id") String userId);

    /**
     * 消息列表（分页，可按 type 过滤）
     */
    @GET("push/v2.0/notify/list")
    Single<BaseApiResponse<PageInfo<UserNotifyMessage>>> notifyMessages(@Query("user_id") String userId, @QueryMap Map<String, Object> params);

    /**
     * 标为已读：ids 或 type，缺省为全部；返回标记的条数
     */
    @POST("push/v2.0/notify/read")
    Single<BaseApiResponse<Integer>> readNotify(@Body Map<String, Object> params);
}
