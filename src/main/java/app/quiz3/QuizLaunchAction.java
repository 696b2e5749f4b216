/*
 * Starts a quiz session when none is running. invoke does so only when isRunning holds false and
 * $loading is false. It then sets isRunning to true, clears error, and launches a QuizSessionTask
 * in $scope. The task gets the session, code, client, both callbacks, $updateResult and the two
 * state holders. While isRunning stays true, further calls return without launching.
 */
package app.quiz3;

import app.launcher.QuizSessionTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import quiz.QuizRun;
import quiz.QuizSession;

public final class QuizLaunchAction implements Function0 {
    public final boolean $loading;
    public final h4.x_2 $scope;
    public final O.a0_2 isRunning;
    public final O.a0_2 error;
    public final QuizSession session;
    public final String $code;
    public final QuizRun client;
    public final Function0 $onSuccess;
    public final Function0 $onFailure;
    public final String $updateResult;

    public QuizLaunchAction(boolean z, h4.x_2 scope, O.a0_2 isRunning, O.a0_2 error, QuizSession quizSession, String str, QuizRun quizRun, Function0 onSuccess, Function0 onFailure, String str_2) {
        this.$loading = z;
        this.$scope = scope;
        this.isRunning = isRunning;
        this.error = error;
        this.session = quizSession;
        this.$code = str;
        this.client = quizRun;
        this.$onSuccess = onSuccess;
        this.$onFailure = onFailure;
        this.$updateResult = str_2;
    }

    @Override
    public final Object invoke() {
        if (!((Boolean) this.isRunning.getValue()).booleanValue() && !this.$loading) {
            // isRunning is set before launching, so another call made before the task runs already
            // sees true and does nothing.
            this.isRunning.setValue(Boolean.TRUE);
            // Any error value from an earlier attempt is cleared before the new task is created.
            this.error.setValue(null);
            QuizSessionTask launchQuizSession = new QuizSessionTask(this.session, this.$code, this.client, this.$onSuccess, this.$onFailure, this.$updateResult, this.isRunning, this.error, null);
            h4.z_2.t(this.$scope, null, launchQuizSession, 3);
        }
        return Unit.INSTANCE;
    }
}
