package repository

import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** Setting a password on an account that has none: {mobile, password}. */
class CompletePasswordRepository {

    suspend fun completePassword(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<UserAuthApi>().setPassword(params).await()
}
