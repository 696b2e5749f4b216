/*
 * The destination of the remote step shown while the linked device waits for its config.
 */
package app.quiz3;

public final class WaitConfigDestination implements Destination {
    public static final WaitConfigDestination INSTANCE = new WaitConfigDestination();

    private WaitConfigDestination() {
    }

    @Override
    public String toString() {
        return "WaitConfigDestination";
    }
}
