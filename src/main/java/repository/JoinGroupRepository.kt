package repository

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.QrGroupInfo

/** Joining an organisation from its invitation QR code. */
class JoinGroupRepository {

    private val org get() = Api.of<OrganizationApi>()

    /** {org_id, admin_id, user_id, mobile, member_name, token, dept_id}. */
    suspend fun join(params: Map<String, Any?>): BaseApiResponse<Any> = org.joinByQrCode(params).await()

    /** {org_id, admin_id, mobile}. */
    suspend fun queryQrInfo(params: Map<String, Any?>): BaseApiResponse<QrGroupInfo> = org.qrGroupInfo(params).await()
}
