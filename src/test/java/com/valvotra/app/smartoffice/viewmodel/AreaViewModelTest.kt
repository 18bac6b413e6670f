/*
 * Tests the app's viewmodels, each taken from Koin through vm(), against the local CloudApiServer
 * that CloudTest starts before the first test and stops after the last. Each test signs up its own
 * phone numbers through CloudSession.signUp, which stores the token and user id in UserSession, so
 * later viewmodel requests run as that user until the next signUp replaces them. Results arrive on
 * LiveData later, so every check goes through await, which runs the main looper until the value
 * passes its predicate or ten seconds pass.
 */
package com.valvotra.app.smartoffice.viewmodel

import cloudapi.CloudApiServer
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.LoginRepository
import uistate.ErrorResult
import uistate.SuccessState
import util.encrypt

/**
 * A viewmodel of each area, as Koin hands it to its screen, against the cloud API stand-in:
 * login, organisation, devices, home and settings.
 */
@RunWith(RobolectricTestRunner::class)
class AreaViewModelTest : CloudTest() {

    @Test
    fun organisationCreatedIsListedAndItsDeviceToo() {
        // The session saved here makes createOrg and the bind below act as this user.
        val userId = signUp("13900000101", "pw-101")
        // createOrg finds the new id by name in the user's group list; a missing name makes
        // getValue throw, and if two organisations shared the name, associate would keep the id of
        // the last one listed.
        val orgId = createOrg(userId, "Acme Works")

        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup("SN-7001", orgId, userId)
        // The predicate waits for true alone; a false result keeps polling until the timeout,
        // after which await returns the latest value and the assertion fails on it.
        assertEquals(true, await(bind.getBindResult()) { it == true })
        val devices = vm<DeviceListViewModel>()
        devices.loadBoundDevices(mapOf("org_id" to orgId, "page" to 0, "size" to 20))
        // Page 0 with 20 per page holds the single device bound above; the check looks for the
        // serial in the list's string form.
        assertTrue(await(devices.boundDevices)!!.toString().contains("SN-7001"))
    }

    @Test
    fun memberAddedByPhoneFindsTheOrganisationOnHome() {
        val adminId = signUp("13900000102", "pw-102")
        val orgId = createOrg(adminId, "Beta Office")
        val add = vm<AddMemberViewModel>()
        // The phone has no account yet; the member is added by number alone.
        add.addMember(mapOf("name" to "Kim", "org_id" to orgId, "mobile" to "13900000103", "allow_duplicate_name" to false))
        assertEquals(true, await(add.addSuccess) { it == true })

        // Signing up the added number replaces the admin's session, so the groups below are loaded
        // as the member, and only the admin's organisation is expected.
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
        // Waiting for either end state lets the check tell a refusal from a success instead of
        // timing out, and the result LiveData stays unset on refusal.
        assertTrue(await(wrong.uiState) { it is ErrorResult || it is SuccessState } is ErrorResult)
        assertNull(wrong.changeResultLiveData.value)

        val right = vm<ChangePasswordViewModel>()
        right.changePassword(mutableMapOf("password" to "pw-104".encrypt(), "new_password" to "pw-new".encrypt()))
        assertEquals(true, await(right.changeResultLiveData) { it == true })
        val repo = GlobalContext.get().get<LoginRepository>()
        runBlocking {
            // loginByQrCode is the password login: 0 for the new password and 2001 for the old one
            // shows the change replaced it.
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
        // The test reads the code the server issued for this phone, which a user would receive by
        // SMS.
        val code = CloudApiServer.smsCode("13900000105")
        // Passing a password with the code sets it as the new one, as the login with pw-reset
        // below confirms.
        login.loginByVerifyCode(mapOf("mobile" to "13900000105", "verify_code" to code, "password" to "pw-reset".encrypt()))
        assertTrue(await(login.user)!!.token.isNotEmpty())
        val repo = GlobalContext.get().get<LoginRepository>()
        runBlocking {
            assertEquals(0, repo.loginByQrCode(mapOf("mobile" to "13900000105", "password" to "pw-reset".encrypt())).code)
        }
    }
}
