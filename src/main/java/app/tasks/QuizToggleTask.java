/*
 * Switches quizzes on or off for the parent centre. QuizSettings stores the new value; only when
 * it was stored does the switch change and the saved message show, otherwise error gets a message.
 * busy is cleared at the end, so the switch can be used again.
 */
package app.tasks;

import app.orchard.tv.R;
import app.quiz.QuizSettings;
import app.quiz3.MainScreenKt;

public final class QuizToggleTask extends O3.i_2 implements W3.e_2 {
    public final boolean enable;
    public final O.a0_2 busy;
    public final O.a0_2 enabled;
    public final h4.x_2 scope;
    public final O.a0_2 messageJob;
    public final O.a0_2 message;
    public final O.a0_2 error;

    public QuizToggleTask(boolean enable, O.a0_2 busy, O.a0_2 enabled, h4.x_2 scope, O.a0_2 messageJob, O.a0_2 message,
            O.a0_2 error, M3.c_2 continuation) {
        super(2, continuation);
        this.enable = enable;
        this.busy = busy;
        this.enabled = enabled;
        this.scope = scope;
        this.messageJob = messageJob;
        this.message = message;
        this.error = error;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((QuizToggleTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new QuizToggleTask(enable, busy, enabled, scope, messageJob, message, error, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        try {
            if (QuizSettings.setEnabled(enable)) {
                enabled.setValue(enable);
                MainScreenKt.showMessage(scope, messageJob, message, R.string.rules_saved);
            } else {
                error.setValue(R.string.error_generic);
            }
        } finally {
            busy.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
