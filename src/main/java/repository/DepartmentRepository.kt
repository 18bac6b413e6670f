package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DepartmentDetailInfo

/** One department: its name, parent and director; renaming and deleting it. */
class DepartmentRepository {

    private val org get() = Api.of<OrganizationApi>()

    suspend fun loadDepartmentDetail(orgId: String, deptId: String): BaseApiResponse<DepartmentDetailInfo> =
        org.departmentDetail(orgId, deptId).await()

    /** {org_id, dept_id, dept_name, parent_id, director_id}. */
    suspend fun saveDepartment(params: Map<String, Any?>): BaseApiResponse<Any> = org.saveDepartment(params).await()

    suspend fun deleteDepartment(orgId: String, deptId: String): BaseApiResponse<Any> =
        org.removeDepartment(mapOf("org_id" to orgId, "dept_id" to deptId)).await()
}
