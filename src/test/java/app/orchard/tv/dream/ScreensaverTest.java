package app.orchard.tv.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.orchard.tv.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {
    /** A test that fails before its end leaves no dream current (KidsGuard counts no use while one is) and no wake key stored; each leaves no home marked back from a screensaver. */
    @After
    public void endDream() {
        if (AerialDream.currentDream != null) AerialDream.currentDream.onDreamingStopped();
        MainActivity.dreamWakeKeyCode = -1;
        MainActivity.screensaverWasActive = false;
    }

    /** The dream shows the screensaver (ScreenContentLambda kind 1, its clock); the first key press ends it and is kept as the wake key. */
    @Test
    public void dreamShowsScreensaverAndAKeyPressEndsIt() {
        AerialDream dream = startDream();
        Activity host = (Activity) ReflectionHelpers.getField(dream, "mActivity");
        assertSame(dream, AerialDream.currentDream);
        assertTrue("the home comes back from the screensaver", MainActivity.screensaverWasActive);
        // Interactive, so keys reach dispatchKeyEvent rather than waking the dream on the platform's side.
        assertTrue(dream.isInteractive());
        assertNotNull(clockText(dream.getWindow().getDecorView()));
        // Drawn at the dream's scale (one and a half times below density 2): the clock stands its 48 dp in at that scale.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dream.getWindow().getDecorView().findViewsWithText(found, clockText(dream.getWindow().getDecorView()), View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        found.get(0).getLocationOnScreen(at);
        android.util.DisplayMetrics metrics = dream.getResources().getDisplayMetrics();
        assertEquals(Math.round(48 * theme.LocalHighContrast.dpiScaleUp(metrics) * metrics.density), at[0]);
        float titleSp = W0.o_2.c(app.theme.TextStyles.TITLE.a.b);
        assertEquals(titleSp * theme.LocalHighContrast.dpiScaleUp(metrics) * metrics.scaledDensity, ((TextView) found.get(0)).getTextSize(), 0.5f);

        long now = SystemClock.uptimeMillis();
        // A Back from no real device in the dream's first seconds (as a TV sends at the dream's start) leaves it on.
        assertTrue(dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0)));
        assertTrue(!host.isFinishing());
        assertTrue(dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0)));
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, MainActivity.dreamWakeKeyCode);
        assertTrue(host.isFinishing());
        // The wake key's own up is consumed and clears it.
        assertTrue(dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0)));
        assertEquals(-1, MainActivity.dreamWakeKeyCode);
        dream.onDreamingStopped();
        assertNull(AerialDream.currentDream);
    }

    /** A key lifted in the dream that was not pressed in it (held down as the dream began) ends it too, unless it is the key that woke the last dream. */
    @Test
    public void aKeyLiftedWithNoPressEndsTheDream() {
        AerialDream dream = startDream();
        long now = SystemClock.uptimeMillis();
        // The lift of the key that woke the last dream (held down across it) leaves this one on.
        MainActivity.dreamWakeKeyCode = KeyEvent.KEYCODE_DPAD_CENTER;
        assertTrue(dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0)));
        assertFalse(((Activity) ReflectionHelpers.getField(dream, "mActivity")).isFinishing());
        assertTrue(dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT, 0)));
        assertTrue(((Activity) ReflectionHelpers.getField(dream, "mActivity")).isFinishing());
        dream.onDreamingStopped();
    }

    /** The screen going off ends the dream (its SCREEN_OFF receiver). */
    @Test
    public void theScreenGoingOffEndsTheDream() {
        AerialDream dream = startDream();
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(((Activity) ReflectionHelpers.getField(dream, "mActivity")).isFinishing());
        dream.onDreamingStopped();
    }

    /** A TV set to 12-hour time: the screensaver's clock follows it as the home's clock does (ClockWidgetKt.formatTime). */
    @Test
    public void theClockFollowsTheTwelveHourSetting() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // A zone where it is now about 15 o'clock, so 24-hour and 12-hour texts differ.
        int offset = 15 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset > 12 ? offset - 24 : offset)));
        android.provider.Settings.System.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "time_12_24", "12");
        try {
            String before = java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("h:mm"));
            AerialDream dream = startDream();
            String clock = clockText(dream.getWindow().getDecorView());
            // The zone's time (3 o'clock in the afternoon), not another zone's.
            assertTrue(clock, clock.equals(before) || clock.equals(java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("h:mm"))));
            dream.onDreamingStopped();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** A photo on the black screensaver: its clock is light, and the photo's caption is not drawn over it. */
    @Test
    public void thePhotoCaptionLeavesTheClockReadable() throws Exception {
        remote.AppEnvironment.ensureInit(org.robolectric.RuntimeEnvironment.getApplication());
        java.io.File photo = new java.io.File(remote.AppEnvironment.dir(), "photos/p1.jpg");
        photo.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        remote.AppEnvironment.setScreenSource(wallpaper.ScreenSource.Photos);
        try {
            AerialDream dream = startDream();
            View root = dream.getWindow().getDecorView();
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            root.findViewsWithText(found, clockText(root), View.FIND_VIEWS_WITH_TEXT);
            TextView clock = (TextView) found.get(0);
            assertTrue(android.graphics.Color.luminance(clock.getCurrentTextColor()) > 0.5f);
            found.clear();
            root.findViewsWithText(found, "Photo p1", View.FIND_VIEWS_WITH_TEXT);
            android.graphics.Rect clockAt = new android.graphics.Rect(), captionAt = new android.graphics.Rect();
            clock.getGlobalVisibleRect(clockAt);
            found.get(0).getGlobalVisibleRect(captionAt);
            assertTrue(clockAt + " " + captionAt, !android.graphics.Rect.intersects(clockAt, captionAt));
            dream.onDreamingStopped();
        } finally {
            remote.AppEnvironment.setScreenSource(null); // its saved choice too: a later refresh() reads it back
            photo.delete();
        }
    }

    /**
     * The screensaver's films (a, b, c; the day's film is c) when c is gone by the time it opens: c
     * drops out and, as after any removed last item of the player, the films go on from the first.
     */
    @Test
    public void aFilmGoneAtTheEndHandsOverToTheFirst() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File dir = remote.GridLayout.videoDir(context);
        for (String id : new String[] {"a", "b"}) {
            java.io.File film = new java.io.File(dir, id + ".mp4");
            java.nio.file.Files.write(film.toPath(), new byte[] {0});
            film.setLastModified(0L);
        }
        java.nio.file.Files.createSymbolicLink(new java.io.File(dir, "c.mp4").toPath(), new java.io.File(dir, "gone.mp4").toPath());
        context.getSharedPreferences("aerial_set", 0).edit().putString("film", "b").commit();
        String before = remote.WebEmbedFactory.calendar.today();
        AerialDream dream = startDream();
        // Within 5 s: the player's error hands over at once, well before the stall watch's 10 s (CollectionTask kind 5).
        for (int i = 0; i < 50 && !app.diagnostics.Logger.lines().toString().contains("local screensaver first frame"); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        String log = app.diagnostics.Logger.lines().toString();
        assertTrue(log, log.contains("local screensaver failed") && log.contains("local screensaver first frame: a"));
        // The pick is kept with today's date, so a later start today goes on with it (laterTheSameDayTheDaysFilmGoesOn).
        String day = context.getSharedPreferences("aerial_set", 0).getString("day", null);
        assertTrue(day, before.equals(day) || remote.WebEmbedFactory.calendar.today().equals(day));
        dream.onDreamingStopped();
    }

    /** Later the same day the screensaver goes on with the day's film: a new film is picked once a day. */
    @Test
    public void laterTheSameDayTheDaysFilmGoesOn() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File dir = remote.GridLayout.videoDir(context);
        for (String id : new String[] {"d1", "d2"}) {
            java.nio.file.Files.write(new java.io.File(dir, id + ".mp4").toPath(), new byte[] {0});
        }
        context.getSharedPreferences("aerial_set", 0).edit().putString("film", "d1")
                .putString("day", remote.WebEmbedFactory.calendar.today()).commit();
        remote.AppEnvironment.lastItem = null;
        AerialDream dream = startDream();
        for (int i = 0; i < 100 && !app.diagnostics.Logger.lines().toString().contains("local screensaver first frame: d1"); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(app.diagnostics.Logger.lines().toString().contains("local screensaver first frame: d1"));
        dream.onDreamingStopped();
    }

    /** Right during the screensaver skips to the next film (TaskContinuation kind 19), whose first picture then shows. */
    @Test
    public void rightSkipsToTheNextFilmAndItsPicture() throws Exception {
        java.io.File dir = remote.GridLayout.videoDir(org.robolectric.RuntimeEnvironment.getApplication());
        for (String id : new String[] {"r1", "r2"}) {
            java.nio.file.Files.write(new java.io.File(dir, id + ".mp4").toPath(), new byte[] {0});
        }
        AerialDream dream = startDream();
        long now = SystemClock.uptimeMillis();
        assertTrue(dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0)));
        for (int i = 0; i < 100 && !app.diagnostics.Logger.lines().toString().contains("local screensaver first frame: r2"); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        String log = app.diagnostics.Logger.lines().toString();
        assertTrue(log, log.contains("local screensaver first frame: r1") && log.contains("local screensaver first frame: r2"));
        dream.onDreamingStopped();
    }

    /** Starts the dream as the platform's DreamActivity does: it hands the dream its window, then the window attaches. */
    static AerialDream startDream() {
        AerialDream dream = Robolectric.buildService(AerialDream.class).create().get();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReflectionHelpers.setField(dream, "mActivity", host);
        ReflectionHelpers.callInstanceMethod(dream, "onWindowCreated", from(Window.class, host.getWindow()));
        dream.onAttachedToWindow();
        dream.onDreamingStarted();
        ShadowLooper.idleMainLooper();
        return dream;
    }

    static String clockText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().toString().matches("\\d{1,2}:\\d{2}")) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String text = clockText(((ViewGroup) v).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Woken by a key, the dream goes with its window: its clock stops ticking on the main looper, and its screen-off receiver goes. */
    @Test
    public void anEndedDreamLeavesNoClockTicking() {
        int receivers = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        AerialDream dream = startDream();
        Activity host = (Activity) ReflectionHelpers.getField(dream, "mActivity");
        long now = SystemClock.uptimeMillis();
        dream.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        dream.onDreamingStopped();
        dream.onDetachedFromWindow();
        host.getWindowManager().removeViewImmediate(dream.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        assertEquals(java.time.Duration.ZERO, org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());
        assertEquals(receivers, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }
}
