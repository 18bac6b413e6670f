package repository

import cloudapi.CloudApiServer
import com.valvotra.app.smartoffice.CloudTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The login repository, as Koin hands it to the login screen, against the cloud API stand-in on
 * this machine: register with an SMS code, then log in with the password.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest : CloudTest() {

    @Test
    fun registeredAccountLogsInOnlyWithItsPassword() = runBlocking {
        val repo = GlobalContext.get().get<LoginRepository>()
        val phone = "13900000017"
        assertEquals(0, repo.sendSmsCode(phone, 1).code)
        val code = CloudApiServer.smsCode(phone)

        // register (the screen calls it loginByPassword), then the code is used up
        val body = mapOf("mobile" to phone, "verify_code" to code, "password" to "secret-1")
        val registered = repo.loginByPassword(body)
        assertEquals(0, registered.code)
        assertTrue(registered.data!!.token.isNotEmpty())
        assertEquals(2002, repo.loginByPassword(body).code)

        // password login (the screen calls it loginByQrCode)
        val login = repo.loginByQrCode(mapOf("mobile" to phone, "password" to "secret-1"))
        assertEquals(registered.data!!.userId, login.data!!.userId)
        assertEquals(2001, repo.loginByQrCode(mapOf("mobile" to phone, "password" to "wrong")).code)
    }
}
