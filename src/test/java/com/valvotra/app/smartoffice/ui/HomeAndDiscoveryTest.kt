/*
 * Drives the home screens end to end under Robolectric against a cloud seeded per test. Each test
 * signs up a user, creates an organisation, binds a device whose model picks the home page, and
 * seeds rules, notices or services through debug before opening the home. It then taps real views
 * and polls with await, often with idle() inside the block, until the UI or the server shows the
 * expected state. Settings that outlive a test, such as maintenance notices, are switched off
 * again in finally blocks.
 */
package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.HomeScreens.bind
import com.valvotra.app.smartoffice.ui.HomeScreens.call
import com.valvotra.app.smartoffice.ui.HomeScreens.debug
import com.valvotra.app.smartoffice.ui.HomeScreens.firstPage
import com.valvotra.app.smartoffice.ui.HomeScreens.homePage
import com.valvotra.app.smartoffice.ui.HomeScreens.idle
import com.valvotra.app.smartoffice.ui.HomeScreens.navHost
import com.valvotra.app.smartoffice.ui.HomeScreens.openHome
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.adapter.NotifyMessageAdapter
import com.valvotra.app.smartoffice.ui.adapter.SwitchGroupAdapter
import com.valvotra.app.smartoffice.ui.dialog.MessageTypePopWindow
import com.valvotra.app.smartoffice.ui.fragment.MainFragment
import com.valvotra.app.smartoffice.ui.fragment.home.HomeAppCenterFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.CheckInHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.OthersHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.PrintHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.notify.NotifyFragment
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.data.bean.BgyHomeApp
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.ProductApp
import com.valvotra.app.smartoffice.data.bean.ProductService
import com.valvotra.app.smartoffice.ui.fragment.discovery.DiscoveryFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.BgyHomeFragment
import com.youth.banner.Banner
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.URL

