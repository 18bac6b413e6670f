package repository

import app.api.DeviceApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeviceDetail

/** After binding: the device's details, and the name the user gives it. */
class BindSuccessRepository {

    suspend fun getDeviceDetail(userId: String, model: String, sn: String): BaseApiResponse<DeviceDetail> =
        Api.of<DeviceApi>().deviceDetail(userId, model, sn).await()

    /** {device_sn, name}. */
    suspend fun submitBind(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<OrganizationApi>().renameDevice(params).await()
}
