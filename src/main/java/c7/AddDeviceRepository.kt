package c7

import app.api.DeviceApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.ProductGroup
import com.valvotra.app.smartoffice.data.bean.ScanResult
import repository.Api
import repository.await

/** Adding a device: the product groups to pick from, or a scanned device code. */
class AddDeviceRepository {

    private val device get() = Api.of<DeviceApi>()

    suspend fun loadProductGroups(): BaseApiResponse<List<ProductGroup>?> = device.productGroups().await()

    /** {code}. */
    suspend fun scanDevice(params: Map<String, Any?>): BaseApiResponse<ScanResult?> = device.scan(params).await()
}
