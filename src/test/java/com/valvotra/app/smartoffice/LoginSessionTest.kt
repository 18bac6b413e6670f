/*
 * Drives the signed-in start, an ended session and the login screen under Robolectric, against a
 * cloud server that the companion starts through CloudSession before the class's tests and stops
 * after them. Each test first prepares server and app state, through signedIn (account, privacy
 * flag, upgrade flag) and debug (server-side changes such as the policy version or an ended
 * session), and only then builds the activity that reads that state. Later results are read
 * through CloudSession.await, with blocks that give null until the awaited state is there. Each
 * test uses its own phone number.
 */
package com.valvotra.app.smartoffice

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.valvotra.app.smartoffice.ui.widget.dialog.FingerprintVerifyDialog
import cloudapi.CloudApiServer
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.activity.PrivacyActivity
import com.valvotra.app.smartoffice.ui.activity.SplashActivity
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment
import config.ApiConfig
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
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtils
import session.UserSession
import java.net.URL

/**
 * The signed-in start (home page, its upgrade and privacy policy checks), an ended session at the
 * cloud, and the login screen's SMS code button, login button and agreement links.
 */
@RunWith(RobolectricTestRunner::class)
class LoginSessionTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { CloudSession.startServer() }
        @AfterClass @JvmStatic fun stop() { CloudSession.stopServer() }

        /**
         * Depth-first search: each fragment is tested, then its child manager is searched before
         * the next sibling, so a page inside a navigation host is found through the host. Gives
         * the first match in that order, or null when the tree holds none.
         */
        @JvmStatic fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
            for (f in fm.fragments) {
                if (type.isInstance(f)) return type.cast(f)
                // A match deep in a subtree returns from find at once; a null from the subtree
                // moves on to the next sibling.
                find(f.childFragmentManager, type)?.let { return it }
            }
            return null
        }
    }

    /**
     * A getter, so each use reads the application that Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Appends path to the smartoffice.baseUrl property with no separator, so the property has to
     * end with a slash for paths like debug/privacy. readText sends a GET and gives the body; an
     * unset property gives a URL beginning with null, which URL rejects.
     */
    private fun debug(path: String) = URL(System.getProperty("smartoffice.baseUrl") + path).readText()

    /**
     * Signs the phone up with the password pass plus the phone, e.g. pass13900001601, stores the
     * privacy acceptance and clears ApiConfig.hasCheckedUpgrade, a global flag that a start in an
     * earlier test may have set; call it before building MainActivity.
     */
    private fun signedIn(phone: String) {
        CloudSession.signUp(phone, "pass$phone")
        PrefsUtils.putBoolean(app, "has_accept_privacy", true)
        ApiConfig.hasCheckedUpgrade = false
    }

    /**
     * Takes started intents off the activity's shadow until the queue gives null, and returns the
     * first whose component is name; intents ahead of it are taken off the queue and lost. The
     * block gives null while none matches yet.
     */
    private fun started(activity: FragmentActivity, name: String): Intent? = CloudSession.await {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == name }
    }

    @Test
    fun signedInStartShowsTheHomePage() {
        signedIn("13900001601")
        var crash: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Throwables handed to this thread's uncaught handler are kept in crash instead of going
        // to the previous handler, which the finally block puts back for later tests.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The block gives null until a HomeFragment is somewhere in the activity's fragment
            // tree.
            assertNotNull("the home page shows", CloudSession.await { find(main.supportFragmentManager, HomeFragment::class.java) })
            // its start-up checks are answered (no upgrade for this version; policy version 1) and the app goes on
            assertEquals(1, CloudSession.await { PrefsUtils.getInt(app, "privacy_version", 0).takeIf { it != 0 } })
            // Twenty-five rounds of idling the main looper with 20 ms sleeps, about half a second,
            // let replies that arrive after the policy version reach the main thread before the
            // checks that nothing crashed and that the activity is still open.
            repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(null, crash)
            assertFalse(main.isFinishing)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun newerPolicyShowsThePrivacyGateAgain() {
        signedIn("13900001602")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for the first start to store its version, 1 here, before the server moves to 2, so
        // that the second start is the one that reads 2.
        CloudSession.await { PrefsUtils.getInt(app, "privacy_version", 0).takeIf { it != 0 } }
        debug("debug/privacy?version=2")
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // takeIf { it == 2 } gives null while the stored value is still 1 from the first
            // start.
            assertEquals(2, CloudSession.await { PrefsUtils.getInt(app, "privacy_version", 0).takeIf { it == 2 } })
        } finally {
            // Puts the server back to version 1 even when the assertion fails, so later tests
            // start from it.
            debug("debug/privacy?version=1")
        }
        // has_accept_privacy is still true from signedIn, yet with version 2 stored, the splash's
        // first started activity is PrivacyActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun endedSessionAsksToSignInAgain() {
        val phone = "13900001603"
        signedIn(phone)
        // The server ends this phone's session before MainActivity is built.
        debug("debug/endSession?mobile=$phone")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = CloudSession.await {
            // Finds the last dialog still showing whose tv_content contains 失效; the block gives
            // null while none does.
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_content)?.text?.contains("失效") == true }
        }
        assertNotNull("the re-login dialog opens", dialog)
        assertEquals("您登录的账号已失效，请重新登录", dialog!!.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<TextView>(R.id.tv_operate).performClick()
        assertNotNull("the login screen opens", started(main, LoginContentActivity::class.java.name))
        // The stored token has to be empty, with null counting as empty through the elvis
        // operator.
        assertEquals("", UserSession.getToken(app) ?: "")
    }

    @Test
    fun fingerprintDialogIsKeptWhenItsScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        FingerprintVerifyDialog(object : FingerprintVerifyDialog.AuthCallback {
            override fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?) {}
            override fun onError(errMsgId: Int, errString: CharSequence?) {}
        }).show(screen.get().supportFragmentManager, "fingerprint")
        // DialogFragment.show commits its transaction asynchronously, so the looper is idled
        // before recreate. recreate destroys the activity and builds a new one, whose fragment
        // manager restores the dialog under its tag.
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("fingerprint") is FingerprintVerifyDialog)
    }

    @Test
    fun loginScreenCountsDownOnTheCodeButtonAndLinksTheAgreement() {
        val activity = Robolectric.buildActivity(LoginContentActivity::class.java).setup().get()
        // Idling lets the navigation host add LoginFragment before find looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val view = find(activity.supportFragmentManager, LoginFragment::class.java)!!.requireView()
        // Closes the dialog that opened with the screen, if one did, before the fields are used.
        ShadowDialog.getLatestDialog()?.dismiss()

        // the login button follows the phone and password fields
        val login = view.findViewById<TextView>(R.id.btn_login)
        view.findViewById<EditText>(R.id.et_phone).setText("13900001604")
        view.findViewById<EditText>(R.id.et_password).setText("secret")
        assertTrue(login.isEnabled)
        view.findViewById<EditText>(R.id.et_password).setText("")
        // With the password emptied and the phone kept, the button turns off again.
        assertFalse(login.isEnabled)

        // the agreement's links: the privacy policy, then the user agreement at its end
        val agreement = view.findViewById<TextView>(R.id.tv_agreement).text as Spanned
        // Collects the text each ClickableSpan covers, in the order getSpans returns them; the
        // first span takes in its brackets and the second does not.
        val links = agreement.getSpans(0, agreement.length, ClickableSpan::class.java)
            .map { agreement.subSequence(agreement.getSpanStart(it), agreement.getSpanEnd(it)).toString() }
        assertEquals(listOf("《隐私政策》", "用户协议"), links)

        // the captcha before the SMS code: a wrong answer says so, the right one sends the code
        view.findViewById<android.widget.CheckBox>(R.id.cb_agree).isChecked = true
        view.findViewById<TextView>(R.id.tv_send_code).performClick()
        val captcha = ShadowDialog.getLatestDialog()
        val a = captcha.findViewById<TextView>(R.id.tv_first).text.toString().toInt()
        val b = captcha.findViewById<TextView>(R.id.tv_second).text.toString().toInt()
        // The answer follows the operator in tv_type: minus subtracts, x multiplies and anything
        // else adds; e.g. 7, 3 and x give 21.
        val answer = when (captcha.findViewById<TextView>(R.id.tv_type).text.toString()) { "-" -> a - b; "x" -> a * b; else -> a + b }
        // One more than the answer is always wrong, e.g. 22, and has to raise the question_error
        // toast.
        captcha.findViewById<EditText>(R.id.et_result).setText((answer + 1).toString())
        captcha.findViewById<TextView>(R.id.btn_confirm).performClick()
        assertEquals(app.getString(R.string.question_error), ShadowToast.getTextOfLatestToast())
        Thread.sleep(600)
        captcha.findViewById<EditText>(R.id.et_result).setText(answer.toString())
        captcha.findViewById<TextView>(R.id.btn_confirm).performClick()
        // The block reads CloudApiServer.smsCode for the number typed into et_phone.
        assertNotNull("SMS code sent", CloudSession.await { CloudApiServer.smsCode("13900001604") })
        val sendCode = view.findViewById<TextView>(R.id.tv_send_code)
        // The countdown shows as text ending in s with the button off; takeIf { it } turns false
        // into null.
        assertEquals(true, CloudSession.await { (sendCode.text.endsWith("s") && !sendCode.isEnabled).takeIf { it } })
        assertTrue(view.findViewById<TextView>(R.id.tv_login_mode).isEnabled)
    }
}
