package c7

import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import repository.Api
import repository.await

/** Turns fingerprint login on: registers the public key of the phone's key pair, {pub_key, login_id}. */
class FingerprintRepository {

    suspend fun verify(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<UserAuthApi>().bindBiometrics(params).await()
}
