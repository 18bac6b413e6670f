/*
 * Reads device data: a product's set-up guide by model, one device's details by user, model and
 * serial number, and the result of a scanned code. Each is one awaited DeviceApi request.
 */
package repository

import app.api.DeviceApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeviceDetail
import com.valvotra.app.smartoffice.data.bean.ProductDetailInfo
import com.valvotra.app.smartoffice.data.bean.ScanResult

/** A product's set-up guide, a device's details, and a scanned device code. */
class ProductDetailRepository {

    /**
     * Fetched anew on each access, since it is a getter.
     */
    private val device get() = Api.of<DeviceApi>()

    suspend fun getDeviceDetail(userId: String, model: String, sn: String): BaseApiResponse<DeviceDetail> =
        device.deviceDetail(userId, model, sn).await()

    suspend fun getProductDetail(model: String): BaseApiResponse<ProductDetailInfo> = device.productDetail(model).await()

    /** {code}. */
    suspend fun getScanResult(params: Map<String, Any?>): BaseApiResponse<ScanResult> = device.scan(params).await()
}
