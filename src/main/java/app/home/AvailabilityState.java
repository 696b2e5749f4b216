/*
 * The object the home's drag handlers go through before each drag log line (TileDragChangeHandler,
 * TileReleaseCallback read instance); it keeps nothing of its own.
 */
package app.home;

public final class AvailabilityState {
    public static final AvailabilityState instance = new AvailabilityState();

    private AvailabilityState() {
    }
}
