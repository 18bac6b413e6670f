/*
 * Calls CustomNotificationJobIntentService.onHandleWork and DownloadService.onHandleWork directly
 * on the test thread, so each call's work has finished or failed when it returns. The first two
 * tests use the server CloudSession starts for the class and check results where the app keeps
 * them: update info in PrefsUtils under "update", dictionary rows in the DictInfo table, and the
 * avatar URL read back through UserApi. The download test serves a cut-short response from its own
 * socket and watches RxBus for DownloadBean events.
 */
package com.valvotra.app.tools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.valvotra.app.comm.dao.DictInfoDao;
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.http.model.DownloadBean;
import com.valvotra.app.smartoffice.CloudSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.AppContext;
import app.api.UserApi;
import app.bus.RxBus;
import io.reactivex.disposables.Disposable;
import repository.Api;
import prefs.PrefsUtils;

/**
 * The background work SmartOfficeApp queues after the privacy gate (the newest release, the code
 * dictionary) and the WeChat binding queues (the avatar), kept where the app reads them; and the
 * update download DownloadService runs.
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
        // The server reports this as the newest version; clearing it in finally keeps later tests
        // on the default.
        System.setProperty("cloudapi.latestVersion", "9.9.9");
        try {
            Intent update = new Intent("com.valvotra.app.smartoffice.action_get_update");
            service.onHandleWork(update.putExtra("key_app_update", "deli_eplus_android_phone"));
        } finally {
            System.clearProperty("cloudapi.latestVersion");
        }
        // The stored AppUpdateInfo carries the version the server reported.
        assertEquals("9.9.9", ((AppUpdateInfo) PrefsUtils.getObject(context, "update")).getVersion());

        service.onHandleWork(new Intent("com.valvotra.app.smartoffice.action_get_platform_dict"));
        // The dictionary fetch must leave at least one ORG_SIZE row.
        assertFalse(AppContext.getInstance().getDictInfoHelper().queryBuilder()
                .where(DictInfoDao.Properties.CodeGroup.eq("ORG_SIZE")).list().isEmpty());

        // a new WeChat user's avatar is copied into the cloud's file store as their avatar
        String userId = CloudSession.INSTANCE.signUp("13900001605", "pass1605");
        // Paths are appended to this base directly, as with industry.json and file/ below.
        String base = System.getProperty("smartoffice.baseUrl");
        Intent avatar = new Intent("com.valvotra.app.smartoffice.action_upload_wechat_avatar");
        // A file the server serves is used as the avatar source; afterwards the user's avatar must
        // point into the server's file/ store.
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
        // A download that fails leaves the new user's avatar null or empty.
        service.onHandleWork(avatar.putExtra("key_wechat_avatar_url", base + "file/gone"));
        String url = Api.INSTANCE.service(UserApi.class, false).userInfo(userId).blockingGet().getResponseData().getAvatarUrl();
        assertTrue(url, url == null || url.isEmpty());
    }

    @Test
    public void updateDownloadCutMidwayDeletesTheFileAndPostsAFailedEvent() throws Exception {
        List<DownloadBean> events = new ArrayList<>();
        // Collects every DownloadBean posted while the download runs; disposed in finally.
        Disposable subscription = RxBus.getInstance().toObservable(DownloadBean.class).subscribe(events::add);
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update/app.apk");
        // Port 0 picks a free port; backlog 1 on loopback is enough for the single connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Serves one connection: reads request header lines up to the blank line that ends
            // them, promises 100 bytes, sends 10, then closes the socket; an IOException from a
            // client leaving early is ignored.
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    String line;
                    while ((line = request.readLine()) != null && !line.isEmpty()) ;
                    // 10 of the 100 bytes promised, then the connection drops
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n0123456789".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            Intent intent = new Intent().putExtra(DownloadService.EXTRA_URL, "http://127.0.0.1:" + server.getLocalPort() + "/app.apk")
                    .putExtra(DownloadService.EXTRA_PATH, apk.getPath());
            Robolectric.buildService(DownloadService.class).create().get().onHandleWork(intent);
        } finally {
            subscription.dispose();
        }
        // The partial file must be deleted.
        assertFalse(apk.exists());
        // The last event posted must be the failed one; if none was posted, get throws.
        assertTrue(events.get(events.size() - 1).isFailed());
    }
}
