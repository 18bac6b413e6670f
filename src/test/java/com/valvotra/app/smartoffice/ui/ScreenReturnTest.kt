package com.valvotra.app.smartoffice.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.fragment.MainFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MemberContentFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MemberFragment
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import java.time.Duration

/**
 * Screens keep their view, setup and observers when the user comes back to them (the base
 * fragment keeps the view it made): a scan's screen is not opened again, a member list comes back
 * without a second layout manager.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenReturnTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            CloudSession.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = CloudSession.stopServer()

        /** Runs the main loop (its clock too) until [value] gives non-null, for up to ten seconds. */
        fun <T> until(value: () -> T?): T? {
            val end = System.currentTimeMillis() + 10_000
            var result = value()
            while (result == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                result = value()
            }
            return result
        }

        /** The signed-in main screen of a new user with organisation [org]. */
        fun signedInMain(phone: String, org: String): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            val userId = signUp(phone, "pw-$phone")
            UserSession.setOrgId(app, createOrg(userId, org))
            UserSession.setOrgName(app, org)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return main
        }

        fun nav(main: Activity): NavController = Navigation.findNavController(main, R.id.container_fragment)

        fun shown(main: MainActivity): Fragment? =
            main.supportFragmentManager.findFragmentById(R.id.container_fragment)!!.childFragmentManager.primaryNavigationFragment

        fun back(main: MainActivity) {
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun scanResultOpensItsScreenOnceAndTheHomePageComesBack() {
        val main = signedInMain("13900000501", "Scan Office")
        val home = until { (shown(main) as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()?.view }!!
        Thread.sleep(600)
        home.findViewById<View>(R.id.iv_home_add).performClick()
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("scan_result", "https://qr.example/device?sn=SN-S501&model=D7"))
        assertNotNull("the device's screen opens", until { nav(main).currentDestination?.id?.takeIf { it == R.id.deviceDetailFragment } })

        back(main)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("the home page stays", R.id.mainFragment, nav(main).currentDestination!!.id)
        assertSame("with the view it had", home, (shown(main) as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first().view)
    }

    @Test
    fun memberListComesBackFromAnotherScreen() {
        val main = signedInMain("13900000502", "Member Office")
        nav(main).navigate(R.id.memberFragment)
        val content = until { (shown(main) as? MemberFragment)?.childFragmentManager?.fragments?.filterIsInstance<MemberContentFragment>()?.firstOrNull() }!!
        val list = until { content.view?.findViewById<RecyclerView>(R.id.rv_member_list)?.takeIf { it.adapter != null } }!!

        nav(main).navigate(R.id.memberSearchFragment)
        shadowOf(Looper.getMainLooper()).idle()
        back(main)
        assertEquals(R.id.memberFragment, nav(main).currentDestination!!.id)
        assertSame(list, content.requireView().findViewById<RecyclerView>(R.id.rv_member_list))
        assertNotNull(list.layoutManager)

        // the search list comes back from a member's page the same way
        nav(main).navigate(R.id.memberSearchFragment)
        shadowOf(Looper.getMainLooper()).idle()
        nav(main).navigate(R.id.memberInfoFragment, bundleOf("orgId" to UserSession.getOrgId(main), "memberId" to "none"))
        shadowOf(Looper.getMainLooper()).idle()
        back(main)
        assertEquals(R.id.memberSearchFragment, nav(main).currentDestination!!.id)
    }
}
