package repository

import app.api.PushApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.UserNotifyMessage

/** The user's notifications, a page at a time, and marking them read. */
class NotifyRepository {

    private val push get() = Api.of<PushApi>()

    /** {type, page, size}. */
    suspend fun loadNotifyMessages(userId: String, params: Map<String, Any?>): BaseApiResponse<PageInfo<UserNotifyMessage>> =
        push.notifyMessages(userId, params).await()

    /** Marks read: {user_id, ids | type}; answers how many were marked. */
    suspend fun updateUnreadCount(params: Map<String, Any?>): BaseApiResponse<Int> = push.readNotify(params).await()
}
