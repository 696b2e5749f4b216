/*
 * What the screensaver shows: the aerial films, the wallpaper photos in turn, the videos of the
 * local library, the system's own screensaver, or nothing (the screen sleeps). id is the name the
 * web admin and the config broadcast use.
 */
package wallpaper;

import java.util.Arrays;
import java.util.List;

public enum ScreenSource {
    Aerial("aerial"),
    Photos("photos"),
    Videos("videos"),
    System("system"),
    Sleep("sleep");

    public final String id;

    ScreenSource(String id) {
        this.id = id;
    }

    public static List<ScreenSource> getEntries() {
        return Arrays.asList(values());
    }

    /** The source with this id, or null (the screensaver then follows the wallpaper). */
    public static ScreenSource fromId(String id) {
        for (ScreenSource source : values()) {
            if (source.id.equals(id)) {
                return source;
            }
        }
        return null;
    }
}
