/*
 * Reads, changes and removes one member of an organisation through OrganizationApi, awaiting each
 * BaseApiResponse.
 */
package c7

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.MemberDetailInfo
import repository.Api
import repository.await

/** One member's details: read, change, remove. */
class MemberInfoRepository {

    private val org get() = Api.of<OrganizationApi>()

    /**
     * Builds the request body from the two ids, under org_id and member_id.
     */
    suspend fun deleteMember(orgId: String, memberId: String): BaseApiResponse<Any> =
        org.removeMember(mapOf("org_id" to orgId, "member_id" to memberId)).await()

    /**
     * The API takes memberId first and orgId second, which is the reverse of this method's order.
     */
    suspend fun getMemberDetail(orgId: String, memberId: String): BaseApiResponse<MemberDetailInfo> =
        org.memberDetail(memberId, orgId).await()

    /** {org_id, member_id, name, dept_id, title, employee_num, ...}. */
    suspend fun updateMember(params: Map<String, Any?>): BaseApiResponse<Any> = org.updateMember(params).await()
}
