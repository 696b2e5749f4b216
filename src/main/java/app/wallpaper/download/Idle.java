/*
 * Update state: nothing under way. Shared through INSTANCE.
 */
package app.wallpaper.download;

public final class Idle extends AppKind {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
