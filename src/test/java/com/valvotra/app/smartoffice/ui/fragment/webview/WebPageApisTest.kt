/*
 * Exercises the web screen's JS bridge the way a page would: each test opens MainActivity,
 * navigates to webViewFragment and feeds handleMessageFromJs a JSON message with handlerName, data
 * and callbackId. Answers are read from the last script the shadow WebView evaluated, or from
 * BridgeWebView.pendingMessages. Other effects are read from shadows (started intents, dialogs,
 * request headers), the picker's config, files on disk, and a local HttpServer. The class starts
 * CloudSession's server and the local file server once and stops them after all tests. openPage
 * must run first in each test, because it sets the lateinit main and host.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.allViews
import com.valvotra.app.smartoffice.SmartOfficeConstants
import com.valvotra.app.smartoffice.mvp.ui.ContentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.valvotra.app.jsbridge.BridgeWebView
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.LocalPrint
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentFragment
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import config.ApiConfig
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.sun.net.httpserver.HttpServer
import app.api.OrganizationApi
import org.robolectric.annotation.GraphicsMode
import repository.Api
import session.UserSession
import java.io.File
import java.time.Duration
import java.net.InetSocketAddress

/**
 * JS APIs of the program's web screen (WebviewFragment, the main graph's webViewFragment opened
 * from MainActivity), each called as a page calls it; the answer is read where the page gets it
 * (the script the bridge runs in the page).
 */
@RunWith(RobolectricTestRunner::class)
class WebPageApisTest {

    companion object {
        /** Serves the file a page opens with another app. */
        private lateinit var files: HttpServer

        @JvmStatic
        @BeforeClass
        fun start() {
            CloudSession.startServer()
            // Port 0 takes any free port. Tests build their URLs from files.address.port.
            files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            files.createContext("/report.txt") { exchange ->
                val body = "quarterly report".toByteArray()
                // Sends the exact body length, so the response has a fixed size.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            files.start()
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            // Stops at once, with no grace period for open exchanges.
            files.stop(0)
            CloudSession.stopServer()
        }
    }

    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity, then the web screen opened on a page (which has loaded). */
    private fun openPage(): WebviewFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Opens the web screen on the page URL, with the other three arguments empty.
        host.navController.navigate(NavigationDirections.actionToWebViewFragment("https://h5.example/page/", "", "", ""))
        idle()
        return page()
    }

    /**
     * Hard cast: throws if the web screen is not on top. Tests compare page() === page to check
     * that the same screen is still shown.
     */
    private fun page() = host.childFragmentManager.primaryNavigationFragment as WebviewFragment

    private fun web(page: WebviewFragment): BridgeWebView {
        val web = page.requireView().findViewById<BridgeWebView>(R.id.web_view)
        // Reports load progress of 100 to the fragment's chrome client before each use, so the
        // page counts as loaded.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        return web
    }

    /** The page calls [name] with [data]; gives what the bridge last ran in the page. */
    private fun call(page: WebviewFragment, name: String, data: String, callbackId: String): String {
        val web = web(page)
        web.handleMessageFromJs(
            JSONObject().put("handlerName", name).put("data", data).put("callbackId", callbackId).toString()
        )
        idle()
        return lastScript(web)
    }

    /** What the bridge last ran in the page, without loading it again. */
    private fun heard(page: WebviewFragment) = lastScript(page.requireView().findViewById(R.id.web_view))

    /**
     * Gives an empty string when the bridge has run nothing yet, so contains checks fail instead
     * of throwing.
     */
    private fun lastScript(web: BridgeWebView): String = shadowOf(web).lastEvaluatedJavascript ?: ""

