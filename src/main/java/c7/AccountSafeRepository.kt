package c7

import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import repository.Api
import repository.await

/** Account safety: whether the account still has no password (set one, or change it). */
class AccountSafeRepository {

    suspend fun verifyId(id: String): BaseApiResponse<Boolean> = Api.of<UserAuthApi>().passwordEmpty(id).await()
}
