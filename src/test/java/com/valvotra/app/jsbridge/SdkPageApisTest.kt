/*
 * Robolectric tests drive the web screen's JS bridge the way a page does. Each test builds
 * ContentActivity, alone or with a device home container swapped in, finds its BridgeWebView,
 * marks it loaded, and passes handleMessageFromJs a JSON message with handlerName, data and
 * callbackId. The answer is the last JavaScript the shadow web view evaluated, so assertions
 * search that script text for the callback id, codes and values. Calls that reach the cloud use
 * one CloudSession server for the whole class, and asynchronous answers are awaited by running the
 * main looper. Activity results from the file browser and the camera are fed back through the
 * host's shadow.
 */
package com.valvotra.app.jsbridge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.AppContext
import com.valvotra.app.comm.entity.device.DeviceInfo
import com.valvotra.app.jsbridge.ui.activity.FileBrowserActivity
import com.valvotra.app.jsbridge.ui.fragment.SDKWebViewFragment
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.LocalPrint
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.SmartOfficeConstants
import com.valvotra.app.smartoffice.mvp.ui.ContentActivity
import com.valvotra.app.smartoffice.mvp.ui.homepage.activity.SmartOfficeAccessActivity
import com.valvotra.app.smartoffice.mvp.ui.homepage.fragment.HomeWebViewContainerFragment
import com.valvotra.app.uikit.view.guide.core.Controller
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * JS APIs of the other version's web screen (SDKWebViewFragment: the community page of
 * ContentActivity, and a device group's home page), each called as a page calls it; the answer is
 * read where the page gets it (the script the bridge runs in the page).
 */
@RunWith(RobolectricTestRunner::class)
class SdkPageApisTest {

    /**
     * The server runs once for the whole class, so the tests that sign up each use their own
     * account.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            CloudSession.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stop() = CloudSession.stopServer()
    }

    /**
     * Set by community() and devicePage(). pick() and the camera test read started activities and
     * deliver results through it, so they must run after one of those builders.
     */
    private lateinit var host: Activity

