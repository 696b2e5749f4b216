package app.orchard.tv.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.wallpaper.download.Failed;
import app.wallpaper.download.FailureReason;
import app.wallpaper.download.Idle;
import app.wallpaper.download.WallpaperManager;

import download.Succeeded;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateResultTest {
    private static Intent status(Application app, int status, int sessionId) {
        return new Intent(app, UpdateResult.class)
                .putExtra("android.content.pm.extra.STATUS", status)
                .putExtra("android.content.pm.extra.SESSION_ID", sessionId);
    }

    @Test
    public void sessionResultsAreAnsweredOnceAndConfirmationsOpenTheInstallersPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(status(app, 0, 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Succeeded.INSTANCE, WallpaperManager.currentState());
        assertTrue(WallpaperManager.answeredSessions.contains(7));

        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        app.sendBroadcast(status(app, -1, 8).putExtra(Intent.EXTRA_INTENT, confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(8, WallpaperManager.confirmShown);

        // A late broadcast for an answered session changes nothing.
        WallpaperManager.publish(Idle.INSTANCE);
        app.sendBroadcast(status(app, 0, 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Idle.INSTANCE, WallpaperManager.currentState());

        // A manual update's session failed and no APK is left for the system installer: the update is blocked.
        app.sendBroadcast(status(app, 1, 9));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(FailureReason.Blocked, ((Failed) WallpaperManager.currentState()).reason);

        // An automatic update's session opens no confirmation page and, failed, is tried again
        // later; the next installed update clears that retry.
        app.sendBroadcast(status(app, -1, 10).putExtra(Intent.EXTRA_INTENT, confirm).putExtra("app.orchard.tv.update.AUTO", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(status(app, 1, 11).putExtra("app.orchard.tv.update.AUTO", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WallpaperManager.retryAt > 0L);
        // So is one the user did not confirm (aborted).
        WallpaperManager.retryAt = 0L;
        app.sendBroadcast(status(app, 3, 17).putExtra("app.orchard.tv.update.AUTO", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WallpaperManager.retryAt > 0L);
        app.sendBroadcast(status(app, 0, 12));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, WallpaperManager.retryAt);

        // A manual update the user did not confirm (aborted) is not tried again.
        WallpaperManager.publish(Idle.INSTANCE);
        app.sendBroadcast(status(app, 3, 13));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Succeeded.INSTANCE, WallpaperManager.currentState());
        assertEquals(0L, WallpaperManager.retryAt);

        // A failed manual session with its APK at hand opens the system installer on it, unless only
        // the dex metadata was refused: then it is installed again, in a new session, without it.
        java.io.File apk = WallpaperManager.apkFile(app);
        java.nio.file.Files.write(apk.toPath(), new byte[] {1});
        app.sendBroadcast(status(app, 1, 14));
        shadowOf(Looper.getMainLooper()).idle();
        // A file URI may not leave the app: the installer gets a content URI it may read.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("content", installer.getData().getScheme());
        assertEquals(apk.getAbsolutePath(), installer.getData().getPath());
        assertEquals(installer.getType(), app.getContentResolver().getType(installer.getData()));
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        app.sendBroadcast(status(app, 1, 15).putExtra("app.orchard.tv.update.WITH_DM", true)
                .putExtra("android.content.pm.extra.STATUS_MESSAGE", "INSTALL_FAILED_BAD_DEX_METADATA"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, app.getPackageManager().getPackageInstaller().getAllSessions().size());

        // A manual session that asks for a confirmation but carries no page is given up.
        app.sendBroadcast(status(app, -1, 16));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(FailureReason.Blocked, ((Failed) WallpaperManager.currentState()).reason);
    }

    @Test
    public void aConfirmationPageThatCannotComeUpFailsTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        WallpaperManager.publish(Idle.INSTANCE);
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        app.sendBroadcast(status(app, -1, 21).putExtra(Intent.EXTRA_INTENT, confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Idle.INSTANCE, WallpaperManager.currentState());
        // No activity takes the page; the session's 4-second watchdog gives it up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertSame(FailureReason.Blocked, ((Failed) WallpaperManager.currentState()).reason);
    }
}