    @Test
    fun setRightAndSetColorsUseTheMenuItem() {
        val page = openPage()
        val answer = call(page, "ui.navigation.setRight", """{"text":"Save"}""", "cb-r")
        // setRight is expected to show the toolbar's menu_js item with the page's text as its
        // title.
        val item = page.mDataBinding.toolbar.menu.findItem(R.id.menu_js)
        assertTrue(item.isVisible)
        assertEquals("Save", item.title.toString())
        assertTrue(answer, answer.contains("cb-r"))
        // Tapping the item is expected to send the tap back to the page under setRight's name. In
        // the script, the answer's JSON sits inside a string, so it reads \"code\":0 — hence the
        // escaped quotes in the check.
        main.findViewById<android.view.View>(R.id.menu_js).performClick()
        idle()
        val tapped = heard(page)
        assertTrue(tapped, tapped.contains("ui.navigation.setRight") && tapped.contains("\\\"code\\\":0"))

        val colors = call(page, "ui.navigation.setColors",
            """{"navigation_background_color":"#336699","navigation_text_style":"black"}""", "cb-c")
        // A six-digit colour is accepted with code 0.
        assertTrue(colors, colors.contains("cb-c") && colors.contains("\\\"code\\\":0"))
    }

    @Test
    fun setColorsWithAShortHexColourIsAnsweredAsABadRequest() {
        val page = openPage()
        // The three-digit "#369" is answered with -3 under its own callback id.
        val answer = call(page, "ui.navigation.setColors",
            """{"navigation_background_color":"#369","navigation_text_style":"black"}""", "cb-c3")
        assertTrue(answer, answer.contains("cb-c3") && answer.contains("\\\"code\\\":-3"))
        // The screen stays the same instance, so the bad colour neither closed nor replaced the
        // page.
        assertTrue(page() === page)
    }

    @Test
    fun thePagesTitleShowsInTheBarInThePagesColours() {
        val page = openPage()
        val web = web(page)
        // The title arrives through the chrome client's onReceivedTitle, just as for a loaded
        // page.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Orders")
        val heading = page.requireView().findViewById<android.widget.TextView>(R.id.tv_title)
        assertTrue(heading.isShown)
        assertEquals("Orders", heading.text.toString())
        call(page, "ui.navigation.setColors",
            """{"navigation_background_color":"#1F2329","navigation_text_style":"white"}""", "cb-t")
        // A text style of "white" turns the title text white.
        assertEquals(android.graphics.Color.WHITE, heading.currentTextColor)
    }

    @Test
    fun hidePreloaderHidesTheLoaderAndKeepsThePage() {
        val page = openPage()
        call(page, "ui.notification.showPreloader", """{"text":"Loading"}""", "cb-s")
        // showPreloader is expected to show a dialog, which the shadow records as the latest.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val answer = call(page, "ui.notification.hidePreloader", "{}", "cb-h")
        // After hidePreloader that same latest dialog must no longer be showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        assertTrue(answer, answer.contains("cb-h"))
        assertTrue(page() === page)
    }

    @Test
    fun selectDeptAnswersUnderItsOwnName() {
        val page = openPage()
        val before = web(page)
        // selectDept is expected to navigate to the department picker.
        call(page, "eplus.organization.selectDept", "{}", "cb-d")
        assertEquals(R.id.selectDeptFragment, host.navController.currentDestination!!.id)

        // back on the same page (kept with its view), the picker's department is answered under its own name
        host.navController.popBackStack()
        idle()
        val web = page.requireView().findViewById<BridgeWebView>(R.id.web_view)
        // Only if the page kept its view does the same bridge hear the result below.
        assertTrue("the page kept its web view", web === before)
        // The result is posted on the host's child manager under SelectDepartmentFragment's simple
        // name, with the department under "key_select_dept". The page must answer it as selectDept
        // and include the name "Sales".
        host.childFragmentManager.setFragmentResult(SelectDepartmentFragment::class.java.simpleName,
            bundleOf("key_select_dept" to DepartmentInfo("d-7", 3, "Sales")))
        idle()
        val heard = lastScript(web)
        assertTrue(heard, heard.contains("eplus.organization.selectDept") && heard.contains("Sales"))
    }

