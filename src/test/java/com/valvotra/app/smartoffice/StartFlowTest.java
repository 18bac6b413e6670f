/*
 * Checks the steps after the privacy gate under Robolectric. Skipping the guide leads to the login
 * screen, and a later privacy acceptance skips the guide. With a stored token, the splash goes to
 * the splash ad and then to MainActivity, whose navigation starts on MainFragment. The login
 * screen opens LoginFragment with a dialog showing over it. Each test builds the activities
 * itself, seeding preferences first where the flow reads them, and reads where each one leads
 * through next.
 */
package com.valvotra.app.smartoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity;
import com.valvotra.app.smartoffice.ui.activity.MainActivity;
import com.valvotra.app.smartoffice.ui.activity.PrivacyActivity;
import com.valvotra.app.smartoffice.ui.activity.SplashActivity;
import com.valvotra.app.smartoffice.ui.activity.SplashAdActivity;
import com.valvotra.app.smartoffice.ui.activity.WelcomeActivity;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvotra.app.smartoffice.ui.fragment.MainFragment;
import com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import prefs.PrefsUtils;

/**
 * The start flow after the privacy gate: the guide, the signed-in start with its splash ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Takes the next started intent off the activity's shadow and gives its class name, or null
     * when nothing was started; each call uses up one intent.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void guideIsShownOnceThenLoginFollows() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The wall clock is set one second past uptime before the skip tap, as PrivacyGateTest
        // does before its accept tap.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        welcome.findViewById(R.id.tv_skip).performClick();
        assertEquals(LoginContentActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());

        // privacy accepted again later (e.g. a new policy version): the guide is not shown twice
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The guide was already shown earlier in this test, so this acceptance leads to
        // LoginContentActivity instead of WelcomeActivity.
        privacy.findViewById(R.id.tv_accept).performClick();
        assertEquals(LoginContentActivity.class.getName(), next(privacy));
    }

    @Test
    public void signedInStartShowsTheAdThenTheMainScreen() {
        PrefsUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "has_accept_privacy", true);
        // With privacy accepted and a token stored, the splash starts SplashAdActivity.
        PrefsUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "token", "t-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(SplashAdActivity.class.getName(), next(splash));

        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Runs the main-looper tasks due within five seconds of virtual time; by then the ad has
        // started MainActivity and finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), next(ad));
        assertTrue(ad.isFinishing());

        // the main screen opens its graph's start: the home with its tabs
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        // The activity's primary navigation fragment is the host, and the primary fragment of the
        // host's child manager is the page the graph starts on.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment);
    }

    @Test
    public void loginScreenOpensBehindTheSignatureCheck() {
        LoginContentActivity activity = Robolectric.buildActivity(LoginContentActivity.class).setup().get();
        // Idling lets the host navigate to its start and show the dialog that is read below.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LoginFragment);

        // the host's signing certificate is not the app's: the check stays in force and says so
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("篡改"));
    }
}
