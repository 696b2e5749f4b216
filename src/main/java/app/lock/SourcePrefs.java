/*
 * Whether the extra content sources are on, as the parent centre toggles them. The flag is kept
 * in MMKV under "sources_enabled" (on until a parent turns it off); setEnabled returns whether
 * the write stood, and the screen keeps its old switch value when it did not.
 */
package app.lock;

import com.tencent.mmkv.MMKV;

public final class SourcePrefs {
    public static final SourcePrefs INSTANCE = new SourcePrefs();
    private static final String KEY = "sources_enabled";

    private SourcePrefs() {
    }

    public static boolean isEnabled() {
        return MMKV.n().a(KEY, true);
    }

    public static boolean setEnabled(boolean enabled) {
        return MMKV.n().l(KEY, enabled);
    }
}
