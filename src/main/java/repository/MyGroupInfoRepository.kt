package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.JoinGroupInfo

/** The user's own membership in one organisation: their details there, its settings, leaving it. */
class MyGroupInfoRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** The member's own details in the organisation: {org_id, member_id, name, title, ...}. */
    suspend fun updateGroupInfo(params: Map<String, Any?>): BaseApiResponse<Any> = org.updateMember(params).await()

    suspend fun exitGroup(orgId: String): BaseApiResponse<Any> = org.quit(mapOf("org_id" to orgId)).await()

    suspend fun joinGroup(orgId: String, phone: String): BaseApiResponse<JoinGroupInfo> = org.membership(orgId, phone).await()

    /** {org_id, hide_mobile}. */
    suspend fun saveGroupSettings(params: Map<String, Any?>): BaseApiResponse<Any> = org.saveOrgProp(params).await()
}
