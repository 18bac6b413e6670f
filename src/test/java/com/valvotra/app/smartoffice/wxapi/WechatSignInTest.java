/*
 * Drives WeChat sign-in by building WXEntryActivity and handing it a SendAuth.Resp made in the
 * test. It starts the server through CloudSession itself instead of extending CloudTest. An
 * unbound code leaves the code in ApiConfig's pending login route, after which the test expects
 * LoginContentActivity to show BindPhoneFragment, then SyncWechatInfoFragment, then a start of
 * MainActivity. The same code is then answered again with the token cleared, to show that a bound
 * code signs in directly.
 */
package com.valvotra.app.smartoffice.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valvotra.app.smartoffice.LoginSessionTest;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity;
import com.valvotra.app.smartoffice.ui.activity.MainActivity;
import com.valvotra.app.smartoffice.ui.fragment.login.BindPhoneFragment;
import com.valvotra.app.smartoffice.ui.fragment.login.SyncWechatInfoFragment;

import config.ApiConfig;

import java.util.function.Supplier;

import cloudapi.CloudApiServer;
import com.valvotra.app.smartoffice.CloudSession;
import session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat sign-in as the WeChat SDK hands its answer to WXEntryActivity: a code that no account
 * holds returns to the login screen, which binds a phone to it, takes over the WeChat profile and
 * opens the main screen; once bound the same code signs in to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {

    @BeforeClass
    public static void startServer() {
        CloudSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        CloudSession.stopServer();
    }

    /**
     * Mirrors CloudSession.await: runs the main looper and polls every 20 ms until value gives
     * non-null or 10 s (10_000_000_000 ns on the monotonic nanoTime clock) pass, then returns the
     * last value, which may be null, so callers assert on it.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        T result = value.get();
        while (result == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            result = value.get();
        }
        return result;
    }

    /**
     * onResp is called directly, as the SDK would after authorising; errCode 0 is the SDK's
     * success code.
     */
    private static WXEntryActivity answer(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    /**
     * An empty token counts as none, so await keeps polling; this is also how the token cleared
     * near the end reads as signed out.
     */
    private static String token(Context context) {
        String token = UserSession.getToken(context);
        return token == null || token.isEmpty() ? null : token;
    }

    /**
     * Each getNextStartedActivity call removes one intent from the application's queue, so intents
     * started before MainActivity are dropped on the way; returns "main" once MainActivity is
     * among them, else null so await polls on.
     */
    private static String startedMain() throws InterruptedException {
        return await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(MainActivity.class.getName())) return "main";
            }
            return null;
        });
    }

    @Test
    public void unknownCodeBindsPhoneThenSignsIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WXEntryActivity entry = answer("wx-code-7");
        assertEquals("WeChat code not bound: the login screen takes it", "wx-code-7",
                await(() -> ApiConfig.getPendingLoginRoute().isEmpty() ? null : ApiConfig.getPendingLoginRoute()));
        assertTrue(entry.isFinishing());

        LoginContentActivity login = Robolectric.buildActivity(LoginContentActivity.class).setup().get();
        BindPhoneFragment bind = await(() -> LoginSessionTest.find(login.getSupportFragmentManager(), BindPhoneFragment.class));
        assertNotNull("the phone binding screen opens", bind);
        View screen = bind.requireView();
        String phone = "13900007777";
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        // The code is then read from the server, polling until it has been issued.
        screen.findViewById(R.id.tv_send_code).performClick();
        String sms = await(() -> CloudApiServer.smsCode(phone));
        assertNotNull("SMS code sent", sms);
        ((EditText) screen.findViewById(R.id.et_code)).setText(sms);
        screen.findViewById(R.id.btn_login).performClick();
        // A token appears only once the phone is bound and the sign-in has finished.
        assertNotNull("bound and signed in", await(() -> token(context)));

        SyncWechatInfoFragment sync = await(() -> LoginSessionTest.find(login.getSupportFragmentManager(), SyncWechatInfoFragment.class));
        assertNotNull("the WeChat profile screen follows", sync);
        View info = sync.requireView();
        // Waits until the WeChat name is shown, so the profile has loaded before it is chosen.
        assertNotNull(await(() -> ((TextView) info.findViewById(R.id.tv_wechat_name)).getText().length() == 0 ? null : "shown"));
        info.findViewById(R.id.layout_wechat).performClick();
        Thread.sleep(600);
        info.findViewById(R.id.btn_confirm).performClick();
        assertNotNull("the main screen follows", startedMain());

        // Clearing the token makes the next token check pass only if the second answer signs in
        // again.
        UserSession.saveToken(context, "");
        answer("wx-code-7");
        assertNotNull("the bound code signs in", await(() -> token(context)));
        assertNotNull("to the main screen", startedMain());
    }
}
