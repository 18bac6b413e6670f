/*
 * Checks the check-in home's help link and the home's floating help close button under
 * Robolectric, using shared HomeScreens helpers to seed data, set GPS fixes and open the home. The
 * link is tried in two cases: a fix out of range, and a refused location permission with out-work
 * allowed. After a tap, each test waits for the status or the navigation to show the result.
 */
package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.view.View
import android.widget.TextView
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.HomeScreens.at
import com.valvotra.app.smartoffice.ui.HomeScreens.bind
import com.valvotra.app.smartoffice.ui.HomeScreens.debug
import com.valvotra.app.smartoffice.ui.HomeScreens.homePage
import com.valvotra.app.smartoffice.ui.HomeScreens.idle
import com.valvotra.app.smartoffice.ui.HomeScreens.navHost
import com.valvotra.app.smartoffice.ui.HomeScreens.openHome
import com.valvotra.app.smartoffice.ui.HomeScreens.status
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.CheckInHomeFragment
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home controls that had no listener: the check-in home's retry link (GPS, out-work) and the floating help's close button. */
@RunWith(RobolectricTestRunner::class)
class HomeControlsTest : CloudTest() {

    /**
     * A getter, so each use returns the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A white tv_check_in text colour marks a successful fix. Returns null until the colour turns
     * white.
     */
    private fun locatingOk(checkIn: CheckInHomeFragment) =
        await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_check_in)?.currentTextColor?.takeIf { it == app.getColor(R.color.white) } }

    @Test
    fun outOfRangeTheHelpLinkLocatesAgainAndThePunchIsRecorded() {
        val userId = signUp("13900002601", "pw-2601")
        val orgId = createOrg(userId, "Lambda Works")
        bind("SN-2601", "D7", orgId, userId)
        debug("checkinRule", "org_id" to orgId, "lat" to "31.2304", "lgt" to "121.4737", "range" to "300", "location" to "Lambda HQ")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // 0.018° of latitude from the rule, about 2.0 km, far outside the 300 m range.
        at(31.2484, 121.4737) // about 2 km away
        val (main, home) = openHome(orgId, "Lambda Works")
        val checkIn = homePage<CheckInHomeFragment>(home)
        assertEquals("不在打卡位置内", status(checkIn, "不在打卡位置内"))
        // The help link shows only after a failed or refused check.
        val help = checkIn.requireView().findViewById<View>(R.id.tv_help)
        assertEquals(View.VISIBLE, help.visibility)

        // 0.0009° from the rule, about 100 m, within range. Tapping the link locates again.
        at(31.2313, 121.4737) // walked to about 100 m away, then taps the link
        help.performClick()
        assertEquals("已在打卡范围内", status(checkIn, "已在打卡范围内"))
        Thread.sleep(600)
        checkIn.requireView().findViewById<View>(R.id.layout_check_in_action).performClick()
        assertEquals(R.id.checkInSuccessFragment, await { idle(); navHost(main).navController.currentDestination?.id?.takeIf { it == R.id.checkInSuccessFragment } })
    }

    @Test
    fun outWorkAfterARefusedPermissionTheHelpLinkAsksAgainAndOpensTheOutWorkPunch() {
        val userId = signUp("13900002602", "pw-2602")
        val orgId = createOrg(userId, "Mu Works")
        bind("SN-2602", "D7", orgId, userId)
        // The rule allows out-work and gives no place, so any fix can lead to the out-work punch.
        debug("checkinRule", "org_id" to orgId, "out_work" to "true")
        at(31.2304, 121.4737)
        val (main, home) = openHome(orgId, "Mu Works")
        val checkIn = homePage<CheckInHomeFragment>(home)

        // the location permission is refused: the status says so and the link shows
        val ask = await { idle(); ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btn_refuse) != null } }!!
        ask.findViewById<View>(R.id.btn_refuse).performClick()
        assertEquals("获取当前位置失败", status(checkIn, "获取当前位置失败"))
        val help = checkIn.requireView().findViewById<View>(R.id.tv_help)
        assertEquals(View.VISIBLE, help.visibility)

        // granted now: the link locates, and the out-work punch page opens at the place found
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        help.performClick()
        assertTrue(locatingOk(checkIn) != null)
        // With out-work allowed, the action reads "外勤打卡" instead of a normal punch.
        assertEquals("外勤打卡", checkIn.requireView().findViewById<TextView>(R.id.tv_check_in).text.toString())
        Thread.sleep(600)
        checkIn.requireView().findViewById<View>(R.id.layout_check_in_action).performClick()
        val web = await { idle(); navHost(main).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // The out-work page is opened at the coordinates that were found.
        assertTrue(web.arguments?.getString("url")!!.contains("checkin2/app/checkin.html?longitude=121.4737&latitude=31.2304"))
    }

    @Test
    fun theFloatingHelpsCloseButtonPutsItAway() {
        val userId = signUp("13900002603", "pw-2603")
        val orgId = createOrg(userId, "Nu Works")
        bind("SN-2603", "D7", orgId, userId)
        // ApiConfig is global and keeps its value between tests, so the flag is reset first to
        // make the help show.
        ApiConfig.isHomeHelpDismissed = false
        val (_, home) = openHome(orgId, "Nu Works")
        homePage<CheckInHomeFragment>(home)
        val close = await { idle(); home.view?.findViewById<View>(R.id.iv_close_help) }!!
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.tv_help_hint).visibility)

        close.performClick()
        idle()
        // Closing removes the help views from the layout rather than hiding them, so the lookup
        // finds nothing.
        assertNull(home.requireView().findViewById<View>(R.id.iv_close_help))
        // The dismissal is stored in ApiConfig, so a later home will not show the help again.
        assertTrue(ApiConfig.isHomeHelpDismissed)
    }
}
