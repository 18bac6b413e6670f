/*
 * Loads the organisations a user belongs to with one OrganizationApi call, keyed by the user's id
 * alone.
 */
package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo

/** The organisations the user belongs to. */
class MyGroupListRepository {

    suspend fun loadGroupList(userId: String): BaseApiResponse<List<UserGroupInfo>> = Api.of<OrganizationApi>().userGroups(userId).await()
}
