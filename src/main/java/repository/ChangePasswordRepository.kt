/*
 * Sends the password change through Api's UserAuthApi service.
 */
package repository

import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** Changing the login password: {old_password, new_password}. */
class ChangePasswordRepository {

    /**
     * A failed request arrives as an exception from await.
     */
    suspend fun changePassword(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<UserAuthApi>().changePassword(params).await()
}
