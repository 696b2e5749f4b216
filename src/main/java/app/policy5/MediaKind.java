/*
 * The two kinds of policy media: a video (played from video.mp4) and a still image (image.jpg).
 * wireName is the lower-case name that manifests, info.json records and the web API use.
 */
package app.policy5;

public enum MediaKind {
    VIDEO("video"),
    IMAGE("image");

    public static final P3.b_2 ENTRIES = new P3.b_2(values());
    public static final Companion Companion = new Companion();

    public final String wireName;

    MediaKind(String wireName) {
        this.wireName = wireName;
    }

    /** Looks kinds up by their wire name. */
    public static final class Companion {
        public static MediaKind fromWireName(String name) {
            for (MediaKind kind : values()) {
                if (kind.wireName.equals(name)) return kind;
            }
            return null;
        }
    }
}
