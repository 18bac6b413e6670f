package repository

import app.api.FileApi
import app.api.IntegrationApi
import app.api.OperateApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.HomePageInfo
import com.valvotra.app.smartoffice.data.bean.JsSDkUserMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsSdkMember
import com.valvotra.app.smartoffice.data.bean.JsSdkOrgDetail
import com.valvotra.app.smartoffice.data.bean.PrinterDeviceInfo
import com.valvotra.app.smartoffice.data.bean.UploadFileInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** What the web view's JS APIs ask of the cloud: members, the organisation, files, a LAN printer. */
class WebRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** {org_id, dept_id}. */
    suspend fun getMembers(params: Map<String, Any?>): BaseApiResponse<List<JsSdkMember>> = org.jsMembers(params).await()

    suspend fun getOrgDetail(orgId: String): BaseApiResponse<JsSdkOrgDetail> = org.jsOrgDetail(orgId).await()

    /**
     * The argument order flips here: the service takes the organisation id first.
     */
    suspend fun getUserMemberInfo(userId: String, orgId: String): BaseApiResponse<JsSDkUserMemberInfo> = org.userMember(orgId, userId).await()

    suspend fun getHomePages(orgId: String): BaseApiResponse<List<HomePageInfo>> = Api.of<IntegrationApi>().homePages(orgId, null).await()

    suspend fun submitParams(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<OperateApi>().click(params).await()

    /**
     * Uses a multipart-capable service instance and posts to the caller's URL, with [params] as
     * form parts beside the file part.
     */
    suspend fun uploadFile(url: String, params: Map<String, RequestBody>, file: MultipartBody.Part): BaseApiResponse<UploadFileInfo> =
        Api.of<FileApi>(multipart = true).upload(url, params, file).await()

    /** A printer on the local network: GET "<ip>/device/info". */
    suspend fun getPrinterDeviceInfo(url: String): PrinterDeviceInfo =
        Api.getJson(config.PrinterConfig.address()?.let { "http://$it/device/info" }
            ?: if (url.startsWith("http")) url else "http://$url", PrinterDeviceInfo::class.java)
}
