/*
 * Update state: the update APK is being fetched. Shared through INSTANCE.
 */
package app.wallpaper.download;

public final class Downloading extends AppKind {
    public static final Downloading INSTANCE = new Downloading();

    private Downloading() {
    }

    @Override
    public String toString() {
        return "Downloading";
    }
}
