/*
 * Gathers the door home's calls. Banners, devices, maintenance, app config and click records go
 * through the app's own APIs. Login, door commands and stopping a device go through the partner
 * API and answer with BaseBgyApiResponse. Every partner call takes its headers from the caller,
 * and nothing here keeps a session between calls.
 */
package c7

import app.api.AppManagerApi
import app.api.IntegrationApi
import app.api.OperateApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.BaseBgyApiResponse
import com.valvotra.app.smartoffice.data.bean.BgyDoorLoginData
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig
import repository.Api
import repository.await

/** The door (BGY) home: the partner's session and door commands, devices, banners, app centre. */
class DoorRepository {

    /**
     * This is a getter, so each access asks Api.partner for the API instead of holding one
     * instance.
     */
    private val partner get() = Api.partner<IntegrationApi>()

    /**
     * This is the same request as DiscoveryRepository.getBanners, with the place fixed to the door
     * banner code.
     */
    suspend fun getBanners(): BaseApiResponse<List<BannerData>> =
        Api.of<OperateApi>().banners(mapOf("place_code" to "eplus3_door_banner")).await()

    suspend fun getGroupDevices(params: Map<String, Any?>): BaseApiResponse<PageInfo<GroupBoundDevice>> =
        Api.of<OrganizationApi>().devicePage(params).await()

    /**
     * Reads the JSON at url straight into DeliMaintenance, with no BaseApiResponse envelope around
     * it.
     */
    suspend fun getMaintenance(url: String): DeliMaintenance = Api.getJson(url)

    /**
     * The version code is sent as text, so 42 becomes "42".
     */
    suspend fun getProductAppConfig(model: String, role: String, localVersionCode: Int): BaseApiResponse<ProductAppConfig> =
        Api.of<AppManagerApi>().productAppConfig(model, role, localVersionCode.toString()).await()

    /**
     * The headers go out as given, and the answer's data comes wrapped in BaseBgyApiResponse.
     */
    suspend fun login(headers: Map<String, String>): BaseBgyApiResponse<BgyDoorLoginData> = partner.bgyLogin(headers).await()

    suspend fun sendCommand(headers: Map<String, String>, params: Map<String, Any?>): BaseBgyApiResponse<Any> =
        partner.bgyDoorCommand(headers, params).await()

    /**
     * The device id is sent with the same caller-supplied headers as the other partner calls.
     */
    suspend fun stopDevice(headers: Map<String, String>, id: String): BaseBgyApiResponse<Any> = partner.bgyStopDevice(headers, id).await()

    /** Records a banner click: {campaign_id, place_id}. */
    suspend fun submit(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<OperateApi>().click(params).await()
}
