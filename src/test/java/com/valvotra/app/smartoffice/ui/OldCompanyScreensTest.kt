/*
 * Drives the company screens (department structure, department and member pickers, the dismiss and
 * quit guides, member detail, QR invite) through Robolectric against the CloudApiServer, and
 * checks both what each screen shows and what the server then holds. Most tests start with
 * owner(), which signs up a fresh phone, creates an organisation and stores it in UserSession so
 * the screens read it as current. Data is seeded straight through OrganizationApi and each call
 * blocks on its RxJava result, so it is in place before a screen opens. Screens come from
 * Robolectric.buildActivity(...).setup(), and shows() polls the whole view tree while moving the
 * main looper's clock forward, so late asynchronous loads are still seen.
 */
package com.valvotra.app.smartoffice.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.OrganizationApi
import cloudapi.CloudApiServer
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum
import com.valvotra.app.company.mvp.GroupContentActivity
import com.valvotra.app.company.mvp.department.ui.DepartmentActivity
import com.valvotra.app.company.mvp.department.ui.SelectDepartmentActivity
import com.valvotra.app.company.mvp.member.ui.activity.SelectPeopleActivity
import com.valvotra.app.deiui.feedback.dialog.DeiUiEditDialogFragment
import com.valvotra.app.http.RetrofitManager
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import department.DaoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration
import com.valvotra.app.company.R as CompanyR

