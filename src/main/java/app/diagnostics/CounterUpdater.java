/*
 * Static helpers the guard and the home screen call into. isExempt tells whether a package is one
 * of the phone's essential apps (the default dialer, messaging and contacts apps found by
 * DefaultApps), which kids mode never keeps away; the set is resolved once and cached in
 * DefaultApps.cachedPackages. guardState tells whether HOME resolves to this launcher. save and
 * readState set and read the music volume.
 */
package app.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.garden.DefaultApps;

import java.util.LinkedHashSet;

public final class CounterUpdater {
    /** How many times update has rebuilt the display settings. */
    public static int version;

    private CounterUpdater() {
    }

    /**
     * The display settings rebuilt from the current settings (date chip, weather), the rest kept
     * from current; counts version up.
     */
    public static app.model.DisplaySettings update(app.model.DisplaySettings current) {
        version++;
        return current.copy(current.showClock, settings.LayoutSettings.showDateChip(),
                kids.KidsSettings.showWeatherEnabled(), current.wallpaperFilm);
    }

    public static boolean isExempt(Context context, String packageName) {
        LinkedHashSet essentials = DefaultApps.cachedPackages;
        if (essentials == null) {
            PackageManager packageManager = context.getPackageManager();
            essentials = new LinkedHashSet();
            essentials.addAll(DefaultApps.resolvePackages(packageManager, "dialer", DefaultApps.dialIntents, DefaultApps.dialerPackages));
            essentials.addAll(DefaultApps.resolvePackages(packageManager, "messaging", DefaultApps.smsIntents, DefaultApps.messagingPackages));
            essentials.addAll(DefaultApps.resolvePackages(packageManager, "contacts", DefaultApps.contactsIntents, DefaultApps.contactsPackages));
            DefaultApps.cachedPackages = essentials;
        }
        return essentials.contains(packageName);
    }

    public static GuardState guardState(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolved = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        boolean ours = resolved != null && resolved.activityInfo != null
                && context.getPackageName().equals(resolved.activityInfo.packageName);
        return ours ? GuardState.Default : GuardState.Other;
    }

    /** Steps the music volume one notch, up for direction 0 and down otherwise, with the volume UI and sound as asked. */
    public static void stepVolume(Context context, int direction, boolean showUi, boolean playSound) {
        android.media.AudioManager manager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager != null) {
            manager.adjustStreamVolume(android.media.AudioManager.STREAM_MUSIC,
                    direction == 0 ? android.media.AudioManager.ADJUST_RAISE : android.media.AudioManager.ADJUST_LOWER,
                    (showUi ? android.media.AudioManager.FLAG_SHOW_UI : 0) | (playSound ? android.media.AudioManager.FLAG_PLAY_SOUND : 0));
        }
    }

    /** Sets the music volume to level, with the volume UI and sound as asked. */
    public static void save(Context context, int level, boolean showUi, boolean playSound) {
        android.media.AudioManager manager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager != null) {
            manager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, level,
                    (showUi ? android.media.AudioManager.FLAG_SHOW_UI : 0) | (playSound ? android.media.AudioManager.FLAG_PLAY_SOUND : 0));
        }
    }

    /** The music volume and its maximum, or null without an audio service. */
    public static app.display.CounterState readState(Context context) {
        android.media.AudioManager manager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return manager == null ? null : new app.display.CounterState(
                manager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC),
                manager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC));
    }

    /** Where the volume keys go: external when the TV's output is fixed and a connected device (AVR, CEC) sets the level. */
    public static final class VolumeRoute {
        public final boolean external;

        public VolumeRoute(boolean external) {
            this.external = external;
        }
    }

    public static VolumeRoute volumeExternal(Context context) {
        android.media.AudioManager manager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return new VolumeRoute(manager != null && manager.isVolumeFixed());
    }

    /** Every TV input as a tile (see TvInputs). */
    public static java.util.ArrayList<TileItem> allInputs(Context context) {
        return new java.util.ArrayList<>(app.sync.TvInputs.read(context));
    }

    /** The input tiles the home shows: all inputs but those the parent hid. */
    public static java.util.ArrayList<TileItem> visibleInputs(Context context) {
        java.util.ArrayList<TileItem> visible = new java.util.ArrayList<>();
        java.util.Set<String> hidden = app.settings.Settings.INSTANCE.hiddenInputs();
        for (TileItem tile : allInputs(context)) {
            if (!hidden.contains(tile.id)) {
                visible.add(tile);
            }
        }
        return visible;
    }

    /**
     * Whether the TV brings its own live-TV input picker, so the home offers its inputs screen
     * only when it has inputs to show.
     */
    public static boolean isEnabled(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_TV);
    }
}
