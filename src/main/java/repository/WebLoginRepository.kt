package repository

import app.api.IntegrationApi
import app.api.UserAuthApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse

/**
 * Confirming or cancelling a QR-code sign-in of a web page (client id + session id), a cloud app
 * (app id + session id) or a device (SN), after reporting the scan.
 */
class WebLoginRepository {

    private val integration get() = Api.of<IntegrationApi>()

    suspend fun loginWithSession(appId: String, sessionId: String): BaseApiResponse<Any> = integration.appQrConfirm(appId, sessionId).await()

    /** Cancels a cloud app's sign-in. */
    suspend fun bindAppSession(appId: String, sessionId: String): BaseApiResponse<Any> = integration.appQrCancel(appId, sessionId).await()

    /** Reports that a cloud app's code was scanned. */
    suspend fun unbindAppSession(appId: String, sessionId: String): BaseApiResponse<Any> = integration.appQrScan(appId, sessionId).await()

    /** Reports that a device's code was scanned. */
    suspend fun unbindSn(sn: String): BaseApiResponse<Any> = integration.deviceQrScan(sn).await()

    /** Reports an event of a web page's sign-in session: {event: "<client_id>.login.scan"}. */
    suspend fun updateSession(sid: String, params: Map<String, Any?>): BaseApiResponse<Any> =
        Api.of<UserAuthApi>().updateSession(sid, params).await()

    /** Cancels a device's sign-in. */
    suspend fun checkSn(sn: String): BaseApiResponse<Any> = integration.deviceQrCancel(sn).await()

    suspend fun loginWithSn(sn: String): BaseApiResponse<Any> = integration.deviceQrConfirm(sn).await()

    suspend fun loginWithClient(clientId: String, sid: String): BaseApiResponse<Any> = Api.of<UserAuthApi>().clientLogin(clientId, sid).await()
}
