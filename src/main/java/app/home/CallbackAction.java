/*
 * The back and dismiss actions of the reward screens (kinds 16 to 21, one per screen and key) and the
 * exit button of the kids lock panel (kind 1, ScreenContentLambda), the kids tile button of the kids
 * settings (kind 2, TimerScreens.settingsPanel) and the home clock's click (kind 5, QuizTimerContent):
 * each runs the screen's callback.
 */
package app.home;

public final class CallbackAction implements W3.a_2 {
    public final W3.a_2 callback;

    public CallbackAction(W3.a_2 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final Object b() {
        return callback.b();
    }
}
