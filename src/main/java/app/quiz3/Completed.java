/*
 * Status label of the quiz entry: the cloud quiz is still syncing and nothing is loaded (StatusLabel.statusLabel).
 */
package app.quiz3;

public final class Completed {
    public static final Completed INSTANCE = new Completed();

    private Completed() {
    }

    @Override
    public String toString() {
        return "Completed";
    }
}
