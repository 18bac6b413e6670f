package app.api;

import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;
import com.valvotra.app.smartoffice.data.bean.PageInfo;
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage;
import com.valvotra.app.smartoffice.data.bean.UserNotifyUnRead;

import java.util.Map;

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
