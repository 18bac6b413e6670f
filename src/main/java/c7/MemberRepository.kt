package c7

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import repository.Api
import repository.await

/** Adds sub-departments and moves members between departments. */
class MemberRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** A new department: {dept_name, org_id, parent_id}. */
    suspend fun addMember(params: Map<String, Any?>): BaseApiResponse<Any> = org.addDepartment(params).await()

    /** Moves members: {dept_id, member_id_list}. */
    suspend fun editMember(params: Map<String, Any?>): BaseApiResponse<Any> = org.moveMembers(params).await()
}
