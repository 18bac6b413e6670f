package c7

import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import repository.Api
import repository.await

/** Adds a member by phone; code 9103194 when the phone is already a member. */
class AddMemberRepository {

    /** {org_id, mobile, name, dept_id}. */
    suspend fun addMember(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<OrganizationApi>().addMemberByPhone(params).await()
}
