package repository

import app.api.AppManagerApi
import app.api.DeviceApi
import app.api.IntegrationApi
import app.api.OperateApi
import app.api.OrganizationApi
import app.api.PushApi
import app.api.UserApi
import com.valvotra.app.smartoffice.data.bean.AppUpgradeInfo
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo
import com.valvotra.app.smartoffice.data.bean.GroupPropInfo
import com.valvotra.app.smartoffice.data.bean.HomePageInfo
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.PrivacyVersionInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig
import com.valvotra.app.smartoffice.data.bean.ScanResult
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.data.bean.UserInfo
import com.valvotra.app.smartoffice.data.bean.UserNotifyUnRead

/** The app key the app manager knows this app by (upgrades, privacy policy versions). */
const val APP_KEY = "deli_eplus_android_phone"

/** The ad place of the home page's banner. */
const val HOME_BANNER_PLACE = "eplus3_home_banner"

/**
 * The home tabs: the user, their organisations and invitations, the organisation's home pages
 * and devices, notices, banners, upgrades and the privacy policy version.
 */
class HomeRepository {

    private val org get() = Api.of<OrganizationApi>()
    private val integration get() = Api.of<IntegrationApi>()
    private val appManager get() = Api.of<AppManagerApi>()
    private val operate get() = Api.of<OperateApi>()

    suspend fun userInfo(userId: String): BaseApiResponse<UserInfo> = Api.of<UserApi>().userInfo(userId).await()

    suspend fun unreadNotify(userId: String): BaseApiResponse<UserNotifyUnRead> = Api.of<PushApi>().unreadNotify(userId).await()

    suspend fun orgJoined(orgId: String): BaseApiResponse<Boolean> = org.orgJoined(orgId).await()

    suspend fun privacyVersion(): BaseApiResponse<PrivacyVersionInfo> = appManager.privacyVersion(APP_KEY).await()

    /** Resolves a scanned code: {code} → its type (ORG_INVITATION, DEVICE, WEB_LOGIN, APP_LOGIN) and parameters. */
    suspend fun scanQrCode(params: Map<String, Any?>): BaseApiResponse<ScanResult> = Api.of<DeviceApi>().scan(params).await()

    suspend fun userGroups(userId: String): BaseApiResponse<List<UserGroupInfo>> = org.userGroups(userId).await()

    /** Records a banner or ad click: {campaign_id, place_id}. */
    suspend fun submitParams(params: Map<String, Any?>): BaseApiResponse<Any> = operate.click(params).await()

    suspend fun maintenance(url: String): DeliMaintenance = Api.getJson(url)

    /** The release to offer, or no data when [version] is the latest. */
    suspend fun appUpgrade(version: String): BaseApiResponse<AppUpgradeInfo?> = appManager.appUpgrade(APP_KEY, version).await()

    suspend fun groupInvites(phone: String): BaseApiResponse<List<GroupInviteInfo>> = integration.invitesByMobile(phone).await()

    suspend fun groupProp(orgId: String): BaseApiResponse<GroupPropInfo> = org.orgProp(orgId).await()

    suspend fun banners(): BaseApiResponse<List<BannerData>> = getBanners(HOME_BANNER_PLACE)

    suspend fun homePages(orgId: String): BaseApiResponse<List<HomePageInfo>> = integration.homePages(orgId, null).await()

    suspend fun getBanners(view: String): BaseApiResponse<List<BannerData>> =
        operate.banners(mapOf("place_code" to view)).await()

    /** A page of the organisation's devices: {org_id, group_id, page, size}. */
    suspend fun getDevicePage(params: Map<String, Any?>): BaseApiResponse<PageInfo<GroupBoundDevice>> = org.devicePage(params).await()

    suspend fun getHomeParams(params: Map<String, Any?>): BaseApiResponse<Any> = integration.homeParams(params).await()

    suspend fun getMaintenance(url: String): DeliMaintenance = Api.getJson(url)

    suspend fun getProductAppConfig(model: String, role: String, version: Int): BaseApiResponse<ProductAppConfig> =
        appManager.productAppConfig(model, role, version.toString()).await()
}
