package repository

import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** Changing the account's phone number, after the password or identity check. */
class ChangePhoneRepository {

    private val auth get() = Api.of<UserAuthApi>()

    /** Moves the account to the new phone: {mobile, verify_code}. */
    suspend fun changePassword(params: Map<String, Any?>): BaseApiResponse<Any> = auth.changeMobileNumber(params).await()

    /** Sends the SMS code of [code] type (MOBILE_CHANGE) to the new phone. */
    suspend fun changePhone(phone: String, code: Int): BaseApiResponse<Any> = auth.sendSmsCode(phone, code).await()

    /** True when the account has no password yet. */
    suspend fun verifyId(id: String): BaseApiResponse<Boolean> = auth.passwordEmpty(id).await()

    /** Checks the password; answers an access code for the change. */
    suspend fun verifyPassword(password: String): BaseApiResponse<String> = auth.accessCode(password).await()
}
