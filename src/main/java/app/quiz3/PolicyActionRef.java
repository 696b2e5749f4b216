/*
 * One Function0 class stands for four different actions. Which action runs depends on kind, set by
 * the constructor that was used, and the untyped slots first and second hold that action's
 * arguments. Kind 0 tries to enter study mode. Kind 1 launches a CallbackTask. Kind 2 starts a
 * refresh guarded by a boolean state. Any other kind leaves the dictation page. The
 * casts in invoke hold only because each constructor pairs its kind with matching slot types.
 */
package app.quiz3;

import X3.h_2;
import X3.i_2;
import androidx.compose.runtime.MutableState;
import app.policy2.LocalPolicy;
import app.policy.PolicyUiState;
import app.policy.DataSource;
import app.policy.TvPolicy;
import app.policy4.PolicyManager;
import app.tasks.CallbackTask;
import app.tasks.StateTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PolicyActionRef extends h_2 implements Function0<Object> {
    // Selects which referenced function invoke() runs.
    public final int kind;
    /**
     * Holds the UI state, scope or callback in first, and the message state, callback or
     * refreshing flag in second, depending on kind.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PolicyUiState policyUiState = (PolicyUiState) this.first;
                MutableState messageState = (MutableState) this.second;
                // The message is cleared before any check, so an earlier failure value disappears
                // even when the conditions below are not met.
                messageState.setValue(null);
                // With study disallowed or no study items, nothing else happens and the message
                // stays null.
                if (policyUiState.studyModeAvailable && !policyUiState.studyPackages.isEmpty()) {
                    // With child mode off nothing starts. The cloud link keeps study mode itself
                    // under a grant policy; otherwise the local engine enters it (its checks: not
                    // active, enforcing with no session or study round, rules allowing study).
                    DataSource mode = PolicyManager.dataSource;
                    boolean entered = false;
                    if (mode != DataSource.NONE) {
                        if (mode == DataSource.CLOUD && !PolicyManager.hostedRule) {
                            entered = TvPolicy.INSTANCE.enterStudyMode();
                        } else {
                            entered = LocalPolicy.INSTANCE.startStudyMode();
                        }
                    }
                    // On success the new state is published. On failure, including child mode
                    // off, the message state gets a fixed integer.
                    if (entered) {
                        PolicyManager.publishState();
                    }
                    if (!entered) {
                        messageState.setValue(2131493175);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Function0 onClosed = (Function0) this.second;
                // Only the launch happens here and invoke returns at once. onClosed is handed to
                // the CallbackTask rather than called directly.
                h4.z_2.t(coroutineScope, null, new CallbackTask(onClosed, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableState refreshingState = (MutableState) this.second;
                // Ignore the request while a refresh is already running.
                if (!(Boolean) refreshingState.getValue()) {
                    // The flag is set to true before the launch, so a second press made before the
                    // task starts fails the check above.
                    refreshingState.setValue(Boolean.TRUE);
                    h4.z_2.t(coroutineScope, null, new StateTask(refreshingState, null, 8), 3);
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 3, or any kind other than 0 to 2, leaves the dictation page (its cancelEntry).
                PuzzleScreens.cancelEntry((W3.a_2) this.first, (O.a0_2) this.second);
                return Unit.INSTANCE;
        }
    }

    public PolicyActionRef(CoroutineScope coroutineScope, Function0 function0) {
        super(0, i_2.class, "abandonAndClose", "PolicyQuizScreen$abandonAndClose(Lkotlinx/coroutines/CoroutineScope;Lkotlin/jvm/functions/Function0;)V", 0);
        this.kind = 1;
        this.first = coroutineScope;
        this.second = function0;
    }

    public PolicyActionRef(Function0 function0, MutableState mutableState) {
        super(0, i_2.class, "leave", "QuizDictationQuestionPage$leave(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 3;
        this.first = function0;
        this.second = mutableState;
    }

    public PolicyActionRef(CoroutineScope coroutineScope, MutableState mutableState) {
        super(0, i_2.class, "refresh", "QuizCloudNoticeScreen$refresh$283(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 2;
        this.first = coroutineScope;
        this.second = mutableState;
    }

    public PolicyActionRef(PolicyUiState policyUiState, MutableState mutableState) {
        super(0, i_2.class, "enterStudy", "PolicyLockScreen$enterStudy(Lcom/planyourtv/policy/PolicyUiState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 0;
        this.first = policyUiState;
        this.second = mutableState;
    }
}
