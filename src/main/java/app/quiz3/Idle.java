/*
 * Status label of the quiz entry: no levels are loaded yet (StatusLabel.statusLabel).
 */
package app.quiz3;

public final class Idle {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
