/*
 * The destination of the rail's Home entry.
 */
package app.quiz3;

public final class HomeDestination implements Destination {
    public static final HomeDestination INSTANCE = new HomeDestination();

    private HomeDestination() {
    }

    @Override
    public String toString() {
        return "HomeDestination";
    }
}
