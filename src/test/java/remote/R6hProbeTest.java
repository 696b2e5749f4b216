package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.control.ControlHost;
import app.orchard.tv.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import media.MediaServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The web admin as the launcher starts it, driven by real HTTP requests on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class R6hProbeTest {
    private static final ExecutorService http = Executors.newCachedThreadPool();

    @BeforeClass
    public static void freePort() {
        System.setProperty("orchard.control.port", "0");
    }

    @AfterClass
    public static void stop() {
        if (ControlHost.server != null) ControlHost.server.stop();
    }

    private static String base() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ControlServer server = ControlHost.server;
        return "http://127.0.0.1:" + server.getListeningPort() + "/" + server.token + "/";
    }

    /** status, headers and body; the main looper runs while the request is out. */
    private static Object[] call(String method, String url, Map<String, String> headers, byte[] body) throws Exception {
        Future<Object[]> f = http.submit(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) in.transferTo(bytes);
            return new Object[]{code, c.getHeaderFields(), bytes.toString(StandardCharsets.UTF_8.name())};
        });
        while (!f.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return f.get();
    }

    private static JSONObject action(String page, JSONObject body) throws Exception {
        Object[] r = call("POST", page + "api/action", Map.of("x-melnovan", "1", "Content-Type", "application/json"),
                body.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject((String) r[2]);
    }

    private static String melnovanPage(String base) throws Exception {
        Object[] r = call("POST", base + "melnovan/new", Map.of("x-melnovan", "1"), new byte[0]);
        System.out.println("DEBUGR6H " + r[0] + " " + r[2]);
        return base + "melnovan/" + new JSONObject((String) r[2]).getString("sessionId") + "/";
    }


    static String p(String label, Object[] r) { String s = label + " -> " + r[0] + " " + r[2]; System.out.println("PROBE " + (s.length() > 600 ? s.substring(0, 600) : s)); return (String) r[2]; }
    static Object[] post(String url, String json) throws Exception {
        return call("POST", url, Map.of("Content-Type", "application/json"), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void probe() throws Exception {
        String base = base();
        System.out.println("PROBE family " + app.policy2.FamilyManager.state.getValue() + " kv " + app.policy.KeyValueStore.ready);
        System.out.println("PROBE famstate " + app.policy2.FamilyManager.primaryStore.loadFamilyState() + " marker " + app.policy.PolicyStore.readString("subject.migration.v1"));
        p("gate", call("GET", base + "api/parent/gate", Map.of(), null));
        p("source0", call("GET", base + "api/parent/source", Map.of(), null));
        p("add", post(base + "api/parent/member/add", "{\"name\":\"Mia\",\"avatarPreset\":\"girl\",\"switchPin\":\"246810\"}"));
        p("source1", call("GET", base + "api/parent/source", Map.of(), null));
        p("state", call("GET", base + "api/state", Map.of(), null));
        p("new", call("POST", base + "melnovan/new", Map.of("x-melnovan", "1"), new byte[0]));
        p("lockstatus", call("GET", base + "api/parent/lock/status", Map.of(), null));
        p("lockchild", post(base + "api/parent/lock/child", "{}"));
        p("lockforce-badpin", post(base + "api/parent/lock/force", "{\"pin\":\"1111\"}"));
        p("quizstart-badpin", post(base + "api/parent/quiz/start", "{\"minutes\":10,\"pin\":\"1111\"}"));
        p("updcheck", post(base + "api/parent/update/check", "{}"));
        p("updauto", post(base + "api/parent/update/auto", "{\"enabled\":true}"));
        p("audiorefresh", post(base + "api/parent/audio/refresh", "{}"));
        p("mediarefresh", post(base + "api/parent/media/refresh", "{}"));
        p("introselect", post(base + "api/parent/intro/select", "{\"id\":\"\"}"));
        p("visq", post(base + "api/parent/visibility/quiz", "{\"visible\":false}"));
        p("pin", post(base + "api/parent/pin", "{\"pin\":\"135790\"}"));
        p("fruitearn", post(base + "api/parent/fruit/earn", "{\"amount\":3}"));
        p("quizsource", call("GET", base + "api/quiz/source", Map.of(), null));
        p("tvinfo", call("GET", base + "api/tv-info", Map.of(), null));
        p("index", call("GET", base, Map.of(), null));
        p("setup", call("GET", base + "setup", Map.of(), null));
        p("kidsallow-nopin", post(base + "api/kids/allow", "{}"));
        p("uploadaudio-admin", call("POST", base + "api/upload/audio", Map.of(), new byte[10]));
    }
}
