package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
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
import config.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Home controls that had no listener: the check-in home's retry link (GPS, out-work) and the floating help's close button. */
@RunWith(RobolectricTestRunner::class)
class HomeControlsTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val location get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun debug(path: String, vararg params: Pair<String, String>): String =
        URL(System.getProperty("smartoffice.baseUrl") + "debug/" + path + "?" +
            params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()

    private fun bind(sn: String, orgId: String, userId: String) {
        URL(System.getProperty("smartoffice.baseUrl") + "device/v2.0/device/findBySn?sn=$sn&model=D7").openConnection()
            .apply { setRequestProperty("token", UserSession.getToken(app)) }.getInputStream().close()
        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup(sn, orgId, userId)
        assertEquals(true, await(bind.getBindResult()) { it == true })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun navHost(main: MainActivity) = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun openHome(orgId: String, name: String): Pair<MainActivity, HomeFragment> {
        UserSession.setOrgId(app, orgId)
        UserSession.setOrgName(app, name)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = await {
            idle()
            (navHost(main).childFragmentManager.primaryNavigationFragment as? MainFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
        }!!
        return main to home
    }

    private fun firstPage(home: HomeFragment): Fragment? =
        (home.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter as? FragmentStateAdapter)
            ?.takeIf { it.itemCount > 0 }?.createFragment(0)

    private fun at(lat: Double, lng: Double) {
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    private fun status(checkIn: CheckInHomeFragment, text: String) =
        await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_check_content)?.text?.toString()?.takeIf { it == text } }

    private fun locatingOk(checkIn: CheckInHomeFragment) =
        await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_check_in)?.currentTextColor?.takeIf { it == app.getColor(R.color.white) } }

    @Test
    fun outOfRangeTheHelpLinkLocatesAgainAndThePunchIsRecorded() {
        val userId = signUp("13900002601", "pw-2601")
        val orgId = createOrg(userId, "Lambda Works")
        bind("SN-2601", orgId, userId)
        debug("checkinRule", "org_id" to orgId, "lat" to "31.2304", "lgt" to "121.4737", "range" to "300", "location" to "Lambda HQ")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        at(31.2484, 121.4737) // about 2 km away
        val (main, home) = openHome(orgId, "Lambda Works")
        val checkIn = await { firstPage(home) as? CheckInHomeFragment }!!
        assertEquals("不在打卡位置内", status(checkIn, "不在打卡位置内"))
        val help = checkIn.requireView().findViewById<View>(R.id.tv_help)
        assertEquals(View.VISIBLE, help.visibility)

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
        bind("SN-2602", orgId, userId)
        debug("checkinRule", "org_id" to orgId, "out_work" to "true")
        at(31.2304, 121.4737)
        val (main, home) = openHome(orgId, "Mu Works")
        val checkIn = await { firstPage(home) as? CheckInHomeFragment }!!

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
        assertEquals("外勤打卡", checkIn.requireView().findViewById<TextView>(R.id.tv_check_in).text.toString())
        Thread.sleep(600)
        checkIn.requireView().findViewById<View>(R.id.layout_check_in_action).performClick()
        val web = await { idle(); navHost(main).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        assertTrue(web.arguments?.getString("url")!!.contains("checkin2/app/checkin.html?longitude=121.4737&latitude=31.2304"))
    }

    @Test
    fun theFloatingHelpsCloseButtonPutsItAway() {
        val userId = signUp("13900002603", "pw-2603")
        val orgId = createOrg(userId, "Nu Works")
        bind("SN-2603", orgId, userId)
        ApiConfig.isHomeHelpDismissed = false
        val (_, home) = openHome(orgId, "Nu Works")
        await { firstPage(home) as? CheckInHomeFragment }!!
        val close = await { idle(); home.view?.findViewById<View>(R.id.iv_close_help) }!!
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.tv_help_hint).visibility)

        close.performClick()
        idle()
        assertNull(home.requireView().findViewById<View>(R.id.iv_close_help))
        assertTrue(ApiConfig.isHomeHelpDismissed)
    }
}
