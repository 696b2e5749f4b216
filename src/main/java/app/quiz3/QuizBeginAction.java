/*
 * Wraps a call to QuizComposables.HandleQuizStart as a parameterless action, capturing the level,
 * config, scope and the state holders that call updates. The base class receives an arity of 0, a
 * name and a signature string, which it keeps as this function reference's description. invoke
 * does not use those values; it only forwards the captured ones. Every variant calls the same
 * method with the same arguments in the same order, so variant does not change what runs.
 */
package app.quiz3;

import app.compose.runtime.MutableIntState;
import app.compose.runtime.MutableState;
import app.coroutines.CoroutineScope;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction0;
import app.garden.lang.FunctionOwner;
import app.garden.lang.FunctionReferenceBase;
import app.quiz.LevelState;
import quiz.QuizConfig;

public final class QuizBeginAction extends FunctionReferenceBase implements SuspendFunction0 {
    public final int variant;
    public final LevelState level;
    public final QuizConfig config;
    public final CoroutineScope scope;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;
    /**
     * Held by reference, so HandleQuizStart sees and changes the live counter.
     */
    public final MutableIntState retryCount;

    public QuizBeginAction(LevelState level, QuizConfig config, CoroutineScope scope,
                           MutableState pending, MutableState loading, MutableState error,
                           MutableIntState retries, int variant) {
        // Arity 0 matches invoke taking no arguments. The signature string is only stored and is
        // not compared with the call made below.
        super(0, FunctionOwner.class,
            "begin",
            "QuizBankStartScreen$begin(Lcom/planyourtv/quiz/QuizRuntime$LevelState;Lcom/planyourtv/policy/quiz/QuizConfig;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;)V",
            0);
        this.variant = variant;
        this.level = level;
        this.config = config;
        this.scope = scope;
        this.pendingState = pending;
        this.loadingState = loading;
        this.errorState = error;
        this.retryCount = retries;
    }

    @Override
    public final Object invoke() {
        // All four branches are identical, so any value of variant produces the same call.
        switch (variant) {
            case 0:
                QuizComposables.HandleQuizStart(level, config, scope, pendingState, loadingState, errorState, retryCount);
                // Unit is returned because the action yields no value to its caller.
                return Unit.INSTANCE;
            case 1:
                QuizComposables.HandleQuizStart(level, config, scope, pendingState, loadingState, errorState, retryCount);
                return Unit.INSTANCE;
            case 2:
                QuizComposables.HandleQuizStart(level, config, scope, pendingState, loadingState, errorState, retryCount);
                return Unit.INSTANCE;
            default:
                QuizComposables.HandleQuizStart(level, config, scope, pendingState, loadingState, errorState, retryCount);
                return Unit.INSTANCE;
        }
    }
}
