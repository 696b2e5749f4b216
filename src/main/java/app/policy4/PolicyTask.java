/*
 * Coroutine bodies chosen by kind. Kind 0 returns the current cache key, kinds 1 and 2 return
 * cached questions, and kinds 3 to 5 complete with Unit. invoke casts its arguments to the types
 * each kind expects, so a wrong type throws. It then builds a fresh task of the same kind with the
 * completion and runs invokeSuspend at once. Kinds 0 to 2 return that result, while kinds 3 to 5
 * discard it and return Unit.
 */
package app.policy4;

import app.policy.PolicyUiState;
import app.policy2.UiState;
import concurrency.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function3;
import geometry.Offset;
import gestures.DragGesture;
import results.ResultUtils;

public final class PolicyTask extends SuspendLambda implements Function3 {
    public final int kind;

    /**
     * The caller supplies the arity; invoke always builds copies with arity 3, matching Function3.
     */
    public PolicyTask(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        switch (kind) {
            case 0:
                {
                    PolicyUiState policyState = (PolicyUiState) first;
                    UiState uiState = (UiState) second;
                    Continuation completion = (Continuation) continuation;
                    return new PolicyTask(3, completion, 0).invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    ((Boolean) first).getClass();
                    PolicyUiState policyState = (PolicyUiState) second;
                    Continuation completion = (Continuation) continuation;
                    return new PolicyTask(3, completion, 1).invokeSuspend(Unit.INSTANCE);
                }
            case 2:
                {
                    ((Boolean) first).getClass();
                    PolicyUiState policyState = (PolicyUiState) second;
                    Continuation completion = (Continuation) continuation;
                    return new PolicyTask(3, completion, 2).invokeSuspend(Unit.INSTANCE);
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    // A null second argument throws NullPointerException when the packed value is
                    // read.
                    long packedValue = ((Offset) second).packedValue;
                    Continuation completion = (Continuation) continuation;
                    PolicyTask task = new PolicyTask(3, completion, 3);
                    Unit unit = Unit.INSTANCE;
                    // The body's return value is dropped; only Unit is returned.
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ((Number) second).floatValue();
                    Continuation completion = (Continuation) continuation;
                    PolicyTask task = new PolicyTask(3, completion, 4);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    DragGesture gesture = (DragGesture) first;
                    long packedValue = ((Offset) second).packedValue;
                    Continuation completion = (Continuation) continuation;
                    PolicyTask task = new PolicyTask(3, completion, 5);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Each branch first rethrows a failed resumed value, before doing any work.
                ResultUtils.throwOnFailure(result);
                // Whatever CacheManager.currentKey returns becomes this coroutine's result.
                return CacheManager.currentKey();
            case 1:
                {
                    ResultUtils.throwOnFailure(result);
                    CachedQuestion instance = CachedQuestion.INSTANCE;
                    // Passes an empty tag; the fetched value is returned directly.
                    return CachedQuestion.fetchByTag("");
                }
            case 2:
                {
                    ResultUtils.throwOnFailure(result);
                    CachedQuestion instance = CachedQuestion.INSTANCE;
                    return CachedQuestion.fetchAll();
                }
            // Kinds 3 to 5 only check the resumed value and then complete with Unit.
            case 3:
                ResultUtils.throwOnFailure(result);
                return unit;
            case 4:
                ResultUtils.throwOnFailure(result);
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                return unit;
        }
    }
}
