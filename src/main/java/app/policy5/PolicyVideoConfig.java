/*
 * Where the official policy media live: the media server's base URL (system property
 * orchard.media, by default https://media.example) and the video and audio manifests under it.
 */
package app.policy5;

public final class PolicyVideoConfig {
    private PolicyVideoConfig() {
    }

    public static String mediaBase() {
        return System.getProperty("orchard.media", "https://media.example");
    }

    public static String manifestUrl() {
        return mediaBase() + "/media/policy-videos/portrait/manifest.json";
    }

    public static String audioManifestUrl() {
        return mediaBase() + "/media/policy-audio/manifest.json";
    }
}
