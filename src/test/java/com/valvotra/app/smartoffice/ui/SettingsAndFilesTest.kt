/*
 * Walks settings and file screens under Robolectric, starting either from MainActivity or from a
 * file that another app opens. The settings path goes through MainFragment, the Mine tab and the
 * settings row, then one chosen row. After each step, at waits until the navigation host shows a
 * fragment of the expected type. Files are written to shared storage and opened through
 * ExternalFileInterActivity. Its next started intent, with key_action_type added, builds
 * FilePreviewActivity. previewedCopy then waits until the preview fragment's path lies under the
 * download directory.
 */
package com.valvotra.app.smartoffice.ui

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valvotra.app.smartoffice.CloudSession
import com.valvotra.app.smartoffice.CloudTest
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.createOrg
import com.valvotra.app.smartoffice.CloudSession.signUp
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentAccountSafeBindingImpl
import com.valvotra.app.smartoffice.databinding.FragmentSettingBindingImpl
import com.valvotra.app.smartoffice.ui.activity.ExternalFileInterActivity
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.MainFragment
import com.valvotra.app.smartoffice.ui.fragment.filePreview.DocumentPreviewFragment
import com.valvotra.app.smartoffice.ui.fragment.tools.SendCodeFragment
import com.valvotra.app.smartoffice.ui.fragment.mine.MineFragment
import com.valvotra.app.smartoffice.ui.fragment.setting.AccountSafeFragment
import com.valvotra.app.smartoffice.ui.fragment.setting.ClearCacheFragment
import com.valvotra.app.smartoffice.ui.fragment.setting.LoginRecordFragment
import com.valvotra.app.smartoffice.ui.fragment.setting.SettingFragment
import com.valvotra.app.smartoffice.ui.fragment.setting.UnRegisterFragment
import com.valvotra.app.smartoffice.ui.fragment.setting.UserPrivacyFragment
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import config.ApiConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * Settings and files from the program's start: the privacy centre, deleting the account and
 * clearing the cache from MainActivity's Mine tab; a file shared from another app previewed,
 * printed and shared again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsAndFilesTest : CloudTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The password is built from the phone, and the phone is saved in the session so screens that
     * show it can read it.
     */
    private fun signedIn(phone: String): String = signUp(phone, "pw-$phone").also { UserSession.savePhone(app, phone) }

    private fun current(main: MainActivity): Fragment? {
        // Idles first so pending fragment transactions commit before the shown destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /**
     * The cast yields null until a T is the shown destination; the !! fails if one never appears.
     */
    private inline fun <reified T : Fragment> at(main: MainActivity): T = await { current(main) as? T }!!

    /** MainActivity's Mine tab, then its settings row: the settings' rows. */
    private fun settings(main: MainActivity): FragmentSettingBindingImpl {
        val home = at<MainFragment>(main)
        // Selecting the item on the bottom navigation switches MainFragment to the Mine tab.
        home.mDataBinding.bottomNavigation.selectedItemId = R.id.navigation_user_center
        // Waits for a MineFragment that already has its view, since its binding is clicked next.
        val mine = await { home.childFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.view != null } }!!
        mine.mDataBinding.tvSetting.performClick()
        return at<SettingFragment>(main).mDataBinding as FragmentSettingBindingImpl
    }

    private fun mainScreen(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** A file on shared storage that another app opens with this one. */
    private fun openShared(name: String, action: String = "print"): Pair<File, FilePreviewActivity> {
        val file = File(Environment.getExternalStorageDirectory(), "Download/$name")
        file.parentFile!!.mkdirs()
        // The content differs per file name, so the byte comparison with the copy is meaningful.
        file.writeText("%PDF-1.4 $name")
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf")
        val outside = Robolectric.buildActivity(ExternalFileInterActivity::class.java, view).setup().get()
        // Reuses the intent ExternalFileInterActivity started, adds the action, and builds the
        // preview directly from it.
        val next = shadowOf(outside).nextStartedActivity.putExtra("key_action_type", action)
        return file to Robolectric.buildActivity(FilePreviewActivity::class.java, next).setup().get()
    }

    /** The preview of [preview] once it has its local copy. */
    private fun previewedCopy(preview: FilePreviewActivity): File {
        val fragment = preview.supportFragmentManager.findFragmentByTag("flag_fragment_file_view") as DocumentPreviewFragment
        // Yields null until mFilePath points under ApiConfig.downloadDir, meaning the preview now
        // works on its local copy.
        return File(await { fragment.mFilePath?.takeIf { it.startsWith(ApiConfig.downloadDir) } }!!)
    }

    @Test
    fun privacyCentreShowsTheUsersOrganisationsAndLoginRecords() {
        val userId = signedIn("13900000401")
        createOrg(userId, "Alpha Privacy")
        createOrg(userId, "Beta Privacy")
        val main = mainScreen()
        settings(main).tvUserPrivacy.performClick()
        val privacy = at<UserPrivacyFragment>(main)
        // Waits for the later organisation's name, then checks that the earlier one is listed
        // beside it.
        val groups = await { privacy.mDataBinding.tvGroup.text.toString().takeIf { "Beta Privacy" in it } }!!
        assertTrue(groups, "Alpha Privacy" in groups)
        assertEquals("13900000401", privacy.mDataBinding.tvPhone.text.toString())

        privacy.mDataBinding.tvLoginInfo.performClick()
        val records = at<LoginRecordFragment>(main)
        // Any login record will do, since signing up must have produced at least one.
        assertTrue(await { records.adapter.items.takeIf { it.isNotEmpty() } } != null)
    }

    @Test
    fun localDocumentOpensFromItsCopyInTheDownloads() {
        val (file, preview) = openShared("minutes.pdf")
        val copy = previewedCopy(preview)
        assertTrue(copy.name.endsWith(".pdf"))
        // The copy must match the shared file byte for byte.
        assertArrayEquals(file.readBytes(), copy.readBytes())
    }

    @Test
    fun sharedFilePrintedFromThePreviewIsSentToThePrinter() {
        val userId = signedIn("13900000403")
        val orgId = createOrg(userId, "Print Office")
        // The printer device is loaded into the repository before it is bound to the organisation.
        runBlocking { GlobalContext.get().get<DeviceRepository>().loadDevice(userId, "P1", "SN-P403") }
        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup("SN-P403", orgId, userId)
        assertEquals(true, await(bind.getBindResult()) { it == true })

        val (_, preview) = openShared("contract.pdf")
        previewedCopy(preview)
        // Printing from the preview hands off to MainActivity; the test builds that activity from
        // the forwarded intent.
        preview.mToolbar.menu.performIdentifierAction(R.id.menu_print, 0)
        val toMain = shadowOf(preview).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        mainScreen(toMain)

        val printers = GlobalContext.get().get<PrinterRepository>()
        // Yields null until the printer reports a first task for SN-P403.
        val task = await { runBlocking { printers.getPrinterTaskInfo("SN-P403") }.data?.firstTaskInfo }!!
        assertEquals(listOf("contract.pdf"), task.fileList.map { it.fileName })
        assertTrue("uploaded first: the task names the cloud's file", !task.fileList.single().fileId.isNullOrBlank())
        // The pending task must be cleared once it has been sent.
        assertNull("sent once", ApiConfig.pendingPrintTask)
    }

    @Test
    fun sharingAFileStartsTheShareWithAContentUri() {
        CloudSession.forgetFileProviderRoots()
        val (_, preview) = openShared("slides.pdf", action = "share")
        previewedCopy(preview)
        preview.mToolbar.menu.performIdentifierAction(R.id.menu_share, 0)
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, and the stream it carries must be a content URI from
        // the app's FileProvider authority.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.valvotra.app.smartoffice.FileProvider", uri.authority)
    }

    @Test
    fun accountDeletionWaitsForTheAgreement() {
        signedIn("13900000405")
        val main = mainScreen()
        // The row bound as tvVersion is the one clicked to reach the account-safety screen.
        settings(main).tvVersion.performClick()
        (at<AccountSafeFragment>(main).mDataBinding as FragmentAccountSafeBindingImpl).layoutPhone.performClick() // the unregister row
        val unregister = at<UnRegisterFragment>(main).mDataBinding
        // Confirm starts disabled; ticking and then unticking the agreement must leave it
        // disabled.
        assertFalse(unregister.btnConfirm.isEnabled)
        unregister.cbAgree.isChecked = true
        unregister.cbAgree.isChecked = false // ticked by mistake, then unticked
        assertFalse(unregister.btnConfirm.isEnabled)
        unregister.cbAgree.isChecked = true
        assertTrue(unregister.btnConfirm.isEnabled)
        unregister.btnConfirm.performClick()
        // Passes only if the code-sending screen becomes the shown destination.
        at<SendCodeFragment>(main)
    }

    @Test
    fun clearingTheCacheKeepsTheLocalFiles() {
        signedIn("13900000406")
        // One file goes under ApiConfig.cachePath and one into the app's cacheDir; clearing must
        // remove the second and keep the first.
        val kept = File(ApiConfig.cachePath(), "photo.png").apply { writeText("png") }
        val cached = File(app.cacheDir, "page.tmp").apply { writeText("tmp") }
        val main = mainScreen()
        settings(main).tvClearCache.performClick()
        at<ClearCacheFragment>(main).mDataBinding.tvClearCache.performClick()
        // Yields null while the cacheDir file still exists, so the check waits for the clear to
        // finish.
        assertEquals(true, await { if (cached.exists()) null else true })
        assertTrue(kept.exists())
    }
}
