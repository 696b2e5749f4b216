/*
 * The launcher settings the parent's web admin reads and changes, kept in the "kids_settings"
 * preferences: the kids PIN (only its SHA-256 hex is stored; the web admin checks the
 * x-aerial-pin header against it), whether the PIN is entered with the arrow keys, the focus
 * style, the number of home columns, whether the home layout is locked, whether the wallpaper
 * always moves and whether the weather shows. The TV inputs pinned to the home screen are the
 * home's own set (app.settings.Settings), read here. The
 * screensaver's clock and caption are AppSettings' own choices, read here with their default on.
 * init loads the values once; each setter writes its value back at once.
 */
package kids;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.AppSettings;
import app.theme.ContrastMode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

public final class KidsSettings {
    public static volatile String pinHash;
    public static final O.i0_2<Boolean> pinArrowsFlow = new O.i0_2<>(Boolean.FALSE);
    public static final O.i0_2<Boolean> alwaysMovesFlow = new O.i0_2<>(Boolean.FALSE);
    public static final O.i0_2<Boolean> showWeatherFlow = new O.i0_2<>(Boolean.FALSE);
    public static SharedPreferences prefs;
    private static ContrastMode focusStyle = ContrastMode.values()[0];
    private static int columns = 5;
    private static boolean locked;

    private KidsSettings() {
    }

    public static synchronized void init(Context context) {
        if (prefs != null) return;
        SharedPreferences p = context.getApplicationContext().getSharedPreferences("kids_settings", 0);
        pinHash = p.getString("pin_hash", null);
        pinArrowsFlow.setValue(p.getBoolean("pin_arrows", false));
        alwaysMovesFlow.setValue(p.getBoolean("always_moves", false));
        showWeatherFlow.setValue(p.getBoolean("show_weather", false));
        for (ContrastMode mode : ContrastMode.values()) {
            if (mode.name().equals(p.getString("focus_style", null))) focusStyle = mode;
        }
        columns = p.getInt("columns", 5);
        locked = p.getBoolean("home_locked", false);
        prefs = p;
    }

    /** The stored form of a PIN: SHA-256 of its UTF-8 bytes as lowercase hex. */
    public static String hashPin(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isPinSet() {
        return pinHash != null;
    }

    /** Sets the kids PIN; null or empty removes it. */
    public static void setPin(String pin) {
        pinHash = pin == null || pin.isEmpty() ? null : hashPin(pin);
        if (prefs != null) prefs.edit().putString("pin_hash", pinHash).apply();
    }

    public static ContrastMode focusStyle() {
        return focusStyle;
    }

    public static void setFocusStyle(ContrastMode style) {
        focusStyle = style;
        if (prefs != null) prefs.edit().putString("focus_style", style.name()).apply();
    }

    public static int columns() {
        return columns;
    }

    public static void setColumns(int count) {
        columns = count;
        if (prefs != null) prefs.edit().putInt("columns", count).apply();
    }

    public static boolean isLocked() {
        return locked;
    }

    /** The inputs pinned to the home row: the home's own set (app.settings.Settings, "pinned_sources"). */
    public static Set<String> pinnedInputs() {
        return app.settings.Settings.pinnedSources();
    }

    public static void setAlwaysMoves(boolean value) {
        alwaysMovesFlow.setValue(value);
        if (prefs != null) prefs.edit().putBoolean("always_moves", value).apply();
    }

    public static boolean showWeatherEnabled() {
        return showWeatherFlow.getValue();
    }

    public static void setShowWeather(boolean value) {
        showWeatherFlow.setValue(value);
        if (prefs != null) prefs.edit().putBoolean("show_weather", value).apply();
    }

    public static boolean screensaverClockOn() {
        Boolean shown = AppSettings.getScreensaverClock();
        return shown == null || shown;
    }

    public static boolean screensaverCaptionOn() {
        Boolean shown = AppSettings.getScreensaverCaption();
        return shown == null || shown;
    }
}
