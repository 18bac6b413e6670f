/*
 * Drives several screens under Robolectric against the backend reached through CloudSession. Each
 * test first sets up a signed-up user, organisations and device bindings through the session
 * helpers and view models. It then builds the host activity, passing the intent extras that pick
 * its fragment where the host needs one, and reads the views it produces. Waiting is done by
 * giving await a lambda that yields null until the screen holds what the test checks. The
 * region-picker helper walks a second activity started from the router provider's intent, and the
 * company-form test feeds that answer back through onActivityResult.
 */
package com.valvotra.app.smartoffice.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.presenter5.GroupHomePresenter
import com.valvotra.app.comm.entity.global.WeatherInfo
import com.valvotra.app.comm.router.IRouterUserProvider
import com.valvotra.app.comm.router.RouterHelper
import com.valvotra.app.company.mvp.GroupContentActivity
import com.valvotra.app.company.mvp.group.ui.fragment.CreateCompanyFragment
import com.valvotra.app.device.mvp.ui.DeviceContentActivity
import com.valvotra.app.device.mvp.ui.adapter.GroupDeviceAdapter
import com.valvotra.app.http.base.BaseResponse
import com.valvotra.app.http.base.ExitAppSubscriber
import com.valvotra.app.login.mvp.ui.activity.LoginActivity
import com.valvotra.app.login.mvp.ui.activity.WelcomeActivity
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.orgIds
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.ui.adapter.TextAndArrowAdapter
import com.valvotra.app.smartoffice.mvp.ui.homepage.activity.SmartOfficeAccessActivity
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceListViewModel
import com.valvotra.app.uikit.view.verticaltab.VerticalTabLayout
import com.valvotra.app.uikit.view.verticaltab.widget.VerticalTabItem
import com.valvotra.app.user.mvp.ui.UserContentActivity
import io.reactivex.Observable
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
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import session.UserSession
import java.time.Duration
import com.valvotra.app.company.R as CompanyR
import com.valvotra.app.device.R as DeviceR
import com.valvotra.app.login.R as LoginR
import com.valvotra.app.smartoffice.R as AppR

