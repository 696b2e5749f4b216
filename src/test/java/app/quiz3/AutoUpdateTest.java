package app.quiz3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bridge.CommandBridge;
import app.melnovan.UpdateStep;
import app.orchard.tv.MainActivity;
import app.wallpaper.download.WallpaperManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The automatic update check hands the offered build to UpdateDownloader. */
@RunWith(RobolectricTestRunner.class)
public class AutoUpdateTest {
    static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * A stand-in update server on 127.0.0.1 whose /update offers build 999999 at its /u.apk (the test
     * adds that), with orchard.updates pointed at it; the test starts it.
     */
    static HttpServer offerServer() throws IOException {
        return offerServer(() -> { });
    }

    /** As offerServer(), each ask of /update first running beforeOffer. */
    static HttpServer offerServer(Runnable beforeOffer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/update", exchange -> {
            beforeOffer.run();
            answer(exchange,
                ("{\"versionCode\":999999,\"versionName\":\"9.9\",\"url\":\"" + base + "/u.apk\"}").getBytes(StandardCharsets.UTF_8));
        });
        System.setProperty("orchard.updates", base + "/update");
        return server;
    }

    /** Serves /u.apk as body, each fetch first running onFetch and then held until release opens (60 s at most). */
    static void holdApk(HttpServer server, Runnable onFetch, java.util.concurrent.CountDownLatch release, byte[] body) {
        server.createContext("/u.apk", exchange -> {
            onFetch.run();
            try {
                release.await(60, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answer(exchange, body);
        });
    }

    /** Waits until the updater's check and its automatic job (a check that an earlier start scheduled) have ended. */
    public static void awaitIdleChecker() throws InterruptedException {
        for (int i = 0; i < 800 && (WallpaperManager.checker.running
                || WallpaperManager.autoJob != null && !WallpaperManager.autoJob.isCompleted()); i++) {
            Thread.sleep(50);
        }
    }

    /** The web page's check with installs allowed, until its offer is in and the checker is idle again. */
    static void checkFromThePage(MainActivity activity) throws InterruptedException {
        org.robolectric.Shadows.shadowOf(WallpaperManager.appContext.getPackageManager()).setCanRequestPackageInstalls(true);
        WallpaperManager.checker.offer = null;
        CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.CHECK, new JSONObject());
        for (int i = 0; i < 800 && WallpaperManager.getOffer() == null; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        awaitIdleChecker();
    }

    /** Waits for the downloader to report its download step. */
    static void awaitDownloadStep() throws InterruptedException {
        for (int i = 0; i < 800 && !"download".equals(WallpaperManager.lastStep); i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Runs the automatic check, with the file it fetches reading as an APK of packageName at the
     * offered build; a check that an earlier start scheduled ends first.
     */
    static void runAutomaticCheckOnArchiveOf(String packageName) throws InterruptedException {
        runAutomaticCheckOnArchiveOf(packageName, 999999L);
    }

    static void runAutomaticCheckOnArchiveOf(String packageName, long build) throws InterruptedException {
        android.content.pm.PackageInfo archive = new android.content.pm.PackageInfo();
        archive.packageName = packageName;
        archive.setLongVersionCode(build);
        org.robolectric.Shadows.shadowOf(WallpaperManager.appContext.getPackageManager()).setPackageArchiveInfo(
                WallpaperManager.apkFile(WallpaperManager.appContext).getPath(), archive);
        awaitIdleChecker();
        WallpaperManager.lastStep = null;
        WallpaperManager.readyVersion = null;
        WallpaperManager.autoCheckRunnable.run();
    }

    @Test
    public void theAutomaticCheckFetchesTheOfferAndRefusesAFileThatIsNotThisApp() throws Exception {
        HttpServer server = offerServer();
        byte[] apk = "not an apk".getBytes(StandardCharsets.UTF_8);
        server.createContext("/u.apk", exchange -> answer(exchange, apk));
        server.start();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The file reads as another app's APK of the offered build: only its package name refuses it.
            runAutomaticCheckOnArchiveOf("com.example.other");
            awaitDownloadStep();
            // Fetched into the update cache, then refused: it is no APK of this app, so a retry is due.
            assertEquals("download", WallpaperManager.lastStep);
            assertArrayEquals(apk, Files.readAllBytes(WallpaperManager.apkFile(WallpaperManager.appContext).toPath()));
            assertNull(WallpaperManager.readyVersion);
            // The stopped update is tried again half an hour on, in place of the next day's check (queued just after the step).
            for (int i = 0; i < 800 && WallpaperManager.nextAutoCheck - WallpaperManager.lastAutoCheck >= 86_400_000L; i++) {
                Thread.sleep(50);
            }
            long retryIn = WallpaperManager.nextAutoCheck - WallpaperManager.lastAutoCheck;
            org.junit.Assert.assertTrue(String.valueOf(retryIn), retryIn >= 1_800_000L && retryIn < 2_400_000L);
            // So is an APK of this app older than the first build the updater takes (174005).
            runAutomaticCheckOnArchiveOf(WallpaperManager.appContext.getPackageName(), 174004L);
            awaitDownloadStep();
            assertEquals("download", WallpaperManager.lastStep);
            assertNull(WallpaperManager.readyVersion);
            // With the offered build already installed, the check (UpdateChecker) offers nothing.
            org.robolectric.Shadows.shadowOf(WallpaperManager.appContext.getPackageManager())
                    .getInternalMutablePackageInfo(WallpaperManager.appContext.getPackageName()).setLongVersionCode(999999L);
            runAutomaticCheckOnArchiveOf(WallpaperManager.appContext.getPackageName());
            awaitIdleChecker();
            assertNull(WallpaperManager.getOffer());
            // Nothing to fetch: the next automatic check is a day after this one.
            assertEquals(Long.valueOf(WallpaperManager.lastAutoCheck + 86_400_000L), WallpaperManager.nextAutoCheck);
        } finally {
            System.clearProperty("orchard.updates");
            server.stop(0);
        }
    }

    /**
     * The automatic update of this app's next build goes to an install session, and the installer's
     * answer comes back to UpdateResult: a failed session is tried again later.
     */
    @Test
    public void aDownloadedUpdateGoesToAnInstallSessionThatUpdateResultAnswers() throws Exception {
        HttpServer server = offerServer();
        server.createContext("/u.apk", exchange -> answer(exchange, "next build".getBytes(StandardCharsets.UTF_8)));
        server.start();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            android.content.Context app = WallpaperManager.appContext;
            runAutomaticCheckOnArchiveOf(app.getPackageName());
            for (int i = 0; i < 800 && !"9.9".equals(WallpaperManager.readyVersion); i++) {
                Thread.sleep(50);
            }
            // The downloader hands the ready build on before it ends.
            awaitIdleChecker();
            android.content.pm.PackageInstaller installer = app.getPackageManager().getPackageInstaller();
            assertEquals(1, installer.getAllSessions().size());
            int session = installer.getAllSessions().get(0).getSessionId();
            // The installer fills its status into the session's result intent, as a device does.
            android.app.PendingIntent.getBroadcast(app, session, new android.content.Intent(app, app.orchard.tv.update.UpdateResult.class),
                    android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_MUTABLE).send(app, 0,
                    new android.content.Intent().putExtra(android.content.pm.PackageInstaller.EXTRA_STATUS, android.content.pm.PackageInstaller.STATUS_FAILURE)
                            .putExtra(android.content.pm.PackageInstaller.EXTRA_SESSION_ID, session));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("install", WallpaperManager.lastStep);
        } finally {
            System.clearProperty("orchard.updates");
            server.stop(0);
        }
    }

    /**
     * With the switchboard's update test (ConfigReceiver update_test): the web page's install takes
     * the local APK in place of the download, so through an install session, not a file:// page of
     * the system installer (which a device refuses to hand to another app).
     */
    @Test
    public void theSwitchboardsTestApkGoesToAnInstallSession() throws Exception {
        HttpServer server = offerServer();
        server.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            android.content.Context app = WallpaperManager.appContext;
            awaitIdleChecker();
            app.sendBroadcast(new android.content.Intent(app, app.orchard.tv.guard.ConfigReceiver.class).putExtra("update_test", true));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Files.write(WallpaperManager.updateTestApk.toPath(), "test build".getBytes(StandardCharsets.UTF_8));
            checkFromThePage(activity);
            android.content.pm.PackageInstaller installer = app.getPackageManager().getPackageInstaller();
            assertEquals("OK", CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.INSTALL, new JSONObject()).code);
            for (int i = 0; i < 800 && installer.getAllSessions().isEmpty(); i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertEquals(1, installer.getAllSessions().size());
            assertNull(org.robolectric.Shadows.shadowOf((android.app.Application) app).getNextStartedActivity());
        } finally {
            WallpaperManager.updateTestApk = null;
            System.clearProperty("orchard.updates");
            server.stop(0);
        }
    }

    /**
     * The web page's install asked twice at once (a double press) fetches the offered build once
     * and opens one install session: the second install, and the automatic check due meanwhile,
     * find the first one downloading.
     */
    @Test
    public void anInstallAskedTwiceAtOnceFetchesAndInstallsOnce() throws Exception {
        HttpServer server = offerServer();
        java.util.concurrent.atomic.AtomicInteger fetches = new java.util.concurrent.atomic.AtomicInteger();
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        // Held until both installs have started (the test's finally releases it too).
        holdApk(server, fetches::incrementAndGet, release, "next build".getBytes(StandardCharsets.UTF_8));
        // A fetch held here leaves the server free to take another.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.content.Context app = WallpaperManager.appContext;
        // The updater keeps the first start's context, so sessions an earlier test left are counted apart.
        android.content.pm.PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        java.util.Set<Integer> earlier = new java.util.HashSet<>();
        for (android.content.pm.PackageInstaller.SessionInfo session : installer.getAllSessions()) earlier.add(session.getSessionId());
        try {
            awaitIdleChecker();
            checkFromThePage(activity);
            for (int press = 0; press < 2; press++) {
                assertEquals("OK", CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.INSTALL, new JSONObject()).code);
            }
            // Both posted installs start; until one fetch is held and the other install has ended or fetched too.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            kotlinx.coroutines.Job jobs = kotlinx.coroutines.JobKt.getJob(WallpaperManager.scope.getCoroutineContext());
            for (int i = 0; i < 800 && fetches.get() < 2 && !(fetches.get() == 1 && kotlin.sequences.SequencesKt.count(jobs.getChildren()) == 1); i++) {
                Thread.sleep(50);
            }
            // The automatic check, due while that download runs, checks but fetches nothing more.
            WallpaperManager.autoCheckRunnable.run();
            for (int i = 0; i < 800 && fetches.get() < 2 && WallpaperManager.autoJob != null && !WallpaperManager.autoJob.isCompleted(); i++) {
                Thread.sleep(50);
            }
            release.countDown();
            for (int i = 0; i < 800 && kotlin.sequences.SequencesKt.count(jobs.getChildren()) > 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, fetches.get());
            assertEquals(earlier.size() + 1, installer.getAllSessions().size());
        } finally {
            for (android.content.pm.PackageInstaller.SessionInfo session : installer.getAllSessions()) {
                if (!earlier.contains(session.getSessionId())) installer.abandonSession(session.getSessionId());
            }
            release.countDown();
            System.clearProperty("orchard.updates");
            server.stop(0);
        }
    }

    /** While the automatic update fetches its APK the web page's check is refused as busy. */
    @Test
    public void aCheckDuringTheAutomaticDownloadIsBusy() throws Exception {
        HttpServer server = offerServer();
        java.util.concurrent.CountDownLatch fetching = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        // Held until the test has asked its check (the test's finally releases it too).
        holdApk(server, fetching::countDown, release, new byte[]{1});
        server.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            awaitIdleChecker();
            WallpaperManager.lastStep = null;
            WallpaperManager.autoCheckRunnable.run();
            assertTrue("the automatic download did not start", fetching.await(60, java.util.concurrent.TimeUnit.SECONDS));
            assertEquals("UPDATE_BUSY", CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.CHECK, new JSONObject()).code);
            release.countDown();
            awaitDownloadStep();
            assertEquals("download", WallpaperManager.lastStep);
            // Once it is over, the page's check goes through and asks for the offer again.
            awaitIdleChecker();
            WallpaperManager.checker.offer = null;
            assertEquals("UPDATE_CHECKING", CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.CHECK, new JSONObject()).messageKey);
            for (int i = 0; i < 800 && WallpaperManager.getOffer() == null; i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertNotNull(WallpaperManager.getOffer());
        } finally {
            release.countDown();
            System.clearProperty("orchard.updates");
            server.stop(0);
        }
    }

    /** Automatic updates switched off on the web page: a check queued anyway (scheduleCheck) only looks, fetches nothing. */
    @Test
    public void withAutomaticUpdatesOffTheQueuedCheckFetchesNothing() throws Exception {
        HttpServer server = offerServer();
        server.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            awaitIdleChecker();
            CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.AUTO_UPDATE, new JSONObject().put("enabled", false));
            WallpaperManager.checker.offer = null;
            WallpaperManager.lastStep = null;
            WallpaperManager.autoCheckRunnable.run();
            for (int i = 0; i < 800 && WallpaperManager.getOffer() == null; i++) {
                Thread.sleep(50);
            }
            // No download follows the check: once the check and any automatic job it started have ended, none may show.
            awaitIdleChecker();
            assertNotNull(WallpaperManager.getOffer());
            assertNull(WallpaperManager.lastStep);
        } finally {
            CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.AUTO_UPDATE, new JSONObject().put("enabled", true));
            System.clearProperty("orchard.updates");
            server.stop(0);
        }
    }

    /** Automatic updates switched off on the web page while the automatic check asks: the offer it finds is not fetched. */
    @Test
    public void switchingOffDuringTheAutomaticCheckFetchesNothing() throws Exception {
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        HttpServer server = offerServer(() -> {
            asked.countDown();
            try {
                release.await(60, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        java.util.concurrent.atomic.AtomicInteger fetches = new java.util.concurrent.atomic.AtomicInteger();
        server.createContext("/u.apk", exchange -> {
            fetches.incrementAndGet();
            answer(exchange, new byte[]{1});
        });
        server.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            awaitIdleChecker();
            WallpaperManager.lastStep = null;
            WallpaperManager.autoCheckRunnable.run();
            assertTrue("the automatic check did not ask", asked.await(60, java.util.concurrent.TimeUnit.SECONDS));
            CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.AUTO_UPDATE, new JSONObject().put("enabled", false));
            release.countDown();
            for (int i = 0; i < 800 && WallpaperManager.getOffer() == null; i++) {
                Thread.sleep(50);
            }
            // Until the check's coroutine and any download it started have ended.
            kotlinx.coroutines.Job jobs = kotlinx.coroutines.JobKt.getJob(WallpaperManager.scope.getCoroutineContext());
            for (int i = 0; i < 800 && kotlin.sequences.SequencesKt.count(jobs.getChildren()) > 0; i++) {
                Thread.sleep(50);
            }
            assertNotNull(WallpaperManager.getOffer());
            assertEquals(0, fetches.get());
            assertNull(WallpaperManager.lastStep);
        } finally {
            release.countDown();
            CommandBridge.INSTANCE.handleUpdate(activity, UpdateStep.AUTO_UPDATE, new JSONObject().put("enabled", true));
            System.clearProperty("orchard.updates");
            server.stop(0);
        }
    }
}
