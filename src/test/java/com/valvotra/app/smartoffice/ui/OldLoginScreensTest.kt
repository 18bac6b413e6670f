/*
 * Walks the login module's screens and the home page: registering with an SMS code and then a
 * password, logging in with the update check, sending a login code behind an arithmetic captcha,
 * accepting invitations, the visitor's user centre, the home weather and WeChat phone binding.
 * Each flow starts from an IRouterLoginProvider route, as the app's callers start it. next()
 * connects the screens: it waits for the app to record a started activity of the expected class,
 * then builds that activity from the recorded intent, because Robolectric does not launch started
 * activities on its own. A single CloudApiServer serves the whole class, so each test signs up its
 * own phone, and any debug flag a test sets is reset in finally.
 */
package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.OrganizationApi
import cloudapi.CloudApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvotra.app.comm.router.IRouterLoginProvider
import com.valvotra.app.comm.router.RouterHelper
import com.valvotra.app.comm.entity.login.NeedUpdateInfo
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment
import com.valvotra.app.login.mvp.ui.activity.BindPhoneActivity
import com.valvotra.app.login.mvp.ui.activity.GroupInviteActivity
import com.valvotra.app.login.mvp.ui.activity.LoginActivity
import com.valvotra.app.login.mvp.ui.activity.LoginInfoConfirmActivity
import com.valvotra.app.login.mvp.ui.activity.LoginVerifyConfirmActivity
import com.valvotra.app.login.mvp.ui.activity.SetPasswordActivity
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.orgIds
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.LoginSessionTest.Companion.find
import com.valvotra.app.smartoffice.ui.fragment.mine.MineInfoFragment
import com.valvotra.app.smartoffice.mvp.ui.homepage.activity.SmartOfficeAccessActivity
import com.valvotra.app.smartoffice.mvp.ui.visitor.VisitorMainActivity
import com.valvotra.app.smartoffice.wxapi.WXEntryActivity
import com.valvotra.app.user.mvp.ui.UserContentActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valvotra.app.deiui.feedback.dialog.DeiUiCustomBuilderDialogFragment
import config.ApiConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtils
import session.UserSession
import java.net.URL
import kotlinx.coroutines.runBlocking
import repository.Api
import repository.await
import java.net.URLEncoder
import java.time.Duration
import com.valvotra.app.deiui.R as DeiR
import com.valvotra.app.login.R as LoginR
import com.valvotra.app.smartoffice.R as AppR

/**
 * The other version's login screens and home, each reached as its callers reach it (the login and
 * smart-office providers' ARouter paths), against the cloud stand-in: register with a code, log in
 * with the update check, accept invitations, the visitor's user centre, the home's weather.
 */
@RunWith(RobolectricTestRunner::class)
class OldLoginScreensTest {

    companion object {
        /**
         * Assigned in startServer before any test runs and shared by every test in the class.
         */
        private lateinit var server: CloudApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // @BeforeClass with @JvmStatic makes JUnit run this once, on the companion, before the
            // first test.
            server = CloudSession.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = CloudSession.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The path is relative to the server's base URL and includes "debug/" itself.
     */
    private fun debug(path: String) = URL(server.baseUrl() + path).readText()

    /** The next screen the app starts of [type], built from the intent it was started with. */
    private fun <T : android.app.Activity> next(type: Class<T>): T {
        val intent = await {
            // Started intents of other classes are consumed and skipped, because
            // nextStartedActivity removes each intent it returns.
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name }
        }
        assertNotNull("${type.simpleName} opens", intent)
        // The new screen is created, started and resumed from exactly the intent the app built,
        // extras included.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun tap(view: View) {
        Thread.sleep(600) // past the screens' click debounce
        view.performClick()
    }

    private fun loginScreen(): LoginActivity {
        // The navigation only records a started intent, and next() then builds the screen from it.
        RouterHelper.getProvider(IRouterLoginProvider::class.java).navigateToLogin()
        return next(LoginActivity::class.java)
    }