/**
 * The other versions' screens as their hosts show them, against the cloud stand-in: the
 * organisation's device list, the company form with its region picker, the guide pager and the
 * home page after sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Binds device sn to orgId for userId through the view model, and fails the test unless the
     * bind result reads true.
     */
    private fun bind(sn: String, orgId: String, userId: String) {
        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup(sn, orgId, userId)
        assertEquals(true, await(bind.getBindResult()) { it == true })
    }

    @Test
    fun deviceListShowsTheCurrentOrganisationsDevicesOnly() {
        // Two organisations with one device each: the list must show the current organisation's
        // device and leave out the other's.
        val userId = signUp("13900000201", "pw-201")
        val mine = createOrg(userId, "Gamma Office")
        bind("SN-G1", mine, userId)
        bind("SN-D1", createOrg(userId, "Delta Office"), userId)
        // Set before the activity is built, so the screen opens on the Gamma Office organisation.
        UserSession.setOrgId(app, mine)

        // The key_fragment extra picks the group-device fragment inside DeviceContentActivity.
        val host = Robolectric.buildActivity(DeviceContentActivity::class.java,
            Intent(app, DeviceContentActivity::class.java).putExtra("key_fragment", DeviceContentActivity.FRAGMENT_GROUP_DEVICE)).setup().get()
        val list = host.findViewById<RecyclerView>(DeviceR.id.group_device_list)
        // Yields null while the adapter is missing or its data is empty, so the check waits for a
        // non-empty load. A result of only SN-G1 shows that SN-D1 from the other organisation was
        // left out.
        val shown = await { (list.adapter as? GroupDeviceAdapter)?.data?.map { it.device_sn }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("SN-G1"), shown)
    }

    /** The region picker as the company form opens it: the first row at each level until it answers. */
    private fun pickRegion(): String {
        // A bare activity exists only to be the caller: the router provider starts the picker from
        // it, and its shadow records the started intent.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Request code 3 is the code later passed to the company form's onActivityResult along
        // with the region.
        RouterHelper.getProvider(IRouterUserProvider::class.java).startRegionSelect(caller, null, 3)
        val intent = shadowOf(caller).nextStartedActivity
        val picker = Robolectric.buildActivity(UserContentActivity::class.java, intent).setup().get()
        val rows = picker.findViewById<RecyclerView>(AppR.id.recycler)
        val names = ArrayList<String>()
        repeat(2) { // a state, then its city
            // the picker drops a second tap within 500 ms; the clock moves on and the rows are laid out anew
            Thread.sleep(600)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Position 0 has a view only once the list is laid out, so the lambda yields null
            // until then.
            val row = await { rows!!.layoutManager?.findViewByPosition(0) }!!
            // Records the first row's label before the click, so the wait below can tell when the
            // list has moved to the next level.
            names.add((rows.adapter as TextAndArrowAdapter).items[0])
            row.performClick()
            // Done once the picker finishes or the first row's label changes, which means the next
            // level's items have replaced this one.
            await { if (picker.isFinishing || (rows.adapter as TextAndArrowAdapter).items[0] != names.last()) true else null }
        }
        val answer = await { shadowOf(picker).resultIntent }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        // The answer must equal the clicked labels joined by a space; for example, rows A and then
        // B give "A B".
        return answer!!.getStringExtra("region_name")!!.also {
            assertEquals(names.joinToString(" "), it)
        }
    }

    @Test
    fun companyFormNeedsEveryCompanyFieldThenCreatesTheCompanyWithItsDevice() {
        val userId = signUp("13900000202", "pw-202")
        // Opens the create-company fragment with SN-E1 as the device the new company is to get.
        val host = Robolectric.buildActivity(GroupContentActivity::class.java,
            Intent(app, GroupContentActivity::class.java).putExtra("key_fragment", GroupContentActivity.FRAGMENT_CREATE_COMPANY)
                .putExtra("key_device_sn", "SN-E1")).setup().get()
        val form = host.supportFragmentManager.findFragmentById(CompanyR.id.group_content_container) as CreateCompanyFragment
        val done = host.findViewById<Toolbar>(CompanyR.id.single_title_toolbar).menu.findItem(CompanyR.id.menu_done)
        // Only the name and the user are filled in, so the first done tap must be refused with the
        // form's incomplete-info toast.
        host.findViewById<EditText>(CompanyR.id.tv_company_name).setText("Epsilon Ltd")
        host.findViewById<EditText>(CompanyR.id.tv_user_name).setText("Lee")
        form.onMenuItemClick(done)
        assertEquals("请完善企业信息", ShadowToast.getTextOfLatestToast())

        // the industry and region pickers answer as they do (keys of the form's onActivityResult)
        form.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("key_group_vocation", "互联网/IT")
            .putExtra("key_group_secondary_vocation", "硬件"))
        val region = pickRegion()
        // Delivers the picker's answer under request code 3 with the region_name key, as the
        // picker returns it.
        form.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("region_name", region))
        // The scale wheel must exist before it can be opened, and its presence shows the size list
        // has loaded.
        assertNotNull("sizes loaded", await { host.findViewById<View>(CompanyR.id.wheel_picker) })
        // The clock moves a second before each of these clicks, so a click is not dropped for
        // following the previous one too closely.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.findViewById<View>(CompanyR.id.company_scale_container).performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Confirms whichever scale the wheel currently shows.
        host.findViewById<View>(CompanyR.id.wheel_picker_confirm).performClick()
        // Second done tap, with every company field now set.
        form.onMenuItemClick(done)

        // Yields null until the user's organisations include one named Epsilon Ltd.
        val orgId = await { orgIds(userId)["Epsilon Ltd"] }
        assertNotNull("company created", orgId)
        // The form closes only after the device is bound, so isFinishing also signals that the
        // bind finished.
        assertTrue("its device bound, then the form closes", await { if (host.isFinishing) true else null } == true)
        val devices = vm<DeviceListViewModel>()
        // Page 0 with size 20 is enough to hold the one device that is expected.
        devices.loadBoundDevices(mapOf("org_id" to orgId!!, "page" to 0, "size" to 20))
        // Matches on the string form of the result, so any field carrying SN-E1 passes.
        assertTrue(await(devices.boundDevices)!!.toString().contains("SN-E1"))
    }

    @Test
    fun guidePagerEndsAtLogin() {
        val guide = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager>(LoginR.id.vp_welcome)
        // Four pages, so the last one is at index 3.
        assertEquals(4, pager.adapter!!.count)
        assertFalse(guide.findViewById<View>(LoginR.id.viewpager_indicator).visibility == View.INVISIBLE)
        pager.currentItem = 3
        // Idling runs the page-change handling, which hides the indicator on the last page.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, guide.findViewById<View>(LoginR.id.viewpager_indicator).visibility)
        // Page fragments can each hold a start view; single with isShown requires exactly one of
        // them to be visible.
        val start = guide.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(LoginR.id.tv_welcome_start) }
            .single { it.isShown }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        start.performClick()
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun homePageShowsTheSignedInOrganisationWithItsTabs() {
        // The name and org type are put in the session by hand next to the id, and the toolbar
        // check below reads the name back.
        val userId = signUp("13900000203", "pw-203")
        val orgId = createOrg(userId, "Zeta Office")
        UserSession.setOrgId(app, orgId)
        UserSession.setOrgName(app, "Zeta Office")
        UserSession.setOrgType(app, "0")

        val home = Robolectric.buildActivity(SmartOfficeAccessActivity::class.java).setup().get()
        val tabs = home.findViewById<VerticalTabLayout>(AppR.id.tablayout)
        // The tabs fill in asynchronously; the lambda yields null until the add-device tab is
        // among the titles.
        val titles = await {
            (0 until tabs.tabCount).map { (tabs.getTabAt(it) as VerticalTabItem).title.content }.takeIf { "添加设备" in it }
        }
        assertEquals("企业信息", titles!!.first())
        // A new organisation has no devices, so the add-device tab comes last.
        assertEquals("no device yet: the add-device tab closes the list", "添加设备", titles.last())
        assertEquals("Zeta Office", home.findViewById<TextView>(AppR.id.toolbar_title).text.toString())
    }

    @Test
    fun anAnswerWithoutDataReachesAPresentersTypedSubscriberAsAnEmptyOne() {
        val heard = mutableListOf<WeatherInfo>()
        // A BaseResponse whose data is null, passed through the presenter's applySchedulers typed
        // to WeatherInfo.
        Observable.just(BaseResponse<WeatherInfo>(null)).compose(GroupHomePresenter(app).applySchedulers<WeatherInfo>())
            .subscribeWith(object : ExitAppSubscriber<WeatherInfo>(app, false) {
                override fun onNext(info: WeatherInfo) {
                    heard.add(info)
                }
            })
        // onNext must still be called, with a WeatherInfo whose icon_url is null; the !! fails if
        // nothing is ever heard.
        assertNull(await { heard.firstOrNull() }!!.icon_url)
    }
}
