package com.valvotra.app.smartoffice

import android.os.Looper
import androidx.lifecycle.LiveData
import cloudapi.CloudApiServer
import com.valvotra.app.smartoffice.viewmodel.CreateGroupViewModel
import com.valvotra.app.smartoffice.viewmodel.MyGroupListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.LoginRepository
import session.UserSession
import util.encrypt

/** A test class against the cloud stand-in: started before its first test, stopped after its last. */
abstract class CloudTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            CloudSession.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = CloudSession.stopServer()
    }
}

/** Test steps against the cloud stand-in, through the program's own repositories and viewmodels. */
object CloudSession {

    private var server: CloudApiServer? = null

    /**
     * Starts the stand-in where the app's default setting points: the Java screens' Retrofit
     * services are made once per process, so every test class's stand-in listens there.
     */
    @JvmStatic
    fun startServer(): CloudApiServer {
        val started = CloudApiServer.start(java.net.URI(config.ApiConfig.DEFAULT_BASE_URL).port)
        System.setProperty("smartoffice.baseUrl", started.baseUrl())
        server = started
        return started
    }

    @JvmStatic
    fun stopServer() {
        server?.stop()
        System.clearProperty("smartoffice.baseUrl")
    }

    inline fun <reified T : Any> vm(): T = GlobalContext.get().get()

    /** Registers [phone] and keeps its session where the app's request interceptor reads it. */
    fun signUp(phone: String, password: String): String = runBlocking {
        val repo = GlobalContext.get().get<LoginRepository>()
        repo.sendSmsCode(phone, 1)
        val body = mapOf("mobile" to phone, "verify_code" to CloudApiServer.smsCode(phone), "password" to password.encrypt())
        val data = repo.loginByPassword(body).data!!
        val context = RuntimeEnvironment.getApplication()
        UserSession.saveToken(context, data.token)
        UserSession.saveUserId(context, data.userId)
        data.userId
    }

    /** The organisations of [userId] by name, as the program lists them. */
    fun orgIds(userId: String): Map<String, String> {
        val list = vm<MyGroupListViewModel>()
        list.loadGroupList(userId)
        return await(list.getGroupList())!!.associate { it.orgName to it.orgId }
    }

    fun createOrg(userId: String, name: String): String {
        val create = vm<CreateGroupViewModel>()
        create.createGroup(mutableMapOf("org_name" to name, "member_name" to "Lee", "size" to "1", "scene" to "1"))
        assertEquals(true, await(create.createResultLiveData) { it == true })
        return orgIds(userId).getValue(name)
    }

    /** FileProvider keeps its roots for the process, while each Robolectric test has its own folders. */
    fun forgetFileProviderRoots() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    fun <T> await(live: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? = await { live.value.takeIf(done) } ?: live.value

    /** Runs the main loop until [value] gives non-null, for up to ten seconds. */
    fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        var result = value()
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            result = value()
        }
        return result
    }
}
