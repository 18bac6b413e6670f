package repository

import app.api.AppManagerApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig

/** The apps a device's home offers to a role. */
class HomeAppCenterRepository {

    suspend fun fetchAppConfig(model: String, role: String, systemOs: Int): BaseApiResponse<ProductAppConfig> =
        Api.of<AppManagerApi>().productAppConfig(model, role, systemOs.toString()).await()
}
