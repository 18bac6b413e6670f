/*
 * Each method makes one server call for the discovery tab. It gets the API from Api.of and
 * suspends in await until the BaseApiResponse arrives. The class keeps no fields, so the methods
 * can be called in any order.
 */
package c7

import app.api.DeviceApi
import app.api.OperateApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductService
import repository.Api
import repository.await

/** The discovery tab: banners by place, the organisation's devices, product services. */
class DiscoveryRepository {

    /**
     * The place code goes in a one-entry map under place_code. The same request with a fixed place
     * serves DoorRepository.getBanners.
     */
    suspend fun getBanners(place: String): BaseApiResponse<List<BannerData>> =
        Api.of<OperateApi>().banners(mapOf("place_code" to place)).await()

    /**
     * The caller builds the whole query map. Nothing is added or checked here.
     */
    suspend fun getGroupDevices(params: Map<String, Any?>): BaseApiResponse<PageInfo<GroupBoundDevice>> =
        Api.of<OrganizationApi>().devicePage(params).await()

    suspend fun getProductServices(groupId: String): BaseApiResponse<List<ProductService>> =
        Api.of<DeviceApi>().productServices(groupId).await()

    /** Records a banner click: {campaign_id, place_id}. */
    suspend fun submitParams(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<OperateApi>().click(params).await()
}
