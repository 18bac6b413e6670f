/*
 * Tests the check-in and printer home pages inside MainActivity against the cloud server. Each
 * test signs up a user, creates an organisation and binds a device, model D7 for the check-in page
 * and P1 for the printer page. Where needed, it seeds server state through debug, then opens the
 * home, taps controls and waits on views or on the navigation back stack. The waits are await
 * blocks that idle the main looper and give null until the wanted view or entry is there. Shared
 * server settings such as maintenance are undone in finally blocks.
 */
package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.HomeScreens.bind
import com.valvotra.app.smartoffice.ui.HomeScreens.debug
import com.valvotra.app.smartoffice.ui.HomeScreens.homePage
import com.valvotra.app.smartoffice.ui.HomeScreens.grantLocation
import com.valvotra.app.smartoffice.ui.HomeScreens.idle
import com.valvotra.app.smartoffice.ui.HomeScreens.navHost
import com.valvotra.app.smartoffice.ui.HomeScreens.status
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.CheckInHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.PrintHomeFragment
import app.api.OrganizationApi
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import p5.LocalStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.Api
import java.io.File

/**
 * The home pages' controls joined to first-commit listeners: the check-in home's retry under a
 * refused Wi-Fi, its device card and switch icon, the printer home's error row and its operate text, its
 * maintenance notice, upgrade banner, ink, image and scan printing.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceHomeControlsTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen's home tab and its first page, once loaded. */
    private inline fun <reified T : Fragment> openHome(orgId: String, name: String): Pair<MainActivity, T> {
        // homePage<T> reads the home's page as T; reified lets the caller's type argument reach
        // it.
        val (main, home) = HomeScreens.openHome(orgId, name)
        return main to homePage<T>(home)
    }

    @Test
    fun checkInHomeChecksTheWifiAgainFromTheHelpTextAfterAnotherWifi() {
        val userId = signUp("13900002602", "pw-2602")
        val orgId = createOrg(userId, "Iota Works")
        bind("SN-2602", "D7", orgId, userId)
        // The rule's MAC is in upper case while the BSSIDs connected below are in lower case; the
        // one that differs from it only in case has to count as connected.
        debug("checkinRule", "org_id" to orgId, "wifi_mac" to "AA:BB:CC:00:26:02", "wifi_name" to "Iota-Office")
        grantLocation()
        val wifi = shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        // Each call installs a fresh WifiInfo with the given BSSID and the same SSID, so only the
        // BSSID tells the two networks apart.
        fun connect(bssid: String) = wifi.setConnectionInfo(org.robolectric.shadows.ShadowWifiInfo.newInstance()
            .also { shadowOf(it).setBSSID(bssid); shadowOf(it).setSSID("Iota-Office") })

        connect("aa:bb:cc:00:99:99") // the café's Wi-Fi
        val (_, checkIn) = openHome<CheckInHomeFragment>(orgId, "Iota Works")
        assertEquals("未连接打卡 Wi-Fi", status(checkIn, "未连接打卡 Wi-Fi"))

        connect("aa:bb:cc:00:26:02") // the office's
        Thread.sleep(600)
        // After the tap on tv_help, with the office's BSSID now in place, the status has to read
        // as connected.
        checkIn.requireView().findViewById<View>(R.id.tv_help).performClick()
        assertEquals("已连接上打卡 WiFi", status(checkIn, "已连接上打卡 WiFi"))
    }

    @Test
    fun checkInHomeDeviceCardOpensTheDeviceAndTheSwitchIconTheDeviceSwitch() {
        val userId = signUp("13900002603", "pw-2603")
        val orgId = createOrg(userId, "Kappa Works")
        bind("SN-2603", "D7", orgId, userId)
        val (main, checkIn) = openHome<CheckInHomeFragment>(orgId, "Kappa Works")
        // Waits until tv_device_name holds text other than 设备名称 before the card is tapped.
        await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_device_name)?.text?.toString()?.takeIf { it != "设备名称" } }
        val nav = navHost(main).navController

        checkIn.requireView().findViewById<View>(R.id.layout_device_info).performClick()
        // The top back-stack entry has to be deviceInfoFragment, with the bound serial as its sn
        // argument.
        val info = await { idle(); nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.deviceInfoFragment } }!!
        assertEquals("SN-2603", info.arguments?.getString("sn"))
        nav.popBackStack()
        // Popping and idling put the home back on top, so the next tap starts from it.
        idle()

        checkIn.requireView().findViewById<View>(R.id.iv_device_switch).performClick()
        val switch = await { idle(); nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.switchDeviceFragment } }!!
        assertEquals("SN-2603", switch.arguments?.getString("sn"))

        // a plain member's tap on the card opens nothing
        Api.of<OrganizationApi>().addMemberByPhone(mapOf("org_id" to orgId, "mobile" to "13900002613", "name" to "Mo")).blockingGet()
        // Signs up the phone that was just added as a member through OrganizationApi, whose
        // blockingGet waited for the reply; a second home is then opened for the same
        // organisation.
        signUp("13900002613", "pw-2613")
        val (memberMain, memberPage) = openHome<CheckInHomeFragment>(orgId, "Kappa Works")
        await { idle(); memberPage.view?.findViewById<TextView>(R.id.tv_device_name)?.text?.toString()?.takeIf { it != "设备名称" } }
        memberPage.requireView().findViewById<View>(R.id.layout_device_info).performClick()
        idle()
        // The member's tap leaves the navigation on mainFragment.
        assertEquals(R.id.mainFragment, navHost(memberMain).navController.currentDestination?.id)
    }

    @Test
    fun printerErrorOperateTextOpensTheHelpPageOfItsCode() {
        val userId = signUp("13900002604", "pw-2604")
        val orgId = createOrg(userId, "Lambda Works")
        bind("SN-2604", "P1", orgId, userId)
        val (main, print) = openHome<PrintHomeFragment>(orgId, "Lambda Works")
        // Waits for the network status text, so the warning row is judged on a loaded page.
        await { idle(); print.view?.findViewById<TextView>(R.id.tv_device_network_status)?.text?.takeIf { it.isNotEmpty() } }!!
        assertFalse(print.requireView().findViewById<View>(R.id.tv_warn_operate).isShown) // no error, no warning row
        // The injected code 9904202 leads to the help page ending in exceptionNetwork, while
        // 9904105 further down ends in exceptionTime.
        debug("printerError", "sn" to "SN-2604", "code" to "9904202", "message" to "打印机联网失败")
        // Waits until tv_warn_text shows the injected message.
        await { idle(); print.view?.findViewById<TextView>(R.id.tv_warn_text)?.takeIf { it.isShown && it.text.toString() == "打印机联网失败" } }
        val nav = navHost(main).navController

        print.requireView().findViewById<View>(R.id.tv_warn_operate).performClick()
        val web = await { idle(); nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        assertTrue(web.arguments?.getString("url")!!.endsWith("exception/index.html#/exceptionNetwork"))
        assertEquals("SN-2604", web.arguments?.getString("sn"))

        // another error: its code has no page of its own, so the general one opens
        nav.popBackStack()
        debug("printerError", "sn" to "SN-2604", "code" to "9904105", "message" to "卡纸")
        await { idle(); print.view?.findViewById<TextView>(R.id.tv_warn_text)?.text?.toString()?.takeIf { it == "卡纸" } }
        Thread.sleep(600)
        print.requireView().findViewById<View>(R.id.tv_warn_operate).performClick()
        val other = await { idle(); nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        assertTrue(other.arguments?.getString("url")!!.endsWith("exception/index.html#/exceptionTime"))

        // the error cleared: the row goes away
        nav.popBackStack()
        debug("printerError", "sn" to "SN-2604")
        // With no code or message the error clears; isAttachedToWindow keeps a detached view,
        // which is also not shown, from passing the check.
        await { idle(); print.view?.findViewById<View>(R.id.tv_warn_operate)?.takeIf { it.isAttachedToWindow && !it.isShown } }!!
    }

    @Test
    fun printerHomeMaintenanceNoticeHidesThePage() {
        val userId = signUp("13900002605", "pw-2605")
        val orgId = createOrg(userId, "Mu Works")
        bind("SN-2605", "P1", orgId, userId)
        // Turns maintenance on for the group bgdy; the finally block turns it off so that later
        // tests see the page.
        debug("maintenance", "group" to "bgdy", "message" to "打印服务维护中")
        try {
            val (_, print) = openHome<PrintHomeFragment>(orgId, "Mu Works")
            await { idle(); print.view?.findViewById<TextView>(R.id.tv_maintenance_detail)?.takeIf { it.isShown && it.text.toString() == "打印服务维护中" } }!!
            // The device info block is hidden while the notice shows.
            assertFalse(print.requireView().findViewById<View>(R.id.layout_device_info).isShown)
        } finally {
            debug("maintenance", "group" to "bgdy", "enabled" to "false")
        }
    }

    /** Taps 图片打印. PictureSelector drops a pick within 600 ms of its last by SystemClock, which Robolectric starts again in each test. */
    private fun openPicker(print: PrintHomeFragment) {
        Thread.sleep(600)
        // The static lastClickTime is set through reflection, with a null receiver since the field
        // is static, to half of Long.MIN_VALUE. A difference of now minus that value stays
        // positive for any now below about 4.6e18, whereas Long.MIN_VALUE itself would overflow to
        // a negative value.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        shown(print).findViewById<View>(R.id.layout_img_print).performClick()
    }

    /** Images picked on the printer home's 图片打印: the preview page's arguments once it opens. */
    private fun pickImages(main: MainActivity, print: PrintHomeFragment, vararg paths: String): Bundle {
        openPicker(print)
        // Calls the picker's result listener directly with LocalMedia items that have only their
        // path set, in the order given, as if they had been picked.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(paths.map { p -> LocalMedia().apply { path = p } }))
        // Gives the arguments of the webViewFragment entry that the pick opens.
        return await { idle(); navHost(main).navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!.arguments!!
    }

    /** The page's view, once it is back on screen. */
    private fun shown(page: Fragment) = await { idle(); page.view }!!

    /**
     * Writes 20 zero bytes to a file of that name in the cache directory and gives its path; the
     * tests read only names and paths.
     */
    private fun image(name: String) = File(app.cacheDir, name).apply { writeBytes(ByteArray(20)) }.path

    @Test
    fun printerHomeShowsItsUpgradeAndInkAndPrintsPickedImagesAndScannedCodes() {
        val userId = signUp("13900002606", "pw-2606")
        val orgId = createOrg(userId, "Nu Works")
        bind("SN-2606", "P1", orgId, userId)
        debug("printerUpgrade", "sn" to "SN-2606", "status" to "3", "step" to "failed")
        debug("printerInk", "sn" to "SN-2606", "type" to "cmyk", "black" to "80", "cyan" to "60", "magenta" to "40", "yellow" to "20")
        // Camera and media-read permissions are granted before the home opens, ahead of the scan
        // and image-print taps.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val (main, print) = openHome<PrintHomeFragment>(orgId, "Nu Works")
        // The ids run black, blue, red, yellow, in the same order as the expected black, cyan,
        // magenta and yellow labels.
        val ink = listOf(R.id.tv_ink_black, R.id.tv_ink_blue, R.id.tv_ink_red, R.id.tv_ink_yellow)
        // Each ink view reads as its text while shown, else as the string null, since Kotlin's
        // toString on a null gives that; the list containing 青色 60% marks that the levels have
        // arrived.
        assertEquals(listOf("黑色 80%", "青色 60%", "品红 40%", "黄色 20%"),
            await { idle(); ink.map { print.view?.findViewById<TextView>(it)?.takeIf { v -> v.isShown }?.text.toString() }.takeIf { "青色 60%" in it } })
        val nav = navHost(main).navController

        // an unread failed upgrade: its banner opens the failed page
        assertEquals("打印机升级失败", await { idle(); print.view?.findViewById<TextView>(R.id.tv_upgrade_title)?.takeIf { it.isShown }?.text?.toString() })
        shown(print).findViewById<View>(R.id.layout_upgrade).performClick()
        val failed = await { idle(); nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // The failed page's URL carries index=1 and the printer's sn, model and name.
        assertTrue(failed.arguments!!.getString("url")!!.endsWith("upgrade/index.html#/upgradefailed?index=1&sn=SN-2606&model=P1&name=云打印机 P1"))
        nav.popBackStack()

        // two images: kept where the preview page reads them, which opens with their count
        val images = listOf(image("a.png"), image("b.jpg"))
        val preview = pickImages(main, print, *images.toTypedArray())
        // Two picked images give filePathsLength=2 and totalPage=2.
        assertTrue(preview.getString("url")!!.contains("type=image&localFileName=图片&filePathsLength=2&totalPage=2&sn=SN-2606"))
        // The pick is stored under the key userId_orgId_P1, as JSON with the type, the paths in
        // pick order and total_page 2.
        assertEquals("""{"type":"image","paths":["${images[0]}","${images[1]}"],"total_page":2}""",
            LocalStore.getValue(app, "${userId}_${orgId}_P1", PrintHomeFragment.SELECTED_FILE_KEY, ""))
        nav.popBackStack()

        // a scanned device code: the home opens the device
        Thread.sleep(600)
        shown(print).findViewById<View>(R.id.layout_scan_print).performClick()
        // The scan tap starts an activity for a result. A scan result URL with sn SN-2616 and
        // model D7 is fed back as RESULT_OK, and the home then opens deviceDetailFragment.
        val scanner = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("scan_result", "https://qr.example/device?sn=SN-2616&model=D7"))
        await { idle(); nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.deviceDetailFragment } }!!
    }

    @Test
    fun printerHomeKeepsThePickThatACancelledPickerLeavesAndNoBannerOnceTheResultIsRead() {
        val userId = signUp("13900002607", "pw-2607")
        val orgId = createOrg(userId, "Xi Works")
        bind("SN-2607", "P1", orgId, userId)
        // A succeeded upgrade that is still unread shows the banner as well.
        debug("printerUpgrade", "sn" to "SN-2607", "status" to "3", "step" to "success")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val (main, print) = openHome<PrintHomeFragment>(orgId, "Xi Works")
        await { idle(); print.view?.findViewById<View>(R.id.layout_upgrade)?.takeIf { it.isShown } }!!
        val nav = navHost(main).navController
        pickImages(main, print, image("c.png"))
        nav.popBackStack()
        val kept = LocalStore.getValue(app, "${userId}_${orgId}_P1", PrintHomeFragment.SELECTED_FILE_KEY, "")
        // kept is also the assertion's message, so a failure shows what was stored.
        assertTrue(kept, "c.png" in kept)
        openPicker(print)
        // Cancelling the reopened picker calls onCancel, and the stored pick has to stay as it
        // was.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onCancel()
        assertEquals(kept, LocalStore.getValue(app, "${userId}_${orgId}_P1", PrintHomeFragment.SELECTED_FILE_KEY, ""))

        // the success banner read: a new visit polls the result again and shows no banner
        shown(print).findViewById<View>(R.id.layout_upgrade).performClick()
        await { idle(); nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.webViewFragment } }!!
        // Polls the printer's upgrade endpoint until its body contains "read_flag":1.
        await { HomeScreens.call("print/v2.0/printer/SN-2607/upgrade").takeIf { "\"read_flag\":1" in it } }!!
        val (_, again) = openHome<PrintHomeFragment>(orgId, "Xi Works")
        // Waits until the new page's view model has upgrade info, then idles once more so that the
        // view reflects it before the banner is checked.
        await { idle(); again.getPrintViewModelOf().getUpgradeInfo().value }!!
        idle()
        assertFalse(again.requireView().findViewById<View>(R.id.layout_upgrade).isShown)
    }
}
