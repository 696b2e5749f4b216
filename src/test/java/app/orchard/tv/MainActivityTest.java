package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.launcher.PackageEvents;
import app.policy.KeyValueStore;
import app.policy.SessionApplied;
import app.policy2.LocalPolicy;
import app.policy2.LocalPolicyTest;
import app.policy4.PolicyManager;
import app.quiz3.AutoUpdateTest;
import app.sync.HomeViewModel;
import app.wallpaper.download.WallpaperManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsAndComesToTheFront() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MainActivity.foreground);
        assertTrue(controller.get().getWindow().getDecorView().isAttachedToWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(app.diagnostics.Logger.lines().toString().contains("0s: frame after"));
        // A fresh install's first start shows the status message once (StartupTask kind 9).
        assertTrue(controller.get().getSharedPreferences("settings", 0).getBoolean("status_prompt_seen", false));
    }

    /** An automatic update that stopped (here its check found no server) is checked again half an hour later, as its log line says. */
    @Test
    public void aStoppedAutoUpdateIsTriedAgainInHalfAnHour() throws Exception {
        System.setProperty("orchard.updates", "http://127.0.0.1:1/update");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            WallpaperManager.autoEnabled.setValue(Boolean.TRUE);
            // A check an earlier test started (the checker is the process's) ends first: while it
            // runs, a new check returns at once.
            AutoUpdateTest.awaitIdleChecker();
            WallpaperManager.checker.offer = null; // an offer an earlier test's check found would be fetched
            WallpaperManager.lastStep = null;
            WallpaperManager.autoCheckRunnable.run();
            // The stopped check records its step, then queues the retry, then ends.
            AutoUpdateTest.awaitIdleChecker();
            assertEquals("check", WallpaperManager.lastStep);
            WallpaperManager.lastAutoCheck = 1L;
            WallpaperManager.lastStep = null;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
            assertNotEquals(1L, WallpaperManager.lastAutoCheck);
            // The retry's own check stops too; it ends here, not in the next test.
            AutoUpdateTest.awaitIdleChecker();
            assertEquals("check", WallpaperManager.lastStep);
        } finally {
            System.clearProperty("orchard.updates");
        }
    }

    /** A configuration change makes the home again: its view model lives on, so its package listener is not added twice. */
    @Test
    public void aRecreatedHomeKeepsItsViewModel() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeViewModel model = controller.get().getViewModel();
        int listeners = PackageEvents.listeners.size();
        controller.recreate();
        assertSame(model, controller.get().getViewModel());
        assertEquals(listeners, PackageEvents.listeners.size());
    }

    /**
     * The home finished (Back out of it, or the system taking it down) and started again: the one
     * that went takes its receivers, its network callback and its view model's package listener
     * with it, so the new start holds as many as the first.
     */
    @Test
    public void aFinishedHomeLeavesNothingForTheNextStart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        android.net.ConnectivityManager cm = first.get().getSystemService(android.net.ConnectivityManager.class);
        int receivers = shadowOf(first.get().getApplication()).getRegisteredReceivers().size();
        int callbacks = shadowOf(cm).getNetworkCallbacks().size();
        int listeners = PackageEvents.listeners.size();
        first.get().finish();
        first.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(receivers, shadowOf(first.get().getApplication()).getRegisteredReceivers().size());
        assertEquals(callbacks, shadowOf(cm).getNetworkCallbacks().size());
        assertEquals(listeners, PackageEvents.listeners.size());
    }

    /** The home made again while the cloud's rules are in charge leaves the cloud in charge and its force lock held. */
    @Test
    public void aRecreatedHomeKeepsTheCloudsForceLock() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            KeyValueStore.putString("pin_salt", "00112233445566778899aabbccddeeff");
            KeyValueStore.putString("pin_hash", "cloud");
            PolicyManager.switchToCloud();
            LocalPolicy.INSTANCE.setRules(LocalPolicyTest.rules());
            assertEquals(SessionApplied.INSTANCE, LocalPolicy.startForceLock(30, 0));
            controller.recreate();
            assertTrue(PolicyManager.isForceLocked());
        } finally {
            LocalPolicy.INSTANCE.releaseForceLock(app.policy.StopReason.USER_CANCEL, System.currentTimeMillis());
            PolicyManager.standDown();
            // The next start begins from an empty store again, as in a new process.
            KeyValueStore.ready = false;
            KeyValueStore.mmkv = null;
            LocalPolicy.initialized = false;
        }
    }
}