    @Test
    fun imageChooseOpensThePickerWithTheRequestAndAnswersTheChosenImages() {
        // The media permissions are granted before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val page = openPage()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps in its first 800 ms
        // With max 3 and compress false, the picker's config is expected to allow 3 picks and have
        // no compress engine.
        call(page, "media.image.choose", """{"types":["album"],"max":3,"compress":false,"crop":false}""", "cb-i")
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(3, config.maxSelectNum)
        assertEquals(null, config.compressFileEngine)

        // A real 20-byte file in the cache stands as the chosen image. The picker's result
        // listener is then fed that file directly.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").apply { writeBytes(ByteArray(20)) }
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = picked.path }))
        idle()
        val answer = lastScript(page.requireView().findViewById(R.id.web_view))
        // The answer must carry the callback id and the chosen file's name.
        assertTrue(answer, answer.contains("cb-i") && answer.contains("picked.png"))
    }

    @Test
    fun openWithOtherAppDownloadsAndHandsTheFileOver() {
        CloudSession.forgetFileProviderRoots()
        val page = openPage()
        // Points at the local server's /report.txt, which serves the fixed body.
        val url = "http://127.0.0.1:${files.address.port}/report.txt"
        call(page, "media.file.openWithOtherApp", """{"url":"$url","name":"report.txt"}""", "cb-o")
        // Polls until the activity has started a chooser. The shared file is the stream in the
        // chooser's wrapped intent.
        val chooser = CloudSession.await { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }!!
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("report.txt"))
        // The file must also be on disk in the download folder, with the body the server sent.
        assertEquals("quarterly report", File(ApiConfig.downloadDir(), "report.txt").readText())

        // a page that leaves out the address hears the code's own error
        val missing = call(page, "media.file.openWithOtherApp", """{"name":"report.txt"}""", "cb-o2")
        assertTrue(missing, missing.contains("cb-o2") && missing.contains("-3"))
    }

    @Test
    fun theUsersTokenHeadersGoOnlyToTheAppsOwnServer() {
        val page = openPage()
        // The page is sent to another host, so the last load must carry no token header.
        call(page, "ui.page.openUrl", """{"url":"https://other.example/page.html"}""", "cb-u")
        assertFalse(shadowOf(web(page())).lastAdditionalHttpHeaders.containsKey("token"))
        // A page under ApiConfig.webBaseUrl() is the app's own server, so its load must carry the
        // token. page() is read again because the navigation put a new screen on top.
        host.navController.navigate(NavigationDirections.actionToWebViewFragment(ApiConfig.webBaseUrl() + "checkin2/app/index.html", "", "", ""))
        idle()
        assertTrue(shadowOf(web(page())).lastAdditionalHttpHeaders.containsKey("token"))
    }

    @Test
    fun fileRemoveDeletesOnlyFilesInThePagesOwnFolders() {
        val page = openPage()
        // This file sits in the download folder, from which remove may delete.
        val downloaded = File(ApiConfig.downloadDir(), "old-report.txt").apply { writeText("old") }
        // This file sits under filesDir/app, outside the folders remove may touch, so it must
        // survive.
        val stored = File(RuntimeEnvironment.getApplication().filesDir, "app/keep.xml").apply { parentFile!!.mkdirs(); writeText("kept") }
        call(page, "media.file.remove", """{"file_path":"${downloaded.path}"}""", "cb-r1")
        val refused = call(page, "media.file.remove", """{"file_path":"${stored.path}"}""", "cb-r2")
        assertFalse(downloaded.exists())
        // The refusal is answered with -3 and leaves the file in place.
        assertTrue(refused, stored.exists() && refused.contains("cb-r2") && refused.contains("-3"))
    }

    @Test
    fun httpRequestPostsItsDataAsJson() {
        // The handler runs on the server's own thread, so the body is handed back through an
        // AtomicReference.
        val body = java.util.concurrent.atomic.AtomicReference<String>()
        files.createContext("/echo") { exchange ->
            body.set(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val reply = "{}".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        try {
            val page = openPage()
            val url = "http://127.0.0.1:${files.address.port}/echo"
            call(page, "tool.http.request", """{"url":"$url","method":"POST","data":{"name":"Ann"},"task_id":"t-1"}""", "cb-p")
            // The page's data object must arrive as the exact JSON body. The wait polls until the
            // handler has stored it.
            assertEquals("""{"name":"Ann"}""", CloudSession.await { body.get() })
        } finally {
            // Removes the context even if the test fails, because the server is shared by every
            // test in the class.
            files.removeContext("/echo")
        }
    }

    @Test
    fun callDialsTheNumber() {
        val page = openPage()
        val answer = call(page, "phone.operate.call", """{"mobile":"10086"}""", "cb-t")
        val dial = shadowOf(main).nextStartedActivity
        // A dial intent only, with the number as a tel: URI; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.data.toString())
        assertTrue(answer, answer.contains("cb-t"))
    }

    @Test
    fun scanAnswersTheScannedText() {
        val page = openPage()
        call(page, "tool.code.scan", "{}", "cb-q")
        val scan = shadowOf(main).nextStartedActivityForResult
        // Answers the scanner's request with OK and the text "SN-QR-7", as the scanner would.
        shadowOf(main).receiveResult(scan.intent, android.app.Activity.RESULT_OK, Intent().putExtra("scan_result", "SN-QR-7"))
        idle()
        val scanned = heard(page)
        assertTrue(scanned, scanned.contains("tool.code.scan") && scanned.contains("SN-QR-7"))

        // a blank scan is heard as the cancel code
        call(page, "tool.code.scan", "{}", "cb-q2")
        // A scan result of one space counts as blank, and the page is answered with -4, the cancel
        // code.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("scan_result", " "))
        idle()
        assertTrue(heard(page).contains("-4"))
    }

    @Test
    fun beaconDevicesBeforeASearchAsksForTheSearch() {
        val answer = call(openPage(), "phone.ibeacon.getDevices", "{}", "cb-b")
        // Asking for devices before any search is answered with 11004 under the callback id.
        assertTrue(answer, answer.contains("cb-b") && answer.contains("11004"))
    }

    @Test
    fun getUserInfoAnswersOnlyTheMembersAsked() {
        val app = RuntimeEnvironment.getApplication()
        val orgId = CloudSession.createOrg(CloudSession.signUp("13800029101", "pass1234"), "Web Members")
        UserSession.setOrgId(app, orgId)
        val org = Api.of<OrganizationApi>()
        for ((phone, name) in listOf("13800029102" to "Ann", "13800029103" to "Bob"))
            // Adds two members by phone through the app's own API, blocking until the server
            // answers.
            org.addMemberByPhone(mapOf("org_id" to orgId, "mobile" to phone, "name" to name)).blockingGet()
        val ids = org.memberPage(mapOf("org_id" to orgId, "page" to 0, "size" to 20)).blockingGet().data!!.rows
            .associate { it.name to it.memberId }
        // The owner plus the two added members make 3. Because ids are keyed by name, this also
        // shows the names are distinct.
        assertEquals(3, ids.size)
        val page = openPage()
        call(page, "eplus.organization.getUserInfo", """{"users":["${ids["Ann"]}","${ids["Bob"]}"]}""", "cb-u")
        val web = web(page)
        // The answer comes after a network call, so the test polls for a script carrying
        // getUserInfo's name.
        val heard = CloudSession.await { lastScript(web).takeIf { it.contains("eplus.organization.getUserInfo") } }!!
        assertTrue(heard, heard.contains("Ann") && heard.contains("Bob"))
        // No id of a member who was not asked for, here the owner, may appear in the answer.
        assertTrue(heard, ids.filterKeys { it != "Ann" && it != "Bob" }.values.none { heard.contains(it) })

        val none = call(page, "eplus.organization.getUserInfo", """{"users":[]}""", "cb-u2")
        // An empty users list is answered with -3.
        assertTrue(none, none.contains("cb-u2") && none.contains("-3"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun localPrintSendsTheFirstPageToThePrinter() = LocalPrint.withPrinter("P1SN000871", "photo.png") { printer, image ->
        val page = openPage()
        call(page, "media.file.localPrint", """{"file_paths":["${image.path}"],"ip_address":"192.168.1.50"}""", "cb-lp")
        // The print state lives in the activity's MainActivityViewModel, which both web screens
        // share.
        val prints = ViewModelProvider(main)[MainActivityViewModel::class.java]
        val end = System.currentTimeMillis() + 60_000
        // Polls up to 60 s of wall-clock time until some page is recorded as the asker.
        while (prints.localPrintAsker == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        // the user opens another page while it prints: that page asked for nothing, so of what it is handed when it
        // has loaded, no print result
        host.navController.navigate(NavigationDirections.actionToWebViewFragment("https://h5.example/other/", "", "", ""))
        while (prints.localPrintResultLiveData.value == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        // Reads what the newly opened page was handed: it must have its onShow, but no localPrint
        // answer.
        val later = page().requireView().findViewById<BridgeWebView>(R.id.web_view).pendingMessages.map { it.handlerName }
        assertTrue(later.toString(), "ui.page.onShow" in later && "media.file.localPrint" !in later)

        // back on the page that printed (its bridge now keeps, in order, what it is handed): it hears its own end, once
        val heard = page.mDataBinding.webView.apply { pendingMessages = ArrayList() }.pendingMessages
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val ends = heard.filter { it.handlerName == "media.file.localPrint" }.map { it.data }
        // Exactly one localPrint answer, with code 0. The printer's job sizes are added to the
        // failure message.
        assertTrue(ends.toString() + printer.jobs().map { it.size }, ends.size == 1 && ends[0].contains("\"code\":0"))
        // The printer received one job, so going back did not print again.
        assertEquals(1, printer.jobs().size)

        // a file that is not there
        val missing = call(page, "media.file.localPrint", """{"file_paths":["/none/photo.png"],"ip_address":"192.168.1.50"}""", "cb-lp2")
        // A missing file is answered under its own callback id with 14002.
        assertTrue(missing, missing.contains("cb-lp2") && missing.contains("14002"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLaterPrintFromAPageThatMarkedNoAskerIsNotHandedToTheLastAsker() = LocalPrint.withPrinter("P1SN000873", "card.png") { printer, image ->
        val page = openPage()
        val print = """{"file_paths":["${image.path}"],"ip_address":"192.168.1.50"}"""
        call(page, "media.file.localPrint", print, "cb-lp")
        val end = System.currentTimeMillis() + 60_000
        // Waits until the first page has heard its own print answer, so that answer is not counted
        // below.
        while ("media.file.localPrint" !in heard(page) && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        // then the other version's community page, which marks no asker, prints: the first page is handed no end
        val handed = page.mDataBinding.webView.apply { pendingMessages = ArrayList() }.pendingMessages
        // Opens the community screen in ContentActivity. Its bridge web view is found by searching
        // the content view's descendants.
        val community = Robolectric.buildActivity(ContentActivity::class.java, Intent(main, ContentActivity::class.java)
            .putExtra(SmartOfficeConstants.KEY_FRAGMENT, ContentActivity.FRAGMENT_COMMUNITY)).setup().get()
        val web = community.findViewById<ViewGroup>(android.R.id.content).allViews.filterIsInstance<BridgeWebView>().first()
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        web.handleMessageFromJs(JSONObject().put("handlerName", "media.file.localPrint").put("data", print).put("callbackId", "cb-c").toString())
        // Polls until the community page hears its own print answer.
        while ("media.file.localPrint" !in lastScript(web) && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        idle()
        // Both prints reached the printer.
        assertEquals(2, printer.jobs().size)
        // The first page, which asked earlier, must not be handed the second print's answer.
        assertTrue(handed.map { it.handlerName }.toString(), handed.none { it.handlerName == "media.file.localPrint" })
    }
}
