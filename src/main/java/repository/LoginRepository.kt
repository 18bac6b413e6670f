package repository

import app.api.UserApi
import app.api.UserAuthApi
import app.api.WechatApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.User
import com.valvotra.app.smartoffice.data.bean.UserInfo
import com.valvotra.app.smartoffice.data.bean.WechatUser

/**
 * Sign-in: password, SMS code, fingerprint and WeChat logins, registration and password reset,
 * the SMS codes they need, and the maintenance notice shown on the login screen.
 */
class LoginRepository {

    private val auth get() = Api.of<UserAuthApi>()

    /** Password login: {mobile, password}. */
    suspend fun loginByQrCode(params: Map<String, Any?>): BaseApiResponse<User> = auth.passwordLogin(params).await()

    /** SMS code login (an unknown phone gets an account): {mobile, verify_code}. */
    suspend fun bindAccount(params: Map<String, Any?>): BaseApiResponse<User> = auth.smsCodeLogin(params).await()

    /** Registration with the SMS code and a password: {mobile, verify_code, password}. */
    suspend fun loginByPassword(params: Map<String, Any?>): BaseApiResponse<User> = auth.register(params).await()

    /** Password reset with the SMS code, then signed in: {mobile, verify_code, password}. */
    suspend fun loginByVerifyCode(params: Map<String, Any?>): BaseApiResponse<User> = auth.resetPassword(params).await()

    /** Fingerprint login: {login_id, challenge, sig} signed with the key bound by FingerprintRepository. */
    suspend fun loginByAccount(params: Map<String, Any?>): BaseApiResponse<User> = auth.biometricLogin(params).await()

    /** WeChat login: {app_id, code}; code 9101201 when the WeChat account has no phone yet. */
    suspend fun loginByPhone(params: Map<String, Any?>): BaseApiResponse<User> = auth.wechatLogin(params).await()

    /** Binds a phone to a WeChat login and signs in: {app_id, verify_code, mobile, code}. */
    suspend fun refreshToken(params: Map<String, Any?>): BaseApiResponse<User> = auth.wechatBind(params).await()

    suspend fun sendSmsCode(phone: String, smsType: Int): BaseApiResponse<Any> = auth.sendSmsCode(phone, smsType).await()

    /** Saves the profile taken over from WeChat: {id, avatar_url, name, gender, region_name}. */
    suspend fun verifyCode(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<UserApi>().updateUser(params).await()

    /** True when the account has no password yet (the login then asks to set one). */
    suspend fun checkUserId(id: String): BaseApiResponse<Boolean> = auth.passwordEmpty(id).await()

    /** The WeChat profile behind the code, and the user's own profile. */
    suspend fun getWechatUserInfo(userId: String, params: Map<String, Any?>): Pair<BaseApiResponse<WechatUser>, BaseApiResponse<UserInfo>> =
        Pair(Api.of<WechatApi>().wechatUser(params).await(), Api.of<UserApi>().userInfo(userId).await())

    suspend fun getMaintenance(url: String): DeliMaintenance = Api.getJson(url)
}
