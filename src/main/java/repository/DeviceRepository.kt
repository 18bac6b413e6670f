package repository

import app.api.DeviceApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeviceDetail

/** A device seen before binding: its product and whether (and where) it is bound. */
class DeviceRepository {

    suspend fun loadDevice(userId: String, model: String, sn: String): BaseApiResponse<DeviceDetail> =
        Api.of<DeviceApi>().deviceDetail(userId, model, sn).await()
}
