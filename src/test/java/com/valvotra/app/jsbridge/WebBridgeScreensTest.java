/*
 * Drives the web screens' JS bridge under Robolectric. Each bridge test builds an activity, finds
 * its BridgeWebView in the decor view tree, feeds it a JS message, runs the main looper, and
 * checks the script the view last evaluated or the toast or title it changed. Tests on
 * RecordingPage keep each sendResult as a "method code msg" string, so results from calls made
 * straight on the activity can be compared whole. The two network tests start a local HttpServer
 * on a free port and poll for the outcome, and each stops its server in finally.
 */
package com.valvotra.app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotra.app.comm.entity.netdisk.WpsNetDiskModel;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.jsbridge.entity.request.OpenWithOtherAppRequest;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.ui.activity.DeliWebViewActivity;
import com.valvotra.app.jsbridge.ui.activity.SDKWebViewBaseActivity;
import com.valvotra.app.smartoffice.SmartOfficeConstants;
import com.valvotra.app.smartoffice.mvp.ui.ContentActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.bus.RxBus;

/**
 * A page's JS call reaches the web screens' methods through the bridge, and the answer goes back
 * to the page under the call's callback id.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeScreensTest {

    /**
     * Depth-first search in child order that returns the first BridgeWebView found, or null when
     * the tree holds none. The tests that use it as a precondition check for that null with
     * assertNotNull.
     */
    private static BridgeWebView findBridge(View view) {
        if (view instanceof BridgeWebView) {
            return (BridgeWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BridgeWebView found = findBridge(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds the message in the shape handleMessageFromJs reads: handlerName, data and callbackId.
     * data goes through JSONObject.quote, so the page's JSON object travels as one string. name
     * and callbackId are pasted in unescaped, so they must hold no quotes or backslashes.
     */
    private static String call(BridgeWebView web, String name, String data, String callbackId) {
        web.handleMessageFromJs("{\"handlerName\":\"" + name + "\",\"data\":" + org.json.JSONObject.quote(data)
                + ",\"callbackId\":\"" + callbackId + "\"}");
        // Runs the tasks queued on the main looper, so a handler that answers through a post has
        // answered before the evaluated script is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The SDK web screen (SDKWebViewFragment, as the community page the content host shows). */
    @Test
    public void sdkWebFragmentAnswersToastCall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(SmartOfficeConstants.KEY_FRAGMENT, ContentActivity.FRAGMENT_COMMUNITY);
        Activity host = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        BridgeWebView web = findBridge(host.getWindow().getDecorView());
        assertNotNull("the page's web view", web);

        String answer = call(web, "ui.notification.toast", "{\"text\":\"saved\",\"duration\":1}", "cb-1");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // The answer must be the call into the page's _handleMessageFromJava that carries
        // responseId cb-1, the callback id the message was sent with. Passing the answer as the
        // assertion message shows the actual script on failure.
        assertTrue(answer, answer.contains("_handleMessageFromJava") && answer.contains("\"responseId\":\"cb-1\""));
    }

    /** The web page activity: ui.navigation.setTitle sets its toolbar title and answers at once. */
    @Test
    public void webActivitySetsTitleFromPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliWebViewActivity.class)
                .putExtra(SDKWebViewBaseActivity.KEY_REQUEST_URL, "https://h5.example/help/");
        Activity page = Robolectric.buildActivity(DeliWebViewActivity.class, intent).setup().get();
        BridgeWebView web = findBridge(page.getWindow().getDecorView());
        assertNotNull("the page's web view", web);

        String answer = call(web, "ui.navigation.setTitle", "{\"title\":\"Orders\"}", "cb-2");
        TextView title = page.findViewById(R.id.toolbar_title);
        assertEquals("Orders", title.getText().toString());
        assertTrue(answer, answer.contains("\"responseId\":\"cb-2\""));
    }

    /** Started without request data, the page opens a root-relative address. */
    @Test
    public void webActivityOpensRootRelativeUrlWithoutRequestData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliWebViewActivity.class);
        Activity page = Robolectric.buildActivity(DeliWebViewActivity.class, intent).setup().get();
        BridgeWebView web = findBridge(page.getWindow().getDecorView());

        String answer = call(web, "ui.page.openUrl", "{\"url\":\"/help.html\"}", "cb-3");
        assertTrue(answer, answer.contains("\"responseId\":\"cb-3\""));
    }

    /** The web page activity, keeping each result it sends to the page as "method code msg". */
    public static class RecordingPage extends DeliWebViewActivity {
        /**
         * Package-private so the tests read it directly; only the sendResult override below adds
         * to it.
         */
        final List<String> sent = new ArrayList<>();

        @Override
        public void sendResult(String method, BaseSDKResult result) {
            // Replaces the base sendResult, so results are recorded here instead of reaching a web
            // view, e.g. "media.file.preview -6 file removed".
            sent.add(method + " " + result.getCode() + " " + result.getMsg());
        }
    }

    private static RecordingPage recordingPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingPage.class);
        return Robolectric.buildActivity(RecordingPage.class, intent).setup().get();
    }

    /** A net disk save that asks for authorization twice answers one authorization once. */
    @Test
    public void netDiskSaveAnswersOneAuthorizationOnce() {
        RecordingPage page = recordingPage();
        // Two saves with different task ids but the same authorization URL, both started before
        // any authorization has finished.
        for (String task : new String[]{"t1", "t2"}) {
            WpsNetDiskModel model = new WpsNetDiskModel();
            model.setTask_id(task);
            model.setOauth_url("https://disk.example/oauth");
            page.showWpsNetDisk(model);
        }
        // A single "success" event stands for one finished authorization; a size of 1 checks that
        // the two pending saves together produced one result, not one each.
        RxBus.getInstance().post("success");
        assertEquals(1, page.sent.size());
    }

    /** A preview error whose code is not a number reaches the page as an unknown error. */
    @Test
    public void previewErrorWithTextCodeReachesPage() {
        RecordingPage page = recordingPage();
        page.onPreviewError(new ExceptionHandler.GivenMessageException("FILE_GONE", "file removed"));
        // "FILE_GONE" is not numeric, so the page gets code -6 while the exception's message is
        // kept as msg.
        assertEquals("[media.file.preview -6 file removed]", page.sent.toString());
    }

    /** A user info error whose code is not a number reaches the page as an unknown error. */
    @Test
    public void userInfoErrorWithTextCodeReachesPage() {
        RecordingPage page = recordingPage();
        page.onLoadError(new ExceptionHandler.GivenMessageException("NO_MEMBER", "member left"));
        assertEquals("[eplus.organization.getUserInfo -6 member left]", page.sent.toString());
    }

    /** A download that cannot be written (its folder is a file) is reported to the page, not shared. */
    @Test
    public void openWithOtherAppReportsUnwritableDownload() throws Exception {
        // Port 0 takes any free port, read back below through getAddress().getPort(); a backlog of
        // 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The declared length of 5 matches the five bytes of "hello" written next.
                exchange.sendResponseHeaders(200, 5);
                exchange.getResponseBody().write("hello".getBytes());
                exchange.close();
            }
        });
        server.start();
        try {
            // mkdirs() returns false when the folder already exists, hence the isDirectory()
            // fallback. The regular file "blocked" made next sits where the request name
            // "blocked/a.txt" needs a folder, so the download has nowhere to be written.
            File dir = new File(Environment.getExternalStorageDirectory(), "Deli/files");
            assertTrue(dir.mkdirs() || dir.isDirectory());
            assertTrue(new File(dir, "blocked").createNewFile());
            // Grants WRITE_EXTERNAL_STORAGE, so the page holds the storage permission when it
            // tries to write the download.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            RecordingPage page = recordingPage();
            OpenWithOtherAppRequest request = new OpenWithOtherAppRequest();
            request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/a.txt");
            request.setName("blocked/a.txt");
            page.onOpenWithOtherApp(request, null);
            // Polls for at most 100 × 50 ms = 5 s, idling the main looper each round so posted
            // results run. It stops at the first sent result or started activity, and the
            // assertion below then tells the two outcomes apart.
            for (int i = 0; i < 100 && page.sent.isEmpty() && shadowOf(page).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Comparing the whole list requires exactly one result, with code 14001 and that
            // message, and nothing else sent.
            assertEquals("[media.file.openWithOtherApp 14001 网络出错]", page.sent.toString());
        } finally {
            server.stop(0);
        }
    }

    /** A form-encoded tool.http.request carries each value whole in the query string. */
    @Test
    public void webActivityFormRequestSendsItsValuesWhole() throws Exception {
        java.util.concurrent.atomic.AtomicReference<String> query = new java.util.concurrent.atomic.AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Keeps the raw, still percent-encoded query, so the check sees the characters exactly as
        // they were sent.
        server.createContext("/form", exchange -> {
            query.set(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Activity page = Robolectric.buildActivity(DeliWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    DeliWebViewActivity.class)).setup().get();
            // The form value "a&b=c#d" holds &, = and #. Left unencoded, the & would split off a
            // second pair and the # would start a fragment.
            call(findBridge(page.getWindow().getDecorView()), "tool.http.request", "{\"url\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/form?v=1\",\"method\":\"POST\",\"timeout\":10,\"task_id\":\"t-f\","
                    + "\"header\":{\"Content-Type\":\"application/x-www-form-urlencoded\"},\"data\":{\"q\":\"a&b=c#d\"}}", "cb-f");
            // The request runs off the main thread and the server thread sets the query, so this
            // waits up to 10 s without idling the looper.
            long end = System.currentTimeMillis() + 10_000;
            while (query.get() == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // Worked example: the URL's own v=1 is kept and q is appended after an &, with & →
            // %26, = → %3D and # → %23.
            assertEquals("v=1&q=a%26b%3Dc%23d", query.get());
        } finally {
            server.stop(0);
        }
    }
}
