package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.JoinGroupInfo

/** The user's own membership in one organisation: its details, answering its invitation, leaving it. */
class MyGroupInfoRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** Accepts the invitation, so the membership is bound: {org_id, mobile}. */
    suspend fun updateGroupInfo(params: Map<String, Any?>): BaseApiResponse<Any> = org.answerInvite(params).await()

    suspend fun exitGroup(orgId: String): BaseApiResponse<Any> = org.quit(mapOf("org_id" to orgId)).await()

    suspend fun joinGroup(orgId: String, phone: String): BaseApiResponse<JoinGroupInfo> = org.membership(orgId, phone).await()

    /** Refuses the invitation: {org_id, mobile}. */
    suspend fun saveGroupSettings(params: Map<String, Any?>): BaseApiResponse<Any> = org.rejectInvite(params).await()
}
