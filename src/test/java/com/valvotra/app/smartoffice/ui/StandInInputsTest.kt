/*
 * Drives the app's screens under Robolectric against the server that CloudTest and CloudSession
 * set up, and checks the toasts, dialogs and navigation that follow from what the app sends. Each
 * test first seeds its own data through CloudSession helpers, the server's debug endpoints or the
 * app's prefs, then builds an activity and acts on it. Scans are simulated by taking the scanner
 * activity the tap started and handing back a result with a "scan_result" extra. Waiting is done
 * by polling through await: each polled block idles the main looper and gives null until the
 * expected screen, fragment or toast is there. Each test signs up with its own phone number.
 */
package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.bus.RxBus
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo
import com.valvotra.app.comm.router.IRouterLoginProvider
import com.valvotra.app.comm.router.RouterHelper
import com.valvotra.app.deiui.feedback.dialog.DeiUiUpgradeDialogFragment
import com.valvotra.app.http.model.DownloadBean
import com.valvotra.app.login.mvp.ui.activity.LoginActivity
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.MainFragment
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.CheckInHomeFragment
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import com.valvotra.app.tools.service.CustomNotificationJobIntentService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtils
import session.UserSession
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import com.valvotra.app.deiui.R as DeiR

/**
 * The cloud stand-in's answers from what the app sends, through the app's screens: a web page's
 * sign-in confirmed only for the sid issued to it, a door opened only with its own code, and the
 * release notes of a new version in the other version's update dialog; a forced update's progress
 * dialog closes when its download fails.
 */
