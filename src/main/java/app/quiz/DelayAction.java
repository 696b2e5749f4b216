/*
 * The default quiz source: the one useDefault arms when no app package names the source.
 */
package app.quiz;

public final class DelayAction implements Source {
    public static final DelayAction INSTANCE = new DelayAction();

    private DelayAction() {
    }

    public String toString() {
        return "DefaultSource";
    }
}
