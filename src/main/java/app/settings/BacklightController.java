/*
 * The backlight settings the settings screen switches, kept in the "settings" preferences beside
 * AppSettings' own: automatic mode, the backlight itself, dimming, the lock, waking on touch,
 * following the room's light, night mode, restoring the level on exit, the pause, keeping the
 * screen on, the level, and the chosen profile and preset. Each setter records the value in
 * values first and writes the preference after it, once AppSettings.init has set the context.
 */
package app.settings;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BacklightController {
    public static final BacklightController INSTANCE = new BacklightController();
    /** The chosen values by preference key; a setting never chosen is absent. */
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    private BacklightController() {
    }

    private static void put(String key, Object value) {
        values.put(key, value);
        if (AppSettings.app == null) {
            return;
        }
        SharedPreferences.Editor editor = AppSettings.app.getSharedPreferences("settings", 0).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static void setAutoMode(boolean enabled) {
        put("backlight_auto", enabled);
    }

    public static void setEnabled(boolean enabled) {
        put("backlight_enabled", enabled);
    }

    public static void setDimming(boolean enabled) {
        put("backlight_dimming", enabled);
    }

    public static void setLocked(boolean enabled) {
        put("backlight_locked", enabled);
    }

    public static void setWakeOnTouch(boolean enabled) {
        put("backlight_wake_on_touch", enabled);
    }

    public static void setFollowAmbient(boolean enabled) {
        put("backlight_follow_ambient", enabled);
    }

    public static void setNightMode(boolean enabled) {
        put("backlight_night_mode", enabled);
    }

    public static void setRestoreOnExit(boolean enabled) {
        put("backlight_restore_on_exit", enabled);
    }

    public static void setPaused(boolean enabled) {
        put("backlight_paused", enabled);
    }

    public static void setKeepOn(boolean enabled) {
        put("backlight_keep_on", enabled);
    }

    public static void setLevel(int level) {
        put("backlight_level", level);
    }

    public static void applyProfile(ProfileConfig profile) {
        put("backlight_profile", profile.key);
    }

    public static void applyPreset(PresetConfig preset) {
        put("backlight_preset", preset.key);
    }
}
