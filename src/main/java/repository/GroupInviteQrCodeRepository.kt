package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.GroupInviteQrCodeInfo

/** The organisation's invitation QR code; refresh = true makes a new one. */
class GroupInviteQrCodeRepository {

    /** {refresh, dept_id, org_id}. */
    suspend fun fetchQrCode(params: Map<String, Any?>): BaseApiResponse<GroupInviteQrCodeInfo> =
        Api.of<OrganizationApi>().inviteQrCode(params).await()
}
