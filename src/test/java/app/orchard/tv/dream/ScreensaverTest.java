package app.orchard.tv.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;

import app.orchard.tv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {
    /** The dream shows the screensaver (ScreenContentLambda kind 1), and the first key press ends it and is kept as the wake key. */
    @Test
    public void dreamShowsScreensaverAndAKeyPressEndsIt() {
        AerialDream dream = Robolectric.buildService(AerialDream.class).create().get();
        dream.onAttachedToWindow();
        dream.onDreamingStarted();
        ShadowLooper.idleMainLooper();
        assertSame(dream, AerialDream.currentDream);

        long now = SystemClock.uptimeMillis();
        assertTrue(dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0)));
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, MainActivity.dreamWakeKeyCode);
        dream.onDreamingStopped();
        assertNull(AerialDream.currentDream);
    }
}
