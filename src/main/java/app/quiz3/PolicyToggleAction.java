/*
 * The quiz switch of the rules pane: MainScreenKt.toggleQuiz turns quizzes on or off.
 */
package app.quiz3;

/**
 * Holds the arguments of one toggleQuiz call so that the call can run later as a W3.a_2 action.
 * Every run passes the same captured objects, so repeated taps act on the same state holders.
 */
public final class PolicyToggleAction implements W3.a_2 {
    public final boolean locked;
    public final h4.x_2 scope;
    public final O.a0_2 busy;
    public final O.a0_2 enabled;
    public final O.a0_2 error;
    public final O.a0_2 messageJob;
    public final O.a0_2 message;

    public PolicyToggleAction(boolean locked, h4.x_2 scope, O.a0_2 busy, O.a0_2 enabled, O.a0_2 error,
            O.a0_2 messageJob, O.a0_2 message) {
        this.locked = locked;
        this.scope = scope;
        this.busy = busy;
        this.enabled = enabled;
        this.error = error;
        this.messageJob = messageJob;
        this.message = message;
    }

    /**
     * Passes the fields to toggleQuiz in the order they are declared, then returns H3.n_2.a.
     */
    @Override
    public final Object b() {
        MainScreenKt.toggleQuiz(locked, scope, busy, enabled, error, messageJob, message);
        return H3.n_2.a;
    }
}
