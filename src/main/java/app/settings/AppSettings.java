/*
 * The screensaver and interface settings, kept in the "settings" preferences and mirrored in
 * observable state: the interface sounds, the minutes each photo stays, the aerial film quality,
 * whether the screensaver shows the clock and captions, after how many minutes it starts (0 never)
 * and whether Back starts it. init loads them once from the application context; each choose*
 * writes the state first and the preference after it. A value never chosen reads null, and the
 * screen then shows the default.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import wallpaper.AerialQuality;

public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    public static Context app;
    public static final List<Integer> photoMinuteOptions = Arrays.asList(1, 2, 5, 10);
    public static final List<Integer> screensaverMinuteOptions = Arrays.asList(0, 5, 10, 15, 30, 60);
    public static final O.i0_2<UiSoundKind> uiSoundKind = new O.i0_2<>(UiSoundKind.Off);
    public static final O.f0_2 photoMinutes = new O.f0_2(2);
    public static final O.i0_2<Boolean> backStartsScreensaver = new O.i0_2<>(Boolean.FALSE);
    private static final O.i0_2<AerialQuality> aerialQuality = new O.i0_2<>(null);
    private static final O.i0_2<Boolean> screensaverClock = new O.i0_2<>(null);
    private static final O.i0_2<Boolean> screensaverCaption = new O.i0_2<>(null);
    private static final O.i0_2<Integer> screensaverMinutes = new O.i0_2<>(null);

    private AppSettings() {
    }

    public static void init(Context context) {
        app = context.getApplicationContext();
        SharedPreferences prefs = prefs();
        uiSoundKind.setValue(UiSoundKind.fromKey(prefs.getString("ui_sounds_kind", UiSoundKind.Off.key)));
        int minutes = prefs.getInt("photo_minutes", 2);
        photoMinutes.i(photoMinuteOptions.contains(minutes) ? minutes : 2);
        backStartsScreensaver.setValue(prefs.getBoolean("back_starts_screensaver", false));
        aerialQuality.setValue(prefs.contains("aerial_quality")
                ? AerialQuality.fromKey(prefs.getString("aerial_quality", null)) : null);
        screensaverClock.setValue(prefs.contains("screensaver_clock") ? prefs.getBoolean("screensaver_clock", true) : null);
        screensaverCaption.setValue(prefs.contains("screensaver_caption") ? prefs.getBoolean("screensaver_caption", true) : null);
        screensaverMinutes.setValue(prefs.contains("screensaver_minutes") ? prefs.getInt("screensaver_minutes", 0) : null);
    }

    private static SharedPreferences prefs() {
        return app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static AerialQuality getAerialQuality() {
        return aerialQuality.getValue();
    }

    public static Boolean getScreensaverClock() {
        return screensaverClock.getValue();
    }

    public static Boolean getScreensaverCaption() {
        return screensaverCaption.getValue();
    }

    public static Integer getScreensaverMinutes() {
        return screensaverMinutes.getValue();
    }

    public final void chooseAerialQuality(AerialQuality quality) {
        aerialQuality.setValue(quality);
        prefs().edit().putString("aerial_quality", quality.key).apply();
    }

    public final void chooseScreensaverClock(boolean shown) {
        screensaverClock.setValue(shown);
        prefs().edit().putBoolean("screensaver_clock", shown).apply();
    }

    public final void chooseScreensaverCaption(boolean shown) {
        screensaverCaption.setValue(shown);
        prefs().edit().putBoolean("screensaver_caption", shown).apply();
    }

    public final void chooseScreensaverMinutes(int minutes) {
        if (screensaverMinuteOptions.contains(minutes)) {
            screensaverMinutes.setValue(minutes);
            prefs().edit().putInt("screensaver_minutes", minutes).apply();
        }
    }

    public final void chooseBackStartsScreensaver(boolean starts) {
        backStartsScreensaver.setValue(starts);
        prefs().edit().putBoolean("back_starts_screensaver", starts).apply();
    }
}
