/*
 * Fetches one organisation's statistics through OrganizationApi.
 */
package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.GroupStatistics

/** The organisation dashboard's counts. */
class GroupManagerRepository {

    /**
     * A failed request arrives as an exception from await, not as a null result.
     */
    suspend fun fetchStatistics(orgId: String): BaseApiResponse<GroupStatistics> = Api.of<OrganizationApi>().statistics(orgId).await()
}
