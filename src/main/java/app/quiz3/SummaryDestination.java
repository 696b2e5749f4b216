/*
 * The destination of the remote step that sums up the linked policy.
 */
package app.quiz3;

public final class SummaryDestination implements Destination {
    public static final SummaryDestination INSTANCE = new SummaryDestination();

    private SummaryDestination() {
    }

    @Override
    public String toString() {
        return "SummaryDestination";
    }
}