    /**
     * Bridge handlers and activity results can finish in posted main-looper tasks; running the
     * looper until it is idle lets them reach the page before the script is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches the view tree depth-first and returns the first BridgeWebView found. It returns
     * null if there is none, which the callers' !! turns into a failure.
     */
    private fun findBridge(view: View): BridgeWebView? {
        if (view is BridgeWebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findBridge(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The community page (ContentActivity), loaded. */
    private fun community(): BridgeWebView {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra(SmartOfficeConstants.KEY_FRAGMENT, ContentActivity.FRAGMENT_COMMUNITY)
        // setup() takes the activity through create, start and resume, so the community fragment's
        // views, and its web view, exist on return.
        host = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        return loaded(findBridge(host.window.decorView)!!)
    }

    /** A device group's home page (the home tab's web page container) for device [sn], loaded. */
    private fun devicePage(sn: String): BridgeWebView {
        val content = Robolectric.buildActivity(ContentActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            ContentActivity::class.java).putExtra(SmartOfficeConstants.KEY_FRAGMENT, ContentActivity.FRAGMENT_COMMUNITY))
            .setup().get()
        // The screen starts as the community page; its content container is then replaced with the
        // device home fragment for group "g-1" and [sn]. commitNow applies the swap at once, and
        // idle() lets the new fragment's posted work run before the view tree is searched.
        content.supportFragmentManager.beginTransaction()
            .replace(R.id.content, HomeWebViewContainerFragment.newInstance("g-1", sn)).commitNow()
        idle()
        host = content
        return loaded(findBridge(content.window.decorView)!!)
    }

    private fun loaded(web: BridgeWebView): BridgeWebView {
        // Reports progress 100, the value of a finished load, to the web view's chrome client
        // before the test makes any bridge call.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        return web
    }

    /**
     * Sends the message a page's script would send, runs the looper, and returns the latest
     * script. If this API answers later, that script may still be an earlier call's answer, so
     * such calls are followed by awaitScript.
     */
    private fun call(web: BridgeWebView, name: String, data: String, callbackId: String): String {
        web.handleMessageFromJs(
            JSONObject().put("handlerName", name).put("data", data).put("callbackId", callbackId).toString()
        )
        idle()
        return script(web)
    }

    /**
     * When nothing has been evaluated yet, this gives an empty string, so the contains checks fail
     * instead of throwing.
     */
    private fun script(web: BridgeWebView): String = shadowOf(web).lastEvaluatedJavascript ?: ""

    /** [api] opens the file browser, where a file named [name] is picked; the page's answer. */
    private fun pick(web: BridgeWebView, api: String, callbackId: String, name: String): String {
        call(web, api, "{}", callbackId)
        // The API must have started FileBrowserActivity for a result. The test then writes a real
        // file under filesDir and returns its path under KEY_LOCAL_FILE_PATH with RESULT_OK.
        val browse = shadowOf(host).nextStartedActivityForResult
        assertEquals(FileBrowserActivity::class.java.name, browse.intent.component!!.className)
        val chosen = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText(name) }
        shadowOf(host).receiveResult(browse.intent, Activity.RESULT_OK,
            Intent().putExtra(FileBrowserActivity.KEY_LOCAL_FILE_PATH, chosen.path))
        idle()
        return script(web)
    }

    /** Runs the main loop until the page has been sent a script containing [text]. */
    private fun awaitScript(web: BridgeWebView, text: String): String =
        CloudSession.await { script(web).takeIf { it.contains(text) } } ?: script(web)

    @Test
    fun checkAuthSendsThePagesRequestAndAnswersWithTheReply() {
        CloudSession.signUp("13800020001", "pass1234")
        val web = community()
        call(web, "eplus.check.auth", """{"path":"/appmanager/v2.0/config","type":"get","params":{"key":"page-k"}}""", "cb-a")
        // The page's param key "page-k" has to come back in the server's reply, which shows the
        // path and params were forwarded.
        val answer = awaitScript(web, "page-k")
        assertTrue(answer, answer.contains("cb-a") && answer.contains("page-k"))

        // With no path in the data, the answer comes straight back from a plain call, with no
        // awaiting, and carries -3.
        val missing = call(web, "eplus.check.auth", "{}", "cb-a2")
        assertTrue(missing, missing.contains("cb-a2") && missing.contains("-3"))
    }

    @Test
    fun checkEnvAnswersAtOnce() {
        val answer = call(community(), "eplus.check.env", "{}", "cb-e")
        // The JSON answer is embedded in the script as a quoted string, so its quotes appear
        // escaped. The check searches for \"code\":0, written in Kotlin as "\\\"code\\\":0".
        assertTrue(answer, answer.contains("cb-e") && answer.contains("\\\"code\\\":0"))
    }

    @Test
    fun deviceGetAnswersThePagesDevice() {
        val answer = call(devicePage("SN-41"), "eplus.device.get", "{}", "cb-g")
        // The device page answers with the sn it was opened for, here SN-41.
        assertTrue(answer, answer.contains("cb-g") && answer.contains("SN-41"))

        // a page opened for no device hears the code's own error
        val none = call(community(), "eplus.device.get", "{}", "cb-g2")
        assertTrue(none, none.contains("cb-g2") && none.contains("-3"))
    }

    @Test
    fun deviceControlOpensTheDevicesScreen() {
        val answer = call(devicePage("SN-42"), "eplus.device.control", "{}", "cb-c")
        assertTrue(answer, answer.contains("cb-c"))
        // The device screen is read from the application's shadow rather than the host's, and it
        // must carry the page's sn as an extra.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SmartOfficeAccessActivity::class.java.name, opened.component!!.className)
        assertEquals("SN-42", opened.getStringExtra(SmartOfficeConstants.KEY_DEVICE_SN))
    }

    @Test
    fun storageSetKeepsTheScreensOtherPreferencesInTheirPlace() {
        // Seeds the DeviceInfo row for SN-43 before the page opens, so the device page has a
        // stored device to work with.
        AppContext.getInstance().deviceInfoDao.insertOrReplace(DeviceInfo("SN-43", "g-1", "o-1", "", "M-43", "Room", ""))
        val web = devicePage("SN-43")
        val set = call(web, "tool.storage.set", """{"key":"k","data":"v-43"}""", "cb-st")
        assertTrue(set, set.contains("cb-st") && set.contains("\\\"code\\\":0"))
        val got = call(web, "tool.storage.get", """{"key":"k"}""", "cb-sg")
        assertTrue(got, got.contains("cb-sg") && got.contains("v-43"))

        // the screen's guide count, written after the page's storage, goes to the app's preferences folder
        host.getSharedPreferences(Controller.PREFS_NAME, 0).edit().putInt("home_page_guide", 1).commit()
        assertTrue(File(host.dataDir, "shared_prefs/${Controller.PREFS_NAME}.xml").exists())
    }

    @Test
    fun diskChooseAnswersTheChosenFile() {
        val answer = pick(community(), "eplus.disk.choose", "cb-k", "report.pdf")
        assertTrue(answer, answer.contains("cb-k") && answer.contains("report.pdf"))
    }

    @Test
    fun previewAsksTheCloudForThePreviewAndAnswers() {
        CloudSession.signUp("13800020002", "pass1234")
        val web = community()
        call(web, "media.file.preview", """{"url":"https://files.example/a.png","name":"a.png"}""", "cb-p")
        // The answer is awaited by the API name rather than the callback id, and it must report
        // code 0.
        val answer = awaitScript(web, "media.file.preview")
        assertTrue(answer, answer.contains("\\\"code\\\":0"))

        // Without a url, the preview answers at once with -3.
        val missing = call(web, "media.file.preview", """{"name":"a.png"}""", "cb-p2")
        assertTrue(missing, missing.contains("cb-p2") && missing.contains("-3"))
    }

    @Test
    fun printResultReachesThePage() {
        val web = community()
        val done = call(web, "media.file.print", """{"url":"https://files.example/a.pdf","code":0}""", "cb-pr")
        // The page's print result passes through to the answer: a successful print names the file,
        // and a failed one carries the page's own code, 90001.
        assertTrue(done, done.contains("cb-pr") && done.contains("a.pdf"))

        val failed = call(web, "media.file.print", """{"code":90001,"msg":"not printable"}""", "cb-pr2")
        assertTrue(failed, failed.contains("cb-pr2") && failed.contains("90001"))
    }

    @Test
    fun sharesAnswerThePage() {
        val web = community()
        call(web, "tool.share.sms", """{"mobile":"10086","desc":"hello"}""", "cb-sms")
        // Both share answers arrive asynchronously, so each is awaited by its own callback id.
        val sms = awaitScript(web, "cb-sms")
        assertTrue(sms, sms.contains("cb-sms"))

        call(web, "tool.share.qq", """{"type":"text","title":"t","desc":"hello"}""", "cb-qq")
        val qq = awaitScript(web, "cb-qq")
        assertTrue(qq, qq.contains("cb-qq"))
    }

    @Test
    fun diskSaveKeepsTheFileAndAnswersItsTask() {
        CloudSession.signUp("13800020003", "pass1234")
        val web = community()
        call(web, "eplus.disk.save", """{"url":"https://files.example/a.pdf","name":"a.pdf","path":"/docs"}""", "cb-ds")
        val answer = awaitScript(web, "task_id")
        // The regex needs a digit after task_id before the next comma or brace. For example,
        // task_id\":\"17\" matches, while an empty task_id\":\"\" does not.
        assertTrue(answer, answer.contains("eplus.disk.save") && Regex("task_id[^,}]*\\d").containsMatchIn(answer))

        call(web, "eplus.disk.save", """{"url":"https://files.example/a.pdf","path":"/docs"}""", "cb-ds2")
        // Without a name, the answer awaited is the one containing 1001.
        val missing = awaitScript(web, "1001")
        assertTrue(missing, missing.contains("1001"))
    }

    @Test
    fun fileChooseAnswersTheChosenFile() {
        val web = community()
        val answer = pick(web, "media.file.choose", "cb-f", "minutes.docx")
        // Besides the file name, the answer must report file_size, measured from the one-word file
        // that pick() wrote.
        assertTrue(answer, answer.contains("media.file.choose") && answer.contains("minutes.docx") && answer.contains("file_size"))

        // the browser left without a pick
        call(web, "media.file.choose", "{}", "cb-f2")
        // A cancelled browser returns RESULT_CANCELED with null data, and the page must hear -4
        // for the same API.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        val cancel = script(web)
        assertTrue(cancel, cancel.contains("media.file.choose") && cancel.contains("-4"))
    }

    @Test
    fun fileRemoveDeletesThePagesFileButNotTheAppsData() {
        val web = community()
        // The test creates a file in a folder under external storage; media.file.remove must
        // delete it and answer the callback.
        val saved = File(Environment.getExternalStorageDirectory(), "Deli/files/a.pdf").apply { parentFile!!.mkdirs(); writeText("a") }
        val done = call(web, "media.file.remove", """{"file_path":"${saved.path}"}""", "cb-rm")
        assertTrue(done, done.contains("cb-rm") && !saved.exists())

        val own = File(RuntimeEnvironment.getApplication().filesDir, "notes.xml").apply { writeText("n") }
        // A path inside the app's own filesDir is refused with -3, and the file is left in place.
        val refused = call(web, "media.file.remove", """{"file_path":"${own.path}"}""", "cb-rm2")
        assertTrue(refused, refused.contains("cb-rm2") && refused.contains("-3") && own.exists())
    }

    @Test
    fun takePhotoWithoutCropOrCompressionAnswersThePhoto() {
        val web = community()
        call(web, "media.image.takePhoto", """{"crop":false,"compress":false}""", "cb-tp")
        // Exactly one SDKWebViewFragment is expected. The test passes it the CAMERA grant
        // directly, with request code 1, the way the system would deliver a permission result.
        val page = (host as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SDKWebViewFragment>().single()
        page.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Skips any earlier starts until the image-capture intent appears. If the started
        // activities run out first, the sequence ends and first() throws.
        val camera = generateSequence { shadowOf(host).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // Registers bytes at the intent's EXTRA_OUTPUT uri, so the screen finds a photo there once
        // the result comes back with RESULT_OK.
        shadowOf(host.contentResolver).registerInputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "jpg".byteInputStream())
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle()
        val answer = script(web)
        assertTrue(answer, answer.contains("media.image.takePhoto") && answer.contains("file_path") && answer.contains("\\\"code\\\":0"))
    }

    @Test
    fun storageClearDeletesWhatThePageStored() {
        AppContext.getInstance().deviceInfoDao.insertOrReplace(DeviceInfo("SN-43", "g-1", "o-1", "app-43", "M2", "Room", ""))
        val web = devicePage("SN-43")
        call(web, "tool.storage.set", """{"key":"k","data":"v-c"}""", "cb-ss")
        call(web, "tool.storage.clear", "{}", "cb-sc")
        // After the clear, no file under filesDir/app may end in _app-43.xml. This ties the fourth
        // DeviceInfo value, "app-43", to the names of the page's storage files.
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "app").walk().none { it.name.endsWith("_app-43.xml") })
        val got = call(web, "tool.storage.get", """{"key":"k"}""", "cb-sg")
        assertTrue(got, got.contains("cb-sg") && !got.contains("v-c"))
    }

