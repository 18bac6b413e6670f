/*
 * Loads the three parts of the privacy centre through three different APIs in a single call.
 */
package c7

import app.api.OrganizationApi
import app.api.UserApi
import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.LoginRecord
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.data.bean.UserInfo
import repository.Api
import repository.await

/** The privacy centre: what the service keeps about the user (profile, organisations, sign-ins). */
class UserRepository {

    /**
     * The awaits run one after another, so the three requests go in sequence. Each response is
     * kept whole, so a caller checks each part's code on its own.
     */
    suspend fun getUserPrivacy(userId: String): Triple<BaseApiResponse<UserInfo>, BaseApiResponse<List<UserGroupInfo>>, BaseApiResponse<List<LoginRecord>>> =
        Triple(
            Api.of<UserApi>().userInfo(userId).await(),
            Api.of<OrganizationApi>().userGroups(userId).await(),
            Api.of<UserAuthApi>().loginRecords(userId).await()
        )
}
