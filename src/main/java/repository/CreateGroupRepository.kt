package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** Creates an organisation, or upgrades a personal one (type 1). */
class CreateGroupRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** {name, type, industry_category, industry_item, size, area, address}. */
    suspend fun createGroup(params: Map<String, Any?>): BaseApiResponse<Any> = org.createOrg(params).await()

    /** {org_id, type, name, ...}. */
    suspend fun updateGroup(params: Map<String, Any?>): BaseApiResponse<Any> = org.updateOrgInfo(params).await()
}
