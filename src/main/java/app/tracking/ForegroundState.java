/*
 * The study app that the guard's current study round or reward session was opened for; null when
 * none runs.
 */
package app.tracking;

public final class ForegroundState {
    public static volatile String currentPackage;

    private ForegroundState() {
    }
}
