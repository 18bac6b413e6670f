/*
 * Stand-in for the printer device on the local network: its own HTTP API and its print port, with
 * only what the app calls.
 *   POST /wifi/list             the Wi-Fi networks the printer sees: [{ssid, anthenc, quality}]
 *   POST /wifi/setting          {ssid, authenc, key}: the printer joins that network; data is
 *                               the ssid it was given (a string, as PrinterWifiConfig reads). With the
 *                               network's key it comes online and reports so to the cloud
 *                               (POST device/v2.0/device/report {sn, model, online}); a network it
 *                               does not see or a wrong key is accepted, as the printer does, and it
 *                               stays offline.
 *   GET or POST /device/info    {printer_sn, printer_name, printer_type, work_status}: "idle", or
 *                               "busy" while a print job comes in
 *   TCP port 9100               a print job: the bytes up to the sender's close are one job (jobs())
 * Answers are in the envelope the app reads: {"code": 0, "msg": "...", "data": ...}.
 *
 * Start: java localprinter.PrinterStandIn  (HTTP port -Dprinter.port, default 8090; -Dprinter.sn,
 * default P1SN000001; model P1; the cloud from -Dsmartoffice.baseUrl, default
 * http://127.0.0.1:8080/), or PrinterStandIn.start(...) from a test. The app finds it through the
 * setting smartoffice.printerAddress (config.PrinterConfig), e.g. 127.0.0.1:8090.
 */
package localprinter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class PrinterStandIn {

    public static final int PRINT_PORT = 9100;
    private static final Gson GSON = new Gson();

    public final String sn;
    public final String model;
    private final String cloudBaseUrl;
    /** The networks the printer sees: ssid -> {authenc, key, quality}. */
    private final Map<String, String[]> networks = new LinkedHashMap<>();
    private final List<byte[]> jobs = Collections.synchronizedList(new ArrayList<>());
    private volatile String joined;
    private volatile int receiving;
    private HttpServer http;
    private ServerSocket printSocket;

    PrinterStandIn(String sn, String model, String cloudBaseUrl) {
        this.sn = sn;
        this.model = model;
        this.cloudBaseUrl = cloudBaseUrl.endsWith("/") ? cloudBaseUrl : cloudBaseUrl + "/";
        networks.put("Office-2.4G", new String[]{"WPA2PSK", "office-2024", "80"});
        networks.put("Office-Guest", new String[]{"none", "", "55"});
    }

    public static void main(String[] args) throws IOException {
        PrinterStandIn p = start(Integer.getInteger("printer.port", 8090), System.getProperty("printer.sn", "P1SN000001"), "P1",
                System.getProperty("smartoffice.baseUrl", "http://127.0.0.1:8080/"));
        System.out.println("printer: " + p.sn + " listening on http://127.0.0.1:" + p.port() + "/ and print port " + PRINT_PORT);
    }

    /** Starts a printer on 127.0.0.1: HTTP on httpPort (0 picks a free port), print jobs on 9100. */
    public static PrinterStandIn start(int httpPort, String sn, String model, String cloudBaseUrl) throws IOException {
        PrinterStandIn p = new PrinterStandIn(sn, model, cloudBaseUrl);
        p.printSocket = new ServerSocket();
        p.printSocket.setReuseAddress(true);
        p.printSocket.bind(new InetSocketAddress("127.0.0.1", PRINT_PORT));
        p.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        p.http.createContext("/", p::serve);
        p.http.setExecutor(Executors.newCachedThreadPool());
        p.http.start();
        Thread t = new Thread(p::takeJobs, "printer-9100");
        t.setDaemon(true);
        t.start();
        return p;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:PORT", the value for the app's printer address setting. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    /** The network the printer is on, or null. */
    public String joinedNetwork() {
        return joined;
    }

    /** The print jobs received, each as its bytes. */
    public List<byte[]> jobs() {
        return new ArrayList<>(jobs);
    }

    public void stop() {
        http.stop(0);
        try {
            printSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void takeJobs() {
        while (!printSocket.isClosed()) {
            try (Socket s = printSocket.accept(); InputStream in = s.getInputStream()) {
                receiving++;
                try {
                    byte[] job = in.readAllBytes();
                    if (job.length > 0) jobs.add(job);
                } finally {
                    receiving--;
                }
            } catch (IOException e) {
                // closed, or the sender went away mid-job
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, Object> body = readBody(ex);
        Object answer;
        Runnable after = null;
        switch (path) {
            case "/wifi/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                networks.forEach((ssid, n) -> list.add(obj("ssid", ssid, "anthenc", n[0], "quality", Integer.parseInt(n[2]))));
                answer = envelope(0, "success", list);
                break;
            }
            case "/wifi/setting": {
                String ssid = str(body.get("ssid"));
                String key = str(body.get("key"));
                if (ssid.isEmpty()) {
                    answer = envelope(1, "ssid is empty", null);
                    break;
                }
                String[] n = networks.get(ssid);
                answer = envelope(0, "success", ssid);
                if (n != null && ("none".equals(n[0]) || n[1].equals(key))) after = () -> join(ssid);
                break;
            }
            case "/device/info":
                answer = obj("printer_sn", sn, "printer_name", "云打印机 " + model, "printer_type", model,
                        "work_status", receiving > 0 ? "busy" : "idle", "ssid", joined);
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        if (after != null) after.run();
    }

    /** On the network: the printer tells the cloud it is online. */
    private void join(String ssid) {
        joined = ssid;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(cloudBaseUrl + "device/v2.0/device/report").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(GSON.toJson(obj("sn", sn, "model", model, "online", "true", "wifi", ssid)).getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().readAllBytes();
            c.disconnect();
        } catch (IOException e) {
            System.out.println("printer: cannot reach the cloud at " + cloudBaseUrl + ": " + e);
        }
    }

    private static Map<String, Object> readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        Map<String, Object> body = new LinkedHashMap<>();
        if (text.startsWith("{")) {
            Map<String, Object> json = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
            if (json != null) body.putAll(json);
        } else if (text.contains("=")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) body.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
