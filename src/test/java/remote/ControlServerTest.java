package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.control.ControlHost;
import app.diagnostics.InputType;
import app.diagnostics.TileItem;
import app.launcher.LocalizedStrings;
import app.launcher.TileLoader;
import app.orchard.tv.HomeScreenTest;
import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.orchard.tv.ui.policy.MelnoVanWebActivity;
import app.policy4.FamilyStore;
import app.policy5.PolicyMediaStore;
import app.sync.HomeViewModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import media.MediaServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The web admin as the launcher starts it, driven by real HTTP requests on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ControlServerTest {
    private static final ExecutorService http = Executors.newCachedThreadPool();

    /** The page's sessions run in the all-day window, which ends at midnight (see LocalPolicyTest.atNoon). */
    @Rule
    public final TestRule noon = app.policy2.LocalPolicyTest.atNoon();

    @BeforeClass
    public static void freePort() {
        System.setProperty("orchard.control.port", "0");
    }

    @AfterClass
    public static void stop() {
        if (ControlHost.server != null) ControlHost.server.stop();
    }

    /** What a case saved through the page (visibility, switch protection) stays in the running server's static state: none is handed on. */
    @After
    public void fresh() {
        freshProcess();
    }

    private static String base() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return adminUrl();
    }

    /** The running web admin's address, its token the first path segment. */
    public static String adminUrl() {
        ControlServer server = ControlHost.server;
        return "http://127.0.0.1:" + server.getListeningPort() + "/" + server.token + "/";
    }

    /** status, headers and body; the main looper runs while the request is out. */
    public static Object[] call(String method, String url, Map<String, String> headers, byte[] body) throws Exception {
        Future<Object[]> f = http.submit(() -> send(method, url, headers, body));
        for (int i = 0; i < 12_000 && !f.isDone(); i++) { // a minute at least: a request that hangs fails the case
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return f.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** One request on its own connection: status, headers and body. */
    private static Object[] send(String method, String url, Map<String, String> headers, byte[] body) throws Exception {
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
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        Object[] r = call("POST", url, Map.of("Content-Type", "application/json"),
                body.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject((String) r[2]).put("status", r[0]);
    }

    @Test
    public void adminServesItsStateOnlyUnderItsToken() throws Exception {
        String base = base();
        String page = (String) call("GET", base, Map.of(), null)[2];
        assertTrue(page.contains("api/kids/unlock") && !page.contains("{{DEVICE}}"));
        Object[] state = call("GET", base + "api/state", Map.of(), null);
        assertEquals(200, state[0]);
        assertTrue(new JSONObject((String) state[2]).has("kids"));
        assertEquals(404, call("GET", base.replace(ControlHost.server.token, "wrong-token"), Map.of(), null)[0]);
        assertEquals(404, call("GET", base.replace(ControlHost.server.token + "/", "") + "api/state", Map.of(), null)[0]);
        // With a kids PIN set: a wrong one is refused, the right one let through, and a kids route
        // needs it in its header.
        kids.KidsSettings.setPin("2468");
        app.kids.KidsTimerInfo usage = app.kids.KidsModeState.usage();
        app.kids.TimeWindow window = app.kids.KidsModeState.window();
        try {
            // The page shows today's kids use in whole minutes.
            app.kids.KidsModeState.setUsage(new app.kids.KidsTimerInfo(7 * 60000L + 59000L, 0L, System.currentTimeMillis(), 0L));
            JSONObject kidsState = new JSONObject((String) call("GET", base + "api/state", Map.of(), null)[2]).getJSONObject("kids");
            assertEquals(7, kidsState.getInt("usedMin"));
            assertTrue(kidsState.getBoolean("pinSet"));
            // The right PIN clears the wrong ones before it: four wrong, the right one, one more wrong, and it still counts.
            for (int i = 0; i < 4; i++) {
                Object[] pin = call("POST", base + "api/kids/unlock", Map.of(), "pin=0000".getBytes(StandardCharsets.UTF_8));
                assertFalse(new JSONObject((String) pin[2]).getBoolean("pinRight"));
            }
            Object[] right = call("POST", base + "api/kids/unlock", Map.of(), "pin=2468".getBytes(StandardCharsets.UTF_8));
            assertTrue(new JSONObject((String) right[2]).getBoolean("pinRight"));
            call("POST", base + "api/kids/unlock", Map.of(), "pin=0000".getBytes(StandardCharsets.UTF_8));
            Object[] allow = call("POST", base + "api/kids/allow", Map.of(), new byte[0]);
            assertTrue(new JSONObject((String) allow[2]).getBoolean("kidsLocked"));
            // Kids mode on and its minute a day used up: the kids lock is up until the allowance lifts it at once.
            app.kids.KidsModeState.setActive(true);
            app.kids.KidsModeState.setTimeWindow(new app.kids.TimeWindow(1, 1, 0, 0, 0, 0));
            app.policy3.KidsGuard.tick();
            assertEquals(app.kids.DayUsedTile.INSTANCE, app.kids.KidsModeState.currentMode());
            long now = System.currentTimeMillis();
            Object[] allowed = call("POST", base + "api/kids/allow", Map.of("x-aerial-pin", "2468"),
                    "minutes=30".getBytes(StandardCharsets.UTF_8));
            assertTrue(new JSONObject((String) allowed[2]).getBoolean("saved"));
            ShadowLooper.idleMainLooper();
            assertEquals(null, app.kids.KidsModeState.currentMode());
            // Thirty minutes from now, not the rest of the day (what a request with no minutes gets).
            long allowUntil = app.kids.KidsRuntime.usage.allowUntil;
            assertTrue(allowUntil >= now + 30 * 60000L && allowUntil <= System.currentTimeMillis() + 30 * 60000L);
            // Five wrong PINs in a row lock the check for a minute: the right one is then refused too.
            for (int i = 0; i < 5; i++) {
                call("POST", base + "api/kids/unlock", Map.of(), "pin=0000".getBytes(StandardCharsets.UTF_8));
            }
            Object[] locked = call("POST", base + "api/kids/unlock", Map.of(), "pin=2468".getBytes(StandardCharsets.UTF_8));
            assertFalse(new JSONObject((String) locked[2]).getBoolean("pinRight"));
        } finally {
            // Today's kids use is static: the allowance would lift a later test's kids lock.
            app.kids.KidsModeState.setUsage(usage);
            app.kids.KidsModeState.setActive(false);
            app.kids.KidsModeState.setTimeWindow(window);
            ControlHost.server.pinLockedUntil = 0L;
            kids.KidsSettings.setPin(null);
        }
    }

    @Test
    public void wrongPinsCheckedTogetherAreEachCounted() throws Exception {
        base();
        ControlServer server = ControlHost.server;
        kids.KidsSettings.setPin("2468");
        ExecutorService requests = Executors.newFixedThreadPool(4);
        try {
            // Four wrong PINs on four request threads at once: each counts, so the fifth locks.
            for (int round = 0; round < 5000; round++) {
                server.pinFailures = 0;
                server.pinLockedUntil = 0L;
                java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
                List<Future<Boolean>> tries = new java.util.ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    tries.add(requests.submit(() -> {
                        go.await();
                        return server.checkPin("0000");
                    }));
                }
                go.countDown();
                for (Future<Boolean> pin : tries) {
                    assertFalse(pin.get());
                }
                assertEquals("round " + round, 4, server.pinFailures);
            }
        } finally {
            requests.shutdownNow();
            server.pinFailures = 0;
            server.pinLockedUntil = 0L;
            kids.KidsSettings.setPin(null);
        }
    }

    @Test
    public void kidsWallpaperSessionNeedsItsHeaderAndAMember() throws Exception {
        String base = base();
        assertEquals(403, call("POST", base + "melnovan/new", Map.of(), new byte[0])[0]);
        // A request sent from another site's page is refused, header or not.
        Object[] foreign = call("POST", base + "melnovan/new", Map.of("x-melnovan", "1", "Referer", "http://site.example/"), new byte[0]);
        assertEquals("ORIGIN", new JSONObject((String) foreign[2]).getString("error"));
        // The session belongs to the active family member. The family is never created here: its
        // default member's name is a blank hidden literal (FamilySupportKt.runFamilyMigration), so
        // the page has no subject.
        Object[] session = call("POST", base + "melnovan/new", Map.of("x-melnovan", "1"), new byte[0]);
        assertEquals(409, session[0]);
        assertEquals("NO_SUBJECT", new JSONObject((String) session[2]).getString("error"));
    }

    @Test
    public void officialMediaIsDownloadedSetAsWallpaperAndItsPosterServed() throws Exception {
        String parent = base() + "api/parent/";
        MediaServer media = MediaServer.start();
        try {
            assertEquals("MEDIA_REFRESHING", post(parent + "media/refresh", new JSONObject()).getString("messageKey"));
            for (String id : new String[]{"official:meadow", "official:rain"}) {
                downloadMedia(parent, id);
            }
            assertTrue(post(parent + "media/wallpaper", new JSONObject()
                    .put("ids", new JSONArray().put("official:meadow"))).getBoolean("ok"));
            assertEquals("MEDIA_QUIZ_SAVED", post(parent + "media/quiz", new JSONObject().put("id", "official:rain"))
                    .getString("messageKey"));
            // Both are kept for the member the page works on: the lock playlist and the quiz intro.
            // (The server, started by the first test, keeps that test's application.)
            android.content.Context context = ControlHost.server.context.getApplicationContext();
            String member = ((app.policy5.ReadyResult) PolicyMediaStore.INSTANCE.subjectState(context)).id;
            assertEquals(List.of("official:meadow"), PolicyMediaStore.INSTANCE.lockPlaylistIds(context, member));
            assertEquals("official:rain", PolicyMediaStore.roleId(context, app.policy5.MediaRole.QUIZ_INTRO, member));
            Object[] poster = call("GET", parent + "media/poster?id=official%3Arain", Map.of(), null);
            assertEquals(200, poster[0]);
            assertEquals("MEDIA_NOT_FOUND", post(parent + "media/wallpaper", new JSONObject()
                    .put("ids", new JSONArray().put("official:nothing"))).getString("code"));
            // The lock playlist's rules: 15 s to 5 min a clip, no clip twice, sound only from a clip or a track that has it.
            assertEquals("MEDIA_PLAYLIST_INVALID", post(parent + "media/wallpaper", new JSONObject()
                    .put("ids", new JSONArray().put("official:meadow")).put("intervalMs", 1000)).getString("code"));
            assertEquals("MEDIA_PLAYLIST_INVALID", post(parent + "media/wallpaper", new JSONObject()
                    .put("ids", new JSONArray().put("official:meadow").put("official:meadow"))).getString("code"));
            assertEquals("MEDIA_PLAYLIST_TOO_LONG", post(parent + "media/wallpaper", new JSONObject() // over 20 clips, checked first
                    .put("ids", new JSONArray(java.util.Collections.nCopies(21, "official:meadow")))).getString("code"));
            assertEquals("MEDIA_SOUND_UNAVAILABLE", post(parent + "media/wallpaper", new JSONObject()
                    .put("ids", new JSONArray().put("official:meadow")).put("sound", true)).getString("code"));
            assertEquals(List.of("official:meadow"), PolicyMediaStore.INSTANCE.lockPlaylistIds(context, member));
            // The playlist set on its own.
            assertEquals("MEDIA_PLAYLIST_SAVED", post(parent + "media/playlist", new JSONObject().put("ids",
                    new JSONArray().put("official:rain").put("official:meadow")).put("intervalMs", 20000)).getString("messageKey"));
            assertEquals(List.of("official:rain", "official:meadow"), PolicyMediaStore.INSTANCE.lockPlaylistIds(context, member));
            // One clip picked by role (media/select): "lock" is the lock wallpaper alone; a role the page does not name is refused.
            assertEquals("MEDIA_SELECTED", post(parent + "media/select", new JSONObject().put("id", "official:meadow")
                    .put("role", "lock")).getString("messageKey"));
            assertEquals("official:meadow", PolicyMediaStore.roleId(context, app.policy5.MediaRole.LOCK_WALLPAPER, member));
            assertEquals("MEDIA_ROLE_INVALID", post(parent + "media/select", new JSONObject().put("id", "official:meadow")
                    .put("role", "screen")).getString("code"));
            // The quiz intro's sound needs a track.
            assertEquals("MEDIA_QUIZ_AUDIO_INVALID", post(parent + "media/quiz", new JSONObject().put("id", "official:rain")
                    .put("audioEnabled", true)).getString("code"));
            // Deleting a clip takes it off the device and out of the playlist and roles that named it.
            assertEquals("MEDIA_DELETED", post(parent + "media/delete", new JSONObject().put("id", "official:rain"))
                    .getString("messageKey"));
            assertEquals(List.of("official:meadow"), PolicyMediaStore.INSTANCE.lockPlaylistIds(context, member));
            assertEquals(null, PolicyMediaStore.roleId(context, app.policy5.MediaRole.QUIZ_INTRO, member));
            assertFalse(PolicyMediaStore.exists(context, "official:rain"));
            // No id for both roles clears them, the lock wallpaper and its playlist among them.
            post(parent + "media/playlist", new JSONObject().put("ids", new JSONArray().put("official:meadow")).put("intervalMs", 20000));
            assertEquals("MEDIA_SELECTED", post(parent + "media/select", new JSONObject().put("id", "")
                    .put("role", "both")).getString("messageKey"));
            assertEquals(null, PolicyMediaStore.roleId(context, app.policy5.MediaRole.LOCK_WALLPAPER, member));
            assertEquals(List.of(), PolicyMediaStore.INSTANCE.lockPlaylistIds(context, member));
        } finally {
            media.stop();
        }
    }

    /**
     * Downloads the official media id through the parent page until it is ready. While a download
     * finds no entry and no refresh runs, the catalogue is asked for again, as a parent would: the
     * run's first refresh opens HTTPS on a cold JVM and may end without it.
     */
    private static void downloadMedia(String parent, String id) throws Exception {
        String key = "";
        for (int i = 0; i < 800 && !key.equals("MEDIA_READY"); i++) {
            if (key.equals("MEDIA_NOT_FOUND") && !app.policy5.PolicyMediaCatalog.refreshing) {
                post(parent + "media/refresh", new JSONObject());
            }
            Thread.sleep(20);
            key = post(parent + "media/download", new JSONObject().put("id", id)).getString("messageKey");
        }
        assertEquals("MEDIA_READY", key);
    }

    /** Each audio refresh the parent page asks for fetches the manifest again once the last one is over. */
    @Test
    public void audioRefreshFetchesTheManifestAgain() throws Exception {
        String parent = base() + "api/parent/";
        MediaServer media = MediaServer.start();
        try {
            int fetched = 0;
            for (int i = 0; i < 800 && fetched < 2; i++) {
                assertEquals("AUDIO_REFRESHING", post(parent + "audio/refresh", new JSONObject()).getString("messageKey"));
                Thread.sleep(20);
                synchronized (media.requests) {
                    fetched = java.util.Collections.frequency(media.requests, "/media/policy-audio/manifest.json");
                }
            }
            assertEquals(2, fetched);
        } finally {
            media.stop();
        }
    }

    /**
     * The kids page streams a downloaded film by byte ranges (/api/media with Range). The session
     * is the one renewSession gives a member (no member can be made here: blank default name).
     */
    @Test
    public void kidsPageStreamsMediaByByteRange() throws Exception {
        String base = base();
        MediaServer media = MediaServer.start();
        try {
            post(base + "api/parent/media/refresh", new JSONObject());
            downloadMedia(base + "api/parent/", "official:meadow");
        } finally {
            media.stop();
        }
        byte[] file = java.nio.file.Files.readAllBytes(PolicyMediaStore.mediaFile(
                ControlHost.server.context.getApplicationContext(), "official:meadow").file.toPath());
        String session;
        synchronized (app.melnovan.MelnoVanAdmin.sessions) {
            session = app.melnovan.MelnoVanAdmin.createSession(new app.melnovan.MelnoVanSubject("kid", "Kid", false)).name;
        }
        // The page fetches a poster through its own session (the snapshot's link is made relative to it).
        JSONArray items = new JSONObject((String) call("GET", base + "melnovan/" + session + "/api/snapshot", Map.of(), null)[2])
                .getJSONObject("snapshot").getJSONArray("items");
        String poster = null;
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("id").equals("official:meadow")) poster = items.getJSONObject(i).getString("posterUrl");
        }
        assertEquals(200, call("GET", base + "melnovan/" + session + "/" + poster, Map.of(), null)[0]);
        String url = base + "melnovan/" + session + "/api/media?id=official%3Ameadow";
        Object[] part = call("GET", url, Map.of("Range", "bytes=4-9"), null);
        assertEquals(206, part[0]);
        assertEquals(List.of("bytes 4-9/" + file.length), ((Map) part[1]).get("Content-Range"));
        assertEquals(new String(java.util.Arrays.copyOfRange(file, 4, 10), StandardCharsets.UTF_8), part[2]);
        assertEquals(416, call("GET", url, Map.of("Range", "bytes=" + file.length + "-"), null)[0]);
        // A range past the end is cut to the last byte; "bytes=-3" is the last three.
        assertEquals(List.of("bytes 4-" + (file.length - 1) + "/" + file.length),
                ((Map) call("GET", url, Map.of("Range", "bytes=4-" + (file.length + 99)), null)[1]).get("Content-Range"));
        assertEquals(List.of("bytes " + (file.length - 3) + "-" + (file.length - 1) + "/" + file.length),
                ((Map) call("GET", url, Map.of("Range", "bytes=-3"), null)[1]).get("Content-Range"));
        Object[] whole = call("GET", url, Map.of(), null);
        assertEquals(200, whole[0]);
        assertEquals(new String(file, StandardCharsets.UTF_8), whole[2]);
        assertEquals(List.of("image/jpeg"), ((Map) whole[1]).get("Content-Type")); // the official picture is sent as one
    }

    /** A picture uploaded from the kids page (/api/upload/media, as its script sends it) joins the intro library. */
    @Test
    public void kidsPageUploadsAPicture() throws Exception {
        String base = base();
        String session;
        synchronized (app.melnovan.MelnoVanAdmin.sessions) {
            session = app.melnovan.MelnoVanAdmin.createSession(new app.melnovan.MelnoVanSubject("kid", "Kid", false)).name;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(540, 960, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // Without the page's own header (which a form on another site cannot send) the upload is refused.
        assertEquals(403, call("POST", base + "melnovan/" + session + "/api/upload/media?name=cover.png",
                Map.of("Content-Type", "image/png"), new byte[0])[0]);
        Object[] sent = call("POST", base + "melnovan/" + session + "/api/upload/media?name=cover.png",
                Map.of("x-melnovan", "1", "Content-Type", "image/png"), png.toByteArray());
        assertEquals(sent[2].toString(), 200, sent[0]);
        String id = new JSONObject((String) sent[2]).getString("uploadedId");
        boolean listed = false;
        for (Object entry : app.quiz2.IntroVideoStore.INSTANCE.listEntries(ControlHost.server.context.getApplicationContext())) {
            listed |= ((app.quiz2.QuizIntroVideoEntry) entry).entryId.equals(id);
        }
        assertTrue(listed);
        // The parent page deletes it again (api/parent/intro/delete).
        assertEquals("INTRO_VIDEO_DELETED", post(base + "api/parent/intro/delete", new JSONObject().put("id", id))
                .getString("messageKey"));
        for (Object entry : app.quiz2.IntroVideoStore.INSTANCE.listEntries(ControlHost.server.context.getApplicationContext())) {
            assertFalse(((app.quiz2.QuizIntroVideoEntry) entry).entryId.equals(id));
        }
    }

    @Test
    public void parentCommandsAnswerAndRefuseAWrongPin() throws Exception {
        // The guard as in a new process: a session or override another test class left in memory refuses the override below.
        app.policy.KeyValueStore.ready = false;
        app.policy.KeyValueStore.mmkv = null;
        app.policy2.LocalPolicy.initialized = false;
        String parent = base() + "api/parent/";
        assertEquals("UPDATE_CHECKING", post(parent + "update/check", new JSONObject()).getString("messageKey"));
        assertEquals("INTRO_VIDEO_RESTORED", post(parent + "intro/select", new JSONObject().put("id", ""))
                .getString("messageKey"));
        assertEquals("AUDIO_REFRESHING", post(parent + "audio/refresh", new JSONObject()).getString("messageKey"));
        JSONObject quiz = post(parent + "quiz/start", new JSONObject().put("minutes", 10).put("pin", "1111"));
        assertEquals(403, quiz.getInt("status"));
        assertEquals("PIN_INVALID", quiz.getString("code"));
        assertEquals(409, post(parent + "quiz/start", new JSONObject().put("minutes", 0).put("pin", "1111")).getInt("status")); // refused, not for the PIN
        JSONObject pin = post(parent + "pin", new JSONObject().put("oldPin", "111111").put("newPin", "135790"));
        assertEquals(403, pin.getInt("status"));
        assertEquals("WRONG_PIN", pin.getString("code"));
        assertEquals("INVALID_JSON", new JSONObject((String) call("POST", parent + "pin", Map.of(), "{".getBytes(StandardCharsets.UTF_8))[2]).getString("code"));
        assertEquals("PIN_UNCHANGED", post(parent + "pin", new JSONObject().put("oldPin", "135790").put("newPin", "135790"))
                .getString("code"));
        // Child mode back from a parent override: the override ends (PolicyManager.clearParentOverride).
        assertTrue(app.policy4.PolicyManager.grantUnlock(0L, true));
        JSONObject child = post(parent + "lock/child", new JSONObject());
        assertEquals("ENTER_CHILD_MODE", child.getString("action"));
        assertEquals("ENTER_CHILD_APPLIED", child.getString("code"));
        assertEquals(app.policy.GuardPhase.ENFORCING, app.policy2.LocalPolicy.phase);
        assertEquals("QUIZ_ENTRY_SAVED", post(parent + "visibility/quiz", new JSONObject().put("visible", false))
                .getString("messageKey"));
        assertFalse(((app.quiz.QuizUiState) app.quiz.QuizStore.uiState.getValue()).lockEntryVisible);
        post(parent + "visibility/quiz", new JSONObject().put("visible", true));
        assertTrue(((app.quiz.QuizUiState) app.quiz.QuizStore.uiState.getValue()).lockEntryVisible);
    }

    /**
     * The parent's lock commands from the web page on the local guard with rules and a PIN (set as
     * LocalPolicyTest sets it: the PIN's own set-up ends at the blank PBKDF2 name): the timer
     * stopped only with its confirm, a session ended, a force lock and its cancel, a take-over.
     */
    @Test
    public void parentLockCommandsChangeTheGuard() throws Exception {
        app.policy2.LocalPolicyTest.startWithRules();
        String parent = adminUrl() + "api/parent/";
        JSONObject noPin = post(parent + "lock/force", new JSONObject().put("minutes", 5));
        assertEquals(403, noPin.getInt("status"));
        assertEquals("PIN_NOT_SET", noPin.getString("code"));
        // The page's status offers the force lock only with a PIN, and stopping only a running timer.
        JSONObject actions = new JSONObject((String) call("GET", parent + "lock/status", Map.of(), null)[2]).getJSONObject("actions");
        assertEquals("PIN_NOT_SET", actions.getJSONObject("forceLock").getString("reason"));
        assertFalse(actions.getJSONObject("stopTimer").getBoolean("enabled"));
        app.policy.KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        app.policy.KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        try {
            app.policy4.PolicyManager.startSession(app.policy4.PolicyManager.INSTANCE, 600, 0);
            // With the PIN set the page offers the force lock, and shows the running timer's time left.
            JSONObject running = new JSONObject((String) call("GET", parent + "lock/status", Map.of(), null)[2]);
            assertEquals(running.toString(), "OK", running.getJSONObject("actions").getJSONObject("forceLock").getString("reason"));
            long left = running.getJSONObject("timer").getLong("remainingSeconds");
            assertTrue(running.toString(), left > 1700 && left <= 1800); // the rules' 30-minute session
            JSONObject confirm = post(parent + "lock/stop", new JSONObject().put("requestId", "r1"));
            assertEquals("CONFIRM_REQUIRED", confirm.getString("code"));
            // The confirm is bound to its request: under another request id it is refused, and spent.
            JSONObject stale = post(parent + "lock/stop", new JSONObject().put("requestId", "r2")
                    .put("confirmToken", confirm.getString("confirmToken")));
            assertEquals("STALE_CONFIRM", stale.getString("code"));
            assertEquals(409, stale.getInt("status")); // a refusal other than the PIN's is a conflict, not a 200
            confirm = post(parent + "lock/stop", new JSONObject().put("requestId", "r1"));
            assertEquals("STOP_TIMER_APPLIED", post(parent + "lock/stop", new JSONObject().put("requestId", "r1")
                    .put("confirmToken", confirm.getString("confirmToken"))).getString("code"));
            assertEquals(null, app.policy2.LocalPolicy.session);
            app.policy2.LocalPolicy.INSTANCE.endRest(0L); // the rest after it waited out
            // The parent starts the next timer from the page (no PIN asked: the lock preference is off).
            assertEquals("START_MANUAL_APPLIED", post(parent + "lock/manual", new JSONObject().put("minutes", 10)).getString("code"));
            assertEquals("SESSION_ENDED", post(parent + "session/end", new JSONObject().put("confirm", true)).getString("messageKey"));
            assertEquals(null, app.policy2.LocalPolicy.session);

            assertEquals("FORCE_LOCK_APPLIED", post(parent + "lock/force", new JSONObject().put("minutes", 5)).getString("code"));
            assertTrue(app.policy4.PolicyManager.isForceLocked());
            JSONObject status = new JSONObject((String) call("GET", parent + "lock/status", Map.of(), null)[2]);
            assertTrue(status.getJSONObject("forceLock").getBoolean("active"));
            long locked = status.getJSONObject("forceLock").getLong("remainingSeconds");
            assertTrue(status.toString(), locked > 200 && locked <= 300);
            assertFalse(status.getJSONObject("actions").getJSONObject("forceLock").getBoolean("enabled"));
            assertEquals("FORCE_LOCK_CANCELLED", post(parent + "lock/cancel", new JSONObject()).getString("code"));
            assertFalse(app.policy4.PolicyManager.isForceLocked());

            assertEquals("TAKE_OVER_APPLIED", post(parent + "lock/takeover", new JSONObject()).getString("code"));
            assertEquals(app.policy.GuardPhase.PARENT_OVERRIDE, app.policy2.LocalPolicy.phase);
            assertEquals("ENTER_CHILD_APPLIED", post(parent + "lock/child", new JSONObject()).getString("code"));
        } finally {
            app.policy.KeyValueStore.remove("local_pin_hash");
            // What a command left held when a later check failed (each does nothing when nothing is held).
            app.policy2.LocalPolicy.INSTANCE.releaseForceLock(app.policy.StopReason.USER_CANCEL, System.currentTimeMillis());
            app.policy2.LocalPolicy.INSTANCE.endSession();
            app.policy4.PolicyManager.clearParentOverride();
        }
    }

    @Test
    public void parentSwitchProtectionIsSaved() throws Exception {
        String parent = base() + "api/parent/";
        assertEquals("SWITCH_PROTECTION_SAVED", post(parent + "switch/clear", new JSONObject()).getString("messageKey"));
        assertFalse(app.policy4.SwitchProtectionStore.config.required);
        post(parent + "switch/pin", new JSONObject());
        assertEquals("SWITCH_PROTECTION_SAVED", post(parent + "switch/optional", new JSONObject()).getString("messageKey"));
        assertFalse(app.policy4.SwitchProtectionStore.config.required);
        JSONObject invalid = post(parent + "switch/required", new JSONObject().put("required", false));
        assertEquals("SWITCH_PROTECTION_INVALID", invalid.getString("code"));
        assertEquals(400, invalid.getInt("status")); // a refused action other than the PIN's is a bad request, not a 200
        assertEquals("SWITCH_PROTECTION_SAVED", post(parent + "switch/pin", new JSONObject()).getString("messageKey"));
        assertTrue(app.policy4.SwitchProtectionStore.config.required);
        // The saved protection is what the home's member switch goes by, over the member's own setting.
        assertFalse(app.policy4.MemberSwitchMigration.isMemberUnlocked(new app.policy.FamilyMember("f", "u", "U", null,
                null, 0, null, null, null, null, false, null, 0, 0, 0L, 0L, -1)));
        // The avatar reset is handed on too; it stops at the family, never created (blank default name).
        assertEquals("FAMILY_NOT_READY", post(parent + "member/avatar", new JSONObject().put("userId", "u")).getString("code"));
    }

    @Test
    public void savedVisibilityAndSwitchProtectionComeBackInAFreshProcess() throws Exception {
        freshProcess();
        String parent = base() + "api/parent/";
        assertEquals("SOURCE_SAVED", post(parent + "visibility/source", new JSONObject().put("enabled", false))
                .getString("messageKey"));
        assertFalse(app.policy4.VisibilityStore.isVisible());
        assertEquals("SYSTEM_ENTRY_SAVED", post(parent + "visibility/system", new JSONObject().put("visible", false))
                .getString("messageKey"));
        assertEquals(Boolean.FALSE, app.policy4.LockStore.visibleFlow.getValue());
        assertEquals("SWITCH_PROTECTION_SAVED", post(parent + "switch/required", new JSONObject().put("required", true)
                .put("exemptDays", new JSONArray().put(6).put(7)).put("exemptStartMinute", 600)).getString("messageKey"));
        freshProcess();
        base();
        assertFalse(app.policy4.VisibilityStore.isVisible());
        assertEquals(Boolean.FALSE, app.policy4.LockStore.visibleFlow.getValue());
        assertTrue(app.policy4.SwitchProtectionStore.migrated);
        assertEquals(new app.policy.SwitchProtection(true, List.of(6, 7), 600, 900), app.policy4.SwitchProtectionStore.config);
    }

    /** A fresh process: the server and what the start loads into memory are gone, the preferences kept. */
    private static void freshProcess() {
        if (ControlHost.server != null) ControlHost.server.stop();
        ControlHost.server = null;
        app.policy4.VisibilityStore.visibleState.setValue(true);
        app.policy4.LockStore.visibleFlow.setValue(true);
        app.policy4.SwitchProtectionStore.config = new app.policy.SwitchProtection(15, false);
        app.policy4.SwitchProtectionStore.configState.setValue(app.policy4.SwitchProtectionStore.config);
        app.policy4.SwitchProtectionStore.migrated = false;
    }

    @Test
    public void parentGateAndQuizSourceAnswer() throws Exception {
        String base = base();
        assertEquals(200, call("GET", base + "api/parent/gate", Map.of(), null)[0]);
        assertEquals(200, call("GET", base + "api/quiz/source", Map.of(), null)[0]);
        Object[] code = call("POST", base + "api/quiz/verify", Map.of("Content-Type", "application/json"),
                "{\"code\":\"00000000000000000000000000000000\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(403, code[0]);
        for (int i = 0; i < 4; i++) {
            post(base + "api/quiz/verify", new JSONObject().put("code", "00000000000000000000000000000000"));
        }
        JSONObject locked = post(base + "api/quiz/verify", new JSONObject().put("code", "00000000000000000000000000000000"));
        assertEquals(429, locked.getInt("status"));
        // Locked for ten minutes, told in seconds (a slow machine may have spent some of them).
        assertTrue(locked.toString(), locked.getLong("retryAfter") > 540 && locked.getLong("retryAfter") <= 600);
        // The connection that carried the refused code serves the next request; no code was taken.
        Object[] verified = call("GET", base + "api/quiz/verified", Map.of(), null);
        assertEquals(200, verified[0]);
        assertFalse(new JSONObject((String) verified[2]).getBoolean("verified"));
    }

    @Test
    public void kidsWallWindowAsksTheRunningServerForItsPage() throws Exception {
        base();
        ActivityController<MelnoVanWebActivity> wall = Robolectric.buildActivity(MelnoVanWebActivity.class).setup();
        for (int i = 0; i < 400 && wall.get().loadingText.getText().toString().equals("\u2026"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, FamilyStore.holdCount);
        // Refused for want of a family member (see kidsWallpaperSessionNeedsItsHeaderAndAMember).
        assertEquals(wall.get().getString(R.string.web_page_failed), wall.get().loadingText.getText().toString());
        // Stopped (another window on top), the wall no longer holds; its destroy takes nothing more.
        wall.pause().stop();
        assertEquals(0, FamilyStore.holdCount);
        // Back in front, it holds again; stopped once more, it lets go.
        wall.restart().resume();
        assertEquals(1, FamilyStore.holdCount);
        wall.pause().stop();
        assertEquals(0, FamilyStore.holdCount);
        wall.destroy();
        assertEquals(0, FamilyStore.holdCount);
    }

    /** The running home once its apps are loaded. */
    private static HomeViewModel loadedHome() throws InterruptedException {
        HomeViewModel home = (HomeViewModel) TileLoader.tileOwner;
        for (int i = 0; i < 1500 && !home.isLoaded(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the home loaded its apps", home.isLoaded());
        return home;
    }

    @Test
    public void theWebAdminSeesTheHomesPinnedInputAndItsTileNamesOutliveARestart() throws Exception {
        HomeScreenTest.install("com.example.a", "A");
        String base = base();
        HomeViewModel home = loadedHome();
        TileItem hdmi = new TileItem("hdmi1", "HDMI 1", InputType.Hdmi, true, new Intent());
        home.inputs.setValue(List.of(hdmi));
        try {
            home.pinSource(hdmi, true);
            // The earlier tests' homes refresh too and publish their own (empty) inputs; ours goes last.
            ShadowLooper.idleMainLooper();
            home.refreshUi();
            JSONObject state = new JSONObject((String) call("GET", base + "api/state", Map.of(), null)[2]);
            assertTrue(state.getJSONArray("inputs").getJSONObject(0).getBoolean("pinned"));
            assertTrue(state.getJSONObject("layout").getBoolean("ready"));
            // Each tile's picture, as a JPEG; none for an app the home does not have.
            Object[] tile = call("GET", base + "tile/com.example.a", Map.of(), null);
            assertEquals(List.of(200, List.of("image/jpeg")), List.of(tile[0], ((Map) tile[1]).get("Content-Type")));
            assertEquals(404, call("GET", base + "tile/com.example.gone", Map.of(), null)[0]);
            Object[] named = call("POST", base + "api/app/name", Map.of(),
                    "app=com.example.a&name=Cartoons".getBytes(StandardCharsets.UTF_8));
            assertTrue(new JSONObject((String) named[2]).getBoolean("saved"));
            // The page lists the app under its new name.
            JSONArray apps = new JSONObject((String) named[2]).getJSONArray("apps");
            String label = null;
            for (int i = 0; i < apps.length(); i++) {
                if (apps.getJSONObject(i).getString("key").equals("com.example.a")) label = apps.getJSONObject(i).getString("label");
            }
            assertEquals("Cartoons", label);
            // A new process: the labels held in memory are gone, the start reads them back.
            LocalizedStrings.labels.setValue(Map.of());
            LocalizedStrings.context = null;
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals("Cartoons", LocalizedStrings.lookupLabel("com.example.a"));
        } finally {
            home.pinSource(hdmi, false);
            LocalizedStrings.labels.setValue(Map.of());
        }
    }

    /** Two apps renamed from the web at once, each on its own connection: the home keeps both names. */
    @Test
    public void twoAppRenamesAtOnceBothReachTheHome() throws Exception {
        HomeScreenTest.install("com.example.a", "A");
        HomeScreenTest.install("com.example.b", "B");
        String base = base();
        loadedHome();
        try {
            for (int i = 0; i < 30; i++) {
                LocalizedStrings.labels.setValue(Map.of());
                byte[] a = ("app=com.example.a&name=A" + i).getBytes(StandardCharsets.UTF_8);
                byte[] b = ("app=com.example.b&name=B" + i).getBytes(StandardCharsets.UTF_8);
                Future<Object[]> first = http.submit(() -> send("POST", base + "api/app/name", Map.of(), a));
                Future<Object[]> second = http.submit(() -> send("POST", base + "api/app/name", Map.of(), b));
                for (int wait = 0; wait < 12_000 && (!first.isDone() || !second.isDone()); wait++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(5);
                }
                assertEquals(Map.of("com.example.a", "A" + i, "com.example.b", "B" + i), LocalizedStrings.labels.getValue());
            }
        } finally {
            LocalizedStrings.labels.setValue(Map.of());
        }
    }

    /** One screensaver film sent twice at once from the web page (its send pressed twice): the library keeps both. */
    @Test
    public void aFilmSentTwiceAtOnceIsKeptTwice() throws Exception {
        String base = base();
        android.content.Context context = ControlHost.server.context.getApplicationContext();
        byte[] film = new byte[1024];
        try {
            for (int i = 0; i < 20; i++) {
                int before = GridLayout.INSTANCE.listVideos(context).size();
                Future<Object[]> first = http.submit(() -> send("POST", base + "api/videos/send?name=Film", Map.of(), film));
                Future<Object[]> second = http.submit(() -> send("POST", base + "api/videos/send?name=Film", Map.of(), film));
                for (int wait = 0; wait < 12_000 && (!first.isDone() || !second.isDone()); wait++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(5);
                }
                assertTrue(new JSONObject((String) first.get(1, java.util.concurrent.TimeUnit.SECONDS)[2]).getBoolean("saved"));
                assertTrue(new JSONObject((String) second.get(1, java.util.concurrent.TimeUnit.SECONDS)[2]).getBoolean("saved"));
                assertEquals("round " + i, before + 2, GridLayout.INSTANCE.listVideos(context).size());
            }
        } finally {
            for (FilmEntry kept : GridLayout.INSTANCE.listVideos(context)) GridLayout.INSTANCE.deleteVideo(context, kept.id);
        }
    }

    /** The parent's kids apps from the web while kids mode runs: the home's row and the guard's packages follow. */
    @Test
    public void kidsAppsChangedFromTheWebReachTheRunningHome() throws Exception {
        HomeScreenTest.install("com.example.a", "A");
        HomeScreenTest.install("com.example.b", "B");
        String base = base();
        HomeViewModel home = loadedHome();
        kids.KidsSettings.setPin("2468");
        app.kids.TimeWindow window = app.kids.KidsModeState.window();
        app.kids.KidsTimerInfo usage = app.kids.KidsModeState.usage();
        app.kids.KidsModeState.setPackages(List.of("com.example.a"));
        app.kids.KidsModeState.setActive(true);
        try {
            ShadowLooper.idleMainLooper();
            // The earlier tests' homes refresh too and publish their own kids candidates (the web
            // route keeps only allowed apps among them); ours goes last.
            home.refreshUi();
            // While kids mode runs every change needs the PIN, not only the kids routes.
            Object[] refused = call("POST", base + "api/weather/auto", Map.of(), new byte[0]);
            assertTrue(new JSONObject((String) refused[2]).getBoolean("kidsLocked"));
            // Only apps the home offers for kids mode are kept, and kids mode wants one.
            Object[] gone = call("POST", base + "api/kids/config", Map.of("x-aerial-pin", "2468"),
                    "allowed=com.example.gone&enabled=1".getBytes(StandardCharsets.UTF_8));
            assertFalse(new JSONObject((String) gone[2]).getBoolean("saved"));
            Object[] saved = call("POST", base + "api/kids/config", Map.of("x-aerial-pin", "2468"),
                    "allowed=com.example.b&enabled=1&weekend=90".getBytes(StandardCharsets.UTF_8));
            assertTrue(new JSONObject((String) saved[2]).getBoolean("saved"));
            ShadowLooper.idleMainLooper();
            assertEquals(90, app.kids.KidsModeState.window().weekendMinutes);
            assertEquals(List.of("com.example.b"), app.kids.KidsModeState.allowedKeys());
            assertEquals(java.util.Set.of("com.example.b"), app.kids.KidsModeState.allowedPackages);
            assertEquals("com.example.b", home.getSources().get(0).packageName);
            // The TV may be turned off without the PIN; a kids route answers POST only (a GET would pass by the PIN).
            assertFalse(new JSONObject((String) call("POST", base + "api/power/off", Map.of(), new byte[0])[2]).has("kidsLocked"));
            call("GET", base + "api/kids/leave", Map.of(), null);
            assertTrue(app.kids.KidsModeState.isActive());
            call("POST", base + "api/kids/leave", Map.of("x-aerial-pin", "2468"), new byte[0]);
            assertFalse(app.kids.KidsModeState.isActive());
            // Kids mode starts again from the page without the PIN, given an allowed app, and not without one.
            app.kids.KidsModeState.setEnabled(true);
            assertTrue(new JSONObject((String) call("POST", base + "api/kids/start", Map.of(), new byte[0])[2]).getBoolean("saved"));
            assertTrue(app.kids.KidsModeState.isActive());
            // Started again while it runs, it ends no break the kids guard holds (the start needs no PIN).
            app.kids.KidsModeState.setTimeWindow(new app.kids.TimeWindow(0, 0, 0, 0, 30, 5));
            app.kids.KidsModeState.setUsage(new app.kids.KidsTimerInfo(0L, 45 * 60000L, System.currentTimeMillis(), 0L));
            call("POST", base + "api/kids/start", Map.of(), new byte[0]);
            ShadowLooper.idleMainLooper();
            assertTrue(app.kids.KidsModeState.currentMode() instanceof app.kids.BreakTile);
            assertEquals("break", new JSONObject((String) call("GET", base + "api/state", Map.of(), null)[2]).getJSONObject("kids").getString("lock"));
            call("POST", base + "api/kids/leave", Map.of("x-aerial-pin", "2468"), new byte[0]);
            app.kids.KidsModeState.setPackages(List.of());
            JSONObject notStarted = new JSONObject((String) call("POST", base + "api/kids/start", Map.of(), new byte[0])[2]);
            assertFalse(notStarted.getBoolean("saved"));
            assertFalse(app.kids.KidsModeState.isActive());
            // The page shows kids mode off, though it is enabled.
            assertFalse(notStarted.getJSONObject("kids").getBoolean("active"));
        } finally {
            app.kids.KidsModeState.setEnabled(false);
            app.kids.KidsModeState.setActive(false);
            app.kids.KidsModeState.setPackages(List.of());
            app.kids.KidsModeState.setTimeWindow(window);
            app.kids.KidsModeState.setUsage(usage);
            kids.KidsSettings.setPin(null);
        }
    }

    /** The text of one action's request in the kids-wallpaper page's script, from its name to the end of its body. */
    private static String request(String script, String action) {
        String from = script.substring(script.indexOf("'" + action + "'"));
        return from.substring(0, from.indexOf("});"));
    }

    /**
     * MEDIA_WALLPAPER and MEDIA_QUIZ rewrite the lock clip, sound and interval, or the quiz audio,
     * from what they are sent (PolicyMediaStore.setLockPlaylist / setQuizIntro): the page as the
     * server hands it out sends them on, so choosing a wallpaper keeps the clip its "Select" chose.
     */
    @Test
    public void kidsWallpaperPageSendsOnTheLockClipAndQuizAudio() throws Exception {
        String script = (String) call("GET", base() + "melnovan/app.js", Map.of(), null)[2];
        String wallpaper = request(script, "MEDIA_WALLPAPER");
        assertTrue(wallpaper, wallpaper.contains("audioId:") && wallpaper.contains("sound:")
                && wallpaper.contains("intervalMs:"));
        String quiz = request(script, "MEDIA_QUIZ");
        assertTrue(quiz, quiz.contains("audioEnabled:") && quiz.contains("audioId:"));
    }

    /** The kids page's audio list reads only what the snapshot's library tracks carry (a stored track, as an upload leaves it). */
    @Test
    public void kidsWallpaperPageReadsTheKeysItsAudioTracksCarry() throws Exception {
        String base = base();
        java.io.File track = new java.io.File(app.policy5.PolicyAudioLibrary.policyAudioDir(
                ControlHost.server.context.getApplicationContext()), "0123456789abcdef0123456789abcdef");
        track.mkdirs();
        java.nio.file.Files.writeString(new java.io.File(track, "info.json").toPath(), "{\"name\":\"song.mp3\"}");
        java.nio.file.Files.write(new java.io.File(track, "audio.bin").toPath(), new byte[]{1});
        String session;
        synchronized (app.melnovan.MelnoVanAdmin.sessions) {
            session = app.melnovan.MelnoVanAdmin.createSession(new app.melnovan.MelnoVanSubject("kid", "Kid", false)).name;
        }
        JSONObject snapshot = new JSONObject((String) call("GET", base + "melnovan/" + session + "/api/snapshot", Map.of(), null)[2]);
        JSONObject item = snapshot.getJSONObject("snapshot").getJSONObject("audio").getJSONArray("items").getJSONObject(0);
        java.util.regex.Matcher read = java.util.regex.Pattern.compile("track\\.(\\w+)")
                .matcher((String) call("GET", base + "melnovan/app.js", Map.of(), null)[2]);
        while (read.find()) assertTrue(read.group(1), item.has(read.group(1)));
    }
}
