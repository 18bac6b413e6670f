package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo

/** The invitations waiting for a phone number: list, accept, refuse. */
class GroupInviteRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** Accepts: {mobile, org_id}. */
    suspend fun invite(params: Map<String, Any?>): BaseApiResponse<Any> = org.answerInvite(params).await()

    suspend fun searchInviteByPhone(phone: String): BaseApiResponse<List<GroupInviteInfo>> = org.invitesByMobile(phone).await()

    /** Refuses: {mobile, org_id}. */
    suspend fun handleInvite(params: Map<String, Any?>): BaseApiResponse<Any> = org.rejectInvite(params).await()
}
