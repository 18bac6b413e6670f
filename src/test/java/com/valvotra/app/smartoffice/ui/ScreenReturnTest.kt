/*
 * Checks that screens under MainActivity's navigation graph keep their views and state when the
 * user comes back to them. Each test reaches a screen, leaves for another destination, returns,
 * and compares views with assertSame, so a rebuilt view fails even when its content looks
 * unchanged. The companion's helpers do the driving: until runs the main looper while polling,
 * signedInMain builds a signed-in MainActivity for a fresh user and organisation, and tap, find,
 * nav, shown and back act through the navigation host. Two tests take a wrong path first, a blank
 * name and leaving the switch screen without a pick, before the right one.
 */
package com.valvotra.app.smartoffice.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.api.OrganizationApi
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.fragment.MainFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MemberContentFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MemberFragment
import com.valvotra.app.smartoffice.ui.fragment.group.GroupInfoFragment
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.OthersHomeFragment
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.Api
import session.UserSession
import java.time.Duration

/**
 * Screens keep their view, setup and observers when the user comes back to them (the base
 * fragment keeps the view it made): a scan's screen is not opened again, a member list comes back
 * without a second layout manager, organisation info keeps each edit made on its edit screens and
 * the meeting home keeps the device picked on its switch screen.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenReturnTest : CloudTest() {

    companion object {
        /** Runs the main loop (its clock too) until [value] gives non-null, for up to ten seconds. */
        fun <T> until(value: () -> T?): T? {
            // Ten-second deadline by wall clock. Each pass moves the looper clock on 100 ms and
            // sleeps 20 ms of real time, so work on other threads can post back.
            val end = System.currentTimeMillis() + 10_000
            // Evaluated once before the loop, so a value that is already ready returns with no
            // idling at all. A value still null at the deadline comes back null, and the callers'
            // !! fail at that point.
            var result = value()
            while (result == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                result = value()
            }
            return result
        }

        /** The signed-in main screen of a new user with organisation [org] ([prepare]d with its user and id first). */
        fun signedInMain(phone: String, org: String, prepare: (String, String) -> Unit = { _, _ -> }): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            val userId = signUp(phone, "pw-$phone")
            val orgId = createOrg(userId, org)
            // Runs after the organisation exists but before it is made current and MainActivity is
            // built, so anything it binds is present when the screen first loads.
            prepare(userId, orgId)
            UserSession.setOrgId(app, orgId)
            UserSession.setOrgName(app, org)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Runs the main-thread work that setup queued, so the first destination is in place
            // when the caller looks.
            shadowOf(Looper.getMainLooper()).idle()
            return main
        }

        fun nav(main: Activity): NavController = Navigation.findNavController(main, R.id.container_fragment)

        /**
         * The NavHostFragment's primary navigation fragment is the destination now shown; the !!
         * fails if the container holds no fragment.
         */
        fun shown(main: MainActivity): Fragment? =
            main.supportFragmentManager.findFragmentById(R.id.container_fragment)!!.childFragmentManager.primaryNavigationFragment

        /** A tap past the screens' 500 ms click throttle. */
        fun tap(view: View) {
            // 600 ms of real time is more than the 500 ms throttle window, so the click is not
            // dropped.
            Thread.sleep(600)
            view.performClick()
            // Idling lets any navigation the click caused take effect before the caller inspects
            // the screen.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The shown view under [root] that reads [text], or the list row holding it (each row brought into view). */
        fun find(root: View, text: String): View? = when {
            // TextView is tested first. RecyclerView comes before the general ViewGroup branch
            // because a RecyclerView is itself a ViewGroup, and its rows only exist for positions
            // scrolled into view.
            root is TextView && root.isShown && root.text.toString() == text -> root
            // Scrolls to each adapter position in turn and searches the children laid out at that
            // moment. It returns the matching row itself, so a tap reaches the row's listener. A
            // list with no adapter or no items gives null.
            root is RecyclerView -> (0 until (root.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p ->
                root.scrollToPosition(p)
                shadowOf(Looper.getMainLooper()).idle()
                (0 until root.childCount).firstOrNull { find(root.getChildAt(it), text) != null }?.let { root.getChildAt(it) }
            }
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
            else -> null
        }

        fun back(main: MainActivity) {
            // Goes through the back-pressed dispatcher, as a system back press does, so callbacks
            // registered by fragments run.
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun scanResultOpensItsScreenOnceAndTheHomePageComesBack() {
        val main = signedInMain("13900000501", "Scan Office")
        // The home tab's view is captured now so that the end of the test can check it is the same
        // object.
        val home = until { (shown(main) as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()?.view }!!
        // Waits past the click throttle before tapping the add button.
        Thread.sleep(600)
        home.findViewById<View>(R.id.iv_home_add).performClick()
        // The scanner is started for a result; its shadow holds the request rather than starting
        // it.
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scan.intent.component!!.className)
        // The scanned text carries an sn and a model, and delivering it as the scanner's result
        // must open the device detail destination.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("scan_result", "https://qr.example/device?sn=SN-S501&model=D7"))
        assertNotNull("the device's screen opens", until { nav(main).currentDestination?.id?.takeIf { it == R.id.deviceDetailFragment } })

        // back through the screen's toolbar: its back button shows and says 返回
        val bar = shown(main)!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals("返回", bar.navigationContentDescription)
        // The toolbar's navigation button is the ImageButton child with that description; single
        // fails on none or more than one.
        tap((0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ImageButton && it.contentDescription == "返回" })
        // Two seconds of looper time let any delayed work from the back step run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("the home page stays", R.id.mainFragment, nav(main).currentDestination!!.id)
        // The home tab must keep the exact view captured before the scan, not a rebuilt one.
        assertSame("with the view it had", home, (shown(main) as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first().view)
    }

    @Test
    fun memberListComesBackFromAnotherScreen() {
        val main = signedInMain("13900000502", "Member Office")
        nav(main).navigate(R.id.memberFragment)
        val content = until { (shown(main) as? MemberFragment)?.childFragmentManager?.fragments?.filterIsInstance<MemberContentFragment>()?.firstOrNull() }!!
        // Yields null until the member list has an adapter, meaning the content fragment has
        // finished its setup.
        val list = until { content.view?.findViewById<RecyclerView>(R.id.rv_member_list)?.takeIf { it.adapter != null } }!!

        // Going to search and back must not rebuild the list: the same RecyclerView returns, still
        // holding its layout manager.
        nav(main).navigate(R.id.memberSearchFragment)
        shadowOf(Looper.getMainLooper()).idle()
        back(main)
        assertEquals(R.id.memberFragment, nav(main).currentDestination!!.id)
        assertSame(list, content.requireView().findViewById<RecyclerView>(R.id.rv_member_list))
        assertNotNull(list.layoutManager)

        // the search list comes back from a member's page the same way
        nav(main).navigate(R.id.memberSearchFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The member page is opened with memberId "none" only to sit above search on the back
        // stack.
        nav(main).navigate(R.id.memberInfoFragment, bundleOf("orgId" to UserSession.getOrgId(main), "memberId" to "none"))
        shadowOf(Looper.getMainLooper()).idle()
        back(main)
        // Back from the member page must land on search, not skip past it.
        assertEquals(R.id.memberSearchFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun organisationInfoKeepsBothEditsMadeOnItsEditScreens() {
        val main = signedInMain("13900000503", "Info Office")
        val orgId = UserSession.getOrgId(main)
        val home = until { (shown(main) as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()?.view }!!
        // The group row opens the organisation page, and its info row opens GroupInfoFragment.
        tap(home.findViewById(R.id.tv_my_group))
        tap(shown(main)!!.requireView().findViewById(R.id.layout_group_info))
        val info = shown(main) as GroupInfoFragment
        // Kept so the final check reads the same view after both edits.
        val name = info.requireView().findViewById<TextView>(R.id.tv_group_name)
        assertNotNull(until { name.text.toString().takeIf { it == "Info Office" } })

        // the name on its edit screen; the mistake: a blank name is refused
        tap(info.requireView().findViewById(R.id.cl_group_name))
        // Triggers the save menu item on whatever screen is shown at that moment and idles, so it
        // acts on the open edit screen.
        val save = { shown(main)!!.requireView().findViewById<Toolbar>(R.id.layout_toolbar).menu.performIdentifierAction(R.id.menu_save, 0); shadowOf(Looper.getMainLooper()).idle() }
        // A single space must fail the blank check: the input hint toast shows and the edit screen
        // stays open.
        shown(main)!!.requireView().findViewById<EditText>(R.id.edit_text).setText(" ")
        save()
        assertEquals(main.getString(R.string.input_hint), ShadowToast.getTextOfLatestToast())
        shown(main)!!.requireView().findViewById<EditText>(R.id.edit_text).setText("Info Ltd")
        save()
        // A valid name saves and returns to the same GroupInfoFragment instance.
        assertSame(info, shown(main))

        // then the industry on its screen, and back once more
        tap(info.requireView().findViewById(R.id.cl_group_industry))
        val industries = shown(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Picking a category opens a dialog of its sub-items, and picking 硬件 in that dialog
        // completes the industry edit.
        tap(until { find(industries, "互联网/IT") }!!)
        tap(until { find(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler), "硬件") }!!)
        assertSame(info, shown(main))

        val org = Api.of<OrganizationApi>()
        // Polls the stored organisation until its industry item is 硬件, meaning the second edit
        // reached the backend. The name check then shows that the first edit was not lost.
        val stored = until { org.orgDetail(orgId).blockingGet().data!!.takeIf { it.industryItem == "硬件" } }!!
        assertEquals(listOf("Info Ltd", "互联网/IT"), listOf(stored.orgName, stored.industryCategory))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two seconds of looper time, the page must still show the name saved on the first
        // edit screen.
        assertEquals("the page shows the edit", "Info Ltd", name.text.toString())
    }

    @Test
    fun othersHomeShowsTheDevicePickedOnItsSwitchScreen() {
        val main = signedInMain("13900000504", "Meeting Office") { userId, orgId ->
            for ((sn, room) in listOf("SN-M504A" to "Room A", "SN-M504B" to "Room B")) {
                // Requests findBySn for each device with the session token and reads the body
                // before binding; the content of the body is not used.
                java.net.URL(System.getProperty("smartoffice.baseUrl") + "device/v2.0/device/findBySn?sn=$sn&model=M2").openConnection()
                    .apply { setRequestProperty("token", UserSession.getToken(RuntimeEnvironment.getApplication())) }.getInputStream().readBytes()
                val bind = vm<BindGroupViewModel>()
                bind.bindDeviceToGroup(sn, orgId, userId)
                assertEquals(true, await(bind.getBindResult()) { it == true })
                // Gives each device a room name, so the page shows a name the test can tell apart.
                Api.of<OrganizationApi>().updateDeviceInfo(mapOf("device_sn" to sn, "name" to room)).blockingFirst()
            }
        }
        // HomeFragment sits inside MainFragment, and OthersHomeFragment inside HomeFragment; only
        // an instance with a view counts.
        val page = until { (shown(main) as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<OthersHomeFragment>()?.firstOrNull { it.view != null } }!!
        val shownName = page.requireView().findViewById<TextView>(R.id.tv_device_name)
        // Either room can come first. The test only needs to know which one, and second is always
        // the other.
        val first = until { shownName.text.toString().takeIf { it.startsWith("Room") } }!!
        val second = if (first == "Room A") "Room B" else "Room A"

        // the mistake: the switch screen left without a pick keeps the device
        tap(page.requireView().findViewById(R.id.iv_device_switch))
        assertEquals(R.id.switchDeviceFragment, nav(main).currentDestination!!.id)
        back(main)
        // Leaving without a pick, then letting two seconds of looper time pass, must leave the
        // first device on the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(first, shownName.text.toString())

        tap(page.requireView().findViewById(R.id.iv_device_switch))
        val switch = shown(main)!!.requireView()
        tap(until { find(switch.findViewById(R.id.recycler), second) }!!)
        // Confirming the pick returns to the main destination.
        tap(switch.findViewById(R.id.btn_confirm))
        assertEquals(R.id.mainFragment, nav(main).currentDestination!!.id)
        // The page must come back with its same name view, not a new one.
        assertSame(shownName, page.requireView().findViewById(R.id.tv_device_name))
        assertNotNull(until { shownName.text.toString().takeIf { it == second } })
        // Two more seconds must not reset the page to the first device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("the page keeps the picked device", second, shownName.text.toString())
    }
}
