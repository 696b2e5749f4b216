/*
 * Status label of the quiz entry: every level is used up for today (StatusLabel.statusLabel).
 */
package app.quiz3;

public final class Finished {
    public static final Finished INSTANCE = new Finished();

    private Finished() {
    }

    @Override
    public String toString() {
        return "Finished";
    }
}
