package repository

import app.api.LogoutApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** Signing out: the server ends the session of the token sent with the request. */
class SettingRepository {

    suspend fun logout(): BaseApiResponse<Any> = Api.of<LogoutApi>().signOut().await()
}
