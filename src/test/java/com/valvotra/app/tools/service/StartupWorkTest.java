package com.valvotra.app.tools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.valvotra.app.comm.dao.DictInfoDao;
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.smartoffice.CloudSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppContext;
import app.api.UserApi;
import repository.Api;
import prefs.PrefsUtils;

/**
 * The background work SmartOfficeApp queues after the privacy gate (the newest release, the code
 * dictionary) and the WeChat binding queues (the avatar), kept where the app reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupWorkTest {

    @BeforeClass
    public static void startServer() {
        CloudSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        CloudSession.stopServer();
    }

    @Test
    public void updateAndDictionaryAreKept() {
        Context context = RuntimeEnvironment.getApplication();
        CustomNotificationJobIntentService service = Robolectric.buildService(CustomNotificationJobIntentService.class).create().get();
        System.setProperty("cloudapi.latestVersion", "9.9.9");
        try {
            Intent update = new Intent("com.valvotra.app.smartoffice.action_get_update");
            service.onHandleWork(update.putExtra("key_app_update", "deli_eplus_android_phone"));
        } finally {
            System.clearProperty("cloudapi.latestVersion");
        }
        assertEquals("9.9.9", ((AppUpdateInfo) PrefsUtils.getObject(context, "update")).getVersion());

        service.onHandleWork(new Intent("com.valvotra.app.smartoffice.action_get_platform_dict"));
        assertFalse(AppContext.getInstance().getDictInfoHelper().queryBuilder()
                .where(DictInfoDao.Properties.CodeGroup.eq("ORG_SIZE")).list().isEmpty());

        // a new WeChat user's avatar is copied into the cloud's file store as their avatar
        String userId = CloudSession.INSTANCE.signUp("13900001605", "pass1605");
        String base = System.getProperty("smartoffice.baseUrl");
        Intent avatar = new Intent("com.valvotra.app.smartoffice.action_upload_wechat_avatar");
        service.onHandleWork(avatar.putExtra("key_wechat_avatar_url", base + "industry.json"));
        String url = Api.INSTANCE.service(UserApi.class, false).userInfo(userId).blockingGet().getResponseData().getAvatarUrl();
        assertTrue(url, url.startsWith(base + "file/"));
    }

    @Test
    public void wechatAvatarThatIsGoneLeavesTheAvatarAsItWas() {
        CustomNotificationJobIntentService service = Robolectric.buildService(CustomNotificationJobIntentService.class).create().get();
        String userId = CloudSession.INSTANCE.signUp("13900001606", "pass1606");
        String base = System.getProperty("smartoffice.baseUrl");
        Intent avatar = new Intent("com.valvotra.app.smartoffice.action_upload_wechat_avatar");
        service.onHandleWork(avatar.putExtra("key_wechat_avatar_url", base + "file/gone"));
        String url = Api.INSTANCE.service(UserApi.class, false).userInfo(userId).blockingGet().getResponseData().getAvatarUrl();
        assertTrue(url, url == null || url.isEmpty());
    }
}
