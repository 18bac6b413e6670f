/*
 * Follows the first launch. SplashActivity starts PrivacyActivity and finishes; a tap on tv_accept
 * starts WelcomeActivity and finishes the privacy screen; a second SplashActivity then goes
 * straight to LoginContentActivity. The last step rests on the acceptance stored earlier in this
 * same test, because Robolectric resets app data between tests.
 */
package com.valvotra.app.smartoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity;
import com.valvotra.app.smartoffice.ui.activity.PrivacyActivity;
import com.valvotra.app.smartoffice.ui.activity.SplashActivity;
import com.valvotra.app.smartoffice.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The privacy gate at the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyGateTest {

    @Test
    public void launcherLandsOnPrivacyThenAcceptLeadsToGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built with the very intent that the splash started, so any extras it carries reach the
        // privacy screen.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        activity.findViewById(R.id.tv_accept).performClick();
        // Runs the work the tap posted to the main looper before the next started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // the acceptance is stored: the next start skips the privacy screen
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginContentActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
