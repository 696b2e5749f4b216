/*
 * A text flow that never carries a text: the home intro collects it as its transition message, so
 * the intro's media screen is only shown while a message is present (none is ever published).
 */
package app.policy4;

public final class TextStateHolder {
    public static final k4.t_2 emptyFlow = new k4.t_2(k4.y_2.b(null));

    private TextStateHolder() {
    }
}
