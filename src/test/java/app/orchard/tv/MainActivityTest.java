package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
    }

    /** An automatic update that stopped (here its check found no server) is checked again half an hour later, as its log line says. */
    @Test
    public void aStoppedAutoUpdateIsTriedAgainInHalfAnHour() throws Exception {
        System.setProperty("orchard.updates", "http://127.0.0.1:1/update");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            WallpaperManager.autoEnabled.setValue(Boolean.TRUE);
            WallpaperManager.lastStep = null;
            WallpaperManager.autoCheckRunnable.run();
            for (int i = 0; i < 200 && !"check".equals(WallpaperManager.lastStep); i++) {
                Thread.sleep(50);
            }
            assertEquals("check", WallpaperManager.lastStep);
            WallpaperManager.lastAutoCheck = 1L;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
            assertNotEquals(1L, WallpaperManager.lastAutoCheck);
        } finally {
            System.clearProperty("orchard.updates");
        }
    }
}