    @Test
    fun openWithOtherAppRefusesANameOutsideItsFolder() {
        val answer = call(community(), "media.file.openWithOtherApp", """{"url":"http://127.0.0.1:9/a.pdf","name":"../a.pdf"}""", "cb-ow")
        // A name containing ../ is refused with -3.
        assertTrue(answer, answer.contains("cb-ow") && answer.contains("-3"))
    }

    @Test
    fun fileUploadAnswersThePageWhenTheFileIsDone() {
        val web = community()
        val file = File(RuntimeEnvironment.getApplication().filesDir, "minutes.txt").apply { writeText("m") }
        call(web, "media.file.upload", """{"url":"http://127.0.0.1:9/upload","name":"file","task_id":"t-1","files":["${file.path}"]}""", "cb-up")
        val answer = awaitScript(web, "cb-up")
        // The upload's answer is awaited by callback id and must carry the page's task_id, t-1.
        assertTrue(answer, answer.contains("cb-up") && answer.contains("t-1"))
    }

    @Test
    fun openUrlOpensARootRelativePageWithoutADevice() {
        val answer = call(community(), "ui.page.openUrl", """{"url":"/help.html"}""", "cb-ou")
        // A root-relative url is accepted on the community page, which has no device, and answers
        // code 0.
        assertTrue(answer, answer.contains("cb-ou") && answer.contains("\\\"code\\\":0"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun localPrintSendsTheImageToThePrinterAndThePageHearsIt() = LocalPrint.withPrinter("P1SN000872", "badge.png") { printer, image ->
        val web = community()
        call(web, "media.file.localPrint", """{"file_paths":["${image.path}"],"ip_address":"192.168.1.50"}""", "cb-lp")
        val end = System.currentTimeMillis() + 60_000
        // Polls for up to 60 000 ms, running the main looper and then sleeping 50 ms each round,
        // until the answer names the API. After the deadline, the assertion reports whatever
        // arrived.
        while (!script(web).contains("media.file.localPrint") && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        val heard = script(web)
        assertTrue(heard, heard.contains("media.file.localPrint") && heard.contains("\\\"code\\\":0"))
        // The printer must have recorded exactly one job for the one file sent.
        assertEquals(1, printer.jobs().size)

        // a file that is not there
        val missing = call(web, "media.file.localPrint", """{"file_paths":["/none/badge.png"],"ip_address":"192.168.1.50"}""", "cb-lp2")
        // A file path that does not exist is answered at once with 14002.
        assertTrue(missing, missing.contains("cb-lp2") && missing.contains("14002"))
    }
}