/** The other version's company screens from their hosts and keys, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class OldCompanyScreensTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds a new OrganizationApi service from RetrofitManager on every access.
     */
    private val org get() = RetrofitManager.getInstance().createService(OrganizationApi::class.java, false)

    /** A new owner with a new organisation, made the current one. */
    private fun owner(phone: String, name: String): String {
        // signUp returns the user id that createOrg needs, and the password is derived from the
        // phone, e.g. "pw-13900000301".
        val orgId = createOrg(signUp(phone, "pw-$phone"), name)
        // Screens opened later read the organisation id and name from UserSession.
        UserSession.setOrgId(app, orgId)
        UserSession.setOrgName(app, name)
        return orgId
    }

    private fun department(orgId: String, name: String) {
        // blockingFirst waits for the server's answer, so the department exists before the test
        // builds any screen.
        org.createDepartment(mutableMapOf<String, Any>("org_id" to orgId, "name" to name, "parent_id" to "0")).blockingFirst()
    }

    /**
     * Collects every TextView's text under view, depth first and in child order. EditText and
     * buttons extend TextView, so their text counts as well. Any other kind of leaf adds nothing,
     * so a row holding a label "Sales" and an icon gives ["Sales"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether [activity] shows [text] within ten seconds (the clock moves on, so lists are laid out). */
    private fun shows(activity: FragmentActivity, text: String) = await {
        // Moving the clock 100 ms on each poll lets posted layout passes and delayed callbacks run
        // between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only a whole TextView text equal to text matches. Returning null rather than false keeps
        // await polling, and the == true after the block turns a timed-out null into false.
        if (texts(activity.window.decorView).contains(text)) true else null
    } == true

    /** Adds [name] by phone as the program's add-member screen does; its member id. */
    private fun member(orgId: String, phone: String, name: String): String {
        // Blocks until the add is done and ignores the response.
        org.addMemberByPhone(mutableMapOf<String, Any>("org_id" to orgId, "mobile" to phone, "name" to name)).blockingGet()
        // Reads up to 100 members from update time "0" and picks the one called name. single
        // throws when no member or several members have that name, so names within one
        // organisation must be unique.
        return org.findMemberByOrgIdAndUpdateTime(orgId, "0", 100).blockingFirst().data.single { it.name == name }.member_id
    }

    /**
     * GroupContentActivity chooses its fragment from "key_fragment". The extras lambda runs on the
     * intent before setup(), so keys such as key_org_id are there when the fragment reads them.
     */
    private fun host(key: Int, extras: Intent.() -> Unit = {}) = Robolectric.buildActivity(GroupContentActivity::class.java,
        Intent(app, GroupContentActivity::class.java).putExtra("key_fragment", key).apply(extras)).setup().get()

    @Test
    fun ownerCreatesADepartmentInTheStructure() {
        val orgId = owner("13900000301", "Eta Office")
        val host = Robolectric.buildActivity(DepartmentActivity::class.java,
            Intent(app, DepartmentActivity::class.java).putExtra("key_fragment", DepartmentActivity.FRAGMENT_GROUP_FRAMEWORK)).setup().get()
        // Waits until the empty view's create button is visible. isShown also requires every
        // ancestor to be visible.
        val create = await {
            host.findViewById<View>(CompanyR.id.tv_common_empty_operate)?.takeIf { it.visibility == View.VISIBLE && it.isShown }
        }
        assertNotNull("the owner may create a department", create)
        fun createNamed(name: String) {
            // Waits 600 ms of real time before each click, the same pause the login tests' tap()
            // uses to get past the click debounce.
            Thread.sleep(600)
            host.findViewById<View>(CompanyR.id.tv_common_empty_operate).performClick()
            val dialog = await {
                // Searches one level down, among the child fragments of the activity's fragments.
                // lastOrNull takes the newest dialog, and the view check waits until that dialog
                // has been created.
                host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<DeiUiEditDialogFragment>().lastOrNull()?.takeIf { it.view != null }
            }!!
            dialog.requireView().findViewById<EditText>(CompanyR.id.easy_alert_dialog_edit_text).setText(name)
            dialog.requireView().findViewById<View>(CompanyR.id.positive_tv).performClick()
        }
        // Tries a blank name first and checks the toast the screen shows for it. The real name
        // then goes through the same dialog path.
        createNamed("")
        assertEquals("部门名称不能为空", ShadowToast.getTextOfLatestToast())
        createNamed("Sales")
        assertTrue("listed once the stand-in holds it", shows(host, "Sales"))
        // The server must hold exactly ["Sales"]. This shows that the blank attempt created
        // nothing.
        assertEquals(listOf("Sales"), org.findDeptByOrgIdAndUpdateTime(orgId, "0", 100).blockingFirst().data.map { it.name })
    }

    @Test
    fun departmentPickerListsTheDepartments() {
        val orgId = owner("13900000302", "Theta Office")
        department(orgId, "Sales")
        department(orgId, "Support")
        val picker = Robolectric.buildActivity(SelectDepartmentActivity::class.java,
            Intent(app, SelectDepartmentActivity::class.java).putExtra(SelectDepartmentActivity.KEY_REQUEST_DATA,
                SelectDepartmentRequestData().apply { isMultiSelect = true })).setup().get()
        assertTrue(shows(picker, "Sales"))
        assertTrue(shows(picker, "Support"))
    }

    @Test
    fun departmentPickerUnchecksADepartmentWithNonePicked() {
        val orgId = owner("13900000308", "Xi Office")
        department(orgId, "Sales")
        val picker = Robolectric.buildActivity(SelectDepartmentActivity::class.java,
            Intent(app, SelectDepartmentActivity::class.java).putExtra(SelectDepartmentActivity.KEY_REQUEST_DATA,
                SelectDepartmentRequestData().apply { isMultiSelect = true; showTypeEnum = OldDataShowTypeEnum.DEFAULT_SELECT })).setup().get()
        assertTrue(shows(picker, "Sales"))
        // Searches the tree again on every call, from the decor view down, for the department row
        // whose texts include "Sales". A fresh lookup after each click copes with the list
        // rebinding its rows.
        fun row(view: View = picker.window.decorView): View? = if (view.id == CompanyR.id.select_department_item && "Sales" in texts(view)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it)) } }
        row()!!.performClick()
        // Runs the work that the click posted, so the checkbox state has been applied before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("picked", row()!!.findViewById<CompoundButton>(CompanyR.id.select_department_item_cb).isChecked)
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("dropped again", row()!!.findViewById<CompoundButton>(CompanyR.id.select_department_item_cb).isChecked)
    }

    @Test
    fun departmentPickerTakesOnlyTheDepartmentsUnderTheOnePicked() {
        // Only id and path differ between these rows. The path lists the ancestor ids separated by
        // "/".
        fun dept(id: String, path: String) = OrgDepartmentModel("a1", id, "", "Dept $id", path, false, "o1", "0", 0, "0")
        val departments = DaoManager.getInstance().orgDepartmentDao
        // Writes straight into the local DAO, with no server call and no screen.
        departments.insertList(listOf(dept("1", "1"), dept("3", "1/3"), dept("12", "12"), dept("21", "21/4")))
        // Worked case for findChildren("1"): "3" with path "1/3" is taken. "12" is dropped even
        // though its id starts with 1, "21/4" is dropped even though its path contains 1, and "1"
        // itself is not returned.
        assertEquals(listOf("3"), departments.findChildren("1").map { it.id })
    }

    @Test
    fun memberPickerListsTheMembers() {
        val orgId = owner("13900000303", "Iota Office")
        department(orgId, "Sales")
        member(orgId, "13900000313", "Kim")
        val picker = Robolectric.buildActivity(SelectPeopleActivity::class.java,
            Intent(app, SelectPeopleActivity::class.java).putExtra(SelectPeopleActivity.KEY_REQUEST_DATA, SelectPeopleRequestData())).setup().get()
        assertTrue("the owner", shows(picker, "Lee"))
        assertTrue("the member added", shows(picker, "Kim"))
    }

    @Test
    fun memberPickerClosesRightAfterALetterIsTouched() {
        owner("13900000309", "Omicron Office")
        val screen = Robolectric.buildActivity(SelectPeopleActivity::class.java,
            Intent(app, SelectPeopleActivity::class.java).putExtra(SelectPeopleActivity.KEY_REQUEST_DATA, SelectPeopleRequestData())).setup()
        assertTrue(shows(screen.get(), "Lee"))
        // Worked positions for a 540 px bar: row 0 is touched at y = 540 × 0.5 / 27 = 10, and row
        // 26 at y = 530. The UP event lands at y = 539.
        val letters = screen.get().findViewById<View>(CompanyR.id.select_member_letter_list)
        // a finger slides down the whole letter bar, over the owner's letter
        val rows = 27
        (0 until rows).forEach { row ->
            letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, if (row == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE,
                letters.width / 2f, letters.height * (row + 0.5f) / rows, 0))
        }
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, letters.width / 2f, letters.height - 1f, 0))
        // back within the 700 ms that the letter bubble shows
        screen.pause().stop().destroy()
        // The test has no assertion. Advancing one second after destroy runs the letter bubble's
        // delayed work, and the test passes as long as that does not throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun ownerDismissesTheOrganisationWithAReasonAndTheCode() {
        val orgId = owner("13900000304", "Kappa Office")
        val host = host(GroupContentActivity.FRAGMENT_DISMISS_GROUP_GUIDE) { putExtra("key_org_id", orgId) }
        assertTrue(shows(host, "重新创建组织"))
        // Only the list's direct children are searched, for the reason row whose texts include the
        // reason text.
        host.findViewById<ViewGroup>(CompanyR.id.dismiss_group_guide_list).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { "重新创建组织" in texts(it) }.performClick()
        }
        Thread.sleep(600)
        host.findViewById<View>(CompanyR.id.dismiss_group_delete_tv).performClick()
        val dialog = await {
            shadowOf(Looper.getMainLooper()).idle()
            // getLatestDialog may return a different dialog, so only a showing dialog that has the
            // send-code button is accepted.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(CompanyR.id.send_verify_code) != null }
        }!!
        // Records the code already held for this number, so the wait below accepts only a code
        // sent by this click.
        val before = CloudApiServer.smsCode("13900000304")
        dialog.findViewById<View>(CompanyR.id.send_verify_code).performClick()
        val code = await { shadowOf(Looper.getMainLooper()).idle(); CloudApiServer.smsCode("13900000304")?.takeIf { it != before } }!!
        // the mistake: a blank code is refused and the dialog stays
        dialog.findViewById<View>(CompanyR.id.tv_confirm).performClick()
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(CompanyR.id.edit_verify_code).setText(code)
        dialog.findViewById<View>(CompanyR.id.tv_confirm).performClick()
        // Polls the server until the user belongs to no organisation.
        assertTrue("gone at the stand-in", await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (CloudSession.orgIds(UserSession.getUserId(app)).isEmpty()) true else null
        } == true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("no organisation is current", "", UserSession.getOrgId(app))
    }

    @Test
    fun memberQuitsWithAReason() {
        val orgId = owner("13900000305", "Lambda Office")
        // The member is added by phone before that phone signs up, so the member id comes from the
        // organisation's list.
        val memberId = member(orgId, "13900000315", "Kim")
        signUp("13900000315", "pw-315")
        val host = host(GroupContentActivity.FRAGMENT_EXIT_GROUP_GUIDE) {
            putExtra("key_org_id", orgId).putExtra("key_member_id", memberId)
        }
        assertTrue(shows(host, "加错了组织"))
        val quit = host.findViewById<View>(CompanyR.id.dismiss_group_delete_tv)
        // The quit button stays disabled until a reason has been picked.
        assertTrue("no reason picked yet", !quit.isEnabled)
        host.findViewById<ViewGroup>(CompanyR.id.dismiss_group_guide_list).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { "加错了组织" in texts(it) }.performClick()
        }
        Thread.sleep(600)
        quit.performClick()
        assertTrue("gone from the organisation", await {
            // Each poll reads the server's member list again until the member id is gone.
            if (org.findMemberByOrgIdAndUpdateTime(orgId, "0", 100).blockingFirst().data.none { it.member_id == memberId }) true else null
        } == true)
    }

    @Test
    fun memberDetailShowsTheMember() {
        val orgId = owner("13900000306", "Mu Office")
        val memberId = member(orgId, "13900000316", "Kim")
        val host = host(GroupContentActivity.FRAGMENT_MEMBER_INFO) { putExtra("key_member_id", memberId) }
        assertTrue(shows(host, "Kim"))
        assertTrue(shows(host, "13900000316"))
    }

    @Test
    fun inviteByQrCodeDrawsTheCode() {
        owner("13900000307", "Nu Office")
        val host = host(GroupContentActivity.FRAGMENT_QRCODE_INVITE)
        // The cast keeps polling while the image holds a drawable that is not a BitmapDrawable, or
        // no drawable at all.
        assertNotNull("the code drawn", await { host.findViewById<ImageView>(CompanyR.id.qrcode_iv).drawable as? BitmapDrawable })
    }
}
