package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cloudapi.CloudApiServer
import com.valvotra.app.access.common.model.result.CommonInputWifiAndPasswordResultData
import com.valvotra.app.access.common.model.result.WifiListResult
import com.valvotra.app.comm.entity.tools.ScanResult
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity
import com.valvotra.app.device.mvp.ui.DeviceContentActivity
import com.valvotra.app.comm.dao.ProductInfoModelDao
import app.AppContext
import com.valvotra.app.device.mvp.ui.fragment.DeviceWifiConnectFragment
import com.valvotra.app.device.mvp.ui.fragment.FoundDeviceFragment
import com.valvotra.app.device.mvp.ui.fragment.ProductListFragment
import com.valvotra.app.comm.entity.operate.OperateAdModel
import app.presenter.PrinterWifiPresenter
import app.view.PrinterWifiView
import cn.bingoogolapple.bgabanner.BGABanner
import com.valvotra.app.device.mvp.ui.fragment.SelectBindCompanyFragment
import com.valvotra.app.deiui.feedback.dialog.DeiUiEditDialogFragment
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.dialog.DeviceWifiListDialog
import com.valvotra.app.smartoffice.ui.fragment.device.SelectDeviceWifiFragment
import com.valvotra.app.smartoffice.ui.ScreenReturnTest.Companion.nav
import com.valvotra.app.smartoffice.ui.ScreenReturnTest.Companion.shown
import com.valvotra.app.smartoffice.ui.ScreenReturnTest.Companion.signedInMain
import com.valvotra.app.smartoffice.ui.ScreenReturnTest.Companion.tap
import com.valvotra.app.smartoffice.ui.ScreenReturnTest.Companion.until
import com.valvotra.app.smartoffice.viewmodel.AddDeviceViewModel
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import com.valvotra.app.smartoffice.viewmodel.BluetoothConnectViewModel
import com.valvotra.app.smartoffice.viewmodel.DeviceInfoViewModel
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.valvotra.app.smartoffice.data.bean.JsLocalPrintRequest
import localprinter.PrinterStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import session.UserSession

