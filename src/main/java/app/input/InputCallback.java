/*
 * One-argument callbacks that hand their value on to the callback they were built with. Kind 2 is
 * the home clock's focus report (QuizTimerContent): the clock's focused flag goes to the date
 * chip's onSelect.
 */
package app.input;

public final class InputCallback implements W3.c_2 {
    public final W3.c_2 callback;

    public InputCallback(kotlin.jvm.functions.Function1 callback, int kind) {
        this.callback = callback instanceof W3.c_2 ? (W3.c_2) callback : callback::invoke;
    }

    @Override
    public final Object a(Object value) {
        callback.a(value);
        return H3.n_2.a;
    }
}
