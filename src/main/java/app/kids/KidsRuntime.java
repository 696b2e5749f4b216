/*
 * The running part of kids mode that survives a restart: today's usage timer and the day it
 * belongs to, kept in the "kids_runtime" preferences. init loads them once; save writes them back.
 */
package app.kids;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class KidsRuntime {
    public static SharedPreferences prefs;
    public static KidsTimerInfo usage = new KidsTimerInfo(0L, 0L, 0L, 0L);
    /** The local day (epoch day) usage counts for; -1 before the first count. */
    public static long usageDay = -1L;

    public static void init(Context context) {
        if (prefs != null) {
            return;
        }
        prefs = context.getApplicationContext().getSharedPreferences("kids_runtime", 0);
        usage = new KidsTimerInfo(prefs.getLong("used_ms", 0L), prefs.getLong("continuous_ms", 0L),
                prefs.getLong("last_used_at", 0L), prefs.getLong("allow_until", 0L));
        usageDay = prefs.getLong("usage_day", -1L);
    }

    public static void save() {
        if (prefs != null) {
            prefs.edit().putLong("used_ms", usage.usedMillis).putLong("continuous_ms", usage.continuousMillis)
                    .putLong("last_used_at", usage.lastUsedAt).putLong("allow_until", usage.allowUntil)
                    .putLong("usage_day", usageDay).apply();
        }
    }
}
