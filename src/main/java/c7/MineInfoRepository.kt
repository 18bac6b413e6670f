/*
 * Profile reads and changes go through UserApi, while the avatar image goes through the multipart
 * FileApi. The upload answers with UploadFileInfo, separately from any profile change.
 */
package c7

import app.api.FileApi
import app.api.UserApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.UploadFileInfo
import com.valvotra.app.smartoffice.data.bean.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import repository.Api
import repository.await

/** The user's profile: read it, change it, upload a new avatar. */
class MineInfoRepository {

    suspend fun getUserInfo(userId: String): BaseApiResponse<UserInfo> = Api.of<UserApi>().userInfo(userId).await()

    /** {id, avatar_url | name | gender | birthday | region_name}. */
    suspend fun updateUserInfo(data: Map<String, Any?>): BaseApiResponse<Any> = Api.of<UserApi>().updateUser(data).await()

    /**
     * multipart = true selects the API instance that sends params and the file as parts of one
     * multipart body.
     */
    suspend fun uploadFile(url: String, params: Map<String, RequestBody>, file: MultipartBody.Part): BaseApiResponse<UploadFileInfo> =
        Api.of<FileApi>(multipart = true).upload(url, params, file).await()
}
