package com.valvotra.app.smartoffice.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valvotra.app.login.LoginConstants;
import com.valvotra.app.login.R;
import com.valvotra.app.login.mvp.ui.activity.BindPhoneActivity;
import com.valvotra.app.smartoffice.mvp.ui.homepage.activity.SmartOfficeAccessActivity;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowSystemClock;

/**
 * WeChat sign-in as the WeChat SDK hands its answer to WXEntryActivity: a code that no account
 * holds goes to the phone binding screen, and once bound the same code signs in and the home
 * page's route is followed.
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

    private static WXEntryActivity answer(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    private static String token(Context context) {
        String token = UserSession.getToken(context);
        return token == null || token.isEmpty() ? null : token;
    }

    @Test
    public void unknownCodeBindsPhoneThenSignsIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WXEntryActivity entry = answer("wx-code-7");
        Intent bind = await(() -> shadowOf(entry).getNextStartedActivity());
        assertNotNull("WeChat code not bound: the binding screen opens", bind);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-code-7", bind.getStringExtra(LoginConstants.KEY_WECHAT_CODE));

        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        String phone = "13900007777";
        ((EditText) screen.findViewById(R.id.login_phone_number)).setText(phone);
        ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.findViewById(R.id.login_send_verify_code).performClick();
        String sms = await(() -> CloudApiServer.smsCode(phone));
        assertNotNull("SMS code sent", sms);

        ((EditText) screen.findViewById(R.id.edit_verify_code)).setText(sms);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.findViewById(R.id.confirm_button).performClick();
        assertNotNull("bound and signed in", await(() -> token(context)));

        UserSession.saveToken(context, "");
        answer("wx-code-7");
        assertNotNull("the bound code signs in", await(() -> token(context)));
        assertNotNull("the home page's route is followed", await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next == null || !next.getComponent().getClassName().equals(SmartOfficeAccessActivity.class.getName()) ? null : next;
        }));
    }
}
