package repository

import app.api.DeviceApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo

/** The products that can be added, by group or by keyword. */
class ProductRepository {

    /** {group_id} or {keyword}. */
    suspend fun getProducts(params: Map<String, Any?>): BaseApiResponse<List<ProductBasicInfo>> = Api.of<DeviceApi>().products(params).await()
}
