/*
 * The home intro's media refresh (a DisposableEffect on the application context): while the intro
 * is shown it listens to the "quiz-intro" preferences and counts a change of the media it shows, so
 * the loaders keyed on the count read it again. Mode 1 is the slideshow (lock playlist, lock
 * wallpaper, lock sound), mode 0 the ambient track (lock audio). Disposing stops listening.
 */
package app.quiz3;

import android.content.Context;
import android.content.SharedPreferences;

import app.policy5.MediaRole;
import app.policy5.PolicyMediaStore;

public final class IndexDisposable implements W3.c_2 {
    public final Context context;
    public final O.f0_2 refreshCount;
    public final int mode;

    public IndexDisposable(Context context, O.f0_2 refreshCount, int mode) {
        this.context = context;
        this.refreshCount = refreshCount;
        this.mode = mode;
    }

    final boolean watches(String key) {
        if (key == null) {
            return false;
        }
        if (mode == 1) {
            return PolicyMediaStore.isPlaylistKey(key) || PolicyMediaStore.isRoleKey(key, MediaRole.LOCK_WALLPAPER)
                    || key.equals("lock_sound") || key.startsWith("lock_sound:");
        }
        return key.equals("lock_audio") || key.startsWith("lock_audio:");
    }

    @Override
    public final Object a(Object scope) {
        SharedPreferences prefs = context.getSharedPreferences("quiz-intro", 0);
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> {
            if (watches(key)) {
                refreshCount.i(refreshCount.h() + 1);
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(listener);
        return (O.G_2) () -> prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
