package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.GroupDetail

/** An organisation's own information: name, industry, size, area, address. */
class GroupInfoRepository {

    private val org get() = Api.of<OrganizationApi>()

    suspend fun fetchGroupInfo(orgId: String): BaseApiResponse<GroupDetail> = org.orgDetail(orgId).await()

    /** {org_id} and the changed fields. */
    suspend fun updateGroupInfo(params: Map<String, Any?>): BaseApiResponse<Any> = org.updateOrgInfo(params).await()
}
