/*
 * Drives the organisation screens of MainActivity's navigation graph under Robolectric and checks
 * each result against what OrganizationApi then reports. Each test first calls signedIn, or in the
 * last test repeats its steps by hand, so the session's organisation, phone and org type are
 * stored before MainActivity is built. Screens are reached with open or by tapping through. view,
 * row, find and dialog all read from the fragment that shown() returns, so every lookup follows
 * whatever screen is now at the top. Taps and navigation idle the main looper, and answers that
 * come later are polled with await rather than read once.
 */
package com.valvotra.app.smartoffice.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.api.OrganizationApi
import cloudapi.CloudApiServer
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.group.AddMemberByPhoneFragment
import com.valvotra.app.smartoffice.ui.fragment.MainFragment
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import com.valvotra.app.smartoffice.ui.fragment.mine.MineFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MemberInfoEditFragmentArgs
import com.valvotra.app.smartoffice.ui.fragment.group.LocalContactSearchFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MemberSearchFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MyGroupInfoFragment
import com.valvotra.app.smartoffice.ui.fragment.group.MyGroupInfoFragmentArgs
import com.valvotra.app.smartoffice.ui.fragment.group.MyGroupListFragment
import com.valvotra.app.smartoffice.viewmodel.AddDeviceViewModel
import com.valvotra.app.smartoffice.viewmodel.CreateGroupViewModel
import com.valvotra.app.smartoffice.viewmodel.MyGroupListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtils
import repository.Api
import session.UserSession

/**
 * The organisation screens of the program as MainActivity's graph opens them, against the cloud
 * stand-in: the member picker, add by phone, the member edit form, the main admin's transfer,
 * dismissing, invitations answered from the invitations page, the member list and the upgrade of a
 * personal space.
 */
