package com.valvotra.app.smartoffice.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import cloudapi.CloudApiServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.LoginRepository
import session.UserSession
import uistate.ErrorResult
import uistate.SuccessState
import util.encrypt

/**
 * A viewmodel of each area, as Koin hands it to its screen, against the cloud API stand-in:
 * login, organisation, devices, home and settings.
 */
@RunWith(RobolectricTestRunner::class)
class AreaViewModelTest {

    companion object {
        private lateinit var server: CloudApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = CloudApiServer.start(java.net.URI(config.ApiConfig.DEFAULT_BASE_URL).port)
            System.setProperty("smartoffice.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("smartoffice.baseUrl")
        }
    }

    private inline fun <reified T : Any> vm(): T = GlobalContext.get().get()

    /** Registers [phone] and keeps its session where the app's request interceptor reads it. */
    private fun signUp(phone: String, password: String): String = runBlocking {
        val repo = GlobalContext.get().get<LoginRepository>()
        repo.sendSmsCode(phone, 1)
        val body = mapOf("mobile" to phone, "verify_code" to CloudApiServer.smsCode(phone), "password" to password.encrypt())
        val data = repo.loginByPassword(body).data!!
        val context = RuntimeEnvironment.getApplication()
        UserSession.saveToken(context, data.token)
        UserSession.saveUserId(context, data.userId)
        data.userId
    }

    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!done(live.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return live.value
    }

    private fun createOrg(userId: String, name: String): String {
        val create = vm<CreateGroupViewModel>()
        create.createGroup(mutableMapOf("org_name" to name, "member_name" to "Lee", "size" to "1", "scene" to "1"))
        assertEquals(true, await(create.createResultLiveData) { it == true })
        val list = vm<MyGroupListViewModel>()
        list.loadGroupList(userId)
        return await(list.getGroupList())!!.single { it.orgName == name }.orgId
    }

    @Test
    fun organisationCreatedIsListedAndItsDeviceToo() {
        val userId = signUp("13900000101", "pw-101")
        val orgId = createOrg(userId, "Acme Works")

        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup("SN-7001", orgId, userId)
        assertEquals(true, await(bind.getBindResult()) { it == true })
        val devices = vm<DeviceListViewModel>()
        devices.loadBoundDevices(mapOf("org_id" to orgId, "page" to 0, "size" to 20))
        assertTrue(await(devices.boundDevices)!!.toString().contains("SN-7001"))
    }

    @Test
    fun memberAddedByPhoneFindsTheOrganisationOnHome() {
        val adminId = signUp("13900000102", "pw-102")
        val orgId = createOrg(adminId, "Beta Office")
        val add = vm<AddMemberViewModel>()
        add.addMember(mapOf("name" to "Kim", "org_id" to orgId, "mobile" to "13900000103", "allow_duplicate_name" to false))
        assertEquals(true, await(add.addSuccess) { it == true })

        val memberId = signUp("13900000103", "pw-103")
        val home = vm<HomeViewModel>()
        home.loadUserGroups(memberId)
        assertEquals(listOf(orgId), await(home.getUserGroups())!!.map { it.orgId })
    }

    @Test
    fun passwordChangeNeedsTheOldOneThenTheNewOneLogsIn() {
        signUp("13900000104", "pw-104")
        val wrong = vm<ChangePasswordViewModel>()
        wrong.changePassword(mutableMapOf("password" to "not-it".encrypt(), "new_password" to "pw-new".encrypt()))
        assertTrue(await(wrong.uiState) { it is ErrorResult || it is SuccessState } is ErrorResult)
        assertNull(wrong.changeResultLiveData.value)

        val right = vm<ChangePasswordViewModel>()
        right.changePassword(mutableMapOf("password" to "pw-104".encrypt(), "new_password" to "pw-new".encrypt()))
        assertEquals(true, await(right.changeResultLiveData) { it == true })
        val repo = GlobalContext.get().get<LoginRepository>()
        runBlocking {
            assertEquals(0, repo.loginByQrCode(mapOf("mobile" to "13900000104", "password" to "pw-new".encrypt())).code)
            assertEquals(2001, repo.loginByQrCode(mapOf("mobile" to "13900000104", "password" to "pw-104".encrypt())).code)
        }
    }

    @Test
    fun passwordResetBySmsCodeSignsInWithTheNewPassword() {
        signUp("13900000105", "pw-105")
        val login = vm<LoginViewModel>()
        login.sendSmsCode("13900000105", 2)
        assertEquals(true, await(login.smsSentState) { it == true })
        val code = CloudApiServer.smsCode("13900000105")
        login.loginByVerifyCode(mapOf("mobile" to "13900000105", "verify_code" to code, "password" to "pw-reset".encrypt()))
        assertTrue(await(login.user)!!.token.isNotEmpty())
        val repo = GlobalContext.get().get<LoginRepository>()
        runBlocking {
            assertEquals(0, repo.loginByQrCode(mapOf("mobile" to "13900000105", "password" to "pw-reset".encrypt())).code)
        }
    }
}