@RunWith(RobolectricTestRunner::class)
class StandInInputsTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds baseUrl + "debug/" + path + "?" + the pairs, with only the values URL-encoded, then
     * returns the body of a GET. For example, ("door", "id" to "door-2602") reads baseUrl +
     * "debug/door?id=door-2602".
     */
    private fun debug(path: String, vararg params: Pair<String, String>): String =
        URL(System.getProperty("smartoffice.baseUrl") + "debug/" + path + "?" +
            params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()

    /**
     * Advances the main looper's clock by one second and runs every task due by then, so delayed
     * posts of up to a second also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Uses a hard cast, so it throws if the activity's primary navigation fragment is missing or
     * is not a NavHostFragment.
     */
    private fun navHost(main: MainActivity) = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /**
     * Stores the org in UserSession before the activity is built, so the id and name are already
     * in the session while MainActivity sets up.
     */
    private fun openHome(orgId: String, name: String): Pair<MainActivity, HomeFragment> {
        UserSession.setOrgId(app, orgId)
        UserSession.setOrgName(app, name)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns the activity together with the home fragment, waiting for that fragment through
        // home.
        return main to home(main)
    }

    /**
     * Looks for the HomeFragment two levels down, inside MainFragment's child manager, and takes
     * only one whose view exists. The !! fails the test if await gives null.
     */
    private fun home(main: MainActivity): HomeFragment = await {
        idle()
        (navHost(main).childFragmentManager.primaryNavigationFragment as? MainFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull { it.view != null }
    }!!

    /** The scanner's answer [text] to the scan that [tap] started. */
    private fun scan(main: MainActivity, tap: View, text: String) {
        // The tap is expected to start the scanner for a result. The test takes that request and
        // answers it with RESULT_OK and the text in "scan_result", as the scanner would.
        tap.performClick()
        val scanner = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("scan_result", text))
    }

    /**
     * Gives null until the latest toast is exactly text, so a different, earlier toast does not
     * end the wait.
     */
    private fun toast(text: String) = await { idle(); ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    @Test
    fun webSignInIsConfirmedForTheSidIssuedAndRefusedForACodeWithoutOne() {
        // The phone number is unique to this test, so its account does not clash with the accounts
        // other tests sign up.
        val userId = signUp("13900002601", "pw-2601")
        val (main, _) = openHome(createOrg(userId, "Web Works"), "Web Works")
        // Has the server issue a web sign-in for client "portal" and keeps its data.qr_code as the
        // issued code.
        val issued = JSONObject(debug("webLogin", "client_id" to "portal")).getJSONObject("data").getString("qr_code")
        // The order matters. First comes a code with no sid, expected to be refused. After it the
        // test pops back itself. Then comes the issued code, expected to be confirmed, after which
        // the app is expected to return to the main screen by itself.
        for ((code, result) in listOf("https://h5.example/web/login?client_id=portal" to "二维码已失效", issued to "登录成功")) {
            // The 600 ms are wall-clock time, which idle does not advance.
            Thread.sleep(600)
            scan(main, home(main).requireView().findViewById(R.id.iv_home_add), code)
            // The scan from the home screen's add button must land on webLoginFragment before the
            // confirm button can be found.
            await { idle(); navHost(main).navController.currentDestination?.id?.takeIf { it == R.id.webLoginFragment } }
            val confirm = navHost(main).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.text_second)
            Thread.sleep(600)
            idle()
            // Clears earlier toasts, so the refusal toast from the first round cannot satisfy the
            // second round's wait.
            ShadowToast.reset()
            confirm.performClick()
            assertEquals(result, toast(result))
            // On a refusal the web sign-in screen stays open, so the test pops it to scan again
            // from home.
            if (result != "登录成功") navHost(main).navController.popBackStack()
        }
        // After the confirmed sign-in, the app itself must be back on mainFragment.
        assertEquals(R.id.mainFragment, await { idle(); navHost(main).navController.currentDestination?.id?.takeIf { it == R.id.mainFragment } })
    }

    @Test
    fun checkInHomeRefusesADoorCodeThatIsNotTheDoorsOwn() {
        val userId = signUp("13900002602", "pw-2602")
        val orgId = createOrg(userId, "Door Works")
        // Requests device SN-2602 of model D7 from the server with the user's token, and closes
        // the response unread, before binding that device to the org.
        URL(System.getProperty("smartoffice.baseUrl") + "device/v2.0/device/findBySn?sn=SN-2602&model=D7").openConnection()
            .apply { setRequestProperty("token", UserSession.getToken(app)) }.getInputStream().close()
        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup("SN-2602", orgId, userId)
        // Waits until the bind result LiveData reports true, so the door is set up only for a
        // device that is bound.
        await(bind.getBindResult()) { it == true }
        // Gives door door-2602, on IMEI-2602, the code 1357. The scan below sends 2468 instead.
        debug("door", "id" to "door-2602", "imei" to "IMEI-2602", "code" to "1357")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (main, home) = openHome(orgId, "Door Works")
        // Polls until the pager's adapter has at least one page, then takes page 0 as a
        // CheckInHomeFragment.
        val checkIn = await { idle(); (home.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter as? FragmentStateAdapter)
            ?.takeIf { it.itemCount > 0 }?.createFragment(0) as? CheckInHomeFragment }!!
        await { idle(); checkIn.view }
        repeat(30) { idle(); Thread.sleep(100) } // the page's loads have settled: their state would hide the refusal
        // The IMEI and door in this code match the door set up above, so only access_code 2468
        // differs from the door's own code.
        scan(main, checkIn.requireView().findViewById(R.id.iv_qr), "https://office.example/d/IMEI-2602/appcall?access_code=2468&door=door-2602")
        await { idle(); ShadowToast.getTextOfLatestToast()?.takeIf { it == "开门码错误" } }
        assertEquals("开门码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherVersionsLoginShowsTheNewReleasesNotes() {
        // Set only while the update work runs. The finally clears it, so later tests do not see
        // it.
        System.setProperty("cloudapi.latestVersion", "9.9.9")
        try { // the start-up work SmartOfficeApp.requestAppUpdate queues
            // Calls the service's onHandleWork by reflection, so the update check runs right here
            // on the test thread with the update action and extra.
            val service = Robolectric.buildService(CustomNotificationJobIntentService::class.java).create().get()
            CustomNotificationJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
                .invoke(service, Intent("com.valvotra.app.smartoffice.action_get_update").putExtra("key_app_update", "deli_eplus_android_phone"))
        } finally {
            System.clearProperty("cloudapi.latestVersion")
        }
        RouterHelper.getProvider(IRouterLoginProvider::class.java).navigateToLogin()
        // The router's call starts LoginActivity by an intent. The test builds the activity from
        // that intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Polls until the login activity holds a DeiUiUpgradeDialogFragment, then reads the
        // adapter of its hint list.
        val hints = await { idle(); login.supportFragmentManager.fragments.filterIsInstance<DeiUiUpgradeDialogFragment>().firstOrNull()?.mUpgradeHintList?.adapter }!!
        // Reads every item of the adapter, so extra or missing notes also fail the test, not just
        // a wrong first note.
        assertEquals(listOf("修复了部分bug"), (0 until hints.count).map { hints.getItem(it) })
    }

    @Test
    fun aForcedUpdateWhoseDownloadFailsClosesTheLoginsProgressDialog() {
        // A stored update of type force is what the login screen's upgrade offer is built from in
        // this test.
        PrefsUtils.putObject(app, "update", AppUpdateInfo().apply { id = "release-9.9.9"; version = "9.9.9"; upgrade_type = "force"; url = "https://download.example/app/smartoffice-9.9.9.apk" })
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RouterHelper.getProvider(IRouterLoginProvider::class.java).navigateToLogin()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val offer = await { idle(); login.supportFragmentManager.fragments.filterIsInstance<DeiUiUpgradeDialogFragment>().firstOrNull()?.view }!!
        // Tapping the offer's upgrade button is expected to show a ProgressDialog, which the next
        // line takes as the latest dialog.
        offer.findViewById<View>(DeiR.id.dialog_upgrade_button).performClick()
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        // Posts the download event that this test treats as a failed download. The idle below lets
        // its subscriber run before the check.
        RxBus.getInstance().post(DownloadBean(-1, 10, true))
        idle()
        assertFalse(progress.isShowing)
    }
}
