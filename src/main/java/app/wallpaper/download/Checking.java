/*
 * Update state: the update server is being asked. Shared through INSTANCE.
 */
package app.wallpaper.download;

public final class Checking extends AppKind {
    public static final Checking INSTANCE = new Checking();

    private Checking() {
    }

    @Override
    public String toString() {
        return "Checking";
    }
}
