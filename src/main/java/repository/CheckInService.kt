/*
 * Wraps the attendance calls as suspend functions over Api's services, each awaiting its RxJava
 * Single so that errors reach the caller as exceptions. Most calls go to IntegrationApi with the
 * standard interceptor headers. Banners, bound devices and product config use OperateApi,
 * OrganizationApi and AppManagerApi. The maintenance notice is fetched as plain JSON from a full
 * URL. login and logout manage the session that checkLogin reports on.
 */
package repository

import app.api.AppManagerApi
import app.api.IntegrationApi
import app.api.OperateApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.CheckInGroupRecord
import com.valvotra.app.smartoffice.data.bean.CheckInLoginData
import com.valvotra.app.smartoffice.data.bean.CheckInMemberPermission
import com.valvotra.app.smartoffice.data.bean.CheckInSchedule
import com.valvotra.app.smartoffice.data.bean.CheckInStatus
import com.valvotra.app.smartoffice.data.bean.CheckInSupportType
import com.valvotra.app.smartoffice.data.bean.CheckInUserRecord
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig

/** The check-in (attendance) home: records, schedule, punching in, doors, and its session. */
class CheckInService {

    /**
     * This is a getter, so every call looks the service up again in Api's cache, which is keyed by
     * base URL.
     */
    private val checkIn get() = Api.of<IntegrationApi>()

    /**
     * Answers in data whether the check-in session is logged in.
     */
    suspend fun checkLogin(): BaseApiResponse<Boolean> = checkIn.checkInCheckLogin().await()

    /**
     * Uses the same fixed check-in place code as BgyRepository.fetchBanners.
     */
    suspend fun getBanners(): BaseApiResponse<List<BannerData>> =
        Api.of<OperateApi>().banners(mapOf("place_code" to "eplus3_checkin_banner")).await()

    /**
     * Goes through OrganizationApi rather than the check-in service, with the same paging params
     * as the other device pages.
     */
    suspend fun getBoundDevices(params: Map<String, Any?>): BaseApiResponse<PageInfo<GroupBoundDevice>> =
        Api.of<OrganizationApi>().devicePage(params).await()

    /** {org_id, date}. */
    suspend fun getGroupRecord(params: Map<String, Any?>): BaseApiResponse<CheckInGroupRecord> = checkIn.checkInGroupRecord(params).await()

    /**
     * Uses Api's plain client, so no interceptor headers are added; an HTTP error or an empty body
     * throws.
     */
    suspend fun getMaintenance(url: String): DeliMaintenance = Api.getJson(url)

    /**
     * Takes both ids as separate arguments instead of a params map.
     */
    suspend fun getMemberPermission(orgId: String, memberId: String): BaseApiResponse<CheckInMemberPermission> =
        checkIn.checkInPermission(orgId, memberId).await()

    /**
     * appType is sent as its decimal string, so 1 goes as "1".
     */
    suspend fun getProductAppConfig(model: String, role: String, appType: Int): BaseApiResponse<ProductAppConfig> =
        Api.of<AppManagerApi>().productAppConfig(model, role, appType.toString()).await()

    /** {org_id, member_id, date}. */
    suspend fun getSchedule(params: Map<String, Any?>): BaseApiResponse<CheckInSchedule> = checkIn.checkInSchedule(params).await()

    /** {org_id, member_id}. */
    suspend fun getStatus(params: Map<String, Any?>): BaseApiResponse<CheckInStatus> = checkIn.checkInStatus(params).await()

    /**
     * Takes no arguments; the request carries only what the interceptor adds.
     */
    suspend fun getSupportType(): BaseApiResponse<CheckInSupportType> = checkIn.checkInSupportType().await()

    /** {org_id, member_id, month}. */
    suspend fun getUserRecords(params: Map<String, Any?>): BaseApiResponse<List<CheckInUserRecord>> = checkIn.checkInUserRecords(params).await()

    /**
     * The params are passed through as given, and the answer carries the session's login data.
     */
    suspend fun login(params: Map<String, Any?>): BaseApiResponse<CheckInLoginData> = checkIn.checkInLogin(params).await()

    /**
     * Ends the check-in session started by login.
     */
    suspend fun logout(params: Map<String, Any?>): BaseApiResponse<Any> = checkIn.checkInLogout(params).await()

    /** Opens a door; answers the door's state (0 opened, 1 expired, ...: CheckInHomeFragment.openResultData). */
    suspend fun openDoor(doorId: String): BaseApiResponse<Int> = checkIn.openDoor(doorId).await()

    /**
     * Unlike openDoor, this sends a params map with the door id and answers no typed state.
     */
    suspend fun postDoorCommand(doorId: String, params: Map<String, Any?>): BaseApiResponse<Any> = checkIn.doorCommand(doorId, params).await()

    /** Punches in (Wi-Fi MAC or location in params) and answers the new state. */
    suspend fun refreshStatus(params: Map<String, Any?>): BaseApiResponse<CheckInStatus> = checkIn.checkInPunch(params).await()

    /**
     * Builds the body itself with only org_id, for example {org_id="42"}.
     */
    suspend fun unbindOrg(orgId: String): BaseApiResponse<Any> = checkIn.checkInUnbind(mapOf("org_id" to orgId)).await()
}
