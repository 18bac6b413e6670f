package repository

import app.api.OrganizationApi
import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/**
 * The SMS-code steps: dismissing an organisation, handing over its main administrator, and
 * deleting the account.
 */
class SendCodeRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** Dismisses the organisation with the code sent to its main administrator: {org_id, veri_code}. */
    suspend fun sendCodeByParams(params: Map<String, Any?>): BaseApiResponse<Any> = org.dismiss(params).await()

    /** Sends the main administrator the code for handing over the role. */
    suspend fun sendCodeForOrg(orgId: String): BaseApiResponse<Any> = org.changeSuCode(orgId).await()

    /** Sends the main administrator the code for dismissing the organisation. */
    suspend fun resetForOrg(orgId: String): BaseApiResponse<Any> = org.dismissCode(orgId).await()

    suspend fun sendCode(phone: String, type: Int): BaseApiResponse<Any> = Api.of<UserAuthApi>().sendSmsCode(phone, type).await()

    /** Deletes the account with the code sent to its phone: {verify_code}. */
    suspend fun submitForm(param: Map<String, Any?>): BaseApiResponse<Any> = Api.of<UserAuthApi>().unregister(param).await()
}
