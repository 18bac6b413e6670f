/*
 * Turns the check-in home's calls into suspend functions: each one takes a Retrofit service from
 * Api and waits on its RxJava Single with await, so failures reach the calling coroutine as
 * exceptions. The check-in and home-info calls go through Api.partner, which adds no
 * RequestInterceptor, so callers must supply those headers themselves. Banners, devices, product
 * config and home parameters use Api.of. The maintenance notice is a plain JSON GET at a full URL.
 */
package repository

import app.api.AppManagerApi
import app.api.IntegrationApi
import app.api.OperateApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.BaseBgyApiResponse
import com.valvotra.app.smartoffice.data.bean.BgyCheckSuccessInfo
import com.valvotra.app.smartoffice.data.bean.BgyHomeInfo
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig

/** The check-in (BGY) home: the partner's check-in and home page, devices, banners, app centre. */
class BgyRepository {

    /**
     * This is a getter, not a stored field, so each use asks Api again and gets the service cached
     * for the current base URL.
     */
    private val partner get() = Api.partner<IntegrationApi>()

    /**
     * The headers map is sent as given, since the partner client adds no session headers of its
     * own.
     */
    suspend fun checkIn(headers: Map<String, String>, params: Map<String, Any?>): BaseBgyApiResponse<BgyCheckSuccessInfo> =
        partner.bgyCheckIn(headers, params).await()

    /**
     * The place code is fixed to the check-in banner, the same one CheckInService.getBanners asks
     * for.
     */
    suspend fun fetchBanners(): BaseApiResponse<List<BannerData>> =
        Api.of<OperateApi>().banners(mapOf("place_code" to "eplus3_checkin_banner")).await()

    suspend fun fetchDevices(params: Map<String, Any?>): BaseApiResponse<PageInfo<GroupBoundDevice>> =
        Api.of<OrganizationApi>().devicePage(params).await()

    suspend fun fetchHomeInfo(headers: Map<String, String>): BaseBgyApiResponse<BgyHomeInfo> = partner.bgyHome(headers).await()

    /**
     * Returns the bare bean rather than a BaseApiResponse; a non-2xx status or an empty body
     * throws instead.
     */
    suspend fun fetchMaintenance(url: String): DeliMaintenance = Api.getJson(url)

    /**
     * appScene is sent as its decimal string, so 2 goes as "2".
     */
    suspend fun fetchProductConfig(model: String, role: String, appScene: Int): BaseApiResponse<ProductAppConfig> =
        Api.of<AppManagerApi>().productAppConfig(model, role, appScene.toString()).await()

    /** Reports the home's parameters (Wi-Fi, location) without showing anything. */
    suspend fun fetchSilently(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<IntegrationApi>().homeParams(params).await()
}
