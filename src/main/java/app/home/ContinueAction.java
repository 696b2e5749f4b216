/*
 * The continue and start buttons of the study round screens (kinds 6 and 7): the message shown on
 * the screen is cleared, then the screen's callback runs.
 */
package app.home;

public final class ContinueAction implements W3.a_2 {
    public final W3.a_2 callback;
    public final O.a0_2 message;

    public ContinueAction(W3.a_2 callback, O.a0_2 message, int kind) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object b() {
        message.setValue(null);
        return callback.b();
    }
}
