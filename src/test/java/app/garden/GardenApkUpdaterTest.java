package app.garden;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.orchard.tv.MainActivity;
import app.policy.TvPolicy;
import app.policy4.PolicyManager;

import garden.GardenUpdateServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class GardenApkUpdaterTest {
    private GardenUpdateServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void refreshDownloadsAndVerifiesThePublishedApk() throws Exception {
        server = GardenUpdateServer.start();
        // Nothing published yet: the server answers 404.
        assertEquals(new FailedState(UpdateFailure.NOT_PUBLISHED), refreshUntil(new FailedState(UpdateFailure.NOT_PUBLISHED)));
        server.publish(3, "1.3");
        Application app = RuntimeEnvironment.getApplication();
        DownloadedState downloaded = new DownloadedState(3, "1.3");
        assertEquals(downloaded, refreshUntil(downloaded));
        assertTrue(new File(app.getFilesDir(), "garden-apk/garden-3.apk").isFile());
        assertTrue(server.requests.get(0).startsWith("/api/v1/garden-apk/latest?platform=android"));
    }

    /** A published archive of another package is downloaded but refused, not kept as the companion app. */
    @Test
    public void anArchiveOfAnotherPackageIsRefused() throws Exception {
        server = GardenUpdateServer.start();
        server.publish(4, "1.4");
        server.apk = GardenUpdateServer.makeApk("com.example.other", 4, "1.4");
        Application app = RuntimeEnvironment.getApplication();
        FailedState refused = new FailedState(UpdateFailure.VERIFY);
        assertEquals(refused, refreshUntil(refused, "garden download failed (VERIFY): downloaded archive is not com.uxb.garden v4"));
        assertFalse(new File(app.getFilesDir(), "garden-apk/garden-4.apk").exists());
        // The companion app at another build than the release's is refused as well.
        server.publish(11, "1.11");
        server.apk = GardenUpdateServer.makeApk("com.uxb.garden", 4, "1.11");
        assertEquals(refused, refreshUntil(refused, "garden download failed (VERIFY): downloaded archive is not com.uxb.garden v11"));
    }

    /** A downloaded APK whose md5 is not the one the release declares is refused and not kept. */
    @Test
    public void anApkNotMatchingTheDeclaredMd5IsRefused() throws Exception {
        server = GardenUpdateServer.start();
        server.publish(5, "1.5");
        // A declared md5 that is no md5 at all is metadata the check refuses.
        server.fileMd5 = "not an md5";
        assertEquals(new FailedState(UpdateFailure.INVALID_METADATA), refreshUntil(new FailedState(UpdateFailure.INVALID_METADATA)));
        server.fileMd5 = "0123456789abcdef0123456789abcdef";
        Application app = RuntimeEnvironment.getApplication();
        FailedState refused = new FailedState(UpdateFailure.VERIFY);
        assertEquals(refused, refreshUntil(refused, "garden download failed (VERIFY): md5 mismatch"));
        assertFalse(new File(app.getFilesDir(), "garden-apk/garden-5.apk").exists());
    }

    /**
     * Files an earlier try left: a kept APK of the release's version is used only when it is the
     * release's file, and a partial file is resumed, from where it stopped, only for the same release.
     */
    @Test
    public void anEarlierTrysFilesServeOnlyTheSameRelease() throws Exception {
        server = GardenUpdateServer.start();
        server.publish(7, "1.7");
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "garden-apk");
        dir.mkdirs();
        // Version 7 kept from an earlier release of it, another file of the same size: fetched again.
        Files.write(new File(dir, "garden-7.apk").toPath(), GardenUpdateServer.makeApk("com.uxb.garden", 7, "2.7"));
        refreshUntil(new DownloadedState(7, "1.7"));
        assertArrayEquals(server.apk, Files.readAllBytes(new File(dir, "garden-7.apk").toPath()));

        // A partial file of the release it began for (version and md5 as saved then) is resumed with a Range request.
        server.publish(8, "1.8");
        byte[] apk = server.apk;
        app.getSharedPreferences("phone_garden_apk", 0).edit().putInt("version_code", 8).putString("md5", GardenUpdateServer.md5(apk)).commit();
        Files.write(new File(dir, "garden-8.part").toPath(), Arrays.copyOf(apk, 100));
        assertEquals(new DownloadedState(8, "1.8"), refreshUntil(new DownloadedState(8, "1.8")));
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "garden-8.apk").toPath()));
        assertTrue(server.requests.contains("/files/garden-8.apk bytes=100-"));

        // A partial file of another build of version 9 is dropped, not resumed.
        server.publish(9, "1.9");
        app.getSharedPreferences("phone_garden_apk", 0).edit().putInt("version_code", 9).putString("md5", "0123456789abcdef0123456789abcdef").commit();
        Files.write(new File(dir, "garden-9.part").toPath(), new byte[100]);
        DownloadedState downloaded = new DownloadedState(9, "1.9");
        assertEquals(downloaded, refreshUntil(downloaded));
        assertFalse(server.requests.contains("/files/garden-9.apk bytes=100-"));

        // A download cut off after 200 bytes goes on from there and ends verified.
        server.publish(10, "1.10");
        server.cutAfter = 200;
        assertEquals(new DownloadedState(10, "1.10"), refreshUntil(new DownloadedState(10, "1.10")));
        assertArrayEquals(server.apk, Files.readAllBytes(new File(dir, "garden-10.apk").toPath()));
        assertTrue(server.requests.contains("/files/garden-10.apk bytes=200-"));
    }

    /**
     * A restart after a download: the start (initialize, with the TV unbound so no check follows)
     * offers the APK the killed process had downloaded and checked, and deletes a kept file that is
     * not the companion app at its name's build.
     */
    @Test
    public void theStartOffersTheApkDownloadedBeforeTheRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "garden-apk");
        dir.mkdirs();
        Files.write(new File(dir, "garden-12.apk").toPath(), GardenUpdateServer.makeApk("com.uxb.garden", 12, "1.12"));
        Files.write(new File(dir, "garden-13.apk").toPath(), GardenUpdateServer.makeApk("com.example.other", 13, "1.13"));
        DownloadedState offered = new DownloadedState(12, "1.12");
        // The state a check of another test left is replaced once that check has ended.
        for (int i = 0; i < 800 && !offered.equals(GardenApkUpdater.INSTANCE.getStateFlow().getValue()); i++) {
            GardenApkUpdater.INSTANCE.initialize(app);
            Thread.sleep(50);
        }
        assertEquals(offered, GardenApkUpdater.INSTANCE.getStateFlow().getValue());
        assertFalse(new File(dir, "garden-13.apk").exists());
        // Once the companion app is installed at that build, the kept file is not offered again.
        android.content.pm.PackageInfo garden = new android.content.pm.PackageInfo();
        garden.packageName = "com.uxb.garden";
        garden.setLongVersionCode(12);
        garden.versionName = "1.12";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(garden);
        InstalledState installed = new InstalledState(12, "1.12");
        for (int i = 0; i < 100 && !installed.equals(GardenApkUpdater.INSTANCE.getStateFlow().getValue()); i++) {
            GardenApkUpdater.INSTANCE.initialize(app);
            Thread.sleep(50);
        }
        assertEquals(installed, GardenApkUpdater.INSTANCE.getStateFlow().getValue());
    }

    /** The companion app installed at the published build: the check keeps it and downloads nothing. */
    @Test
    public void aCompanionInstalledAtTheReleasedBuildIsNotDownloadedAgain() throws Exception {
        server = GardenUpdateServer.start();
        server.publish(6, "1.6");
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo garden = new android.content.pm.PackageInfo();
        garden.packageName = "com.uxb.garden";
        garden.setLongVersionCode(6);
        garden.versionName = "1.6";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).installPackage(garden);
        // Two checks have reached the server, so the first has ended.
        for (int i = 0; i < 800 && server.requests.stream().filter(r -> r.contains("/garden-apk/latest")).count() < 2; i++) {
            GardenApkUpdater.INSTANCE.requestRefresh(app, true);
            Thread.sleep(50);
        }
        InstalledState installed = new InstalledState(6, "1.6");
        assertEquals(installed, refreshUntil(installed));
        assertFalse(new File(app.getFilesDir(), "garden-apk/garden-6.apk").exists());
    }

    /**
     * A bound TV's start (MainActivity, initialize) checks for the companion APK unasked, once a
     * minute at most: each try here comes a day after the last (a check an earlier test made, or one
     * still running, holds a start's check back).
     */
    @Test
    public void aBoundTvsStartChecksForTheCompanionApk() throws Exception {
        server = GardenUpdateServer.start();
        // The start's check sets the updater's last-check time a day on, where later tests' clocks start near zero.
        java.lang.reflect.Field lastCheck = GardenApkUpdater.class.getDeclaredField("lastRequestTime");
        lastCheck.setAccessible(true);
        long before = lastCheck.getLong(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        TvPolicy.INSTANCE.markBound();
        try {
            for (int i = 0; i < 400 && server.requests.isEmpty(); i++) {
                if (i % 20 == 0) {
                    ShadowSystemClock.advanceBy(Duration.ofDays(1));
                    Robolectric.buildActivity(MainActivity.class).setup();
                }
                Thread.sleep(50);
            }
            assertTrue("the start checked nothing", !server.requests.isEmpty()
                    && server.requests.get(0).startsWith("/api/v1/garden-apk/latest?platform=android"));
        } finally {
            TvPolicy.INSTANCE.unbind();
            PolicyManager.standDown();
            lastCheck.setLong(null, before);
        }
    }

    /** The update server unreachable: the check ends as a failed download, not stuck at checking. */
    @Test
    public void anUnreachableServerEndsTheCheckAsFailed() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort(); // nothing listens there once it is closed
        }
        System.setProperty("orchard.garden", "http://127.0.0.1:" + port);
        try {
            FailedState failed = new FailedState(UpdateFailure.DOWNLOAD);
            assertEquals(failed, refreshUntil(failed));
        } finally {
            System.clearProperty("orchard.garden");
        }
    }

    /**
     * Asks for a refresh again until the state is the expected one (a state or a refresh still
     * running from another test is not this one's), for about forty seconds; the last state seen.
     */
    private static Object refreshUntil(Object expected) throws InterruptedException {
        return refreshUntil(expected, null);
    }

    /**
     * The same, and when logged is given, until the updater has logged that message too; the log
     * is read before the state (and the state read either way), so an equal state left by another
     * test is not taken for this one.
     */
    private static Object refreshUntil(Object expected, String logged) throws InterruptedException {
        Object state = null;
        for (int i = 0; i < 800 && !((logged == null
                || ShadowLog.getLogsForTag("PhoneGardenApk").stream().anyMatch(item -> logged.equals(item.msg)))
                & expected.equals(state = GardenApkUpdater.INSTANCE.getStateFlow().getValue())); i++) {
            GardenApkUpdater.INSTANCE.requestRefresh(RuntimeEnvironment.getApplication(), true);
            Thread.sleep(50);
        }
        return state;
    }
}
