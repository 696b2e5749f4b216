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

    /** Named by OfficialMediaFiles (a null check); the lookups are VendorCatalog.findTargetById and wallpaperTargets. */
    public static final class Companion {
    }
}
