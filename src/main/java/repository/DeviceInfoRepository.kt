/*
 * Device details come through DeviceApi, while renaming and unbinding go through OrganizationApi;
 * every call is awaited as a suspend function.
 */
package repository

import app.api.DeviceApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeviceDetail

/** A bound device: its details, renaming it, unbinding it. */
class DeviceInfoRepository {

    /**
     * This is a getter, so the service is looked up in Api's cache on each use.
     */
    private val org get() = Api.of<OrganizationApi>()

    /**
     * Makes the same call as DeviceRepository.loadDevice and
     * BindSuccessRepository.getDeviceDetail.
     */
    suspend fun loadDevice(userId: String, model: String, sn: String): BaseApiResponse<DeviceDetail> =
        Api.of<DeviceApi>().deviceDetail(userId, model, sn).await()

    /** Renames: {device_sn, name}. */
    suspend fun bindDevice(params: Map<String, Any?>): BaseApiResponse<Any> = org.renameDevice(params).await()

    /** {device_sn, org_id}. */
    suspend fun unbindDevice(params: Map<String, Any?>): BaseApiResponse<Any> = org.unbindDevice(params).await()
}
