package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.AdminInfo
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** An organisation's administrators, and handing over the main administrator's role. */
class AdminRepository {

    private val org get() = Api.of<OrganizationApi>()

    suspend fun fetchAdmins(orgId: String): BaseApiResponse<List<AdminInfo>> = org.admins(orgId).await()

    /** {org_id, member_ids}. */
    suspend fun addAdmins(params: Map<String, Any?>): BaseApiResponse<Any> = org.addAdmins(params).await()

    /** Hands the main administrator's role over: {org_id, veri_code, new_su_member_id, old_su_member_id}. */
    suspend fun removeAdmins(params: Map<String, Any?>): BaseApiResponse<Any> = org.transferSu(params).await()

    /** Takes the administrator's role from one member. */
    suspend fun updateAdmin(orgId: String, memberId: String): BaseApiResponse<Any> =
        org.removeAdmin(mapOf("org_id" to orgId, "member_id" to memberId)).await()
}