@RunWith(RobolectricTestRunner::class)
class OrganisationScreensTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each read calls Api.of again. Its requests are run with blockingGet(), so every server check
     * waits on the test thread for the answer.
     */
    private val org get() = Api.of<OrganizationApi>()
    /**
     * Set by signedIn, or directly in leavingEachOrganisationTakesItsRowOff. nav, shown and every
     * view lookup go through it, so none of them may run before one of those.
     */
    private lateinit var main: MainActivity

    /** Signs [phone] up with a new organisation [name] as the current one; MainActivity from its start. */
    private fun signedIn(phone: String, name: String, orgType: Int = 0): String {
        // The password is built from the phone: 13900000301 signs up with pw-13900000301. The
        // returned value is used as the user id.
        val userId = signUp(phone, "pw-$phone")
        // orgType 0 creates a company organisation. Any other value goes through personalSpace
        // instead, as orgType = 1 does in personalSpaceUpgradesToAnOrganisation.
        val orgId = if (orgType == 0) createOrg(userId, name) else personalSpace(userId, name)
        // The organisation id, phone and org_type are written before MainActivity is built below,
        // so they are already stored when the activity starts.
        UserSession.setOrgId(app, orgId)
        PrefsUtils.putString(app, "phone", phone)
        PrefsUtils.putInt(app, "org_type", orgType)
        // setup() takes the activity through creation to resumed. idle() then drains the main
        // looper so the first screen is attached before any test looks for it.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return orgId
    }

    private fun personalSpace(userId: String, name: String): String {
        // A personal space is made through the same view model the app uses, with type "1" and
        // member name Lee.
        val create = vm<CreateGroupViewModel>()
        create.createGroup(mutableMapOf("org_name" to name, "member_name" to "Lee", "type" to "1"))
        // Waits for the create result to turn true. The view model gives no id, so it is looked up
        // by name among the user's organisations, and getValue throws if no entry has that name.
        assertEquals(true, await(create.createResultLiveData) { it == true })
        return CloudSession.orgIds(userId).getValue(name)
    }

    /**
     * Runs every task already due on the main looper without moving its clock. Delayed work needs
     * idleFor, which the search and batch-move tests use.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looked up anew on each read from the NavHostFragment in container_fragment, so it follows
     * whichever activity main holds.
     */
    private val nav: NavController
        get() = (main.supportFragmentManager.findFragmentById(R.id.container_fragment) as NavHostFragment).navController

    /** The screen at the top of MainActivity's graph. */
    private fun shown(): Fragment = main.supportFragmentManager.findFragmentById(R.id.container_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Navigates, drains the looper, then returns the new top fragment, so a type check on the
     * result also proves that the navigation happened.
     */
    private fun open(destination: Int, args: Bundle? = null): Fragment {
        nav.navigate(destination, args)
        idle()
        return shown()
    }

    /** A tap past the screens' 500 ms click throttle. */
    private fun tap(view: View) {
        // 550 ms clears the 500 ms throttle with 50 ms to spare. A shorter wait would let a tap
        // that follows another within the throttle window go unanswered.
        Thread.sleep(550)
        view.performClick()
        idle()
    }

    /**
     * Depth-first: each fragment comes before the fragments in its own child manager. This is how
     * nested tabs such as HomeFragment inside MainFragment are reached.
     */
    private fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * The cast to T is unchecked. Asking for the wrong type fails only where the result is used,
     * with a ClassCastException.
     */
    private fun <T : View> view(id: Int): T = shown().requireView().findViewById(id)

    /**
     * Sets the text directly, without key events; any TextWatcher on the field still sees the
     * change.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** The clickable row that shows [text] in [root] (list rows, dialog buttons), once it is laid out. */
    private fun row(text: String, root: () -> View = { shown().requireView() }): View = await {
        // Each poll drains the looper first, so rows bound by work queued since the last poll can
        // be found. When await gives null, the throw below prints the whole tree through dump.
        idle()
        find(root(), text)
    } ?: throw AssertionError("no row shows $text: " + dump(root()))

    /** The company form named [name], its contact Lee, its industry and area picked; no size nor scene yet. */
    private fun fillCompanyForm(name: String) {
        // The form is the fragment on top when this is called, so the caller must already have
        // navigated to createGroupFragment.
        val form = shown()
        type(R.id.et_group_name, name)
        type(R.id.et_name, "Lee")
        // The pickers are never opened. Their results are posted under these request keys on the
        // form's parent FragmentManager, and idle() at the end lets them be delivered.
        form.parentFragmentManager.setFragmentResult("GroupIndustryFragment",
            Bundle().apply { putString("key_group_industry", "互联网/IT"); putString("key_group_industry_second", "硬件") })
        form.parentFragmentManager.setFragmentResult("GroupAreaFragment",
            Bundle().apply { putString("key_group_area", "北京市 北京市 朝阳区"); putString("key_group_address", "1号") })
        idle()
    }

    /** The company form's size and scene, each its picker's first choice. */
    private fun pickSizeAndScene() {
        // Both rows open a dialog the same way, so one loop serves them.
        for (choice in listOf(R.id.layout_group_size, R.id.layout_group_scene)) {
            tap(view(choice))
            // Each dialog is confirmed untouched, so whatever it starts with selected is the value
            // taken.
            tap(dialog().findViewById(R.id.tv_confirm))
        }
    }

    /**
     * Builds a one-line picture of the tree for failure messages. A RecyclerView shows its item
     * count, height, child count and shown flag before its children. A TextView shows its quoted
     * text, marked (hidden) when not shown. Other groups join their children's non-empty parts,
     * and any other view adds nothing.
     */
    private fun dump(v: View): String = when {
        v is androidx.recyclerview.widget.RecyclerView -> "RV(items=${v.adapter?.itemCount}, h=${v.height}, kids=${v.childCount}, shown=${v.isShown})[" + (0 until v.childCount).joinToString { dump(v.getChildAt(it)) } + "]"
        v is TextView -> "'${v.text}'${if (v.isShown) "" else "(hidden)"}"
        v is ViewGroup -> (0 until v.childCount).map { dump(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(",")
        else -> ""
    }

    private fun find(v: View, text: String): View? {
        // A shown RecyclerView is searched only through its bound children, position by position.
        // If no child matches, the search ends here with null and the list is not walked again as
        // a plain ViewGroup.
        if (v is androidx.recyclerview.widget.RecyclerView && v.isShown) {
            // the written layouts give a list little height: each row is brought into view in turn
            for (p in 0 until (v.adapter?.itemCount ?: 0)) {
                v.scrollToPosition(p)
                // Advancing the clock 50 ms lets the scroll and the rebinding run before the
                // children are read.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
            }
            return null
        }
        // The match is exact and needs the view to be shown. "Mo" does not match a row showing
        // "Mona", and a hidden label is passed over.
        if (v is TextView && v.isShown && v.text.toString() == text) {
            var c: View = v
            // Climbs from the label to the nearest ancestor with a click listener, so a tap
            // reaches the row rather than the text. If no ancestor has one, the climb stops at the
            // top view, whose parent is not a View.
            while (!c.hasOnClickListeners() && c.parent is View) c = c.parent as View
            return c
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The dialog on screen, past the loading spinner that a request shows meanwhile. */
    private fun dialog(): Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing &&
        (it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ViewGroup)?.getChildAt(0) !is ProgressBar } }!!

    /**
     * Reads only page 0 with size 20, enough for the few members each test creates. The data!!
     * fails on an answer without data.
     */
    private fun members(orgId: String): List<MemberInfo> =
        org.memberPage(mapOf("org_id" to orgId, "page" to 0, "size" to 20)).blockingGet().data!!.rows

    private fun addMember(orgId: String, phone: String, name: String): String {
        // The add's own result is not checked here. The single() below throws unless exactly one
        // member has the name, so a refused add or a repeated name fails at that point.
        org.addMemberByPhone(mapOf("org_id" to orgId, "mobile" to phone, "name" to name)).blockingGet()
        return members(orgId).single { it.name == name }.memberId
    }

    @Test
    fun addByPhoneStoresEachMemberWithTheFieldsTyped() {
        val orgId = signedIn("13900000301", "Acme Office")
        assertTrue(open(R.id.addMemberByPhoneFragment) is AddMemberByPhoneFragment)
        // the position and job-number rows carry their labels
        assertNotNull(find(shown().requireView(), "职位"))
        assertNotNull(find(shown().requireView(), "工号"))

        // the mistake: no name, nothing is sent
        tap(view(R.id.btn_add))
        // The toast is the only sign of the refusal: the latest toast text must be the name hint.
        assertEquals(app.getString(R.string.input_name_hint), ShadowToast.getTextOfLatestToast())

        // Each list of four is destructured by position into name, phone, title and job number.
        // Two rounds prove the form works again after it has been cleared.
        for ((name, phone, title, number) in listOf(listOf("Ann", "13900000311", "Clerk", "E-1"), listOf("Bob", "13900000312", "Driver", "E-2"))) {
            type(R.id.et_name, name)
            type(R.id.tv_phone, phone)
            type(R.id.tv_position, title)
            type(R.id.tv_job_number, number)
            tap(view(R.id.btn_add))
            tap(dialog().findViewById(R.id.tv_confirm)) // "add another": the form is cleared
            assertEquals("", view<EditText>(R.id.tv_phone).text.toString())
        }
        // Ann's phone is read from the member page rows. Bob's title and job number are checked
        // through memberDetail.
        val ann = members(orgId).single { it.name == "Ann" }
        assertEquals("13900000311", ann.mobile)
        val bob = org.memberDetail(members(orgId).single { it.name == "Bob" }.memberId, orgId).blockingGet().data!!
        assertEquals(listOf("13900000312", "Driver", "E-2"), listOf(bob.mobile, bob.title, bob.employeeNum))
    }

    @Test
    fun memberEditFormSendsEachRowUnderItsOwnName() {
        val orgId = signedIn("13900000321", "Bravo Office")
        val memberId = addMember(orgId, "13900000322", "Cid")
        // The args carry both ids, so the form loads this member's stored values.
        open(R.id.memberInfoEditFragment, MemberInfoEditFragmentArgs(orgId = orgId, memberId = memberId).toBundle())
        // Waits for the form to fill: et_position is expected to show the phone 13900000322 given
        // to addMember. An empty field maps to null, meaning not loaded yet.
        assertEquals("13900000322", await { view<EditText>(R.id.et_position).text.toString().ifEmpty { null } })

        // the mistake: a blank name is refused
        type(R.id.et_name, " ")
        // Save is reached through the toolbar's menu item, and idle() lets the refusal toast be
        // posted before it is read.
        shown().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_binding)
            .menu.performIdentifierAction(R.id.menu_save, 0)
        idle()
        assertEquals(app.getString(R.string.input_name_hint), ShadowToast.getTextOfLatestToast())

        type(R.id.et_name, "Cid Lee")
        // Each field gets a value only one stored field can match. The check below expects
        // et_position's text as the mobile, et_employee_number's as the title and et_phone's as
        // the job number.
        type(R.id.et_position, "13900000323")
        type(R.id.et_employee_number, "Porter")
        type(R.id.et_phone, "E-7")
        shown().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_binding)
            .menu.performIdentifierAction(R.id.menu_save, 0)
        // Waits for the success toast before reading the server, so the detail is not read before
        // the save has finished.
        await { ShadowToast.getTextOfLatestToast().takeIf { it == app.getString(R.string.update_success) } }
        val cid = org.memberDetail(memberId, orgId).blockingGet().data!!
        assertEquals(listOf("Cid Lee", "13900000323", "Porter", "E-7"), listOf(cid.name, cid.mobile, cid.title, cid.employeeNum))
    }

    @Test
    fun pickerListsTheMembersAndAddsTheChosenAdmins() {
        val orgId = signedIn("13900000331", "Charlie Office")
        addMember(orgId, "13900000332", "Dee")
        addMember(orgId, "13900000333", "Eve")
        open(R.id.groupAdminFragment)
        // The member picker is reached from the admin screen's add-child-admin row.
        tap(view(R.id.layout_add_child_admin))
        // the mistake: confirming with nobody chosen keeps the picker open
        tap(view(R.id.btn_confirm))
        // An empty confirm leaves selectMemberFragment as the current destination.
        assertEquals(R.id.selectMemberFragment, nav.currentDestination!!.id)

        // Each tap on a row marks that member; both are chosen before a single confirm.
        tap(row("Dee"))
        tap(row("Eve"))
        tap(view(R.id.btn_confirm))
        // Polls until three admins are listed: the signed-in user plus Dee and Eve.
        val admins = await {
            org.admins(orgId).blockingGet().data!!.map { it.name }.takeIf { it.size == 3 }
        }
        // drop(1) leaves out the first entry, taken as the main admin, and the set ignores the
        // order of the other two.
        assertEquals(setOf("Dee", "Eve"), admins!!.drop(1).toSet())
    }

    @Test
    fun mainAdminHandsOverWithTheCodeSentForHisOrganisation() {
        val orgId = signedIn("13900000341", "Delta Office")
        addMember(orgId, "13900000342", "Fay")
        addMember(orgId, "13900000343", "Gus")
        open(R.id.groupAdminFragment)
        tap(view(R.id.tv_change))
        // The last code for this phone is read first, so await accepts only a code sent after the
        // tap and not any older one.
        val before = CloudApiServer.smsCode("13900000341")
        tap(view(R.id.tv_send_code))
        val code = await { CloudApiServer.smsCode("13900000341")?.takeIf { it != before } }
        assertNotNull("the code went to the main admin of this organisation", code)
        type(R.id.et_code, code!!)
        tap(view(R.id.btn_confirm))
        // After the code is confirmed the member picker opens, and Gus is chosen as the new main
        // admin.
        tap(row("Gus"))
        tap(view(R.id.btn_confirm))
        // Waits until the first admin listed is Gus, the place the main admin takes in this list.
        val su = await {
            org.admins(orgId).blockingGet().data!!.firstOrNull()?.name?.takeIf { it == "Gus" }
        }
        assertEquals("Gus", su)
    }

    @Test
    fun mainAdminDismissesTheOrganisationFromMyOrganisation() {
        val orgId = signedIn("13900000351", "Echo Office")
        val userId = UserSession.getUserId(app)
        // A second organisation means the user still has one after Echo is dismissed; the final
        // check expects exactly Foxtrot Office.
        createOrg(userId, "Foxtrot Office")
        open(R.id.myGroupInfoFragment, MyGroupInfoFragmentArgs(orgId).toBundle())
        // btn_dismiss becomes visible once the detail has loaded for the main admin, while
        // btn_exit stays GONE.
        await { view<View>(R.id.btn_dismiss).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, view<View>(R.id.btn_exit).visibility)
        tap(view(R.id.btn_dismiss))
        assertEquals(R.id.sendCodeFragment, nav.currentDestination!!.id)
        val before = CloudApiServer.smsCode("13900000351")
        tap(view(R.id.tv_send_code))
        val code = await { CloudApiServer.smsCode("13900000351")?.takeIf { it != before } }!!
        // the mistake: a wrong code, the organisation stays
        type(R.id.et_code, if (code == "000000") "000001" else "000000")
        tap(view(R.id.btn_confirm))
        // A confirm dialog is answered before the request goes out. The wrong code then gives some
        // non-empty toast, and the organisation is still listed.
        tap(dialog().findViewById(R.id.tv_confirm))
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } }
        assertTrue(CloudSession.orgIds(userId).containsKey("Echo Office"))

        type(R.id.et_code, code)
        tap(view(R.id.btn_confirm))
        tap(dialog().findViewById(R.id.tv_confirm))
        // Dismissing restarts MainActivity, and the next started intent must name it.
        val next = await { shadowOf(main).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(setOf("Foxtrot Office"), CloudSession.orgIds(userId).keys)
    }

    @Test
    fun invitationIsAcceptedOrRefusedOnMyOrganisation() {
        val adminOrg = signedIn("13900000361", "Golf Office")
        val otherOrg = createOrg(UserSession.getUserId(app), "Hotel Office")
        // Both organisations invite the same phone under the name Ivy before Ivy signs up.
        for (o in listOf(adminOrg, otherOrg)) {
            org.invite(mapOf("org_id" to o, "mobile" to "13900000362", "name" to "Ivy")).blockingGet()
        }
        // Ivy's own organisation is named Ivy Space, so opened() below, which waits for a name
        // ending in " Office", never takes it for an invitation.
        signedIn("13900000362", "Ivy Space")
        val userId = UserSession.getUserId(app)

        // each from the invitations page's 详情; back there, an answered invitation is no longer offered
        open(R.id.groupInviteFragment)
        val opened = { await { view<TextView>(R.id.tv_group_name).text.toString().takeIf { it.endsWith(" Office") } }!! }
        // Invitations are answered in whatever order the page lists them. The names are read from
        // the screen, and the end checks both in either order.
        tap(row("详情"))
        val accepted = opened()
        // The accept and refuse buttons sit in layout_invite, which shows only once the invitation
        // has loaded.
        await { view<View>(R.id.layout_invite).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, view<View>(R.id.btn_exit).visibility)
        tap(view(R.id.tv_accept))
        await { view<View>(R.id.btn_exit).takeIf { it.visibility == View.VISIBLE } }
        assertFalse(view<View>(R.id.tv_accept).isShown)
        assertTrue(CloudSession.orgIds(userId).containsKey(accepted))
        // Back on the invitations page, the accepted organisation's row must disappear.
        main.onBackPressedDispatcher.onBackPressed()
        await { if (find(shown().requireView(), accepted) == null) true else null }

        tap(row("详情"))
        val refused = opened()
        await { view<View>(R.id.layout_invite).takeIf { it.visibility == View.VISIBLE } }
        tap(view(R.id.tv_reject))
        // Refusing leaves the info screen, so the wait is for anything else to be on top.
        await { if (shown() !is MyGroupInfoFragment || nav.currentDestination!!.id != R.id.myGroupInfoFragment) true else null }
        assertEquals(setOf("Golf Office", "Hotel Office"), setOf(accepted, refused))
        assertFalse(CloudSession.orgIds(userId).containsKey(refused))
        // No invitation for the phone remains on the server, and the page shows its no_invite text
        // with no detail row.
        assertTrue(org.invitesByMobile("13900000362").blockingGet().data!!.isEmpty())
        assertNotNull(row(app.getString(R.string.no_invite)))
        assertNull(find(shown().requireView(), "详情"))
    }

    /** Home's "my organisation" button: the organisation's dashboard. */
    private fun manager(): Fragment {
        // HomeFragment sits inside MainFragment's own children, so all() searches the nested
        // managers. It must have a view before its button can be tapped.
        val home = await { all(shown().childFragmentManager).firstOrNull { it is HomeFragment && it.view != null } }!!
        tap(home.requireView().findViewById(R.id.tv_my_group))
        assertEquals(R.id.groupManagerFragment, nav.currentDestination!!.id)
        return shown()
    }

    /** The member screen's 管理 menu item: switches it into (or out of) management mode. */
    private fun manageMode() {
        // The same menu item toggles the mode, so calling this twice returns the screen to normal.
        view<androidx.appcompat.widget.Toolbar>(R.id.layout_toolbar).menu.performIdentifierAction(R.id.menu_manager, 0)
        idle()
    }

    @Test
    fun dashboardCountsTheMembers() {
        val orgId = signedIn("13900000391", "Kilo Office")
        addMember(orgId, "13900000392", "Lu")
        addMember(orgId, "13900000393", "Max")
        // the mistake: the same phone again is refused and not counted
        assertFalse(org.addMemberByPhone(mapOf("org_id" to orgId, "mobile" to "13900000393", "name" to "Max")).blockingGet().isSuccess())
        manager()
        // "(3)" counts the signed-in user with Lu and Max, the repeated phone adding nothing. The
        // takeIf waits until the count, which begins with "(", has been filled in.
        assertEquals("(3)", await { view<TextView>(R.id.tv_member_count).text.toString().takeIf { it.startsWith("(") } })
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp") // the member screen's rows above its list take a small screen's height
    fun memberListShowsTheFirstPageAndAddsDepartments() {
        val orgId = signedIn("13900000371", "India Office")
        // is_su is written before manager() opens the screens.
        PrefsUtils.putBoolean(app, "is_su", true)
        addMember(orgId, "13900000372", "Jo")
        addMember(orgId, "13900000373", "Kim")
        manager()
        tap(view(R.id.layout_member_manage))
        assertNotNull(row("Jo"))
        assertNotNull(row("Kim"))
        // The add-department entry stays hidden until manageMode() switches the screen into
        // management mode.
        assertFalse(view<View>(R.id.tv_manager_add_department).isShown)
        manageMode()

        // the mistake: a blank department name is refused
        tap(view(R.id.tv_manager_add_department))
        // Confirming empty gives the input_hint toast and the dialog stays the latest one. So the
        // Sales round types into it without reopening, and only Support opens a new one.
        tap(dialog().findViewById(R.id.tv_confirm))
        assertEquals(app.getString(R.string.input_hint), ShadowToast.getTextOfLatestToast())
        for (name in listOf("Sales", "Support")) {
            if (name == "Support") tap(view(R.id.tv_manager_add_department))
            dialog().findViewById<EditText>(R.id.et_content).setText(name)
            tap(dialog().findViewById(R.id.tv_confirm))
            assertNotNull(row(name))
        }
        // Parent id "0" lists the top-level departments, expected in the order they were added.
        assertEquals(listOf("Sales", "Support"), org.departments(orgId, "0").blockingGet().data!!.map { it.name })
    }

    @Test
    fun searchFindsMembersByName() {
        val orgId = signedIn("13900000401", "Lima Office")
        addMember(orgId, "13900000402", "Mona")
        addMember(orgId, "13900000403", "Moe")
        open(R.id.memberSearchFragment)
        // the mistake: a name nobody has finds nothing
        type(R.id.et_search, "Zed")
        // Advances the main looper one second so that delayed search work runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // its answer comes before the next search, which an answer arriving late would empty again
        assertEquals(0, await((shown() as MemberSearchFragment).createViewModel().members)!!.rows.size)
        assertNull(find(shown().requireView(), "Mona"))
        type(R.id.et_search, "Mo")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNotNull(row("Mona"))
        assertNotNull(row("Moe"))
        // "Lee" does not contain "Mo", so no row may show it.
        assertNull(find(shown().requireView(), "Lee"))
    }

    @Test
    fun myOrganisationsAreListedWithTheInvitationsWaiting() {
        // The inviting organisation belongs to another user and is made before Mia signs in, so
        // the invitation is already waiting when the home page loads.
        val inviting = createOrg(signUp("13900000412", "pw-13900000412"), "Papa Office")
        org.invite(mapOf("org_id" to inviting, "mobile" to "13900000411", "name" to "Mia")).blockingGet()
        signedIn("13900000411", "Mike Office")
        createOrg(UserSession.getUserId(app), "November Office")
        // the home page finds the invitation; the Mine tab's organisation row opens the list
        val mainFragment = shown() as MainFragment
        // Waits for the home page's invitation badge to become VISIBLE.
        await { all(mainFragment.childFragmentManager).firstOrNull { it is HomeFragment && it.view != null }?.requireView()
            ?.findViewById<TextView>(R.id.tv_group_invite_number)?.takeIf { it.visibility == View.VISIBLE } }
        // Selecting this bottom navigation item switches MainFragment to the Mine tab, whose
        // fragment is then found among the nested ones.
        mainFragment.mDataBinding.bottomNavigation.selectedItemId = R.id.navigation_user_center
        val mine = await { all(mainFragment.childFragmentManager).firstOrNull { it is MineFragment && it.view != null } as MineFragment? }!!
        tap(mine.mDataBinding.tvMyGroup)
        assertEquals(R.id.myGroupListFragment, nav.currentDestination!!.id)
        // The list page's own badge shows one waiting invitation.
        assertEquals("1", view<TextView>(R.id.tv_group_invite_number).takeIf { it.visibility == View.VISIBLE }?.text.toString())
        assertNotNull(row("Mike Office"))
        assertNotNull(row("November Office"))
    }

    @Test
    fun membersPhonesAreHiddenAndShownAgain() {
        val orgId = signedIn("13900000421", "Oscar Office")
        manager()
        tap(view(R.id.layout_group_safe))
        val switch = view<android.widget.CompoundButton>(R.id.switch_encrypt)
        // The first round hides phones and the second shows them again. Each waits until orgProp
        // reports the matching isHideMobile, and the switch is marked pressed only while it is
        // clicked.
        for (hide in listOf(true, false)) {
            switch.isPressed = true
            tap(switch)
            switch.isPressed = false
            assertEquals(hide, await { org.orgProp(orgId).blockingGet().data?.isHideMobile?.takeIf { it == hide } })
        }
    }

    @Test
    fun addAnotherStartsWithNoDepartment() {
        val orgId = signedIn("13900000294", "Able Office")
        org.addDepartment(mapOf("org_id" to orgId, "dept_name" to "Sales", "parent_id" to "0")).blockingGet()
        val sales = org.departments(orgId, "0").blockingGet().data!!.single().departmentId
        // The department comes in the screen's arguments as deptId and deptName.
        open(R.id.addMemberByPhoneFragment, Bundle().apply { putString("deptId", sales); putString("deptName", "Sales") })
        type(R.id.et_name, "Cal")
        type(R.id.tv_phone, "13900000295")
        tap(view(R.id.btn_add))
        tap(dialog().findViewById(R.id.tv_confirm)) // "add another": the department shows its hint again
        assertEquals(app.getString(R.string.select_department_hint), view<TextView>(R.id.tv_department).text.toString())
        type(R.id.et_name, "Dot")
        type(R.id.tv_phone, "13900000296")
        tap(view(R.id.btn_add))
        // Waits for Dot to be stored before reading Sales, so a page read too early cannot pass
        // for the result.
        await { members(orgId).firstOrNull { it.name == "Dot" } }
        val inSales = org.memberPage(mapOf("org_id" to orgId, "dept_id" to sales, "page" to 0, "size" to 20)).blockingGet().data!!.rows
        // Only Cal is in Sales: Dot, added after the reset, went in with no department.
        assertEquals(listOf("Cal"), inSales.map { it.name })
    }

    @Test
    fun personalSpaceUpgradesToAnOrganisation() {
        val orgId = signedIn("13900000381", "Juliet Space", orgType = 1)
        val userId = UserSession.getUserId(app) // the upgrade ends the session
        open(R.id.addMemberByPhoneFragment)
        // tv_desc opens the upgrade offer, and the dialog's tv_upgrade leads to
        // createGroupFragment.
        tap(view(R.id.tv_desc))
        tap(dialog().findViewById(R.id.tv_upgrade))
        assertEquals(R.id.createGroupFragment, nav.currentDestination!!.id)
        fillCompanyForm("Juliet Ltd")
        // the mistake: no size nor scene yet, the form cannot be sent
        assertFalse(view<View>(R.id.btn_confirm).isEnabled)
        pickSizeAndScene()
        assertTrue(view<View>(R.id.btn_confirm).isEnabled)
        tap(view(R.id.btn_confirm))
        assertEquals(app.getString(R.string.upgrade_success), await { ShadowToast.getTextOfLatestToast() })
        // The list is read through MyGroupListViewModel with the user id taken before the upgrade.
        // The same orgId must now carry the new name and type 0.
        val list = vm<MyGroupListViewModel>()
        list.loadGroupList(userId)
        val upgraded = await(list.getGroupList())!!.single { it.orgId == orgId }
        assertEquals(listOf("Juliet Ltd", 0), listOf(upgraded.orgName, upgraded.orgType))
    }

    @Test
    fun organisationInfoIsRenamedAndSized() {
        val orgId = signedIn("13900000431", "Papa Office")
        manager()
        tap(view(R.id.layout_group_info))
        await { view<TextView>(R.id.tv_group_name).text.toString().takeIf { it == "Papa Office" } }
        tap(view(R.id.cl_group_name))
        val save = { view<androidx.appcompat.widget.Toolbar>(R.id.layout_toolbar).menu.performIdentifierAction(R.id.menu_save, 0); idle() }
        // the mistake: a blank name is refused
        type(R.id.edit_text, " ")
        save()
        assertEquals(app.getString(R.string.input_hint), ShadowToast.getTextOfLatestToast())
        type(R.id.edit_text, "Papa Ltd")
        save()
        tap(view(R.id.cl_group_size))
        // The size dialog is confirmed as it opens, and the stored size code is then "1".
        tap(dialog().findViewById(R.id.tv_confirm))
        // Both the new name and the size must be saved before the detail is accepted.
        val detail = await { org.orgDetail(orgId).blockingGet().data!!.takeIf { it.orgName == "Papa Ltd" && it.size == "1" } }
        assertNotNull("name and size stored", detail)
        // 企业认证 opens the certification help, as the dashboard's own row does
        tap(view(R.id.tv_certify))
        assertEquals(R.id.webViewFragment, nav.currentDestination!!.id)
        // Only the end of the url argument is compared.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("eplus/docs/other/faresfuwu#5%E4%BC%81%E4%B8%9A%E8%AE%A4%E8%AF%81"))
    }

    @Test
    fun inviteQrCodeAnswersTheDepartmentItWasMadeFor() {
        val orgId = signedIn("13900000441", "Quebec Office")
        org.addDepartment(mapOf("org_id" to orgId, "dept_name" to "Sales", "parent_id" to "0")).blockingGet()
        val sales = org.departments(orgId, "0").blockingGet().data!!.single().departmentId
        val screen = open(R.id.groupInviteQrCodeFragment)
        // Waits for the validity text to be filled in, then checks that the code picture is a
        // bitmap.
        assertNotNull(await { view<TextView>(R.id.tv_valid_day).text.toString().takeIf { it.startsWith("有效期") } })
        assertTrue(view<android.widget.ImageView>(R.id.iv_qr_code).drawable is android.graphics.drawable.BitmapDrawable)
        // The shown code is read from the fragment's private qrCode field by reflection, anew on
        // each call.
        val code = { screen.javaClass.getDeclaredField("qrCode").apply { isAccessible = true }.get(screen) as String? }
        val whole = await(code)!!
        tap(view(R.id.tv_select_dept))
        // The choice row is searched in the dialog's decor view, not in the page.
        tap(row("选择指定部门") { dialog().window!!.decorView })
        tap(row("Sales"))
        tap(view(R.id.btn_confirm))
        // Waits for the field to change away from the whole-organisation code.
        val salesCode = await { code()?.takeIf { it != whole } }!!
        // each code, scanned as the app scans one, answers the department it was made for (the root is the organisation)
        for ((qr, dept) in listOf(salesCode to sales, whole to orgId)) {
            // A new AddDeviceViewModel is used for each scan, so one answer cannot be read for the
            // other.
            val scan = vm<AddDeviceViewModel>()
            scan.scanDevice(mapOf("code" to qr))
            assertEquals(dept, await { scan.scanResult.value }!!.codeParam["dept_id"])
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedInvitePictureHoldsTheCodeShown() {
        signedIn("13900000501", "Sierra Office")
        // NATIVE graphics mode draws the saved bitmap with real pixels, which the decode at the
        // end needs. Write permission is granted so the save can go ahead.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = java.io.ByteArrayOutputStream()
        // Whatever is written to this MediaStore image URI, the one ending in id 1, is kept in
        // png.
        shadowOf(app.contentResolver).registerOutputStream(android.net.Uri.parse("${android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), png)
        val screen = open(R.id.groupInviteQrCodeFragment)
        val qrCode = { screen.javaClass.getDeclaredField("qrCode").apply { isAccessible = true }.get(screen) as String? }
        val threeDays = await(qrCode)!!
        // the permanent choice answers a new code, shown and saved as permanent
        tap(view(R.id.tv_select_valid_day))
        tap(row("永久有效") { dialog().window!!.decorView })
        tap(dialog().findViewById(R.id.tv_confirm))
        val code = await { qrCode()?.takeIf { it != threeDays } }
        assertNotNull("a permanent code", code)
        // The saved picture's validity line must read exactly this text.
        assertEquals("有效期：永久有效", view<TextView>(R.id.tv_save_valid_day).text.toString())
        assertFalse(ShadowToast.getTextOfLatestToast().orEmpty().contains("解析错误"))
        tap(view(R.id.tv_save))
        assertEquals("保存成功", await { ShadowToast.getTextOfLatestToast() })
        // The captured bytes are decoded back into a bitmap, and the scan library must read
        // exactly the code shown.
        val saved = android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        assertEquals(code, com.huawei.hms.hmsscankit.ScanUtil.decodeWithBitmap(app, saved, null).single().originalValue)
        // the picture's words are drawn with it, not shown a second time on the page
        assertFalse(view<View>(R.id.tv_save_org_name).isShown || view<View>(R.id.iv_save_qr_code).isShown)
    }

    @Test
    fun departmentIsRenamedAndDeleted() {
        val orgId = signedIn("13900000451", "Romeo Office")
        for (name in listOf("Sales", "Spare")) org.addDepartment(mapOf("org_id" to orgId, "dept_name" to name, "parent_id" to "0")).blockingGet()
        // Destructured in the order the server lists them, which the test takes as Sales then
        // Spare.
        val (sales, spare) = org.departments(orgId, "0").blockingGet().data!!.map { it.departmentId }
        // Jo is placed in Sales so the director picker offers him.
        org.addMemberByPhone(mapOf("org_id" to orgId, "mobile" to "13900000452", "name" to "Jo", "dept_id" to sales)).blockingGet()

        open(R.id.departmentEditFragment, com.valvotra.app.smartoffice.ui.fragment.group.DepartmentEditFragmentArgs(orgId, sales).toBundle())
        await { view<EditText>(R.id.et_dept_name).text.toString().takeIf { it == "Sales" } }
        // the director from the picker, kept when the screen comes back
        tap(view(R.id.layout_dept_manager))
        tap(row("Jo"))
        // confirm_button returns to departmentEditFragment, where Jo must still be shown as the
        // director.
        tap(view(R.id.confirm_button))
        assertEquals(R.id.departmentEditFragment, nav.currentDestination!!.id)
        assertEquals("Jo", await { view<TextView>(R.id.tv_department_manager).text.toString().takeIf { it == "Jo" } })
        val save = { view<androidx.appcompat.widget.Toolbar>(R.id.layout_toolbar).menu.performIdentifierAction(R.id.menu_save, 0); idle() }
        // the mistake: a blank name is refused
        type(R.id.et_dept_name, " ")
        save()
        assertEquals(app.getString(R.string.input_hint), ShadowToast.getTextOfLatestToast())
        type(R.id.et_dept_name, "Sales East")
        save()
        // Waits for the rename to be stored, then checks that the director was saved with it.
        assertEquals("Jo", await { org.departmentDetail(orgId, sales).blockingGet().data!!.takeIf { it.name == "Sales East" } }!!.managerName)

        open(R.id.departmentEditFragment, com.valvotra.app.smartoffice.ui.fragment.group.DepartmentEditFragmentArgs(orgId, spare).toBundle())
        // Spare has no members, and deleting it leaves only Sales East.
        tap(view(R.id.btn_delete))
        assertEquals(listOf("Sales East"), await { org.departments(orgId, "0").blockingGet().data!!.map { it.name }.takeIf { it.size == 1 } })
    }
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun membersAreMovedToADepartmentTogether() {
        val orgId = signedIn("13900000461", "Sierra Office")
        PrefsUtils.putBoolean(app, "is_su", true)
        org.addDepartment(mapOf("org_id" to orgId, "dept_name" to "Sales", "parent_id" to "0")).blockingGet()
        val sales = org.departments(orgId, "0").blockingGet().data!!.single().departmentId
        addMember(orgId, "13900000462", "Tom")
        addMember(orgId, "13900000463", "Uma")
        manager()
        tap(view(R.id.layout_member_manage))
        manageMode()
        tap(view(R.id.tv_manager_more))
        // The batch move is chosen in the more dialog by its string resource text.
        tap(row(app.getString(R.string.batch_change_member_dept)) { dialog().window!!.decorView })
        assertEquals(R.id.selectMemberFragment, nav.currentDestination!!.id)
        tap(row("Tom"))
        tap(row("Uma"))
        tap(view(R.id.btn_confirm))
        // Advances the clock 400 ms before the destination is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals(R.id.selectDeptFragment, nav.currentDestination!!.id)
        // the mistake: confirming with no department chosen keeps the picker open
        tap(view(R.id.btn_confirm))
        assertEquals(R.id.selectDeptFragment, nav.currentDestination!!.id)
        tap(row("Sales"))
        tap(view(R.id.btn_confirm))
        // Waits until Sales holds two members.
        val moved = await {
            org.memberPage(mapOf("org_id" to orgId, "dept_id" to sales, "page" to 0, "size" to 20)).blockingGet()
                .data!!.rows.map { it.name }.toSet().takeIf { it.size == 2 }
        }
        assertEquals(setOf("Tom", "Uma"), moved)
    }

    /** The phone's contacts as the contacts provider answers them. */
    class Contacts : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its uri or selection, answers the same two rows. The columns are
         * those of the projection, and each row gives the name first and the number second.
         */
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(projection).apply {
                // Ann's number contains spaces; the contacts test's last check expects it stored
                // as 13900000472.
                addRow(arrayOf("Ann", "139 0000 0472"))
                addRow(arrayOf("Bob", "13900000473"))
            }
        /**
         * Nothing can be written: insert answers null, and delete and update report zero rows.
         */
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun contactsArePickedInTheListAndTheSearchAndAdded() {
        val orgId = signedIn("13900000471", "Tango Office")
        // Registers Contacts under the contacts authority, so the app's contact queries reach it.
        Robolectric.setupContentProvider(Contacts::class.java, android.provider.ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        open(R.id.addMemberFragment)
        tap(view(R.id.layout_contacts))
        assertEquals(R.id.localContactFragment, nav.currentDestination!!.id)
        // Ann is chosen in the list before the search opens, and the final check shows this choice
        // is kept through the search.
        tap(row("Ann"))
        tap(view(R.id.layout_search))
        assertEquals(R.id.localContactSearchFragment, nav.currentDestination!!.id)
        // the mistake: a name no contact has finds nothing
        type(R.id.search_input, "Zed")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(0, await((shown() as LocalContactSearchFragment).createViewModel().contacts)!!.size)
        assertNull(find(shown().requireView(), "Bob"))
        type(R.id.search_input, "Bo")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(row("Bob"))
        // search_button adds the chosen contacts, followed by the success toast and a return to
        // addMemberFragment.
        tap(view(R.id.search_button))
        assertEquals(app.getString(R.string.add_member_success), await { ShadowToast.getTextOfLatestToast() })
        assertEquals(R.id.addMemberFragment, await { nav.currentDestination!!.id.takeIf { it == R.id.addMemberFragment } })
        assertEquals(listOf("13900000472", "13900000473"), members(orgId).filter { it.name in setOf("Ann", "Bob") }.map { it.mobile }.sorted())
    }

    @Test
    fun bindListFooterCreatesAnOrganisationThatIsListed() {
        signedIn("13900000481", "Uniform Office")
        // The device model and sn are passed as the screen's arguments.
        open(R.id.bindGroupFragment, Bundle().apply { putString("model", "P1"); putString("sn", "P1SN000481") })
        // The create-organisation row at the foot of the list opens createGroupFragment.
        tap(row(app.getString(R.string.create_group)))
        assertEquals(R.id.createGroupFragment, nav.currentDestination!!.id)
        fillCompanyForm("Victor Ltd")
        pickSizeAndScene()
        tap(view(R.id.btn_confirm))
        // After the form is sent, the app returns to the bind list, which must show the new
        // organisation.
        assertEquals(R.id.bindGroupFragment, await { nav.currentDestination!!.id.takeIf { it == R.id.bindGroupFragment } })
        assertNotNull(row("Victor Ltd"))
    }

    @Test
    fun companyLocationPickerTakesTheFirstFixBeforeAnyAddressLookup() {
        val gps = android.location.LocationManager.GPS_PROVIDER
        val locations = app.getSystemService(android.location.LocationManager::class.java)
        // GPS is enabled and granted, with a last known fix whose extras carry a desc string.
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(gps, true)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locations).setLastKnownLocation(gps, android.location.Location(gps).apply {
            latitude = 39.9; longitude = 116.4; time = System.currentTimeMillis()
            extras = Bundle().apply { putString("desc", "北京市 北京市 朝阳区 1号") }
        })
        // The picker activity is built directly, with key_fragment naming the location screen.
        val picker = Robolectric.buildActivity(com.valvotra.app.company.mvp.GroupContentActivity::class.java,
            android.content.Intent(app, com.valvotra.app.company.mvp.GroupContentActivity::class.java)
                .putExtra("key_fragment", com.valvotra.app.company.mvp.GroupContentActivity.FRAGMENT_AMAP_LOCATION)).setup().get()
        idle()
        // back on the fix: its description is the address shown
        picker.findViewById<View>(com.valvotra.app.company.R.id.my_location_icon).performClick()
        idle()
        val screen = picker.supportFragmentManager.fragments.single { it is com.valvotra.app.company.mvp.group.ui.fragment.AmapLocationFragment }
        // The address label is a private field read by reflection, and it must show exactly the
        // fix's desc.
        val address = screen.javaClass.getDeclaredField("addressText").apply { isAccessible = true }.get(screen) as TextView
        assertEquals("北京市 北京市 朝阳区 1号", address.text.toString())
    }

    @Test
    fun leavingEachOrganisationTakesItsRowOff() {
        // The admin creates both organisations and adds Wes to each with a distinct job number,
        // before Wes signs up.
        val admin = signUp("13900000491", "pw-13900000491")
        val orgs = listOf("Whiskey Office", "Xray Office").map { createOrg(admin, it) }
        for ((o, number) in orgs.zip(listOf("G-7", "G-8")))
            org.addMemberByPhone(mapOf("org_id" to o, "mobile" to "13900000492", "name" to "Wes", "employee_num" to number)).blockingGet()
        signUp("13900000492", "pw-13900000492")
        // signedIn is not used because Wes must own no organisation. The session values and
        // MainActivity are set here by hand, with the first organisation current.
        UserSession.setOrgId(app, orgs[0])
        PrefsUtils.putString(app, "phone", "13900000492")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val list = open(R.id.myGroupListFragment) as MyGroupListFragment
        for ((name, number) in listOf("Whiskey Office" to "G-7", "Xray Office" to "G-8")) {
            val listed = row(name)
            // while listed, no empty notice
            assertFalse(list.mDataBinding.ivEmpty.isShown || list.mDataBinding.tvEmpty.isShown)
            tap(listed)
            // the rows' labels, and the job number the admin entered
            assertEquals(number, await { view<TextView>(R.id.tv_my_number).text.toString().ifEmpty { null } })
            assertEquals(listOf("职位", "工号"), listOf(R.id.tv_my_position_hint, R.id.tv_my_number_hint).map { view<TextView>(it).text.toString() })
            // the size as its code's words; a member has no admin's exit notes
            assertEquals("1-20人", view<TextView>(R.id.tv_group_size).text.toString())
            assertEquals(View.GONE, view<View>(R.id.tv_admin_exit_help).visibility)
            // Exit becomes visible once the detail has loaded, and tapping it returns to the list.
            tap(await { view<View>(R.id.btn_exit).takeIf { it.visibility == View.VISIBLE } }!!)
            await { nav.currentDestination!!.id.takeIf { it == R.id.myGroupListFragment } }
            // Waits for the left organisation's row to leave the list before the next round
            // begins.
            await { if (find(list.requireView(), name) == null) true else null }
            assertNull(find(list.requireView(), name))
        }
        // the last one left: the empty notice and no row
        assertEquals(View.VISIBLE, await { list.mDataBinding.layoutEmpty.visibility.takeIf { it == View.VISIBLE } })
        assertTrue(list.mDataBinding.ivEmpty.isShown)
        assertEquals("暂无组织", list.mDataBinding.tvEmpty.takeIf { it.isShown }?.text.toString())
        assertEquals(0, list.mDataBinding.rvGroupList.adapter!!.itemCount)
    }
}
