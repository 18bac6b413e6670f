/*
 * Tests sharing files into the app from another app, previewing them, and sending them to cloud
 * printing, all on top of CloudTest's cloud. Each test builds its own state through a helper
 * chain: printerBound creates a user, an organisation and a bound printer. shared writes a file
 * under Download, and preview passes a share intent through the external-file activity into the
 * preview activity. shownText waits for the preview's PDF and extracts its text. print taps the
 * print item, waits for the printer's first cloud task, and reads the file name from the home
 * queue. The later steps rely on the earlier ones having succeeded, so a failed bind or preview
 * stops the test at its own await.
 */
package com.valvotra.app.smartoffice.ui

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import c7.DocumentRepository
import com.valvotra.app.jsbridge.BridgeWebView
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.SmartOfficeConstants
import com.valvotra.app.smartoffice.mvp.ui.ContentActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.ExternalFileInterActivity
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.filePreview.DocumentPreviewFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.PrintHomeFragment
import com.valvotra.app.smartoffice.ui.HomeScreens.home
import com.valvotra.app.smartoffice.ui.HomeScreens.homePage
import com.valvotra.app.smartoffice.ui.HomeScreens.idle
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.DeviceRepository
import repository.PrinterRepository
import session.UserSession
import java.io.File
import java.net.URL

