package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo

/** The devices bound to an organisation (or to the user), a page at a time. */
class DeviceListRepository {

    /** {org_id | user_id, group_id, page, size}. */
    suspend fun loadBoundDevices(params: Map<String, Any?>): BaseApiResponse<PageInfo<GroupBoundDevice>> =
        Api.of<OrganizationApi>().devicePage(params).await()
}
