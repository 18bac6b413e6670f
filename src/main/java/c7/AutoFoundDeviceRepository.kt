package c7

import app.api.DeviceApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo
import repository.Api
import repository.await

/** The product of a device found nearby over BLE. */
class AutoFoundDeviceRepository {

    suspend fun loadProductDetail(model: String): BaseApiResponse<ProductDetailInfo> = Api.of<DeviceApi>().productDetail(model).await()
}
