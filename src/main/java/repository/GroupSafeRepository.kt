package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/** Whether members' phone numbers are hidden: {org_id, hide_mobile}. */
class GroupSafeRepository {

    suspend fun updateSafe(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<OrganizationApi>().saveOrgProp(params).await()
}