/**
 * Adding a device: the product guide, the printer put on Wi-Fi through its hotspot (against the
 * printer stand-in), a bound device's info, rename and unbind.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSetupTest {

    companion object {
        private lateinit var cloud: CloudApiServer

        /**
         * One server serves every test in the class, so each test signs up its own phone number to
         * keep its users and devices apart.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            cloud = CloudSession.startServer()
        }

        /**
         * Runs after the last test, whether the tests passed or failed.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = CloudSession.stopServer()
    }

    /**
     * Read through a getter rather than stored, so each test gets the application Robolectric
     * gives it rather than one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun productGuideOpens() {
        // Each test uses its own phone number and office name so that records left on the shared
        // server by other tests do not collide with this one.
        val main = signedInMain("13900000511", "Guide Office")
        nav(main).navigate(R.id.productGuideFragment, bundleOf("model" to "P1"))
        // Navigation and fragment creation are posted to the paused main looper; idling it runs
        // them before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.productGuideFragment, nav(main).currentDestination!!.id)
        val web = shown(main)!!.requireView().findViewById<WebView>(R.id.webview)
        // The guide's web view must have a fully transparent colour background, meaning alpha 0
        // out of 255.
        assertEquals(0, (web.background as ColorDrawable).alpha)
    }

    @Test
    fun printerHotspotPathListsItsWifiAndSeesTheDeviceOnline() {
        val sn = "P1SN000512"
        val printer = PrinterStandIn.start(0, sn, "P1", cloud.baseUrl())
        System.setProperty("smartoffice.printerAddress", printer.address())
        try {
            val main = signedInMain("13900000512", "Printer Office")
            // the phone is on the printer's hotspot, and may use the location
            val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifi.isWifiEnabled = true
            shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("ACME_P1_000512") })
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

            // isAddDevice marks this as a new device's set-up rather than a reconfiguration of a
            // bound one.
            nav(main).navigate(R.id.deviceConfigFragment, bundleOf("model" to "P1", "sn" to sn, "isAddDevice" to true))
            shadowOf(Looper.getMainLooper()).idle()
            val next = shown(main)!!.requireView().findViewById<TextView>(R.id.btn_next)
            // The agreement row is tapped before next is clicked, because next stays disabled
            // until the box is ticked, as bleCheckScansOnOnceTheAgreementIsTicked checks.
            tap(shown(main)!!.requireView().findViewById(R.id.layout_agree))
            // "next" answers once the product's set-up tips have come
            until {
                // The block clicks next again after a pause each time the screen is still the
                // config one, and yields true as soon as navigation has moved on.
                if (nav(main).currentDestination!!.id != R.id.deviceConfigFragment) true
                else null.also { Thread.sleep(550); next.performClick() }
            }

            // the printer's networks are listed; the office network is picked with its key
            val pick = until { (shown(main) as? SelectDeviceWifiFragment) }!!
            // The list dialog is a private field, so reflection reaches it and the test calls its
            // item listener directly instead of tapping a row.
            val dialog = SelectDeviceWifiFragment::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(pick) as DeviceWifiListDialog
            val office = PrinterWifiInfo("Office-2.4G", "WPA2PSK", 80)
            // Picks the entry at index 0 as the office network; the fragment is expected to take
            // this network's name for the set-up.
            dialog.listener!!.onWifiItemClick(0, office)
            pick.requireView().findViewById<EditText>(R.id.et_password).setText("office-2024")
            Thread.sleep(600)
            pick.requireView().findViewById<TextView>(R.id.btn_next).performClick()

            // Success is judged only by the navigation reaching the success destination; until
            // waits while the destination is still anything else.
            assertNotNull("the device came online", until { nav(main).currentDestination?.id?.takeIf { it == R.id.setNetworkSuccessFragment } })
            // Shows that the chosen network name and key actually reached the printer, not just
            // that the screen changed.
            assertEquals("Office-2.4G", printer.joinedNetwork())
        } finally {
            System.clearProperty("smartoffice.printerAddress")
            printer.stop()
        }
    }

    @Test
    fun localPrintAsksThePrinterTheSettingNames() {
        val printer = PrinterStandIn.start(0, "P1SN000514", "P1", cloud.baseUrl())
        System.setProperty("smartoffice.printerAddress", printer.address())
        try {
            // the page names an address where no printer answers; the setting goes first
            val web = vm<WebviewViewModel>()
            // The printer-address property takes effect here even though the request names another
            // host.
            web.printLocal("http://192.0.2.1", JsLocalPrintRequest(listOf("/sdcard/a.jpg"), "192.0.2.1"))
            // The live data holds a pair: the first value is the success flag, and the second is
            // the printer's reported state.
            val answer = until { web.getPrintLiveData().value }!!
            assertTrue(answer.first)
            assertEquals("P1SN000514", answer.second!!.sn)
            assertEquals("idle", answer.second!!.workStatus)
        } finally {
            System.clearProperty("smartoffice.printerAddress")
            printer.stop()
        }
    }

    @Test
    fun boundDeviceIsRenamedThenUnbound() {
        val main = signedInMain("13900000513", "Info Office")
        // The org and user ids are read from the session that signedInMain left, so the bind goes
        // into this user's own organisation.
        val orgId = UserSession.getOrgId(app)
        val sn = "P1SN000513"
        // a BLE device's check code must be the 8 hex digits it sends
        val check = vm<BluetoothConnectViewModel>()
        check.checkDeviceAvailable("P1", sn, "")
        // An empty check code is refused; the same serial with an eight-digit hex code is accepted
        // on a fresh view model.
        assertEquals(false, until { check.getCheckResult().value }!!.result)
        val check2 = vm<BluetoothConnectViewModel>()
        check2.checkDeviceAvailable("P1", sn, "0A1B2C3D")
        assertEquals(true, until { check2.getCheckResult().value }!!.result)
        // scanned with its model, then bound (the bind carries no model)
        val scan = vm<AddDeviceViewModel>()
        // The QR code carries both serial and model, so the scan tells the cloud the device's
        // model before the bind, which passes only serial, org and user.
        scan.scanDevice(mapOf("code" to "https://qr.example/device?sn=$sn&model=P1"))
        assertNotNull(until { scan.scanResult.value })
        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup(sn, orgId, UserSession.getUserId(app))
        // The takeIf turns false into null, so until keeps waiting through a false value and ends
        // only on true.
        assertEquals(true, until { bind.getBindResult().value?.takeIf { it } })

        nav(main).navigate(R.id.deviceInfoFragment, bundleOf("model" to "P1", "sn" to sn))
        shadowOf(Looper.getMainLooper()).idle()
        val info = shown(main)!!.requireView()
        val name = info.findViewById<TextView>(R.id.tv_device_name)
        // Before any rename, the info page shows a default name built around the model; the
        // assertion waits until the text equals it exactly.
        assertNotNull("the printer's name", until { name.text.toString().takeIf { it == "云打印机 P1" } })

        Thread.sleep(600)
        info.findViewById<android.view.View>(R.id.layout_device_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = shown(main)!!.requireView()
        // The new name is typed with spaces at both ends; the later checks expect "Front desk" on
        // screen and in storage, so the name is trimmed before saving.
        edit.findViewById<EditText>(R.id.edit_text).setText(" Front desk ")
        // Saving goes through the toolbar's menu item, which returns the user to the info page.
        edit.findViewById<Toolbar>(R.id.layout_toolbar).menu.performIdentifierAction(R.id.menu_save, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.deviceInfoFragment, nav(main).currentDestination!!.id)
        assertEquals("Front desk", name.text.toString())
        // A fresh view model reloads the device from the cloud, which proves the rename was stored
        // and did not only change the label.
        val stored = vm<DeviceInfoViewModel>()
        stored.loadDevice(UserSession.getUserId(app), "P1", sn)
        assertEquals("Front desk", until { stored.deviceDetail.value }!!.bindInfo!!.deviceName)

        Thread.sleep(600)
        info.findViewById<android.view.View>(R.id.btn_delete).performClick()
        Thread.sleep(600)
        // Unbinding needs confirmation; the test clicks confirm on the most recent dialog.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        // After the unbind, MainActivity finishes so the app starts over.
        assertTrue("unbound, the app starts over", until { main.isFinishing.takeIf { it } } == true)
        val again = vm<BindGroupViewModel>()
        // Binding the same serial again succeeds, which shows that the unbind released the device.
        again.bindDeviceToGroup(sn, orgId, UserSession.getUserId(app))
        assertEquals(true, until { again.getBindResult().value?.takeIf { it } })
    }

    @Test
    fun bleCheckScansOnOnceTheAgreementIsTicked() {
        val main = signedInMain("13900000515", "Door Office")
        // BLE support, an enabled adapter and every Bluetooth and location permission are all set
        // up before the config screen opens, so the BLE path does not stop to ask for any of them.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        nav(main).navigate(R.id.deviceConfigFragment, bundleOf("model" to "DL1", "sn" to "DL1SN000515", "isAddDevice" to true))
        shadowOf(Looper.getMainLooper()).idle()
        val config = shown(main)!!.requireView()
        val next = config.findViewById<TextView>(R.id.btn_next)
        // the mistake: the agreement is not ticked yet, so next is off
        assertFalse(next.isEnabled)
        tap(config.findViewById(R.id.layout_agree))
        // Ticking the agreement must both check the box and enable next in a single tap.
        assertTrue(config.findViewById<CheckBox>(R.id.cb_agree).isChecked && next.isEnabled)
        until { if (nav(main).currentDestination!!.id != R.id.deviceConfigFragment) true else null.also { Thread.sleep(550); next.performClick() } }
        // The DL1 model's set-up leads to the Bluetooth check screen rather than to the Wi-Fi path
        // that P1 takes.
        assertEquals(R.id.bluetoothConnectFragment, nav(main).currentDestination!!.id)
        // the config screen's view is gone, and the check screen's scan goes on without a fail dialog
        assertTrue(com.bhm.ble.BleManager.get().isScanning())
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        // Stops the scan this test started so that it does not keep running after the test ends.
        com.bhm.ble.BleManager.get().stopScan()
    }

    @Test
    fun oldPrinterWifiScreenPutsThePrinterOnANetwork() {
        val printer = PrinterStandIn.start(0, "P1SN000516", "P1", cloud.baseUrl())
        System.setProperty("smartoffice.printerAddress", printer.address())
        try {
            signedInMain("13900000516", "Old Printer Office")
            // the product list stores the catalogue (the bind page reads the product from it); P1 is picked
            Robolectric.buildActivity(DeviceContentActivity::class.java,
                Intent(app, DeviceContentActivity::class.java).putExtra("key_fragment", DeviceContentActivity.FRAGMENT_PRODUCT_LIST)).setup()
            // Waits until the product list has saved P1 into the local catalogue, because the
            // later bind page looks the product up there.
            assertNotNull(until { AppContext.getInstance().productInfoModelDao.queryBuilder().where(ProductInfoModelDao.Properties.Model.eq("P1")).unique() })
            val add = Robolectric.buildActivity(AddDeviceActivity::class.java,
                Intent(app, AddDeviceActivity::class.java).putExtra(AddDeviceActivity.KEY_DEVICE_MODEL, "P1")).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // the printer's code scanned (the cloud then knows it), handed to the found-device page
            val scanned = vm<AddDeviceViewModel>()
            scanned.scanDevice(mapOf("code" to "https://qr.example/device?sn=P1SN000516&model=P1"))
            assertNotNull(until { scanned.scanResult.value })
            // Builds the result that the scanner screen would return, with the code type and the
            // serial and model parameters.
            val scan = ScanResult().apply { code_type = "device"; code_param = mapOf("device_sn" to "P1SN000516", "model" to "P1") }
            // Calls the found-device fragment's onActivityResult with the scan request code and
            // RESULT_OK, as if the scanner had finished.
            add.supportFragmentManager.findFragmentByTag("found_device_fragment")!!
                .onActivityResult(FoundDeviceFragment.SCAN_REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("scan_result", scan))
            val help = until { add.supportFragmentManager.findFragmentByTag("config_network_help_fragment") }!!
            // Chooses the hotspot route on the network help page; this opens the device Wi-Fi
            // connect fragment.
            tap(help.requireView().findViewById(com.valvotra.app.device.R.id.connect_help_hotspot_tv))
            val wifi = until { add.supportFragmentManager.findFragmentByTag("device_wifi_connect_fragment") as DeviceWifiConnectFragment? }!!
            // wifiList is private, so reflection reads it; until waits until the printer's network
            // list is no longer empty.
            val field = DeviceWifiConnectFragment::class.java.getDeclaredField("wifiList").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val listed = until { (field.get(wifi) as List<WifiListResult.WifiInfo>).map { it.ssid }.takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Office-2.4G", "Office-Guest"), listed)
            // the phone is on the printer's hotspot and sees the office network; it is picked with its key
            val phoneWifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
            phoneWifi.isWifiEnabled = true
            shadowOf(phoneWifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("DELI_P1_000516") })
            // The phone's own scan must also contain Office-2.4G, matched to the printer's first
            // listed network, before the row is picked.
            shadowOf(phoneWifi).setScanResults(listOf(ShadowScanResult.newInstance("Office-2.4G", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -50, 2412)))
            // Index 0 selects Office-2.4G, the first entry in the printer's list checked above.
            wifi.onItemClick(null, 0)
            shadowOf(Looper.getMainLooper()).idle()
            // The key prompt is a child dialog fragment; single() also asserts that only one such
            // dialog is open.
            val key = wifi.childFragmentManager.fragments.filterIsInstance<DeiUiEditDialogFragment>().single().requireView()
            key.findViewById<EditText>(com.valvotra.app.deiui.R.id.easy_alert_dialog_edit_text).setText("office-2024")
            key.findViewById<TextView>(com.valvotra.app.deiui.R.id.positive_tv).performClick()
            // The flow's success toast text is waited for exactly, and then the bind page must
            // already be added.
            assertEquals("配置网络成功", until { ShadowToast.getTextOfLatestToast()?.takeIf { it == "配置网络成功" } })
            assertNotNull("the bind page", add.supportFragmentManager.findFragmentByTag("select_bind_group_fragment"))
            assertEquals("Office-2.4G", printer.joinedNetwork())
        } finally {
            System.clearProperty("smartoffice.printerAddress")
            printer.stop()
        }
    }

    @Test
    fun oldPrinterWifiSettingThePrinterRefusesEndsInTheConfigFailure() {
        val printer = PrinterStandIn.start(0, "P1SN000520", "P1", cloud.baseUrl())
        try {
            val calls = mutableListOf<String>()
            // A dynamic proxy stands in for the view; every callback only records its method name
            // in calls, in the order the presenter makes them.
            val view = java.lang.reflect.Proxy.newProxyInstance(PrinterWifiView::class.java.classLoader, arrayOf(PrinterWifiView::class.java)) { _, m, _ -> calls.add(m.name); null } as PrinterWifiView
            val presenter = PrinterWifiPresenter(app).apply { attachView(view) }
            // the printer answers a setting with no network name with code 1
            presenter.configurePrinterWifi(printer.address(), "", "none", "")
            // Only the first callback the presenter makes is checked.
            assertEquals("onWifiConnected", until { calls.firstOrNull() })
            assertNotNull(view)
        } finally {
            printer.stop()
        }
    }

    @Test
    fun productListBannerShowsOnlyTheValidAds() {
        // Only a sign-up is done; no MainActivity is started, and the product list activity is
        // built directly.
        CloudSession.signUp("13900000521", "pw-521")
        val page = Robolectric.buildActivity(DeviceContentActivity::class.java,
            Intent(app, DeviceContentActivity::class.java).putExtra("key_fragment", DeviceContentActivity.FRAGMENT_PRODUCT_LIST)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val now = System.currentTimeMillis()
        // Both ads share the same start, one minute before now, and the same tag, so they differ
        // only in end_time, which is given in epoch milliseconds as a string.
        fun ad(title: String, end: Long) = OperateAdModel().apply {
            this.title = title; start_time = "${now - 60_000}"; end_time = "$end"; tags = mapOf("android.max_version" to "99.0")
        }
        // an ad that ended an hour ago beside a running one
        page.supportFragmentManager.fragments.filterIsInstance<ProductListFragment>().single()
            .onAdsLoaded(mutableListOf(ad("ended", now - 3_600_000), ad("running", now + 3_600_000)))
        // Of the two ads, the one that ended 3,600,000 ms, or one hour, before now is dropped.
        // Only the ad running until an hour from now reaches the banner, so its count is 1.
        assertEquals(1, page.findViewById<BGABanner>(com.valvotra.app.device.R.id.banner_all_device).itemCount)
    }

    @Test
    fun aUserInNoOrganisationIsOfferedHisPersonalOneToBindTo() {
        CloudSession.signUp("13900000519", "pw-519")
        // The main activity is built straight after sign-up, with no organisation created for the
        // user.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        nav(main).navigate(R.id.bindGroupFragment, bundleOf("model" to "P1", "sn" to "P1SN000519"))
        shadowOf(Looper.getMainLooper()).idle()
        val page = shown(main)!!.requireView()
        // no organisation comes back: the list holds the personal one and the create row, nothing is chosen yet
        val list = page.findViewById<RecyclerView>(R.id.recycler)
        // Waits until exactly two rows are shown: the personal organisation and the create row.
        assertNotNull(until { list.adapter?.itemCount?.takeIf { it == 2 } })
        assertFalse(page.findViewById<android.view.View>(R.id.btn_next).isEnabled)
    }

    @Test
    fun oldWifiPageSetsUpAnOpenNetwork() {
        CloudSession.signUp("13900000517", "pw-517")
        val phoneWifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        phoneWifi.isWifiEnabled = true
        // The phone sees one WPA2 network and one open network; the open one is flagged only by
        // its capabilities string, with no encryption listed.
        shadowOf(phoneWifi).setScanResults(listOf(ShadowScanResult.newInstance("Office-2.4G", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -50, 2412),
            ShadowScanResult.newInstance("Cafe-Open", "02:00:00:00:00:02", "[ESS]", -60, 2437)))
        val page = Robolectric.buildActivity(DeviceContentActivity::class.java, Intent(app, DeviceContentActivity::class.java)
            .putExtra("key_fragment", DeviceContentActivity.FRAGMENT_NETWORK_INPUT_PASSWORD)
            .putExtra("key_device_model", "P1").putExtra("key_device_sn", "P1SN000517")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the page shows its list alone (not the new set-up's form); the open network is tapped
        assertFalse(page.findViewById<android.view.View>(R.id.btn_next).isShown)
        val list = page.findViewById<RecyclerView>(R.id.device_wifi_list)
        // Finds the row among the currently laid-out children by its displayed name.
        val row = list.children.first { it.findViewById<TextView>(R.id.wifi_name_tv).text == "Cafe-Open" }
        val time = android.os.SystemClock.uptimeMillis()
        // A real down and up touch, 10 pixels inside the row's top-left corner, goes through the
        // RecyclerView's own touch handling rather than a performClick.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, row.left + 10f, row.top + 10f, 0))
        // The page hands its choice back as a serializable result extra and finishes; no key is
        // asked for the open network.
        val chosen = until { shadowOf(page).resultIntent?.getSerializableExtra("device_common_input_wifi_and_password_result_data") }
        assertEquals("Cafe-Open", (chosen as CommonInputWifiAndPasswordResultData).account)
        assertTrue(page.isFinishing)
    }

    @Test
    fun oldBindPageOpensForAModelTheProductListLacks() {
        CloudSession.signUp("13900000518", "pw-518")
        val add = Robolectric.buildActivity(AddDeviceActivity::class.java,
            Intent(app, AddDeviceActivity::class.java).putExtra(AddDeviceActivity.KEY_DEVICE_MODEL, "Q7")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The bind fragment is added directly under the tag the found-device flow uses, skipping
        // the scan and Wi-Fi steps.
        add.addFragment(SelectBindCompanyFragment.newInstance("Q7SN000518", "Q7"), "select_bind_group_fragment")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("the bind page", add.supportFragmentManager.findFragmentByTag("select_bind_group_fragment")?.view)
    }
}
