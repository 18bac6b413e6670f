package repository

import app.api.GlobalConfigApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.GroupIndustry

/** The industries (with their sub-items) an organisation can choose from. */
class GroupIndustryRepository {

    suspend fun fetchIndustries(): BaseApiResponse<List<GroupIndustry>> = Api.of<GlobalConfigApi>().industries().await()
}
