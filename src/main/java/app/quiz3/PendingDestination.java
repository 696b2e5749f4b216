/*
 * The destination of the remote step shown while the handoff is pending.
 */
package app.quiz3;

public final class PendingDestination implements Destination {
    public static final PendingDestination INSTANCE = new PendingDestination();

    private PendingDestination() {
    }

    @Override
    public String toString() {
        return "PendingDestination";
    }
}
