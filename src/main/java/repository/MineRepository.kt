/*
 * Fetches the signed-in user's profile for the me tab through one UserApi call, awaited in place.
 */
package repository

import app.api.UserApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.UserInfo

/** The "me" tab's profile. */
class MineRepository {

    suspend fun fetchUserInfo(userId: String): BaseApiResponse<UserInfo> = Api.of<UserApi>().userInfo(userId).await()
}
