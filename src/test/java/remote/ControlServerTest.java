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
public class ControlServerTest {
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

    @Test
    public void adminServesItsStateOnlyUnderItsToken() throws Exception {
        String base = base();
        Object[] state = call("GET", base + "api/state", Map.of(), null);
        assertEquals(200, state[0]);
        assertTrue(new JSONObject((String) state[2]).has("kids"));
        assertEquals(404, call("GET", base.replace(ControlHost.server.token, "wrong-token"), Map.of(), null)[0]);
        Object[] pin = call("POST", base + "api/kids/unlock", Map.of(), "pin=0000".getBytes(StandardCharsets.UTF_8));
        assertFalse(new JSONObject((String) pin[2]).getBoolean("pinRight"));
    }

    @Test
    public void kidsWallpaperSessionNeedsItsHeader() throws Exception {
        String base = base();
        assertEquals(403, call("POST", base + "melnovan/new", Map.of(), new byte[0])[0]);
        String page = melnovanPage(base);
        Object[] html = call("GET", page, Map.of(), null);
        assertEquals(200, html[0]);
        assertTrue(((String) html[2]).contains("app.js"));
    }

    @Test
    public void officialImageIsDownloadedStreamedAndSetAsWallpaper() throws Exception {
        MediaServer media = MediaServer.start();
        try {
            String page = melnovanPage(base());
            assertTrue(action(page, new JSONObject().put("action", "MEDIA_REFRESH")).getBoolean("ok"));
            JSONObject download = new JSONObject().put("action", "MEDIA_DOWNLOAD").put("id", "official:meadow");
            JSONObject answer = action(page, download);
            for (int i = 0; i < 200 && !answer.optBoolean("ok"); i++) {
                Thread.sleep(20);
                answer = action(page, download);
            }
            String state = "";
            for (int i = 0; i < 200 && !state.equals("READY"); i++) {
                Thread.sleep(20);
                JSONArray items = new JSONObject((String) call("GET", page + "api/snapshot", Map.of(), null)[2])
                        .getJSONObject("snapshot").getJSONArray("items");
                for (int k = 0; k < items.length(); k++) {
                    if (items.getJSONObject(k).getString("id").equals("official:meadow")) {
                        state = items.getJSONObject(k).getString("state");
                    }
                }
            }
            assertEquals("READY", state);
            Object[] part = call("GET", page + "api/media?id=official%3Ameadow", Map.of("Range", "bytes=0-9"), null);
            assertEquals(206, part[0]);
            assertTrue(String.valueOf(((Map<?, ?>) part[1]).get("Content-Range")).contains("bytes 0-9/"));
            assertTrue(action(page, new JSONObject().put("action", "MEDIA_WALLPAPER")
                    .put("ids", new JSONArray().put("official:meadow"))).getBoolean("ok"));
        } finally {
            media.stop();
        }
    }

    @Test
    public void parentGateAndQuizSourceAnswer() throws Exception {
        String base = base();
        assertEquals(200, call("GET", base + "api/parent/gate", Map.of(), null)[0]);
        assertEquals(200, call("GET", base + "api/quiz/source", Map.of(), null)[0]);
        Object[] code = call("POST", base + "api/quiz/verify", Map.of("Content-Type", "application/json"),
                "{\"code\":\"00000000000000000000000000000000\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(403, code[0]);
    }
}
