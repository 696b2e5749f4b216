/*
 * Zero-argument callback that calls QuizComposables.HandleQuizRetry with the captured level,
 * coroutine scope and four MutableState holders, then returns Unit. The mode field picks a switch
 * branch, but every branch makes the same call with the same arguments, so mode does not change
 * what happens.
 */
package app.quiz3;

import app.garden.funcs.Function0;
import app.quiz.LevelState;
import kotlinx.coroutines.CoroutineScope;
import jvm.FunctionOwner;
import lang.Unit;
import androidx.compose.runtime.MutableState;

public final class BeginQuizAction extends X3.h_2 implements Function0 {
    public final int mode;
    public final LevelState level;
    public final CoroutineScope scope;
    public final MutableState runningState;
    public final MutableState doneState;
    public final MutableState errorState;
    public final MutableState shownState;

    /**
     * The arguments arrive in a different order from the fields: mode comes last here but is
     * assigned first. A caller must pass the states in the order runningState, doneState,
     * errorState, shownState so each lands in the right field.
     */
    public BeginQuizAction(LevelState level, CoroutineScope scope, MutableState runningState, MutableState doneState, MutableState errorState, MutableState shownState, int mode) {
        // Arity 0, the name begin and the signature string go to the superclass unchanged. Arity 0
        // matches the no-argument invoke below.
        super(0, FunctionOwner.class, "begin", "QuizCloudSetupScreen$begin$242(Lcom/planyourtv/quiz/QuizRuntime$LevelState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.mode = mode;
        this.level = level;
        this.scope = scope;
        this.runningState = runningState;
        this.doneState = doneState;
        this.errorState = errorState;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                QuizComposables.HandleQuizRetry(this.level, this.scope, this.runningState, this.doneState, this.errorState, this.shownState);
                break;
            case 1:
                QuizComposables.HandleQuizRetry(this.level, this.scope, this.runningState, this.doneState, this.errorState, this.shownState);
                break;
            case 2:
                QuizComposables.HandleQuizRetry(this.level, this.scope, this.runningState, this.doneState, this.errorState, this.shownState);
                break;
            default:
                QuizComposables.HandleQuizRetry(this.level, this.scope, this.runningState, this.doneState, this.errorState, this.shownState);
                break;
        }
        // Unit.INSTANCE is the required result of a Function0 that produces nothing.
        return Unit.INSTANCE;
    }
}