/**
 * Files shared into the app from another app, previewed and sent to cloud printing (jobs 84, 85):
 * a text document converted by the cloud for its preview, and previewed images uploaded before the
 * print task names them.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentPrintTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from the Koin container on every access rather than held, so it always uses
     * whatever repository the running app has registered.
     */
    private val printers get() = GlobalContext.get().get<PrinterRepository>()

    /** A signed-in user whose organisation has the printer [sn]. */
    private fun printerBound(phone: String, sn: String) {
        // The sign-up password is derived from the phone number, and the phone is also saved in
        // the session.
        val userId = signUp(phone, "pw-$phone").also { UserSession.savePhone(app, phone) }
        val orgId = createOrg(userId, "Print $phone")
        // The device is loaded for the user through the repository, with the call blocking until
        // it finishes, before the bind is requested.
        runBlocking { GlobalContext.get().get<DeviceRepository>().loadDevice(userId, "P1", sn) }
        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup(sn, orgId, userId)
        // await returns once the bind result is true; assertEquals then confirms that value.
        assertEquals(true, await(bind.getBindResult()) { it == true })
    }

    private fun shared(name: String, text: String) =
        File(Environment.getExternalStorageDirectory(), "Download/$name").apply { parentFile!!.mkdirs(); writeText(text) }

    /** Another app hands [share] over; the preview it opens. */
    private fun preview(share: Intent): FilePreviewActivity {
        val outside = Robolectric.buildActivity(ExternalFileInterActivity::class.java, share).setup().get()
        // The external-file activity does not show the preview itself; it starts the preview
        // activity, and that started intent is used to build it.
        return Robolectric.buildActivity(FilePreviewActivity::class.java, shadowOf(outside).nextStartedActivity).setup().get()
    }

    /** The PDF that [preview]'s document preview shows, once downloaded: its text. */
    private fun shownText(preview: FilePreviewActivity): Pair<DocumentPreviewFragment, String> {
        val fragment = preview.supportFragmentManager.findFragmentByTag("flag_fragment_file_view") as DocumentPreviewFragment
        // Waits until the fragment's path ends in .pdf, meaning the converted copy has arrived,
        // not the shared original.
        val pdf = File(await { fragment.mFilePath?.takeIf { it.endsWith(".pdf") } }!!)
        // use closes the PDF document after its text has been extracted.
        return fragment to Loader.loadPDF(pdf).use { PDFTextStripper().getText(it) }
    }

    /** The preview's print item, then MainActivity as it opens; the printer's first task, and the name its home's queue shows. */
    private fun print(preview: FilePreviewActivity, sn: String): Pair<List<Pair<String?, String>>, String> {
        preview.mToolbar.menu.performIdentifierAction(R.id.menu_print, 0)
        // Printing starts MainActivity, which is built from the preview's started intent so that
        // it receives the print request.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
        // Polls the cloud until the printer has a first task.
        val task = await { runBlocking { printers.getPrinterTaskInfo(sn) }.data?.firstTaskInfo }!!
        val home = homePage<PrintHomeFragment>(home(main))
        // Idles the main looper between polls and treats an empty name as not yet shown.
        val queued = await { idle(); home.view?.findViewById<TextView>(R.id.tv_file_name)?.text?.toString()?.ifEmpty { null } }!!
        // Returns each task file as a cloud id and name pair, together with the queued name.
        return task.fileList.map { it.fileId to it.fileName } to queued
    }

    @Test
    fun sharedTextIsPreviewedAsAPdfOfItsTextAndPrintedUnderItsCloudFile() {
        printerBound("13900000701", "SN-P701")
        val text = shared("minutes.txt", "Minutes of the board\nBudget approved")
        val preview = preview(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(text), "text/plain"))
        val (fragment, shown) = shownText(preview)
        assertTrue(shown, "Minutes of the board" in shown && "Budget approved" in shown)

        val (files, queued) = print(preview, "SN-P701")
        // The task names exactly one file, and it is the id the preview fragment holds for the
        // converted document.
        assertEquals(listOf(fragment.fileId), files.map { it.first })
        assertEquals("minutes.txt", queued) // the file's own name, not its preview copy's

        // changed in the other app and shared again under the same name: the preview shows the new text
        shared("minutes.txt", "Minutes of the board\nBudget refused")
        // The same path is shared again; a fresh preview must show the new text rather than an
        // earlier conversion kept for that name.
        val (_, again) = shownText(preview(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(text), "text/plain")))
        assertTrue(again, "Budget refused" in again)

        // deleted, then opened again by its path: the error view, as for a file that was never there
        text.delete()
        val gone = preview(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(text), "text/plain"))
        // The retry button being shown marks the error view.
        assertTrue(await { gone.findViewById<View>(R.id.btn_retry)?.takeIf { it.isShown } } != null)
    }

    @Test
    fun previewedImagesAreUploadedAndTheTaskNamesTheirCloudFiles() {
        printerBound("13900000702", "SN-P702")
        val images = listOf(shared("a.png", "png-a"), shared("b.jpg", "jpg-b"))
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").apply {
            // The two files travel as clip items in order: a.png first, then b.jpg.
            clipData = ClipData.newRawUri("", Uri.fromFile(images[0])).apply { addItem(ClipData.Item(Uri.fromFile(images[1]))) }
        }
        // Only the task's files are used; the queued name is ignored here.
        val (files) = print(preview(share), "SN-P702")
        assertEquals(listOf("a.png", "b.jpg"), files.map { it.second })
        // Each file id in the task is downloaded from the cloud and compared byte for byte with
        // the local file at the same index, so upload order must match share order.
        files.forEachIndexed { i, (id, _) -> assertArrayEquals(images[i].readBytes(), URL("${ApiConfig.baseUrl()}file/$id").readBytes()) }

        // a task that names files the cloud does not hold (the phone's own paths) is refused
        val local = runBlocking { printers.submitTaskParams(mapOf("sn" to "SN-P702", "file_id" to "", "file_name" to "a.png", "file_path" to images[0].path)) }
        assertEquals(1001, local.code)
    }

    @Test
    fun aCloudTextPreviewedFromTheCommunityPageShowsAPdfOfItsText() {
        signUp("13900000703", "pw-13900000703")
        val text = shared("agenda.txt", "Agenda for Monday")
        val part = MultipartBody.Part.createFormData("file", text.name, text.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        // The text is uploaded first, and its original file URL is what the page later asks the
        // app to preview.
        val url = runBlocking { DocumentRepository().uploadFile("${ApiConfig.baseUrl()}1.0.0/file/upload", hashMapOf(), part) }.data!!.file!!.originalFile.fileUrl
        val page = Robolectric.buildActivity(ContentActivity::class.java, Intent(app, ContentActivity::class.java)
            .putExtra(SmartOfficeConstants.KEY_FRAGMENT, ContentActivity.FRAGMENT_COMMUNITY)).setup().get()
        val web = page.findViewById<ViewGroup>(android.R.id.content).allViews.filterIsInstance<BridgeWebView>().first()
        // The chrome client is told loading reached 100 before the bridge message is sent.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // The message follows the bridge's JSON format: handler name, data as a JSON string with
        // the file's url and name, and a callback id.
        web.handleMessageFromJs(JSONObject().put("handlerName", "media.file.preview")
            .put("data", JSONObject().put("url", url).put("name", "agenda.txt").toString()).put("callbackId", "cb-p").toString())
        // Waits for the app to start an activity; that intent is then built as the preview.
        val opened = await { shadowOf(app).nextStartedActivity }!!
        val (_, shown) = shownText(Robolectric.buildActivity(FilePreviewActivity::class.java, opened).setup().get())
        assertTrue(shown, "Agenda for Monday" in shown)
    }
}
