/*
 * Checks that each screen on the way from home to group admin, to the member picker and back
 * again, leaves its own light-status-bar flag on the window. The flag is read from the decor
 * view's WindowInsetsController after each tap or back press, and each of those steps is followed
 * by an idle. The fragments are found through the nav host in container_fragment and its primary
 * navigation fragment. The field main must be set before any helper runs.
 */
package com.valvotra.app.smartoffice.ui

import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PrefsUtils
import session.UserSession

/** A screen the user comes back to shows the status bar it set itself, not the last screen's. */
@RunWith(RobolectricTestRunner::class)
class StatusBarReturnTest : CloudTest() {

    private lateinit var main: MainActivity

    /**
     * Runs only the tasks already due, without moving the looper's clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val host get() = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as NavHostFragment

    /**
     * The !! fails the test if the nav host has no primary fragment.
     */
    private fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Flattens the fragment tree depth first: each fragment comes before all of its descendants.
     */
    private fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Waits 600 ms of wall-clock time before each tap, then idles, so each tap's navigation has
     * finished before the next lookup.
     */
    private fun tap(view: View) {
        Thread.sleep(600)
        view.performClick()
        idle()
    }

    /** The status bar's dark (light-bar) text flag as the window holds it. */
    private fun darkFont(): Boolean = main.window.decorView.windowInsetsController!!.systemBarsAppearance and
        /**
         * Tests just this one bit, so other appearance flags on the window do not change the
         * answer.
         */
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0

    @Test
    fun adminScreenKeepsItsDarkStatusBarTextAfterTheMemberPicker() {
        val app = RuntimeEnvironment.getApplication()
        val userId = signUp("13900000571", "pw-13900000571")
        UserSession.setOrgId(app, createOrg(userId, "Status Office"))
        // Stores under "phone" the same number the account was signed up with.
        PrefsUtils.putString(app, "phone", "13900000571")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Searches the whole fragment tree under the shown fragment, because HomeFragment sits
        // nested below it.
        val home = await { all(shown().childFragmentManager).firstOrNull { it is HomeFragment && it.view != null } }!!
        tap(home.requireView().findViewById(R.id.tv_my_group))
        tap(shown().requireView().findViewById(R.id.layout_group_admin))
        assertEquals(R.id.groupAdminFragment, host.navController.currentDestination!!.id)
        assertTrue(darkFont())

        tap(shown().requireView().findViewById(R.id.layout_add_child_admin))
        assertEquals(R.id.selectMemberFragment, host.navController.currentDestination!!.id)
        // The member picker sets light status-bar text, which is what the return to group admin
        // must undo.
        assertFalse(darkFont())

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.groupAdminFragment, host.navController.currentDestination!!.id)
        // After the back press, group admin must show dark text again, not the picker's light
        // text.
        assertTrue(darkFont())
    }
}
