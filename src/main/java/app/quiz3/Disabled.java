/*
 * Status label of the quiz entry: quizzes are switched off (StatusLabel.statusLabel).
 */
package app.quiz3;

public final class Disabled {
    public static final Disabled INSTANCE = new Disabled();

    private Disabled() {
    }

    @Override
    public String toString() {
        return "Disabled";
    }
}
