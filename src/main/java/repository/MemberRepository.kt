package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.data.bean.PageInfo

/** Browsing an organisation: the sub-departments and the members of a department. */
class MemberRepository {

    private val org get() = Api.of<OrganizationApi>()

    suspend fun getDepartments(orgId: String, deptId: String): BaseApiResponse<List<DepartmentInfo>> =
        org.departments(orgId, deptId).await()

    /** {org_id, dept_id, page, size, keyword}. */
    suspend fun getMembers(params: Map<String, Any?>): BaseApiResponse<PageInfo<MemberInfo>> = org.memberPage(params).await()

    /** Removes the member from the organisation. */
    suspend fun updateMember(orgId: String, memberId: String): BaseApiResponse<Any> =
        org.removeMember(mapOf("org_id" to orgId, "member_id" to memberId)).await()
}