    /** The confirm dialog the screen shows (once), answered with its positive button. */
    private fun confirm(screen: FragmentActivity) {
        val dialog = await {
            // singleOrNull stays null while there are no dialogs or more than one, and the view
            // stays null until the dialog is created. Either case keeps await polling.
            screen.supportFragmentManager.fragments.filterIsInstance<DeiUiDialogFragment>().singleOrNull()?.view
        }
        tap(dialog!!.findViewById(DeiR.id.positive_tv))
    }

    @Test
    fun newPhoneRegistersWithTheCodeThenSetsItsPassword() {
        val phone = "13900002101"
        val login = loginScreen()
        tap(login.findViewById(LoginR.id.tv_register))
        val confirmPhone = next(LoginInfoConfirmActivity::class.java)
        confirmPhone.findViewById<EditText>(LoginR.id.login_phone_number).setText(phone)
        tap(confirmPhone.findViewById(LoginR.id.confirm_button))

        val verify = next(LoginVerifyConfirmActivity::class.java)
        verify.findViewById<CheckBox>(LoginR.id.cb_agreement).isChecked = true
        tap(verify.findViewById(LoginR.id.login_send_verify_code))
        // Polls until the server has recorded an SMS code for the phone.
        val code = await { CloudApiServer.smsCode(phone) }
        verify.findViewById<EditText>(LoginR.id.edit_verify_code).setText(code)
        tap(verify.findViewById(LoginR.id.confirm_button))

        val password = next(SetPasswordActivity::class.java)
        password.findViewById<EditText>(LoginR.id.edit_password).setText("secret-2101")
        tap(password.findViewById(LoginR.id.confirm_done_button))
        next(SmartOfficeAccessActivity::class.java)
        // The saved token shows that the flow ended signed in.
        assertTrue(UserSession.getToken(app).isNotEmpty())
    }

    @Test
    fun loginChecksForAnUpdateAndOffersItWhenOneIsSet() {
        signUp("13900002102", "pw-2102")
        // Makes the shared server report that an update is needed. The finally block turns this
        // off again, so later tests in the class get the default answer.
        debug("debug/need_update?value=true")
        try {
            val login = loginScreen()
            login.findViewById<EditText>(LoginR.id.login_phone_number).setText("13900002102")
            login.findViewById<EditText>(LoginR.id.login_password).setText("pw-2102")
            login.findViewById<CheckBox>(LoginR.id.cb_agreement).isChecked = true
            tap(login.findViewById(LoginR.id.login_button))
            // The update offer is recognised by its key_is_need_login extra, not by the class of
            // the activity.
            val offer = await { shadowOf(app).nextStartedActivity?.takeIf { it.getBooleanExtra("key_is_need_login", false) } }
            assertNotNull("the update check's answer is offered", offer)
            assertNotNull(offer!!.getSerializableExtra("key_user_detail_request_data"))
        } finally {
            debug("debug/need_update?value=false")
        }
    }

    @Test
    fun aUserWhoMustUpdateHisInfoIsShownHisInformation() {
        // Calls the screen's callback directly with isResult set, with no network involved.
        loginScreen().onUpdateInfo(NeedUpdateInfo().apply { isResult = true })
        val info = next(UserContentActivity::class.java)
        assertNotNull(find(info.supportFragmentManager, MineInfoFragment::class.java))
    }

