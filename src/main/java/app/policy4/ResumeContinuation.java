/*
 * Continuation that re-enters ProtectionRepository.pollCommands when a suspended poll resumes. It
 * stores the resumed value and marks label, then calls pollCommands again with fixed arguments and
 * itself as the continuation. It returns the suspension marker unchanged, or wraps any other
 * outcome in a Result.
 */
package app.policy4;

import continuations.ContinuationImpl;
import core.Result;
import intrinsics.CoroutineSingletons;

public final class ResumeContinuation extends ContinuationImpl {
    /**
     * Holds the resumed value on this object before pollCommands is re-entered with it.
     */
    public Object result;
    public int label;
    public final ProtectionRepository repository;

    public ResumeContinuation(ProtectionRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label and keeps the lower bits as they were.
        label |= 0x80000000;
        Object outcome = repository.pollCommands(0, 0L, false, this);
        // Passes the suspension marker straight through so the caller also suspends, instead of
        // wrapping it as a value.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
