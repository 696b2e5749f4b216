/*
 * Delayed cleanup that removes both mouse-filter preferences only if the stored stamp still equals
 * the one captured at creation, so a newer stamp written since is left in place along with its
 * boot entry.
 */
package app.policy3;

import android.content.SharedPreferences;

public final class MouseFilterClearTask implements Runnable {
    public final long filterStamp;
    public final SharedPreferences prefs;

    public MouseFilterClearTask(SharedPreferences sharedPreferences, long value) {
        this.prefs = sharedPreferences;
        this.filterStamp = value;
    }

    @Override
    public final void run() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences.getLong("guard_mouse_filter_at", 0L) == this.filterStamp) {
            sharedPreferences.edit().remove("guard_mouse_filter_at").remove("guard_mouse_filter_boot").apply();
        }
    }
}
