package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo

/** Binding a newly set-up device to one of the user's organisations or to the user. */
class BindGroupRepository {

    private val org get() = Api.of<OrganizationApi>()

    suspend fun queryUserGroups(userId: String): BaseApiResponse<List<UserGroupInfo>> = org.userGroups(userId).await()

    /** {org_id, device_sn, model, name}. */
    suspend fun bindDeviceToOrg(params: Map<String, Any?>): BaseApiResponse<Any> = org.bindToOrg(params).await()

    /** {user_id, device_sn, model, name}. */
    suspend fun bindDeviceToUser(params: Map<String, Any?>): BaseApiResponse<Any> = org.bindToUser(params).await()
}
