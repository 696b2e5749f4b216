/*
 * The back callback of the parent centre's pane, remembered with the link code it was made for:
 * dismissAction is the latest back action (a W3.a_2); armed tells whether a second back is needed.
 */
package app.bitmap;

public final class QuizConfig {
    public final String code;
    public final boolean armed;
    public Object dismissAction;

    public QuizConfig(String code, boolean armed) {
        this.code = code;
        this.armed = armed;
    }
}
