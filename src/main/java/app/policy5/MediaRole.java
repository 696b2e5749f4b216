/*
 * What a media item may be used for: the quiz intro backdrop or the lock-screen wallpaper.
 * wireName is the name in manifests and the web API; prefKey is the "quiz-intro" preference that
 * holds the chosen id for the role.
 */
package app.policy5;

public enum MediaRole {
    QUIZ_INTRO("quiz_intro", "active_id"),
    LOCK_WALLPAPER("lock_wallpaper", "lock_id");

    public static final P3.b_2 ENTRIES = new P3.b_2(values());
    public static final Companion Companion = new Companion();

    public final String wireName;
    public final String prefKey;

    MediaRole(String wireName, String prefKey) {
        this.wireName = wireName;
        this.prefKey = prefKey;
    }

    /** Looks roles up by their wire name, and by the web page's target names. */
    public static final class Companion {
        public static MediaRole fromWireName(String name) {
            for (MediaRole role : values()) {
                if (role.wireName.equals(name)) return role;
            }
            return null;
        }

        /** "both" gives every role, "lock" the lock-screen wallpaper, "quiz" the quiz intro; else null. */
        public static java.util.Set<MediaRole> targets(String name) {
            if ("both".equals(name)) return new java.util.LinkedHashSet<>(java.util.Arrays.asList(values()));
            if ("lock".equals(name)) return java.util.Collections.singleton(LOCK_WALLPAPER);
            if ("quiz".equals(name)) return java.util.Collections.singleton(QUIZ_INTRO);
            return null;
        }
    }
}