    @Test
    fun captchaConfirmSendsTheLoginCode() {
        val phone = "13900002107"
        val login = loginScreen()
        login.findViewById<EditText>(LoginR.id.login_phone_number).setText(phone)
        login.findViewById<CheckBox>(LoginR.id.cb_agreement).isChecked = true
        tap(login.findViewById(LoginR.id.login_send_verify_code))
        // Waits for the one captcha dialog whose first operand has been filled in.
        val captcha = await { login.supportFragmentManager.fragments.filterIsInstance<DeiUiCustomBuilderDialogFragment>()
            .singleOrNull()?.view?.takeIf { it.findViewById<TextView>(LoginR.id.tv_first).text.isNotEmpty() } }!!
        // Reads the operands and the operator as shown. For "7", "x", "3" the answer is 21, and
        // any operator other than "-" or "x" adds.
        val (a, op, b) = listOf(LoginR.id.tv_first, LoginR.id.tv_type, LoginR.id.tv_second).map { captcha.findViewById<TextView>(it).text.toString() }
        val sum = when (op) { "-" -> a.toInt() - b.toInt(); "x" -> a.toInt() * b.toInt(); else -> a.toInt() + b.toInt() }
        captcha.findViewById<EditText>(LoginR.id.et_result).setText(sum.toString())
        val confirm = captcha.findViewById<TextView>(LoginR.id.btn_confirm) // the 确定 a user sees, tapped as a finger does
        // The touch point is 10 px inside the button's top-left corner, in window coordinates.
        // Dispatching it to the root view makes the normal hit test route it to the button.
        val at = IntArray(2).also { confirm.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            confirm.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, at[0] + 10f, at[1] + 10f, 0))
        }
        assertNotNull("the right sum sends the code", await { CloudApiServer.smsCode(phone) })
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Advancing a second first lets the list lay out. findViewByPosition is null until the row
        // is attached.
        val row = await { list.layoutManager?.findViewByPosition(position) }!!
        val at = IntArray(2).also { list.getLocationOnScreen(it) }
        val x = at[0] + row.left + 10f
        val y = at[1] + row.top + 10f
        val time = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
            // The touch point is built in screen coordinates and then shifted back by the list's
            // screen origin, so the list receives (row.left + 10, row.top + 10). With the list at
            // y 200 and the row's top at 80, y goes from 290 to 90.
            event.offsetLocation(-at[0].toFloat(), -at[1].toFloat())
            list.dispatchTouchEvent(event)
        }
    }

    @Test
    fun twoInvitationsAreAccepted() {
        val phone = "13900002103"
        val inviter = signUp("13900002104", "pw-2104")
        // Both organisations invite the phone before it has an account.
        for (name in listOf("Iota Office", "Kappa Office")) { // the organisations invite the phone
            val params = mapOf<String, Any>("org_id" to createOrg(inviter, name), "mobile" to phone)
            assertTrue(runBlocking { Api.of<OrganizationApi>().invite(params).await() }.isSuccess())
        }
        val userId = signUp(phone, "pw-2103")
        UserSession.saveMobile(app, phone)

        RouterHelper.getProvider(IRouterLoginProvider::class.java).navigateToGroupInvite()
        val screen = next(GroupInviteActivity::class.java)
        val list = screen.findViewById<RecyclerView>(LoginR.id.rv_group_invite)
        // The wait accepts two or more rows and the assert then requires exactly 2, so an extra
        // invitation fails the test.
        assertEquals(2, await { list.adapter?.itemCount?.takeIf { it >= 2 } })
        tapRow(list, 0)
        tapRow(list, 1)
        tap(screen.findViewById(LoginR.id.tv_group_invite_join))
        confirm(screen)
        next(SmartOfficeAccessActivity::class.java)
        // orgIds is keyed by organisation name, so the user must now belong to both organisations.
        assertTrue(orgIds(userId).keys.containsAll(listOf("Iota Office", "Kappa Office")))
    }

    @Test
    fun visitorsUserCentreAsksThenOpensLogin() {
        PrefsUtils.putBoolean(app, "has_accept_privacy", true)
        tap(loginScreen().findViewById(LoginR.id.tourist_login_text))
        val visitor = next(VisitorMainActivity::class.java)
        // Selecting the user-centre tab is what brings up the confirm dialog for a visitor.
        visitor.findViewById<BottomNavigationView>(AppR.id.navigation).selectedItemId = AppR.id.navigation_user_center
        confirm(visitor)
        next(LoginActivity::class.java)
        // The null-or-true pattern keeps polling until the visitor screen is finishing.
        assertTrue(await { if (visitor.isFinishing) true else null } == true)
    }

    @Test
    fun homeShowsTheWeatherHeldForItsCity() {
        val city = URLEncoder.encode("杭州", "UTF-8")
        // Sets the server's weather for a city at 120.16, 30.27. The simulated GPS fix below is
        // 0.01° away on each axis.
        debug("debug/weather?city=$city&longitude=120.16&latitude=30.27&weather=rain&temperature=12&icon_url=https://weather.example/icon/rain.png")
        val userId = signUp("13900002105", "pw-2105")
        val orgId = createOrg(userId, "Lambda Office")
        UserSession.setOrgId(app, orgId)
        UserSession.setOrgName(app, "Lambda Office")
        // Sets the organisation type to "0" in the session before home opens.
        UserSession.setOrgType(app, "0")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 120.15
            latitude = 30.28
            time = System.currentTimeMillis()
        })

        val home = Robolectric.buildActivity(SmartOfficeAccessActivity::class.java, Intent(app, SmartOfficeAccessActivity::class.java)).setup().get()
        val weather = home.findViewById<View>(AppR.id.home_page_weather)
        // The check passes once the weather view is visible.
        assertNotNull("the weather icon shows", await { weather.takeIf { it.visibility == View.VISIBLE } })
    }

    @Test
    fun weChatCodeThatNoAccountHoldsBindsAPhoneFromThisLogin() {
        // Clearing the token means no account is signed in when the WeChat answer arrives.
        UserSession.saveToken(app, "")
        RouterHelper.getProvider(IRouterLoginProvider::class.java).navigateToLogin()
        // The login controller is kept rather than just its activity, so the test can pause and
        // resume it later.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 with a code is passed into the entry screen's response handler.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-2106" }) // WeChat's answer
        // Waits until a pending login route has been stored. Only then is the login screen paused
        // and resumed, which gives it the chance to act on that route.
        await { ApiConfig.getPendingLoginRoute().ifEmpty { null } }
        login.pause().resume()

        val phone = "13900002106"
        val bind = next(BindPhoneActivity::class.java)
        bind.findViewById<EditText>(LoginR.id.login_phone_number).setText(phone)
        bind.findViewById<CheckBox>(LoginR.id.cb_agreement).isChecked = true
        tap(bind.findViewById(LoginR.id.login_send_verify_code))
        val code = await { CloudApiServer.smsCode(phone) }!!
        // The wrong code always differs from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        bind.findViewById<EditText>(LoginR.id.edit_verify_code).setText(if (code == "000000") "111111" else "000000")
        tap(bind.findViewById(LoginR.id.confirm_button))
        assertEquals("a wrong SMS code is refused", "验证码错误", await { ShadowToast.getTextOfLatestToast() })
        bind.findViewById<EditText>(LoginR.id.edit_verify_code).setText(code)
        tap(bind.findViewById(LoginR.id.confirm_button))
        // Only after the right code does the dialog with tv_confirm appear, and confirming it
        // leads on to the home screen.
        val sync = await { bind.supportFragmentManager.fragments.filterIsInstance<DeiUiCustomBuilderDialogFragment>().singleOrNull()?.view }
        tap(sync!!.findViewById(LoginR.id.tv_confirm))
        next(SmartOfficeAccessActivity::class.java)
        assertTrue(UserSession.getToken(app).isNotEmpty())
    }

    @Test
    fun aSpaceTypedAfterTheFirstDigitsOfTheBindPhoneIsDropped() {
        // The bind screen is built directly from an intent with no extras.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, Intent(app, BindPhoneActivity::class.java)).setup().get()
        val phone = bind.findViewById<EditText>(LoginR.id.login_phone_number)
        phone.setText("13")
        phone.text.append(" ")
        // After typing "13" and then a space, the text stays "13" and the cursor stays at 2.
        assertEquals("13", phone.text.toString())
        assertEquals(2, phone.selectionStart)
    }
}
