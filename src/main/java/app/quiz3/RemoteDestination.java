/*
 * The destination of the rail's Remote entry.
 */
package app.quiz3;

public final class RemoteDestination implements Destination {
    public static final RemoteDestination INSTANCE = new RemoteDestination();

    private RemoteDestination() {
    }

    @Override
    public String toString() {
        return "RemoteDestination";
    }
}