/**
 * The home and its drawer, the bell's notifications, a device's app centre, the check-in home's door scan and check-in (Wi-Fi, GPS),
 * and the join screen's organisation, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndDiscoveryTest : CloudTest() {

    /**
     * A getter, so each use fetches the current test application rather than holding one from
     * class construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The names in a home page's app grid, once it lists some. */
    private fun appsOf(page: View?, grid: Int): List<String>? =
        (page?.findViewById<RecyclerView>(grid)?.adapter as? BaseQuickAdapter<*, *>)?.items
            ?.map { if (it is DeviceApp) it.buttonName else (it as BgyHomeApp).title }?.takeIf { it.isNotEmpty() }

    @Test
    fun drawerSwitchesTheOrganisationAndReloadsItsPages() {
        // Each test uses its own phone number, so accounts made by different tests never collide
        // on the server.
        val userId = signUp("13900001701", "pw-1701")
        val alpha = createOrg(userId, "Alpha Works")
        val beta = createOrg(userId, "Beta Works")
        // The two organisations get different models, D7 and M2, so the check-in page shown first
        // and the meeting page after the switch prove that the pages were reloaded for the new
        // organisation.
        bind("SN-1701A", "D7", alpha, userId)
        bind("SN-1701B", "M2", beta, userId)
        val (_, home) = openHome(alpha, "Alpha Works")
        // The D7 device bound to Alpha gives a CheckInHomeFragment as the first page.
        assertTrue(await { firstPage(home) as? CheckInHomeFragment } != null)

        // Tapping the title opens the organisation switcher list.
        home.requireView().findViewById<View>(R.id.tv_title).performClick()
        val groups = home.requireView().findViewById<RecyclerView>(R.id.recycler_group)
        // indexOfFirst gives -1 until Beta's row is loaded, and takeIf turns that into null, so
        // the wait lasts until the row exists.
        val position = await { (groups.adapter as SwitchGroupAdapter).items.indexOfFirst { it.orgName == "Beta Works" }.takeIf { it >= 0 } }!!
        // The list must be laid out before findViewByPosition can return the row.
        idle()
        await { groups.layoutManager?.findViewByPosition(position) }!!.performClick()

        val meeting = homePage<OthersHomeFragment>(home)
        assertEquals("Beta Works", home.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // The meeting grid ends with an extra "更多" entry after the model's two apps.
        assertEquals("the meeting pad's apps", listOf("会议预约", "会议记录", "更多"), await { idle(); appsOf(meeting.view, R.id.recycler_all_app) })
    }

    @Test
    fun bellShowsTheNotificationsOfATypeAndReadingOneCountsItOff() {
        val userId = signUp("13900001702", "pw-1702")
        val orgId = createOrg(userId, "Gamma Works")
        // Two notifications of different types are seeded, so the type filter can narrow the list
        // from 2 to 1.
        debug("notify", "user_id" to userId, "type" to "SYS", "title" to "系统维护通知")
        debug("notify", "user_id" to userId, "type" to "WORK", "title" to "周会提醒")
        val (main, home) = openHome(orgId, "Gamma Works")

        home.requireView().findViewById<View>(R.id.iv_home_message).performClick()
        // The bell navigates inside the nav host, so the notification screen is read as the host's
        // primary navigation fragment.
        val notify = await { idle(); navHost(main).childFragmentManager.primaryNavigationFragment as? NotifyFragment }!!
        val list = notify.requireView().findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter as NotifyMessageAdapter
        assertEquals(2, await { adapter.items.size.takeIf { it == 2 } })
        val title = notify.mDataBinding.toolbarBinding.tvTitle
        // The toolbar title carries the unread count in brackets, 2 here.
        assertEquals("通知(2)", title.text.toString())

        // the type filter: work notices only (one unread)
        val popup = NotifyFragment::class.java.getDeclaredField("typePopWindow\$delegate").run {
            // The field is private, so access checks must be turned off before get.
            isAccessible = true
            (get(notify) as Lazy<*>).value as MessageTypePopWindow
        }
        // Choosing the work type leaves only the WORK notice.
        popup.contentView.findViewById<View>(R.id.tv_work_message).performClick()
        assertEquals(listOf("周会提醒"), await { adapter.items.map { it.title }.takeIf { it.size == 1 } })
        assertEquals("通知(1)", title.text.toString())

        // a tap reads it: the count goes down, and so does the stand-in's
        Thread.sleep(600)
        idle()
        // Tapping the only row reads that notice.
        await { list.layoutManager?.findViewByPosition(0) }!!.performClick()
        // With nothing unread, the title drops the bracketed count.
        assertEquals("通知", await { title.text.toString().takeIf { it == "通知" } })
        val unread = vm<HomeViewModel>()
        // Asked of the server again, only the SYS notice is left unread: one of the type SYS and
        // none of WORK.
        unread.fetchUnreadNotify(userId)
        assertEquals(mapOf("SYS" to 1), await(unread.getUnreadNotify())!!.global)
    }

    @Test
    fun checkInHomeScansADoorCodeAndChecksInOnTheOrganisationsWifi() {
        val userId = signUp("13900001703", "pw-1703")
        val orgId = createOrg(userId, "Delta Works")
        bind("SN-1703", "D7", orgId, userId)
        // The rule's MAC is upper case while the BSSID below is lower case, so the check-in only
        // passes if the comparison ignores case.
        debug("checkinRule", "org_id" to orgId, "wifi_mac" to "AA:BB:CC:00:17:03", "wifi_name" to "Delta-Office")
        // The camera permission is for the scanner and the location permissions are for reading
        // Wi-Fi details. All three are granted up front, so no permission dialog interrupts the
        // flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifiInfo = org.robolectric.shadows.ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setBSSID("aa:bb:cc:00:17:03")
        shadowOf(wifiInfo).setSSID("Delta-Office")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)

        val (main, home) = openHome(orgId, "Delta Works")
        val checkIn = homePage<CheckInHomeFragment>(home)
        // The page reports that it is on the check-in Wi-Fi once the connection info matches the
        // organisation's rule.
        await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_check_content)?.text?.toString()?.takeIf { it == "已连接上打卡 WiFi" } }

        // the QR icon: the scanner for request 1, and a door code opens the door
        debug("door", "id" to "door-1703", "imei" to "IMEI-1703", "code" to "2468")
        checkIn.requireView().findViewById<View>(R.id.iv_qr).performClick()
        // The QR tap must start ScannerActivity for a result; this takes that pending request.
        val scanner = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scanner.intent.component!!.className)
        // Sends a scanner reply to the activity, as if a door code with the IMEI, access_code and
        // door id in its URL had been scanned.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK,
            Intent().putExtra("scan_result", "https://office.example/d/IMEI-1703/appcall?access_code=2468&door=door-1703"))
        assertEquals("开门成功", await { idle(); ShadowToast.getTextOfLatestToast()?.takeIf { it == "开门成功" } })

        // check in: the punch is stored and the result page opens
        Thread.sleep(600)
        // On the matching Wi-Fi, the check-in action punches and moves on to the success page.
        checkIn.requireView().findViewById<View>(R.id.layout_check_in_action).performClick()
        assertEquals(R.id.checkInSuccessFragment, await { idle(); navHost(main).navController.currentDestination?.id?.takeIf { it == R.id.checkInSuccessFragment } })
    }

    @Test
    fun scannedInvitationNamesItsOrganisation() {
        val userId = signUp("13900001704", "pw-1704")
        val orgId = createOrg(userId, "Epsilon Works")
        // The token is cut out of the raw JSON reply as the text between "token":" and the next
        // quote.
        val token = call("organization/v2.0/org/getOrgInviteToken?org_id=$orgId&user_id=$userId")
            .substringAfter("\"token\":\"").substringBefore("\"")
        val home = vm<HomeViewModel>()
        // The invite link carries the organisation id and token that the scan result must resolve.
        home.scanQrCode(hashMapOf("code" to "valvotra://org/invite?org_id=$orgId&token=$token"))
        val result = await(home.getScanResult())!!
        assertEquals("Epsilon Works", result.codeParam["org_name"])
        // dept_id comes back as the organisation id, and admin_id as the user who created it.
        assertEquals(orgId, result.codeParam["dept_id"])
        assertEquals(userId, result.codeParam["admin_id"])
    }

    @Test
    fun maintenanceNoticeSetByTheOperatorShowsOnTheHome() {
        val userId = signUp("13900001705", "pw-1705")
        val orgId = createOrg(userId, "Zeta Works")
        // A notice with no group shows as a dialog on the home.
        debug("maintenance", "message" to "今晚 22:00 系统维护", "button" to "知道了")
        // The notice lives on the server, so finally turns it off even when an assertion fails;
        // otherwise later tests would meet the dialog too.
        try {
            openHome(orgId, "Zeta Works")
            // The dialog is picked out from all shown dialogs by its content text, so unrelated
            // dialogs are skipped.
            val dialog = await { idle(); ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.tv_content)?.text == "今晚 22:00 系统维护" } }
            assertEquals("维护公告", dialog!!.findViewById<TextView>(R.id.tv_title).text.toString())
        } finally {
            debug("maintenance", "enabled" to "false")
        }
    }

    @Test
    fun homePagesMaintenanceNoticeShowsAloneAfterTheAppsArriveUntilRefreshEndsIt() {
        val userId = signUp("13900001713", "pw-1713")
        val orgId = createOrg(userId, "Nu Works")
        bind("SN-1713", "M2", orgId, userId)
        // This notice is set for the meeting group only, so it shows on the meeting home page and
        // not as a dialog.
        debug("maintenance", "group" to "meeting", "message" to "会议服务维护中")
        try {
            val meeting = homePage<OthersHomeFragment>(openHome(orgId, "Nu Works").second)
            // both the apps and the notice have arrived
            await { idle(); appsOf(meeting.view, R.id.recycler_all_app)
                ?.takeIf { meeting.view?.findViewById<TextView>(R.id.tv_maintenance_detail)?.text.toString() == "会议服务维护中" } }!!
            val page = meeting.requireView()
            // isShown is true only if the view and all its ancestors are visible, so a hidden
            // parent also counts as hidden.
            fun shown(id: Int) = page.findViewById<View>(id).isShown
            // While the notice is on, it replaces the device info and the app grid.
            assertTrue(shown(R.id.tv_maintenance_detail) && !shown(R.id.layout_device_info) && !shown(R.id.recycler_all_app))
            debug("maintenance", "group" to "meeting", "enabled" to "false")
            // Refresh fetches again, and with the notice now off the device info returns.
            page.findViewById<View>(R.id.btn_refresh).performClick()
            await { idle(); shown(R.id.layout_device_info).takeIf { it } }
            assertTrue(shown(R.id.recycler_all_app) && !shown(R.id.tv_maintenance_detail))
        } finally {
            // This repeats the switch-off, in case an assertion failed before it was done above.
            debug("maintenance", "group" to "meeting", "enabled" to "false")
        }
    }

    @Test
    fun attendanceDeviceGetsItsHomeWithTheOrganisationsRulesAndApps() {
        val userId = signUp("13900001706", "pw-1706")
        val orgId = createOrg(userId, "Eta Works")
        // Model K1 gives the BgyHomeFragment page.
        bind("SN-1706", "K1", orgId, userId)
        // With a GPS rule in place, the page shows its today's check block.
        debug("checkinRule", "org_id" to orgId, "lat" to "31.2304", "lgt" to "121.4737", "range" to "300", "location" to "Eta HQ")
        val (_, home) = openHome(orgId, "Eta Works")
        val attendance = homePage<BgyHomeFragment>(home)
        assertEquals(listOf("考勤记录", "考勤申请"), await { idle(); appsOf(attendance.view, R.id.recycler_bgy_app) })
        assertEquals(View.VISIBLE, attendance.requireView().findViewById<View>(R.id.layout_today_check).visibility)
    }

    @Test
    fun discoveryShowsTheBannersAndServicesOfTheDeviceAndRecordsABannerTap() {
        val userId = signUp("13900001707", "pw-1707")
        val orgId = createOrg(userId, "Theta Works")
        bind("SN-1707", "P1", orgId, userId)
        // Adds a second service to the printer group, so the list must hold the group's existing
        // service followed by the new one.
        debug("service", "group_id" to "printer", "name" to "纸张订购")
        val (main, _) = openHome(orgId, "Theta Works")
        val tabs = navHost(main).childFragmentManager.primaryNavigationFragment as MainFragment
        // The bottom item with id navigation_notification is the one that brings up
        // DiscoveryFragment, which the wait below requires.
        tabs.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_notification
        val discovery = await { idle(); tabs.childFragmentManager.fragments.filterIsInstance<DiscoveryFragment>().firstOrNull() }!!
        val services = await { idle(); (discovery.view?.findViewById<RecyclerView>(R.id.recycler_list)?.adapter as? BaseQuickAdapter<*, *>)
            ?.items?.map { (it as ProductService).name }?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("打印耗材", "纸张订购"), services)

        val banner = discovery.requireView().findViewById<Banner<*, *>>(R.id.banner_two)
        assertEquals(View.VISIBLE, banner.visibility)
        // ViewPager2's first child is its inner RecyclerView, which holds the page views.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // Taps the first laid-out banner page.
        await { idle(); pages.getChildAt(0) }!!.performClick()
        // The banner query returns its click record; the wait lasts until the JSON shows exactly
        // one click.
        assertTrue("the click is recorded", await { debug("banner", "place_code" to "eplus3_service_small").takeIf { "\"clicks\":1" in it } } != null)
    }

    @Test
    @Config(qualifiers = "h1200dp") // a screen tall enough for the home page's app grid
    fun appCentreFromTheMeetingHomeListsTheModelsAppsAndOpensOne() {
        val userId = signUp("13900001708", "pw-1708")
        val orgId = createOrg(userId, "Iota Works")
        bind("SN-1708", "M2", orgId, userId)
        val (main, home) = openHome(orgId, "Iota Works")
        val meeting = homePage<OthersHomeFragment>(home)
        val apps = meeting.requireView().findViewById<RecyclerView>(R.id.recycler_all_app)
        await { idle(); appsOf(meeting.view, R.id.recycler_all_app) }
        Thread.sleep(600)
        // The last item is the "更多" entry, which opens the app centre.
        await { idle(); apps.layoutManager?.findViewByPosition(apps.adapter!!.itemCount - 1) }!!.performClick()

        val centre = await { idle(); navHost(main).childFragmentManager.primaryNavigationFragment as? HomeAppCenterFragment }!!
        val groups = centre.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The app centre groups the apps as ProductApp entries, so they are flattened in group
        // order before comparing.
        assertEquals(listOf("会议预约", "会议记录"), await { idle(); (groups.adapter as BaseQuickAdapter<*, *>).items
            .flatMap { (it as ProductApp).appList.map { app -> app.buttonName } }.takeIf { it.isNotEmpty() } })
        Thread.sleep(600)
        // Each group row holds its own inner RecyclerView of apps; this takes the first group's
        // list.
        val row = await { idle(); groups.layoutManager?.findViewByPosition(0)?.findViewById<RecyclerView>(R.id.recycler_app) }!!
        await { idle(); row.layoutManager?.findViewByPosition(0) }!!.performClick()
        val web = await { idle(); navHost(main).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // The first app, meeting booking, opens a web page whose URL is built from the model and
        // the app's page.
        assertEquals("https://h5.example/app/M2/meeting_book.html", web.arguments?.getString("url"))
    }

    @Test
    fun checkInHomeChecksInByGpsInRangeAndRefusesAPlaceOutOfRange() {
        val userId = signUp("13900001709", "pw-1709")
        val orgId = createOrg(userId, "Kappa Works")
        bind("SN-1709", "D7", orgId, userId)
        debug("checkinRule", "org_id" to orgId, "lat" to "31.2304", "lgt" to "121.4737", "range" to "300", "location" to "Kappa HQ",
            "shift" to "早班", "start" to "09:00", "end" to "18:00")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time, so it counts as a fresh last-known GPS
        // location.
        fun at(lat: Double, lng: Double) = shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        fun status(checkIn: CheckInHomeFragment, text: String) =
            await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_check_content)?.text?.toString()?.takeIf { it == text } }

        // about 2 km away: refused, the tap punches nothing
        at(31.2484, 121.4737)
        val (far, farHome) = openHome(orgId, "Kappa Works")
        val refused = homePage<CheckInHomeFragment>(farHome)
        assertEquals("不在打卡位置内", status(refused, "不在打卡位置内"))
        Thread.sleep(600)
        refused.requireView().findViewById<View>(R.id.layout_check_in_action).performClick()
        idle()
        // A refused punch leaves navigation on mainFragment.
        assertEquals(R.id.mainFragment, navHost(far).navController.currentDestination?.id)
        // its "查看位置" opens the place found
        Thread.sleep(600)
        // tv_hint opens a map page for the place that was found, not for the rule's place.
        refused.requireView().findViewById<View>(R.id.tv_hint).performClick()
        val place = await { idle(); navHost(far).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // The URL gives the longitude before the latitude, with the far fix's values.
        assertTrue(place.arguments!!.getString("url")!!.contains("checkin2/app/location.html?longitude=121.4737&latitude=31.2484"))

        // about 100 m away: the punch is stored and the result page opens
        at(31.2313, 121.4737)
        // A new home is opened so that the page reads the new location.
        val (main, home) = openHome(orgId, "Kappa Works")
        val checkIn = homePage<CheckInHomeFragment>(home)
        assertEquals("已在打卡范围内", status(checkIn, "已在打卡范围内"))
        // the organisation's shift (every day by default) is today's schedule
        assertEquals("早班: 09:00-18:00", checkIn.requireView().findViewById<TextView>(R.id.tv_time).text.toString())
        Thread.sleep(600)
        checkIn.requireView().findViewById<View>(R.id.layout_check_in_action).performClick()
        assertEquals(R.id.checkInSuccessFragment, await { idle(); navHost(main).navController.currentDestination?.id?.takeIf { it == R.id.checkInSuccessFragment } })
    }

    @Test
    fun attendanceHomeChecksInByGpsInRangeShowsThePunchAndRefusesAPlaceOutOfRange() {
        val userId = signUp("13900001710", "pw-1710")
        val orgId = createOrg(userId, "Lambda Works")
        bind("SN-1710", "K1", orgId, userId)
        debug("checkinRule", "org_id" to orgId, "lat" to "31.2304", "lgt" to "121.4737", "range" to "300", "location" to "Lambda HQ")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fun at(lat: Double, lng: Double) = shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        // Opens a fresh home, waits until the punch status reads the given text, then lets time
        // pass so the next tap is taken. It returns the activity and the page view.
        fun open(text: String): Pair<MainActivity, View> {
            val (main, home) = openHome(orgId, "Lambda Works")
            val page = homePage<BgyHomeFragment>(home)
            await { idle(); page.view?.findViewById<TextView>(R.id.tv_check_in_status)?.text?.toString()?.takeIf { it == text } }
            Thread.sleep(600)
            return main to page.requireView()
        }

        // about 2 km away: the round button punches nothing
        at(31.2484, 121.4737)
        val (far, farPage) = open("不在打卡位置内")
        // Out of range, the round button does nothing, and navigation stays on mainFragment.
        farPage.findViewById<View>(R.id.iv_check_in).performClick()
        idle()
        assertEquals(R.id.mainFragment, navHost(far).navController.currentDestination?.id)

        // about 100 m away: the punch is recorded and its result page opens
        at(31.2313, 121.4737)
        val (main, page) = open("已在打卡范围内")
        page.findViewById<View>(R.id.iv_check_in).performClick()
        val web = await { idle(); navHost(main).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // The result page's URL is fetched to read back the punch that was stored, as JSON.
        val punch = URL(web.arguments!!.getString("url")).readText()
        // The punch must be typed gps, belong to this user and keep the near fix's latitude.
        assertTrue(punch, "\"type\":\"gps\"" in punch && "\"user_id\":\"$userId\"" in punch && "\"lat\":\"31.2313\"" in punch)
    }

    @Test
    fun printerHomesUpgradeBannerOpensThePrintersUpgradePage() {
        val userId = signUp("13900001711", "pw-1711")
        val orgId = createOrg(userId, "Mu Works")
        bind("SN-1711", "P1", orgId, userId)
        // Status 1 means an upgrade is offered, for version 2.1.0.
        debug("printerUpgrade", "sn" to "SN-1711", "status" to "1", "version" to "2.1.0") // an upgrade offered
        val (main, home) = openHome(orgId, "Mu Works")
        val print = homePage<PrintHomeFragment>(home)
        // The banner alone is not enough; the wait also needs the page to know the printer's
        // serial, since the upgrade URL is built from it.
        await { idle(); print.view?.findViewById<View>(R.id.layout_upgrade)?.takeIf { it.isShown && print.getPrinterSnOf() == "SN-1711" } }
        print.requireView().findViewById<View>(R.id.layout_upgrade).performClick()
        val web = await { idle(); navHost(main).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // The URL carries the serial, the model and the display name, which joins "云打印机" and the
        // model.
        assertTrue(web.arguments!!.getString("url")!!.endsWith("upgrade/index.html#/?index=1&sn=SN-1711&model=P1&name=云打印机 P1"))
        // The serial is also passed as its own argument.
        assertEquals("SN-1711", web.arguments!!.getString("sn"))
    }

    @Test
    fun checkInHomesScheduleOpensTheSchedulePageOfTheOrganisationsShift() {
        val userId = signUp("13900001712", "pw-1712")
        val orgId = createOrg(userId, "Nu Works")
        bind("SN-1712", "D7", orgId, userId)
        // debug returns the stored rules as JSON. No range is given, since this test only needs
        // the shift.
        val rules = debug("checkinRule", "org_id" to orgId, "lat" to "31.2304", "lgt" to "121.4737", "location" to "Nu HQ",
            "shift" to "早班", "start" to "09:00", "end" to "18:00")
        // Takes the shift's numeric id from the JSON object whose name is "早班".
        val shiftId = Regex("\"id\":(\\d+),\"name\":\"早班\"").find(rules)!!.groupValues[1]
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val (main, home) = openHome(orgId, "Nu Works")
        val checkIn = homePage<CheckInHomeFragment>(home)
        // The schedule link is tapped only once the shift has loaded into tv_time.
        await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_time)?.text?.toString()?.takeIf { it.startsWith("早班") } }
        checkIn.requireView().findViewById<View>(R.id.tv_check_in_switch_schedule).performClick()
        val web = await { idle(); navHost(main).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // The schedule page is opened with the id of the organisation's shift.
        assertTrue(web.arguments!!.getString("url")!!.endsWith("checkin2/app/schedule.html?scheduleId=$shiftId"))
    }
}
